/*
 * Binds a GoodFlowWarnDetailAct to its layout. The constructor looks up six text views by id into
 * the activity's fields and routes back-button clicks, debounced, to onViewClicked. unbind nulls
 * those fields and detaches the click listener, and it may be called only once per binding.
 */
package com.evrarel.ui.earlywarning.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class GoodFlowWarnDetailAct_ViewBinding implements Unbinder {
  private GoodFlowWarnDetailAct target;

  private View titleBackView;

  /**
   * Binds against the window's decor view, which holds the activity's content once it has been
   * set.
   */
  @UiThread
  public GoodFlowWarnDetailAct_ViewBinding(GoodFlowWarnDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodFlowWarnDetailAct_ViewBinding(final GoodFlowWarnDetailAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view is not a TextView, so a mismatch
    // between layout and activity surfaces immediately.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.wupin_warn_detail_warehousename, "field 'tvWarehouseName'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.wupin_warn_detail_goodname, "field 'tvGoodName'", TextView.class);
    target.tvSysCount = Utils.findRequiredViewAsType(source, R.id.wupin_warn_detail_syscount, "field 'tvSysCount'", TextView.class);
    target.tvActualCount = Utils.findRequiredViewAsType(source, R.id.wupin_warn_detail_actualcount, "field 'tvActualCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.wupin_warn_detail_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Repeat clicks arriving in quick succession are dropped, so one tap on back finishes the
    // activity once.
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
    GoodFlowWarnDetailAct target = this.target;
    // Because target is nulled first, a repeated unbind throws instead of touching an
    // already-unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWarehouseName = null;
    target.tvGoodName = null;
    target.tvSysCount = null;
    target.tvActualCount = null;
    target.tvTime = null;

    // Clearing the listener drops its captured reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
