/*
 * Connects BuyInAddBasicAct to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on seven views to the activity's single
 * onViewClicked handler, which must tell them apart by view id. Those seven clickable views are
 * also kept here so that unbind can detach their listeners. unbind clears every assigned field and
 * listener and may run only once per binding. The lookups need the layout to be in place already,
 * because a missing id makes them throw.
 */
package com.evrarel.ui.itemtracesource.warehousing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class BuyInAddBasicAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BuyInAddBasicAct target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so unbind can remove
   * the listener from the same instance. The back and next-step views are held only here, since
   * the activity has no field for them.
   */
  private View whTypeClickView;
  private View dateClickView;
  private View policeClickView;
  private View buyerCardTypeClickView;
  private View licenceTypeClickView;
  private View titleBackClickView;
  private View nextStepClickView;

  @UiThread
  public BuyInAddBasicAct_ViewBinding(BuyInAddBasicAct target) {
    // Binds against the window's decor view, so each id is searched in the whole activity window.
    // The activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyInAddBasicAct_ViewBinding(final BuyInAddBasicAct target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the found view both for the cast into the typed
    // field and for attaching the listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.tv_wh_type, "field 'tvWhType' and method 'onViewClicked'");
    target.tvWhType = Utils.castView(view, R.id.tv_wh_type, "field 'tvWhType'", TextView.class);
    whTypeClickView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // handled the current one, so one tap cannot trigger an action twice. Every listener forwards
    // the clicked view, which lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOperator = Utils.findRequiredViewAsType(source, R.id.et_operator, "field 'etOperator'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_police, "field 'tvPolice' and method 'onViewClicked'");
    target.tvPolice = Utils.castView(view, R.id.tv_police, "field 'tvPolice'", TextView.class);
    policeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyer_card_type, "field 'tvBuyerCardType' and method 'onViewClicked'");
    target.tvBuyerCardType = Utils.castView(view, R.id.tv_buyer_card_type, "field 'tvBuyerCardType'", TextView.class);
    buyerCardTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBuyerIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_buyer_id_card_num, "field 'etBuyerIdCardNum'", EditText.class);
    target.etBuyerPhone = Utils.findRequiredViewAsType(source, R.id.et_buyer_phone, "field 'etBuyerPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_licence_type, "field 'tvLicenceType' and method 'onViewClicked'");
    target.tvLicenceType = Utils.castView(view, R.id.tv_licence_type, "field 'tvLicenceType'", TextView.class);
    licenceTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLicenceNum = Utils.findRequiredViewAsType(source, R.id.et_licence_num, "field 'etLicenceNum'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tvTitleDate'", TextView.class);
    target.tvTitleOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_title_operator_name, "field 'tvTitleOperatorName'", TextView.class);
    target.tvTitleOperatorCardType = Utils.findRequiredViewAsType(source, R.id.tv_title_operator_card_type, "field 'tvTitleOperatorCardType'", TextView.class);
    target.tvTitleOperatorCardNum = Utils.findRequiredViewAsType(source, R.id.tv_title_operator_card_num, "field 'tvTitleOperatorCardNum'", TextView.class);
    target.tvTitleOperatorPhone = Utils.findRequiredViewAsType(source, R.id.tv_title_operator_phone, "field 'tvTitleOperatorPhone'", TextView.class);
    target.tvWarehousingTypeName = Utils.findRequiredViewAsType(source, R.id.tv_warehousing_type_name, "field 'tvWarehousingTypeName'", TextView.class);
    // The back and next-step views are only click targets. No activity field receives them, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    nextStepClickView = view;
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
    BuyInAddBasicAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWhType = null;
    target.tvDate = null;
    target.etOperator = null;
    target.tvPolice = null;
    target.tvBuyerCardType = null;
    target.etBuyerIdCardNum = null;
    target.etBuyerPhone = null;
    target.tvLicenceType = null;
    target.etLicenceNum = null;
    target.etBankAccount = null;
    target.tvTitleDate = null;
    target.tvTitleOperatorName = null;
    target.tvTitleOperatorCardType = null;
    target.tvTitleOperatorCardNum = null;
    target.tvTitleOperatorPhone = null;
    target.tvWarehousingTypeName = null;

    // Listeners are removed through the stored views, not through the activity fields. Those
    // fields were nulled just above, and the back and next-step views never had a field.
    whTypeClickView.setOnClickListener(null);
    whTypeClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    policeClickView.setOnClickListener(null);
    policeClickView = null;
    buyerCardTypeClickView.setOnClickListener(null);
    buyerCardTypeClickView = null;
    licenceTypeClickView.setOnClickListener(null);
    licenceTypeClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
  }
}
