/*
 * Binds TransportRouteAct's views and click handlers. The constructor looks up each required view
 * in the source view, stores it in the activity's fields, and routes clicks on the back icon and
 * on the add-route text to the activity's onClick. unbind reverses this by nulling the fields and
 * removing both listeners, and it can run only once.
 */
package com.evrarel.ui.transport.act;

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

public class TransportRouteAct_ViewBinding implements Unbinder {
  private TransportRouteAct target;

  /**
   * Kept so unbind can still remove the click listeners after the activity's fields have been
   * nulled.
   */
  private View titleBackView;
  private View tvTitlebarSummitView;

  @UiThread
  public TransportRouteAct_ViewBinding(TransportRouteAct target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransportRouteAct_ViewBinding(final TransportRouteAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Butterknife's DebouncingOnClickListener drops clicks that arrive too soon after one it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titlebar_summit, "field 'tvTitlebarSummit' and method 'onClick'");
    target.tvTitlebarSummit = Utils.castView(view, R.id.tv_titlebar_summit, "field 'tvTitlebarSummit'", TextView.class);
    tvTitlebarSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.real_view = Utils.findRequiredViewAsType(source, R.id.real_view, "field 'real_view'", LRecyclerView.class);
    target.layout_none = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layout_none'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportRouteAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.tvTitlebarSummit = null;
    target.real_view = null;
    target.layout_none = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvTitlebarSummitView.setOnClickListener(null);
    tvTitlebarSummitView = null;
  }
}
