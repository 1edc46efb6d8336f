/*
 * Runs database work on an executor. execute submits a task built from the database helper and
 * registers an OfflineDbCallback wrapping the action. Guava invokes that callback on the same
 * executor once the submitted future completes.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class DatabaseTaskRunner {
    public final OfflineDatabaseHelper databaseHelper;
    public final ListeningExecutorService taskRunner;

    public DatabaseTaskRunner(OfflineDatabaseHelper databaseHelper, ListeningExecutorService taskRunner) {
        this.databaseHelper = databaseHelper;
        this.taskRunner = taskRunner;
    }

    public final void execute(Converter<SQLiteDatabase, Void> offlineDbAction) {
        Futures.addCallback(this.taskRunner.submit(OpenDatabaseCallable.create(this.databaseHelper)), new OfflineDbCallback(this, offlineDbAction), this.taskRunner);
    }
}
