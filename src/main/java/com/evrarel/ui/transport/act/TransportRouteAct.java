/*
 * Lists the user's transport routes page by page in a pull-to-refresh list and lets the user pick
 * one, delete one or go to the screen for adding a new one. initView loads page 1 through
 * getBlastRoute, which fills the list through initDataList or appends later pages. The field mPage
 * holds the next page to ask for, and refresh, load-more and delete all share it. Picking a row,
 * or getting any data back from the add-route screen, returns result code 1001 to the caller and
 * closes this screen. Delete taps on a row come in from the adapter through showDeleteDialog,
 * which asks for confirmation and then calls blastRouteDelete, and that call reloads page 1.
 */
package com.evrarel.ui.transport.act;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.DialogCallback;
import com.evrarel.http.HttpRequestUtil;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.ui.dialog.CustomDialog;
import com.evrarel.ui.transport.adapter.TransportRouteAdapter;
import com.evrarel.ui.transport.bean.TransportRouteBean;
import com.evrarel.ui.transport.map.NewRoutMapAct;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class TransportRouteAct extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titlebar_summit)
    TextView tvTitlebarSummit;
    @BindView(R.id.real_view)
    LRecyclerView real_view;
    @BindView(R.id.layout_none)
    LinearLayout layout_none;

    private TransportRouteAdapter transportRouteAdapter;
    /**
     * Next page to request. It starts at 1 and grows by one after each successful response,
     * whether or not that response held rows.
     */
    private int mPage = 1;
    /**
     * Address passed in by the caller and forwarded to the add-route screen, with null turned into
     * an empty string first.
     */
    private String address = "";

    @Override
    protected void setTitle() {
        tvTitle.setText("运输路线");
        tvTitlebarSummit.setVisibility(View.VISIBLE);
        tvTitlebarSummit.setText("新增路线");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.transport_route_act;
    }

    @Override
    protected void initView() {
        real_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        address = getIntent().getStringExtra("address");

        // First load. On success mPage becomes 2, so the first load-more asks for page 2.
        getBlastRoute(1);

        real_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging so the reply replaces the list instead of being appended
                // to it.
                mPage = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getBlastRoute(mPage);
                        // refreshComplete runs right after the request is sent, not when the reply
                        // arrives.
                        real_view.refreshComplete(10);
                    }
                }, 500);
            }
        });
        real_view.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses mPage as the last successful reply left it. A failed reply leaves
                        // mPage unchanged, so the same page is asked for again.
                        getBlastRoute(mPage);
                        real_view.refreshComplete(10);
                    }
                }, 500);
            }
        });
    }

    /**
     * Page 1 replaces the list (an empty page 1 shows the empty view); any later page is appended
     * to it. A later page with no rows keeps the rows listed.
     */
    private void getBlastRoute(final int page) {
        // Shows a wait dialog, which is closed on success and on failure alike.
        final DialogCallback dialogCallback = new DialogCallback(this, "请稍后...");
        dialogCallback.onStart();
        HttpRequestUtil.blastRouteQueryList(this, page, new NetWorkInterface() {
            @Override
            public void onSuccess(String result) {
                TransportRouteBean transportRouteBean = JsonUtils.parseJson(result, TransportRouteBean.class);
                // Example: page 1 with zero rows still enters this branch, so initDataList shows
                // the empty view. Page 3 with zero rows skips it.
                if (transportRouteBean != null && transportRouteBean.getRows() != null && (page == 1 || transportRouteBean.getRows().size() > 0)) {
                    List<TransportRouteBean.RowsBean> rowsBeans = transportRouteBean.getRows();
                    if (page == 1) initDataList(rowsBeans);
                    else {
                        transportRouteAdapter.getDatas().addAll(rowsBeans);
                        transportRouteAdapter.notifyDataSetChanged();
                    }
                } else if (transportRouteAdapter == null || transportRouteAdapter.getDatas() == null || transportRouteAdapter.getDatas().size() == 0) {
                    real_view.setVisibility(View.GONE);
                    layout_none.setVisibility(View.VISIBLE);
                }
                // Incremented even when no rows were added.
                mPage++;
                dialogCallback.onFinish();
            }

            @Override
            public void onFailure(String result) {
                ToastUtils.show(getApplicationContext(), "路线获取失败!");
                dialogCallback.onFinish();
            }
        });
    }

    private void initDataList(final List<TransportRouteBean.RowsBean> list) {
        // The empty view is toggled before the adapter work, so it is right for both the reuse
        // path and the create path.
        if (list.size() == 0) {
            real_view.setVisibility(View.GONE);
            layout_none.setVisibility(View.VISIBLE);
        } else {
            real_view.setVisibility(View.VISIBLE);
            layout_none.setVisibility(View.GONE);
        }
        // An adapter that already holds rows is refilled in place. An adapter that exists but is
        // empty is replaced below by a fresh one, and the click listener is set again.
        if (transportRouteAdapter != null && transportRouteAdapter.getDatas().size() > 0) {
            transportRouteAdapter.getDatas().clear();
            transportRouteAdapter.getDatas().addAll(list);
            transportRouteAdapter.notifyDataSetChanged();
            return;
        }
        transportRouteAdapter = new TransportRouteAdapter(this, 0, list);
        // The list shows the wrapped adapter, and the click handler below treats the positions it
        // reports as one past the data index.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(transportRouteAdapter);
        real_view.setAdapter(lRecyclerViewAdapter);

        transportRouteAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Subtracts one to map the list position back to the data index.
                TransportRouteBean.RowsBean rowBean = transportRouteAdapter.getDatas().get(position - 1);
                Intent intent = new Intent();
                intent.putExtra("id", rowBean.getId());
                // Example: a start point "A" and a finish point "B" give the label "A - B".
                intent.putExtra("Point", rowBean.getStartPoint() + " - " + rowBean.getFinishPoint());
                // The caller reads the chosen route's id and label from result code 1001.
                setResult(1001, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_titlebar_summit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_titlebar_summit:
                // isLocationEnabled is true if either GPS or network location is enabled, so
                // network location alone is enough here.
                if (!isLocationEnabled(getApplicationContext())) {
                    ToastUtils.show(getApplicationContext(), "请开启GPS!");
                    return;
                }
                Intent intent = new Intent();
                // The add-route screen gets the boolean true under this key.
                intent.putExtra("electronicWaybillId", true);
                if (address == null) address = "";
                intent.putExtra("address", address);
                intent.setClass(this, NewRoutMapAct.class);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null data from request 100 is passed up as this screen's own 1001 result,
        // whatever resultCode was, and then this screen closes.
        if (requestCode == 100 && data != null) {
            setResult(1001, data);
            finish();
        }
    }

    /**
     * Called by the row adapter with a data index. When there is no adapter yet, or the index is
     * at or past the list size, it returns without showing a dialog.
     */
    public void showDeleteDialog(final int position) {
        if (transportRouteAdapter == null || transportRouteAdapter.getDatas().size() <= position) return;
        final CustomDialog customDialog = new CustomDialog(this, R.layout.delete_dialog, R.style.myDialog);
        customDialog.findViewById(R.id.trans_prompt_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.findViewById(R.id.trans_prompt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is read when confirm is tapped, from the list as it stands at that
                // moment.
                TransportRouteBean.RowsBean rowsBean = transportRouteAdapter.getDatas().get(position);
                blastRouteDelete(rowsBean.getId());
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    private void blastRouteDelete(String id) {
        final DialogCallback dialogCallback = new DialogCallback(this, "请稍后...");
        dialogCallback.onStart();
        HttpRequestUtil.blastRouteDelete(this, id, new NetWorkInterface() {
            @Override
            public void onSuccess(String result) {
                // Reloads from page 1 so the deleted route disappears; load-more then goes on
                // from page 2.
                mPage = 1;
                getBlastRoute(mPage);
                dialogCallback.onFinish();
            }

            @Override
            public void onFailure(String result) {
                ToastUtils.show(getApplicationContext(), "路线删除失败!");
                dialogCallback.onFinish();
            }
        });
    }

    public static boolean isLocationEnabled(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGpsEnabled || isNetworkEnabled) {
            return true;
        }
        return false;
    }

}
