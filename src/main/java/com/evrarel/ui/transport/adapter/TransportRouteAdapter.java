/*
 * Shows each route's start point and finish point, and hands a tap on a row's delete control to
 * the hosting TransportRouteAct. The Context passed in must therefore be that activity.
 */
package com.evrarel.ui.transport.adapter;

import android.content.Context;
import android.view.View;

import com.ruili.integration.R;
import com.evrarel.ui.transport.act.TransportRouteAct;
import com.evrarel.ui.transport.bean.TransportRouteBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TransportRouteAdapter extends CommonAdapter<TransportRouteBean.RowsBean> {

    /**
     * The layoutId argument is not used; rows always inflate transport_route_item.
     */
    public TransportRouteAdapter(Context context, int layoutId, List<TransportRouteBean.RowsBean> data) {
        super(context, R.layout.transport_route_item, data);
    }

    @Override
    protected void convert(final ViewHolder holder, final TransportRouteBean.RowsBean bean, final int position) {
        holder.setText(R.id.item_router_zd, bean.getFinishPoint());
        holder.setText(R.id.item_router_qd, bean.getStartPoint());
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransportRouteAct transportRouteAct = ((TransportRouteAct) mContext);
                // Passes position - 1 as the data index. This is the same one-off shift the
                // activity applies to clicked list positions.
                transportRouteAct.showDeleteDialog(position - 1);
            }
        });
    }
}
