/*
 * Fills each waybill row with its two dates, its numbers, its company names and its goods record,
 * and sets a status image and an action button from the waybill status. The action button starts
 * TransportMsgAct with request code 100, and the code button starts TransportCodeAct. Both go
 * through the row's Context, which must be an Activity.
 */
package com.evrarel.ui.transport.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ruili.integration.R;
import com.evrarel.ui.transport.act.TransportCodeAct;
import com.evrarel.ui.transport.act.TransportMsgAct;
import com.evrarel.ui.transport.bean.ElectronicWayBean;
import com.evrarel.util.DateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ElectronicWayAdapter extends CommonAdapter<ElectronicWayBean.RowsBean> {

    /**
     * The layoutId argument is not used; rows always inflate electronic_way_item.
     */
    public ElectronicWayAdapter(Context context, int layoutId, List<ElectronicWayBean.RowsBean> data) {
        super(context, R.layout.electronic_way_item, data);
    }

    @Override
    protected void convert(ViewHolder holder, final ElectronicWayBean.RowsBean bean, final int position) {
        // Both dates are formatted as yyyy-MM-dd through DateUtil.
        holder.setText(R.id.tv_data, DateUtil.getDate("yyyy-MM-dd", bean.getOrderTime()));
        holder.setText(R.id.tv_data_2, DateUtil.getDate("yyyy-MM-dd", bean.getLoadTime()));
        holder.setText(R.id.tv_waybillNo, bean.getWaybillNo());
        holder.setText(R.id.tv_deliveryEnterprise, bean.getDeliveryEnterprise());
        holder.setText(R.id.tv_shipperEnterprise, bean.getShipperEnterprise());
        holder.setText(R.id.tv_goodRecord, bean.getGoodRecord());

        ImageView imageView = holder.getView(R.id.iv_waybillStatus);
        Button btnStart = holder.getView(R.id.btn_start);
        // Reset to visible on every bind, because a recycled row may have been hidden while it
        // showed an item with status 4 or another status.
        btnStart.setVisibility(View.VISIBLE);
        // Statuses 5 and 3 keep the button with different labels. Status 4 and any other value
        // hide it and differ only in the image shown.
        if (bean.getWaybillStatus() == 5) {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.weikaishi));
            btnStart.setText("开始运输");
        } else if (bean.getWaybillStatus() == 3) {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yunshuzhong));
            btnStart.setText("完成运输");
        } else if (bean.getWaybillStatus() == 4) {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yiwancheng));
            btnStart.setVisibility(View.GONE);
        } else {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yizuofei));
            btnStart.setVisibility(View.GONE);
        }

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 does nothing. Otherwise the address comes from the data item at
                // position - 1, while the id and status come from the bound bean.
                if (position - 1 < 0) return;
                Intent intent = new Intent(mContext, TransportMsgAct.class);
                // A null end location is sent as an empty string.
                intent.putExtra("address", getDatas().get(position - 1).getEndLocation() != null ? getDatas().get(position - 1).getEndLocation() : "");
                // The id is sent as a String through string concatenation.
                intent.putExtra("electronicWaybillId", bean.getElectronicWaybillId() + "");
                intent.putExtra("waybillStatus", bean.getWaybillStatus());
                ((Activity) mContext).startActivityForResult(intent, 100);
            }
        });

        holder.getView(R.id.btn_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TransportCodeAct.class);
                // Also adds FLAG_ACTIVITY_NEW_TASK, which the action button does not.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("electronicWaybillId", bean.getElectronicWaybillId() + "");
                intent.putExtra("waybillNo", bean.getWaybillNo());
                ((Activity) mContext).startActivity(intent);
            }
        });
    }
}
