/*
 * Holds a compiled SQLiteProgram in a final field and adds no behaviour of its own.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * Wraps a compiled SQLite program.
 */
public class SqliteProgramWrapper {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }
}
