/*
 * Changes the account password. The title-bar submit button checks that the old and new passwords
 * are not empty and that the new one matches the confirmation. It then posts both as MD5 hashes to
 * the updatePassword endpoint, whose URL ends with the stored "key" preference. On success the
 * server's desc is shown and the screen closes; on failure the error text is shown and the screen
 * stays open.
 */
package com.evrarel.ui.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.data.LoginMessageModel;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.MD5Utils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:修改密码的界面(原密码、新密码、确认新密码)
 */
public class ModifyPasswordAct extends BaseActivity implements View.OnClickListener {

    TextView tv_title_summit;
    ImageView iv_title_back;
    EditText et_old_pwd;
    EditText et_new_pwd;
    EditText et_confirm_pwd;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modify_password;
    }

    /**
     * Empty: no title text is set in code for this screen.
     */
    @Override
    protected void setTitle() {
    }

    @Override
    protected void initView() {
        iv_title_back = findViewById(R.id.title_back);
        tv_title_summit = findViewById(R.id.tv_titlebar_summit);
        et_old_pwd = findViewById(R.id.et_old_pwd);
        et_new_pwd = findViewById(R.id.et_new_pwd);
        et_confirm_pwd = findViewById(R.id.et_confirm_pwd);
        tv_title_summit.setVisibility(View.VISIBLE);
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
                modifyPassword();
                break;
        }
    }

    private void modifyPassword() {
        String oldPwd = et_old_pwd.getText().toString();
        String newPwd = et_new_pwd.getText().toString();
        // The checks run in order and stop at the first failure, so each tap shows at most one
        // toast.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.show(this, "原密码不能为空!");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.show(this, "新密码不能为空!");
            return;
        }
        // The confirmation is compared exactly, including whitespace; an empty confirmation fails
        // because newPwd is already known to be non-empty.
        if (!newPwd.equals(et_confirm_pwd.getText().toString())) {
            ToastUtils.show(this, "两次输入的新密码不一致!");
            return;
        }
        // Reads the stored "key" string preference; SharedPreferencesUtil must have been set up
        // before this screen is used.
        String key = (String) SharedPreferencesUtil.getData("key", "");
        String url = ApiService.getSharUrl(this) + "?pathVar=/appPortInfo/updatePassword.do@" + key;
        // Both passwords go as MD5, as at login.
        Map<String, Object> params = new HashMap<>();
        // A hashing exception is printed and not rethrown, and execution continues to the request.
        try {
            params.put("oldPwd", MD5Utils.EncoderByMd5(oldPwd));
            params.put("newPwd", MD5Utils.EncoderByMd5(newPwd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetWorkPresenter.postUrl(this, url, params, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String result) {
                // The reply is read as a LoginMessageModel; its desc is the message shown to the
                // user.
                LoginMessageModel model = JsonUtils.parseJson(result, LoginMessageModel.class);
                ToastUtils.show(ModifyPasswordAct.this, model.getDesc());
                finish();
            }

            @Override
            public void onFailure(String err) {
                // The server's refusal (e.g. a wrong old password) or the network error.
                ToastUtils.show(ModifyPasswordAct.this, err);
            }
        });
    }
}
