/*
 * Static helpers with no state of their own. The cursor helpers read only the cursor's current
 * row, so the caller must already have moved onto a row.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Small helpers shared by the screens: query text, reading one column of the current row, and
 * backgrounds.
 */
public final class QueryHelper {

    /** Appends both parts to the builder and returns its whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        // The builder keeps what it holds: starting empty, concat(b, "a", "b") returns "ab", and a
        // second concat(b, "c", "d") returns "abcd".
        return builder.append(first).append(second).toString();
    }

    /** Adds the current row's text of the named column to the list. */
    public static void addColumnString(Cursor cursor, String column, ArrayList list) {
        // getColumnIndexOrThrow throws for a column name the cursor does not have.
        list.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
    }

    /** The same as addColumnString. */
    public static void addColumnValue(Cursor cursor, String column, ArrayList list) {
        addColumnString(cursor, column, list);
    }

    /** Sets the view's background to the drawable with this id. */
    public static void applyDrawable(Context context, int drawableId, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableId));
    }
}
