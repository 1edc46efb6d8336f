package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class OfflineDbCallback implements ResultCallback3 {

    public final DatabaseOperation operation;

    public OfflineDbCallback(DatabaseTaskRunner runner, DatabaseOperation operation)
    {
        this.operation = operation;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Log2.error("Failed to get offline signal database: " + throwable.getMessage());
    }

    @Override
    public final void onSuccess(Object result) {
        SQLiteDatabase db = (SQLiteDatabase) result;

        try {
            operation.apply(db);
        } catch (Exception e) {
            Log2.error("Error executing function on offline signal database: " + e.getMessage());
        }
    }
}
