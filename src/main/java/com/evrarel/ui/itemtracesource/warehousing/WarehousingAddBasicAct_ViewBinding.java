/*
 * Connects WarehousingAddBasicAct to its layout. It finds the title, type, date and operator views
 * by id and stores them in the activity's fields. It gives the type, date, back and next-step
 * views click listeners that all call the activity's onViewClicked. unbind, allowed once, nulls
 * those fields, removes the four listeners and drops the activity reference.
 */
package com.evrarel.ui.itemtracesource.warehousing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class WarehousingAddBasicAct_ViewBinding implements Unbinder {
  private WarehousingAddBasicAct target;

  /**
   * Kept only so unbind can detach each listener from the exact view it was set on.
   */
  private View whTypeClickView;
  private View dateClickView;
  private View titleBackClickView;
  private View nextStepClickView;

  @UiThread
  public WarehousingAddBasicAct_ViewBinding(WarehousingAddBasicAct target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehousingAddBasicAct_ViewBinding(final WarehousingAddBasicAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A failed lookup throws with this description, which names the field and method that needed
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_wh_type, "field 'tvWhType' and method 'onViewClicked'");
    target.tvWhType = Utils.castView(view, R.id.tv_wh_type, "field 'tvWhType'", TextView.class);
    whTypeClickView = view;
    // Every listener passes the clicked view to onViewClicked, which picks the action by id.
    // Debouncing ignores a repeated click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOperator = Utils.findRequiredViewAsType(source, R.id.et_operator, "field 'etOperator'", EditText.class);
    // No activity field takes the back or next-step view; they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    nextStepClickView = view;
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
    WarehousingAddBasicAct target = this.target;
    // this.target is nulled right after this check, so a second unbind reaches the check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWhType = null;
    target.tvDate = null;
    target.etOperator = null;

    // Listeners come off through these saved views because the activity's fields are already null.
    whTypeClickView.setOnClickListener(null);
    whTypeClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
  }
}
