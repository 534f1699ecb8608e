/*
 * Edits one piece of the user's profile, chosen by the int extra "type" (1, 2 or 3) and starting
 * from the string extra "content". initView binds the views, reads the extras and sets the title.
 * Pressing submit sends the changed text through ModifyUserInfoPresenter, which calls back
 * getModifyResult. On success the new text goes back to the caller as the "content" extra with
 * RESULT_OK, and the screen closes.
 */
package com.evrarel.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.contract.ModifyUserInfoInterface;
import com.evrarel.data.LoginMessageModel;
import com.evrarel.http.ApiService;
import com.evrarel.http.DialogCallback;
import com.evrarel.prensenter.ModifyUserInfoPresenter;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:修改个人资料的界面(包括修改姓名、手机号码、身份证号主界面)
 */
public class InfoModifyAct extends BaseActivity implements View.OnClickListener, ModifyUserInfoInterface.View {

    TextView tv_title;
    TextView tv_title_summit;
    ImageView iv_title_back;
    //修改的内容
    EditText tv_modify_content;
    //修改内容类型，主要对应修改姓名、电话号码、身份证号
    private int modify_type;

    /**
     * Text passed in by the caller. It is null when the intent has no "content" extra, and then
     * any submit sends a request.
     */
    private String oldContent;

    private String newContent;
    private DialogCallback dialogCallback;
    ModifyUserInfoPresenter modifyUserInfoPresenter;

    private void getExtra() {
        Intent intent = getIntent();
        // A missing extra gives 0, which matches no case, so no title is set and no field is sent.
        modify_type = intent.getIntExtra("type", 0);
        oldContent = intent.getStringExtra("content");
    }

    @Override
    protected void setTitle() {
        switch (modify_type) {
            case 1:
                tv_title.setText(R.string.modify_title_1);
                break;
            case 2:
                tv_title.setText(R.string.modify_title_2);
                break;
            case 3:
                tv_title.setText(R.string.modify_title_3);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_info_modify;
    }

    /**
     * Views must be bound before getExtra fills oldContent into the edit field; setTitle reads
     * modify_type and tv_title, so it runs again here once both are set (BaseActivity calls it
     * before initView).
     */
    @Override
    protected void initView() {
        bindView();
        setListener();
        getExtra();
        setTitle();
        dialogCallback = new DialogCallback(this, "请稍候...");
        tv_modify_content.setText(oldContent);
        modifyUserInfoPresenter = new ModifyUserInfoPresenter(this, this, this);
    }

    private void bindView() {
        tv_title = findViewById(R.id.tv_title);
        iv_title_back = findViewById(R.id.title_back);
        tv_title_summit = findViewById(R.id.tv_titlebar_summit);
        tv_modify_content = findViewById(R.id.tv_modify_content);
        // The submit button in the title bar is made visible on this screen.
        tv_title_summit.setVisibility(View.VISIBLE);
    }

    private void setListener() {
        iv_title_back.setOnClickListener(this);
        tv_title_summit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_titlebar_summit:
                newContent = tv_modify_content.getText().toString();
                // Unchanged text closes the screen with no request and without setting a result.
                if (newContent.equals(oldContent)) {
                    finish();
                } else {
                    modifyUserInfo();
                }
                break;
        }

    }

    private void modifyUserInfo() {
        String key = (String) SharedPreferencesUtil.getData("key", "");
        // The target path goes in pathVar, with the key stored in shared preferences appended
        // after "@".
        String url = ApiService.getSharUrl(this) + "?pathVar=/appPortInfo/updateAccountInfo.do@" + key;
        Map<String, Object> infoParams = new HashMap<>();
        // Exactly one field is sent: 1 maps to messengerName, 2 to idCardNo and 3 to phoneNumber.
        // Any other type sends an empty map.
        switch (modify_type) {
            case 1:
                infoParams.put("messengerName", tv_modify_content.getText().toString());
                break;
            case 2:
                infoParams.put("idCardNo", tv_modify_content.getText().toString());
                break;
            case 3:
                infoParams.put("phoneNumber", tv_modify_content.getText().toString());
                break;
        }

        modifyUserInfoPresenter.modifyInfo(url, infoParams);
    }

    @Override
    public void getModifyResult(LoginMessageModel loginMessageModel) {
        // A null model means the request failed. Code "0001" is an error whose desc is shown, and
        // in both cases the screen stays open so the user can submit again.
        if (loginMessageModel == null) {
            ToastUtils.show(this, "请求网络失败！");
            return;
        }
        if (loginMessageModel.getCode().equals("0001")) {
            ToastUtils.show(this, loginMessageModel.getDesc());
            return;
        }
        String newInfo = tv_modify_content.getText().toString();
        // The caller's own intent is reused as the result, so its extras come back with "type" and
        // "content" replaced by the new text.
        Intent intent = getIntent();
        switch (modify_type) {
            case 1:
                //姓名
                intent.putExtra("type", newInfo);
                intent.putExtra("content", newInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 2:
                //身份证
                intent.putExtra("type", newInfo);
                intent.putExtra("content", newInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 3:
                //电话
                intent.putExtra("type", newInfo);
                intent.putExtra("content", newInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                intent.putExtra("type", newInfo);
                // For an unknown type the result code is RESULT_CANCELED, and no "content" extra is
                // added.
                setResult(RESULT_CANCELED, intent);
                finish();
        }
    }
}
