// Stand-in for the mobile ads SDK's task that opens the offline signals database (play-services-ads is not served).
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import java.util.concurrent.Callable;

public final class OpenDatabaseCallable {
    public static Callable<SQLiteDatabase> create(OfflineDatabaseHelper helper) {
        return helper::getWritableDatabase;
    }
}
