// Stand-in for the Baidu map SDK (SDKInitializer): remembers the application context so the stand-in searches can read the location setting.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.standin.LocationSetting;

public class SDKInitializer {
    public static void initialize(Context context) {
        LocationSetting.setContext(context);
    }

    public static void setCoordType(CoordType coordType) {
        // every stand-in works in bd09ll degrees; other types are not converted
    }
}
