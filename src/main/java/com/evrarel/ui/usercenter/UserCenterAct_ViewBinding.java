/*
 * Looks up the version label in the activity's view tree and assigns it to tvVersonCode. unbind
 * releases that reference again.
 */
package com.evrarel.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class UserCenterAct_ViewBinding implements Unbinder {
  private UserCenterAct target;

  @UiThread
  public UserCenterAct_ViewBinding(UserCenterAct target) {
    // Uses the window's decor view as the root, so the lookup searches the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterAct_ViewBinding(UserCenterAct target, View source) {
    this.target = target;

    target.tvVersonCode = Utils.findRequiredViewAsType(source, R.id.tv_verson_code, "field 'tvVersonCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterAct target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersonCode = null;
  }
}
