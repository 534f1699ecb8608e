/*
 * Binds the title text, back icon and form table from the layout into the activity's fields by
 * view id, and routes clicks on the back icon to the activity's onClick through a debouncing
 * listener. unbind clears those fields and the listener, and may only be called once per binding.
 */
package com.evrarel.ui.transport.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.ruili.integration.R;

public class ElectronicWayDetailsAct_ViewBinding implements Unbinder {
  private ElectronicWayDetailsAct target;

  private View titleBackView;

  @UiThread
  public ElectronicWayDetailsAct_ViewBinding(ElectronicWayDetailsAct target) {
    // Uses the activity window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicWayDetailsAct_ViewBinding(final ElectronicWayDetailsAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicWayDetailsAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.table = null;

    // Removes the listener so the view no longer calls into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
