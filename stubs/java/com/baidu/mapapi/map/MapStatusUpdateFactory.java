// Stand-in for the Baidu map SDK (MapStatusUpdateFactory): builds the map status changes the app asks for.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    static final float MIN_ZOOM = 4;
    static final float MAX_ZOOM = 21;

    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int width, int height) {
                return new MapStatus(current.target, clamp(zoom));
            }
        };
    }

    public static MapStatusUpdate newLatLng(final LatLng latLng) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int width, int height) {
                return new MapStatus(latLng, current.zoom);
            }
        };
    }

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int width, int height) {
                return new MapStatus(status.target != null ? status.target : current.target, clamp(status.zoom));
            }
        };
    }

    /** Centres the box and picks the largest zoom at which it fits into the view. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int width, int height) {
                double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
                double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
                double span = Math.max(spanLat, spanLng);
                if (span <= 0) {
                    return new MapStatus(bounds.getCenter(), current.zoom);
                }
                // keep a margin of a fifth of the smaller side
                int side = Math.min(width > 0 ? width : 720, height > 0 ? height : 720) * 4 / 5;
                // This stub scales latitude linearly, like longitude, whereas the SDK's map uses a
                // Mercator projection, which stretches latitude.
                double zoom = Math.log(side * 360 / (256 * span)) / Math.log(2);
                return new MapStatus(bounds.getCenter(), clamp((float) Math.floor(zoom)));
            }
        };
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
