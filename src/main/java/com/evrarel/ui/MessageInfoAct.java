/*
 * Shows a message-detail page in a web view through the hooks of BaseWebViewActivity. The page URL
 * is built from the configured H5 base, a session token read from shared preferences and a device
 * flag. Messages from the page switch scan handling on or off depending on the device model, and a
 * location is built from the launching intent's extras.
 */
package com.evrarel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.ruili.integration.R;
import com.evrarel.base.BaseWebViewActivity;
import com.evrarel.http.ApiService;
import com.evrarel.http.AppConfig;
import com.evrarel.util.LogUtils;
import com.evrarel.util.SharedPreferencesUtil;
import com.evrarel.util.ToastUtils;

/**
 * 消息详情
 */
public class MessageInfoAct extends BaseWebViewActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.webview_act;
    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected String getHtmlUrl() {
        Log.i("xss","当前设备: "+Build.MODEL);
        // Reads the token under the preference key "key" with an empty default, so a missing token
        // still yields a URL, with an empty session value.
        String userTokenid = (String) SharedPreferencesUtil.getData("key", "");
        String device;
        // getDeviceCom equal to 1 selects device=V8; every other value, including 0, selects
        // device=normal.
        if(AppConfig.getDeviceCom(this) == 1){
            device = "&device=V8";
        }else{
            device = "&device=normal";
        }
        // Example: with token abc and getDeviceCom returning 1, the result is the base URL
        // followed by /message-info.html?session=abc&device=V8; the token is appended as is,
        // without URL encoding.
        String urls = ApiService.getShaH5Url(this)+"/message-info.html"+"?session=" + userTokenid;
        urls += device;
        LogUtils.e("yzs","messageInfo url:" +urls);
        return urls;
    }

    @Override
    protected int getBindWebView() {
        return R.id.webView;
    }

    @Override
    protected int getBindJsButton() {
        return 0;
    }

    @Override
    protected boolean doDealWithInfo(String s) {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void getInfoFromHtml(String json) {
        // The checks run as an else-if chain, so a message containing both the open and the close
        // markers takes only the open branch.
        if(json.contains(ApiService.JS_OPEN_XPRINTER)){
            String systemModel = AppConfig.getSystemModel();
            // On V8 the receiver is registered here and unregistered on the close message, so the
            // two messages are meant to arrive as a pair.
            if(systemModel.equals("V8")){
                registerReceiver();
                ToastUtils.show(this,"请按Scan键进行扫码");
            }else if(systemModel.equals("SD35") || systemModel.equals("KT50_B2")){
                ToastUtils.show(this,"请按扫码键进行扫码");
            }
        } else if(json.contains(ApiService.JS_START_XPRINTER)){
            // start messages are ignored here
        }else if(json.contains(ApiService.JS_CLOSE_XPRINTER)){
            if(AppConfig.getSystemModel().equals("V8")){
                unRegisterReceiver();
            }
        }
    }

    @Override
    protected BDLocation getLocation() {
        // A missing "lat" or "long" extra falls back to 0, so an intent without coordinates
        // produces the point 0,0 rather than a null location.
        Intent i =  getIntent();
        // The extras are read as double degrees, fractions included.
        double latitude = i.getDoubleExtra("lat",0);
        double longitude = i.getDoubleExtra("long",0);
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(latitude);
        bdLocation.setLongitude(longitude);
        return bdLocation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
