/*
 * Connects the base backup helper to this app. backup streams the data through BackupExporter into
 * a UTF-8 file, and restore replays a file through BackupRestorer into the gift database. Both
 * return 0 on success and turn any exception into the BackupErrorException string id. The
 * overridden getters supply the salt, password, file prefix, backup name and remote client that
 * the base class asks for.
 */
package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.elvedex.android.christmasgifts.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Backs up the gift lists into a CSV file and restores them from one, in place of all the data.
 */
public class BackupPresenter extends BackupHelper {
    public static final byte[] SALT = {57, -8, 105, 22, -91, 3, 77, -120, 14, 63, -52, 91, 7, -33, 120, 45};

    public final Activity activity;

    public BackupPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int backup(File backupFile, ProgressListener progress) {
        // try-with-resources closes the writer even when export throws; in that case the partly
        // written file stays on disk.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(backupFile), StandardCharsets.UTF_8)) {
            BackupExporter.create(activity, this).export(writer, progress);
            return 0;
        } catch (Exception e) {
            AppLog.error("BackupPresenter", "Backup failed", e);
            return StringResources.BackupErrorException;
        }
    }

    /**
     * Reads the whole file in one transaction, so a damaged file leaves the data as it was.
     */
    @Override
    public int restore(File backupFile, ProgressListener progress) {
        // The database is opened before the reader, so the outer finally closes it on every path,
        // including the early return for a null restorer.
        SQLiteDatabase db = new GiftDatabaseHelper(activity).getWritableDatabase();
        try (Reader reader = new InputStreamReader(new FileInputStream(backupFile), StandardCharsets.UTF_8)) {
            BackupRestorer restorer = BackupRestorer.createRestorer(activity, this, reader);
            // A null restorer returns before beginTransaction, so nothing has been written, and
            // the finally below still closes db.
            if (restorer == null) {
                return StringResources.BackupErrorException;
            }
            db.beginTransaction();
            try {
                restorer.restore(reader, db, progress);
                // The transaction is marked successful only if restore returns normally;
                // endTransaction then commits, and otherwise it rolls back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return 0;
        } catch (Exception e) {
            AppLog.error("BackupPresenter", "Restore failed", e);
            return StringResources.BackupErrorException;
        } finally {
            db.close();
        }
    }

    @Override
    public byte[] getSalt() {
        return SALT;
    }

    @Override
    public String getPassword() {
        return activity.getPackageName();
    }

    @Override
    public String getFilePrefix() {
        return "ChristmasGifts";
    }

    /**
     * The app's name at Dropbox, which knows it by this key.
     */
    @Override
    public String getBackupName() {
        return activity.getString(R.string.dropboxAppKey);
    }

    @Override
    public DbxClientV2 getDropboxClient() {
        // A new client is built on every call, using the access token stored at that moment.
        return new DbxClientV2(activity, DropboxAuth.getAccessToken());
    }
}
