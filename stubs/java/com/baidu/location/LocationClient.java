// Stand-in for the Baidu location SDK (LocationClient): reports the position stored in the "standin_location" setting to its listeners.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.standin.LocationSetting;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<BDAbstractLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
            // No stored setting means no fix: nothing is reported.
            LocationSetting s = LocationSetting.read(context);
            if (s == null) {
                return;
            }
            BDLocation location = new BDLocation();
            location.setLatitude(s.latitude);
            location.setLongitude(s.longitude);
            // The radius is fixed at 10 in this stub, whereas the SDK reports the accuracy of each
            // fix.
            location.radius = 10;
            if (option.isNeedAddress) {
                location.address = new Address(s.province, s.city, s.district, s.street, s.streetNumber);
            }
            for (BDAbstractLocationListener l : new ArrayList<BDAbstractLocationListener>(listeners)) {
                l.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        LocationSetting.setContext(context);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** The first fix is posted to the main looper, not delivered inside this call. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }
}
