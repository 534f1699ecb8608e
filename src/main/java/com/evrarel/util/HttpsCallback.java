/*
 * Base callback for OkHttpUtils requests that reads each response body as a string, logs it, and
 * uses its text and parsed code to choose between the subclass's onResponse(String) and onError().
 * Transport failures also end in onError(), after a toast that is shown only while the device
 * reports a connection. Any exception thrown while parsing or inside the subclass callback is
 * caught and turned into onError().
 */
package com.evrarel.util;

import android.app.Activity;

import com.evrarel.app.WqzsApplication;
import com.evrarel.ui.dialog.CustomDialog;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public abstract class HttpsCallback extends Callback {
    private final Activity activity;
    private CustomDialog dialogPer;

    public HttpsCallback(Activity activity) {
        this.activity = activity;

    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        // Whatever is returned here arrives as the Object in onResponse below.
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (NetworkUtils.isConnectingToInternet(WqzsApplication.getInstance())) {
            LogUtils.e(e.fillInStackTrace());
            UIHelperUtils.ToastMessage(WqzsApplication.getInstance(), "网络请求失败!");
        }
        onError();
    }

    @Override
    public void onResponse(Object response, int id) {
        String StringResponse = response.toString();
        LogUtils.e("请求返回数据--response--" + StringResponse);
        try {
            if (StringResponse.contains("服务地址不能为空")) {
                // This branch dismisses the progress dialog itself because the return skips the
                // dismissal at the end, and it calls neither subclass method.
                UIHelperUtils.dismissProgressDialog();
                return;
            } else if (!StringResponse.contains("Exception")) {
                BeanMag beanMag = JsonUtils.parseJson(StringResponse, BeanMag.class);
                if (beanMag != null) {
                    // For example, a body with code "0000" or "1" reaches onResponse(String); any
                    // other or missing code goes to onError().
                    if (beanMag.getCode() != null && (beanMag.getCode().equals("1") || beanMag.getCode().equals("0000"))) {
                        onResponse(StringResponse);
                    } else {
                        onError();
                    }
                } else {
                    onError();
                }
            } else {
                LogUtils.e("-----" + StringResponse + "-----");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前
                simpleDateFormat.format(curDate);

                BeanMag beanMag = JsonUtils.parseJson(StringResponse, BeanMag.class);
                if (beanMag != null && beanMag.getMsg() != null && beanMag.getStack() != null &&
                        !beanMag.getStack().equals("")) {
                    onError();
                } else {
                    onError();
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
            onError();
        }
        // Runs after the subclass callbacks, so any progress dialog stays up while they run.
        UIHelperUtils.dismissProgressDialog();
    }

    public abstract void onResponse(String StringResponse);

    public abstract void onError();
}
