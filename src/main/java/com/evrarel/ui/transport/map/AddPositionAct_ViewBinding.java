/*
 * Connects AddPositionAct's annotated fields to views in its window and sends clicks on four views
 * to its onClick through debouncing listeners. The constructor looks up each view by id and fails
 * if one is missing. It also keeps the clickable views so unbind can detach their listeners and
 * clear the fields. unbind works once; a second call throws.
 */
package com.evrarel.ui.transport.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ruili.integration.R;

public class AddPositionAct_ViewBinding implements Unbinder {
  private AddPositionAct target;

  private View tvTitlebarSummitView;
  private View titleBackView;
  private View dwBtView;
  private View tvSearchView;

  @UiThread
  public AddPositionAct_ViewBinding(AddPositionAct target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPositionAct_ViewBinding(final AddPositionAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_titlebar_summit is both a bound field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_summit, "field 'tvTitlebarSummit' and method 'onClick'");
    target.tvTitlebarSummit = Utils.castView(view, R.id.tv_titlebar_summit, "field 'tvTitlebarSummit'", TextView.class);
    tvTitlebarSummitView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's single
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mTexturemap, "field 'mMapView'", MapView.class);
    // title_back, dw_bt and tv_search have no fields in the activity; they are kept here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dw_bt, "method 'onClick'");
    dwBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    AddPositionAct target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitlebarSummit = null;
    target.edt_address = null;
    target.mMapView = null;

    // Removing the listeners stops clicks from reaching the released activity.
    tvTitlebarSummitView.setOnClickListener(null);
    tvTitlebarSummitView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    dwBtView.setOnClickListener(null);
    dwBtView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
