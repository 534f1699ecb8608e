/*
 * Wires HomeAct to its layout. The constructor finds eight views by id and stores them in the
 * activity's fields. It also attaches click listeners to eight views, and each listener forwards
 * the clicked view to target.onViewClicked, so one activity method handles every click. Views that
 * carry a listener are also kept in this object's own fields, because unbind needs them to detach
 * the listeners after the activity's references are cleared. The constructor needs the activity's
 * layout to exist, and unbind works only once: a second call throws.
 */
package com.evrarel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * released.
 */
public class HomeAct_ViewBinding implements Unbinder {
  private HomeAct target;

  /**
   * The eight View fields below keep the click-bound views so unbind can remove their listeners
   * after the activity's own fields are nulled.
   */
  private View layoutWarnView;

  private View titlePersonalView;

  private View llYszsView;

  private View tvTmepXxcxView;

  private View llYszs2View;

  private View tvTmepYhglView;

  private View functionEntInfoView;

  private View functionEntAptitudeView;

  /**
   * Searches from the window's decor view, so setContentView must already have run or every
   * required lookup fails.
   */
  @UiThread
  public HomeAct_ViewBinding(HomeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves ids against source, so a caller can pass any view that contains the layout.
   */
  @UiThread
  public HomeAct_ViewBinding(final HomeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWarnNum = Utils.findRequiredViewAsType(source, R.id.tv_warn_num, "field 'tvWarnNum'", TextView.class);
    // For a view that is both stored and clickable, it is found once as a plain View and then cast
    // for the field, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.layout_warn, "field 'layoutWarn' and method 'onViewClicked'");
    target.layoutWarn = Utils.castView(view, R.id.layout_warn, "field 'layoutWarn'", RelativeLayout.class);
    layoutWarnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which keeps double taps from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_ysview = Utils.findRequiredViewAsType(source, R.id.ll_ysview, "field 'll_ysview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yszs, "field 'll_yszs' and method 'onViewClicked'");
    target.ll_yszs = Utils.castView(view, R.id.ll_yszs, "field 'll_yszs'", LinearLayout.class);
    llYszsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpPic = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'vpPic'", ViewPager.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", RelativeLayout.class);
    // The six views from here on are only clickable and not stored on the activity, so they are
    // looked up without a cast.
    view = Utils.findRequiredView(source, R.id.title_personal, "method 'onViewClicked'");
    titlePersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tmep_xxcx, "method 'onViewClicked'");
    tvTmepXxcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yszs2, "method 'onViewClicked'");
    llYszs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tmep_yhgl, "method 'onViewClicked'");
    tvTmepYhglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function_entInfo, "method 'onViewClicked'");
    functionEntInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.function_entAptitude, "method 'onViewClicked'");
    functionEntAptitudeView = view;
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
    // Nulls the field before clearing anything, so a repeated call hits the null check and throws
    // instead of clearing twice.
    HomeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these activity fields sees null, so code that runs after unbind
    // must not touch them.
    target.tvTitle = null;
    target.tvWarnNum = null;
    target.layoutWarn = null;
    target.ll_ysview = null;
    target.ll_yszs = null;
    target.vpPic = null;
    target.llPoint = null;
    target.llPic = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    layoutWarnView.setOnClickListener(null);
    layoutWarnView = null;
    llYszsView.setOnClickListener(null);
    llYszsView = null;
    titlePersonalView.setOnClickListener(null);
    titlePersonalView = null;
    tvTmepXxcxView.setOnClickListener(null);
    tvTmepXxcxView = null;
    llYszs2View.setOnClickListener(null);
    llYszs2View = null;
    tvTmepYhglView.setOnClickListener(null);
    tvTmepYhglView = null;
    functionEntInfoView.setOnClickListener(null);
    functionEntInfoView = null;
    functionEntAptitudeView.setOnClickListener(null);
    functionEntAptitudeView = null;
  }
}
