/*
 * Butter Knife binding for ItemTraceSourceMenuAct. It assigns the title, warehouse-name and list
 * views found under the root to the activity, and wires one debounced back-click listener. unbind
 * clears those fields and the listener, and may only run once.
 */
package com.evrarel.ui.itemtracesource.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;
import com.evrarel.ui.view.MaxRecyclerView;

public class ItemTraceSourceMenuAct_ViewBinding implements Unbinder {
  private ItemTraceSourceMenuAct target;

  private View titleBackView;

  @UiThread
  public ItemTraceSourceMenuAct_ViewBinding(ItemTraceSourceMenuAct target) {
    // The decor view is the root, so all three ids must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemTraceSourceMenuAct_ViewBinding(final ItemTraceSourceMenuAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or is not of the given class, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelectWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_select_warehouse_name, "field 'tvSelectWarehouseName'", TextView.class);
    target.mrvList = Utils.findRequiredViewAsType(source, R.id.mrv_list, "field 'mrvList'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, since the target method takes no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTraceSourceMenuAct target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSelectWarehouseName = null;
    target.mrvList = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
