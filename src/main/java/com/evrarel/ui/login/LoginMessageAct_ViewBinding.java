/*
 * Butter Knife view binding for LoginMessageAct. The constructor looks up each required view by id
 * under the given root, assigns the activity's @BindView fields and attaches debouncing click
 * listeners that forward to LoginMessageAct.onClick. unbind reverses this by nulling the fields
 * and removing the listeners, and it may be called only once.
 */
package com.evrarel.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class LoginMessageAct_ViewBinding implements Unbinder {
  private LoginMessageAct target;

  /**
   * The clickable views are kept here so unbind can clear their listeners; tv_eir1 and tv_eir2
   * only handle clicks and have no matching field in the activity.
   */
  private View ivPassShowView;
  private View cbRemeberPwdView;
  private View btnLoginView;
  private View tvEir1View;
  private View tvEir2View;

  @UiThread
  public LoginMessageAct_ViewBinding(LoginMessageAct target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMessageAct_ViewBinding(final LoginMessageAct target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, and the
    // error message names the field.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_show, "field 'ivPassShow' and method 'onClick'");
    target.ivPassShow = Utils.castView(view, R.id.iv_pass_show, "field 'ivPassShow'", ImageView.class);
    ivPassShowView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main looper
    // moves past the current one, so a double tap on login produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_remeber_pwd, "field 'cbRemeberPwd' and method 'onClick'");
    target.cbRemeberPwd = Utils.castView(view, R.id.cb_remeber_pwd, "field 'cbRemeberPwd'", CheckBox.class);
    cbRemeberPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tvForget, "field 'tvForget'", TextView.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLayoutEir = Utils.findRequiredViewAsType(source, R.id.tv_layout_eir, "field 'tvLayoutEir'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_eir1, "method 'onClick'");
    tvEir1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eir2, "method 'onClick'");
    tvEir2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMessageAct target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtPassword = null;
    target.ivPassShow = null;
    target.cbRemeberPwd = null;
    target.tvForget = null;
    target.tvLogo = null;
    target.btnLogin = null;
    target.tvLayoutEir = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    ivPassShowView.setOnClickListener(null);
    ivPassShowView = null;
    cbRemeberPwdView.setOnClickListener(null);
    cbRemeberPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvEir1View.setOnClickListener(null);
    tvEir1View = null;
    tvEir2View.setOnClickListener(null);
    tvEir2View = null;
  }
}
