/*
 * Copies layout resource ids from R into constants in this package, so code here can refer to them
 * by these names.
 */
package unnamed;

import com.elvedex.android.christmasgifts.R;

/**
 * Layout resource ids, as the app's R holds them.
 */
public final class LayoutIds {
    /**
     * Each constant repeats a name in R.layout. A layout renamed or removed in resources must be
     * changed here too, or this class stops compiling.
     */
    public static final int about_activity = R.layout.about_activity;
    public static final int about_activity_apps_list_item = R.layout.about_activity_apps_list_item;
    public static final int backuprestore_activity = R.layout.backuprestore_activity;
    public static final int feedback_dialog_fragment = R.layout.feedback_dialog_fragment;
    public static final int file_picker_dialog = R.layout.file_picker_dialog;
    public static final int file_picker_dialog_list_item = R.layout.file_picker_dialog_list_item;
    public static final int file_picker_newfile_dialog = R.layout.file_picker_newfile_dialog;
    public static final int form_base_activity = R.layout.form_base_activity;
    public static final int help_activity = R.layout.help_activity;
    public static final int splashscreen_activity = R.layout.splashscreen_activity;
    public static final int whats_new_dialog_fragment = R.layout.whats_new_dialog_fragment;
}
