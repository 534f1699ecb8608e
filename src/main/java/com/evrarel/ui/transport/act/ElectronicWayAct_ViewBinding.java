/*
 * Connects ElectronicWayAct to its layout. The constructors look up each view by id and store it
 * in the activity's field. For the five clickable views they also attach a debouncing listener
 * that forwards to the activity's onClick. Those views are kept here so unbind can detach their
 * listeners; unbind then nulls the activity's fields and its own references, and a second unbind
 * throws IllegalStateException.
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

public class ElectronicWayAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ElectronicWayAct target;

  private View titleBackView;

  private View tvEndView;

  private View tvStartView;

  private View tvTypeView;

  private View btnNextView;

  @UiThread
  public ElectronicWayAct_ViewBinding(ElectronicWayAct target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicWayAct_ViewBinding(final ElectronicWayAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_titlebar_summit = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_summit, "field 'tv_titlebar_summit'", TextView.class);
    // findRequiredView fails at bind time if the id is missing from the layout; the description
    // string names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.realView = Utils.findRequiredViewAsType(source, R.id.real_view, "field 'realView'", LRecyclerView.class);
    target.layout_none = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layout_none'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onClick'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_next has no field on the activity; it is bound only for its click listener and kept in
    // btnNextView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicWayAct target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so the next call sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_titlebar_summit = null;
    target.titleBack = null;
    target.realView = null;
    target.layout_none = null;
    target.tv_end = null;
    target.tv_start = null;
    target.tv_type = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
