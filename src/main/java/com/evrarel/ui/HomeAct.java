/*
 * The home screen for transport users. On creation it gets location permission or starts the
 * location helper, builds a four-image banner that turns itself with indicator dots, and sends two
 * requests that carry the stored session key. The account-info reply decides whether ll_ysview is
 * shown. The warning-count reply goes through handler to draw a badge, and may open a server
 * notice and a reminder shown at most once a day. onRestart repeats the count with isRestart and
 * needPush set so neither dialog opens again. A static progress dialog is shared by
 * DownloadReceiver2 and downloadHandler to show forced-update download progress.
 */
package com.evrarel.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.data.AppListBean;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.ui.earlywarning.act.EarlyWarningAct;
import com.evrarel.ui.hdmanager.act.HDMangerAct;
import com.evrarel.ui.transport.act.ElectronicWayAct;
import com.evrarel.ui.transport.bean.UserInfoBean;
import com.evrarel.ui.usercenter.UserCenterAct;
import com.evrarel.updateapk.UpdateDialog;
import com.evrarel.util.ActivityContainerUtil;
import com.evrarel.util.DateUtil;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LocationUtil;
import com.evrarel.util.LogUtils;
import com.evrarel.util.NetworkUtils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.StringFormatUtil;
import com.evrarel.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the hooks of BaseActivity: getLayoutId supplies the layout, setTitle sets the header text,
 * and initView does all the startup work once the views exist.
 */
public class HomeAct extends BaseActivity {
    private static final String TAG = "yzs_" + HomeAct.class.getSimpleName();

    @BindView(R.id.ll_pic)
    RelativeLayout llPic;
    @BindView(R.id.vp_pic)
    ViewPager vpPic;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    private ImageView iv_point;
    /**
     * Banner drawables in page order. The index here is the ViewPager position, so the fourth
     * entry is the page whose tap opens WareHouseManageAct.
     */
    private int[] imageArrays;
    /**
     * One indicator dot per banner page, filled by initPoint, so it always has the same length as
     * viewList.
     */
    private ImageView[] ivPointArray;
    private List<View> viewList;
    private LocationUtil locationUtil;
    private AlertDialog alertDialog;
    /**
     * Cleared in initView and set in onRestart. getLoginMem checks it, so the hint dialog only
     * appears for a warning count fetched during first creation.
     */
    private boolean isRestart;
    @BindView(R.id.ll_yszs)
    LinearLayout ll_yszs;
    /**
     * 是否需要推送
     */
    private boolean needPush = true;

    /**
     * Each message moves the banner one page forward and wraps from the last page to the first,
     * for example 1 to 2 and 3 to 0. The message content is ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler viewPageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentItem = vpPic.getCurrentItem();
            if (currentItem == viewList.size() - 1) {
                currentItem = 0;
            } else {
                currentItem++;
            }
            vpPic.setCurrentItem(currentItem);
        }
    };
    /**
     * Posts itself again 5000 ms ahead before triggering a page change, so the banner keeps
     * turning until onDestroy removes the pending runnable. The first post is made at the end of
     * initView.
     */
    Runnable vpPageRunnable = new Runnable() {
        @Override
        public void run() {
            viewPageHandler.postDelayed(vpPageRunnable, 5000);
            viewPageHandler.sendEmptyMessage(0);
        }
    };
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 退出时延迟时间
     */
    private static final int DELAY = 2000;
    /**
     * Set by the first back press and cleared by message 0 on mExitHandler DELAY ms later. A
     * second press while it is still true leaves the app.
     */
    private boolean mIsBackPressed = false;
    @BindView(R.id.layout_warn)
    RelativeLayout layoutWarn;
    /**
     * Login key from the "key" preference. Both requests add it after an "@" in their pathVar, so
     * it has to be read before saveUserInfo and getWarnCount run.
     */
    String session;
    @BindView(R.id.tv_warn_num)
    TextView tvWarnNum;
    List<AppListBean.BodyBean> listBeanBody;
    /**
     * Static so that the static downloadHandler and DownloadReceiver2 can reach it. It is only
     * created by initLoadingProgress, which runs when version_type is 2 or 3; with any other value
     * it stays unset.
     */
    private static ProgressDialog mProgressDialog;
    /**
     * Intent extra key read in onNewIntent. A true value closes this screen and every activity
     * that ActivityContainerUtil tracks.
     */
    public static final String TAG_EXIT = "exit";

