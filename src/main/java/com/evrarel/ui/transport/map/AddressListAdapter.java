/*
 * Lists driving route alternatives with a route number, travel time and distance, highlighting the
 * row at the static mPos. When the row at mPos binds, the map is cleared, the route at mPos is
 * drawn and the map zooms to fit it. Only the selected route therefore stays on screen.
 */
package com.evrarel.ui.transport.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.ruili.integration.R;
import com.evrarel.ui.transport.baiduroute.DrivingRouteOverlay;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class AddressListAdapter extends CommonAdapter<DrivingRouteLine> {
    private final BaiduMap mBaiduMap;
    private DrivingRouteOverlay overlay;
    /**
     * Static, so it is shared by every instance; each new adapter resets it to 0, and it indexes
     * both the highlighted row and the drawn route.
     */
    public static int mPos;

    public AddressListAdapter(Context context, int layoutId, List<DrivingRouteLine> datas, BaiduMap mBaiduMap) {
        super(context, R.layout.address_item, datas);
        this.mBaiduMap = mBaiduMap;
        mPos =0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ViewHolder holder, DrivingRouteLine routeLine, int position) {
            TextView tv_number = holder.getView(R.id.tv_number);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_distance = holder.getView(R.id.tv_distance);
            tv_number.setText("路线" + (position + 1));

            if (position == mPos) {
                tv_number.setTextColor(mContext.getResources().getColor(R.color.blue1));
                tv_time.setTextColor(mContext.getResources().getColor(R.color.blue1));
                tv_distance.setTextColor(mContext.getResources().getColor(R.color.blue1));
            } else {
                tv_number.setTextColor(mContext.getResources().getColor(R.color.balck1));
                tv_time.setTextColor(mContext.getResources().getColor(R.color.balck1));
                tv_distance.setTextColor(mContext.getResources().getColor(R.color.balck1));
            }

            // Adding 30 rounds seconds to the nearest minute: 89 s gives 119/60 = 1, and 90 s
            // gives 2.
            int duration = (routeLine.getDuration()+30) / 60;//秒转换为分
            float distance = routeLine.getDistance() / 1000f;//米转换为千米
            // Only more than 60 minutes is split, e.g. 135 shows 2 hours 15 minutes, while exactly
            // 60 stays in minutes.
            if (duration > 60) {
                tv_time.setText(duration / 60 + "小时" + duration % 60 + "分钟");
            } else {
                tv_time.setText(duration + "分钟");
            }
            tv_distance.setText(distance + "公里");

        // The selected route is drawn when its row binds, so other rows bound while scrolling
        // leave it on the map.
        if(position==mPos){
            mBaiduMap.clear();
            DrivingRouteLine drivingRouteLine = mDatas.get(mPos);
            overlay = new DrivingRouteOverlay(mBaiduMap);
            overlay.setData(drivingRouteLine);
            overlay.setFocus(true);
            overlay.addToMap();
            // Focuses the route and zooms the map to fit it.
            overlay.zoomToSpan();
        }

    }
}
