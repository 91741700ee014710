// Stand-in for an outside library's database helpers (no maker's code recalled; written from the callers).
package storage;

import android.database.Cursor;

import mapping.RowMapper;

public class DbQuery {
    /** Walks the cursor through the mapper into its result map, closes the cursor and returns the map. */
    public static Object processCursor(Cursor cursor, RowMapper mapper) {
        try {
            while (cursor.moveToNext()) {
                mapper.map(cursor);
            }
        } finally {
            cursor.close();
        }
        return mapper.resultMap;
    }
}
