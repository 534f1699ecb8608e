/*
 * Pager adapter over a fixed list of prebuilt views; it adds each view to the container when its
 * page is shown and removes it when the page is dropped.
 */
package com.evrarel.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPageAdapter extends PagerAdapter {
    /**
     * A null list gives zero pages.
     */
    List<View> viewList;

    public ViewPageAdapter(List<View> list) {
        viewList = list;
    }

    @Override
    public int getCount() {
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        container.addView(viewList.get(position));
        // The view itself is the page key, which is why isViewFromObject can compare by identity.
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
