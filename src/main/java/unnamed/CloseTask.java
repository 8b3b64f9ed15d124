/*
 * Closes a DbPool's connection when the task runs on whatever executor it is given.
 */
package unnamed;

public class CloseTask implements Runnable {
    public final DbPool pool;

    public CloseTask(DbPool pool) {
        this.pool = pool;
    }

    @Override
    public void run() {
        try {
            DbPool.getConnection(this.pool).close();
        } catch (Throwable th) {
            // failures while closing are ignored
        }
    }
}
