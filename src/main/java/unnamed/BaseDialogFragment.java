/*
 * Lets a fragment's own view serve as the body of an AlertDialog. Once the activity is created,
 * the view is handed to the dialog and the title and touch-outside behaviour are set. On every
 * start, each button gets a click listener that calls the matching hook and dismisses the dialog
 * only when the hook returns true. The defaults show the title and buttons, ignore touches outside
 * the dialog and close on any button.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * A dialog fragment whose view, from onCreateView, goes into the AlertDialog built by
 * onCreateDialog, below its title and above its buttons. Each button asks its hook whether the
 * dialog closes.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        View view = getView();
        if (dialog instanceof AlertDialog && view != null) {
            // The alert layout replaces the content set by the base class when it is shown, and
            // takes the view back as its custom part.
            ((AlertDialog) dialog).setView(view);
            if (!shouldShowTitle(view)) {
                dialog.setTitle(null);
            }
            dialog.setCanceledOnTouchOutside(shouldDismissOnTouch(view));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog is shown inside super.onStart, and only then do its buttons exist, so binding
        // must come after it.
        if (dialog instanceof AlertDialog) {
            bindButton((AlertDialog) dialog, DialogInterface.BUTTON_POSITIVE);
            bindButton((AlertDialog) dialog, DialogInterface.BUTTON_NEUTRAL);
            bindButton((AlertDialog) dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * Replacing the listener the dialog installed stops a press from closing it automatically; the
     * hook's result decides instead.
     */
    public final void bindButton(AlertDialog dialog, final int which) {
        Button button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        if (!shouldShowButtons(getView())) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean dismiss;
                // which is captured when the button is bound, so each listener calls only its own
                // hook.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dismiss = onPositiveButtonClick(v);
                } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                    dismiss = onNeutralButtonClick(v);
                } else {
                    dismiss = onNegativeButtonClick(v);
                }
                if (dismiss) {
                    dismiss();
                }
            }
        });
    }

    public boolean shouldDismissOnTouch(View view) {
        return false;
    }

    public boolean shouldShowButtons(View view) {
        return true;
    }

    public boolean shouldShowTitle(View view) {
        return true;
    }

    /**
     * @return true to close the dialog
     */
    public boolean onPositiveButtonClick(View view) {
        return true;
    }

    public boolean onNeutralButtonClick(View view) {
        return true;
    }

    public boolean onNegativeButtonClick(View view) {
        return true;
    }
}
