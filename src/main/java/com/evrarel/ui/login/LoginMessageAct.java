/*
 * Login screen activity that pre-fills saved credentials, seeds or reconciles the server address
 * entries kept in a private preferences file, and hands login and upgrade work to
 * LoginMessagePresenter through the LoginMessageContract.View methods. initView runs the setup in
 * a fixed order: keep-screen-on, presenter creation, StrictMode, the progress dialog, and then,
 * only when online, address setup and credential restore before updateAPK is called. Download
 * progress reaches the shared static ProgressDialog through DownloadReceiver and the static
 * downloadHandler, so initLoadingProgress must have run before any progress arrives. An optional
 * scheduled task logs carrier and connection type every 60 seconds and is shut down in onDestroy.
 */
package com.evrarel.ui.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.contract.LoginMessageContract;
import com.evrarel.entity.IpInfo;
import com.evrarel.http.ApiService;
import com.evrarel.http.AppConfig;
import com.evrarel.prensenter.LoginMessagePresenter;
import com.evrarel.ui.HomeAct;
import com.evrarel.util.ActivityContainerUtil;
import com.evrarel.util.CommonUtil;
import com.evrarel.util.LogUtils;
import com.evrarel.util.NetworkUtils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.SoftKeyBoardListener;
import com.evrarel.util.ToastUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 登录消息界面
 */

