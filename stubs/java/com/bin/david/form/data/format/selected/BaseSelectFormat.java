// Stand-in for SmartTable (com.bin.david.form.data.format.selected.BaseSelectFormat): marks the tapped cell with a translucent fill.
package com.bin.david.form.data.format.selected;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BaseSelectFormat {

    public void draw(Canvas canvas, Rect rect, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x3300A0E9);
        canvas.drawRect(rect, paint);
    }
}
