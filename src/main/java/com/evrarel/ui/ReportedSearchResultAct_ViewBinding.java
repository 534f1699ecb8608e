/*
 * Butter Knife binder that looks up the activity's four views, assigns them to its fields and
 * routes clicks on title_back to the activity's onClick. The constructor does all the binding at
 * once; unbind clears the same fields and the listener, and it may run only once.
 */
package com.evrarel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ruili.integration.R;

public class ReportedSearchResultAct_ViewBinding implements Unbinder {
  private ReportedSearchResultAct target;

  private View titleBackView;

  @UiThread
  public ReportedSearchResultAct_ViewBinding(ReportedSearchResultAct target) {
    // Without an explicit source view, the views are searched for in the window's whole decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportedSearchResultAct_ViewBinding(final ReportedSearchResultAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Required lookups throw if the id is missing from the layout, and the message names the
    // field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    // Kept so that unbind can detach the click listener later.
    titleBackView = view;
    // The debouncing listener drops a click that follows too closely on another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.realView = Utils.findRequiredViewAsType(source, R.id.real_view, "field 'realView'", LRecyclerView.class);
    target.layout_none = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layout_none'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportedSearchResultAct target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.realView = null;
    target.layout_none = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
