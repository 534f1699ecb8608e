/*
 * Binds the views and click handlers of RectifyHdFromRegulatorAct and releases them again. The
 * two-argument constructor looks up each annotated field by id in a source view and stores it on
 * the activity. It also routes the back button and the submit button to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners, and a second call throws.
 */
package com.evrarel.ui.hdmanager.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;
import com.evrarel.ui.dialog.CursorGridView;

public class RectifyHdFromRegulatorAct_ViewBinding implements Unbinder
{
    /**
     * Holds the bound activity until unbind; null means the bindings were already cleared.
     */
    private RectifyHdFromRegulatorAct target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View titleBackView;
    private View rectifyHdFromRegulatorBtnView;

    @UiThread
    public RectifyHdFromRegulatorAct_ViewBinding(RectifyHdFromRegulatorAct target)
    {
        // Using the window's decor view lets the lookup search the activity's whole view
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RectifyHdFromRegulatorAct_ViewBinding(final RectifyHdFromRegulatorAct target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.rectify_hd_from_regulator_name, "field 'tvName'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.rectify_hd_from_regulator_unit, "field 'tvUnit'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.rectify_hd_from_regulator_time, "field 'tvTime'", TextView.class);
        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.rectify_hd_from_regulator_problem, "field 'tvProblem'", TextView.class);
        target.tvSupervisor = Utils.findRequiredViewAsType(source, R.id.rectify_hd_from_regulator_supervisor, "field 'tvSupervisor'", TextView.class);
        target.tvRequire = Utils.findRequiredViewAsType(source, R.id.rectify_hd_from_regulator_require, "field 'tvRequire'", TextView.class);
        target.gvAttachment = Utils.findRequiredViewAsType(source, R.id.rectify_hd_from_regulator_attachment, "field 'gvAttachment'", CursorGridView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.rectify_hd_from_regulator_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one is
        // handled. On the submit button, this stops a double tap from starting two uploads.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rectify_hd_from_regulator_btn, "method 'onViewClicked'");
        rectifyHdFromRegulatorBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RectifyHdFromRegulatorAct target = this.target;
        // A repeated unbind fails here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means even a partly finished unbind counts as done.
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.tvUnit = null;
        target.tvTime = null;
        target.tvProblem = null;
        target.tvSupervisor = null;
        target.tvRequire = null;
        target.gvAttachment = null;
        target.etContent = null;

        // The listeners capture target, so they are detached to drop that reference.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        rectifyHdFromRegulatorBtnView.setOnClickListener(null);
        rectifyHdFromRegulatorBtnView = null;
    }
}
