/*
 * Static helpers that offer the full version: a market page link, a buy dialog and a snackbar.
 * Each uses StringIds texts, and the caller supplies the buy action.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

public class UpgradePrompts {

    /**
     * Open market page with given package name
     * 
     * @param context
     * @param packageName
     */
    public static void openMarketPage(Context context, String packageName) {
        try {
            // If no installed app handles the market scheme, startActivity throws
            // ActivityNotFoundException, which is caught below and shown as a short toast.
            Intent showAppInMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // NEW_TASK lets this start from a context that is not an activity, such as the
            // application.
            showAppInMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(showAppInMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, StringIds.WarnMarketAppNotFound, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showUpgradeDialog(Context context, DialogInterface.OnClickListener listener) {
        // Ask user to buy the full version
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(StringIds.BuyFullVersionDefaultMessage);
        alertDialog.setTitle(StringIds.FullVersion);

        // The negative button has no listener, so it only dismisses the dialog. Only the positive
        // button runs the caller's listener.
        alertDialog.setNegativeButton(StringIds.NoThanks, null);
        alertDialog.setPositiveButton(StringIds.Buy, listener);

        alertDialog.show();
    }
    
    public static Snackbar showUpgradeSnackbar(View parentView, View.OnClickListener listener) {
        Snackbar snackbar = Snackbar.make(parentView, StringIds.BuyFullVersionDefaultMessage, Snackbar.LENGTH_SHORT);
        // With a null listener, the snackbar shows its message without an action button.
        if (listener != null) {
            snackbar.setAction(StringIds.Buy, listener);
        }
        snackbar.show();
        return snackbar;
    }
}
