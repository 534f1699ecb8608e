/*
 * Binds each enterprise license expiry record to a list row: CommonAdapter calls convert once per
 * bound item, which picks the number's label from the license type and then fills in the number
 * and the end date.
 */
package com.evrarel.ui.earlywarning.adapter;

import android.content.Context;

import com.ruili.integration.R;
import com.evrarel.ui.earlywarning.bean.EnterQualificationsWarnBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 企业资质证照过期预警
 */

public class EnterQualificationsWarnApt extends CommonAdapter<EnterQualificationsWarnBean.DetailInfo> {
    public EnterQualificationsWarnApt(Context context, int layoutId, List<EnterQualificationsWarnBean.DetailInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, EnterQualificationsWarnBean.DetailInfo detailInfo, int position) {
        // Calling equals on the literal means a null license type cannot throw; a null type simply
        // takes the else label.
        if ("工商营业执照".equals(detailInfo.getLicenseType())) {
            holder.setText(R.id.tv_licence_no_title, "统一社会信用代码：");
        } else {
            holder.setText(R.id.tv_licence_no_title, "证照编号：");
        }
        holder.setText(R.id.tv_licence_no, detailInfo.getLicenseNo() != null ? detailInfo.getLicenseNo() : "暂无");
        holder.setText(R.id.tv_timelimit, detailInfo.getEndDate());


    }
}
