/*
 * Application subclass that runs once per process start. It keeps a static reference to itself,
 * opens the shared-preferences store "wqzs_yz_app", starts the Baidu map SDK with BD09LL
 * coordinates and installs one shared OkHttp client into OkHttpUtils. getInstance() and
 * OkHttpUtils calls rely on onCreate having finished.
 */
package com.evrarel.app;

import android.app.Application;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.evrarel.util.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WqzsApplication extends Application {

    private static WqzsApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other setup steps. getInstance() returns null until this line runs.
        instance = this;

        SharedPreferencesUtil.getInstance(getApplicationContext(), "wqzs_yz_app");

        //初始化百度地图sdk
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);

        okHttpUtilsInit();

    }

    // 初始化 OkHttp 客户端
    private void okHttpUtilsInit() {
        // Cookies go into a persistent store rather than only memory, and every OkHttpUtils
        // request shares this jar.
        PersistentCookieStore mCookieStore = new PersistentCookieStore(getApplicationContext());
        CookieJarImpl mCookieJar = new CookieJarImpl(mCookieStore);

        LoggerInterceptor mLoggerInterceptor = new LoggerInterceptor("TAG");

        // The connect timeout is 100000 ms (100 s). The read and write timeouts are 300000 ms each
        // (300 s, five minutes).
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(mCookieJar)
                //设置日志拦截器
                .addInterceptor(mLoggerInterceptor)
                // 使用系统默认的证书校验
                .connectTimeout(100000L, TimeUnit.MILLISECONDS)
                .readTimeout(300000L, TimeUnit.MILLISECONDS)
                .writeTimeout(300000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .build();

        OkHttpUtils.initClient(okHttpClient);

    }

    public static WqzsApplication getInstance() {
        return instance;
    }

}
