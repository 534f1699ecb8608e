/*
 * Binds goods-flow warning records to list rows, showing each record's warning type name, product
 * name and warning date as they arrive, with no formatting and no null fallback.
 */
package com.evrarel.ui.earlywarning.adapter;

import android.content.Context;

import com.ruili.integration.R;
import com.evrarel.ui.earlywarning.bean.GoodsFlowWarnBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsFlowWarnApt extends CommonAdapter<GoodsFlowWarnBean.DetailInfo> {
    public GoodsFlowWarnApt(Context context, int layoutId, List<GoodsFlowWarnBean.DetailInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsFlowWarnBean.DetailInfo detailInfo, int position) {
        // Only these three of the record's fields reach the row; the storage and check quantities
        // stay in the bean.
        holder.setText(R.id.tv_warn_name, detailInfo.getWarnTypeName());
        holder.setText(R.id.tv_item_name, detailInfo.getProductName());
        holder.setText(R.id.tv_create_date, detailInfo.getWarnDate());


    }
}
