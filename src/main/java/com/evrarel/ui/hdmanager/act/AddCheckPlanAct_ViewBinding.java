/*
 * Connects the check-plan activity to its layout: the constructor looks up each view by resource
 * id, stores most of them in the activity's fields, and hooks seven clickable views to the
 * activity's single onViewClicked method, which has to tell them apart by view id. The
 * one-argument constructor searches the whole window, the two-argument one any root view it is
 * given. unbind undoes all of this, emptying the activity's fields and detaching each listener,
 * and a second call throws because the target is already cleared.
 */
package com.evrarel.ui.hdmanager.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class AddCheckPlanAct_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind treats a null here as proof that the bindings were already
     * cleared.
     */
    private AddCheckPlanAct target;

    /**
     * These seven views are kept here, not on the activity, only so unbind can detach their
     * listeners; none of them is stored in an activity field.
     */
    private View titleBackView;
    private View addCheckPlanWarehouseRelativeView;
    private View addCheckPlanBtnView;
    private View addCheckPlanSiteRelativeView;
    private View addCheckPlanListRelativeView;
    private View addCheckPlanStartTimeRelativeView;
    private View addCheckPlanEndTimeRelativeView;

    @UiThread
    public AddCheckPlanAct_ViewBinding(AddCheckPlanAct target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs, or the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCheckPlanAct_ViewBinding(final AddCheckPlanAct target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the quoted field when the id
        // is missing from the layout or the view has another type, so a layout change that drops
        // or retypes one of these ids fails here at bind time rather than later as a null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.add_check_plan_name, "field 'etName'", EditText.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.add_check_plan_type_ll, "field 'llType'", LinearLayout.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.add_check_plan_type, "field 'rgType'", RadioGroup.class);
        target.rbType1 = Utils.findRequiredViewAsType(source, R.id.add_check_plan_type1, "field 'rbType1'", RadioButton.class);
        target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.add_check_plan_warehouse_linear, "field 'llWarehouse'", LinearLayout.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.add_check_plan_warehouse, "field 'tvWarehouse'", TextView.class);
        target.llSite = Utils.findRequiredViewAsType(source, R.id.add_check_plan_site_linear, "field 'llSite'", LinearLayout.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.add_check_plan_site, "field 'tvSite'", TextView.class);
        target.tvList = Utils.findRequiredViewAsType(source, R.id.add_check_plan_list, "field 'tvList'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.add_check_plan_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.add_check_plan_end_time, "field 'tvEndTime'", TextView.class);
        target.etPerson = Utils.findRequiredViewAsType(source, R.id.add_check_plan_person, "field 'etPerson'", EditText.class);
        // The debouncing listener ignores a further tap on any debounced view until its posted
        // re-enable runs on the main thread; the anonymous class holds the final target, which is
        // why unbind detaches it.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_check_plan_warehouse_relative, "method 'onViewClicked'");
        addCheckPlanWarehouseRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_check_plan_site_relative, "method 'onViewClicked'");
        addCheckPlanSiteRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_check_plan_list_relative, "method 'onViewClicked'");
        addCheckPlanListRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_check_plan_start_time_relative, "method 'onViewClicked'");
        addCheckPlanStartTimeRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_check_plan_end_time_relative, "method 'onViewClicked'");
        addCheckPlanEndTimeRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button goes to the same onViewClicked as the other six clickable views, so
        // that method can only tell it apart by the id R.id.add_check_plan_btn.
        view = Utils.findRequiredView(source, R.id.add_check_plan_btn, "method 'onViewClicked'");
        addCheckPlanBtnView = view;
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
        AddCheckPlanAct target = this.target;
        // A second unbind fails fast here instead of reaching the listener views below, which the
        // first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else means that no later call can pass the check
        // above, even if a step below throws.
        this.target = null;

        // The activity drops its references to the views, so code that reads these fields after
        // unbind gets null.
        target.tvTitle = null;
        target.etName = null;
        target.llType = null;
        target.rgType = null;
        target.rbType1 = null;
        target.llWarehouse = null;
        target.tvWarehouse = null;
        target.llSite = null;
        target.tvSite = null;
        target.tvList = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etPerson = null;

        // Each listener must be removed before its field is nulled, because the field is the only
        // handle on the view here; removing it breaks the path from the view back to the activity
        // through the captured target.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        addCheckPlanWarehouseRelativeView.setOnClickListener(null);
        addCheckPlanWarehouseRelativeView = null;
        addCheckPlanSiteRelativeView.setOnClickListener(null);
        addCheckPlanSiteRelativeView = null;
        addCheckPlanListRelativeView.setOnClickListener(null);
        addCheckPlanListRelativeView = null;
        addCheckPlanStartTimeRelativeView.setOnClickListener(null);
        addCheckPlanStartTimeRelativeView = null;
        addCheckPlanEndTimeRelativeView.setOnClickListener(null);
        addCheckPlanEndTimeRelativeView = null;
        addCheckPlanBtnView.setOnClickListener(null);
        addCheckPlanBtnView = null;
    }
}
