/*
 * Shows a hidden-danger record by id. setTitle reads the "id" intent extra and posts it to the
 * same queryById endpoint. The non-empty fields of the parsed reply's res object are then copied
 * into five TextViews: limit time, problem, rectification request, reform info and lead
 * department. A failed request toasts the server's message when there is one. The title-bar back
 * button finishes the activity.
 */
package com.evrarel.ui.hdmanager.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.ui.hdmanager.bean.HiddenDangerModel;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LogUtils;
import com.evrarel.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class HiddenDangerInfoAct extends BaseActivity {
    @BindView(R.id.hidden_danger_info_problem)
    TextView tvProblem;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hidden_danger_info_time)
    TextView tvTime;
    @BindView(R.id.hidden_danger_info_require)
    TextView tvRequire;
    @BindView(R.id.hidden_danger_info_content)
    TextView tvContent;
    @BindView(R.id.hidden_danger_info_department)
    TextView tvDepartment;

    /**
     * Record id read from the intent in setTitle. It is the only request parameter, so it stays
     * null until setTitle has run.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.hidden_danger_info_act;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setTitle() {
        tvTitle.setText("隐患信息");

        Bundle bundle = getIntent().getExtras();
        // A missing "id" entry gives null here, and that null is sent as the request's id.
        id = bundle.getString("id");

        // Loading starts here because the request needs the id that was just read.
        getHiddenDangerInfo();
    }

    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.title_back:
                finish();
                break;
        }
    }

    //隐患详情
    private void getHiddenDangerInfo() {
        // The saved "key" preference (default "") is appended after the '@' in the pathVar query
        // value.
        String key = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl(this) +
                "?pathVar=/twHiddenDangerInfoController/queryById.do@" + key;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", this.id);
        NetWorkPresenter.postUrl(this, url, map, null, new NetWorkInterface() {

            @Override
            public void onSuccess(String json) {
                LogUtils.e("sysout","getHiddenDangerInfo:"+json);
                // When the parse fails or the reply has no res, no view is updated and the
                // layout's own text stays visible.
                HiddenDangerModel model = JsonUtils.parseJson(json, HiddenDangerModel.class);
                if(model != null && model.getRes() != null)
                {
                    // Each field is copied only when non-empty, so a null or blank value never
                    // overwrites the view's current text.
                    if(!TextUtils.isEmpty(model.getRes().getLIMIT_TIME()))
                        tvTime.setText(model.getRes().getLIMIT_TIME());
                    if(!TextUtils.isEmpty(model.getRes().getEXIST_PROBLEM()))
                        tvProblem.setText(model.getRes().getEXIST_PROBLEM());
                    if(!TextUtils.isEmpty(model.getRes().getRECTITY_REQUEST()))
                        tvRequire.setText(model.getRes().getRECTITY_REQUEST());
                    if(!TextUtils.isEmpty(model.getRes().getREFORM_INFO()))
                        tvContent.setText(model.getRes().getREFORM_INFO());
                    if(!TextUtils.isEmpty(model.getRes().getLEAD_DEPT_NAME()))
                        tvDepartment.setText(model.getRes().getLEAD_DEPT_NAME());
                }
            }

            @Override
            public void onFailure(String message) {
                UIHelperUtils.dismissProgressDialog();
                // A toast is shown only when the failure carries a non-empty message.
                if (!TextUtils.isEmpty(message)) {
                    UIHelperUtils.ToastMessage(HiddenDangerInfoAct.this, message);
                }
            }
        });
    }

}
