package unnamed;

/**
 * A compiled SQL statement that inserts, updates or deletes.
 */
public interface SqlStatement {
    long executeInsert();

    int executeUpdateDelete();
}
