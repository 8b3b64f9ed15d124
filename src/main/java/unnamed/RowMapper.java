package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the rows of a cursor to entities of type T (keyed by K).
 */
public abstract class RowMapper<T, K> {
    /** Builds the entity of the cursor's current row. */
    public abstract T readRow(Cursor cursor);

    public List<T> readAllRows(Cursor cursor) {
        List<T> rows = new ArrayList<>(cursor.getCount());
        for (boolean more = cursor.moveToFirst(); more; more = cursor.moveToNext()) {
            rows.add(readRow(cursor));
        }
        return rows;
    }

    /** The entity of the first row, or null for an empty cursor. */
    public T readSingleRow(Cursor cursor) {
        return cursor.moveToFirst() ? readRow(cursor) : null;
    }
}
