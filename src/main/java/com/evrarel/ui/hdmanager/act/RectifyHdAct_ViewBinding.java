/*
 * Wires the activity's annotated view fields and its click handler to views found under a root
 * view, and undoes that wiring. Each click target gets a debouncing listener that forwards the
 * view to onViewClicked, where the view id selects the action. The constructor must run after the
 * layout is set, since each lookup is required and throws when the view is missing. unbind may be
 * called once; a second call throws.
 */
package com.evrarel.ui.hdmanager.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class RectifyHdAct_ViewBinding implements Unbinder {
  private RectifyHdAct target;

  /**
   * References kept only so unbind can remove the listeners set on these views.
   */
  private View viewDepartment1;
  private View viewDepartment2;
  private View viewDepartment3;
  private View viewBack;
  private View viewDepartmentRelative;
  private View viewBtn;

  @UiThread
  public RectifyHdAct_ViewBinding(RectifyHdAct target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectifyHdAct_ViewBinding(final RectifyHdAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.rectify_hidden_danger_problem, "field 'tvProblem'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.rectify_hidden_danger_time, "field 'tvTime'", TextView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.rectify_hidden_danger_require, "field 'tvRequire'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.rectify_hidden_danger_department, "field 'tvDepartment'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.rectify_hidden_danger_content, "field 'etContent'", EditText.class);
    // Department fields need both a field and a listener, so the view is looked up once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.rectify_hidden_danger_department1, "field 'tvDepartment1' and method 'onViewClicked'");
    target.tvDepartment1 = Utils.castView(view, R.id.rectify_hidden_danger_department1, "field 'tvDepartment1'", TextView.class);
    viewDepartment1 = view;
    // The debouncing listener ignores a click arriving while an earlier one is still being
    // handled, so a double tap does not start two requests or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rectify_hidden_danger_department2, "field 'tvDepartment2' and method 'onViewClicked'");
    target.tvDepartment2 = Utils.castView(view, R.id.rectify_hidden_danger_department2, "field 'tvDepartment2'", TextView.class);
    viewDepartment2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rectify_hidden_danger_department3, "field 'tvDepartment3' and method 'onViewClicked'");
    target.tvDepartment3 = Utils.castView(view, R.id.rectify_hidden_danger_department3, "field 'tvDepartment3'", TextView.class);
    viewDepartment3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining three ids are bound only to the click method, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rectify_hidden_danger_department_relative, "method 'onViewClicked'");
    viewDepartmentRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rectify_hidden_danger_btn, "method 'onViewClicked'");
    viewBtn = view;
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
    RectifyHdAct target = this.target;
    // Clearing target first makes a repeated unbind fail fast with this exception instead of
    // touching nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProblem = null;
    target.tvTime = null;
    target.tvRequire = null;
    target.tvDepartment = null;
    target.etContent = null;
    target.tvDepartment1 = null;
    target.tvDepartment2 = null;
    target.tvDepartment3 = null;

    // Removing the listeners drops their hold on the activity, so these views stop routing clicks
    // to it after unbinding.
    viewDepartment1.setOnClickListener(null);
    viewDepartment1 = null;
    viewDepartment2.setOnClickListener(null);
    viewDepartment2 = null;
    viewDepartment3.setOnClickListener(null);
    viewDepartment3 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDepartmentRelative.setOnClickListener(null);
    viewDepartmentRelative = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
