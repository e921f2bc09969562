/*
 * Adapts a DatabaseTask to the DbFunction shape. apply runs the task on the given database and
 * always returns null.
 */
package ads.adid.executors;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteFunction implements DbFunction {
    public final DatabaseTask task;

    public SqliteFunction(DatabaseTask task) {
        this.task = task;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a SQLiteDatabase.
        this.task.execute((SQLiteDatabase) obj);
        return null;
    }
}
