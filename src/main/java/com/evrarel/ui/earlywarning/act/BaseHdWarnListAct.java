/*
 * Base screen for paged warning lists: subclasses supply the warning type and parse each response
 * in doBusiness. setTitle reads the type and picks the title, then initView sets up the list and
 * schedules the first load. Every load (initial, pull-to-refresh, load-more, tab switch) runs
 * getListData after a 500 ms delay on the handler. getListData posts warnType, page, a page size
 * of 20 and, when non-zero, platformType with the stored session. A usable response body comes
 * back through the handler to doBusiness, and page and platformType are shared state that each
 * trigger sets before loading.
 */
package com.evrarel.ui.earlywarning.act;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.util.LogUtils;
import com.evrarel.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import yuan.kuo.yu.view.YRecyclerView;

public abstract class BaseHdWarnListAct extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.qiyeyinhuan_warn_list_jg_btn)
    Button btnYinhuanJg;
    @BindView(R.id.qiyeyinhuan_warn_list_qy_btn)
    Button btnYinhuanQy;
    @BindView(R.id.rv_datalist)
    YRecyclerView dataListview;
    @BindView(R.id.tv_nomoredata_hint)
    TextView tvNomoredataHint;
    @BindView(R.id.layout_selectorbar)
    LinearLayout layoutSelectorbar;

    private int warnType; // 预警类型 1-企业隐患预警 2-企业资质预警 3-人员资质预警 4-物品流向预警

    int platformType;     // 平台类型 为0时不传
    /**
     * Page number sent with each request; every fresh load resets it to 1 and load-more increments
     * it.
     */
    int page;

    private String session;


    /**
     * Message 1000 carries a response body from getListData; handling it here runs doBusiness on
     * the looper thread this handler was created on, not on the network callback's thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                String jsonStr = (String) msg.obj;
                doBusiness(jsonStr);
            }
        }
    };

    @Override
    protected void setTitle() {
        // Fallback title for warning types outside 1–4.
        tvTitle.setText("企业隐患");

        // warnType is stored here and read later by initView and getListData, so this must run
        // before them.
        warnType = getWarnType();
        switch (warnType) {
            case 1:
                tvTitle.setText("企业隐患预警");
                // Only type 1 makes the two-tab selector bar visible.
                layoutSelectorbar.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTitle.setText("企业资质预警");
                break;
            case 3:
                tvTitle.setText("人员资质预警");
                break;
            case 4:
                tvTitle.setText("物品流向预警");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Starts on the first tab, matching the platformType of 1 chosen below for type 1.
        btnYinhuanJg.setSelected(true);
        btnYinhuanQy.setSelected(false);
        btnYinhuanJg.setTextColor(getResources().getColor(R.color.colorBlue));
        btnYinhuanQy.setTextColor(getResources().getColor(R.color.text4));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dataListview.setLayoutManager(layoutManager);

        // Session token read from shared preferences with an empty default; it goes into the
        // request path and is also passed to postUrl.
        session = (String) SharedPreferencesUtil.getData("key", "");

        // Type 1 starts filtered by platform 1; other types use 0, which getListData leaves out of
        // the request.
        if (warnType == 1)
            platformType = 1;
        else
            platformType = 0;
        page = 1;
        UIHelperUtils.showProgressDialog(BaseHdWarnListAct.this, "数据加载中...", true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getListData();
            }
        }, 500);

        dataListview.setRefreshAndLoadMoreListener(new YRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                UIHelperUtils.showProgressDialog(BaseHdWarnListAct.this, "数据加载中...", true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getListData();
                        dataListview.setReFreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more advances page before fetching, e.g. from 1 to 2 for rows 21–40
                        // with a page size of 20.
                        page++;
                        getListData();
                        dataListview.setloadMoreComplete();
                    }
                }, 500);
            }
        });
    }

    /**
     * The two tabs switch platformType between 1 and 2 and reload from page 1; the back button
     * finishes the activity.
     */
    @OnClick({R.id.qiyeyinhuan_warn_list_jg_btn, R.id.qiyeyinhuan_warn_list_qy_btn, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiyeyinhuan_warn_list_jg_btn:
                btnYinhuanJg.setSelected(true);
                btnYinhuanQy.setSelected(false);

                btnYinhuanJg.setTextColor(getResources().getColor(R.color.colorBlue));
                btnYinhuanQy.setTextColor(getResources().getColor(R.color.text4));

                platformType = 1;
                UIHelperUtils.showProgressDialog(BaseHdWarnListAct.this, "数据加载中...", true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getListData();
                    }
                }, 500);
                break;
            case R.id.qiyeyinhuan_warn_list_qy_btn:
                btnYinhuanJg.setSelected(false);
                btnYinhuanQy.setSelected(true);


                btnYinhuanJg.setTextColor(getResources().getColor(R.color.text4));
                btnYinhuanQy.setTextColor(getResources().getColor(R.color.colorBlue));

                platformType = 2;
                UIHelperUtils.showProgressDialog(BaseHdWarnListAct.this, "数据加载中...", true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getListData();
                    }
                }, 500);
                break;
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Subclasses return 1–4 as listed at warnType; any other value gets no type-specific title.
     */
    abstract int getWarnType();

    /**
     * 获取列表数据
     */
    public void getListData() {
        tvNomoredataHint.setVisibility(View.GONE);
        dataListview.setVisibility(View.VISIBLE);
        // A short page sets no-more-data; each new load clears it, as BaseHDListAct does.
        dataListview.setNoMoreData(false);

        String url = ApiService.getSharUrl(this);
        Map<String, Object> map = new HashMap<>();
        // pathVar joins the endpoint path and the session with '@'.
        map.put("pathVar", "/getWarnInfoController/getWarnList.do@" + session);
        map.put("warnType", warnType);
        map.put("page", page);
        map.put("pageSize", 20);
        // 0 means no platform filter, so the key is left out entirely.
        if (platformType != 0 ) map.put("platformType", platformType);
        NetWorkPresenter.postUrl(this, url, map, session, new NetWorkInterface() {

            @Override
            public void onSuccess(String body) {
                UIHelperUtils.dismissProgressDialog();
                LogUtils.e("yzs", "onSuccess: " + body);
                // Null bodies and HTML pages are dropped, so doBusiness only sees other text; the
                // progress dialog is closed either way.
                if (body != null && !body.contains("<html>")) {
                    Message msg = new Message();
                    msg.what = 1000;
                    msg.obj = body;
                    handler.sendMessage(msg);
                }
            }


            @Override
            public void onFailure(String e) {
                // On failure only the progress dialog closes; the list keeps its current contents.
                UIHelperUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * 数据处理
     */
    abstract void doBusiness(String jsonStr);

    @Override
    protected int getLayoutId() {
        return R.layout.act_qiyeyinhuan_warn_list;
    }
}
