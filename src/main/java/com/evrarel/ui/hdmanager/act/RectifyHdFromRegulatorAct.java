/*
 * Shows the details of one hidden-danger record and lets the user submit a rectification note for
 * it. setTitle reads the record id from the launching intent and then requests the details with
 * it; on success each detail view is filled only when its field is non-empty. The submit button
 * checks that the note is non-empty, posts it with the id, and on success returns RESULT_OK to the
 * caller and closes. Both requests build their URL by appending a path and the session token,
 * stored in SharedPreferences under "key", after "@" in the pathVar query value.
 */
package com.evrarel.ui.hdmanager.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class RectifyHdFromRegulatorAct extends BaseActivity
{
    /**
     * Record id taken from the "id" intent extra; sent as "id" when loading details and as
     * "hiddenDnagerId" when saving.
     */
    private String id;

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题

    //隐患详情
    @BindView(R.id.rectify_hd_from_regulator_name)
    TextView tvName;

    @BindView(R.id.rectify_hd_from_regulator_unit)
    TextView tvUnit;

    @BindView(R.id.rectify_hd_from_regulator_time)
    TextView tvTime;

    @BindView(R.id.rectify_hd_from_regulator_problem)
    TextView tvProblem;

    @BindView(R.id.rectify_hd_from_regulator_supervisor)
    TextView tvSupervisor;

    @BindView(R.id.rectify_hd_from_regulator_require)
    TextView tvRequire;

    @BindView(R.id.rectify_hd_from_regulator_attachment)
    CursorGridView gvAttachment;//附件

    @BindView(R.id.rectify_hd_from_regulator_content)
    EditText etContent;//整改情况

    @Override
    protected int getLayoutId()
    {
        return R.layout.rectify_hd_from_regulator_act;
    }

    @Override
    protected void initView()
    {

    }

    @Override
    protected void setTitle()
    {
        tvTitle.setText("整改信息");

        Bundle bundle = getIntent().getExtras();
        // The id must be stored before getHiddenDangerInfo runs, because that request reads the
        // field.
        id = bundle.getString("id");
        getHiddenDangerInfo();
    }

    @OnClick({R.id.title_back, R.id.rectify_hd_from_regulator_btn})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.title_back:
                finish();
                break;
            case R.id.rectify_hd_from_regulator_btn:
                uploadData();
                break;
        }
    }

    //根据隐患id，获取隐患详情
    private void getHiddenDangerInfo()
    {
        // Session token saved under "key"; it falls back to "" when absent, and the URL then ends
        // with a bare "@".
        String session = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl(this) + "?pathVar=/twHiddenDangerInfoController/queryById.do@" + session;
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        NetWorkPresenter.postUrl(this, url, map, null, new NetWorkInterface()
        {
            @Override
            public void onSuccess(String result)
            {
                LogUtils.e("sysout", "getHiddenDangerInfo:" + result);

                HiddenDangerModel hiddenDangerModel = JsonUtils.parseJson(result, HiddenDangerModel.class);
                // A response that cannot be parsed, or one without a res object, returns here
                // silently and leaves every detail view with its layout text.
                if (hiddenDangerModel == null)
                    return;

                if (hiddenDangerModel.getRes() == null)
                    return;

                // Each view is set only for a non-empty value, so an empty server field keeps the
                // layout's text instead of blanking it.
                if (!TextUtils.isEmpty(hiddenDangerModel.getRes().getPLAN_NAME()))
                    tvName.setText(hiddenDangerModel.getRes().getPLAN_NAME());
                if (!TextUtils.isEmpty(hiddenDangerModel.getRes().getSENT_DEPT_NAME()))
                    tvUnit.setText(hiddenDangerModel.getRes().getSENT_DEPT_NAME());
                if (!TextUtils.isEmpty(hiddenDangerModel.getRes().getLIMIT_TIME()))
                    tvTime.setText(hiddenDangerModel.getRes().getLIMIT_TIME());
                if (!TextUtils.isEmpty(hiddenDangerModel.getRes().getEXIST_PROBLEM()))
                    tvProblem.setText(hiddenDangerModel.getRes().getEXIST_PROBLEM());
                if (!TextUtils.isEmpty(hiddenDangerModel.getRes().getURGE_DEPT_NAME()))
                    tvSupervisor.setText(hiddenDangerModel.getRes().getURGE_DEPT_NAME());
                if (!TextUtils.isEmpty(hiddenDangerModel.getRes().getRECTITY_REQUEST()))
                    tvRequire.setText(hiddenDangerModel.getRes().getRECTITY_REQUEST());
            }

            // A failed detail request is ignored: no message, and the views stay unfilled.
            @Override
            public void onFailure(String error)
            {

            }
        });
    }

    //上传数据
    private void uploadData()
    {
        // TextUtils.isEmpty rejects only null or zero-length text, so a note of just spaces passes
        // this check and is uploaded.
        if (TextUtils.isEmpty(etContent.getText()))
        {
            UIHelperUtils.ToastMessage(RectifyHdFromRegulatorAct.this, "整改情况不能为空");
            return;
        }

        // The dialog is dismissed in both callbacks below, so every completed request closes it.
        UIHelperUtils.showProgressDialog(this, "数据上传中...", false);
        String session = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl(this) + "?pathVar=/hiddenDangerReform/save.do@" + session;
        Map<String, Object> map = new HashMap<>();
        map.put("hiddenDnagerId", id);
        map.put("reformInfo", etContent.getText().toString());

        NetWorkPresenter.postUrl(this, url, map, null, new NetWorkInterface()
        {
            @Override
            public void onSuccess(String result)
            {
                LogUtils.e("sysout", "hiddenDangerReform:" + result);
                UIHelperUtils.dismissProgressDialog();

                // The empty result intent only signals success; the caller gets no data back.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String error)
            {
                UIHelperUtils.dismissProgressDialog();
                // A failure with an empty message closes the dialog without a toast, and the typed
                // note stays in the field for another try.
                if (!TextUtils.isEmpty(error))
                    UIHelperUtils.ToastMessage(RectifyHdFromRegulatorAct.this, error);
            }
        });
    }
}
