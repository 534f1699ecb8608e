/*
 * Binds inspection task rows, each showing the title, a date range joined by " 至 ", a hazard count
 * line, the creation time, a status icon and an action button. The string status decides the row's
 * look: "3" shows "开始检查" together with the delete icon, "5" shows "整改隐患", and "6" shows "查看任务".
 * Deleting is not done here; it is passed as a message to the Handler given to the constructor.
 * The action button opens one of three screens, two of them for a result with
 * BasicParams.CODE_REFRESH through the host activity.
 */
package com.evrarel.ui.hdmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ruili.integration.R;
import com.evrarel.ui.BasicParams;
import com.evrarel.ui.hdmanager.act.CheckResultAct;
import com.evrarel.ui.hdmanager.act.HDTaskTypeListAct;
import com.evrarel.ui.hdmanager.act.StartCheckAct;
import com.evrarel.ui.hdmanager.bean.TaskInfoModel;
import com.evrarel.util.StringFormatUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 隐患管理主界面-检查任务
 */

public class TaskListAdapter extends CommonAdapter<TaskInfoModel.TaskListInfo> {
    private Handler handler;
    private Activity activity;

    public TaskListAdapter(Context context, int layoutId, List<TaskInfoModel.TaskListInfo> datas, Handler handler, Activity activity) {
        super(context, layoutId, datas);
        this.handler = handler;
        this.activity = activity;
    }


    @Override
    protected void convert(ViewHolder holder, final TaskInfoModel.TaskListInfo taskListInfo, final int position) {
        holder.setText(R.id.tv_task_name, taskListInfo.getTaskTitle());
        holder.setText(R.id.tv_task_date, taskListInfo.getTaskStartTime() + " 至 " + taskListInfo.getTaskEndTime());
        //设置特殊格式文本
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(taskListInfo.getHiddenAll()).append(" / ").append(taskListInfo.getHiddenUpdate());
        StringBuffer updatedPart = new StringBuffer();
        updatedPart.append(" ").append(taskListInfo.getHiddenUpdate());
        StringFormatUtil hdNumText = new StringFormatUtil(mContext, stringBuffer.toString(), updatedPart.toString(), R.color.red).fillColor();
        TextView tv = holder.getView(R.id.tv_task_hd_num);
        tv.setText(hdNumText.getResult());

        holder.setText(R.id.tv_task_createdate, taskListInfo.getCreateTime());
        holder.setOnClickListener(R.id.iv_detele, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                Message msg = new Message();
                // The message carries what = 1 and the bound position as obj. The handler given to
                // the constructor must treat what 1 as a delete of that position.
                msg.what = 1;
                msg.obj = position;
                handler.sendMessage(msg);
            }
        });
        //检查项状态为待检查时，显示删除按钮，其余时候隐藏
        final String status = taskListInfo.getStatus();
        if (status.equals("3")) {
            holder.setBackgroundRes(R.id.iv_hd_statu, R.mipmap.icon_hd_status3);
            holder.setText(R.id.tv_donext, "开始检查");
            holder.setVisible(R.id.iv_detele, true);
        } else if (status.equals("5")) {
            holder.setBackgroundRes(R.id.iv_hd_statu, R.mipmap.icon_hd_status1);
            holder.setText(R.id.tv_donext, "整改隐患");
            holder.setVisible(R.id.iv_detele, false);
        } else if (status.equals("6")) {
            holder.setBackgroundRes(R.id.iv_hd_statu, R.mipmap.icon_hd_status2);
            holder.setText(R.id.tv_donext, "查看任务");
            holder.setVisible(R.id.iv_detele, false);
        }
        holder.setOnClickListener(R.id.tv_donext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("3")) {
                    //跳转至填写检查项界面
                    Intent intent = new Intent();
                    intent.setClass(mContext, StartCheckAct.class);
                    //带上数据进入检查项页面
                    intent.putExtra("taskId", taskListInfo.getTaskId() + "");
                    activity.startActivityForResult(intent, BasicParams.CODE_REFRESH);
                } else if (status.equals("5")) {
                    Intent intent = new Intent(mContext, HDTaskTypeListAct.class);
                    intent.putExtra("taskId", taskListInfo.getTaskId());
                    activity.startActivityForResult(intent, BasicParams.CODE_REFRESH);
                } else if (status.equals("6")) {
                    Intent intent = new Intent(mContext, CheckResultAct.class);
                    intent.putExtra("taskId", taskListInfo.getTaskId());
                    // This screen is opened with no result expected, unlike the other two.
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
