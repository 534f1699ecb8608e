// Stand-in for the Baidu location SDK (LocationSetting): the device position the stand-ins report, read from the app's "standin_location" preferences.
package com.baidu.standin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The position is set in the SharedPreferences file "standin_location": keys "latitude" and
 * "longitude" (decimal degrees, stored as Strings, e.g. "26.0745"), and optional String keys
 * "province", "city", "district", "street", "streetNumber". Without both coordinates there is no
 * setting, and the location client reports no fix.
 */
public final class LocationSetting {
    public static final String PREFS = "standin_location";
    /** Centre used by the searches and the map when no position is stored (Fuzhou). */
    public static final double CENTRE_LATITUDE = 26.0745;
    public static final double CENTRE_LONGITUDE = 119.2965;

    private static Context sContext;

    public final double latitude;
    public final double longitude;
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String streetNumber;

    private LocationSetting(SharedPreferences sp) {
        latitude = Double.parseDouble(sp.getString("latitude", ""));
        longitude = Double.parseDouble(sp.getString("longitude", ""));
        province = sp.getString("province", "");
        city = sp.getString("city", "");
        district = sp.getString("district", "");
        street = sp.getString("street", "");
        streetNumber = sp.getString("streetNumber", "");
    }

    /** Remembers the application context so that the searches, which get none, can read the setting. */
    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The stored setting, or null when none is stored or no context is known yet. */
    public static LocationSetting read() {
        return sContext == null ? null : read(sContext);
    }

    public static LocationSetting read(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getString("latitude", "").isEmpty() || sp.getString("longitude", "").isEmpty()) {
            return null;
        }
        return new LocationSetting(sp);
    }

    /** Great-circle distance in metres. */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
