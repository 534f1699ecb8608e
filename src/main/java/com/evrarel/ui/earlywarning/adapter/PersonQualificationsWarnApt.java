/*
 * Binds personnel certificate expiry records to list rows, copying the person name, certificate
 * number and end date unchanged into three text views.
 */
package com.evrarel.ui.earlywarning.adapter;

import android.content.Context;

import com.ruili.integration.R;
import com.evrarel.ui.earlywarning.bean.PersonQualificationsWarnBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 人员资质证书过期预警
 */

public class PersonQualificationsWarnApt extends CommonAdapter<PersonQualificationsWarnBean.DetailInfo> {
    public PersonQualificationsWarnApt(Context context, int layoutId, List<PersonQualificationsWarnBean.DetailInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PersonQualificationsWarnBean.DetailInfo detailInfo, int position) {
        holder.setText(R.id.tv_person_name, detailInfo.getUserName());
        holder.setText(R.id.tv_licence_no, detailInfo.getLicenseNo());
        // The bean's end-date getter is spelled getEnddate in lower case, unlike the getEndDate
        // used by the enterprise beans.
        holder.setText(R.id.tv_timelimit, detailInfo.getEnddate());
    }
}
