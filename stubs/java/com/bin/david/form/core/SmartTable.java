// Stand-in for SmartTable (com.bin.david.form.core.SmartTable): a view that keeps its TableData and draws a form table (title, cell texts, grid), with tap, drag and pinch zoom.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.form.IForm;
import com.bin.david.form.data.format.selected.BaseSelectFormat;
import com.bin.david.form.data.table.FormTableData;
import com.bin.david.form.data.table.TableData;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private TableData<T> tableData;
    // tableData when it is a form; only forms are drawn.
    private FormTableData form;
    private BaseSelectFormat selectFormat;
    private CellInfo selectedCell;
    private boolean zoom;
    private float maxZoom = 1f;
    private float minZoom = 1f;
    private float scale = 1f;
    // Layout for the current width: title height and the top of each grid row, plus the bottom.
    private int titleHeight;
    private int[] rowTops = new int[1];

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap((e.getX() + getScrollX()) / scale, (e.getY() + getScrollY()) / scale);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollClamped(getScrollX() + (int) dx, getScrollY() + (int) dy);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(minZoom, Math.min(maxZoom, scale * detector.getScaleFactor()));
                scrollClamped(getScrollX(), getScrollY());
                invalidate();
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        form = tableData instanceof FormTableData ? (FormTableData) tableData : null;
        selectedCell = null;
        requestLayout();
        invalidate();
    }

    public void setSelectFormat(BaseSelectFormat selectFormat) {
        this.selectFormat = selectFormat;
    }

    public void setZoom(boolean zoom, float maxZoom, float minZoom) {
        this.zoom = zoom;
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
    }

    // Row heights follow the tallest text of the one-row cells in each row; a cell spanning rows
    // that needs more adds the rest to its last row.
    private void computeLayout(int width) {
        if (form == null) {
            titleHeight = 0;
            rowTops = new int[1];
            return;
        }
        int padding = config.getVerticalPadding();
        titleHeight = config.isShowTableTitle()
                ? textLayout(form.getTableName(), width, Layout.Alignment.ALIGN_CENTER).getHeight() + 2 * padding : 0;
        int lines = form.getLineSize();
        int[] heights = new int[lines];
        int minHeight = (int) Math.ceil(textPaint.getFontSpacing()) + 2 * padding;
        for (int r = 0; r < lines; r++) {
            heights[r] = minHeight;
        }
        rowTops = new int[lines + 1];
        for (int pass = 1; pass <= 2; pass++) {
            for (CellInfo cell : (Iterable<CellInfo>) form.getCells()) {
                int span = Math.min(((IForm) cell.data).getSpanHeightSize(), lines - cell.row);
                if ((pass == 1) != (span == 1)) {
                    continue;
                }
                int need = cellLayout(cell, width).getHeight() + 2 * padding;
                int have = 0;
                for (int r = cell.row; r < cell.row + span; r++) {
                    have += heights[r];
                }
                if (need > have) {
                    heights[cell.row + span - 1] += need - have;
                }
            }
        }
        rowTops[0] = titleHeight;
        for (int r = 0; r < lines; r++) {
            rowTops[r + 1] = rowTops[r] + heights[r];
        }
    }

    private StaticLayout cellLayout(CellInfo cell, int width) {
        IForm item = (IForm) cell.data;
        Layout.Alignment alignment = item.getAlign() == Paint.Align.CENTER ? Layout.Alignment.ALIGN_CENTER
                : item.getAlign() == Paint.Align.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        int cellWidth = Math.min(item.getSpanWidthSize(), form.getSpanSize() - cell.col) * (width / form.getSpanSize());
        return textLayout(form.format(item), cellWidth, alignment);
    }

    private StaticLayout textLayout(String text, int width, Layout.Alignment alignment) {
        int textWidth = Math.max(1, width - 2 * config.getTextLeftOffset());
        return new StaticLayout(text == null ? "" : text, textPaint, textWidth, alignment, 1f, 0f, false);
    }

    // Needs computeLayout for the same width first.
    private Rect cellRect(CellInfo cell, int width) {
        IForm item = (IForm) cell.data;
        int colWidth = width / form.getSpanSize();
        int right = Math.min(cell.col + item.getSpanWidthSize(), form.getSpanSize()) * colWidth;
        int bottomRow = Math.min(cell.row + item.getSpanHeightSize(), rowTops.length - 1);
        return new Rect(cell.col * colWidth, rowTops[cell.row], right, rowTops[bottomRow]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        computeLayout(width);
        setMeasuredDimension(width, resolveSize(rowTops[rowTops.length - 1], heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only FormTableData is drawn. Any other TableData leaves the view blank and taps on it do
        // nothing, whereas the library's SmartTable also lays out and draws ordinary column tables
        // with their headers.
        if (form == null) {
            return;
        }
        int width = getWidth();
        computeLayout(width);
        int padding = config.getVerticalPadding();
        int offset = config.getTextLeftOffset();
        canvas.save();
        canvas.scale(scale, scale);
        if (titleHeight > 0) {
            canvas.save();
            canvas.translate(offset, padding);
            textLayout(form.getTableName(), width, Layout.Alignment.ALIGN_CENTER).draw(canvas);
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        int tableWidth = width / form.getSpanSize() * form.getSpanSize();
        canvas.drawLine(0, titleHeight, tableWidth, titleHeight, paint);
        canvas.drawLine(0, titleHeight, 0, rowTops[rowTops.length - 1], paint);
        for (CellInfo cell : (Iterable<CellInfo>) form.getCells()) {
            Rect rect = cellRect(cell, width);
            if (cell == selectedCell && selectFormat != null) {
                selectFormat.draw(canvas, rect, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.GRAY);
            }
            config.getTableGridFormat().drawCellGrid(canvas, rect, cell, paint);
            canvas.save();
            canvas.clipRect(rect);
            canvas.translate(rect.left + offset, rect.top + padding);
            cellLayout(cell, width).draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoom) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void scrollClamped(int x, int y) {
        int maxX = Math.max(0, (int) (getWidth() * scale) - getWidth());
        int maxY = Math.max(0, (int) (rowTops[rowTops.length - 1] * scale) - getHeight());
        scrollTo(Math.max(0, Math.min(maxX, x)), Math.max(0, Math.min(maxY, y)));
    }

    // A tap on a cell selects it and reports it to the table data's click listener.
    private void onTap(float x, float y) {
        if (form == null) {
            return;
        }
        for (CellInfo cell : (Iterable<CellInfo>) form.getCells()) {
            if (cell.col < form.getSpanSize() && cellRect(cell, getWidth()).contains((int) x, (int) y)) {
                selectedCell = cell;
                invalidate();
                TableData.OnItemClickListener<T> listener = tableData.getOnItemClickListener();
                if (listener != null) {
                    listener.onClick(tableData.getColumns().get(cell.col), form.format((IForm) cell.data),
                            (T) cell.data, cell.col, cell.row);
                }
                return;
            }
        }
    }
}
