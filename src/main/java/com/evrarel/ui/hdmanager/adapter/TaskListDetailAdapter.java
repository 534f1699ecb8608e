/*
 * Binds read-only checklist result rows, each showing its number, its check text and an icon for
 * the stored result. CommonAdapter calls convert once per bind with the item and its position.
 */
package com.evrarel.ui.hdmanager.adapter;

import android.content.Context;

import com.ruili.integration.R;
import com.evrarel.ui.hdmanager.bean.TaskDetailInfoModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 隐患管理列表-巡检任务
 */

public class TaskListDetailAdapter extends CommonAdapter<TaskDetailInfoModel.ColValuesBean> {

    public TaskListDetailAdapter(Context context, int layoutId, List<TaskDetailInfoModel.ColValuesBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, final TaskDetailInfoModel.ColValuesBean colValuesBean, int position) {
        // Numbering starts at 1 and is followed by "、", so position 0 with text "A" shows "1、A".
        holder.setText(R.id.tv_content, (position + 1) + "、" + colValuesBean.getCOL_VALUE());
        // ROW_RESULT "1" shows satisfied and "0" not satisfied. A null or other value shows no
        // icon, so a recycled row does not keep its previous one.
        holder.setBackgroundRes(R.id.tasklist_checkresult, 0);
        if (colValuesBean.getROW_RESULT() != null) {
            if (colValuesBean.getROW_RESULT().equals("1")) {
                holder.setBackgroundRes(R.id.tasklist_checkresult, R.mipmap.satisfied);
            } else if (colValuesBean.getROW_RESULT().equals("0")) {
                holder.setBackgroundRes(R.id.tasklist_checkresult, R.mipmap.notsatisfied);
            }
        }
    }


}
