/*
 * Runs one insert into a SqlStore with the row values captured when the task was created.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SqlInsertTask implements Runnable {
    public final SqlStore store;
    public final int count;
    public final int id;
    public final int pos;
    public final int size;

    public SqlInsertTask(SqlStore store, int count, int id, int pos, int size) {
        this.store = store;
        this.count = count;
        this.id = id;
        this.pos = pos;
        this.size = size;
    }

    @Override
    public void run() {
        try {
            // The insert statement comes from the store's helper on each run and goes to
            // SqlStore.insert with this task's values.
            SQLiteStatement stmt = SqlStore.getHelper(this.store).getInsertStatement();
            SqlStore.insert(this.store, this.count, this.id, this.pos, this.size, stmt);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
