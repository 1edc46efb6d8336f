/*
 * Shows a feedback form where the user picks a subject, writes a message and sends it with app and
 * device details attached. onCreateDialog reads the "subject" argument, defaulting to 3, sets help
 * mode when it is 5 and inflates the form before building the dialog. The Send handler is attached
 * after the dialog is shown, so the dialog stays open until submitFeedback accepts the text.
 * submitFeedback uses the views that inflateView stored, appends buildDeviceInfo's report to the
 * message and passes the result to FeedbackSender.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.Locale;

public class FeedbackDialogFragment extends DialogFragment {
    /**
     * Messages shorter than this are refused with a toast. For example, 14 characters fail and 15
     * pass.
     */
    private static final int MIN_MESSAGE_LEN = 15;
    public boolean mHelpSubject = false;
    public RadioGroup mSubjects;
    public EditText mText;
    public CheckBox mAttachLog;

    /**
     * Static bridge that the Send click listener calls; a true result lets the dialog close.
     */
    public static boolean canSubmit(FeedbackDialogFragment fragment) {
        return fragment.submitFeedback();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(), StyleIds.DialogWhite);
        int subject = getArguments().getInt("subject", 3);
        boolean isHelp = subject == 5;
        // Must be set before inflateView runs, because inflateView reads it to choose the help
        // layout.
        this.mHelpSubject = isHelp;
        View view = inflateView(subject);

		final AlertDialog alertDialog = new AlertDialog.Builder(context)
				.setIcon(getResources().getDrawable(DrawableIds.ic_dialog_feedback))
				.setTitle(mHelpSubject ? StringResources.FeedbackDialogHelpTitle : StringResources.FeedbackDialogTitle)
				.setView(view)
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(StringResources.Send, null)
				.create();
		// The positive button closes the dialog only once the feedback was sent.
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				// getButton returns the button only once the dialog is shown. Replacing the
				// listener here also replaces the button's default dismissal.
				alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (canSubmit(FeedbackDialogFragment.this)){
							dismiss();
						}
					}
				});
			}
		});
        return alertDialog;
    }

    public final View inflateView(int subject) {
        View v = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.feedback_dialog_fragment, null);
        this.mSubjects = (RadioGroup) v.findViewById(ViewIdResources.subjects);
        this.mText = (EditText) v.findViewById(ViewIdResources.text);
        this.mAttachLog = (CheckBox) v.findViewById(ViewIdResources.attachLog);
        // In help mode the intro is hidden, the first three subject buttons are hidden and the
        // fourth child is shown, and the text hint changes.
        if (this.mHelpSubject) {
            v.findViewById(ViewIdResources.feedbackIntro).setVisibility(View.GONE);
            int i = 0;
            while (i < 3) {
                this.mSubjects.getChildAt(i).setVisibility(View.GONE);
                i++;
            }
            this.mSubjects.getChildAt(3).setVisibility(View.VISIBLE);
            this.mText.setHint(StringResources.FeedbackDialogHelpMessageHint);
        }
        // Preselects the button for the requested subject, and subject 1 also reveals the
        // attach-log checkbox. Any other value, such as 4, leaves every button unchecked.
        switch (subject) {
            case 1:
                ((RadioButton) v.findViewById(ViewIdResources.subjectBug)).setChecked(true);
            	this.mAttachLog.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((RadioButton) v.findViewById(ViewIdResources.subjectSuggestion)).setChecked(true);
                break;
            case 3:
                ((RadioButton) v.findViewById(ViewIdResources.subjectQuestion)).setChecked(true);
                break;
            case 5:
                ((RadioButton) v.findViewById(ViewIdResources.subjectHelp)).setChecked(true);
                break;
        }
        return v;
    }

    public final boolean submitFeedback() {
        CharSequence text = this.mText.getText();
        // A null text counts as too short, so the toast is shown and the dialog stays open.
        if (text == null || text.length() < MIN_MESSAGE_LEN) {
            Toast.makeText(getActivity(), getString(StringResources.FeedbackDialogMinMessageLen, Integer.valueOf(MIN_MESSAGE_LEN)), Toast.LENGTH_LONG).show();
            return false;
        }
        // The subject sent is the visible label of the checked radio button, looked up in the
        // dialog's view tree.
        String subject = ((RadioButton) getDialog().findViewById(this.mSubjects.getCheckedRadioButtonId())).getText().toString();
		String body = buildDeviceInfo(text.toString());
		FeedbackSender.send(getActivity(), 0, subject, body);
        return true;
    }

    /**
     * Appends one "name : value" line per detail after the message. If the package lookup fails,
     * the error is logged, the application and version lines are left out, and the Android, build
     * and language lines are still added.
     */
    public final String buildDeviceInfo(String message){
        message = message + "\n";
        PackageManager pm = getActivity().getPackageManager();
        String appName = getActivity().getPackageName();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(appName, 0);
            PackageInfo pi = pm.getPackageInfo(appName, 0);
            message += "Application : " + pm.getApplicationLabel(ai) + "\n" +
                    "Version : " + pi.versionName + " #" + pi.versionCode + "\n";
        } catch (PackageManager.NameNotFoundException e) {
            FeedbackSender.logError("Unable to retreive app info", e);
        }
        message +=
        "Android : " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")\n" +
                "Build display : " + Build.DISPLAY + "\n" +
                "Build brand : " + Build.BRAND + "\n" +
                "Build model : " + Build.MODEL + "\n" +
                "Language : " + Locale.getDefault().getLanguage() + "\n";
        return message;
    }

}
