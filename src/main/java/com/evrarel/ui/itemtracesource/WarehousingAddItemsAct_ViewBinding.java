/*
 * Butter Knife binding for WarehousingAddItemsAct. The constructor finds the title text and item
 * list views under the given root and assigns them to the activity's fields. It then attaches
 * debounced click listeners to back, add-items and next-step, and all three forward the clicked
 * view to onViewClicked. The clicked views are kept so that unbind can detach their listeners;
 * unbind also clears the activity's fields.
 */
package com.evrarel.ui.itemtracesource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;
import com.evrarel.ui.view.MaxRecyclerView;

public class WarehousingAddItemsAct_ViewBinding implements Unbinder {
  private WarehousingAddItemsAct target;

  private View titleBackView;

  private View tvAddItemsView;

  private View btnNextStepView;

  @UiThread
  public WarehousingAddItemsAct_ViewBinding(WarehousingAddItemsAct target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehousingAddItemsAct_ViewBinding(final WarehousingAddItemsAct target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mrvItemList = Utils.findRequiredViewAsType(source, R.id.mrv_item_list, "field 'mrvItemList'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Butter Knife's debouncing listener drops a click that follows too quickly after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_items, "method 'onViewClicked'");
    tvAddItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    btnNextStepView = view;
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
    WarehousingAddItemsAct target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mrvItemList = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvAddItemsView.setOnClickListener(null);
    tvAddItemsView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