public class LoginMessageAct extends BaseActivity implements LoginMessageContract.View {
    /**
     * Log tag used by the initIpInfo and CheckNetworkServer logging below.
     */
    private static final String TAG = "upload yzs_" + LoginMessageAct.class.getSimpleName();
    /**
     * Intent boolean extra key; when an intent delivered to onNewIntent carries it as true, this
     * screen and every activity tracked by ActivityContainerUtil are finished.
     */
    public final static String TAG_EXIT = "exit";
    /**
     * Static so that the static downloadHandler and DownloadReceiver can reach it;
     * initLoadingProgress replaces it on each run, so progress always goes to the dialog created
     * by the latest instance.
     */
    private static ProgressDialog mProgressDialog;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.iv_pass_show)
    ImageView ivPassShow;
    @BindView(R.id.cb_remeber_pwd)
    CheckBox cbRemeberPwd;
    @BindView(R.id.tvForget)
    TextView tvForget;
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_layout_eir)
    LinearLayout tvLayoutEir;
    /**
     * Created in initView; both initView and the login button route their upgrade checks through
     * it.
     */
    private LoginMessagePresenter mPresenter;
    //使用Handler给于用户提示
    @SuppressLint("HandlerLeak")
    static Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is shown for every message, whatever its what code, but only what == 3011
            // updates it, reading arg1 as a value on the 0 to 100 scale set by setMax(100). For
            // example, arg1 = 40 sets the bar to 40 and leaves the dialog open, while arg1 = 100
            // dismisses it.
            mProgressDialog.show();
            if (msg.what == 3011) {
                int progress = msg.arg1;
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setProgress(progress);
                if (progress == 100) {
                    mProgressDialog.dismiss();
                } else {
                    mProgressDialog.setProgress(progress);
                }
            }
        }
    };
    /**
     * Stays null until executeCheckNetwork creates it, and that null check is also what prevents a
     * second schedule.
     */
    private ScheduledExecutorService executorCheckNetwork;

    @Override
    protected int getLayoutId() {
        return R.layout.login_message_act;
    }

    /**
     * 透明状态栏
     */
    @Override
    protected void setTitle() {
        // Below API 21 the window keeps its default status bar, because setStatusBarColor only
        // exists from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the layout extend under the
            // status bar without resizing when system bars change; the transparent color then lets
            // the content show through.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initView() {
        /**
         * 常亮的屏幕,设置的这个,如果锁屏以后,不亮了,使用的这个
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // AppConfig.ipType is static and is also changed by the tv_eir1 and tv_eir2 taps, but this
        // visibility check runs only once, here.
        if (AppConfig.ipType == 2) {//不显示环境切换按钮
            tvLayoutEir.setVisibility(View.GONE);
        }

        mPresenter = new LoginMessagePresenter(this, getApplicationContext(), this);
        /**
         * 检测磁盘读写和网络操作并记录日志
         */
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // Must come before anything that can deliver download progress, since the handler and the
        // receiver both dereference the static dialog.
        initLoadingProgress();//初始化进度条
        // When offline, none of the address setup, credential restore or upgrade check happens;
        // only a toast is shown.
        if (NetworkUtils.isConnectingToInternet(this)) {//是否连接网络
            initIpInfo();
            // These keys match the ones written in showHomeAct; the empty-string and false
            // defaults send a first launch to the else branch below.
            String userName = (String) SharedPreferencesUtil.getData("userName", "");
            String pwd = (String) SharedPreferencesUtil.getData("passWord", "");
            boolean isSaveCheck = (boolean) SharedPreferencesUtil.getData("cbRemeberPwd", false);

            // Hides the logo while the soft keyboard is up and shows it again when the keyboard
            // hides.
            SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {//弹起运行方法
                    tvLogo.setVisibility(View.GONE);
                }

                @Override
                public void keyBoardHide(int height) {
                    tvLogo.setVisibility(View.VISIBLE);
                }
            });
            // The box is checked by default even when nothing is saved, so showHomeAct records the
            // flag as true unless the user unchecks it.
            cbRemeberPwd.setChecked(true);

            // All three conditions must hold: the saved flag is true and both strings are
            // non-empty. The fields are then filled, and unless the launching intent carries type
            // "1", the upgrade check runs at once; with type "1" the user has to press login.
            if (isSaveCheck && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)) {//如果有缓存
                cbRemeberPwd.setChecked(true);
                edtPhone.setText(userName);
                edtPassword.setText(pwd);
                String type = getIntent().getStringExtra("type");
                if (type == null || !type.equals("1")) {
                    // This repeats the connectivity test already passed above, so its else toast
                    // only appears if the connection drops between the two checks.
                    if (NetworkUtils.isConnectingToInternet(this)) {//是否连接网络
                        mPresenter.updateAPK(ApiService.getMajorSharIp(this), false, true);    //判断是否升级
                    } else {
                        ToastUtils.show(getApplicationContext(), "请开启网络!");
                    }
                }
            } else {
                // Without saved credentials the upgrade check still runs at once, with the fields
                // left empty.
                mPresenter.updateAPK(ApiService.getMajorSharIp(this), false, true);
            }
        } else {
            ToastUtils.show(getApplicationContext(), "请开启网络!");
        }
    }

    /**
     * Idempotent: a second call returns early, so at most one logging task exists per activity.
     * The first run starts immediately because the initial delay is 0, and each later run starts
     * 60 seconds after the previous one finishes.
     */
    public void executeCheckNetwork() {
        if (executorCheckNetwork != null) {
            return;
        }
        executorCheckNetwork = Executors.newScheduledThreadPool(1);
        executorCheckNetwork.scheduleWithFixedDelay(new CheckNetworkServer(), 0, 60, TimeUnit.SECONDS);//每60秒，执行一次监测网络服务
    }

    /**
     * Wired through LoginMessageAct_ViewBinding, which forwards clicks on each listed id to this
     * method.
     */
    @OnClick({R.id.btn_login, R.id.iv_pass_show, R.id.cb_remeber_pwd, R.id.tv_eir1, R.id.tv_eir2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                SoftKeyBoardListener.hideSoftKeyboard(this);
                // The empty-field check comes before the network check, so an empty field gives
                // the empty-field toast even when offline. The field values are exposed to the
                // presenter through getUserName and getPassWord.
                if (!TextUtils.isEmpty(getUserName()) && !TextUtils.isEmpty(getPassWord())) {
                    if (NetworkUtils.isConnectingToInternet(this)) {//是否连接网络
                        String netSharInfo = ApiService.getMajorSharIp(this);
                        mPresenter.updateAPK(netSharInfo, false, true);
                    } else {
                        ToastUtils.show(getApplicationContext(), "请开启网络!");
                    }
                } else {
                    ToastUtils.show(getApplicationContext(), "账号或密码不能为空!");
                }
                break;
            case R.id.iv_pass_show://显示密码
                // The whole input type is compared, so only the exact text-password combination
                // counts as hidden, and any other value switches the field back to hidden. Setting
                // the selection to the text length keeps the cursor at the end after the type
                // change.
                if (edtPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                    edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edtPassword.setSelection(edtPassword.getText().length());
                    ivPassShow.setImageResource(R.mipmap.ic_hide);
                } else {
                    edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    edtPassword.setSelection(edtPassword.getText().length());
                    ivPassShow.setImageResource(R.mipmap.ic_show);
                }
                break;
            case R.id.cb_remeber_pwd://记住密码
                cbRemeberPwd.isChecked();
                break;
            // Both cases write static fields in AppConfig and ApiService, so they affect later
            // requests made anywhere in the app; nothing here persists them.
            case R.id.tv_eir1:// 测试环境
                AppConfig.ipType = 1;
                ApiService.environmentType = 1;
                ToastUtils.show(this, "切换成测试环境");
                break;
            case R.id.tv_eir2:// 仿真环境
                AppConfig.ipType = 9;
                ApiService.environmentType = 9;
                ToastUtils.show(this, "切换成仿真环境");
                break;
        }
    }

    @Override
    public String getUserName() {
        return edtPhone.getText().toString();
    }

    @Override
    public String getPassWord() {
        return edtPassword.getText().toString();
    }

    @Override
    public void showHomeAct(String userName, String pwd) {
        SharedPreferencesUtil.putData("cbRemeberPwd", cbRemeberPwd.isChecked());
        SharedPreferencesUtil.putData("userName", userName);
        SharedPreferencesUtil.putData("passWord", pwd);//登录时已转为MD5,不存明文
        startActivity(new Intent(getApplicationContext(), HomeAct.class));
        finish();
    }

    /**
     * 初始化下载进度对话框
     */
    private void initLoadingProgress() {
        // A horizontal, non-cancelable dialog with a 0 to 100 range, so it closes only when
        // progress reaches 100 or code dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在下载...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgress(0);
    }

    //自定义一个继承ResultReceiver 的接收者类
    public static class DownloadReceiver extends ResultReceiver {
        /**
         * ResultReceiver runs onReceiveResult on the thread of the Handler passed in here. A
         * sender must use result code 1000 and put the percentage under the "progress" key.
         */
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Any result code other than 1000 is ignored. Progress is applied twice: once by
            // posting a what = 3011 message to downloadHandler, which also shows the dialog, and
            // once directly below.
            if (resultCode == 1000) {
                // 获取值
                int progress = resultData.getInt("progress");
                Message msg2 = new Message();
                msg2.what = 3011;
                msg2.arg1 = progress;
                downloadHandler.sendMessage(msg2);
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setProgress(progress);
                if (progress == 100) {
                    mProgressDialog.dismiss();
                } else {
                    mProgressDialog.setProgress(progress);
                }

            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent whose exit extra is true closes the app; any other re-delivered intent
        // leaves this screen as it is.
        if (intent != null) {
            boolean isExit = intent.getBooleanExtra(TAG_EXIT, false);
            if (isExit) {
                this.finish();
                ActivityContainerUtil.getInstance().finishAllActivity();
            }
        }
    }

    /**
     * On first run, meaning no current major address is saved, every current, chosen and
     * per-environment address is seeded from the ApiService and AppConfig defaults. Otherwise,
     * when the chosen environment type differs from the current one, that environment's saved
     * major and ready addresses are copied into the current slots, falling back to the ApiService
     * default wherever a saved value is empty.
     */
    private void initIpInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences(IpInfo.ip_file_name, MODE_PRIVATE);
        String curMajorIp = sharedPreferences.getString(IpInfo.cur_major_ip, "");
        if (curMajorIp.equals("")) {
            // Each put uses its own editor with a synchronous commit, so each value is written to
            // disk separately on the calling thread; the StrictMode policy above logs these
            // writes.
            sharedPreferences.edit().putString(IpInfo.cur_request_ip, ApiService.getIp()).commit();

            sharedPreferences.edit().putString(IpInfo.cur_major_ip, ApiService.getIp()).commit();
            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, ApiService.getIp()).commit();
            // The environment type is stored as a string, so for example environmentType 9 becomes
            // "9"; the branch below compares these strings with ApiService's type constants.
            sharedPreferences.edit().putString(IpInfo.cur_ip_type, ApiService.environmentType + "").commit();

            sharedPreferences.edit().putString(IpInfo.choose_major_ip, ApiService.getIp()).commit();
            sharedPreferences.edit().putString(IpInfo.choose_ready_ip, ApiService.getIp()).commit();
            sharedPreferences.edit().putString(IpInfo.choose_ip_type, ApiService.environmentType + "").commit();


            sharedPreferences.edit().putString(IpInfo.sc_major_ip, ApiService.scIp).commit();
            sharedPreferences.edit().putString(IpInfo.sc_ready_ip, ApiService.scIp).commit();

            sharedPreferences.edit().putString(IpInfo.fz_major_ip, ApiService.fzIp).commit();
            sharedPreferences.edit().putString(IpInfo.fz_ready_ip, ApiService.fzIp).commit();

            sharedPreferences.edit().putString(IpInfo.cs_major_ip, ApiService.csIp).commit();
            sharedPreferences.edit().putString(IpInfo.cs_ready_ip, ApiService.csIp).commit();

            sharedPreferences.edit().putString(IpInfo.kf_major_ip, ApiService.kfIp).commit();
            sharedPreferences.edit().putString(IpInfo.kf_ready_ip, ApiService.kfIp).commit();

            sharedPreferences.edit().putString(IpInfo.ys_major_ip, ApiService.ysIp).commit();
            sharedPreferences.edit().putString(IpInfo.ys_ready_ip, ApiService.ysIp).commit();

            sharedPreferences.edit().putString(IpInfo.mbzs_ip, AppConfig.getIP()).commit();
            sharedPreferences.edit().putString(IpInfo.mbzs_temporary_ip, AppConfig.getIP()).commit();
        } else {

            // An empty string stands for a missing key throughout, so a missing type skips the
            // reconciliation.
            String curIpType = sharedPreferences.getString(IpInfo.cur_ip_type, "");
            String chooseIpType = sharedPreferences.getString(IpInfo.choose_ip_type, "");

            String scMajorIp = sharedPreferences.getString(IpInfo.sc_major_ip, "");
            String scReadyIp = sharedPreferences.getString(IpInfo.sc_ready_ip, "");

            String fzMajorIp = sharedPreferences.getString(IpInfo.fz_major_ip, "");
            String fzReadyIp = sharedPreferences.getString(IpInfo.fz_ready_ip, "");

            String csMajorIp = sharedPreferences.getString(IpInfo.cs_major_ip, "");
            String csReadyIp = sharedPreferences.getString(IpInfo.cs_ready_ip, "");

            String kfMajorIp = sharedPreferences.getString(IpInfo.kf_major_ip, "");
            String kfReadyIp = sharedPreferences.getString(IpInfo.kf_ready_ip, "");

            String ysMajorIp = sharedPreferences.getString(IpInfo.ys_major_ip, "");
            String ysReadyIp = sharedPreferences.getString(IpInfo.ys_ready_ip, "");


            // Nothing changes when either type is missing or when both match, and a chosen type
            // that matches none of the five constants also leaves the current addresses unchanged.
            // Example: the current type differs, the chosen type equals csType, the saved cs major
            // address is non-empty and the cs ready address is empty; cur_major_ip becomes the
            // saved cs major address and cur_ready_ip becomes ApiService.csIp.
            if (!curIpType.equals("") && !chooseIpType.equals("")) {
                if (!chooseIpType.equals(curIpType)) {
                    if (chooseIpType.equals(ApiService.csType)) {
                        if (!csMajorIp.equals("")) {
                            sharedPreferences.edit().putString(IpInfo.cur_major_ip, csMajorIp).commit();
                        } else {
                            sharedPreferences.edit().putString(IpInfo.cur_major_ip, ApiService.csIp).commit();
                        }
                        if (!csReadyIp.equals("")) {
                            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, csReadyIp).commit();
                        } else {
                            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, ApiService.csIp).commit();
                        }
                    } else if (chooseIpType.equals(ApiService.scType)) {
                        if (!scMajorIp.equals("")) {
                            sharedPreferences.edit().putString(IpInfo.cur_major_ip, scMajorIp).commit();
                        } else {
                            sharedPreferences.edit().putString(IpInfo.cur_major_ip, ApiService.scIp).commit();
                        }
                        if (!scReadyIp.equals("")) {
                            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, scReadyIp).commit();
                        } else {
                            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, ApiService.scIp).commit();
                        }
                    } else if (chooseIpType.equals(ApiService.kfType)) {
                        if (!kfMajorIp.equals("")) {
                            sharedPreferences.edit().putString(IpInfo.cur_major_ip, kfMajorIp).commit();
                        } else {
                            sharedPreferences.edit().putString(IpInfo.cur_major_ip, ApiService.kfIp).commit();
                        }
                        if (!kfReadyIp.equals("")) {
                            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, kfReadyIp).commit();
                        } else {
                            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, ApiService.kfIp).commit();
                        }
                    } else if (chooseIpType.equals(ApiService.fzType)) {

                        if (!fzMajorIp.equals("")) {
                            sharedPreferences.edit().putString(IpInfo.cur_major_ip, fzMajorIp).commit();
                        } else {
                            sharedPreferences.edit().putString(IpInfo.cur_major_ip, ApiService.fzIp).commit();
                        }
                        if (!fzReadyIp.equals("")) {
                            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, fzReadyIp).commit();
                        } else {
                            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, ApiService.fzIp).commit();
                        }

                    } else if (chooseIpType.equals(ApiService.ysType)) {

                        if (!ysMajorIp.equals("")) {
                            sharedPreferences.edit().putString(IpInfo.cur_major_ip, ysMajorIp).commit();
                        } else {
                            sharedPreferences.edit().putString(IpInfo.cur_major_ip, ApiService.ysIp).commit();
                        }
                        if (!ysReadyIp.equals("")) {
                            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, ysReadyIp).commit();
                        } else {
                            sharedPreferences.edit().putString(IpInfo.cur_ready_ip, ApiService.ysIp).commit();
                        }
                    }
                }
            }

        }
        // Logs ApiService.scIp, the static default, rather than a value read back from
        // preferences.
        LogUtils.i(TAG, "curIp:" + ApiService.scIp);
    }

    /**
     * Reads connectivity, connection type and carrier on the executor thread, then logs them on
     * the UI thread through runOnUiThread.
     */
    class CheckNetworkServer implements Runnable {
        @Override
        public void run() {
            final boolean isConnect = NetworkUtils.isConnectingToInternet(LoginMessageAct.this);
            final int networkStatus = NetworkUtils.getNetWorkStatus(LoginMessageAct.this);
            final String operator = CommonUtil.getOperator(LoginMessageAct.this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A string switch needs a non-null operator; any value that matches no
                    // AppConfig constant logs the undetermined-carrier message.
                    switch (operator) {
                        case AppConfig.OPERATOR_CHINA_TELECOM:
                            LogUtils.msgStartTime(TAG, "中国电信");
                            break;
                        case AppConfig.OPERATOR_CHINA_MOBILE:
                            LogUtils.msgStartTime(TAG, "中国移动");
                            break;
                        case AppConfig.OPERATOR_CHINA_UNICOM:
                            LogUtils.msgStartTime(TAG, "中国联通");
                            break;
                        default:
                            LogUtils.msgStartTime(TAG, "无法确定运营商");
                            break;
                    }
                    // The carrier is logged even when offline, but the connection type is logged
                    // only when connected.
                    if (!isConnect) {
                        LogUtils.msgStartTime(TAG, "没有连接到网络");
                        return;
                    }
                    // Status 1 is logged as Wi-Fi and 2 to 4 as 2G, 3G and 4G; any other status,
                    // including 0, falls to the default wireless-LAN message.
                    switch (networkStatus) {
                        case 1:
                            LogUtils.msgStartTime(TAG, "连接wifi网络");
                            break;
                        case 2:
                            LogUtils.msgStartTime(TAG, "连接2G网络");
                            break;
                        case 3:
                            LogUtils.msgStartTime(TAG, "连接3G网络");
                            break;
                        case 4:
                            LogUtils.msgStartTime(TAG, "连接4G网络");
                            break;
                        default:
                            LogUtils.msgStartTime(TAG, "默认 连接无线局域网络");
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when executeCheckNetwork never ran. shutdown lets a running check finish but stops
        // any further scheduled runs.
        if (executorCheckNetwork != null) {
            executorCheckNetwork.shutdown();
        }
    }
}
