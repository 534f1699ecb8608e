/*
 * Binds enterprise hidden-danger check records to list rows, showing or hiding the check-name row
 * according to the platformType fixed at construction.
 */
package com.evrarel.ui.earlywarning.adapter;

import android.content.Context;

import com.ruili.integration.R;
import com.evrarel.ui.earlywarning.bean.EnterTypeWarnBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 企业隐患排查
 */

public class EnterWarnApt extends CommonAdapter<EnterTypeWarnBean.DetailInfo> {
    /**
     * Set once in the constructor and read on every bind; only the value 1 hides the check-name
     * row.
     */
    private int platformType;

    public EnterWarnApt(Context context, int layoutId, List<EnterTypeWarnBean.DetailInfo> datas, int platformType) {
        super(context, layoutId, datas);
        this.platformType = platformType;
    }

    @Override
    protected void convert(ViewHolder holder, EnterTypeWarnBean.DetailInfo detailInfo, int position) {
        // Any value other than 1, including 0, shows the row and fills it with the plan name.
        if (platformType == 1) {
            holder.setVisible(R.id.layout_task_name, false);
        } else {
            holder.setVisible(R.id.layout_task_name, true);
            holder.setText(R.id.tv_task_name, detailInfo.getPlanName());//检查名称
        }
        holder.setText(R.id.tv_content, detailInfo.getExistProblem());//隐患内容
        holder.setText(R.id.tv_timelimit, detailInfo.getEndDate());//时限

    }
}
