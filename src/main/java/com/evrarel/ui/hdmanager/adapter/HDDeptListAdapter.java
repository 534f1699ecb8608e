/*
 * Binds hazard list rows for the regulator side, showing the problem text, the time limit, the
 * leading department and the department urged to rectify. Each row also gets a status icon and an
 * action label. For status 1 or 2 the action opens the regulator's rectify screen, and for status
 * 3 or 4 it opens the regulator's info screen. Both paths pass the item id as a string extra named
 * "id".
 */
package com.evrarel.ui.hdmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ruili.integration.R;
import com.evrarel.ui.BasicParams;
import com.evrarel.ui.hdmanager.act.HdInfoFromRegulatorAct;
import com.evrarel.ui.hdmanager.act.RectifyHdFromRegulatorAct;
import com.evrarel.ui.hdmanager.bean.HDListInfoModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 隐患管理列表-监管方
 */

public class HDDeptListAdapter extends CommonAdapter<HDListInfoModel.HDListInfo> {
    private Activity activity;

    public HDDeptListAdapter(Context context, int layoutId, List<HDListInfoModel.HDListInfo> datas, Activity activity) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final HDListInfoModel.HDListInfo hdListInfo, int position) {
        holder.setText(R.id.tv_hd_describe, hdListInfo.getExistProblem());
        holder.setText(R.id.tv_task_timelimit, hdListInfo.getLimitTime());
        holder.setText(R.id.tv_send_dept, hdListInfo.getLeadDeptName());
        holder.setText(R.id.tv_get_dept, hdListInfo.getUrgeRectityDeptName());
        // Status 1 or 2 labels the action "整改隐患" (rectify), and 3 or 4 labels it "查看隐患" (view).
        // Any other value sets neither the icon nor the label here, and a click then starts
        // nothing.
        final int status = hdListInfo.getStatus();
        if (status == 1 || status == 2) {
            //设置隐患状态
            holder.setBackgroundRes(R.id.iv_hd_statu, R.mipmap.icon_hd_status1);
            holder.setText(R.id.tv_donext, "整改隐患");
        } else if (status == 3 || status == 4) {
            holder.setBackgroundRes(R.id.iv_hd_statu, R.mipmap.hd_status4);
            holder.setText(R.id.tv_donext, "查看隐患");
        }
        holder.setOnClickListener(R.id.tv_donext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 1 || status == 2) {
                    //整改隐患
                    Intent intent = new Intent(mContext, RectifyHdFromRegulatorAct.class);
                    intent.putExtra("id", hdListInfo.getId() + "");
                    // The rectify screen is started for a result with BasicParams.CODE_REFRESH
                    // through the host activity, so that activity's onActivityResult receives it.
                    // The view path uses the context's startActivity and gets no result back.
                    activity.startActivityForResult(intent, BasicParams.CODE_REFRESH);
                } else if (status == 3 || status == 4) {
                    //查看隐患
                    Intent intent = new Intent(mContext, HdInfoFromRegulatorAct.class);
                    intent.putExtra("id", hdListInfo.getId() + "");
                    mContext.startActivity(intent);
                }

            }
        });

    }

}
