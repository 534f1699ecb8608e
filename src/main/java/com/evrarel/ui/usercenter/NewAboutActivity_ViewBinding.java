/*
 * Wires NewAboutActivity's views and clicks for Butter Knife. It looks up each view by id, either
 * in a given root view or in the activity's decor view, and assigns it to the matching field of
 * the activity. Clicks on imageView and title_back are both sent to onViewClicked through
 * debouncing listeners. unbind undoes all of this and throws if it has already run.
 */
package com.evrarel.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class NewAboutActivity_ViewBinding implements Unbinder {
  private NewAboutActivity target;

  private View imageViewView;

  private View titleBackView;

  @UiThread
  public NewAboutActivity_ViewBinding(NewAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAboutActivity_ViewBinding(final NewAboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id. The view is kept in
    // imageViewView so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'loadpic' and method 'onViewClicked'");
    target.loadpic = Utils.castView(view, R.id.imageView, "field 'loadpic'", ImageView.class);
    imageViewView = view;
    // DebouncingOnClickListener drops clicks that arrive while a click it already accepted is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_appEnvironmentType = Utils.findRequiredViewAsType(source, R.id.setting_appEnvironmentType, "field 'tv_appEnvironmentType'", TextView.class);
    target.wxPic = Utils.findRequiredViewAsType(source, R.id.wx_imageView, "field 'wxPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.czscPic = Utils.findRequiredViewAsType(source, R.id.czsc_imageView, "field 'czscPic'", ImageView.class);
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
    // Setting target to null first makes a second unbind call throw instead of clearing
    // already-null fields.
    NewAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadpic = null;
    target.tv_appEnvironmentType = null;
    target.wxPic = null;
    target.tvTitle = null;
    target.czscPic = null;

    imageViewView.setOnClickListener(null);
    imageViewView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
