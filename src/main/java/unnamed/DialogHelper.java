/*
 * Builds AlertDialogs that all start from createBaseBuilder: not cancelable, with an OK button.
 * The message variants wrap their text in a padded TextView through attachTextView instead of
 * using the builder's message.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialogs
 */

public class DialogHelper {

	public static Dialog createCancelableDialog(Context context, int messageRes, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = createBaseBuilder(context, listener);
		// Re-enables cancelling, which the base builder turned off.
		builder.setCancelable(true);
		// Cancel shares the OK listener, so the listener must tell the buttons apart by the which
		// argument.
		builder.setNegativeButton(android.R.string.cancel, listener);
		AlertDialog dialog = builder.create();
		return DialogHelper.attachTextView(context, dialog, context.getString(messageRes));
	}

	public static Dialog createMessageDialog(Context context, int messageRes) {
		// A null listener means OK only dismisses the dialog.
		AlertDialog.Builder builder = createBaseBuilder(context, null);
		AlertDialog dialog = builder.create();
		return attachTextView(context, dialog, context.getString(messageRes));
	}

	public static Dialog createMessageDialogWithListener(Context context, int messageRes,
	                                                         DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = createBaseBuilder(context, listener);

		AlertDialog dialog = builder.create();
		return attachTextView(context, dialog, context.getString(messageRes));
	}

	public static Dialog createTextDialog(Context context, String message) {
		AlertDialog.Builder builder = createBaseBuilder(context, null);

		AlertDialog dialog = builder.create();
		return DialogHelper.attachTextView(context, dialog, message);
	}

	public static AlertDialog.Builder createBaseBuilder(Context context,
	                                                        DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Back presses and outside touches do not dismiss dialogs from this builder unless a
		// caller turns cancelling back on.
		builder.setCancelable(false);
		builder.setPositiveButton(android.R.string.ok, listener);
		return builder;
	}

	public static Dialog attachTextView(Context context, AlertDialog dialog, String message) {
		// 15 dp is converted to pixels so the padding looks the same at any screen density.
		int padding = ToolBox.dpToPx(context, 15);
		TextView textView = new TextView(context);
		textView.setPadding(padding, padding, padding, padding);
		textView.setText(message);
		dialog.setView(textView);
		return dialog;
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static Dialog createMultiChoiceDialog(Context context, int titleResId,
												   String[] items, boolean[] checkedItems,
												   String positiveButtonText,
												   DialogInterface.OnClickListener positiveButtonListener,
												   DialogInterface.OnMultiChoiceClickListener listener) {

		AlertDialog.Builder builder = createBaseBuilder(context, positiveButtonListener);

		builder.setTitle(titleResId);
		builder.setCancelable(true);

		// Cancel also goes to positiveButtonListener, so the listener has to check which button
		// was pressed.
		builder.setNegativeButton(android.R.string.cancel, positiveButtonListener);
		// The per-item toggles go to the separate multi-choice listener, not to the button
		// listener.
		builder.setMultiChoiceItems(items, checkedItems, listener);

		if (positiveButtonText != null) {
			// A third button beside OK and Cancel, with the same listener.
			builder.setNeutralButton(positiveButtonText, positiveButtonListener);
		}
		return builder.create();
	}
}
