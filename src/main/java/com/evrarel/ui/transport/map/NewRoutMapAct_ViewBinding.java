/*
 * Binds NewRoutMapAct's views by id: the constructor finds each required view in the source,
 * stores it in the activity's fields and routes clicks on title_back and btn_route to the
 * activity's onClick. The two clicked views are kept here so that unbind can detach their
 * listeners. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.evrarel.ui.transport.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ruili.integration.R;

public class NewRoutMapAct_ViewBinding implements Unbinder {
  private NewRoutMapAct target;

  private View titleBackView;

  private View btnRouteView;

  @UiThread
  public NewRoutMapAct_ViewBinding(NewRoutMapAct target) {
    // With no explicit source, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRoutMapAct_ViewBinding(final NewRoutMapAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.location_position, "field 'mRecyclerView'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mTexturemap, "field 'mMapView'", MapView.class);
    // btn_route has no field on the activity; it is kept only in btnRouteView so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_route, "method 'onClick'");
    btnRouteView = view;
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
    NewRoutMapAct target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.mRecyclerView = null;
    target.mMapView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnRouteView.setOnClickListener(null);
    btnRouteView = null;
  }
}
