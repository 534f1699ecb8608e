// Stand-in for the Baidu map SDK (MapView): a plain view that draws its BaiduMap's overlays and location around the centre, and pans on drag.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    // Nothing renders in the background, so pausing and resuming change nothing.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroyed = true;
    }

    /** Pixels per degree at the current zoom: 256 px show the whole world at zoom 0. */
    private double scale() {
        return 256 * Math.pow(2, map.status.zoom) / 360;
    }

    PointF toScreen(LatLng p) {
        double s = scale();
        return new PointF((float) (getWidth() / 2 + (p.longitude - map.status.target.longitude) * s),
                (float) (getHeight() / 2 - (p.latitude - map.status.target.latitude) * s));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map.destroyed) {
            return;
        }
        canvas.drawColor(Color.rgb(0xf2, 0xef, 0xe9));
        for (Overlay o : map.overlays) {
            o.draw(canvas, this);
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            PointF p = toScreen(new LatLng(map.myLocationData.latitude, map.myLocationData.longitude));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(0x2b, 0x7c, 0xf6));
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                map.gestureStart();
                break;
            case MotionEvent.ACTION_MOVE:
                double s = scale();
                // dragging right moves the view west, dragging down moves it north
                map.gesturePan((event.getY() - lastY) / s, -(event.getX() - lastX) / s);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.gestureFinish();
                break;
        }
        return true;
    }
}
