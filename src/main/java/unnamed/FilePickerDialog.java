/*
 * Lets the user browse the file system from the external storage root, or from a directory given
 * to setDirectory, and pick a file, a save name or a directory through an AlertDialog. show()
 * fills the shared entries list from currentDir and builds the dialog. Tapping an entry, creating
 * a folder or refreshing moves currentDir and calls refreshView, which reloads the entries and
 * notifies the adapter. The Validate button hands the callback the directory then shown and a name
 * from the name field. Mode and start directory should be set before show(), since the layout and
 * title are chosen when the dialog is built.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cw.CTextView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilePickerDialog {
    /**
     * Interface for select file selection or cancel action callbacks.
     */
    public static interface PickerCallback {
        /**
         * Receives the absolute path of the directory shown when Validate is pressed; fileName is
         * null in directory mode, and in save mode an empty field yields defaultFileName.
         */
        public void onValidate(String directory, String fileName);

        /**
         * Called only from the Cancel button; back presses and outside touches do not close the
         * dialog because it is built non-cancelable.
         */
        public void onCancel();
    }

    /**
     * Selection mode : open file.
     */
    public static final int SELECTION_MODE_OPEN = 0;
    /**
     * Selection mode : save file.
     */
    public static final int SELECTION_MODE_SAVE = 1;
    /**
     * Selection mode : select directory.
     */
    public static final int SELECTION_MODE_DIR = 2;

    public CTextView titleView;
    public CTextView pathView;
    public EditText fileNameEdit;
    public Context context;
    public PickerCallback listener;

    /**
     * Directory whose contents are listed; null when no storage root was found, in which case
     * show() only displays a toast.
     */
    public File currentDir;
    public ListView listView;
    /**
     * Backing list of the adapter, refilled in place by loadEntries so the adapter keeps the same
     * list; directory names end with "/", and ".." is added when below the root.
     */
    public List<String> entries;
    public int mode;
    /**
     * Prefills the name field in open and save modes and stands in for an empty name when saving.
     */
    public String defaultFileName;

    public FilenameFilter filter;

    /**
     * Navigation floor for the ".." entry, which is hidden when currentDir's absolute path equals
     * this.
     */
    public String rootPath;

    /**
     * @param context Android context
     * @param selectionMode Selection mode
     * @param listener See interface description
     */
    public FilePickerDialog(Context context, int selectionMode, PickerCallback listener) {
        this.mode = SELECTION_MODE_OPEN;
        this.context = context;
        this.listener = listener;
        this.entries = new ArrayList<String>();

        // setMode maps unknown values to open mode; initRootDir then starts at the external
        // storage directory.
        setMode(selectionMode);
        initRootDir();
    }

    /**
     * Set root directory
     *
     * @param path Root path
     * @return root path is used and is directory
     */
    public boolean setDirectory(String path) {
        // A readable existing directory becomes both root and current directory and yields true;
        // null, missing or unreadable paths fall back to the storage root and yield false.
        if (path != null) {
            rootPath = new File(path).getAbsolutePath();
            currentDir = new File(path);
            if (currentDir.exists() && currentDir.isDirectory() && currentDir.canRead())
                return true;
        }
        initRootDir();
        return false;
    }

    public final void initRootDir() {
        rootPath = null;
        currentDir = null;

        // When storage is not mounted, rootPath and currentDir stay null and a toast tells the
        // user; show() then refuses to open.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            currentDir = new File(rootPath);
            if (currentDir.exists() && currentDir.isDirectory()) {
                return;
            }
        } else {
            showToast(context.getString(StringResources.FilePickerNoStorageFound));
        }
    }

    /**
     * Show file selector dialog
     */
    public void show() {
        if (currentDir == null) {
            showToast(context.getString(StringResources.FilePickerStorageNotAccessible));
            return;
        }

        // This is currentDir at show time, used as the initial path label, and is not necessarily
        // the storage root.
        final String sdCardRootPath = currentDir.getAbsolutePath();

        loadEntries();

        AlertDialog.Builder builder = createDialogBuilder(sdCardRootPath);
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }).setPositiveButton(StringResources.Validate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener == null) {
                    return;
                }
                String fileName = null;
                // Directory mode matches no case, so fileName stays null.
                switch (mode) {
                    case SELECTION_MODE_OPEN:
                        fileName = fileNameEdit.getEditableText().toString();
                        break;
                    case SELECTION_MODE_SAVE:
                        // Save mode swaps an empty field for defaultFileName; open mode passes the
                        // text as typed, even when empty.
                        fileName = fileNameEdit.getText().length() == 0 ? defaultFileName : fileNameEdit.getEditableText().toString();
                        break;
                }
                // currentDir here is the directory the user navigated to last, not the one the
                // dialog opened on.
                listener.onValidate(currentDir.getAbsolutePath(), fileName);
            }
        });
        builder.create().show();
    }

    public final void showNewFolderDialog() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(LayoutIds.file_picker_newfile_dialog, null, true);
        // The positive button runs createFolderListener, which reads the inflated text field back
        // by its id.
        new AlertDialog.Builder(context).setTitle(null).setView(v).setPositiveButton(StringResources.Validate, createFolderListener).setNegativeButton(android.R.string.cancel, null).show();
    }

    public final DialogInterface.OnClickListener createFolderListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            EditText edit = (EditText) ((AlertDialog) dialog).findViewById(ViewIdResources.text);
            String name = edit.getText().toString();
            // Names resolve against currentDir, e.g. /sdcard plus "Music" gives /sdcard/Music; an
            // existing folder is entered without being created, and mkdir makes one level only, so
            // "a/b" fails unless a exists.
            File newFolder = new File(currentDir, name);
            if (!newFolder.exists()) {
                boolean creationSuccess = newFolder.mkdir();
                // On failure the picker stays in the current directory and shows the folder name
                // in a toast.
                if (!creationSuccess) {
                    Toast.makeText(context, context.getString(StringResources.FilePickerCreateFolderFailed, name), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            currentDir = newFolder;
            refreshView();
        }
    };

    /**
     * Reads pathView and listView, so it is only usable after createDialogBuilder has run.
     */
    public final void refreshView() {
        loadEntries();
        pathView.setText(currentDir.getAbsolutePath());
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }

    public final void loadEntries() {
        entries.clear();

        try {
            // Update the sub-directories
            File[] files;
            // ".." is offered only while currentDir is not the root, so the list gives no entry
            // for climbing above it.
            if (currentDir.getAbsolutePath().compareTo(rootPath) != 0) {
                entries.add("..");
            }

            // The filter applies to directories too, so a filter that accepts only some file
            // extensions also hides subfolders.
            if (filter != null) {
                files = currentDir.listFiles(filter);
            } else {
                files = currentDir.listFiles();
            }

            // listFiles returns null on an I/O error or for an unreadable directory; the list then
            // holds at most "..".
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        entries.add(file.getName() + "/");
                    } else if (mode == SELECTION_MODE_OPEN || mode == SELECTION_MODE_SAVE) {
                        entries.add(file.getName());
                    }
                }
            }
        } catch (Exception e) {
            AppLog.error("FilePickerDialog", "update sub dirs failed !", e);
        }
        // Plain case-sensitive String order: uppercase sorts before lowercase, e.g. "Zeta/" before
        // "alpha/", and ".." comes ahead of names starting with letters or digits.
        Collections.sort(entries, new Comparator<String>() {
            @Override
            public int compare(String l, String r) {
                return l.compareTo(r);
            }
        });
    }

    /**
     * Set a filter to filter displayed files with the given scope.
     *
     * @param filter Selection filter
     */
    public void setFilter(FilenameFilter filter) {
        // Read on each loadEntries, so a change shows after the next refresh.
        this.filter = filter;
    }

    /**
     * Set the selection mode of this file picker.
     *
     * @param selectionMode Selection mode
     */
    public void setMode(int selectionMode) {
        // Values other than the three mode constants fall back to open mode, e.g. 5 becomes
        // SELECTION_MODE_OPEN.
        switch (selectionMode) {
            case SELECTION_MODE_OPEN:
                mode = SELECTION_MODE_OPEN;
                break;
            case SELECTION_MODE_SAVE:
                mode = SELECTION_MODE_SAVE;
                break;
            case SELECTION_MODE_DIR:
                mode = SELECTION_MODE_DIR;
                break;
            default:
                mode = SELECTION_MODE_OPEN;
                break;
        }
    }

    public final void refreshDirectory() {
        if (currentDir == null) {
            AppLog.debug("FilePickerDialog", "Refresh dir : current dir is NULL");
            initRootDir();
        }
        refreshView();
    }

    public final void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public final ArrayAdapter<String> createAdapter() {
        // The adapter wraps the shared entries list, which is why refreshView only needs
        // notifyDataSetChanged.
        return new ArrayAdapter<String>(context, LayoutIds.file_picker_dialog_list_item, ViewIdResources.text, entries) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // Wrapped height and no ellipsizing let long names span several lines instead
                    // of being cut off.
                    textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    textView.setEllipsize(null);
                }
                return view;
            }
        };
    }

    public final AlertDialog.Builder createDialogBuilder(final String sdCardRootPath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(LayoutIds.file_picker_dialog, null, true);
        titleView = (CTextView) layout.findViewById(ViewIdResources.title);
        // Title follows the mode at build time; later mode changes do not retitle an open dialog.
        switch (mode) {
            case SELECTION_MODE_OPEN:
                titleView.setText(StringResources.FilePickerOpen);
                break;
            case SELECTION_MODE_SAVE:
                titleView.setText(StringResources.FilePickerSaveAs);
                break;
            case SELECTION_MODE_DIR:
                titleView.setText(StringResources.FilePickerSelectDirectory);
                break;
        }
        pathView = (CTextView) layout.findViewById(ViewIdResources.path);
        pathView.setText(sdCardRootPath);

        listView = (ListView) layout.findViewById(ViewIdResources.list);
        listView.setAdapter(createAdapter());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = (String) parent.getItemAtPosition(position);
                // Directory entries carry a trailing "/" that is stripped here, e.g. "Music/"
                // becomes "Music".
                if (name.charAt(name.length() - 1) == '/') {
                    name = name.substring(0, name.length() - 1);
                }
                if (name.equals("..")) {
                    // At a file-system root getParentFile is null, so the directory stays and only
                    // the list is reloaded.
                    File f = currentDir.getParentFile();
                    if (f != null) {
                        currentDir = f;
                    }
                    refreshView();
                } else {
                    File file = new File(currentDir, name);
                    // Tapping a file only fills the name field; the choice is confirmed by
                    // Validate.
                    if (file.isFile()) {
                        if (fileNameEdit != null) {
                            fileNameEdit.setText(name);
                        }
                    } else if (file.isDirectory()) {
                        currentDir = file;
                        refreshView();
                    }
                }
            }
        });
        // fileNameEdit is assigned only in open and save modes and is left unassigned in directory
        // mode, hence the null check on tap.
        if (mode == SELECTION_MODE_SAVE || mode == SELECTION_MODE_OPEN) {
            fileNameEdit = (EditText) layout.findViewById(ViewIdResources.fileName);
            fileNameEdit.setVisibility(View.VISIBLE);
            fileNameEdit.setText(defaultFileName);
        }
        // Folder creation is offered when saving or choosing a directory, not when opening.
        if (mode == SELECTION_MODE_DIR || mode == SELECTION_MODE_SAVE) {
            ImageButton newFolderBtn = (ImageButton) layout.findViewById(ViewIdResources.newDirBtn);
            newFolderBtn.setVisibility(View.VISIBLE);
            newFolderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNewFolderDialog();
                }
            });
        }
        ImageButton refreshBtn = (ImageButton) layout.findViewById(ViewIdResources.refreshBtn);
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshDirectory();
            }
        });
        builder.setView(layout);
        builder.setCancelable(false);
        return builder;
    }

}
