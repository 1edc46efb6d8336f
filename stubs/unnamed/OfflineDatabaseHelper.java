// Stand-in for the mobile ads SDK's offline signals database (play-services-ads is not served).
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class OfflineDatabaseHelper extends SQLiteOpenHelper {
    public OfflineDatabaseHelper(Context context) {
        super(context, "OfflineUpload.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE offline_signal_contents (timestamp INTEGER PRIMARY KEY, serialized_proto_data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS offline_signal_contents");
        onCreate(db);
    }
}
