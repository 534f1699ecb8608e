/*
 * Hosts the goods-management H5 page and picks between two entry pages by the device setting.
 * Messages from the page turn code scanning on or off depending on the device model. On "V8" a
 * receiver is registered when scanning opens and unregistered when it closes, so the page has to
 * send open before close. "SD35" and "KT50_B2" only get a hint toast.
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

import java.util.HashMap;
import java.util.Map;

public class GoodsManagementAct extends BaseWebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.webview_act;
    }

    @Override
    protected boolean doDealWithInfo(String info) {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getBindJsButton() {
        return 0;
    }

    @Override
    protected int getBindWebView() {
        return R.id.webView;
    }

    @Override
    protected BDLocation getLocation() {
        Intent intent = getIntent();
        double latitude = intent.getDoubleExtra("lat", 0d);
        double longitude = intent.getDoubleExtra("long", 0d);
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(latitude);
        bdLocation.setLongitude(longitude);
        return bdLocation;
    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected String getHtmlUrl() {
        // Logs the device model each time the URL is built.
        Log.i("xss","当前设备: "+Build.MODEL);
        String session = (String) SharedPreferencesUtil.getData("key", "");
        String url;
        // A value of 1 selects the newer page and any other value the older one. In both, the
        // session sits after "#/", so it is in the URL fragment used by the page's router.
        if(AppConfig.getDeviceCom(this)==1) {
            url = ApiService.getShaH5Url(this) + "/goodsManagementNew/index.html#/?session=" + session;
        } else {
            url = ApiService.getShaH5Url(this) + "/goodsManagement/goodsManagement.html#/?session=" + session;
        }
        return url;
    }

    @Override
    protected void getInfoFromHtml(String info) {
        // Markers are matched with contains and checked in the order open, close, start, so a
        // message holding several markers is handled only by the first that matches.
        if(info.contains(ApiService.JS_OPEN_XPRINTER)){//打开扫码
            String systemModel = AppConfig.getSystemModel();
            if(systemModel.equals("V8")){
                // Registration happens on each open message; the matching unregister is in the
                // close branch below.
                registerReceiver();
                ToastUtils.show(this, "请按Scan键进行扫码");
            }else if(systemModel.equals("SD35")||systemModel.equals("KT50_B2")){
                ToastUtils.show(this, "请按扫码键进行扫码");
            }
        }else if(info.contains(ApiService.JS_CLOSE_XPRINTER)){//关闭扫码
            // Only "V8" unregisters, because it is the only model that registered in the open
            // branch.
            String systemModel = AppConfig.getSystemModel();
            if(systemModel.equals("V8")){
                unRegisterReceiver();
            }
        }else if(info.contains(ApiService.JS_START_XPRINTER)){//启动打印参数
            Map<String,String> params = new HashMap<>();
            params.put("ledgerSign","易制爆危险化学品");
            params.put("goodsName","1，5-二硝基萘");
            params.put("numbers","2");
            params.put("measurementUnit","3");
            params.put("whUsing","1");
            params.put("numberOf","2");
            params.put("qrcId","A33E8DD13A713D54E055000000000001,A33E8DD13A753D54E055000000000001");
            LogUtils.e("yzs","params="+params+", info="+info);
            String infoStr = params.toString();
            int startIndex = infoStr.indexOf(ApiService.JS_START_XPRINTER);
            String endStr = infoStr.substring(startIndex);
            String substringTest1 = infoStr.substring(infoStr.indexOf(ApiService.JS_START_XPRINTER_TEST1));
            String substringTest2 = infoStr.substring(infoStr.indexOf(ApiService.JS_START_XPRINTER_TEST2));
        }
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
