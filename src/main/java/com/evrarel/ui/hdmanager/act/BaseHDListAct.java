/*
 * Base activity for a paged list screen: subclasses supply the list kind, request URL, base
 * parameters and the handling of each reply, while this class runs paging, the status and date
 * filters and the requests. Every way of asking for data (first load, pull-to-refresh, load-more,
 * a new status, a date picked or cleared, a return from a child screen) waits 500 ms on a
 * main-thread Handler, sets page and calls getListData. getListData checks the date range, adds
 * page, status and date keys to the subclass's map and posts it. Replies return through getDataIF,
 * which either hands the body to doBusiness or undoes a page step.
 */
package com.evrarel.ui.hdmanager.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.contract.DateSetInterface;
import com.evrarel.contract.MyDateSelectDialogInterface;
import com.evrarel.contract.TypeCodeGetter;
import com.evrarel.http.DialogCallback;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.ui.BasicParams;
import com.evrarel.ui.dialog.HDTaskTypePopWindow;
import com.evrarel.ui.dialog.MyDateSelectDialog;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.ui.dialog.bean.SimpleDataTypeModel;
import com.evrarel.util.DateSelector;
import com.evrarel.util.DateUtil;
import com.evrarel.util.LogUtils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.ToastUtils;

import java.util.List;
import java.util.Map;

import yuan.kuo.yu.view.YRecyclerView;

