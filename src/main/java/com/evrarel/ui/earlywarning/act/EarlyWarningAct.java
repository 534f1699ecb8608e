/*
 * initView wires the back button and four rows, then requests the unhandled warning counts and
 * writes each count into its number view. The three arrays are parallel and indexed by warning
 * type minus one, so one index selects a row, its count view and the list screen that row opens.
 */
package com.evrarel.ui.earlywarning.act;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.ui.earlywarning.bean.EarlyWarnBean;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 预警信息: the unhandled warnings counted per type (countUndealWarn.do); a row opens that type's
 * list.
 */
public class EarlyWarningAct extends BaseActivity implements View.OnClickListener {

    // Types 1-4 in the order of BaseHdWarnListAct's titles.
    private static final Class<?>[] LIST_ACTS = {EnterWarnListAct.class, EntQuaWarnListAct.class,
            PersonQuaWarnListAct.class, GoodFlowWarnListAct.class};
    /**
     * ROW_IDS, NUM_IDS and LIST_ACTS must keep the same length and order, because index i serves
     * type i+1 in all three.
     */
    private static final int[] ROW_IDS = {R.id.layout_warn_type_1, R.id.layout_warn_type_2,
            R.id.layout_warn_type_3, R.id.layout_warn_type_4};
    private static final int[] NUM_IDS = {R.id.tv_warn_num_1, R.id.tv_warn_num_2,
            R.id.tv_warn_num_3, R.id.tv_warn_num_4};

    @Override
    protected int getLayoutId() {
        return R.layout.act_early_warning;
    }

    @Override
    protected void setTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText("预警信息");
    }

    @Override
    protected void initView() {
        findViewById(R.id.title_back).setOnClickListener(this);
        for (int id : ROW_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        getWarnCount();
    }

    private void getWarnCount() {
        // The stored session key, or "" when none is saved, goes both into the path and as the
        // request's session argument.
        String session = (String) SharedPreferencesUtil.getData("key", "");
        Map<String, Object> map = new HashMap<>();
        // The path and the session are joined with '@' into one value, e.g.
        // "/getWarnInfoController/countUndealWarn.do@abc" for session abc.
        map.put("pathVar", "/getWarnInfoController/countUndealWarn.do" + "@" + session);
        NetWorkPresenter.postUrl(this, ApiService.getSharUrl(this), map, session, new NetWorkInterface() {
            @Override
            public void onSuccess(String result) {
                EarlyWarnBean bean = JsonUtils.parseJson(result, EarlyWarnBean.class);
                // A reply that fails to parse or has no count list leaves every number as the
                // layout shows it.
                if (bean == null || bean.getUndealWarnNum() == null) {
                    return;
                }
                for (EarlyWarnBean.EarlyWarnData data : bean.getUndealWarnNum()) {
                    // WARNTYPE must be a numeric string; a non-numeric value throws
                    // NumberFormatException here.
                    int type = Integer.parseInt(data.getWARNTYPE());
                    // Types outside 1 to 4 are skipped; type 3, for example, writes to NUM_IDS[2],
                    // tv_warn_num_3.
                    if (type >= 1 && type <= 4) {
                        ((TextView) findViewById(NUM_IDS[type - 1])).setText(data.getWARNNUM());
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                // The failure message is shown as is, and the counts keep their previous text.
                ToastUtils.show(EarlyWarningAct.this, result);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
            return;
        }
        // Finds the clicked row's index; layout_warn_type_2 is index 1 and opens
        // EntQuaWarnListAct.
        for (int i = 0; i < ROW_IDS.length; i++) {
            if (view.getId() == ROW_IDS[i]) {
                startActivity(new Intent(this, LIST_ACTS[i]));
            }
        }
    }
}
