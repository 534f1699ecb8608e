/*
 * Shows the signed-in account's profile and settings. initView binds the views and wires every row
 * to onClick. When offline, it fills the fields from a cached JSON copy and locks the editable
 * rows. When online, it asks the presenter for fresh account data, and the result arrives through
 * getUserData. Edit rows open InfoModifyAct, and onActivityResult writes the returned text back
 * into the matching field. Logout goes through the presenter, which answers in loginOut, except
 * when offline, where it is done locally. mHandler redraws a download progress bar from the shared
 * mProgress value.
 */
package com.evrarel.ui.usercenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.contract.UserInfoInterface;
import com.evrarel.data.UserInfo;
import com.evrarel.http.ApiService;
import com.evrarel.prensenter.UserInfoPrensenter;
import com.evrarel.ui.dialog.CustomDialog;
import com.evrarel.ui.login.LoginMessageAct;
import com.evrarel.util.ActivityContainerUtil;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LogUtils;
import com.evrarel.util.NetworkUtils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.ToastUtils;

import java.io.File;
import java.util.HashMap;

public class UserCenterAct extends BaseActivity implements View.OnClickListener, UserInfoInterface.View {
    private static final String TAG = "yzs_" + UserCenterAct.class.getSimpleName();
    TextView tv_title;
    ImageView iv_title_back;
    TextView tv_account;
    TextView tv_enter_name;
    TextView tv_user_role;
    TextView tv_user_name;
    TextView tv_user_idcare;
    TextView tv_user_telephone;
    TextView tv_zip;
    LinearLayout layout_user_name;
    LinearLayout layout_user_idcard;
    LinearLayout layout_user_telephone;
    LinearLayout layout_user_password;
    LinearLayout layout_about;
    TextView tv_login_out;
    UserInfoPrensenter userInfoPrensenter;
    LinearLayout layout_upload;
    private ImageView tv_code;
    @BindView(R.id.tv_verson_code)
    TextView tvVersonCode;
    private int integer = 0;
    private ProgressBar mProgressDialog;
    private TextView tv_number;
    private LinearLayout layout_msg;
    private CustomDialog customDialog;
    /**
     * 下载保存路径
     */
    private String IMAGE_PATH = getSDPath() + "/Mbzs/photo_zip/";
    /**
     * A one-element array, so any code holding this reference can write the current percentage
     * that mHandler reads at mProgress[0].
     */
    private int[] mProgress = {0};//返回的下载进度
    /**
     * Used only as the denominator in the progress log line.
     */
    private int person_number = 100;
    private TextView tv_cancle;
    private TextView tv_title1;
    /**
     * 刷新下载进度，进度为100且消息为1时显示下载完成
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.e("当前下载进度:" + mProgress[0] + "/" + person_number);
            // The bar leaves indeterminate mode on the first message and then shows a definite
            // value.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setProgress(mProgress[0]);
            tv_number.setText(mProgress[0] + "%");
            // Completion needs both conditions, so progress 100 with msg.what 0 still shows "100%"
            // but keeps the message layout and the old title.
            if (mProgress[0] == 100 && msg.what == 1) {
                layout_msg.setVisibility(View.GONE);
                tv_title1.setText("下载完成");
                tv_cancle.setText("确认");
            } else {
                mProgressDialog.setProgress(mProgress[0]);
                tv_number.setText(mProgress[0] + "%");
            }
        }
    };

    @Override
    protected void initView() {
        bindView();
        setListener();
        // Made on both paths: logout uses it once the network is back.
        userInfoPrensenter = new UserInfoPrensenter(this, getApplicationContext(), this);
        // Offline path: nothing is requested and the screen shows only what was cached earlier.
        if (!NetworkUtils.isConnectingToInternet(this)) {
            // Defaults to "", so with no cached JSON the user gets a toast and the fields stay
            // blank.
            String userInfo = (String) SharedPreferencesUtil.getData("UserInfo", "");
            if (TextUtils.isEmpty(userInfo)) {
                ToastUtils.show(UserCenterAct.this, "用户信息不存在");
            } else {
                // Rows are locked before filling, so offline taps on them cannot open an editor.
                setOfflineMode();
                UserInfo cachedUserInfo = JsonUtils.parseJson(userInfo, UserInfo.class);
                setOffLineData(cachedUserInfo);
            }
        } else {
            getUserInfo();
            // The version text and the zip toggle are set only on the online path.
            tvVersonCode.setText(AboutActivity.packageName(UserCenterAct.this));
            SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
            // The flag defaults to "NO", and only the exact string "YES" shows the zip entry.
            // "yes" or any other value hides it.
            String switch_zip_person_pic = sharedPreferences.getString("SWITCH_ZIP_PERSON_PIC", "NO");
            if (switch_zip_person_pic.equals("YES")) {
                tv_zip.setVisibility(View.VISIBLE);
            } else {
                tv_zip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_userinfo;
    }

    @Override
    protected void setTitle() {
    }

    private void bindView() {
        tv_title = findViewById(R.id.tv_title);
        iv_title_back = findViewById(R.id.title_back);
        tv_account = findViewById(R.id.tv_account);
        tv_enter_name = findViewById(R.id.tv_enter_name);
        tv_user_role = findViewById(R.id.tv_user_role);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_idcare = findViewById(R.id.tv_user_idcard);
        tv_user_telephone = findViewById(R.id.tv_user_telephone);
        tv_zip = findViewById(R.id.tv_zip);
        layout_user_name = findViewById(R.id.layout_user_name);
        layout_user_idcard = findViewById(R.id.layout_user_idcard);
        layout_user_telephone = findViewById(R.id.layout_user_telephone);
        layout_user_password = findViewById(R.id.layout_user_password);
        layout_about = findViewById(R.id.layout_about);
        tv_login_out = findViewById(R.id.tv_login_out);
        layout_upload = findViewById(R.id.layout_upload);
        tv_code = findViewById(R.id.tv_code);
    }

    private void setListener() {
        iv_title_back.setOnClickListener(this);
        layout_user_name.setOnClickListener(this);
        layout_user_idcard.setOnClickListener(this);
        layout_user_telephone.setOnClickListener(this);
        layout_user_password.setOnClickListener(this);
        layout_about.setOnClickListener(this);
        tv_login_out.setOnClickListener(this);
        tv_zip.setOnClickListener(this);
        layout_upload.setOnClickListener(this);
    }

    private void getUserInfo() {
        String sign = (String) SharedPreferencesUtil.getData("key", "");
        // The target path and the stored sign travel in one query value joined by "@". With sign
        // "abc", the value is "/appEnterpriseInfo/selectAccountInfo.do@abc". The params map is
        // sent empty.
        String url = ApiService.getSharUrl(this) + "?pathVar=" + "/appEnterpriseInfo/selectAccountInfo.do" + "@" + sign;
        HashMap<String, Object> params = new HashMap<>();
        userInfoPrensenter.getUserInfo(url, params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.layout_user_name:
                // An offline tap disables the row instead of opening the editor, and nothing in
                // this class turns it back on.
                if (!NetworkUtils.isConnectingToInternet(this)) {
                    layout_user_name.setClickable(false);
                } else {
                    Intent intent = new Intent(UserCenterAct.this, InfoModifyAct.class);
                    // The type extra and the request code are both 1, which lets onActivityResult
                    // route the returned text to the name field. The current text goes along as
                    // the starting value.
                    intent.putExtra("type", 1);
                    intent.putExtra("content", tv_user_name.getText().toString());
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.layout_user_idcard:
                if (!NetworkUtils.isConnectingToInternet(this)) {
                    layout_user_idcard.setClickable(false);
                } else {
                    Intent intent = new Intent(UserCenterAct.this, InfoModifyAct.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("content", tv_user_idcare.getText().toString());
                    startActivityForResult(intent, 2);
                }

                break;
            case R.id.layout_user_telephone:
                if (!NetworkUtils.isConnectingToInternet(this)) {
                    layout_user_telephone.setClickable(false);
                } else {
                    Intent intent = new Intent(UserCenterAct.this, InfoModifyAct.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("content", tv_user_telephone.getText().toString());
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.layout_user_password:
                if (!NetworkUtils.isConnectingToInternet(this)) {
                    layout_user_password.setClickable(false);
                } else {
                    startActivity(new Intent(UserCenterAct.this, ModifyPasswordAct.class));
                }
                break;
            case R.id.layout_about:
                startActivity(new Intent(UserCenterAct.this, NewAboutActivity.class));
                break;
            case R.id.tv_login_out:
                // Offline logout skips the server: it clears only the saved password and jumps to
                // the login screen.
                if (!NetworkUtils.isConnectingToInternet(this)) {
                    SharedPreferencesUtil.putData("passWord", "");
                    Intent i = new Intent(UserCenterAct.this, LoginMessageAct.class);
                    startActivity(i);
                    // Closing every tracked activity keeps Back from returning to this screen
                    // after logout.
                    ActivityContainerUtil.getInstance().finishAllActivity();
                } else {
                    // The server's answer comes back through loginOut.
                    userInfoPrensenter.logout();
                }
                break;
            case R.id.layout_upload:
                // This row only records a start-time log entry under TAG.
                LogUtils.msgStartTime(TAG, "上传日志文件");
                break;
            case R.id.tv_zip:
                if (!NetworkUtils.isConnectingToInternet(this)) {
                    ToastUtils.show(getApplicationContext(), "请开启网络!");
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves all fields as they were.
        if (resultCode != RESULT_OK)
            return;
        String content = data.getStringExtra("content");
        // The request code picks the field: 1 is name, 2 is ID card and 3 is telephone, matching
        // the codes used in onClick.
        switch (requestCode) {
            case 1:
                tv_user_name.setText(content);
                break;
            case 2:
                tv_user_idcare.setText(content);
                break;
            case 3:
                tv_user_telephone.setText(content);
                break;
            default:
                break;

        }
    }

    @Override
    public void getUserData(UserInfo userInfo) {
        // A null result is treated as a failed request, and the previous field contents are kept.
        if (userInfo == null) {
            ToastUtils.show(UserCenterAct.this, "网络请求失败！");
            return;
        }
        tv_account.setText(userInfo.getRow().getAccountName());
        tv_enter_name.setText(userInfo.getRow().getEnterpriseName());
        tv_user_role.setText(userInfo.getRow().getRoleName());
        tv_user_name.setText(userInfo.getRow().getUserName());
        tv_user_idcare.setText(userInfo.getRow().getIdCardNo());
        tv_user_telephone.setText(userInfo.getRow().getPhoneNumber());
    }

    @Override
    public void loginOut(int result) {
        // 0 means success, and only this path passes type "1" to the login screen. The offline
        // logout in onClick does not.
        if (result == 0) {
            Intent intent = new Intent(UserCenterAct.this, LoginMessageAct.class);
            intent.putExtra("type", "1");
            startActivity(intent);
            ActivityContainerUtil.getInstance().finishAllActivity();
        } else {
            ToastUtils.show(UserCenterAct.this, "退出失败");
        }
    }

    /**
     * Uses the same field mapping as getUserData but has no null check. initView calls it only
     * after finding a non-empty cache.
     */
    private void setOffLineData(UserInfo userInfo) {
        tv_account.setText(userInfo.getRow().getAccountName());
        tv_enter_name.setText(userInfo.getRow().getEnterpriseName());
        tv_user_role.setText(userInfo.getRow().getRoleName());
        tv_user_name.setText(userInfo.getRow().getUserName());
        tv_user_idcare.setText(userInfo.getRow().getIdCardNo());
        tv_user_telephone.setText(userInfo.getRow().getPhoneNumber());
    }

    /**
     * Only the four editing rows are locked. Back, About, logout, zip and upload stay active.
     */
    private void setOfflineMode() {
        layout_user_name.setClickable(false);
        layout_user_idcard.setClickable(false);
        layout_user_telephone.setClickable(false);
        layout_user_password.setClickable(false);
    }

    /**
     * 获取SD卡路径
     */
    public String getSDPath() {
        File sdDir = null;
        // Only a mounted state counts as available; read-only or removed storage leaves sdDir
        // null, and the path is then empty.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) { //判断sdcard存在不存在
            sdDir = Environment.getExternalStorageDirectory();//get sdcard root directory
        }
        return sdDir == null ? "" : sdDir.toString();
    }
}
