package com.evrarel.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Starts the Baidu location client and keeps its last fix for the whole app. The client keeps
 * running and refreshes the fix every 5 s.
 */
public class LocationUtil {
    private static BDLocation mLocation;
    private LocationClient mLocationClient;

    public LocationUtil(Context context) {
        mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    mLocation = bdLocation;
                }
            }
        });
        mLocationClient.start();
    }

    /**
     * The last fix, or null while there has been none.
     */
    public static BDLocation getLocation() {
        return mLocation;
    }
}
