/*
 * Connects TaskManagerAct's view fields and clicks to its layout. The constructor looks up each
 * required view by id, casts it into the matching field, and gives six clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. The click-only views are kept in
 * private fields so unbind can detach them. unbind clears the activity's fields and these
 * listeners; a second call throws IllegalStateException.
 */
package com.evrarel.ui.hdmanager.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

import yuan.kuo.yu.view.YRecyclerView;

public class TaskManagerAct_ViewBinding implements Unbinder {
  private TaskManagerAct target;

  /**
   * Clickable views held only so unbind can remove their listeners.
   */
  private View titleBackView;

  private View tvTitlebarSummitView;

  private View tvSearchView;

  private View tvSelectorTaskStartTimeView;

  private View tvSelectorTaskEndTimeView;

  private View tvSelectorTaskTypeView;

  @UiThread
  public TaskManagerAct_ViewBinding(TaskManagerAct target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskManagerAct_ViewBinding(final TaskManagerAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click binding; the message names both so a failure
    // shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_summit, "field 'tvAddTask' and method 'onViewClicked'");
    target.tvAddTask = Utils.castView(view, R.id.tv_titlebar_summit, "field 'tvAddTask'", TextView.class);
    tvTitlebarSummitView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_selector_task_start_time, "field 'tvSelectorTaskStartTime' and method 'onViewClicked'");
    target.tvSelectorTaskStartTime = Utils.castView(view, R.id.tv_selector_task_start_time, "field 'tvSelectorTaskStartTime'", TextView.class);
    tvSelectorTaskStartTimeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_selector_task_type, "field 'tvSelectorTaskType' and method 'onViewClicked'");
    target.tvSelectorTaskType = Utils.castView(view, R.id.tv_selector_task_type, "field 'tvSelectorTaskType'", TextView.class);
    tvSelectorTaskTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yrlvList = Utils.findRequiredViewAsType(source, R.id.yrv_list, "field 'yrlvList'", YRecyclerView.class);
    target.tvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNoDataHint'", TextView.class);
    target.layoutSelectorbar = Utils.findRequiredViewAsType(source, R.id.layout_selectorbar, "field 'layoutSelectorbar'", LinearLayout.class);
    target.layoutSelectorTypeBar = Utils.findRequiredViewAsType(source, R.id.ll_selector_task_type, "field 'layoutSelectorTypeBar'", RelativeLayout.class);
    // Back and search are bound only for clicks and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    TaskManagerAct target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails at the guard above.
    this.target = null;

    target.tvTitle = null;
    target.tvAddTask = null;
    target.etSearchText = null;
    target.tvSelectorTaskStartTime = null;
    target.tvSelectorTaskEndTime = null;
    target.tvSelectorTaskType = null;
    target.yrlvList = null;
    target.tvNoDataHint = null;
    target.layoutSelectorbar = null;
    target.layoutSelectorTypeBar = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    tvTitlebarSummitView.setOnClickListener(null);
    tvTitlebarSummitView = null;
    tvSelectorTaskStartTimeView.setOnClickListener(null);
    tvSelectorTaskStartTimeView = null;
    tvSelectorTaskEndTimeView.setOnClickListener(null);
    tvSelectorTaskEndTimeView = null;
    tvSelectorTaskTypeView.setOnClickListener(null);
    tvSelectorTaskTypeView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
