package com.evrarel.ui.transport.baiduroute;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.ruili.integration.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving route on a BaiduMap: the line through all step points, with a marker at the
 * start and at the end.
 */
public class DrivingRouteOverlay {
    private final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;
    private boolean focus;
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        this.mRouteLine = line;
    }

    /**
     * A focused route is drawn wider and in a stronger colour; takes effect on the next addToMap.
     */
    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    /**
     * Replaces what this overlay drew before with the current route.
     */
    public void addToMap() {
        removeFromMap();
        List<LatLng> points = getPoints();
        if (points.isEmpty()) {
            return;
        }
        if (points.size() > 1) {
            mOverlayList.add(mBaiduMap.addOverlay(new PolylineOptions().points(points)
                    .width(focus ? 14 : 8).color(focus ? 0xff2b7cf6 : 0xaa6fa8f8)));
        }
        mOverlayList.add(mBaiduMap.addOverlay(new MarkerOptions().position(points.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.localicon))));
        mOverlayList.add(mBaiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.localicon))));
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /**
     * Moves and zooms the map so the whole route is in view.
     */
    public void zoomToSpan() {
        List<LatLng> points = getPoints();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * The step points in driving order; a point shared by two steps is kept once.
     */
    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine == null || mRouteLine.getAllStep() == null) {
            return points;
        }
        for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
            for (LatLng point : step.getWayPoints()) {
                if (points.isEmpty() || points.get(points.size() - 1) != point) {
                    points.add(point);
                }
            }
        }
        return points;
    }
}
