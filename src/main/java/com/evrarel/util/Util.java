package com.evrarel.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App version and string helpers.
 */
public class Util {

    /**
     * The app's versionCode; 0 if it cannot be read.
     */
    public static int packageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * null becomes "".
     */
    public static String getStringEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Breaks text for a one-column table cell.
     */
    public static String addblankinmiddle(String text) {
        return breakEvery(text, 8);
    }

    /**
     * Breaks text for a two-column table cell.
     */
    public static String addblankinmiddle2(String text) {
        return breakEvery(text, 16);
    }

    /**
     * Breaks text every 20 characters.
     */
    public static String addblankinmiddle20(String text) {
        return breakEvery(text, 20);
    }

    // Inserts a line break after every step characters.
    private static String breakEvery(String text, int step) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i += step) {
            if (i > 0) {
                sb.append("\n");
            }
            sb.append(text, i, Math.min(i + step, text.length()));
        }
        return sb.toString();
    }
}
