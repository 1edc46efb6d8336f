/*
 * Future callback that runs a stored operation on the SQLiteDatabase the future yields. It logs
 * instead of throwing, both when the database could not be obtained and when the operation fails.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import com.google.common.util.concurrent.FutureCallback;

public final class OfflineDbCallback implements FutureCallback {

    public final Converter<SQLiteDatabase, Void> operation;

    public OfflineDbCallback(DatabaseTaskRunner runner, Converter<SQLiteDatabase, Void> operation)
    {
        this.operation = operation;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        AdLog.error("Failed to get offline signal database: " + throwable.getMessage());
    }

    @Override
    public final void onSuccess(Object result) {
        SQLiteDatabase db = (SQLiteDatabase) result;

        try {
            // Exceptions from the operation are caught and logged, so they do not propagate to the
            // caller of onSuccess.
            operation.apply(db);
        } catch (Exception e) {
            AdLog.error("Error executing function on offline signal database: " + e.getMessage());
        }
    }
}
