/*
 * List view that measures itself at the full height of all its rows instead of scrolling inside a
 * limited height.
 */
package com.evrarel.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class CursorListView extends ListView {
    public CursorListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorListView(final Context context) {
        super(context);

    }

    public CursorListView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Measure with the largest possible height so every item is shown
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Shifting right by two keeps the size within the 30 bits that MeasureSpec leaves after
        // its two mode bits. AT_MOST lets the list report only the height its rows need.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
