/*
 * Sends HTTP POST requests with OkHttp from static helpers and reports each outcome to a
 * NetWorkInterface listener on the given activity's UI thread. Each call builds its own client
 * with 30-second connect and read timeouts. It turns the parameter map into a JSON string, used
 * for logging and, in postUrlMd5, as the body. It attaches headers that include the token stored
 * in the "user_info" preferences. postUrl and postUrlMd5 parse the reply and sort it into success,
 * server message, login expiry or generic failure, while postUrlUnCheck passes every reply body to
 * onSuccess unparsed.
 */
package com.evrarel.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evrarel.app.WqzsApplication;
import com.evrarel.ui.login.LoginMessageAct;
import com.evrarel.util.ActivityContainerUtil;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LogUtils;
import com.evrarel.util.MD5Utils;
import com.evrarel.util.ToastUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkPresenter {

    /**
     * Log tag for the request, response and error lines written through LogUtils.msgStartTime.
     */
    private static final String TAG = "yzs_" + NetWorkPresenter.class.getSimpleName();
    /**
     * Used only by postUrlMd5, whose body is the JSON string; the other two methods send form
     * bodies.
     */
    public static final MediaType JSON_CONTENT_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Posts params as a URL-encoded form and, on the UI thread, calls onSuccess with the raw body
     * or onFailure with a message. params is iterated twice, so it must not be null. A non-null
     * cookie adds the cookie, the encoded token and the user-agent headers, while a null cookie
     * sends only the content-type header.
     */
    public static void postUrl(final Activity activity, String url, Map<String, Object> params,
                               String cookie, final NetWorkInterface netWorkInterface) {
        // A new client is built for each call, so the retry and timeout settings apply to this
        // request alone and nothing is reused across calls.
        OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build();
        // This JSON copy only feeds the log line below, while the request carries the form built
        // afterwards. A null value becomes "", so {a=1, b=null} logs a as 1 and b as "".
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                // Android's JSONObject.put throws for a null key or a non-finite number; such an
                // entry is then missing from the log copy but is still added to the form.
                jsonObject.put(entry.getKey(),
                        entry.getValue() == null ? "" : entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String requestParams = jsonObject.toString();
        LogUtils.msgStartTime(TAG, "url:" + url + requestParams);

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // A null value goes into the form as "", as in the JSON copy.
            builder.add(entry.getKey(),entry.getValue() == null ? "" : entry.getValue() + "");
        }
        FormBody formBody = builder.build();
        // The token is read again on every call, and a missing token becomes "". It is only sent,
        // through MD5Utils.encoder, when a cookie is given.
        SharedPreferences preferences = WqzsApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
        Request request;
        if (cookie != null)  {
            request = new Request.Builder().addHeader("cookie", cookie)
                    .addHeader("content-type","application/json;charset=utf-8")
                    .addHeader("token",MD5Utils.encoder(token)).addHeader("user-agent", "iphone os").url(url)
                    .post(formBody).build();
        } else {
            request = new Request.Builder().addHeader("content-type","application/json;charset=utf-8")
                    .url(url).post(formBody).build();
        }

        // enqueue returns at once and runs the call on OkHttp's dispatcher thread. Both callbacks
        // hop to the UI thread with runOnUiThread before calling netWorkInterface, so the listener
        // may touch views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtils.msgStartTime(TAG, "错误信息：" + e.toString());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netWorkInterface.onFailure("网络请求失败!");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() does blocking I/O, so the body is read here on the dispatcher thread
                // and only the finished text is handed to the UI thread.
                final String result = response.body().string();
                LogUtils.msgStartTime(TAG, "body:" + result);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success is decided by the parsed "code" ("0000" or "1"), not by the
                        // digits appearing somewhere in the text; any other body goes on to the
                        // error handling below.
                        Map bean = JsonUtils.parseJson(result, Map.class);
                        // The code must come out of parsing as a string, because a numeric 1 or 0
                        // fails both equals checks and falls through to the branches below.
                        if (bean != null && ("0000".equals(bean.get("code")) || "1".equals(bean.get("code")))) {
                            netWorkInterface.onSuccess(result);
                        } else if (result != null && result.contains("0001") ) {
                            String msg = (String) bean.get("msg");
                            // When msg is missing or empty, desc is tried, and if both are missing
                            // or empty the generic message is sent. The return skips the expiry
                            // check below, so an expired login is recognised only through msg.
                            if(msg == null || TextUtils.isEmpty(msg) ){
                                try {
                                    // A non-string desc throws ClassCastException, which is caught
                                    // and leaves msg as it was, so the check below sends the
                                    // generic message.
                                    msg = (String) bean.get("desc");
                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                }

                                if(msg == null || TextUtils.isEmpty(msg)){
                                    netWorkInterface.onFailure("网络请求失败!");
                                }else {
                                    netWorkInterface.onFailure( msg);
                                }
                                return;
                            }

                            // A msg of exactly "缓存过期" shows a toast, starts the login screen and
                            // then finishes every activity tracked by ActivityContainerUtil.
                            // netWorkInterface gets no callback in this case, neither success nor
                            // failure.
                            if(msg.equals("缓存过期")) {
                                ToastUtils.show(activity,"登录信息过期！请重新登录！");
                                activity.startActivity(new Intent(activity, LoginMessageAct.class));
                                ActivityContainerUtil.getInstance().finishAllActivity();
                            } else {
                                netWorkInterface.onFailure(msg);
                            }
                        } else {
                            // Reached by bodies with no success code and no "0001" in their text,
                            // such as {"code":"0002"} or an unparsable reply.
                            netWorkInterface.onFailure("网络请求失败!");
                        }
                    }
                });
            }
        });
    }

    /**
     * Works like postUrl, but the JSON string itself is the body, and pathVar and a fixed version
     * header go out in both branches; the reply handling is the same. pathVar must not be null,
     * since OkHttp rejects null header values. Only the token header passes through MD5Utils, and
     * only when cookie is non-null.
     */
    public static void postUrlMd5(final Activity activity, String url, Map<String, Object> params,
                                  String cookie, final NetWorkInterface netWorkInterface, String pathVar) {
        OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build();
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                jsonObject.put(entry.getKey(),
                        entry.getValue() == null ? "" : entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String requestParams = jsonObject.toString();
        LogUtils.msgStartTime(TAG, "url:" + url + requestParams);
        // The same body is logged a second time under the "requestBody" tag.
        LogUtils.e("requestBody", requestParams);

        SharedPreferences preferences = WqzsApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
        Request.Builder builder = new Request.Builder();

        // In both branches the JSON string goes out as the body with JSON_CONTENT_TYPE. The cookie
        // branch also adds the cookie, the MD5 token and the user-agent.
        if (cookie != null) {
            builder.addHeader("content-type", "application/json;charset=utf-8")
                .addHeader("version","3850")
                .addHeader("cookie", cookie).addHeader("token", MD5Utils.encoder(token))
                .addHeader("user-agent", "iphone os").addHeader("pathVar", pathVar)
                .post(RequestBody.create(JSON_CONTENT_TYPE, requestParams)).url(url);
        } else {
            builder.addHeader("content-type", "application/json;charset=utf-8")
                    .addHeader("version","3850")
                    .addHeader("user-agent", "iphone os").addHeader("pathVar", pathVar)
                    .post(RequestBody.create(JSON_CONTENT_TYPE, requestParams)).url(url);
        }

        // Threading follows postUrl: the body is read on the dispatcher thread and the listener is
        // called on the UI thread.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtils.msgStartTime(TAG, "错误信息：" + e.toString());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netWorkInterface.onFailure("网络请求失败!");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String desResult = response.body().string();
                LogUtils.msgStartTime(TAG, "body:" + desResult);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The success and error classification here matches postUrl: only a parsed
                        // code of "0000" or "1" is a success.
                        Map bean = JsonUtils.parseJson(desResult, Map.class);
                        if (bean != null && ("0000".equals(bean.get("code")) || "1".equals(bean.get("code")))) {
                            netWorkInterface.onSuccess(desResult);
                        } else if (desResult != null && desResult.contains("0001")) {
                            // As in postUrl, a body containing "0001" yields msg, then desc, then
                            // the generic message. "缓存过期" sends the user to login without calling
                            // the listener.
                            String msg = (String) bean.get("msg");
                            if (msg == null || TextUtils.isEmpty(msg)) {
                                try {
                                    msg = (String) bean.get("desc");
                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                }

                                if(msg == null || TextUtils.isEmpty(msg)){
                                    netWorkInterface.onFailure("网络请求失败!");
                                }else {
                                    netWorkInterface.onFailure( msg);
                                }
                                return;
                            }

                            if(msg.equals("缓存过期")) {
                                ToastUtils.show(activity,"登录信息过期！请重新登录！");
                                activity.startActivity(new Intent(activity, LoginMessageAct.class));
                                ActivityContainerUtil.getInstance().finishAllActivity();
                            } else {
                                netWorkInterface.onFailure(msg);
                            }
                        } else {
                            // Bodies with no success code and no "0001" anywhere end with the
                            // generic message.
                            netWorkInterface.onFailure("网络请求失败!");
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the same form request as postUrl but skips all parsing. Every HTTP reply reaches
     * onSuccess whatever its status or content, so the caller must inspect the body itself, and
     * only I/O failures reach onFailure.
     */
    public static void postUrlUnCheck(Activity activity, String url, Map<String, Object> params,
                                String cookie, NetWorkInterface netWorkInterface) {
        OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build();
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                jsonObject.put(entry.getKey(),
                        entry.getValue() == null ? "" : entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String requestParams = jsonObject.toString();
        LogUtils.msgStartTime(TAG, "url:" + url + requestParams);

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // As in postUrl, null values are sent as "".
            builder.add(entry.getKey(),entry.getValue() == null ? "" : entry.getValue() + "");
        }
        FormBody formBody = builder.build();
        SharedPreferences preferences = WqzsApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
        Request request;
        if (cookie != null)  {
            request = new Request.Builder().addHeader("cookie", cookie)
                    .addHeader("content-type","application/json;charset=utf-8")
                    .addHeader("token",MD5Utils.encoder(token)).addHeader("user-agent", "iphone os").url(url)
                    .post(formBody).build();
        } else {
            request = new Request.Builder().addHeader("content-type","application/json;charset=utf-8")
                    .url(url).post(formBody).build();
        }

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtils.msgStartTime(TAG, "错误信息：" + e.toString());
                // Network failures reach onFailure on the UI thread, as responses below do.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netWorkInterface.onFailure("网络请求失败!");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 4xx or 5xx reply still arrives in onResponse, and its body is read here on the
                // dispatcher thread before the switch.
                final String result = response.body().string();
                LogUtils.msgStartTime(TAG, "body:" + result);
                // Delivered on the UI thread, as in postUrl, without any status check
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        netWorkInterface.onSuccess(result);
                    }
                });
            }
        });
    }
}
