// Stand-in for the Baidu map SDK (MapStatusUpdate): a change of the map status, applied by BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
    /** The status after this change; width and height are the map view's size in pixels. */
    abstract MapStatus apply(MapStatus current, int width, int height);
}
