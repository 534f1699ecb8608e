/*
 * Runs the login screen's network flow. updateAPK checks the server's app version against a chosen
 * base URL, records that URL and a temporary IP in the IP preferences, and may show an update
 * dialog; otherwise it calls loginUser with the view's credentials. loginUser posts the account
 * and MD5 password. On code "0000" it stores the returned key, calls getBizTypeName, promotes the
 * temporary IP to mbzs_ip and, when the chosen IP type differs from the current one, resets stored
 * user data and writes marker files to external storage. getBizTypeName reads the stored key, so
 * it must run after loginUser stores it, and it then hands control to the view's showHomeAct.
 */
package com.evrarel.prensenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.evrarel.contract.LoginMessageContract;
import com.evrarel.data.LoginMessageModel;
import com.evrarel.data.UserBizType;
import com.evrarel.entity.IpInfo;
import com.evrarel.http.ApiService;
import com.evrarel.http.DialogCallback;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.updateapk.AppDownloadModel;
import com.evrarel.updateapk.UpdateDialog;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LogUtils;
import com.evrarel.util.MD5Utils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.ToastUtils;
import com.evrarel.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class LoginMessagePresenter implements LoginMessageContract.Presenter {
    private final static String TAG = "yzs_" + LoginMessagePresenter.class.getSimpleName();

    private LoginMessageContract.View mView;
    private final DialogCallback dialogCallback;
    private Context mContext;
    private Activity mAct;
    private AlertDialog alertDialog;
    /**
     * Static, so it is shared by every presenter instance in the process. Once a type-2 prompt
     * dialog has been shown, later update checks of type 2 skip the dialog and log in directly.
     */
    private static boolean isShowUp = false;

    public LoginMessagePresenter(Activity act
            , Context cx
            , LoginMessageContract.View mView) {
        this.mAct = act;
        this.mContext = cx;
        this.mView = mView;
        // One loading dialog is shared by all requests. loginUser starts it only when
        // isShowLoading is true, but every response path of loginUser calls onFinish.
        dialogCallback = new DialogCallback(mAct, "正在登录...");
    }

    @Override
    public void loginUser(String curLocUrl, final String userName, String passWord, final boolean isShowLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pathVar", "/appPortInfo/accountLogin.do");
        params.put("userName", userName);
        // If MD5 encoding throws, the exception is only printed and the password is sent
        // unchanged.
        try {
            // 保存的密码已是MD5,输入的密码才转换
            if (!passWord.equals(SharedPreferencesUtil.getData("passWord", ""))) {
                passWord = MD5Utils.EncoderByMd5(passWord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("userPwd", passWord);
        // This final copy holds the possibly hashed password that the callback passes to
        // getBizTypeName and from there to showHomeAct.
        final String userPwd = passWord;
        if (isShowLoading) {
            dialogCallback.onStart();
        }
        LogUtils.msgStartTime(TAG, "loginUrl: " + curLocUrl + ",userName=" + userName);
        NetWorkPresenter.postUrl(mAct, curLocUrl, params, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String result) {
                LogUtils.msgStartTime(TAG, "loginUrl:" + result);
                LoginMessageModel loginMessageModel = JsonUtils.parseJson(result, LoginMessageModel.class);
                // A reply that does not parse closes the loading dialog without showing the user
                // any message.
                if (loginMessageModel == null) {
                    dialogCallback.onFinish();
                    return;
                }
                if (loginMessageModel.getCode().equals("0000")) {
                    // The key must be stored first, because getBizTypeName reads it from
                    // preferences to build its URL.
                    SharedPreferencesUtil.putData("key", loginMessageModel.getKey());
                    getBizTypeName(userName, userPwd);
                    // The temporary IP chosen by updateAPK becomes the active mbzs_ip only here,
                    // after a successful login.
                    SharedPreferences ipInfoSp = mContext.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE);
                    //当前手动修改的IP类型
                    String cur_ip_type = ipInfoSp.getString(IpInfo.cur_ip_type, "");
                    //当前选中的可用IP类型（区分主要还是备用）
                    String choose_ip_type = ipInfoSp.getString(IpInfo.choose_ip_type, "");
                    //临时用的IP
                    String mbzs_temporary_ip = ipInfoSp.getString(IpInfo.mbzs_temporary_ip, "");
                    //当前正式使用的IP定义为mbzs_ip
                    ipInfoSp.edit().putString(IpInfo.mbzs_ip, mbzs_temporary_ip).commit();

                    //更新当前最新的登录人
                    SharedPreferences loginMesSp = mContext.getSharedPreferences("loginMem", Context.MODE_PRIVATE);
                    SharedPreferences.Editor loginMesSpEditor = loginMesSp.edit();
                    loginMesSpEditor.putString("curUser", userName);
                    loginMesSpEditor.commit();

                    // The reset runs only when both types are non-empty and differ. An empty value
                    // on either side skips it and leaves the stored user data alone.
                    if (!cur_ip_type.equals("") && !choose_ip_type.equals("") && !cur_ip_type.equals(choose_ip_type)) {
                        //手动变更了选中IP类型
                        ipInfoSp.edit().putString(IpInfo.cur_ip_type, choose_ip_type).commit();
                        SharedPreferences userMess = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                        //是否第一次登录
                        userMess.edit().putBoolean("isFirstLogin", true).commit();
                        //清空储存的UserInfo
                        SharedPreferencesUtil.putData("UserInfo", "");
                        // These files go to external storage through saveStrData, which writes
                        // nothing when the storage is not mounted.
                        saveStrData("wqzs_enterpriseId", "");
                        saveStrData("wqzs_ip_change", "yes");
                        saveStrData("mbzs_ip", mbzs_temporary_ip);
                        LogUtils.msgStartTime(TAG, "ipchangefinish");
                    }
                } else {
                    String errorDesc = loginMessageModel.getDesc();
                    // Messages longer than 50 characters are shown in a dialog with a confirm
                    // button; shorter ones go to a toast.
                    if (errorDesc.length() > 50) {
                        showFailureDialog(errorDesc);
                    } else {
                        ToastUtils.show(mContext, errorDesc);
                    }
                }
                // Reached for both the success code and error codes, so the loading dialog always
                // closes once a parsed reply arrives.
                dialogCallback.onFinish();
            }

            @Override
            public void onFailure(String err) {
                // Network errors use the same 50-character split between dialog and toast.
                if (err.length() > 50) {
                    showFailureDialog(err);
                } else {
                    ToastUtils.show(mContext, err);
                }
                dialogCallback.onFinish();
            }
        });
    }

    /**
     * Asks the server at main_curLocUrl about app updates and then continues to login. isMbzs
     * picks which stored IP, major or ready, becomes the temporary IP. isLogin controls failure
     * handling: when it is false, a failed call retries once against the ready URL with isLogin
     * true. When it is true, a failure proceeds straight to login, so at most two calls happen.
     */
    public void updateAPK(final String main_curLocUrl, final boolean isLogin, final boolean isMbzs) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pathVar", "/appProductVersion/appUpdate.do");
        params.put("productId", "4");
        final String url = main_curLocUrl + "/entweb/baseAction.do";
        LogUtils.msgStartTime(TAG, "login updateAPK: " + main_curLocUrl + ",params=" + params.toString());
        NetWorkPresenter.postUrl(mAct, url, params, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String result) {
                LogUtils.msgStartTime(TAG, "login updateAPK result: " + result);
                SharedPreferences ipInfoSp = mContext.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE);
                // The answering base URL is recorded before the reply is inspected, so a reply
                // that fails the check below still switches the request IP.
                ipInfoSp.edit().putString(IpInfo.cur_request_ip, main_curLocUrl).commit();
                if (isMbzs) {
                    //使用主要IP
                    String mbzs_major_ip = ipInfoSp.getString(IpInfo.mbzs_major_ip, "");
                    if (!mbzs_major_ip.equals("")) {
                        //存储临时IP
                        ipInfoSp.edit().putString(IpInfo.mbzs_temporary_ip, mbzs_major_ip).commit();
                    }
                } else {
                    String mbzs_ready_ip = ipInfoSp.getString(IpInfo.mbzs_ready_ip, "");
                    if (!mbzs_ready_ip.equals("")) {
                        ipInfoSp.edit().putString(IpInfo.mbzs_temporary_ip, mbzs_ready_ip).commit();
                    }
                }
                AppDownloadModel appDownloadModel;
                // Only replies containing "0000" anywhere in their text are parsed; any other
                // reply skips straight to the login step below.
                if (result.length() > 0 && result.contains("0000")) {
                    appDownloadModel = JsonUtils.parseJson(result, AppDownloadModel.class);
                    // A missing model or row falls back to an empty RowBean, so the getters below
                    // can still be called on it.
                    AppDownloadModel.RowBean row = appDownloadModel == null || appDownloadModel.getRow() == null
                            ? new AppDownloadModel.RowBean() : appDownloadModel.getRow();
                    String apkDownloadUrl = row.getAppDownload();

                    int serverVersion;
                    try {
                        // A missing or non-numeric version falls back to the local version code.
                        // That makes both codes equal, and versionType becomes 0.
                        serverVersion = Integer.valueOf(row.getVersion());
                    } catch (Exception e) {
                        serverVersion = Util.packageCode(mContext);
                        e.fillInStackTrace();
                    }
                    int localVersion = Util.packageCode(mContext);
                    int serverDigits[] = getDigits(serverVersion);
                    int localDigits[] = getDigits(Util.packageCode(mContext));
                    // Worked cases with a local code of 1299 and a server code of 1300: hundreds 3
                    // > 2 gives 1. With 1239 and 1245: tens 4 > 3 gives 2. With 1235 and 1236:
                    // only the units differ, no branch matches, and the value stays 3, so no
                    // prompt appears.
                    int versionType = 3;
                    if (localVersion < serverVersion) {
                        // 服务器版本更高
                        if (serverDigits[0] > localDigits[0] || (serverDigits[0] == localDigits[0] && serverDigits[1] > localDigits[1])) {
                            versionType = 1;
                        } else if (serverDigits[1] == localDigits[1] && serverDigits[2] > localDigits[2]) {
                            versionType = 2;
                        } else if (serverDigits[3] <= localDigits[3]) {
                            versionType = 0;
                        }
                    } else {
                        versionType = 0;
                    }
                    // The outcome, download URL and hint are kept in preferences whatever the
                    // branch.
                    SharedPreferencesUtil.putData("version_type", versionType);
                    SharedPreferencesUtil.putData("appDownload", apkDownloadUrl);
                    String updateHint = row.getDispatchValue();
                    SharedPreferencesUtil.putData("updateHint", updateHint);
                    switch (versionType) {
                        case 0:  // 不提示
                            break;
                        case 1:  // 强制更新
                            // A forced update returns without logging in.
                            showUpdateDialog(updateHint, apkDownloadUrl, 1);
                            return;
                        case 2:  // 弹窗提示
                            // The first type-2 check in the process shows the dialog and returns
                            // without logging in. Later type-2 checks log in directly.
                            if (!isShowUp) {
                                showUpdateDialog(updateHint, apkDownloadUrl, 2);
                                isShowUp = true;
                            } else if (mView != null && !TextUtils.isEmpty(mView.getUserName()) && !TextUtils.isEmpty(mView.getPassWord())) {
                                loginUser(ApiService.getSharUrl(mContext)
                                        , mView.getUserName(), mView.getPassWord(), false);
                            }
                            return;
                        case 3:  // 不提示
                            break;

                    }
                }

                // Reached for types 0 and 3 and for replies without "0000". Login is attempted
                // only if the view exists and both its fields are non-empty.
                if (mView != null && !TextUtils.isEmpty(mView.getUserName()) && !TextUtils.isEmpty(mView.getPassWord())) {
                    loginUser(ApiService.getSharUrl(mContext)
                            , mView.getUserName(), mView.getPassWord(), false);
                }
            }

            @Override
            public void onFailure(String err) {
                LogUtils.msgStartTime(TAG, "升级接口调用失败，err:" + err);
                // On the retry pass, the failure is handled like a success without update data:
                // the URL and temporary IP are stored, and then login is attempted.
                if (isLogin) {
                    SharedPreferences ipInfoSp = mContext.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE);
                    ipInfoSp.edit().putString(IpInfo.cur_request_ip, main_curLocUrl).commit();
                    if (isMbzs) {
                        //使用主要IP
                        String mbzs_major_ip = ipInfoSp.getString(IpInfo.mbzs_major_ip, "");
                        if (!mbzs_major_ip.equals("")) {
                            ipInfoSp.edit().putString(IpInfo.mbzs_temporary_ip, mbzs_major_ip).commit();
                        }
                    } else {
                        String mbzs_ready_ip = ipInfoSp.getString(IpInfo.mbzs_ready_ip, "");
                        if (!mbzs_ready_ip.equals("")) {
                            ipInfoSp.edit().putString(IpInfo.mbzs_temporary_ip, mbzs_ready_ip).commit();
                        }
                    }
                    if (mView != null && !TextUtils.isEmpty(mView.getUserName()) && !TextUtils.isEmpty(mView.getPassWord())) {
                        loginUser(ApiService.getSharUrl(mContext)
                                , mView.getUserName(), mView.getPassWord(), false);
                    }
                } else {
                    // Retries against the ready URL with isLogin true and isMbzs false, so a
                    // second failure takes the branch above instead of looping.
                    updateAPK(ApiService.getReadySharIp(mContext), true, false);
                }
            }
        });
    }

    /**
     * Splits a version code into its thousands, hundreds, tens and units digits. For example, 1245
     * gives {1, 2, 4, 5}. A code of 10000 or more puts a value above 9 in the first slot.
     */
    private int[] getDigits(int number) {
        int i[] = {0, 0, 0, 0};
        // i[0]; 千位
        // i[1]; 百位
        // i[2]; 十位
        // i[3]; 个位
        i[0] = number / 1000;
        int num = number % 1000;
        i[1] = num / 100;
        num = num % 100;
        i[2] = num / 10;
        i[3] = num % 10;
        return i;
    }

    private void showUpdateDialog(String updateHint, String apkDownloadUrl, int versionType) {
        // versionType is passed through so the dialog can tell a forced update (1) from a prompt
        // (2).
        UpdateDialog.showForce(mAct, apkDownloadUrl, updateHint, versionType);
    }

    //储存用户的bizType
    public void getBizTypeName(final String userName, final String passWord){
        // The stored key is appended after "@" in the pathVar query, and the request body is
        // empty.
        String key=(String) SharedPreferencesUtil.getData("key","");
        String curLocUrl=ApiService.getSharUrl(mContext)+"?pathVar=/appPortInfo/getBizTypeName.do@"+key;
        HashMap<String,Object> params=new HashMap<>();
        LogUtils.msgStartTime(TAG, "login getBizTypeName: "+curLocUrl);
        NetWorkPresenter.postUrl(mAct, curLocUrl,params, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String result) {
                //储存bizType到本地
                LogUtils.msgStartTime(TAG, "login getBizTypeName result: "+result);
                // An empty reply only shows a toast, and the view is not told to open the home
                // screen.
                if (TextUtils.isEmpty(result)){
                    ToastUtils.show(mAct, "网络请求失败!");
                }else {
                    UserBizType userBizType= JsonUtils.parseJson(result,UserBizType.class);
                    // A missing row stores empty strings for both the biz type and its name.
                    UserBizType.RowBean row = userBizType == null ? null : userBizType.getRow();
                    SharedPreferencesUtil.putData("UserBizType",row == null ? "" : row.getBizType());
                    SharedPreferencesUtil.putData("UserBizTypeName",row == null ? "" : row.getBizTypeName());
                    // The only call to showHomeAct in this presenter; it happens after a
                    // successful login and a non-empty biz-type reply.
                    mView.showHomeAct(userName, passWord);
                }
            }

            @Override
            public void onFailure(String err) {
                LogUtils.msgStartTime(TAG, "onFailure: "+err);
                ToastUtils.show(mContext, err);
            }
        });
    }

    /**
     * Each call builds a new dialog and replaces the reference kept in alertDialog.
     */
    private void showFailureDialog(String errorDesc) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mAct);
        alert.setMessage(errorDesc);
        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Serializes saveData as a Java String object into fileName plus ".out" at the root of
     * external storage, replacing any existing file. When storage is not mounted nothing is
     * written. IO errors are only printed, and the caller is not told.
     */
    public static void saveStrData(String fileName, String saveData) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                File file = new File(sdcardDir, fileName + ".out");
                fos = new FileOutputStream(file);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(saveData);
                oos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
                if (oos != null)
                    oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
