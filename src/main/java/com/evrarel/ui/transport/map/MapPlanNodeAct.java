/*
 * Reads the route nodes from the intent and keeps the start, the end and each via point that has
 * an address. It then asks the Baidu route search for driving routes through them in that order.
 * The result listener builds an AddressListAdapter over the returned lines, and tapping a row
 * changes the static AddressListAdapter.mPos and rebinds the list. The title-bar save button sends
 * the line at mPos to HttpRequestUtil.blastRouteInsert and, on success, returns the new id and a
 * start-finish label to the caller. mSearch and mMapView are created in initView and released in
 * onDestroy.
 */
package com.evrarel.ui.transport.map;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.DialogCallback;
import com.evrarel.http.HttpRequestUtil;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.ui.transport.bean.Position;
import com.evrarel.ui.transport.bean.TransportRouteBean;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线规划: plans driving routes from the first node through the via points to the last node of
 * "PlanNode" (NewRoutMapAct), lists them, draws the chosen one and saves it. The saved route goes
 * back with result 1002 and its "id" and "Point" ("start - finish").
 */
public class MapPlanNodeAct extends BaseActivity implements View.OnClickListener {

    /**
     * Map host; its lifecycle calls are forwarded from onResume, onPause and onDestroy below.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private RecyclerView mRecyclerView;
    /**
     * Null until the first successful route result arrives; the save button checks this before
     * reading a route.
     */
    private AddressListAdapter addressListAdapter;
    /**
     * Created in searchRoute and destroyed in onDestroy.
     */
    private RoutePlanSearch mSearch;
    /**
     * Filtered nodes in travel order: index 0 is the start, the last index is the end, and
     * everything between is a via point.
     */
    private final List<Position> positions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.map_plan_node_act;
    }

    @Override
    protected void setTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText("路线规划");
        TextView tvTitlebarSummit = findViewById(R.id.tv_titlebar_summit);
        tvTitlebarSummit.setVisibility(View.VISIBLE);
        tvTitlebarSummit.setText("保存");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        // The extra must be present and hold Positions; it is read with an unchecked cast and its
        // size is taken without a null check.
        List<Position> nodes = (List<Position>) getIntent().getSerializableExtra("PlanNode");
        // Start and end are always planned; a via point only once it has been given an address.
        for (int i = 0; i < nodes.size(); i++) {
            // Example: nodes [start, via "A", via "", end] give positions [start, via "A", end];
            // start and end are kept even when their address is empty.
            if (i == 0 || i == nodes.size() - 1 || (nodes.get(i).getAddr() != null && !nodes.get(i).getAddr().isEmpty())) {
                positions.add(nodes.get(i));
            }
        }
        mMapView = findViewById(R.id.mTexturemap);
        mBaiduMap = mMapView.getMap();
        mRecyclerView = findViewById(R.id.rv_route);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.tv_titlebar_summit).setOnClickListener(this);
        searchRoute();
    }

    /**
     * Builds a search node from coordinates only; the address text is not sent to the search.
     */
    private static PlanNode planNode(Position position) {
        return PlanNode.withLocation(new LatLng(position.getLatitude(), position.getLongitude()));
    }

    private void searchRoute() {
        List<PlanNode> passBy = new ArrayList<>();
        // Indices 1 to size-2 are via points; with only start and end the loop runs zero times and
        // passBy stays empty.
        for (int i = 1; i < positions.size() - 1; i++) {
            passBy.add(planNode(positions.get(i)));
        }
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // A failed search, an error code or no lines leaves addressListAdapter null, so
                // saving stays blocked.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines() == null) {
                    ToastUtils.show(getApplicationContext(), "未找到路线!");
                    return;
                }
                // The adapter draws the route at AddressListAdapter.mPos (the first one to begin with).
                addressListAdapter = new AddressListAdapter(MapPlanNodeAct.this, 0, result.getRouteLines(), mBaiduMap);
                addressListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The chosen index is kept in the static field of AddressListAdapter, not
                        // in this activity; notifyDataSetChanged rebinds the rows so the selection
                        // is redrawn.
                        AddressListAdapter.mPos = position;
                        addressListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                mRecyclerView.setAdapter(addressListAdapter);
            }
        });
        // The search runs asynchronously and reports to the listener set above, which must be
        // registered before this call.
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(planNode(positions.get(0)))
                .to(planNode(positions.get(positions.size() - 1))).passBy(passBy));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_titlebar_summit:
                // Blocks saving before any route has arrived or after a failed search.
                if (addressListAdapter == null) {
                    ToastUtils.show(getApplicationContext(), "未找到路线!");
                    return;
                }
                // Reads the chosen line through the static mPos, so the saved route matches the
                // row last selected.
                saveRoute(addressListAdapter.getDatas().get(AddressListAdapter.mPos));
                break;
        }
    }

    /**
     * Saves the chosen route: its drawn points as router, the nodes, its distance (m) and time (s).
     */
    private void saveRoute(DrivingRouteLine line) {
        // Start and finish labels come from the address text of the first and last position, not
        // from the route line.
        final String startPoint = positions.get(0).getAddr();
        final String finishPoint = positions.get(positions.size() - 1).getAddr();
        List<LatLng> points = new ArrayList<>();
        // Concatenates each step's way points in step order to get the full drawn path, sent as
        // JSON below.
        for (DrivingRouteLine.DrivingStep step : line.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        // onStart and onFinish are called by hand to show and hide the wait dialog; both callbacks
        // below close it.
        final DialogCallback dialogCallback = new DialogCallback(this, "请稍后...");
        dialogCallback.onStart();
        // Distance and duration go as decimal strings, e.g. 12500 and 1800 become "12500" and
        // "1800".
        HttpRequestUtil.blastRouteInsert(this, JsonUtils.toJson(points), positions, line.getDistance() + "",
                line.getDuration() + "", finishPoint, startPoint, new NetWorkInterface() {
                    @Override
                    public void onSuccess(String result) {
                        dialogCallback.onFinish();
                        // The reply body is parsed as one route row; only its id is used.
                        TransportRouteBean.RowsBean route = JsonUtils.parseJson(result, TransportRouteBean.RowsBean.class);
                        Intent intent = new Intent();
                        intent.putExtra("id", route.getId());
                        intent.putExtra("Point", startPoint + " - " + finishPoint);
                        // Result code 1002 tells the calling screen that a route was saved.
                        setResult(1002, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        dialogCallback.onFinish();
                        ToastUtils.show(getApplicationContext(), msg);
                    }
                });
    }

    @Override
    protected void onResume() {
        // The map view follows the activity lifecycle: it is resumed and paused before the
        // matching super call.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the route search created in searchRoute, then the map view, before the activity
        // itself.
        mSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
