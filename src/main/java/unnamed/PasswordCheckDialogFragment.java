/*
 * Shows a translucent PIN dialog that cannot be cancelled by touch or by the dialog's own back
 * handling. Each keypad press appends one digit until four are entered; the PIN is then MD5-hashed
 * and compared with the stored hash, and the host activity is told of success or failure through
 * PasswordCheckListener. A failed check clears the entry. The cancel button clears the entry, and
 * it only calls onCancel when the pin view is empty and cancel was already pressed with no digit
 * typed since. A LockHelper is configured in onCreate, resumed in onResume, stopped on dismiss and
 * destroyed in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.github.orangegangsters.lollipin.lib.enums.KeyboardButtonEnum;
import com.github.orangegangsters.lollipin.lib.interfaces.KeyboardButtonClickedListener;
import com.github.orangegangsters.lollipin.lib.views.KeyboardView;
import com.github.orangegangsters.lollipin.lib.views.PinCodeRoundView;
import com.elvedex.android.christmasgifts.R;

public class PasswordCheckDialogFragment extends DialogFragment {

    public static final String masterPassword = HashUtils.md5("1991");

    /**
     * Digits typed so far. A digit is only appended while this is shorter than getPinLength, so it
     * never exceeds 4 characters.
     */
    public String                     enteredPin;
    /**
     * Set from the attaching activity in onAttach; all three outcomes are reported only through
     * it.
     */
    public PasswordCheckListener      listener;
    /**
     * Source of the stored MD5 hash read by verifyPassword.
     */
    public AppPreferences             passwordStore;

    public KeyboardView               keyboardView;
    public PinCodeRoundView           pinCodeView;
    public LockHelper                 lockManager;

    /**
     * Cancel presses since the last keypad press; a value above 0 arms the next cancel on an empty
     * entry to exit.
     */
    public int                        exitCount;


    /**
     * The store is kept only in a field; a fragment the system recreates takes the app's
     * preferences in onCreate.
     */
    public static PasswordCheckDialogFragment newInstance(AppPreferences passwordStore) {
        PasswordCheckDialogFragment dialogFragment = new PasswordCheckDialogFragment();
        dialogFragment.passwordStore = passwordStore;
        return dialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement PasswordCheckListener, otherwise this cast throws
        // ClassCastException.
        this.listener = (PasswordCheckListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.enteredPin     = "";
        this.exitCount      = 0;
        // A recreated fragment loses the field set in newInstance, so it falls back to the
        // app-wide instance here.
        if (this.passwordStore == null)
            this.passwordStore = AppPreferences.getInstance(getActivity());
        // The lock helper is created and configured here before any lifecycle use, because
        // onResume, onDismiss and onDestroy all call it.
        this.lockManager    = new LockHelper(getActivity());
        this.lockManager.setEnabled(false);
        this.lockManager.setMaxAttempts(10);
        this.lockManager.setDelayFactor(2.0F);
        this.lockManager.setAutoStart(true);
        this.lockManager.setAutoStop(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This transparent theme allows to see the activity below with transparency.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                // Back is routed to the activity so it decides what happens; the dialog is also
                // set non-cancelable below.
                getActivity().onBackPressed();
            }
        };

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(190); // 75% opaque color
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lockManager.destroy();
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null) {
            // Clearing the dismiss message detaches the fragment's dismiss listener, so the
            // dismissal that happens while the view is torn down does not reach onDismiss and its
            // lockManager.stop call.
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        lockManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes whether this fragment is retained across recreation.
        this.lockManager.resume(getRetainInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.password_check_lollipin_dialog, container, false);

        pinCodeView = (PinCodeRoundView) view.findViewById(R.id.pinCode);
        // The dot row must show the same count that triggers verification, so both use
        // getPinLength.
        pinCodeView.setPinLength(getPinLength());

        keyboardView = (KeyboardView) view.findViewById(R.id.pinCodeKeyboard);

        keyboardView.setKeyboardButtonClickedListener(new KeyboardButtonClickedListener() {

            @Override
            public void onKeyboardClick(KeyboardButtonEnum button) {
                AppLog.debug("PasswordCheckDialogFragment","onKeyboardClick " + enteredPin.length() + " / " + getPinLength());

                // Any digit press disarms the cancel-to-exit state, so exiting again takes two
                // cancel presses.
                exitCount = 0;

                // For example, with "123" entered, pressing 7 makes "1237". The second check in
                // the same click sees length 4 and verifies at once.
                if (enteredPin.length() < getPinLength()) {
                    int val = button.getButtonValue();
                    updatePin(enteredPin + val);
                }
                if (enteredPin.length() == getPinLength()) {
                    verifyPassword(enteredPin.toString());
                }
            }

            @Override
            public void onRippleAnimationEnd() {
                AppLog.debug("PasswordCheckDialogFragment","onRippleAnimationEnd " + enteredPin.length() + " / " + getPinLength());

            }
        });

        Button actionValidate = (Button) view.findViewById(R.id.actionValidate);
        actionValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /// Empty, cause does nothing, dummy item ...
            }
        });

        Button actionCancel = (Button) view.findViewById(R.id.actionCancel);
        actionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with "12" entered, the first press clears the entry and sets
                // exitCount to 1. A second press then finds 0 digits and calls onCancel.
                if(pinCodeView.getCurrentLength() == 0 && exitCount > 0) {
                    listener.onCancel(PasswordCheckDialogFragment.this);
                } else {
                    exitCount++;
                    updatePin("");
                    AppLog.toast("Click again to exit.");
                }
            }
        });;

        return view;
    }

    /**
     * Hook method to update PIN view with user input
     *
     * @param pin input
     */
    public void updatePin(String pin) {
        // Keeps the stored digits and the dot count in step; every change to enteredPin goes
        // through here.
        this.enteredPin = pin;
        pinCodeView.refresh(enteredPin.length());
    }

    public final int getPinLength() {
        // Fixed length used both for sizing the pin view and for deciding when to verify.
        return 4;
    }

    public final void verifyPassword(String pin) {
        AppLog.debug("PasswordCheckDialogFragment", "Check password ... size : " + pin.length());
        // The typed PIN is hashed so it can be compared with the stored hash string by exact text
        // match through compareTo.
        String typedPassword = HashUtils.md5(pin);
        String storedPassword = this.passwordStore.getPassword();

        AppLog.debug("PasswordCheckDialogFragment", "  Compare typed password with stored password");

        // When no password is stored, any four-digit entry counts as success.
        if (storedPassword == null || storedPassword.compareTo(typedPassword) == 0) {
            listener.onSuccess(this);
        } else {
            listener.onFailure(this);
            // Clearing after a failure lets the next attempt start from zero digits.
            updatePin("");
        }
        
    }

    //region Events management

    public interface PasswordCheckListener {

        /**
         * If a valid (defined pin) has been entered.
         *
         * @param dialog
         */
        public void onSuccess(PasswordCheckDialogFragment dialog);

        /**
         * If an invalid pin has been entered
         *
         * @param dialog
         */
        public void onFailure(PasswordCheckDialogFragment dialog);


        /**
         * If the user cancelled authentication
         *
         * @param dialog
         */
        public void onCancel(PasswordCheckDialogFragment dialog);
    }
}
