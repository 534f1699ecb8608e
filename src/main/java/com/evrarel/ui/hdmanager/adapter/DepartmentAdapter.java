/*
 * Shows each department of a list in a single-text row, using its NAME as the text. The
 * constructor keeps the list it is given rather than copying it, so later changes to that list
 * appear once the adapter is told to redraw. Each row view keeps a ViewHolder in its tag, so a
 * recycled view does not repeat the findViewById lookup.
 */
package com.evrarel.ui.hdmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ruili.integration.R;
import com.evrarel.ui.hdmanager.bean.DepartmentModel;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<DepartmentModel.DepartmentBean> dataList = new ArrayList<>();

    public DepartmentAdapter(Context context, List<DepartmentModel.DepartmentBean> list) {
        this.context = context;
        this.dataList = list;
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

        // A null convertView means a new row, so the layout is inflated, its text view is found
        // once, and both are stored in the tag. Otherwise the holder is read back from the
        // recycled view.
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

        holder.tvData.setText(dataList.get(position).getNAME());
        return convertView;
    }

    public final class ViewHolder {

        /**
         * one_data
         */
        TextView tvData;


    }
}
