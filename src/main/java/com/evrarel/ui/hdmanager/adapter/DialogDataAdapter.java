/*
 * Lists maps of warehouse, project or template data in single-text rows. Which map key is shown
 * depends on selectBtn, which is set through setSelectBtn. Rows reuse a ViewHolder kept in the
 * view tag, and the constructor keeps the list it is given as is.
 */
package com.evrarel.ui.hdmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ruili.integration.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogDataAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<HashMap<String, Object>> dataList = new ArrayList<>();
    /**
     * Chooses the key to show: 1 reads warehouseName, 2 reads projectName and 3 reads tplName. It
     * starts at -1, which matches none of them, so rows get no text until setSelectBtn is called
     * with a value from 1 to 3.
     */
    private int selectBtn = -1;

    public DialogDataAdapter(Context context, List<HashMap<String, Object>> dataList) {
        this.context = context;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return dataList.size();
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_item_one_data,
                    null);
            holder.tvData = convertView
                    .findViewById(R.id.one_data_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each map must hold the key for the current choice with a non-null value, since toString
        // is called on whatever get returns.
        if (selectBtn == 1) {
            //仓库
            holder.tvData.setText(dataList.get(position).get("warehouseName").toString());
        } else if (selectBtn == 2) {
            //项目
            holder.tvData.setText(dataList.get(position).get("projectName").toString());

        } else if (selectBtn == 3) {
            //模板
            holder.tvData.setText(dataList.get(position).get("tplName").toString());

        }
        return convertView;
    }

    /**
     * A new value affects only rows bound after the call, so rows already on screen need a redraw
     * to pick it up.
     */
    public void setSelectBtn(int selectBtn) {
        this.selectBtn = selectBtn;
    }

    public final class ViewHolder {

        /**
         * one_data
         */
        TextView tvData;


    }
}
