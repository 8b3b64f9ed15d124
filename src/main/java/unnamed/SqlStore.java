/*
 * Stores download segment rows in a SQLite table created by the nested Helper; Helper compiles one
 * insert statement lazily and caches it, and insert() binds the four values under a lock on
 * whichever statement it is handed.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

/**
 * Keeps the segments of downloads (download id, position, count, size) in a database.
 */
public class SqlStore {
    public final Helper helper;

    public SqlStore(Context context) {
        this.helper = new Helper(context);
    }

    public static Helper getHelper(SqlStore store) {
        return store.helper;
    }

    public static long insert(SqlStore store, int count, int id, int pos, int size, SQLiteStatement stmt) {
        // The statement is shared, so locking on it keeps another thread from clearing or
        // overwriting these bindings before executeInsert runs.
        synchronized (stmt) {
            stmt.clearBindings();
            // Bindings follow the SQL column order (id, pos, count, size), which differs from this
            // method's parameter order, where count comes first.
            stmt.bindLong(1, id);
            stmt.bindLong(2, pos);
            stmt.bindLong(3, count);
            stmt.bindLong(4, size);
            // Returns the new row id, or -1 if the insert failed.
            return stmt.executeInsert();
        }
    }

    public static class Helper extends SQLiteOpenHelper {
        private SQLiteStatement insertStatement;

        public Helper(Context context) {
            super(context, "download_segments.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE segments (id INTEGER, pos INTEGER, count INTEGER, size INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /** One insert statement, made once and shared. */
        public synchronized SQLiteStatement getInsertStatement() {
            if (insertStatement == null) {
                insertStatement = getWritableDatabase()
                        .compileStatement("INSERT INTO segments (id, pos, count, size) VALUES (?, ?, ?, ?)");
            }
            return insertStatement;
        }
    }
}
