// Stand-in for the Baidu search SDK (OnGetRoutePlanResultListener): receives RoutePlanSearch answers (driving only here).
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetDrivingRouteResult(DrivingRouteResult result);
}
