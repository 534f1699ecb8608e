/*
 * Shows the certificates H5 page by supplying the hooks that BaseWebViewActivity asks for: the
 * layout, the WebView id and a URL made from the H5 base address plus the stored session.
 */
package com.evrarel.ui;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.ruili.integration.R;
import com.evrarel.base.BaseWebViewActivity;
import com.evrarel.http.ApiService;
import com.evrarel.util.SharedPreferencesUtil;

/**
 * 资质管理
 */
public class EnterCertificatesAct extends BaseWebViewActivity {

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
        // 0 is returned where a button resource id is asked for.
        return 0;
    }

    @Override
    protected int getBindWebView() {
        return R.id.webView;
    }

    @Override
    protected BDLocation getLocation() {
        // An empty BDLocation with no coordinates set.
        return new BDLocation();
    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected String getHtmlUrl() {
        // The cast needs the value under "key" to be a String; if nothing is stored, the URL ends
        // with "?session=".
        String session = (String) SharedPreferencesUtil.getData("key", "");
        return ApiService.getShaH5Url(this) + "/orgInfo/certificates.html?session=" + session;
    }

    @Override
    protected void getInfoFromHtml(String info) {

    }
}
