/*
 * Draws each Position as a row with a type-dependent icon and its address text, and handles the
 * row's clicks. Icon clicks change the list itself: the end row inserts a via point before itself,
 * and a via point removes itself. Address clicks call NewRoutMapAct.addPosition with the row
 * index, so the context must be a NewRoutMapAct.
 */
package com.evrarel.ui.transport.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruili.integration.R;
import com.evrarel.ui.transport.bean.Position;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @describe 和点相关的
 */
public class NewRoutMapAdapter extends CommonAdapter<Position> {
    public NewRoutMapAdapter(Context context, int layoutId, List<Position> datas) {
        super(context, R.layout.list_item_addrouteposition, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final Position position, final int pos) {
        ImageView iv_location_add = holder.getView(R.id.iv_location_add);
        TextView tvAddress = holder.getView(R.id.et_location_address);
        // Types are 0 for the start row, 1 for a via point and 2 for the end row.
        switch (position.getType()) {
            case 0:
                iv_location_add.setImageResource(R.mipmap.directionicon);
                break;
            case 1:
                iv_location_add.setImageResource(R.mipmap.closeicon);
                break;
            case 2:
                iv_location_add.setImageResource(R.mipmap.addicon);
                break;
        }
        iv_location_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserting at the end row's index pushes the end row down one place; tapping the
                // end row of [start, end] gives [start, via, end]. Start-row taps do nothing.
                if (position.getType() == 2) {
                    Position viaPoint = new Position();
                    viaPoint.setType(1);
                    getDatas().add(pos, viaPoint);
                    notifyDataSetChanged();
                } else if (position.getType() == 1) {
                    // Removing by the bound index works because notifyDataSetChanged rebinds every
                    // row with a fresh index.
                    getDatas().remove(pos);
                    notifyDataSetChanged();
                }
            }
        });

        // A null address is shown as empty text, so a recycled view never keeps the previous row's
        // address.
        if (position.getAddr() != null) {
            tvAddress.setText(position.getAddr());
        } else {
            tvAddress.setText("");
        }
        // The clicked Position and its index are handed back to the activity, which opens the edit
        // screen for that row.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewRoutMapAct) mContext).addPosition(position,pos);
            }
        });
    }
}
