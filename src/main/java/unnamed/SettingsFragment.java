/*
 * Shows a lock-mode spinner and a PIN field with a button, and writes the choice into the app
 * preferences. The spinner starts on the lock entry when the application object reports a stored
 * password. Choosing the first entry clears the password at once, while a new PIN waits for the
 * button, which passes the field text and the spinner position to updatePassword. After any change
 * the options menu is rebuilt, and the access callbacks show or hide the whole screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;

/**
 * The settings screen: the lock mode of the lists (none, or a PIN) and the PIN itself, stored
 * hashed.
 */
public class SettingsFragment extends Fragment implements HomeActivity.HomeFragment {
    public EditText passwordField;
    public Button passwordOption;
    public Spinner modeSpinner;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.settings_fragment, container, false);
        passwordField = (EditText) rootView.findViewById(R.id.passwordField);
        passwordOption = (Button) rootView.findViewById(R.id.passwordOption);
        modeSpinner = (Spinner) rootView.findViewById(R.id.modeSpinner);

        // Position 0 means no lock and position 1 a locked list; updateMode and updatePassword
        // rely on this order.
        ArrayAdapter<String> modes = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,
                new String[]{getString(R.string.NotSet), getString(R.string.LockList)});
        modes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSpinner.setAdapter(modes);
        // The false argument asks for no selection animation. The listener is attached only after
        // this first selection.
        modeSpinner.setSelection(((ChristmasGiftsApp) getActivity().getApplicationContext()).hasPassword() ? 1 : 0, false);
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateMode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        passwordOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner position is passed as passwordStatus, so pressing the button while
                // position 0 is selected clears the PIN instead of saving it.
                updatePassword(((HomeActivity) getActivity()).getCurrentListId(), passwordField.getText().toString(),
                        modeSpinner.getSelectedItemPosition());
            }
        });
        return rootView;
    }

    /**
     * Without a lock mode the PIN is dropped.
     */
    public void updateMode() {
        // Selecting the lock entry does nothing by itself; the PIN is stored only when the button
        // is pressed.
        if (modeSpinner.getSelectedItemPosition() == 0) {
            updatePassword(((HomeActivity) getActivity()).getCurrentListId(), null, 0);
        }
    }

    /**
     * Stores the hash of a four-digit PIN when the status asks for a lock, or drops the PIN.
     */
    public void updatePassword(long listId, String password, int passwordStatus) {
        AppPreferences preferences = AppPreferences.getInstance(getActivity());
        if (passwordStatus == 0) {
            preferences.setPassword(null);
        } else if (password != null && password.length() == 4) {
            preferences.setPassword(HashUtils.md5(password));
            // Who sets the PIN is in: it is asked again at the next start or lock.
            ((ChristmasGiftsApp) getActivity().getApplicationContext()).setAccessGranted(true);
            // The field is emptied so the PIN does not stay on screen.
            passwordField.setText(null);
        } else {
            passwordField.setError(getString(R.string.EnterPin));
            return;
        }
        // Rebuilds the options menu so it is drawn again under the new password state.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void setupToolbar(ActionBar actionBar) {
        actionBar.setTitle(R.string.Settings);
        // Clears any subtitle left by the previous screen.
        actionBar.setSubtitle(null);
    }

    @Override
    public boolean consumeBackPress() {
        return false;
    }

    @Override
    public void onAccessGranted() {
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAccessDenied() {
        // INVISIBLE hides the screen's content but keeps its layout space.
        rootView.setVisibility(View.INVISIBLE);
    }
}
