/*
 * Binds HDMangerAct's title field and routes its four clickable views to onViewClicked through
 * debouncing listeners. It keeps those views so that unbind can detach the listeners. The
 * constructor throws on any missing id. unbind clears the title field and the listeners, and
 * throws if called twice.
 */
package com.evrarel.ui.hdmanager.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class HDMangerAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as used up.
   */
  private HDMangerAct target;

  /**
   * Held only for unbind, because none of these four views is a field on the activity.
   */
  private View titleBackView;

  private View tvModuleTaskManagerView;

  private View tvModuleEnterHdManagerView;

  private View tvModuleDeptHdManagerView;

  @UiThread
  public HDMangerAct_ViewBinding(HDMangerAct target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDMangerAct_ViewBinding(final HDMangerAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View because only the click handler uses it. A missing id still throws,
    // with a description naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Debounced, so repeated quick taps start the chosen screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_module_task_manager, "method 'onViewClicked'");
    tvModuleTaskManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_module_enter_hd_manager, "method 'onViewClicked'");
    tvModuleEnterHdManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_module_dept_hd_manager, "method 'onViewClicked'");
    tvModuleDeptHdManagerView = view;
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
    HDMangerAct target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each listener is detached before its view reference is dropped, because every listener
    // captures target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvModuleTaskManagerView.setOnClickListener(null);
    tvModuleTaskManagerView = null;
    tvModuleEnterHdManagerView.setOnClickListener(null);
    tvModuleEnterHdManagerView = null;
    tvModuleDeptHdManagerView.setOnClickListener(null);
    tvModuleDeptHdManagerView = null;
  }
}
