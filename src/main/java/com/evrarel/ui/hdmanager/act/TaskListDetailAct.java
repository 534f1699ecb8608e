/*
 * Shows the results of one check. The task id and a serialized result model arrive through the
 * launching intent. Their rows are reordered so failed rows come first, then a vertical list, the
 * result counts and the pass/fail legend icons are filled in. startTaskListDetailActivity and
 * readExtra share the "taskId" and "data" keys, so one must change with the other.
 */
package com.evrarel.ui.hdmanager.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.ui.hdmanager.adapter.TaskListDetailAdapter;
import com.evrarel.ui.hdmanager.bean.TaskDetailInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查详情
 */

public class TaskListDetailAct extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.task_list)
    RecyclerView task_list;

    @BindView(R.id.taskCount)
    TextView taskCount;

    @BindView(R.id.ll_icon_desc)
    LinearLayout ll_icon_desc;

    @BindView(R.id.tv_icon_satisfied)
    TextView icon_satisfied;

    @BindView(R.id.tv_icon_notsatisfied)
    TextView icon_notsatisfied;

    /**
     * Read from the intent; 0 when the sender left it out.
     */
    long taskId;

    static final String TAG = "TaskListDetail";

    private LinearLayoutManager llm;

    private List<TaskDetailInfoModel.ColValuesBean> taskListDetail;

    /**
     * Number of rows whose ROW_RESULT is not "0"; reset in initView before counting.
     */
    private int passNum;

    TaskDetailInfoModel taskDetailInfoModel;
    @Override
    protected void setTitle() {
        title.setText("检查详情");
    }

    @Override
    protected void initView() {
        // Views must be bound before readExtra and the list setup below use them.
        ButterKnife.bind(this);
        readExtra();
        passNum = 0;
        //纵向摆列
        llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        task_list.setLayoutManager(llm);
        if (taskDetailInfoModel != null) {
            // The model's own list is reordered in place below, not a copy.
            taskListDetail = taskDetailInfoModel.getColValues();
        }
        //集合排序，达标的列表项放在最后
        List<TaskDetailInfoModel.ColValuesBean> passedItems = new ArrayList<>();
        // Walks from the end, so removing index i leaves the indices still to visit unchanged.
        // Rows whose ROW_RESULT is not "0" count as passed and move out, and rows with "0" keep
        // their original order.
        for (int i = taskListDetail.size() - 1; i >= 0; i--) {
            //达标
            if (!taskListDetail.get(i).getROW_RESULT().equals("0")) {
                passNum++;
                passedItems.add(taskListDetail.get(i));
                taskListDetail.remove(i);
            }
        }
        // passedItems was filled back to front, so reading it in reverse keeps the passed rows in
        // their original order. Example: rows A(0), B(1), C(0), D(2) give passedItems D, B and a
        // final list A, C, B, D with passNum 2.
        for (int i = passedItems.size() - 1; i >= 0; i--) {
            taskListDetail.add(passedItems.get(i));
        }

        //显示结果类型指示
        if (taskListDetail.size() > 0) {
            //显示达标
            if (passNum > 0) {
                // Each legend icon appears only when at least one row of its kind exists; with an
                // empty list neither is shown.
                icon_satisfied.setVisibility(View.VISIBLE);
            }

            if (passNum != taskListDetail.size()) {
                icon_notsatisfied.setVisibility(View.VISIBLE);
            }
        }

        //显示检查项总数和未通过项数
        taskCount.setText("本次检查结果共" + taskListDetail.size() + "项，共"
                + (taskListDetail.size() - passNum) + "项未通过，如下：");
        // The adapter gets the reordered list, so failed rows show above passed ones.
        TaskListDetailAdapter adapter = new TaskListDetailAdapter(this, R.layout.item_tasklist_detail, taskListDetail);
        task_list.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_tasklist_detail;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        // Only the back title is wired to this handler, and it closes the screen.
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    public static void startTaskListDetailActivity(Context context, long id, TaskDetailInfoModel model) {
        Intent intent = new Intent(context, TaskListDetailAct.class);
        intent.putExtra("taskId", id);
        Bundle bundle = new Bundle();
        // The model goes in as Serializable under "data", so its class must be serializable;
        // readExtra casts it back.
        bundle.putSerializable("data", model);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void readExtra() {
        Intent intent = getIntent();
        //读取传入的任务id和检查数据
        taskId = intent.getLongExtra("taskId", 0);
        // Requires the intent to carry extras, because getExtras returns null when there are none.
        taskDetailInfoModel = (TaskDetailInfoModel) intent.getExtras().get("data");
    }
}