public abstract class BaseHDListAct extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_selector_task_start_time)
    TextView tvSelectorTaskStartTime;
    @BindView(R.id.tv_selector_task_end_time)
    TextView tvSelectorTaskEndTime;
    @BindView(R.id.layout_selectorbar)
    LinearLayout layoutSelectorbar;
    @BindView(R.id.tv_selector_task_type)
    TextView tvSelectorTaskType;
    @BindView(R.id.yrv_datalist)
    YRecyclerView yrvDatalist;
    @BindView(R.id.layout_rootSelectBar)
    LinearLayout layout_rootSelectBar;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNoData;//无数据提示

    /**
     * Set only in setTitle; initView reads it to show or hide the selector bar, so it relies on
     * setTitle having stored it first.
     */
    private int HDType;//隐患类型，3:监管部门隐患，显示搜索栏
    LinearLayoutManager linearLayoutManager;
    /**
     * Read from shared preferences in initView and sent with every list request; it is an empty
     * string when nothing is stored.
     */
    String session;
    DialogCallback dialogCallback;
    /**
     * Becomes 1 on any onActivityResult, whatever the codes; from then on the title back button
     * finishes with RESULT_OK.
     */
    private int haveRefresh;

    /**
     * 0:所有状态，不按状态筛选
     */
    private int hdStatusCode;
    private HDTaskTypePopWindow hdStatusTypePopWindow;

    /*
     * 日期搜索相关
     * */
    int page;
    /**
     * Set by the last start- or end-date click and read by both date callbacks to decide which
     * bound to change; with any other value they change nothing.
     */
    private int search_date_type;//1:开始时间 2：结束时间
    /**
     * 0 means the bound is unset and its key is left out of the request; any other value is sent
     * formatted as yyyy-MM-dd.
     */
    private long search_startDate;
    private long search_endDate;
    private MyDateSelectDialog myDateSelectDialog;
    private DateSelector dateSelector;//时间选择器

    /**
     * Called from setTitle; a value matching none of the three known types leaves the title text
     * unset and, in initView, hides the selector bar.
     */
    abstract int getHDType();

    /**
     * 请求列表数据的接口地址
     */
    abstract String getRequestUrl();

    /**
     * getListData only puts keys and never removes any, so a status or date filter reset to 0
     * drops out of the request only if this returns a map without that key.
     */
    abstract Map<String, Object> getListParams();

    /**
     * Receives only non-null bodies without "<http>"; by then the progress dialog is closed and
     * getListData has already hidden the no-data hint and shown the list, so showing the hint
     * again is left to this method.
     */
    abstract void doBusiness(String result);

    abstract void getExtraData();

    @Override
    protected void setTitle() {

        HDType = getHDType();
        if (HDType == BasicParams.HIDDENDANGER_TYPE_TASK) {
            tvTitle.setText("隐患管理");
        } else if (HDType == BasicParams.HIDDENDANGER_TYPE_ENTER) {
            tvTitle.setText("隐患管理");
        } else if (HDType == BasicParams.HIDDENDANGER_TYPE_DEPT) {
            tvTitle.setText("监管部门隐患管理");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_hd_list_manager;
    }

    @Override
    protected void initView() {
        session = (String) SharedPreferencesUtil.getData("key", "");
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        yrvDatalist.setLayoutManager(linearLayoutManager);
        // Both date bounds start at 0, which getListData reads as no filter, and haveRefresh
        // starts at 0, so the back button finishes without a result until a child screen returns.
        search_startDate = 0;
        search_endDate = 0;
        haveRefresh = 0;
        myDateSelectDialog = new MyDateSelectDialog(this, getDateData);
        // getExtraData runs after the dialogs are built but before the first request, so a
        // subclass can prepare what getListParams needs.
        getExtraData();
        List<SimpleDataTypeModel> hdStatusTypeList = BasicParams.getHDStutasTypeList();
        // Picking a status here calls getStatusCodeIF, which reloads from page 1.
        hdStatusTypePopWindow = new HDTaskTypePopWindow(BaseHDListAct.this, hdStatusTypeList, getStatusCodeIF, this);

        // Its picks arrive in getSearchDateIF as a long, while myDateSelectDialog reports through
        // getDateData as a string; onViewClicked opens only myDateSelectDialog.
        dateSelector = new DateSelector(this, getSearchDateIF);
/*
* ----------不同隐患的不同地方-----################################
* 隐患搜索功能是否显示
* ------------------------------################################*/
        if (HDType == BasicParams.HIDDENDANGER_TYPE_DEPT) {
            layoutSelectorbar.setVisibility(View.VISIBLE);
        } else {
            layoutSelectorbar.setVisibility(View.GONE);
        }

        dialogCallback = new DialogCallback(this, "加载数据中...");
        // Refresh resets page to 1, and load-more steps it up by one before asking; if that
        // request fails, givePageBack undoes the step, e.g. a failed load of page 3 leaves page at
        // 2, so the next load-more asks for 3 again.
        yrvDatalist.setRefreshAndLoadMoreListener(new YRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getListData();
                        // The refresh indicator stops as soon as the request is sent, not when the
                        // reply arrives; the rows come later through getDataIF.
                        yrvDatalist.setReFreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        getListData();
                        yrvDatalist.setloadMoreComplete();
                    }
                }, 500);
            }
        });
        // getListData closes this dialog when the date check stops the request, and getDataIF
        // closes it when a reply or failure comes back.
        UIHelperUtils.showProgressDialog(this, "数据加载中...", false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getListData();
            }
        }, 500);

    }

    private NetWorkInterface getDataIF = new NetWorkInterface() {

        @Override
        public void onSuccess(String result) {
            LogUtils.e("yzs", "onSuccess: " + result);
            UIHelperUtils.dismissProgressDialog();
            // A null body, or a body that contains "<http>", is treated as an error page. It is
            // logged and never passed to doBusiness, so the list stays as it was, and a load-more
            // gives its page back.
            if (result == null || result.contains("<http>")) {
                LogUtils.e("yzs", "接口错误");
                givePageBack();
                return;
            }
            doBusiness(result);
        }

        @Override
        public void onFailure(String error) {
            UIHelperUtils.dismissProgressDialog();
            LogUtils.e("yzs", "onFailure: " + error);
            givePageBack();
        }
    };

    /** A load-more that brought no rows gives its page back, so the next one asks for it again. */
    void givePageBack() {
        // page never drops below 1, so a failed first load or refresh leaves it at 1.
        if (page > 1) {
            page = page - 1;
        }
    }

    @OnClick({R.id.tv_selector_task_start_time, R.id.tv_selector_task_end_time, R.id.tv_selector_task_type, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_selector_task_start_time:
                // Recording which label was tapped lets the shared date dialog's callback know
                // which bound to set.
                search_date_type = BasicParams.DATE_SET_TYPE_STARTDATE;
                myDateSelectDialog.showDatePickerDialog();
                break;
            case R.id.tv_selector_task_end_time:
                search_date_type = BasicParams.DATE_SET_TYPE_ENDDATE;
                myDateSelectDialog.showDatePickerDialog();
                break;
            case R.id.tv_selector_task_type:
                hdStatusTypePopWindow.showPopupWindow(layout_rootSelectBar);
                break;
            case R.id.title_back:
                // Leaving through the title back button after a child screen has returned sets
                // RESULT_OK, so the screen that opened this list can see that something changed.
                if (haveRefresh == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    private TypeCodeGetter getStatusCodeIF = new TypeCodeGetter() {

        @Override
        public void getTypeCode(int code, String name) {
            // A code of 0 means all statuses, and getListData then sends no status key.
            hdStatusCode = code;
            tvSelectorTaskType.setText(name);
            UIHelperUtils.showProgressDialog(BaseHDListAct.this, "数据加载中...", false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    getListData();
                }
            }, 500);
        }
    };

    private DateSetInterface getSearchDateIF = new DateSetInterface() {

        @Override
        public void getDateSet(long dateMillis) {

            // A start date later than the end date is still stored and shown; getListData then
            // refuses each request with a toast until one of the bounds is changed.
            if (search_date_type == BasicParams.DATE_SET_TYPE_STARTDATE) {
                search_startDate = dateMillis;
                tvSelectorTaskStartTime.setText(DateUtil.getDate("yyyy-MM-dd", dateMillis));
                UIHelperUtils.showProgressDialog(BaseHDListAct.this, "数据加载中...", false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getListData();
                    }
                }, 500);
            } else if (search_date_type == BasicParams.DATE_SET_TYPE_ENDDATE) {
                search_endDate = dateMillis;
                tvSelectorTaskEndTime.setText(DateUtil.getDate("yyyy-MM-dd", dateMillis));
                UIHelperUtils.showProgressDialog(BaseHDListAct.this, "数据加载中...", false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getListData();
                    }
                }, 500);
            }
        }
    };

    MyDateSelectDialogInterface getDateData = new MyDateSelectDialogInterface() {
        @Override
        public void onDateSet(String data) {
            // The string is turned into a long with DateUtil.getStringToDate for the range check
            // and the request, while the label shows the string unchanged.
            switch (search_date_type) {
                case BasicParams.DATE_SET_TYPE_STARTDATE://开始日期
                    search_startDate = DateUtil.getStringToDate(data);
                    tvSelectorTaskStartTime.setText(data);
                    UIHelperUtils.showProgressDialog(BaseHDListAct.this, "搜索中...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            getListData();
                        }
                    }, 500);
                    break;
                case BasicParams.DATE_SET_TYPE_ENDDATE://结束日期
                    search_endDate = DateUtil.getStringToDate(data);
                    tvSelectorTaskEndTime.setText(data);
                    UIHelperUtils.showProgressDialog(BaseHDListAct.this, "搜索中...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            getListData();
                        }
                    }, 500);
                    break;
            }
        }

        @Override
        public void onClear(DialogInterface dialog) {
            // Clearing sets the chosen bound back to 0, so getListData stops adding it, and
            // reloads from page 1; dismiss runs after the switch, even when search_date_type
            // matched neither case.
            page = 1;
            switch (search_date_type) {
                case BasicParams.DATE_SET_TYPE_STARTDATE://开始日期
                    search_startDate = 0;
                    tvSelectorTaskStartTime.setText("");
                    UIHelperUtils.showProgressDialog(BaseHDListAct.this, "搜索中...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            getListData();
                        }
                    }, 500);
                    break;
                case BasicParams.DATE_SET_TYPE_ENDDATE://结束日期
                    search_endDate = 0;
                    tvSelectorTaskEndTime.setText("");
                    UIHelperUtils.showProgressDialog(BaseHDListAct.this, "搜索中...", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            getListData();
                        }
                    }, 500);
                    break;
            }
            dialog.dismiss();
        }
    };

    private void getListData() {
        boolean canRequest = true;
        // The range is checked only when both bounds are set, so a single bound always passes;
        // equal bounds pass too, because only a start greater than the end is refused.
        if (search_startDate != 0 && search_endDate != 0) {
            if (search_startDate > search_endDate) {
                canRequest = false;
                ToastUtils.show(this, "查询开始时间不得大于查询结束时间");
            }
        }
        if (!canRequest) {
            // No request goes out, so no reply will arrive to close the progress dialog that the
            // caller opened; it is closed here instead.
            UIHelperUtils.dismissProgressDialog();
            return;
        }
        // The no-data hint is hidden, the list shown and its no-more-data flag reset before each
        // request, so an end-of-data mark has to be set again from doBusiness.
        tvNoData.setVisibility(View.GONE);
        yrvDatalist.setVisibility(View.VISIBLE);
        yrvDatalist.setNoMoreData(false);
        String requestUrl = getRequestUrl();
        // getListParams must return a map that can be changed, because the page, status and date
        // keys are put into it.
        Map<String, Object> params = getListParams();
        // page is always sent; status only when it is not 0, and each date bound only when it is
        // set.
        params.put("page", page);
        if (hdStatusCode != 0) {
            params.put("status", hdStatusCode);
        }

        if (search_startDate != 0) {
            params.put("limitTime", DateUtil.getDate("yyyy-MM-dd", search_startDate));
        }
        if (search_endDate != 0) {
            params.put("limitTimeEnd", DateUtil.getDate("yyyy-MM-dd", search_endDate));
        }
        NetWorkPresenter.postUrl(this, requestUrl, params, session, getDataIF);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is set before the codes are checked, so any return from a child screen counts;
        // only CODE_REFRESH with RESULT_OK also reloads from page 1.
        haveRefresh = 1;
        if (requestCode == BasicParams.CODE_REFRESH && resultCode == RESULT_OK) {
            UIHelperUtils.showProgressDialog(BaseHDListAct.this, "加载数据中...", true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    getListData();
                }
            }, 500);

        }
    }
}
