/*
 * Dialog fragment that asks the user to rate the app, offering rate, feedback and later buttons
 * from an inflated layout. onCreate builds the rate helper that onClick uses, so clicks rely on
 * onCreate having run. Rating disables further prompts and opens the store page for a result,
 * feedback disables prompts until an update and opens the feedback dialog, and later just
 * dismisses with a toast. When the store activity returns, onActivityResult shows a message and
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elvedex.android.christmasgifts.R;

public class RateMyAppDialog extends BaseDialogFragment implements View.OnClickListener {

    public RateMyAppHelper rateHelper;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rateHelper = new RateMyAppHelper(getActivity());
    }

    /**
     * Returns a bare AlertDialog with no title, message or buttons of its own.
     */
    @Override public Dialog onCreateDialog(
        Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).create();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.rate_my_app_dialog_fragment,
                container, false);

        PackageManager packageManager = getActivity().getPackageManager();
        String application;
        // A missing package or a null anywhere in the lookup is logged and leaves the label null
        // instead of failing view creation.
        try {
            application = (String) packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(getActivity().getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            FeedbackSender.logError("Unable to create rate dialog content view !",
                    e);
            application = null;
        } catch (NullPointerException e) {
            FeedbackSender.logError("Unable to create rate dialog content view !",
                    e);
            application = null;
        }
        if (application == null) {
            getString(R.string.RateMyAppDialogOurApplication);
        }

        // All three buttons route to this fragment's onClick, which tells them apart by view id.
        viewGroup.findViewById(R.id.rateButton).setOnClickListener(this);
        viewGroup.findViewById(R.id.feedbackButton).setOnClickListener(this);
        viewGroup.findViewById(R.id.laterButton).setOnClickListener(this);
        return viewGroup;
    }

    public final void openFeedbackForm() {
        FeedbackSender.showFeedbackDialog(getFragmentManager(), 2);
        dismiss();
    }

    public final void openMarketPage() {
        // The URI names this app's own package; the new-task flag launches the store in a separate
        // task.
        Intent marketUrl = new Intent(Intent.ACTION_VIEW,
                Uri.parse(new StringBuilder()
                        .append("market://details?id=")
                        .append(getActivity().getPackageName())
                        .toString()));
        marketUrl.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Request code 1 is what onActivityResult checks to pick the rate-now message; a
            // device with nothing to handle the URI gets a warning toast instead.
            startActivityForResult(marketUrl, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.WarnMarketAppNotFound, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The three dialog-button hooks add no behaviour and return false; button clicks are handled
     * in onClick.
     */
    @Override public boolean onNeutralButtonClick(View view) {
        return false;
    }

    @Override public boolean onPositiveButtonClick(View view) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning request code other than 1 shows the needs-work message; the dialog is
        // dismissed after the message appears.
        DialogHelper.createMessageDialogWithListener(getActivity(),
                requestCode == 1 ? R.string.RateMyAppDialogRateNowMessage
                        : R.string.RateMyAppDialogNeedsWorkMessage, null)
                .show();
        dismiss();
    }

    @Override public boolean onNegativeButtonClick(View view) {
        return false;
    }

    /**
     * Only the three known ids act and any other view does nothing; later dismisses before showing
     * its toast.
     */
    @Override public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.rateButton) {
            rateHelper.disable();
            openMarketPage();
        } else if (id == R.id.feedbackButton) {
            rateHelper.setDisabledUntilUpdate(true);
            openFeedbackForm();
        } else if (id == R.id.laterButton) {
            dismiss();
            Toast.makeText(getActivity(), R.string.RateMyAppDialogMaybeLaterMessage,
                    Toast.LENGTH_SHORT).show();
        }
    }

}