    /**
     * what 2 finishes the activity and any other value clears the back-press flag. The shown code
     * only sends what 0, from onBackPressed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mExitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    finish();
                    break;
                default:
                    mIsBackPressed = false;
                    break;
            }
        }
    };
    /**
     * Draws the badge from message 1000, whose obj is the boxed unresolved-warning count. A count
     * of 0 or less hides the badge, 1 to 9 shows the number, and anything higher shows "9+", for
     * example 12 becomes "9+".
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                int total = (int) msg.obj;
                if (total > 0) {
                    tvWarnNum.setVisibility(View.VISIBLE);
                    if (total > 9) {
                        tvWarnNum.setText("9+");
                    } else {
                        tvWarnNum.setText("" + total);
                    }
                } else {
                    tvWarnNum.setVisibility(View.GONE);
                }
            }
        }
    };
    @BindView(R.id.ll_ysview)
    LinearLayout ll_ysview;
    /**
     * Built by initWarningHintDialog and shown only by getLoginMem. Its button listeners read this
     * field, so they dismiss the instance created most recently.
     */
    AlertDialog warningHintDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("危企助手(运输版)");

    }

    @Override
    protected void initView() {
        // Binding must come before the rest of setup, which uses the @BindView fields such as
        // tvTitle, vpPic and llPoint.
        ButterKnife.bind(this);
        isRestart = false;
        // From API 23 the location helper is only created by showContacts when permissions are
        // already held, or in the permission callback. Below that it is created straight away.
        if (Build.VERSION.SDK_INT >= 23) {    //确定定位权限
            showContacts();
        } else {
            locationUtil = new LocationUtil(HomeAct.this);
        }
        // version_type 2 or 3 adds an update icon to the title. Tapping it starts the forced
        // update, but only if a download address has been saved under "appDownload". The progress
        // dialog is prepared here so DownloadReceiver2 and downloadHandler have a dialog to drive.
        int version_type = (int) SharedPreferencesUtil.getData("version_type", 0);
        if (version_type == 2 || version_type == 3) {
            initLoadingProgress();
            Drawable drawable = getResources().getDrawable(R.mipmap.update_apk);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here; without this the icon would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String dataDownload = (String) SharedPreferencesUtil.getData("appDownload", "");
                    if (dataDownload == null || dataDownload.equals("")) {
                        return;
                    }
                    UpdateDialog.showForce(HomeAct.this, dataDownload, "", 2);
                }
            });
        }
        SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
        // Read before saveUserInfo, which builds its URL from this value.
        session = (String) SharedPreferencesUtil.getData("key", "");
        initViewPager();
        // initPoint sizes the dot array from viewList, so initViewPager has to run first.
        initPoint();
        saveUserInfo();  //保存用户个人信息

        getWarnCount();
        viewPageHandler.postDelayed(vpPageRunnable, 5000);
    }

    @OnClick({R.id.function_entAptitude, R.id.title_personal, R.id.function_entInfo, R.id.ll_yszs2, R.id.ll_yszs, R.id.tv_tmep_xxcx, R.id.layout_warn, R.id.tv_tmep_yhgl})
    public void onViewClicked(View view) {
        // The company-info, certificate and message-query entries check connectivity first and
        // show a toast instead of navigating when offline. The other entries open their screens
        // directly.
        switch (view.getId()) {
            case R.id.function_entInfo:
                if (!NetworkUtils.isConnectingToInternet(this)) {
                    ToastUtils.show(getApplicationContext(), "网络异常,请检查网络!");
                    return;
                }
                startActivity(new Intent(this, EnterInfoAct.class));
                // The static location helper is read only to log latitude and longitude after the
                // company-info screen is launched.
                BDLocation location = LocationUtil.getLocation();
                LogUtils.e("yzs", "initView: " + location.getLatitude() + "\n" + location.getLongitude());
                break;
            case R.id.function_entAptitude:
                if (!NetworkUtils.isConnectingToInternet(this)) {
                    ToastUtils.show(getApplicationContext(), "网络异常,请检查网络!");
                    return;
                }
                startActivity(new Intent(this, EnterCertificatesAct.class));
                break;
            case R.id.title_personal:
                startActivity(new Intent(this, UserCenterAct.class));
                break;
            case R.id.ll_yszs:     //电子运输单带入
                startActivity(new Intent(getApplicationContext(), ElectronicWayAct.class));
                break;
            case R.id.ll_yszs2:     //电子运输单上报
                startActivity(new Intent(getApplicationContext(), ReportedSearchResultAct.class));
                break;
            case R.id.tv_tmep_xxcx:
                if (!NetworkUtils.isConnectingToInternet(this)) {
                    ToastUtils.show(getApplicationContext(), "网络异常,请检查网络!");
                    return;
                }
                startActivity(new Intent(this, MessageInfoAct.class));    //信息查询
                break;
            case R.id.layout_warn:
                startActivity(new Intent(this, EarlyWarningAct.class));
                break;
            case R.id.tv_tmep_yhgl:
                startActivity(new Intent(this, HDMangerAct.class));
                break;
        }
    }

    /**
     * 请求定位等权限
     */
    @Override
    public void showContacts() {
        try {
            // If any of the five checked permissions is missing, it requests a wider set under
            // code 1111 and onRequestPermissionsResult finishes the setup. If all five are held,
            // location starts at once. An exception thrown here is caught and leaves locationUtil
            // unset.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                            PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES) !=
                    PackageManager.PERMISSION_GRANTED) {
                //没有权限,需要提示
                LogUtils.e("kkk", "HomeAct 没有权限,请手动开启定位权限");
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.REQUEST_INSTALL_PACKAGES,
                                Manifest.permission.WRITE_SECURE_SETTINGS, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1111);
            } else {
                //有权限,开始定位
                locationUtil = new LocationUtil(HomeAct.this);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, decides whether the toast appears. The location
        // helper is created whether or not the permission was granted.
        if (requestCode == 1111) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
            locationUtil = new LocationUtil(HomeAct.this);
        }
    }

    private void setModule(UserInfoBean user) {
        // An empty business type leaves ll_ysview as it is. Otherwise the section is shown only
        // when the type contains "运输", the user parsed and its job position is 3; in every other
        // case, including a null user from a failed request, it is hidden.
        String user_type = (String) SharedPreferencesUtil.getData("UserBizTypeName", "");
        if (TextUtils.isEmpty(user_type)) {
            return;
        }
        if (user_type.contains("运输") && user != null && user.getRow().getJobPosition() == 3) {
            ll_ysview.setVisibility(View.VISIBLE);
        } else {
            ll_ysview.setVisibility(View.GONE);
        }
    }

    //保存用户个人信息
    private void saveUserInfo() {
        String url = ApiService.getSharUrl(this);
        // This request puts pathVar in the URL query string with an empty body and a null fourth
        // argument. getWarnCount instead sends pathVar in the body and passes the session.
        String accountInfoUrl = url + "?pathVar=/appEnterpriseInfo/selectAccountInfo.do" + "@" + session;
        Map<String, Object> map = new HashMap<>();
        NetWorkPresenter.postUrl(this, accountInfoUrl, map, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "userInfo: " + response);
                UserInfoBean userInfoBean = JsonUtils.parseJson(response, UserInfoBean.class);
                setModule(userInfoBean);

                // The raw reply is stored after setModule has used it, so other screens can read
                // the account info under "UserInfo".
                SharedPreferencesUtil.putData("UserInfo", response);
            }

            @Override
            public void onFailure(String result) {
                setModule(null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        //如果当前不存在任何Fragment(没有添加页面到返回栈)
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Each press with no fragment back stack replaces the pending reset with a new one
            // 2000 ms ahead. Example: a press at 0 s shows the toast, a press at 1.5 s exits, and
            // a press at 2.5 s instead finds the flag cleared and shows the toast again.
            mExitHandler.removeMessages(0);
            mExitHandler.sendEmptyMessageDelayed(0, DELAY);

            if (!mIsBackPressed) {
                mIsBackPressed = true;//第一次点击 将是否退出的标志位置为true
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        LogUtils.i("xss", "退出APP.");
        //退出程序
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        //取消handler消息的发送
        super.onDestroy();
        if (viewPageHandler != null) {
            // Removes the pending runnable so the banner stops turning once the activity is gone.
            viewPageHandler.removeCallbacks(vpPageRunnable);
        }
    }

    private void getWarnCount() {
        String url = ApiService.getSharUrl(this);
        Map<String, Object> map = new HashMap<>();
        session = (String) SharedPreferencesUtil.getData("key", "");
        // pathVar goes in the body here, and the session is also passed as the fourth argument to
        // postUrl.
        map.put("pathVar", "/getWarnInfoController/countUndealWarn.do" + "@" + session);
        NetWorkPresenter.postUrl(this, url, map, session, new NetWorkInterface() {
            @Override
            public void onSuccess(String result) {
                Map map = JsonUtils.parseJson(result, Map.class);
                int total = 0;
                if (map != null && map.get("total") != null) {
                    // The generic Map parse gives JSON numbers back as Double, so the value is
                    // unboxed to double before the int cast, for example 3.0 becomes 3.
                    total = (int) (double) map.get("total");
                }
                LogUtils.e("yzs", "total: " + total);
                //拿到数据发送消息
                Message message = new Message();
                message.what = 1000;
                message.obj = total;
                // The badge change goes through handler, which was created with the activity, so
                // the views are updated on its looper.
                handler.sendMessage(message);

                if (needPush) {
                    // The server notice with text "desc" is shown only for the first count of this
                    // instance (needPush is still true) and only when isShow is 1.
                    if (map != null && map.get("isShow") != null && (int) (double) map.get("isShow") == 1) {
                        String desc = (String) map.get("desc");
                        initWarningShowingDialog(desc);
                    }
                }

                if (total > 0) {
                    String str = "您共有 " + total + " 个预警未处理！";
                    // Colours every occurrence of the count inside the sentence red before it goes
                    // into the hint dialog.
                    StringFormatUtil styledText = new StringFormatUtil(HomeAct.this, str, "" + total,
                            R.color.red).fillColor();
                    initWarningHintDialog(styledText, total);
                }
            }

            @Override
            public void onFailure(String result) {
                Log.i("xss", "getWarnCount------>Failure!");
            }
        });
    }

    /**
     * Builds the dialog but does not show it; getLoginMem decides that. The total check repeats
     * the caller's own condition, so getLoginMem only runs for a positive count.
     */
    private void initWarningHintDialog(StringFormatUtil styledText, int total) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_warn_hint, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCommit = view.findViewById(R.id.tv_commit);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvContent.setText(styledText.getResult());

        builder.setView(view);

        // Cancel just closes the dialog, while the other button opens the warning list and then
        // closes it.
        tvCancel.setOnClickListener(v -> {
            if (warningHintDialog.isShowing()) {
                warningHintDialog.dismiss();
            }
        });
        tvCommit.setOnClickListener(v -> {
            startActivity(new Intent(HomeAct.this, EarlyWarningAct.class));
            warningHintDialog.dismiss();
        });
        warningHintDialog = builder.create();
        if (total > 0) {
            getLoginMem();
        }
    }

    private void getLoginMem() {
        // "loginMem" holds a comma-joined list of users under "login_mem" and the current user
        // under "curUser". A separate preferences file named after curUser stores that user's last
        // "loginTime".
        SharedPreferences loginMem = getSharedPreferences("loginMem", MODE_PRIVATE);
        SharedPreferences.Editor editor = loginMem.edit();
        String user = loginMem.getString("login_mem", null);
        String curUser = loginMem.getString("curUser", null);
        LogUtils.e("homeFragment", "getLoginMem: " + user);
        // Three cases: no list yet, curUser not yet in the list, or a known user. The first two
        // store the user, stamp the time and show the dialog. The third shows it only if the last
        // stamp is before today's midnight.
        if (TextUtils.isEmpty(user)) {
            //此设备尚无登录记录
            editor.putString("login_mem", curUser);
            editor.commit();
            SharedPreferences loginSP = getSharedPreferences(curUser, MODE_PRIVATE);
            SharedPreferences.Editor loginedit = loginSP.edit();
            loginedit.putLong("loginTime", System.currentTimeMillis());
            loginedit.commit();
            if (!isRestart) warningHintDialog.show();
        } else if (!user.contains(curUser)) {
            //当前用户在此设备第一次登陆
            editor.putString("login_mem", user + "," + curUser);
            editor.commit();
            SharedPreferences loginSP = getSharedPreferences(curUser, MODE_PRIVATE);
            SharedPreferences.Editor loginedit = loginSP.edit();
            loginedit.putLong("loginTime", System.currentTimeMillis());
            loginedit.commit();
            if (!isRestart) warningHintDialog.show();
        } else {
            SharedPreferences loginSP = getSharedPreferences(curUser, MODE_PRIVATE);
            SharedPreferences.Editor loginedit = loginSP.edit();
            //获取最近一次登陆的时间
            long loginTime = loginSP.getLong("loginTime", 0);
            //今天凌晨时间
            long time = DateUtil.getTodayZero();
            // Example: a stamp from yesterday at 08:00 is below today's midnight, so the time is
            // stamped again and the dialog opens; a stamp from 09:00 today shows nothing. The time
            // is stamped even when isRestart holds the dialog back.
            if (loginTime < time) {
                loginedit.putLong("loginTime", System.currentTimeMillis());
                loginedit.commit();
                if (!isRestart) warningHintDialog.show();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Both flags are set before the new count request, so the returning screen refreshes its
        // badge without opening either dialog.
        isRestart = true;
        needPush = false;
        getWarnCount();
    }

    //初始化viewPager
    @SuppressLint("ClickableViewAccessibility")
    public void initViewPager() {
        // One full-size ImageView per drawable is passed to ViewPageAdapter, so page count and dot
        // count both equal this array's length.
        imageArrays = new int[]{R.mipmap.image04, R.mipmap.image01, R.mipmap.image02, R.mipmap.image03};
        viewList = new ArrayList<>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        int length = imageArrays.length;
        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setBackgroundResource(imageArrays[i]);
            viewList.add(imageView);

        }
        vpPic.setAdapter(new ViewPageAdapter(viewList));
        vpPic.setOnPageChangeListener(onPageChangeListener);
        //初始化viewPage页面上面的点击事件
        final int mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(this));
        // Tells a tap from a swipe by how far the finger moves from the down point. It returns
        // false so the ViewPager still gets every event and can page.
        vpPic.setOnTouchListener(new View.OnTouchListener() {
            float x = 0, y = 0;
            int touchFlag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchFlag = 0;
                        x = event.getX();
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a tap on the fourth page opens a screen; taps on the other pages
                        // are just logged.
                        if (touchFlag == 0) {
                            int currentItem = vpPic.getCurrentItem();
                            if (currentItem == 0) {
                                Log.i("xss", "你点击了0");
                            } else if (currentItem == 1) {
                                Log.i("xss", "你点击了1 ");
                            } else if (currentItem == 2) {
                                Log.i("xss", "你点击了2");
                            } else if (currentItem == 3) {
                                startActivity(new Intent(HomeAct.this, WareHouseManageAct.class));
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - x);
                        float dy = Math.abs(event.getY() - y);
                        // Each move is measured from the down point again, so a gesture counts as
                        // a tap only while horizontal travel is under the paging slop and at least
                        // as large as vertical travel. With a slop of 16, dx 5 and dy 3 stays a
                        // tap, while dx 5 and dy 8 does not.
                        if (dx < mTouchSlop && dx >= dy) {
                            touchFlag = 0;
                        } else {
                            touchFlag = -1;
                        }
                        break;
                }
                return false;
            }
        });
    }

    //动态的生成点点的个数
    public void initPoint() {
        // The first dot starts filled to match page 0, and sizes and margins come from dimension
        // resources.
        ivPointArray = new ImageView[viewList.size()];
        int length = viewList.size();
        for (int i = 0; i < length; i++) {
            iv_point = new ImageView(this);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams((int) getResources().getDimension
                    (R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_5));
            mParams.setMargins((int) getResources().getDimension(R.dimen.dp_2_5), 0, (int) getResources()
                    .getDimension(R.dimen.dp_2_5), 0);
            iv_point.setLayoutParams(mParams);
            iv_point.setPadding((int) getResources().getDimension(R.dimen.dp_30), 0, (int) getResources()
                    .getDimension(R.dimen.dp_30), 0);
            ivPointArray[i] = iv_point;
            if (i == 0) {
                iv_point.setBackgroundResource(R.drawable.full_holo);
            } else {
                iv_point.setBackgroundResource(R.drawable.empty_holo);
            }
            llPoint.addView(ivPointArray[i]);
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // Fills the selected dot and empties every other one. The loop bound is taken from
            // imageArrays, which matches ivPointArray in length.
            int length = imageArrays.length;
            for (int i = 0; i < length; i++) {
                ivPointArray[position].setBackgroundResource(R.drawable.full_holo);
                if (position != i) {
                    ivPointArray[i].setBackgroundResource(R.drawable.empty_holo);
                }
            }
        }
    };

    /**
     * 初始化警告dialog
     */
    private void initWarningShowingDialog(String desc) {
        // Shows the server text at once with one confirm button. alertDialog keeps only the most
        // recent notice.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(desc);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A true exit extra closes this screen first and then all tracked activities.
            boolean logout = intent.getBooleanExtra(TAG_EXIT, false);
            if (logout) {
                finish();
                ActivityContainerUtil.getInstance().finishAllActivity();
            }
        }
    }

    /**
     * Takes download progress under result code 1000, with the value in "progress". It updates the
     * shared progress dialog directly and also hands the same value to downloadHandler.
     */
    public static class DownloadReceiver2 extends ResultReceiver {

        public DownloadReceiver2(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 1000) {
                //在这里处理接收的进度数据
                int progress = resultData.getInt("progress");
                Message message = new Message();
                message.what = 3011;
                message.arg1 = progress;
                // The same progress value also goes to downloadHandler as message 3011. At 100 that
                // handler finishes every activity, so a completed download closes the app.
                downloadHandler.sendMessage(message);
                // Switches the bar out of indeterminate mode so the percentage is drawn.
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

    private void initLoadingProgress() {
        // A horizontal bar with max 100 that cannot be cancelled, so the download can only be left
        // when progress reaches 100. It is prepared but not shown here; downloadHandler shows it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在下载...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMax(100);
        mProgressDialog.setProgress(0);
    }

    /**
     * Shows the shared dialog for every message before checking what, so mProgressDialog must
     * already exist. Message 3011 sets the bar from arg1, and at 100 the dialog is dismissed.
     */
    @SuppressLint("HandlerLeak")
    static Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mProgressDialog.show();
            if (msg.what == 3011) {
                int progressData = msg.arg1;
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setProgress(progressData);
                if (progressData == 100) {
                    mProgressDialog.dismiss();
                    ActivityContainerUtil.getInstance().finishAllActivity();
                } else {
                    mProgressDialog.setProgress(progressData);
                }
            }
        }
    };

}
