/*
 * Wires CheckResultAct's annotated fields and click handler to the views of its layout, and undoes
 * that wiring. The constructor looks up every required view under a root view, which is the
 * window's decor view by default, and stores each one in the activity's fields. It also installs
 * debouncing listeners on the two rings, the back button and the ring layout, and all four forward
 * to onViewClicked. unbind clears those fields and listeners once; a second call throws.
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
import com.evrarel.ui.view.PercentageRing;

public class CheckResultAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private CheckResultAct target;

  /**
   * These four views are kept so that unbind can remove the click listeners set on them.
   */
  private View satisfyRingView;

  private View unSatisfyRingView;

  private View titleBackView;

  private View llCicyleLayoutView;

  @UiThread
  public CheckResultAct_ViewBinding(CheckResultAct target) {
    // Without an explicit root, lookups search the whole window, so this must run after the layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckResultAct_ViewBinding(final CheckResultAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHdResultTaskName = Utils.findRequiredViewAsType(source, R.id.tv_hd_result_taskName, "field 'tvHdResultTaskName'", TextView.class);
    target.tvHdResultHdtype = Utils.findRequiredViewAsType(source, R.id.tv_hd_result_hdtype, "field 'tvHdResultHdtype'", TextView.class);
    target.tvHdCheckObjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_hd_check_object_title, "field 'tvHdCheckObjectTitle'", TextView.class);
    target.tvHdCheckOjectName = Utils.findRequiredViewAsType(source, R.id.tv_hd_check_oject_name, "field 'tvHdCheckOjectName'", TextView.class);
    target.tvHdCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_hd_check_date, "field 'tvHdCheckDate'", TextView.class);
    target.tvHdPerson = Utils.findRequiredViewAsType(source, R.id.tv_hd_person, "field 'tvHdPerson'", TextView.class);
    // Each ring is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.satisfyRing, "field 'satisfyRing' and method 'onViewClicked'");
    target.satisfyRing = Utils.castView(view, R.id.satisfyRing, "field 'satisfyRing'", PercentageRing.class);
    satisfyRingView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post runs, so a
    // quick double tap starts TaskListDetailAct once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.satisfyRingPercent = Utils.findRequiredViewAsType(source, R.id.satisfyRing_percent, "field 'satisfyRingPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unSatisfyRing, "field 'unSatisfyRing' and method 'onViewClicked'");
    target.unSatisfyRing = Utils.castView(view, R.id.unSatisfyRing, "field 'unSatisfyRing'", PercentageRing.class);
    unSatisfyRingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unSatisfyRingPercent = Utils.findRequiredViewAsType(source, R.id.unSatisfyRing_percent, "field 'unSatisfyRingPercent'", TextView.class);
    target.tvHdCheckSummary = Utils.findRequiredViewAsType(source, R.id.tv_hd_check_summary, "field 'tvHdCheckSummary'", TextView.class);
    target.layoutHdCheckObject = Utils.findRequiredViewAsType(source, R.id.layout_hd_check_object, "field 'layoutHdCheckObject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cicyleLayout, "method 'onViewClicked'");
    llCicyleLayoutView = view;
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
    CheckResultAct target = this.target;
    // A second call to unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.tvHdResultTaskName = null;
    target.tvHdResultHdtype = null;
    target.tvHdCheckObjectTitle = null;
    target.tvHdCheckOjectName = null;
    target.tvHdCheckDate = null;
    target.tvHdPerson = null;
    target.satisfyRing = null;
    target.satisfyRingPercent = null;
    target.unSatisfyRing = null;
    target.unSatisfyRingPercent = null;
    target.tvHdCheckSummary = null;
    target.layoutHdCheckObject = null;

    // Removing the listeners drops the anonymous classes that capture target.
    satisfyRingView.setOnClickListener(null);
    satisfyRingView = null;
    unSatisfyRingView.setOnClickListener(null);
    unSatisfyRingView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llCicyleLayoutView.setOnClickListener(null);
    llCicyleLayoutView = null;
  }
}
