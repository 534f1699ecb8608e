/*
 * Abstract base for screens that show one HTML page in a WebView and bridge it to native code.
 * initView builds the WebView from the subclass's view id, URL and location hooks, prepares a
 * receiver for scanner broadcasts, and wires an optional button. Scanned text flows through the
 * barcode field into WebCallback, which calls the page's AppCallBack function. The page calls back
 * through "wjj" for location, address and closing, and through "NativeAndroid" for toActivity,
 * which hands data to getInfoFromHtml. Back presses walk the page history before leaving.
 */
package com.evrarel.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.ruili.integration.R;
import com.evrarel.ui.dialog.CustomDialog;
import com.evrarel.util.LocationUtil;
import com.evrarel.util.LogUtils;
import com.evrarel.util.ToastUtils;
import com.xuexiang.xqrcode.ui.ScanActivity;

public abstract class BaseWebViewActivity extends BaseActivity {
    /**
     * Optional button from getBindJsButton(). It stays null when that id is 0.
     */
    private Button mButton;

    protected abstract Context getActivityContext();

    private WebView mWebView;
    private BDLocation mLocation;
    /**
     * Last scanned text from a broadcast. It starts empty and loses one character on each button
     * press.
     */
    private String barcode = "";
    /**
     * Marker that androidBack looks for in the current page URL to decide whether to ask before
     * going back.
     */
    public static final String URL_H5_MAIN_PAGE_SUFFIX = "&first=fisrst";

