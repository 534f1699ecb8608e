/*
 * Wires the check-start screen: it looks up each required view in a root view, stores it in the
 * activity's fields, and sends clicks on the back title and the start button to the activity's
 * single onViewClicked handler. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the activity's content view is set. unbind reverses all of this and
 * works only once; a second call throws.
 */
package com.evrarel.ui.hdmanager.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;
import com.evrarel.ui.dialog.CursorListView;

public class StartCheckAct_ViewBinding implements Unbinder
{
    /**
     * Activity being bound; non-null while bound, and unbind nulls it first so a repeat call can
     * be detected.
     */
    private StartCheckAct target;
    /**
     * Kept only so unbind can detach the listener set on the back view.
     */
    private View titleBackView;
    private View startCheckBtnView;

    @UiThread
    public StartCheckAct_ViewBinding(final StartCheckAct startCheckAct)
    {
        // Searches the whole window, so every looked-up id must exist somewhere in the activity's
        // layout.
        this(startCheckAct, startCheckAct.getWindow().getDecorView());
    }

    @UiThread
    public StartCheckAct_ViewBinding(final StartCheckAct target, View source)
    {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.start_check_name, "field 'tvName'",
                TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.start_check_type, "field 'tvType'",
                TextView.class);
        target.llAddr = Utils.findRequiredViewAsType(source, R.id.start_check_addr_linear, "field 'llAddr'",
                LinearLayout.class);
        target.tvAddrTitle = Utils.findRequiredViewAsType(source, R.id.start_check_addr_title, "field 'tvAddrTitle'",
                TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.start_check_addr, "field 'tvAddr'",
                TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.start_check_time, "field 'tvTime'",
                TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.start_check_person, "field 'tvPerson'",
                TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.start_check_count, "field 'tvCount'",
                TextView.class);
        target.cursorListView = Utils.findRequiredViewAsType(source, R.id.start_check_listview, "field 'cursorListView'",
                CursorListView.class);
        target.etOtherContent = Utils.findRequiredViewAsType(source, R.id.start_check_other_content, "field 'etOtherContent'",
                EditText.class);
        // Both clickable views share one handler, so the activity must tell them apart by the
        // clicked view's id.
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_check_btn, "method 'onViewClicked'");
        startCheckBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        StartCheckAct target = this.target;
        // Guards against a second unbind; target is nulled before the fields, so the check sees a
        // repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null; any code in the activity that runs later
        // must not touch them.
        target.tvTitle = null;
        target.tvName = null;
        target.tvType = null;
        target.llAddr = null;
        target.tvAddrTitle = null;
        target.tvAddr = null;
        target.tvTime = null;
        target.tvPerson = null;
        target.tvCount = null;
        target.cursorListView = null;
        target.etOtherContent = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        startCheckBtnView.setOnClickListener(null);
        startCheckBtnView = null;
    }
}
