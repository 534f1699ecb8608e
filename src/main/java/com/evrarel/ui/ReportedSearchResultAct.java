/*
 * Shows a paged list of transport records fetched from the server, with pull-to-refresh, load-more
 * and an empty-state layout, and opens a web detail screen for a tapped row. mPage is the shared
 * cursor: every load path passes its current value to getElectronicWayList, each successful
 * response advances it by one, and a refresh or a 1001 activity result resets it to 1. A response
 * while mPage is 1 replaces the adapter's rows and decides whether the list or layout_none is
 * visible; any later page is appended. initRecyclerView must run before the first request, because
 * onSuccess writes into electronicWayAdapter.
 */
package com.evrarel.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.DialogCallback;
import com.evrarel.http.HttpRequestUtil;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportedSearchResultAct extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.real_view)
    LRecyclerView realView;
    /**
     * Next page to request. It starts at 1 and is only advanced in onSuccess, so a failed request
     * leaves it unchanged and the same page is asked for again on the next load-more.
     */
    private int mPage = 1;
    @BindView(R.id.layout_none)
    LinearLayout layout_none;
    private ReportedSearchListAdp electronicWayAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_waybill_search_result;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("民爆运输信息");
    }

    @Override
    protected void initView() {
        // The adapter is created before the first fetch; onSuccess skips its list update while
        // electronicWayAdapter is still null.
        initRecyclerView();
        getElectronicWayList(mPage);
    }

    private void initRecyclerView() {
        realView.setPullRefreshEnabled(true);
        realView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Starts empty; rows arrive only through getElectronicWayList's callback.
        List<ReportedListBean.RowsBean> list = new ArrayList<>();
        electronicWayAdapter = new ReportedSearchListAdp(this, R.layout.item_reported_seach_list, list);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(electronicWayAdapter);
        realView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ReportedSearchResultAct.this, ReportedWebAct.class);
                // The position is used directly as an index into the inner adapter's data list,
                // and the value goes out as the "id" extra that ReportedWebAct reads back with
                // getIntExtra.
                intent.putExtra("id", electronicWayAdapter.getDatas().get(position).getTransportationLicenseId());
                startActivity(intent);
            }
        });
        realView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the delayed fetch makes the response take the page-1 path,
                // which clears old rows and re-evaluates the empty view.
                mPage = 1;
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        getElectronicWayList(mPage);
                        // refreshComplete is called right after the request is sent, so the pull
                        // indicator stops before the response arrives.
                        realView.refreshComplete(10);
                    }
                };
                handler.postDelayed(runnable, 500);
            }
        });
        realView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Requests whatever mPage the last success left; for example, after pages
                        // 1 and 2 have loaded, mPage is 3.
                        getElectronicWayList(mPage);
                        realView.refreshComplete(10);
                    }
                };
                handler.postDelayed(runnable, 500);
            }
        });
    }

    private void getElectronicWayList(final int page) {
        final DialogCallback dialogCallback = new DialogCallback(this, "请稍后...");
        dialogCallback.onStart();
        // The page number goes to the server as a decimal string.
        HttpRequestUtil.queryForPageList3(ReportedSearchResultAct.this, "" + page, new NetWorkInterface() {
            @Override
            public void onSuccess(String result) {
                ReportedListBean reportedListBean = JsonUtils.parseJson(result, ReportedListBean.class);
                if (reportedListBean != null && reportedListBean.getRows() != null && electronicWayAdapter != null) {
                    List<ReportedListBean.RowsBean> rows = reportedListBean.getRows();
                    // Page 1 means a fresh load: old rows are dropped, and visibility depends on
                    // whether this first page is empty. Later pages never toggle it.
                    if (page == 1) {
                        electronicWayAdapter.getDatas().clear();
                        if (rows.size()==0){
                            realView.setVisibility(View.GONE);
                            layout_none.setVisibility(View.VISIBLE);
                        }else {
                            realView.setVisibility(View.VISIBLE);
                            layout_none.setVisibility(View.GONE);
                        }
                    }
                    electronicWayAdapter.getDatas().addAll(rows);
                    electronicWayAdapter.notifyDataSetChanged();
                }

                // Set past the answered page even when the body did not parse or had no rows, so the
                // next load-more asks for the following page.
                mPage = page + 1;
                dialogCallback.onFinish();
            }

            @Override
            public void onFailure(String errorMsg) {
                // Only closes the progress callback; mPage and the list stay as they were.
                dialogCallback.onFinish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1001 from a launched activity reloads the list from page 1.
        if (resultCode == 1001) {
            mPage = 1;
            getElectronicWayList(mPage);
        }
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        }
    }
}
