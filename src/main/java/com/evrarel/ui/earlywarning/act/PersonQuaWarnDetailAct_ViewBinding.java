/*
 * Binds a PersonQuaWarnDetailAct to its layout. The constructor resolves six text views by id into
 * the activity's fields and sends debounced back-button clicks to onViewClicked. unbind clears the
 * fields and the listener, and a second call on the same binding throws.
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

public class PersonQuaWarnDetailAct_ViewBinding implements Unbinder {
  private PersonQuaWarnDetailAct target;

  private View titleBackView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run on the
   * activity.
   */
  @UiThread
  public PersonQuaWarnDetailAct_ViewBinding(PersonQuaWarnDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonQuaWarnDetailAct_ViewBinding(final PersonQuaWarnDetailAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes this lookup throw, so bind time exposes
    // any layout mismatch.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvImgType = Utils.findRequiredViewAsType(source, R.id.renyuanzizhi_warn_detail_imgtype, "field 'tvImgType'", TextView.class);
    target.tvImgCode = Utils.findRequiredViewAsType(source, R.id.renyuanzizhi_warn_detail_imgcode, "field 'tvImgCode'", TextView.class);
    target.tvSendUnit = Utils.findRequiredViewAsType(source, R.id.renyuanzizhi_warn_detail_sendunit, "field 'tvSendUnit'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.renyuanzizhi_warn_detail_starttime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.renyuanzizhi_warn_detail_endtime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Quick repeat taps are ignored, so back triggers finish once per burst of clicks.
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
    PersonQuaWarnDetailAct target = this.target;
    // target is cleared before the fields, so a second call fails loudly instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvImgType = null;
    target.tvImgCode = null;
    target.tvSendUnit = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Detaching the listener frees the activity it captured.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
