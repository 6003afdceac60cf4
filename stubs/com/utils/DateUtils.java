/*
 * Stand-in for the maker's com.utils module, which no registry serves: DateUtils, formatting of
 * times. Written from the app's callers only.
 */
package com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    /** {@code millis} written with {@code format}. */
    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * {@code date} cut to what {@code format} shows (e.g. the day's start for "yyyy-MM-dd"), in
     * milliseconds.
     */
    public static long convert(Date date, SimpleDateFormat format) {
        try {
            return format.parse(format.format(date)).getTime();
        } catch (ParseException e) {
            return date.getTime();
        }
    }
}
