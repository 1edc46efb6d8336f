package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Dialogs
 */

public class DialogHelper {

	/**
	 * Cancelable, with OK and Cancel sharing one listener; the listener tells them apart by the
	 * button argument.
	 */
	public static Dialog2 createCancelableDialog(Context context, int messageRes, DialogInterface.OnClickListener listener) {
		AlertDialog2.Builder builder = createBaseBuilder(context, listener);
		builder.setCancelable(true);
		builder.setNegativeButton(android.R.string.cancel, listener);
		AlertDialog2 dialog = builder.create();
		// The message is shown in a padded TextView set as the dialog view.
		return DialogHelper.attachTextView(context, dialog, context.getString(messageRes));
	}

	public static Dialog2 createMessageDialog(Context context, int messageRes) {
		AlertDialog2.Builder builder = createBaseBuilder(context, null);
		AlertDialog2 dialog = builder.create();
		return attachTextView(context, dialog, context.getString(messageRes));
	}

	/**
	 * Not cancelable, with only an OK button that calls listener.
	 */
	public static Dialog2 createMessageDialogWithListener(Context context, int messageRes,
	                                                         DialogInterface.OnClickListener listener) {
		AlertDialog2.Builder builder = createBaseBuilder(context, listener);

		AlertDialog2 dialog = builder.create();
		return attachTextView(context, dialog, context.getString(messageRes));
	}

	public static Dialog2 createTextDialog(Context context, String message) {
		AlertDialog2.Builder builder = createBaseBuilder(context, null);

		AlertDialog2 dialog = builder.create();
		return DialogHelper.attachTextView(context, dialog, message);
	}

	public static AlertDialog2.Builder createBaseBuilder(Context context,
	                                                        DialogInterface.OnClickListener listener) {
		AlertDialog2.Builder builder = new AlertDialog2.Builder(context);
		// Base dialogs cannot be cancelled; callers call setCancelable(true) to allow it.
		builder.setCancelable(false);
		builder.setPositiveButton(android.R.string.ok, listener);
		return builder;
	}

	public static Dialog2 attachTextView(Context context, AlertDialog2 dialog, String message) {
		// 15 dp is converted to pixels for the current screen density.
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

	public static Dialog2 createMultiChoiceDialog(Context context, int titleResId,
												   String[] items, boolean[] checkedItems,
												   String positiveButtonText,
												   DialogInterface.OnClickListener positiveButtonListener,
												   DialogInterface.OnMultiChoiceClickListener listener) {

		AlertDialog2.Builder builder = createBaseBuilder(context, positiveButtonListener);

		builder.setTitle(titleResId);
		// Overrides the non-cancelable default from createBaseBuilder.
		builder.setCancelable(true);

		// Cancel shares positiveButtonListener, so that listener must check which button was
		// pressed.
		builder.setNegativeButton(android.R.string.cancel, positiveButtonListener);
		builder.setMultiChoiceItems(items, checkedItems, listener);

		if (positiveButtonText != null) {
			// Replaces only the label of the OK button set by createBaseBuilder; the listener
			// stays the same.
			builder.setPositiveButton(positiveButtonText, positiveButtonListener);
		}
		return builder.create();
	}
}
