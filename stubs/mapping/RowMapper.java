// Stand-in for an outside library's database helpers (no maker's code recalled; written from the callers).
package mapping;

import android.database.Cursor;

import java.util.Map;

import events.ResultHolder;
import storage.DbQuery;

/** Puts the columns of each row (name to value) into the result map; a later row overwrites an earlier one. */
public final class RowMapper {
    public final Map resultMap;

    public RowMapper(DbQuery query, Map resultMap, ResultHolder extra, int kind) {
        this.resultMap = resultMap;
    }

    public void map(Cursor cursor) {
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            resultMap.put(cursor.getColumnName(i),
                    cursor.getType(i) == Cursor.FIELD_TYPE_BLOB ? cursor.getBlob(i) : cursor.getString(i));
        }
    }
}
