// Stands in for the Dropbox Chooser (DbxChooser): lists the files kept by the Dropbox stand-in (DbxClientV2) and
// hands back the chosen one's Uri.
package unnamed;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePicker {
    public enum Type {
        /** The chosen file itself, readable through its Uri. */
        FILE_CONTENT
    }

    public FilePicker(String appKey) {
    }

    /** FILE_CONTENT, the only type, hands back the file itself. */
    public void setType(Type type) {
    }

    public void start(Activity activity, int requestCode) {
        // Shows a local list of the stored files, where the Dropbox Chooser lets the user pick
        // from their Dropbox account; the app key and the type are ignored.
        activity.startActivityForResult(new Intent(activity, ChooserActivity.class), requestCode);
    }

    public static class Result {
        private final Uri path;

        public Result(Intent data) {
            path = data.getData();
        }

        public Uri getPath() {
            return path;
        }
    }

    /** Lists the stored files, newest name last; a tap returns RESULT_OK with the file's Uri as the data. */
    public static class ChooserActivity extends ListActivity {
        private final List<File> files = new ArrayList<File>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            File[] stored = DbxClientV2.folder(this).listFiles();
            if (stored == null || stored.length == 0) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Arrays.sort(stored);
            List<String> names = new ArrayList<String>();
            for (File file : stored) {
                files.add(file);
                names.add(file.getName());
            }
            setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        }

        @Override
        protected void onListItemClick(ListView list, View view, int position, long id) {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(files.get(position))));
            finish();
        }
    }
}
