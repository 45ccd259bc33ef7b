/*
 * Thin wrapper over Cursor.getColumnIndexOrThrow that looks up a column index by its name.
 */
package cursors;

import android.database.Cursor;

public final class CursorColumns {
    /**
     * The index of the named column; throws IllegalArgumentException when there is none.
     */
    public static int indexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
