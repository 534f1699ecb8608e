/*
 * Wires HiddenDangerInfoAct's annotated fields and its back-button handler to real views. The
 * constructor finds each view by id under the given root and assigns it to the activity's fields.
 * It also forwards title_back clicks to onViewClicked. unbind clears the fields and the listener,
 * and may succeed only once.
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

public class HiddenDangerInfoAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeated unbind call can be detected.
   */
  private HiddenDangerInfoAct target;

  private View titleBackView;

  @UiThread
  public HiddenDangerInfoAct_ViewBinding(HiddenDangerInfoAct target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiddenDangerInfoAct_ViewBinding(final HiddenDangerInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.hidden_danger_info_problem, "field 'tvProblem'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.hidden_danger_info_time, "field 'tvTime'", TextView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.hidden_danger_info_require, "field 'tvRequire'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.hidden_danger_info_content, "field 'tvContent'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.hidden_danger_info_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener filters out rapid repeated taps on the back button.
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
    HiddenDangerInfoAct target = this.target;
    // A second unbind fails fast here instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProblem = null;
    target.tvTime = null;
    target.tvRequire = null;
    target.tvContent = null;
    target.tvDepartment = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
