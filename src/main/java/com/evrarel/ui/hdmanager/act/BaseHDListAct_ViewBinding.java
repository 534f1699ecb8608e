/*
 * Connects the base list activity to its layout: the constructor fills its view fields by resource
 * id and routes four clicks, on the three filter labels and the title back button, to its single
 * onViewClicked through debouncing listeners. The three filter labels are both fields and click
 * targets, so each is looked up once and then cast. unbind clears the fields, detaches each
 * listener and throws if called again.
 */
package com.evrarel.ui.hdmanager.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

import yuan.kuo.yu.view.YRecyclerView;

public class BaseHDListAct_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind checks it to refuse a second call.
     */
    private BaseHDListAct target;

    /**
     * Kept so unbind can remove their listeners; the title back view is held only here, not in any
     * activity field.
     */
    private View tvSelectorTaskStartTimeView;
    private View tvSelectorTaskEndTimeView;
    private View tvSelectorTaskTypeView;
    private View titleBackView;

    @UiThread
    public BaseHDListAct_ViewBinding(BaseHDListAct target) {
        // Searches the whole window from its decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseHDListAct_ViewBinding(final BaseHDListAct target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click, and castView then checks the type; a
        // missing id or a view that is not a TextView throws an IllegalStateException naming the
        // field.
        view = Utils.findRequiredView(source, R.id.tv_selector_task_start_time, "field 'tvSelectorTaskStartTime' and method 'onViewClicked'");
        target.tvSelectorTaskStartTime = Utils.castView(view, R.id.tv_selector_task_start_time, "field 'tvSelectorTaskStartTime'", TextView.class);
        tvSelectorTaskStartTimeView = view;
        // All four listeners call the same onViewClicked, which tells them apart by view id; a
        // repeat tap on any debounced view before the posted re-enable runs on the main thread is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selector_task_end_time, "field 'tvSelectorTaskEndTime' and method 'onViewClicked'");
        target.tvSelectorTaskEndTime = Utils.castView(view, R.id.tv_selector_task_end_time, "field 'tvSelectorTaskEndTime'", TextView.class);
        tvSelectorTaskEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSelectorbar = Utils.findRequiredViewAsType(source, R.id.layout_selectorbar, "field 'layoutSelectorbar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_selector_task_type, "field 'tvSelectorTaskType' and method 'onViewClicked'");
        target.tvSelectorTaskType = Utils.castView(view, R.id.tv_selector_task_type, "field 'tvSelectorTaskType'", TextView.class);
        tvSelectorTaskTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yrvDatalist = Utils.findRequiredViewAsType(source, R.id.yrv_datalist, "field 'yrvDatalist'", YRecyclerView.class);
        target.layout_rootSelectBar = Utils.findRequiredViewAsType(source, R.id.layout_rootSelectBar, "field 'layout_rootSelectBar'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseHDListAct target = this.target;
        // Clearing the target first means that a second unbind always fails here instead of on the
        // view fields below, which are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSelectorTaskStartTime = null;
        target.tvSelectorTaskEndTime = null;
        target.layoutSelectorbar = null;
        target.tvSelectorTaskType = null;
        target.yrvDatalist = null;
        target.layout_rootSelectBar = null;
        target.tvNoData = null;

        // Each listener is removed before its view reference is dropped, since that reference is
        // the only way to reach the view here; the removed listener held the target.
        tvSelectorTaskStartTimeView.setOnClickListener(null);
        tvSelectorTaskStartTimeView = null;
        tvSelectorTaskEndTimeView.setOnClickListener(null);
        tvSelectorTaskEndTimeView = null;
        tvSelectorTaskTypeView.setOnClickListener(null);
        tvSelectorTaskTypeView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
