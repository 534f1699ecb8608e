/*
 * Binds an EntQuaWarnDetailAct to its layout. The constructor looks up eight text views by id,
 * stores them in the activity's fields, and wires the back button to the activity's onViewClicked
 * through a debouncing listener. unbind undoes both steps and may run once per binding instance.
 * The activity's view fields hold views only between construction and unbind.
 */
package com.evrarel.ui.earlywarning.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class EntQuaWarnDetailAct_ViewBinding implements Unbinder {
  private EntQuaWarnDetailAct target;

  private View titleBackView;

  /**
   * This form binds against the activity window's decor view, so the activity's content view must
   * already be set when it is called.
   */
  @UiThread
  public EntQuaWarnDetailAct_ViewBinding(EntQuaWarnDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntQuaWarnDetailAct_ViewBinding(final EntQuaWarnDetailAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source view or the view is not a TextView. A
    // layout change therefore fails here at bind time rather than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvImgType = Utils.findRequiredViewAsType(source, R.id.qiyezizhi_warn_detail_imgtype, "field 'tvImgType'", TextView.class);
    target.tvImgCode = Utils.findRequiredViewAsType(source, R.id.qiyezizhi_warn_detail_imgcode, "field 'tvImgCode'", TextView.class);
    target.tvImgCodeTitle = Utils.findRequiredViewAsType(source, R.id.qiyezizhi_warn_detail_imgcode_title, "field 'tvImgCodeTitle'", TextView.class);
    target.tvUnitTitle = Utils.findRequiredViewAsType(source, R.id.qiyezizhi_warn_detail_unit_title, "field 'tvUnitTitle'", TextView.class);
    target.tvSendUnit = Utils.findRequiredViewAsType(source, R.id.qiyezizhi_warn_detail_sendunit, "field 'tvSendUnit'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.qiyezizhi_warn_detail_starttime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.qiyezizhi_warn_detail_endtime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back reaches
    // onViewClicked once.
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
    EntQuaWarnDetailAct target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running again
    // on an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvImgType = null;
    target.tvImgCode = null;
    target.tvImgCodeTitle = null;
    target.tvUnitTitle = null;
    target.tvSendUnit = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing the listener releases the anonymous class's reference to the activity, so the back
    // view stops holding it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
