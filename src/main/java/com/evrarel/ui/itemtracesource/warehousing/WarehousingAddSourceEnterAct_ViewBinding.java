/*
 * Connects WarehousingAddSourceEnterAct to its layout. The constructor finds fifteen views by id
 * and stores them in the activity's fields. It attaches click listeners to the licence type, agent
 * card type, back and next-step views, and each listener forwards the clicked view to the
 * activity's onViewClicked. Those four views are also kept here so unbind can detach their
 * listeners later. unbind nulls the fifteen fields, removes the listeners and forgets the
 * activity; calling it a second time throws.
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

public class WarehousingAddSourceEnterAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binding as already released.
   */
  private WarehousingAddSourceEnterAct target;

  /**
   * Hold the clickable views, including back and next step, which have no activity field, so
   * unbind can remove listeners from them.
   */
  private View licenceTypeClickView;
  private View operatorCardTypeClickView;
  private View titleBackClickView;
  private View nextStepClickView;

  @UiThread
  public WarehousingAddSourceEnterAct_ViewBinding(WarehousingAddSourceEnterAct target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehousingAddSourceEnterAct_ViewBinding(final WarehousingAddSourceEnterAct target,
      View source) {
    this.target = target;

    // Holds each clickable view between the lookup, the cast into the typed field and the listener
    // setup.
    View view;
    // Each required lookup throws, with its description, if the id is missing or the view has
    // another type. The layout and the field types must therefore stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleEnterType = Utils.findRequiredViewAsType(source, R.id.tv_title_enter_type, "field 'tvTitleEnterType'", TextView.class);
    target.tvTitleEnterName = Utils.findRequiredViewAsType(source, R.id.tv_title_enter_name, "field 'tvTitleEnterName'", TextView.class);
    target.tvSourceEnt = Utils.findRequiredViewAsType(source, R.id.tv_source_ent, "field 'tvSourceEnt'", TextView.class);
    target.etEntAddress = Utils.findRequiredViewAsType(source, R.id.et_ent_address, "field 'etEntAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_licence_type, "field 'tvLicenceType' and method 'onViewClicked'");
    target.tvLicenceType = Utils.castView(view, R.id.tv_licence_type, "field 'tvLicenceType'", TextView.class);
    licenceTypeClickView = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled. The activity's onViewClicked receives the view and chooses the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLicenceNum = Utils.findRequiredViewAsType(source, R.id.et_licence_num, "field 'etLicenceNum'", EditText.class);
    target.tvTitleOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_title_operator_name, "field 'tvTitleOperatorName'", TextView.class);
    target.etSourceEntOperator = Utils.findRequiredViewAsType(source, R.id.et_source_ent_operator, "field 'etSourceEntOperator'", EditText.class);
    target.etOperatorPhone = Utils.findRequiredViewAsType(source, R.id.et_operator_phone, "field 'etOperatorPhone'", EditText.class);
    target.tvTitleOperatorCardType = Utils.findRequiredViewAsType(source, R.id.tv_title_operator_card_type, "field 'tvTitleOperatorCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operator_card_type, "field 'tvOperatorCardType' and method 'onViewClicked'");
    target.tvOperatorCardType = Utils.castView(view, R.id.tv_operator_card_type, "field 'tvOperatorCardType'", TextView.class);
    operatorCardTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleOperatorCardNum = Utils.findRequiredViewAsType(source, R.id.tv_title_operator_card_num, "field 'tvTitleOperatorCardNum'", TextView.class);
    target.etOperatorIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_operator_id_card_num, "field 'etOperatorIdCardNum'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    // Back and next step are looked up for their clicks alone; no activity field stores them.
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

  /**
   * May run only once. The target is read and checked, then nulled, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WarehousingAddSourceEnterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views once the binding is released.
    target.tvTitle = null;
    target.tvTitleEnterType = null;
    target.tvTitleEnterName = null;
    target.tvSourceEnt = null;
    target.etEntAddress = null;
    target.tvLicenceType = null;
    target.etLicenceNum = null;
    target.tvTitleOperatorName = null;
    target.etSourceEntOperator = null;
    target.etOperatorPhone = null;
    target.tvTitleOperatorCardType = null;
    target.tvOperatorCardType = null;
    target.tvTitleOperatorCardNum = null;
    target.etOperatorIdCardNum = null;
    target.etBankAccount = null;

    // Each listener holds the activity through its captured target, so removing it from the saved
    // view breaks that reference too.
    licenceTypeClickView.setOnClickListener(null);
    licenceTypeClickView = null;
    operatorCardTypeClickView.setOnClickListener(null);
    operatorCardTypeClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
  }
}
