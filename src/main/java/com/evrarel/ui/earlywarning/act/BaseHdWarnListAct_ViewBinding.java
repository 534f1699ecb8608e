/*
 * Binds BaseHdWarnListAct's views by id and wires its click handling. The constructor looks up
 * each required view in the source view and stores it in the matching activity field. It also
 * attaches debouncing click listeners that forward the two tab buttons and the back button to
 * onViewClicked; the one-argument form uses the activity's window decor view as the source. unbind
 * reverses this once: it clears the activity fields, detaches the listeners and drops its own
 * references.
 */
package com.evrarel.ui.earlywarning.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

import yuan.kuo.yu.view.YRecyclerView;

public class BaseHdWarnListAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BaseHdWarnListAct target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View btnYinhuanJgView;
  private View btnYinhuanQyView;
  private View titleBackView;

  @UiThread
  public BaseHdWarnListAct_ViewBinding(BaseHdWarnListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHdWarnListAct_ViewBinding(final BaseHdWarnListAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiyeyinhuan_warn_list_jg_btn, "field 'btnYinhuanJg' and method 'onViewClicked'");
    target.btnYinhuanJg = Utils.castView(view, R.id.qiyeyinhuan_warn_list_jg_btn, "field 'btnYinhuanJg'", Button.class);
    btnYinhuanJgView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap on a tab starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiyeyinhuan_warn_list_qy_btn, "field 'btnYinhuanQy' and method 'onViewClicked'");
    target.btnYinhuanQy = Utils.castView(view, R.id.qiyeyinhuan_warn_list_qy_btn, "field 'btnYinhuanQy'", Button.class);
    btnYinhuanQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dataListview = Utils.findRequiredViewAsType(source, R.id.rv_datalist, "field 'dataListview'", YRecyclerView.class);
    target.tvNomoredataHint = Utils.findRequiredViewAsType(source, R.id.tv_nomoredata_hint, "field 'tvNomoredataHint'", TextView.class);
    target.layoutSelectorbar = Utils.findRequiredViewAsType(source, R.id.layout_selectorbar, "field 'layoutSelectorbar'", LinearLayout.class);
    // The back button is only wired to a click handler and not stored in a field, so it is kept
    // only in titleBackView for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHdWarnListAct target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnYinhuanJg = null;
    target.btnYinhuanQy = null;
    target.dataListview = null;
    target.tvNomoredataHint = null;
    target.layoutSelectorbar = null;

    // Listeners are removed so the views no longer reference the activity through them.
    btnYinhuanJgView.setOnClickListener(null);
    btnYinhuanJgView = null;
    btnYinhuanQyView.setOnClickListener(null);
    btnYinhuanQyView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
