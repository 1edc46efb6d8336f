package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTaskRunner {
    public final OfflineDatabaseHelper databaseHelper;
    public final TaskExecutor taskRunner;

    public DatabaseTaskRunner(OfflineDatabaseHelper databaseHelper, TaskExecutor taskRunner) {
        this.databaseHelper = databaseHelper;
        this.taskRunner = taskRunner;
    }

    public final void execute(ValueFunction<SQLiteDatabase, Void> offlineDbAction) {
        // Opening the database is submitted to taskRunner, and the callback that runs the action
        // is registered on that same executor.
        FutureCallbacks.addCallback(this.taskRunner.submit(OpenDatabaseCallable.create(this.databaseHelper)), new OfflineDbCallback(this, offlineDbAction), this.taskRunner);
    }
}
