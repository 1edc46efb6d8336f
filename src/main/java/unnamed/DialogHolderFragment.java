/*
 * Wraps an existing Dialog in a fragment so that a fragment manager can show it. wrap stores the
 * dialog and an optional cancel callback, onCreateDialog returns the stored dialog, and onCancel
 * passes cancellation on to that callback.
 */
package unnamed;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogHolderFragment extends BaseDialogFragment {

	public Dialog dialog = null;
	public DialogInterface.OnCancelListener cancelListener = null;

	public static DialogHolderFragment wrap(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
		DialogHolderFragment frag = new DialogHolderFragment();

        Checks.checkNotNull(dialog, "Cannot display null dialog");
        Dialog alertDialog = dialog;
        // Clearing both listeners stops callbacks the dialog carried before wrapping from firing,
        // so cancellation reaches the caller only through onCancel.
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        frag.dialog = alertDialog;
        if (cancelListener != null) {
            frag.cancelListener = cancelListener;
        }
        return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// An instance not built by wrap has no dialog, so dialog mode is switched off before null
		// is returned.
		if (this.dialog == null)
			setShowsDialog(false);
		return this.dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (this.cancelListener != null)
			this.cancelListener.onCancel(dialog);
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
	}

}
