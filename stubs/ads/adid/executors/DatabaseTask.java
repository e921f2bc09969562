// Stand-in for Google Mobile Ads' task run on a database.
package ads.adid.executors;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseTask {
    void execute(SQLiteDatabase database);
}
