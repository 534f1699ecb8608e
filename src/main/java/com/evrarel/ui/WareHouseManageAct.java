/*
 * Web screen that opens the warehouse management page of the H5 site, built on BaseWebViewActivity
 * with its other hooks left empty. The page URL carries the stored session, and getLocation gives
 * the base class a position taken from the launching intent.
 */
package com.evrarel.ui;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.ruili.integration.R;
import com.evrarel.base.BaseWebViewActivity;
import com.evrarel.http.ApiService;
import com.evrarel.util.SharedPreferencesUtil;

public class WareHouseManageAct extends BaseWebViewActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.webview_act;
    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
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
    protected void getInfoFromHtml(String s) {

    }

    @Override
    protected BDLocation getLocation() {
        Intent intent = getIntent();
        // Both extras are read as double values that default to 0.
        double latitude = intent.getDoubleExtra("lat", 0);
        double longitude = intent.getDoubleExtra("long", 0);
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(latitude);
        bdLocation.setLongitude(longitude);
        return bdLocation;
    }

    @Override
    protected String getHtmlUrl() {
        // If no session is stored, an empty session parameter is sent.
        String session = (String) SharedPreferencesUtil.getData("key", "");
        return ApiService.getShaH5Url(this) + "/orgInfo/ncertificates.html#/warehouses?session=" + session;
    }


}
