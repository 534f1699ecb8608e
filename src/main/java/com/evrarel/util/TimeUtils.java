package com.evrarel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time helpers.
 */
public class TimeUtils {

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Parses text with the pattern into milliseconds; 0 when it cannot be parsed.
     */
    public static long stringToLong(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
