/*
 * Grid view that lays out at the full height of all its items instead of scrolling inside a
 * limited height.
 */
package com.evrarel.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CursorGridView extends GridView {
    public CursorGridView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CursorGridView(final Context context) {
        super(context);
    }

    public CursorGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Measure with the largest possible height so every item is shown
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Shifting right by two keeps the size within the 30 bits that MeasureSpec leaves after
        // its two mode bits. AT_MOST lets the grid report just the height its rows need.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
