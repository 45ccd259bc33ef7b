/*
 * Day-name labels and day-count parsing for the timetable grids' columns.
 */
package app.solvedex.util;

import java.util.Arrays;

/**
 * Day names of the timetable grids' columns, counted from Monday.
 */
public final class ColumnUtils {

    public static final String[] DAY_NAMES = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    /**
     * The first count day names, so 5 gives Monday to Friday.
     */
    public static String[] labels(int count) {
        // Arrays.copyOf pads with nulls when count is above 7 and throws
        // NegativeArraySizeException when it is negative; 0 gives an empty array.
        return Arrays.copyOf(DAY_NAMES, count);
    }

    /**
     * Reads back the day count stored as the week-days spinner's value, for example "6".
     */
    public static int parseCount(String weekDays) {
        return Integer.parseInt(weekDays.trim());
    }
}
