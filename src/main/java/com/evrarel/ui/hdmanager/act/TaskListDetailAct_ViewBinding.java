/*
 * Connects the check-detail activity to its layout: it finds six required views in a root view,
 * stores them in the activity's fields, and sends clicks on the back title to the activity's
 * onClick. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. unbind clears the fields and the listener, and throws if called twice.
 */
package com.evrarel.ui.hdmanager.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruili.integration.R;

public class TaskListDetailAct_ViewBinding implements Unbinder
{
    /**
     * Non-null while bound; unbind nulls it first, which is how a repeat call is detected.
     */
    private TaskListDetailAct target;
    /**
     * Held only so unbind can remove its click listener.
     */
    private View titleBackView;

    @UiThread
    public TaskListDetailAct_ViewBinding(final TaskListDetailAct taskListDetailAct)
    {
        this(taskListDetailAct, taskListDetailAct.getWindow().getDecorView());
    }

    @UiThread
    public TaskListDetailAct_ViewBinding(final TaskListDetailAct target, View source)
    {
        this.target = target;
        // Each lookup fails with an error naming the quoted field when the id is missing or has
        // another view class.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'",
                TextView.class);
        target.task_list = Utils.findRequiredViewAsType(source, R.id.task_list, "field 'task_list'",
                RecyclerView.class);
        target.taskCount = Utils.findRequiredViewAsType(source, R.id.taskCount, "field 'taskCount'",
                TextView.class);
        target.ll_icon_desc = Utils.findRequiredViewAsType(source, R.id.ll_icon_desc, "field 'll_icon_desc'",
                LinearLayout.class);
        target.icon_satisfied = Utils.findRequiredViewAsType(source, R.id.tv_icon_satisfied, "field 'icon_satisfied'",
                TextView.class);
        target.icon_notsatisfied = Utils.findRequiredViewAsType(source, R.id.tv_icon_notsatisfied, "field 'icon_notsatisfied'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        titleBackView = view;
        // Debouncing drops clicks in quick succession, so a double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TaskListDetailAct target = this.target;
        // A second unbind reaches here with target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that runs later must not use
        // them.
        target.title = null;
        target.task_list = null;
        target.taskCount = null;
        target.ll_icon_desc = null;
        target.icon_satisfied = null;
        target.icon_notsatisfied = null;

        // Removing the listener drops the view's reference to the listener, which holds the
        // activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
