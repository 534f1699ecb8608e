/*
 * Sorts clicks by the time since the last accepted click: past the interval (1000 ms by default)
 * they go to onIntervalClick, and otherwise to onFastClick.
 */
package com.basic.library.utils;

import android.view.View;

public abstract class ViewClick implements View.OnClickListener {
    private long mLastClick = 0;
    private long interval = 1000;

    public ViewClick() {
    }

    public ViewClick(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClick > interval) {
            // Only accepted clicks move the window, so repeated fast taps can't extend it.
            mLastClick = currentTimeMillis;
            onIntervalClick(v);
        } else {
            onFastClick(v);
        }
    }

    /**
     * 间隔时间内的重复点击
     */
    protected abstract void onFastClick(View v);

    protected abstract void onIntervalClick(View v);


}
