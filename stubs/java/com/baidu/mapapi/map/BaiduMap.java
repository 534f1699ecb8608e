// Stand-in for the Baidu map SDK (BaiduMap): keeps the map status, overlays and location layer of a MapView and reports status changes.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.standin.LocationSetting;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    // reasons passed to onMapStatusChangeStart
    private static final int REASON_GESTURE = 1;
    private static final int REASON_API_ANIMATION = 2;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    MapStatus status = new MapStatus(new LatLng(LocationSetting.CENTRE_LATITUDE, LocationSetting.CENTRE_LONGITUDE), 12);
    final List<Overlay> overlays = new ArrayList<Overlay>();
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    private OnMapStatusChangeListener listener;
    private boolean changePending;
    boolean destroyed;

    /** Reports the settled status once for all the changes made since it was posted. */
    private final Runnable reportChange = new Runnable() {
        @Override
        public void run() {
            changePending = false;
            if (listener == null || destroyed) {
                return;
            }
            listener.onMapStatusChangeStart(status, REASON_API_ANIMATION);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    };

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    /** Applies the change at once; the listener hears of it on the main looper afterwards. */
    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status, view.getWidth(), view.getHeight());
        view.invalidate();
        if (!changePending) {
            changePending = true;
            handler.post(reportChange);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlay.map = null;
        overlays.remove(overlay);
        view.invalidate();
    }

    // A drag on the view pans the map: start, a change per move, finish on release.
    void gestureStart() {
        if (listener != null) {
            listener.onMapStatusChangeStart(status, REASON_GESTURE);
        }
    }

    void gesturePan(double dLatitude, double dLongitude) {
        status = new MapStatus(new LatLng(status.target.latitude + dLatitude,
                status.target.longitude + dLongitude), status.zoom);
        view.invalidate();
        if (listener != null) {
            listener.onMapStatusChange(status);
        }
    }

    void gestureFinish() {
        if (listener != null) {
            listener.onMapStatusChangeFinish(status);
        }
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
