// Stand-in for the Baidu search SDK (GeoCoder): describes a point as "<province><city><district>(lat, lng)" from the location setting, without network.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.standin.LocationSetting;

import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The address is the stored setting's province, city and district followed by the point, e.g.
     * "福建省福州市鼓楼区(26.07450, 119.29650)"; the description gives the distance from the stored
     * position ("" without a setting). The answer is posted to the main looper.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng p = option.location;
        LocationSetting s = LocationSetting.read();
        String address = String.format(Locale.US, "(%.5f, %.5f)", p.latitude, p.longitude);
        String description = "";
        if (s != null) {
            address = s.province + s.city + s.district + address;
            description = "距定位点" + Math.round(LocationSetting.metres(s.latitude, s.longitude, p.latitude, p.longitude)) + "米";
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(p, address, description);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
