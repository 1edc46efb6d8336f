/*
 * Settings screen that limits certain options unless the full version is owned. onCreateView
 * checks ownership through PurchasesManager. When the app is neither unlocked nor owned, it
 * disables the password field and option. When it is not owned, it disables the mode spinner and
 * attaches a listener that shows an upgrade dialog. updateMode and updatePassword reach the
 * superclass only when fullVersionOwned is true. Since that flag is set in onCreateView, calls
 * made before the view exists are dropped.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elvedex.android.christmasgifts.R;

public class ProFeatureFragment extends SettingsFragment
{
    public boolean passwordVerified = false;
    public boolean fullVersionOwned = false;

    public ProFeatureFragment(){}

    public static ProFeatureFragment newInstance(final long personId)
    {
        ProFeatureFragment fragment = new ProFeatureFragment();
        Bundle args = new Bundle(1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // The superclass builds the view first, and the code below then adjusts the fields it set
        // up.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // CHECK PRO FEATURES POSSESSION
        PurchasesManager purchasesManager = new PurchasesManager(getContext());
        fullVersionOwned = purchasesManager.isFullFeaturesOwned();
        // The password controls are locked only when both checks fail. Either being unlocked or
        // owning the full version keeps them usable.
        if ( !NetworkUtils.isUnlocked(getActivity()) && !fullVersionOwned )
        {
            passwordField.setHint(R.string.FullVersion);
            passwordField.setEnabled(false);
            passwordOption.setEnabled(false);
        }

        // INIT LISTENERS THAT WILL INITIALLY SHOW PRO FEATURES ALERT
        if ( !fullVersionOwned )
        {
            modeSpinner.setEnabled(false);

            modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
                {
                    // The spinner reports a selection once during initial layout. The first
                    // callback only sets passwordVerified, and each later selection opens the
                    // upgrade dialog.
                    if ( passwordVerified )
                    {
                        // Assumes the hosting activity is a HomeActivity; any other host throws
                        // ClassCastException.
                        UpgradePrompts.showUpgradeDialog(((HomeActivity)getActivity()).getRootLayout().getContext(), null);
                    }
                    else
                        ProFeatureFragment.this.passwordVerified = true;
                }

                @Override
                public void onNothingSelected(final AdapterView<?> parent)
                {
                }
            });
        }

        return v;
    }

    @Override
    public void updateMode()
    {
        // Without the full version, mode changes are ignored without any message.
        if ( fullVersionOwned )
            super.updateMode();
    }

    @Override
    public void updatePassword(long persId, String password, int passwordStatus)
    {
        AppLog.debug("ParameterFragmentBase", "Check if full features owned to allow password update...");
        // Without the full version, the password is left unchanged and nothing is passed on to the
        // superclass.
        if ( fullVersionOwned )
            super.updatePassword(persId, password, passwordStatus);
    }
}
