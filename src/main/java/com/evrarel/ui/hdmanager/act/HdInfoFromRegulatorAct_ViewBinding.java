/*
 * Wires HdInfoFromRegulatorAct's annotated fields and its back-button handler to real views. The
 * constructor looks up each view by id under a root view, by default the window's decor view, and
 * stores it in the activity's fields. It also routes title_back clicks to onViewClicked. unbind
 * reverses this: it clears every field and the listener, and may succeed only once per binding.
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
import com.evrarel.ui.dialog.CursorGridView;

public class HdInfoFromRegulatorAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HdInfoFromRegulatorAct target;

  /**
   * Kept so that unbind can detach the click listener set in the constructor.
   */
  private View titleBackView;

  @UiThread
  public HdInfoFromRegulatorAct_ViewBinding(HdInfoFromRegulatorAct target) {
    // The decor view is the root of the whole window, so the activity's content layout must
    // already be in place for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HdInfoFromRegulatorAct_ViewBinding(final HdInfoFromRegulatorAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view has the wrong
    // type. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.hd_info_from_regulator_name, "field 'tvName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.hd_info_from_regulator_unit, "field 'tvUnit'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.hd_info_from_regulator_time, "field 'tvTime'", TextView.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.hd_info_from_regulator_problem, "field 'tvProblem'", TextView.class);
    target.tvSupervisor = Utils.findRequiredViewAsType(source, R.id.hd_info_from_regulator_supervisor, "field 'tvSupervisor'", TextView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.hd_info_from_regulator_require, "field 'tvRequire'", TextView.class);
    target.gvAttachment = Utils.findRequiredViewAsType(source, R.id.hd_info_from_regulator_attachment, "field 'gvAttachment'", CursorGridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.hd_info_from_regulator_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener filters out rapid repeated taps, so one quick double tap does not
    // call onViewClicked twice.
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
    HdInfoFromRegulatorAct target = this.target;
    // A second unbind fails here instead of silently working on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvUnit = null;
    target.tvTime = null;
    target.tvProblem = null;
    target.tvSupervisor = null;
    target.tvRequire = null;
    target.gvAttachment = null;
    target.tvContent = null;

    // Clearing the listener drops the anonymous class, which holds a reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
