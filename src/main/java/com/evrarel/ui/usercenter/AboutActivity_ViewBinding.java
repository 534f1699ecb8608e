/*
 * Connects the about screen's views to AboutActivity. It looks them up in a source view, stores
 * them in the activity's fields, and routes clicks on the version view and the back button to
 * onViewClicked through debouncing listeners. unbind reverses this and may run only once.
 */
package com.evrarel.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View titleBackView;

  private View tvVersionImgView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // For an activity the source is the window's decor view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersonCode = Utils.findRequiredViewAsType(source, R.id.tv_verson_code, "field 'tvVersonCode'", TextView.class);
    // One lookup serves both the tvVersonImg field and the click handler. The view is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_version_img, "field 'tvVersonImg' and method 'onViewClicked'");
    target.tvVersonImg = Utils.castView(view, R.id.tv_version_img, "field 'tvVersonImg'", TextView.class);
    tvVersionImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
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
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvVersonCode = null;
    target.tvVersonImg = null;

    // Removing the listeners stops them from calling back into the released activity.
    tvVersionImgView.setOnClickListener(null);
    tvVersionImgView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
