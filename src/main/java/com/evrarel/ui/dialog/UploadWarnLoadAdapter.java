/*
 * List adapter that turns each string into one row using the platform's one-line text layout and
 * reuses rows through convertView. The list is held by reference, so a caller that changes it must
 * call notifyDataSetChanged for the view to follow.
 */
package com.evrarel.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One text row per upload warning line.
 */
public class UploadWarnLoadAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> dataList;

    public UploadWarnLoadAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view asks for no positions and the dataList
        // reads below are not reached.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is what lets the cast below work
            // on both inflated and reused views.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(dataList.get(position));
        return convertView;
    }
}
