/*
 * Shows the details of one hidden-danger record. setTitle uses the bound views, reads the record
 * id from the "id" intent extra, and posts it to the queryById endpoint while a progress dialog is
 * shown. The JSON reply is parsed into a HiddenDangerModel, and each non-empty field of its res
 * object is copied into its own TextView. The dialog is then dismissed, or a failure message is
 * toasted. The title-bar back button only finishes the activity.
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
import com.evrarel.ui.dialog.CursorGridView;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.ui.hdmanager.bean.HiddenDangerModel;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LogUtils;
import com.evrarel.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class HdInfoFromRegulatorAct extends BaseActivity {
    @BindView(R.id.hd_info_from_regulator_name)
    TextView tvName;
    @BindView(R.id.hd_info_from_regulator_unit)
    TextView tvUnit;
    @BindView(R.id.hd_info_from_regulator_time)
    TextView tvTime;
    @BindView(R.id.hd_info_from_regulator_problem)
    TextView tvProblem;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hd_info_from_regulator_supervisor)
    TextView tvSupervisor;
    @BindView(R.id.hd_info_from_regulator_require)
    TextView tvRequire;
    @BindView(R.id.hd_info_from_regulator_attachment)
    CursorGridView gvAttachment;
    @BindView(R.id.hd_info_from_regulator_content)
    TextView tvContent;

    /**
     * Record id read from the intent in setTitle. It is the only request parameter, so it stays
     * null until setTitle has run.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.hd_info_from_regulator_act;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setTitle() {
        tvTitle.setText("隐患信息");

        Bundle bundle = getIntent().getExtras();
        // getString returns null when the launching intent has no "id" entry, and the request then
        // goes out with a null id.
        id = bundle.getString("id");

        // Loading starts here, after the id has been read, rather than in the empty initView,
        // because the request body needs the id.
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
        // This dialog is closed on both paths below: after the views are filled on success, and
        // first thing on failure.
        UIHelperUtils.showProgressDialog(this,"数据加载中...",true);

        // The saved "key" preference (default "" when none is stored) is appended after the '@' in
        // the pathVar query value. The base address comes from ApiService.
        String key = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl(this) +
                "?pathVar=/twHiddenDangerInfoController/queryById.do@" + key;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", this.id);
        NetWorkPresenter.postUrl(this, url, map, null, new NetWorkInterface() {

            @Override
            public void onSuccess(String json) {
                LogUtils.e("sysout","getHiddenDangerInfo:"+json);
                // The null checks below treat a failed parse or a reply without res as nothing to
                // show. In that case no view is touched.
                HiddenDangerModel model = JsonUtils.parseJson(json, HiddenDangerModel.class);
                if(model != null && model.getRes() != null)
                {
                    // Each field is copied only when it is non-empty. A null or blank value leaves
                    // the text the layout already shows instead of clearing it.
                    if(!TextUtils.isEmpty(model.getRes().getPLAN_NAME()))
                        tvName.setText(model.getRes().getPLAN_NAME());
                    if(!TextUtils.isEmpty(model.getRes().getSENT_DEPT_NAME()))
                        tvUnit.setText(model.getRes().getSENT_DEPT_NAME());
                    if(!TextUtils.isEmpty(model.getRes().getLIMIT_TIME()))
                        tvTime.setText(model.getRes().getLIMIT_TIME());
                    if(!TextUtils.isEmpty(model.getRes().getEXIST_PROBLEM()))
                        tvProblem.setText(model.getRes().getEXIST_PROBLEM());
                    if(!TextUtils.isEmpty(model.getRes().getURGE_DEPT_NAME()))
                        tvSupervisor.setText(model.getRes().getURGE_DEPT_NAME());
                    if(!TextUtils.isEmpty(model.getRes().getRECTITY_REQUEST()))
                        tvRequire.setText(model.getRes().getRECTITY_REQUEST());
                    if(!TextUtils.isEmpty(model.getRes().getREFORM_INFO()))
                        tvContent.setText(model.getRes().getREFORM_INFO());
                }

                // Placed after the if block, so the dialog is closed even when the reply had no
                // res.
                UIHelperUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(String message) {
                UIHelperUtils.dismissProgressDialog();
                // A null or empty message only closes the dialog, with no toast.
                if (!TextUtils.isEmpty(message)) {
                    UIHelperUtils.ToastMessage(HdInfoFromRegulatorAct.this, message);
                }
            }
        });
    }

}
