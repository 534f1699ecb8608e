// Stand-in for SmartTable (com.bin.david.form.data.format.grid.BaseGridFormat): decides and draws each cell's bottom and right grid lines.
package com.bin.david.form.data.format.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.data.CellInfo;

public class BaseGridFormat {

    protected boolean isShowHorizontalLine(int row, int col, CellInfo cellInfo) {
        return true;
    }

    protected boolean isShowVerticalLine(int row, int col, CellInfo cellInfo) {
        return true;
    }

    public void drawCellGrid(Canvas canvas, Rect rect, CellInfo cellInfo, Paint paint) {
        if (isShowHorizontalLine(cellInfo.row, cellInfo.col, cellInfo)) {
            canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
        }
        if (isShowVerticalLine(cellInfo.row, cellInfo.col, cellInfo)) {
            canvas.drawLine(rect.right, rect.top, rect.right, rect.bottom, paint);
        }
    }
}
