/*
 * Shows a paged, pull-to-refresh list of electronic waybills filtered by a start date, an end date
 * and a status, and opens a detail screen for a tapped row. Every query goes through
 * getElectronicWayList, whose success callback owns the paging state. It clears the adapter's list
 * when mPage is 1, appends the returned rows, and decides both the next mPage and whether
 * load-more stays enabled. Refresh, the search button and a result code of 1001 from a child
 * screen reset mPage to 1 before querying. The status dialog and the date pickers only change the
 * filter, so a search or refresh is needed to apply it.
 */
package com.evrarel.ui.transport.act;

import android.annotation.SuppressLint;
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.contract.DateSetInterface;
import com.evrarel.http.DialogCallback;
import com.evrarel.http.HttpRequestUtil;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.ui.dialog.CustomDialog;
import com.evrarel.ui.transport.adapter.ElectronicWayAdapter;
import com.evrarel.ui.transport.bean.ElectronicWayBean;
import com.evrarel.util.DateSelector;
import com.evrarel.util.DateUtil;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子运单
 */
@SuppressLint("NonConstantResourceId")
public class ElectronicWayAct extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.real_view)
    LRecyclerView realView;
    @BindView(R.id.layout_none)
    LinearLayout layout_none;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_titlebar_summit)
    TextView tv_titlebar_summit;
    @BindView(R.id.tv_type)
    TextView tv_type;

    private ElectronicWayAdapter electronicWayAdapter;
    /**
     * Next page to request; full reloads set it to 1, and only the success callback of
     * getElectronicWayList advances it.
     */
    private int mPage = 1;
    private int totalPage = 0;
    /**
     * Status filter passed to every query; empty selects all, and only showClassType changes it.
     */
    private String status = "";
    private DateSelector dateSelector;
    private int search_date_type;//1为起始时间，2为结束时间

    @Override
    protected int getLayoutId() {
        return R.layout.electronic_way_act;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("运输任务");
    }

    @Override
    protected void initView() {
        initRecyclerView();
        tv_start.setText(DateUtil.getOldDate(-7));
        tv_end.setText(DateUtil.getOldDate(0));
        // dateSetInterface is a field initializer, so it already exists here; the selector reports
        // each picked date back to it.
        dateSelector = new DateSelector(this, dateSetInterface);
    }

    private void initRecyclerView() {
        realView.setPullRefreshEnabled(true);
        realView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));

        List<ElectronicWayBean.RowsBean> list = new ArrayList<>();
        // The adapter starts empty; the success callback fills and clears its list through
        // getDatas.
        electronicWayAdapter = new ElectronicWayAdapter(this, 0, list);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(electronicWayAdapter);
        realView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ElectronicWayBean.RowsBean rowsBean = electronicWayAdapter.getDatas().get(position);
                int electronicWaybillId = rowsBean.getElectronicWaybillId();
                String waybillNo = rowsBean.getWaybillNo();
                Intent intent = new Intent(getApplicationContext(), ElectronicWayDetailsAct.class);
                // The id is sent as a String, so the detail screen has to read it back as a String
                // extra.
                intent.putExtra("electronicWaybillId", electronicWaybillId + "");
                intent.putExtra("waybillNo", waybillNo);
                startActivity(intent);
            }
        });
        // Pull-to-refresh restarts from page 1 with the current filter after a 500 ms delay.
        realView.setOnRefreshListener(() -> {
            mPage = 1;
            new Handler().postDelayed(() -> {
                getElectronicWayList(mPage, tv_start.getText().toString(), tv_end.getText().toString(), status);
                // refreshComplete runs as soon as the request is issued, not when the response
                // arrives; the callback updates the list later.
                realView.refreshComplete(10);//展示数据量
            }, 500);
        });
        realView.setOnLoadMoreListener(() -> {
            //禁用上拉加载更多功能
            realView.setLoadMoreEnabled(false);
            // Load-more stays off until onSuccess or onFailure re-enables it, so the next page is
            // not requested twice while one is in flight.
            getElectronicWayList(mPage, tv_start.getText().toString(), tv_end.getText().toString(), status);
            realView.refreshComplete(10);//展示数据量
        });
    }

    /**
     * 电子运单列表
     *
     * @param page      页码,第一页从1开始
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param status    状态：空=全部，5=新建未开始，3=运输中，4=已完成
     */
    private void getElectronicWayList(int page, String startDate, String endDate, String status) {
        // The progress dialog starts here and is finished in both callbacks.
        DialogCallback dialogCallback = new DialogCallback(this, "请稍后...");
        dialogCallback.onStart();

        HttpRequestUtil.queryDzYdPageList(this, page + "", startDate, endDate, status, new NetWorkInterface() {
            @Override
            public void onSuccess(String response) {
                ElectronicWayBean electronicWayBean = JsonUtils.parseJson(response, ElectronicWayBean.class);
                // rows stays null when parsing yields nothing or the response has no rows; the
                // list and the paging state are then left unchanged.
                List<ElectronicWayBean.RowsBean> rows = null;
                if (electronicWayBean != null) {
                    if (electronicWayBean.getRows() != null) {
                        rows = electronicWayBean.getRows();
                        if (electronicWayAdapter != null) {
                            // Checks the field mPage, not the page argument; only a first-page
                            // response clears old rows and switches between the list and the empty
                            // layout.
                            if (mPage == 1) {
                                electronicWayAdapter.getDatas().clear();
                                if (rows.size() == 0) {
                                    realView.setVisibility(View.GONE);
                                    layout_none.setVisibility(View.VISIBLE);
                                } else {
                                    realView.setVisibility(View.VISIBLE);
                                    layout_none.setVisibility(View.GONE);
                                }
                            }
                            electronicWayAdapter.getDatas().addAll(rows);
                            electronicWayAdapter.notifyDataSetChanged();
                            // Once the accumulated row count reaches the server's total, load-more
                            // is turned off; otherwise mPage is taken from the page reported in
                            // the response.
                            if (electronicWayAdapter.getDatas() != null && electronicWayAdapter.getDatas().size() >= electronicWayBean.getTotal()) {
                                realView.setLoadMoreEnabled(false);
                            } else {
                                realView.setLoadMoreEnabled(true);
                                mPage = electronicWayBean.getPage();
                            }
                        }
                    }
                    // A full page of 10 rows moves mPage on by one. Example with total 25: page 1
                    // returns 10 rows, 10 < 25, so mPage takes the reported 1 and then becomes 2.
                    // Page 2 brings the list to 20 and mPage to 3. Page 3 returns 5 rows, 25 >= 25
                    // disables load-more, and mPage stays 3.
                    if (rows != null && rows.size() == 10) {
                        mPage += 1;
                    }
                }
                dialogCallback.onFinish();
            }

            @Override
            public void onFailure(String errorMsg) {
                dialogCallback.onFinish();
                // Re-enables load-more so the user can retry after the load-more listener turned
                // it off.
                realView.setLoadMoreEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child screen finishing with 1001 reloads page 1.
        if (resultCode == 1001) {
            //刷新任务列表
            mPage = 1;
            getElectronicWayList(mPage, tv_start.getText().toString(), tv_end.getText().toString(), status);
        }
    }

    /**
     * Handles the five views bound for clicks; btn_next is the only one that runs a query.
     */
    @OnClick({R.id.title_back, R.id.btn_next, R.id.tv_start, R.id.tv_end, R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_type:
                showClassType();
                break;
            case R.id.btn_next:
                mPage = 1;
                getElectronicWayList(mPage, tv_start.getText().toString(), tv_end.getText().toString(), status);
                break;
            case R.id.tv_start:
                // search_date_type tells dateSetInterface which field the picked date belongs to,
                // so it must be set before the dialog opens.
                search_date_type = 1;
                // The picker opens on the date currently shown in that field.
                dateSelector.setCurShowTime(DateUtil.getStringToDate(tv_start.getText().toString()));
                dateSelector.initTimePickerDialog();
                dateSelector.showDialog(getSupportFragmentManager());
                break;
            case R.id.tv_end:
                search_date_type = 2;
                dateSelector.setCurShowTime(DateUtil.getStringToDate(tv_end.getText().toString()));
                dateSelector.initTimePickerDialog();
                dateSelector.showDialog(getSupportFragmentManager());
                break;
        }
    }

    /**
     * 任务类型
     */
    private void showClassType() {
        // Not cancelable, so the dialog closes only through one of the four options.
        CustomDialog dialog = new CustomDialog(this, R.layout.task_type_dialog, R.style.myDialog);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_type_1).setOnClickListener(v -> {
            tv_type.setText("全部");
            // Each option stores a status code, resets paging and re-enables load-more but does
            // not query; the new filter takes effect on the next search or refresh.
            status = "";
            mPage = 1;
            totalPage = 0;
            realView.setLoadMoreEnabled(true);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_type_0).setOnClickListener(v -> {
            tv_type.setText("新建未开始");
            status = "5";
            mPage = 1;
            totalPage = 0;
            realView.setLoadMoreEnabled(true);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_type_2).setOnClickListener(v -> {
            tv_type.setText("运输中");
            status = "3";
            mPage = 1;
            totalPage = 0;
            realView.setLoadMoreEnabled(true);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_type_3).setOnClickListener(v -> {
            tv_type.setText("已完成");
            status = "4";
            mPage = 1;
            totalPage = 0;
            realView.setLoadMoreEnabled(true);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Receives the picked time in milliseconds and writes it as yyyy-MM-dd into the field chosen
     * by search_date_type, keeping the start no later than the end.
     */
    private DateSetInterface dateSetInterface = new DateSetInterface() {

        @Override
        public void getDateSet(long millseconds) {
            if (search_date_type == 1) {
                String time = DateUtil.getDate("yyyy-MM-dd", millseconds);
                // Compares against the end field parsed back to milliseconds; a later start is
                // rejected with a toast, and the field keeps its old text.
                if (millseconds > (DateUtil.getStringToDate(tv_end.getText().toString()))) {
                    ToastUtils.show(getApplicationContext(), "开始时间不能大于结束时间");
                    return;
                }
                tv_start.setText(time);
            } else if (search_date_type == 2) {
                // Mirrors the start check: an end earlier than the current start is rejected, and
                // tv_end is left unchanged.
                if (millseconds < (DateUtil.getStringToDate(tv_start.getText().toString()))) {
                    ToastUtils.show(getApplicationContext(), "结束时间不能小于开始时间");
                    return;
                }
                String time = DateUtil.getDate("yyyy-MM-dd", millseconds);
                tv_end.setText(time);
            }
        }
    };
}
