/*
 * Wraps the one SQLiteDatabase given at construction; the static getter returns that connection
 * from the pool passed in.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds a database connection.
 */
public class DbPool {
    public final SQLiteDatabase connection;

    public DbPool(SQLiteDatabase connection) {
        this.connection = connection;
    }

    public static SQLiteDatabase getConnection(DbPool pool) {
        return pool.connection;
    }
}
