/*
 * RecyclerView adapter over SimpleDataTypeModel items for a task-type selection list. For each
 * row, convert writes the item name into tv_item_name and colors it blue1 when the item is checked
 * and black1 otherwise, so changing check states and refreshing the adapter updates the highlight.
 */
package com.evrarel.ui.dialog.adapter;

import android.content.Context;

import com.ruili.integration.R;
import com.evrarel.ui.dialog.bean.SimpleDataTypeModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HDSelectTaskTypeApapter extends CommonAdapter<SimpleDataTypeModel> {

    public HDSelectTaskTypeApapter(Context context, int layoutId, List<SimpleDataTypeModel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SimpleDataTypeModel simpleDataTypeModel, int position) {

        holder.setText(R.id.tv_item_name, simpleDataTypeModel.getItemName());

        if (simpleDataTypeModel.isCheck()) {
            holder.setTextColor(R.id.tv_item_name, mContext.getResources().getColor(R.color.blue1));
        } else {
            holder.setTextColor(R.id.tv_item_name, mContext.getResources().getColor(R.color.black1));

        }
    }


}
