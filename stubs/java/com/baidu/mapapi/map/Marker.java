// Stand-in for the Baidu map SDK (Marker): an icon drawn at a point, its tip on the point.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    @Override
    void draw(Canvas canvas, MapView view) {
        if (position == null || icon == null) {
            return;
        }
        PointF p = view.toScreen(position);
        Drawable d = view.getResources().getDrawable(icon.resourceId);
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        d.setBounds((int) p.x - w / 2, (int) p.y - h, (int) p.x + w / 2, (int) p.y);
        d.draw(canvas);
    }
}
