/*
 * Draws a full-circle track and, over it, an arc that starts at the top and sweeps clockwise.
 * setTargetPercent resets the drawn value to 0. Each onDraw then adds one percent and schedules
 * another frame until the target is reached, so a target of 75 takes 75 frames.
 */
package com.evrarel.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ruili.integration.R;

/**
 * A ring whose arc grows, one percent per frame, up to the target percent (0-100).
 */
public class PercentageRing extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int targetPercent;
    private int curPercent;

    public PercentageRing(Context context) {
        this(context, null);
    }

    public PercentageRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 8 dp stroke converted to pixels, e.g. 16 px on a density-2 screen.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.gray_bg));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.colorBlue));
    }

    public void setTargetPercent(int targetPercent) {
        this.targetPercent = targetPercent;
        curPercent = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke so the stroke stays inside a centred square: on a
        // 200x100 view with a 16 px stroke, size is 100 and the oval runs from 58,8 to 142,92.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (curPercent > 0) {
            // An angle of -90 starts at the top; each percent sweeps 3.6 degrees clockwise.
            canvas.drawArc(oval, -90, 360f * curPercent / 100, false, arcPaint);
        }
        // Targets of 0 or below never start the animation, so only the track is drawn.
        if (curPercent < targetPercent) {
            curPercent++;
            postInvalidateOnAnimation();
        }
    }
}
