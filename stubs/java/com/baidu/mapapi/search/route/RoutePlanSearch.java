// Stand-in for the Baidu search SDK (RoutePlanSearch): plans three driving routes through the plan nodes from great-circle legs, without network.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.LocationSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutePlanSearch {
    /** Length of each alternative relative to the straight legs; the detours bend left, then right. */
    private static final double[] FACTORS = {1.0, 1.15, 1.3};
    private static final int[] SIDES = {0, 1, -1};
    /** Assumed driving speed, metres per second (40 km/h). */
    private static final double SPEED = 40000 / 3600.0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Three routes through from, the via points in order, and to. Route i is the sum of the
     * great-circle legs times 1.0, 1.15 or 1.3 metres long, takes that length at 40 km/h, and is
     * drawn through a detour point per leg that makes its drawn length about the same. Without a
     * start or end the answer is RESULT_NOT_FOUND. The answer is posted to the main looper.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result;
        if (option.from == null || option.to == null) {
            result = new DrivingRouteResult(null);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<LatLng> nodes = new ArrayList<LatLng>();
            nodes.add(option.from.getLocation());
            if (option.passBy != null) {
                for (PlanNode n : option.passBy) {
                    nodes.add(n.getLocation());
                }
            }
            nodes.add(option.to.getLocation());
            List<DrivingRouteLine> lines = new ArrayList<DrivingRouteLine>();
            for (int i = 0; i < FACTORS.length; i++) {
                lines.add(plan(nodes, FACTORS[i], SIDES[i]));
            }
            result = new DrivingRouteResult(lines);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    private static DrivingRouteLine plan(List<LatLng> nodes, double factor, int side) {
        double metres = 0;
        List<DrivingRouteLine.DrivingStep> steps = new ArrayList<DrivingRouteLine.DrivingStep>();
        for (int i = 1; i < nodes.size(); i++) {
            LatLng a = nodes.get(i - 1);
            LatLng b = nodes.get(i);
            metres += LocationSetting.metres(a.latitude, a.longitude, b.latitude, b.longitude);
            if (side == 0) {
                steps.add(new DrivingRouteLine.DrivingStep(Arrays.asList(a, b)));
            } else {
                // Midpoint moved sideways by half the leg times sqrt(f^2 - 1), so both halves
                // together are f times the leg (in a local frame where longitude is scaled by cos).
                double cos = Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
                double dy = b.latitude - a.latitude;
                double dx = (b.longitude - a.longitude) * cos;
                double h = side * Math.sqrt(factor * factor - 1) / 2;
                LatLng mid = new LatLng((a.latitude + b.latitude) / 2 + dx * h,
                        (a.longitude + b.longitude) / 2 - dy * h / cos);
                steps.add(new DrivingRouteLine.DrivingStep(Arrays.asList(a, mid, b)));
            }
        }
        int distance = (int) Math.round(metres * factor);
        return new DrivingRouteLine(distance, (int) Math.round(distance / SPEED), steps);
    }

    public void destroy() {
        listener = null;
    }
}
