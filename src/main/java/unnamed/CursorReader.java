/*
 * Turns Cursor rows into entities by handing the cursor to a RowMapper, either for every row or
 * for a single row.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

/**
 * 封装 RowMapper，用来把 Cursor 转为实体
 */
public final class CursorReader<T> {
    public final RowMapper<T, ?> mapper;

    public CursorReader(RowMapper<T, ?> mapper) {
        this.mapper = mapper;
    }

    public List<T> mapAll(Cursor query) {
        return this.mapper.readAllRows(query);
    }

    public T mapOne(Cursor query) {
        return this.mapper.readSingleRow(query);
    }
}
