/*
 * Static date helpers that use the device's default time zone and locale; each call builds a new
 * SimpleDateFormat.
 */
package com.evrarel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers; day strings use yyyy-MM-dd.
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * Milliseconds of today's 00:00:00.
     */
    public static long getTodayZero() {
        // Clears every field below the day, so e.g. 15:42:07.123 becomes 00:00:00.000 on the same
        // local date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getStringTime(Date date) {
        return new SimpleDateFormat(DAY_PATTERN).format(date);
    }

    /**
     * pattern is any SimpleDateFormat pattern; millis is epoch milliseconds, formatted in the
     * default time zone.
     */
    public static String getDate(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Today moved by dayOffset days, as yyyy-MM-dd.
     */
    public static String getOldDate(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        // add rolls over months and years, e.g. an offset of -1 on the first of a month gives the
        // last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return getStringTime(calendar.getTime());
    }

    /**
     * Parses yyyy-MM-dd into milliseconds; 0 when it cannot be parsed.
     */
    public static long getStringToDate(String dateString) {
        try {
            // The result is local midnight of the parsed day, in epoch milliseconds.
            return new SimpleDateFormat(DAY_PATTERN).parse(dateString).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
