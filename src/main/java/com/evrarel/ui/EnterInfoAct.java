/*
 * Shows the company information H5 page inside the shared WebView layout, with a URL made from the
 * H5 base address plus the session stored under "key". The location handed to the base class comes
 * from the launching Intent's extras rather than a live fix.
 */
package com.evrarel.ui;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.ruili.integration.R;
import com.evrarel.base.BaseWebViewActivity;
import com.evrarel.http.ApiService;
import com.evrarel.util.SharedPreferencesUtil;

/**
 * 企业信息
 */
public class EnterInfoAct extends BaseWebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.webview_act;
    }

    @Override
    protected boolean doDealWithInfo(String info) {
        // Returns false for every message.
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getBindJsButton() {
        // 0 is returned where a button resource id is asked for.
        return 0;
    }

    @Override
    protected int getBindWebView() {
        return R.id.webView;
    }

    /**
     * Coordinates come from double extras named "lat" and "long". A missing extra, or one stored
     * under another type, reads as 0.
     */
    @Override
    protected BDLocation getLocation() {
        Intent intent = getIntent();
        double latitude = intent.getDoubleExtra("lat", 0d);
        double longitude = intent.getDoubleExtra("long", 0d);
        // Only latitude and longitude are set on a fresh BDLocation, so a launch without extras
        // yields the point (0, 0).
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
        // The cast needs a String under "key"; with nothing stored, the query ends with
        // "?session=".
        String session = (String) SharedPreferencesUtil.getData("key", "");
        return ApiService.getShaH5Url(this) + "/orgInfo/orgInfo.html?session=" + session;
    }

    /**
     * Every message from the page is ignored.
     */
    @Override
    protected void getInfoFromHtml(String info) {

    }
}
