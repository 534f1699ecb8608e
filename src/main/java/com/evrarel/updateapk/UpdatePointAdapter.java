/*
 * RecyclerView adapter that places each string of the list, the heading and each hint piece, into
 * the tv_centent view of an item row.
 */
package com.evrarel.updateapk;

import android.content.Context;

import com.ruili.integration.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class UpdatePointAdapter extends CommonAdapter<String> {
    public UpdatePointAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String t, int position) {
        // Each row shows its string unchanged; position is not used.
        holder.setText(R.id.tv_centent,t);
    }
}
