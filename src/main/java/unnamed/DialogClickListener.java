/*
 * Dialog button listener that opens a fixed help page through AdUtil, using the context of the
 * ErrorDialogRunnable that owns it.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final ErrorDialogRunnable owner;

	public DialogClickListener(ErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppComponents.getAdUtil();
		AdUtil.openUri(this.owner.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
	}
}
