/*
 * Adapts a list of ReportedListBean.RowsBean to RecyclerView rows through CommonAdapter. For each
 * bound row, convert copies the start date, number, company names and goods count into text views,
 * then configures the status view. Two helpers turn a millisecond time into a yyyy-MM-dd string
 * and a numeric status into a label.
 */
package com.evrarel.ui;

import android.content.Context;
import android.view.View;

import com.ruili.integration.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReportedSearchListAdp extends CommonAdapter<ReportedListBean.RowsBean> {
    public ReportedSearchListAdp(Context context, int layoutId, List<ReportedListBean.RowsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReportedListBean.RowsBean item, int position) {
        // getDateToStrings formats in the device's default time zone, so the same time value can
        // show different dates in different zones.
        holder.setText(R.id.tv_waybill_create_time,getDateToStrings(item.getTransitStartTime()));
        holder.setText(R.id.tv_waybill_No,item.getNo()+"");
        holder.setText(R.id.tv_waybill_receiver_company,item.getReceivingUnitName());
        holder.setText(R.id.tv_waybill_consignor_company,item.getSupplierEnterprise());
        holder.setText(R.id.tv_waybill_good_record, item.getGoodsNum()+"");
        // The status view is hidden and restyled on every bind, and its text is replaced only when
        // warnStatus is nonzero.
        holder.getView(R.id.iv_waybill_status).setVisibility(View.GONE);
        holder.setBackgroundRes(R.id.iv_waybill_status,R.drawable.bg_orange_stroke_orange);
        if (item.getWarnStatus() != 0){
            holder.setText(R.id.iv_waybill_status,getWaybillStatusName(item.getWarnStatus()));
        }
        holder.setTextColor(R.id.iv_waybill_status,mContext.getResources().getColor(R.color.orange2));


    }
    public static String getDateToStrings(long time){
        Date date = new Date(time);
        // A new formatter is created on each call, so this public static method shares no mutable
        // formatter state; SimpleDateFormat instances are not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    private String getWaybillStatusName(int status) {
        String name = "";
        // Example: status 3 returns 运输中 and 99 returns 已作废, while 0, 6 or any other unlisted code
        // falls through to default and returns an empty string.
        switch (status) {
            case 1:
                name = "待提交";
                break;
            case 2:
                name = "待审核";
                break;
            case 3:
                name = "运输中";
                break;
            case 4:
                name = "已完成";
                break;
            case 5:
                name = "新建未开始";
                break;
            case 99:
                name = "已作废";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }
}
