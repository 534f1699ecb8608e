/*
 * Fetches the user's profile and logs the user out. getUserInfo posts with the key stored at
 * login. The shared callback caches the raw reply under "UserInfo" in preferences and passes the
 * parsed UserInfo to the view, or null on network failure. logout puts the key after "@" in its
 * pathVar URL and reports to the view through loginOut: 0 for any parsed code other than "0001", 1
 * for a network failure.
 */
package com.evrarel.prensenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evrarel.contract.UserInfoInterface;
import com.evrarel.data.LoginMessageModel;
import com.evrarel.data.UserInfo;
import com.evrarel.http.ApiService;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LogUtils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPrensenter implements UserInfoInterface.Prensenter {
    private Activity mAct;
    private Context mContext;
    private UserInfoInterface.View mUserInfoInterface;

    public UserInfoPrensenter(Activity act, Context cx, UserInfoInterface.View userInfoInterface) {
        this.mAct = act;
        this.mContext = cx;
        this.mUserInfoInterface = userInfoInterface;
    }


    NetWorkInterface netWorkInterface = new NetWorkInterface() {
        @Override
        public void onSuccess(String result) {
            // Replies that are empty or lack "0000" only show a toast. getUserData is not called
            // in that case, so the view receives null only on network failure.
            if (TextUtils.isEmpty(result) || !result.contains("0000")){
                ToastUtils.show(mAct,"网络请求失败！");
            }else {
                //存储取到的个人信息
                SharedPreferencesUtil.putData("UserInfo", result);
                LogUtils.e("yzs","onSuccess: "+result);
                UserInfo userinfo = JsonUtils.parseJson(result, UserInfo.class);
                mUserInfoInterface.getUserData(userinfo);
            }
        }

        @Override
        public void onFailure(String err) {
            mUserInfoInterface.getUserData(null);
        }
    };

    @Override
    public void getUserInfo(String url, Map<String, Object> params) {
        // The key is read at call time, so it reflects the most recent login that stored one.
        String key = (String) SharedPreferencesUtil.getData("key", "");
        NetWorkPresenter.postUrl(mAct, url, params, key, netWorkInterface);
    }

    public void logout(){
        String key = (String) SharedPreferencesUtil.getData("key", "");
        String curLocUrl=ApiService.getSharUrl(mContext)+"?pathVar=appPortInfo/accountLoginOut.do@"+key;
        HashMap<String,Object> params=new HashMap<>();
        NetWorkPresenter.postUrl(mAct, curLocUrl, params, null, new NetWorkInterface() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("yzs","loginout: "+result);
                LoginMessageModel loginMessageModel = JsonUtils.parseJson(result, LoginMessageModel.class);
                // A logout reply that does not parse is dropped, and the view is not notified.
                if (loginMessageModel==null){
                    return;
                }
                // Code "0001" shows the server's description and does not call loginOut. Every
                // other parsed code counts as logged out.
                if (loginMessageModel.getCode().equals("0001")){
                    ToastUtils.show(mAct,loginMessageModel.getDesc());
                }else {
                    mUserInfoInterface.loginOut(0);
                }
            }

            @Override
            public void onFailure(String err) {
                mUserInfoInterface.loginOut(1);
            }
        });
    }
}