    /**
     * Forwards each broadcast matching intentFilter to getBarcode.
     */
    public class BarcodeReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getBarcode(context, intent);
        }

    }

    /**
     * Two scanner actions. getBarcode reads a different extra for each one.
     */
    private final static String BROADCAST_NAME = "com.scanner.broadcast";
    private final static String BROADCAST_NAME_D8 = "ACTION_BAR_SCAN";
    private IntentFilter intentFilter;
    private BarcodeReciver barcodeReceiver;

    @Override
    protected void initView() {
        initWebView();
        // Only builds the filter and receiver. Nothing listens until registerReceiver() is called.
        initScan();
        initJsButton();

        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");

        // This runs after initWebView, so below API 19 it overrides the earlier setting and images
        // are not loaded automatically.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
    }

    private void initJsButton() {
        int bind = getBindJsButton();
        // An id of 0 means the subclass has no such button.
        if (bind != 0) {
            mButton = findViewById(bind);
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each press stores the shortened value back into barcode, so repeated presses
                    // keep shortening it. For example, "A:123" becomes "A:12" and sends "12", then
                    // "A:1" sends "1". An empty barcode stays empty.
                    if (barcode.length() > 0) {
                        barcode = barcode.substring(0, barcode.length() - 1);
                    }
                    WebCallback(barcode);
                }
            });
        }
    }

    protected abstract int getBindJsButton();

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initWebView() {

        // The id must name a WebView in the layout BaseActivity has already set. Every later step
        // dereferences mWebView.
        mWebView = findViewById(getBindWebView());
        // The location is read once here, during setup.
        mLocation = getLocation();
        mWebView.loadUrl(getHtmlUrl());
        LogUtils.e("BaseWebView", "TMP_URL: " + getHtmlUrl());

        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 清除浏览器缓存
        mWebView.clearCache(true);
        mWebView.clearHistory();

        WebSettings ws = mWebView.getSettings();
        ws.setDatabaseEnabled(true);// 启用数据库存储
        // The geolocation database lives in the app's private "database" directory.
        String appCachePath = getApplicationContext().getDir("database", MODE_PRIVATE).getPath();
        ws.setJavaScriptEnabled(true); // 设置支持Javascript
        ws.setGeolocationEnabled(true); // 启用地理定位
        ws.setGeolocationDatabasePath(appCachePath); // 设置定位的数据库路径

        ws.setDomStorageEnabled(true);//启用DOM存储
        ws.setBuiltInZoomControls(false); // 不使用内置缩放控件
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);//开启渲染优先级，高
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true); // 支持缩放
        ws.setTextZoom(100);
        ws.setLoadsImagesAutomatically(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes (8 MB) cap for the application cache.
        ws.setAppCacheMaxSize(8 * 1024 * 1024);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The subclass gets the first say on each link. A true result from doDealWithInfo
                // keeps the WebView from loading it.
                return doDealWithInfo(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> vC, WebChromeClient.FileChooserParams fC) {
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uri, String type, String msg) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

        });

        mWebView.setWebChromeClient(new MyWbChromeClient());

        // Page scripts reach JSInterface as window.wjj. They reach this activity's
        // @JavascriptInterface methods, such as toActivity, as window.NativeAndroid.
        mWebView.addJavascriptInterface(new JSInterface(), "wjj");
        mWebView.addJavascriptInterface(this, "NativeAndroid");

        // Clears all WebView cookies each time the screen is set up.
        removeAllCookie();
    }


    // 供H5调用的接口,含定位信息
    private final class JSInterface {
        @JavascriptInterface
        public void androidFunction(String first,String second,String third){

        }


        @JavascriptInterface
        public void backFunction(){
            LogUtils.e("yzs","backFunction: ");
            finish();
        }

        @JavascriptInterface
        public String getLocationClient() {
            // Returns "longitude,latitude", e.g. "120.1,30.2", or an empty string when
            // LocationUtil has no location.
            BDLocation location = LocationUtil.getLocation();
            if (location != null) {
                return location.getLongitude() + "," + location.getLatitude();
            } else {
                return "";
            }
        }

        @JavascriptInterface
        public String getCityAddress() {
            BDLocation location = LocationUtil.getLocation();
            String province = null;
            String streetNumber = null;
            // Province, city and district are joined without separators into the third field, and
            // street with number into the fourth. With no address, both print as "null", e.g.
            // "120.1,30.2,null,null".
            if (location != null) {
                Address address = location.getAddress();
                if (address != null) {
                    province = address.province+address.city+address.district;
                    streetNumber = address.street+address.streetNumber;
                }
                return location.getLongitude() + "," + location.getLatitude()+","+province+","+streetNumber;
            } else {
                return "";
            }
        }
    }

    /**
     * 调用页面中的js方法
     */
    public void JaveScriptShowMsg() {
        mWebView.loadUrl("javascript:ShowMsg()");
    }

    public void WebCallback(String data) {
        try {
            // Sends the text after the first colon: "QR:12345" gives "12345" and "a:b:c" gives
            // "b". With no colon, index 1 is missing and the catch sends the whole string.
            String stringbarCode = data.split(":")[1];
            mWebView.loadUrl("javascript:AppCallBack('" + escapeJs(stringbarCode) + "')");
        } catch (Exception e) {
            e.fillInStackTrace();
            // Null data also lands here. escapeJs returns null, so the page receives the text
            // 'null'.
            mWebView.loadUrl("javascript:AppCallBack('" + escapeJs(data) + "')");
        }
    }

    // 转义后放入js单引号字符串
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped; otherwise the backslash added for
        // each quote would itself be doubled. For example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Called from the page as NativeAndroid.toActivity on the WebView's JavaScript thread, so
     * getInfoFromHtml does not run on the UI thread.
     */
    @JavascriptInterface
    public void toActivity(String data) {
        getInfoFromHtml(data);
    }

    /**
     * 删除所有cookie
     */
    private void removeAllCookie() {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies stay accepted. Stored ones are removed, session cookies first and then all, and
        // sync writes the change out.
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.getCookie(getHtmlUrl());
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }

    private class MyWbChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Grants location to every origin that asks without retaining the choice, so each
            // later request is granted again here.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    }


    /**
     * Confirm-exit dialog. "sure" goes one page back, and "no" only closes the dialog.
     */
    private void androidDialog() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_h5_quit_prompt, R.style.myDialog);
        TextView promptText = dialog.findViewById(R.id.trans_prompt_text);
        TextView sure = dialog.findViewById(R.id.trans_prompt_sure);
        TextView no = dialog.findViewById(R.id.trans_prompt_no);
        promptText.setText("      信息未保存是否确认退出       ");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mWebView.goBack();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void androidBack() {

        // Asks first only when the start URL contains "goodsManagement" and the current URL
        // carries URL_H5_MAIN_PAGE_SUFFIX. Otherwise it steps back directly.
        if (getHtmlUrl().contains("goodsManagement") && mWebView.getUrl().contains(URL_H5_MAIN_PAGE_SUFFIX)) {
            androidDialog();
        } else {
            mWebView.goBack();
        }
    }

    @Override
    public void onBackPressed() {

        // Leaves the screen when there is no history or when the page shown is exactly
        // getHtmlUrl(). Any other page goes through androidBack.
        if (mWebView.canGoBack()) {
            if (mWebView.getUrl().equals(getHtmlUrl())) {
                super.onBackPressed();
            } else {
                LogUtils.e("xxx", "mWebView.getUrl()=" + mWebView.getUrl() + ",getHtmlUrl()=" + getHtmlUrl());
                androidBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    public void toScanAct() {
        Intent intent = new Intent(getApplicationContext(), ScanActivity.class);
        // Request code 203 ties this launch to the check in onActivityResult.
        startActivityForResult(intent, 203);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 203 && resultCode == RESULT_OK) {
            // Only a successful 203 result is handled. Its result_data text is shown as a toast,
            // not sent to the page.
            ToastUtils.show(BaseWebViewActivity.this, data.getExtras().getString("result_data"));
        }
    }

    //扫码广播过滤器
    public void initScan() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_NAME);
        intentFilter.addAction(BROADCAST_NAME_D8);
        barcodeReceiver = new BarcodeReciver();
    }

    private void getBarcode(Context context, Intent intent) {
        String data;
        // The first action reads the "data" extra, and any other action in the filter reads
        // "EXTRA_SCAN_DATA". The value replaces barcode before it goes to the page.
        if (intent.getAction().equals(BROADCAST_NAME)) {
            data = intent.getStringExtra("data");
            Log.d("rdata", data);
        } else {
            data = intent.getStringExtra("EXTRA_SCAN_DATA");
            Log.d("EXTRA_SCAN_DATA", data);
        }
        barcode = data;
        WebCallback(data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Needs initScan() to have run (initView does this) so the receiver and filter exist. Pair
     * each call with unRegisterReceiver, since unregistering a receiver that is not registered
     * throws.
     */
    public void registerReceiver() {
        registerReceiver(barcodeReceiver, intentFilter);
    }

    public void unRegisterReceiver() {
        unregisterReceiver(barcodeReceiver);
    }

    /**
     * Compared by exact string in onBackPressed and by substring in androidBack, so it should
     * return the same value on every call.
     */
    protected abstract String getHtmlUrl();

    protected abstract int getBindWebView();

    protected abstract void getInfoFromHtml(String data);

    /**
     * 处理页面中跳转的链接
     */
    protected abstract boolean doDealWithInfo(String url);

    /**
     * 获取百度地图的位置
     */
    protected abstract BDLocation getLocation();


}
