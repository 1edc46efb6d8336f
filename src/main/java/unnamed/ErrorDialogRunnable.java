/*
 * Shows an alert dialog when run: isError picks the title "Error" or "Info", and dismissOnly picks
 * either a single Dismiss button or a "Learn More" button plus a Dismiss button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialogRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean dismissOnly;

    public ErrorDialogRunnable(final DialogHelper helper, final Context context, final String message, final boolean isError, final boolean dismissOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.dismissOnly = dismissOnly;
    }

    @Override
    public final void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(this.message);
        if (this.isError) {
            builder.setTitle("Error");
        }
        else {
            builder.setTitle("Info");
        }
        if (this.dismissOnly) {
            builder.setNeutralButton("Dismiss", null);
        }
        else {
            // DialogClickListener is given this runnable, so it can reach the stored context and
            // message when "Learn More" is tapped.
            builder.setPositiveButton("Learn More", new DialogClickListener(this));
            builder.setNegativeButton("Dismiss", null);
        }
        // A null button listener still closes the dialog when its button is tapped.
        builder.create().show();
    }
}
