/*
 * Uploads one local file as a multipart POST through OkHttpUtils and reports the result through a
 * three-method listener. The Activity overload wraps the listener in an HttpsCallback. The Context
 * overload builds the File and empty form parameters, and postFile adds headers and hands the
 * request to OkHttpUtils with the callback.
 */
package com.evrarel.util;

import android.app.Activity;
import android.content.Context;

import com.evrarel.app.WqzsApplication;
import com.evrarel.data.AttachBatchIdBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ImageHttpUitl {
    public static void upload_image2(final Activity activity, String url, String filePath, final OnUploadImageUitlListener2 listener) {
        upload_image2(WqzsApplication.getInstance(), url, filePath, new HttpsCallback(activity) {

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onError(call, e, id);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onResponse(String StringResponse) {
                AttachBatchIdBean attachBatchIdBean = JsonUtils.parseJson(StringResponse, AttachBatchIdBean.class);
                // Stricter than HttpsCallback: a body with code "1" passes that check but ends
                // here in onCode(""), and only "0000" can succeed.
                if (attachBatchIdBean.getCode() != null && attachBatchIdBean.getCode().equals("0000")) {
                    try {
                        // The first file entry's batch id is passed on as a string; an empty or
                        // missing file list lands in the catch and reports onCode("").
                        listener.onSucceed("" + attachBatchIdBean.getFileList().get(0).getAttachBatchId());
                    } catch (Exception e) {
                        listener.onCode("");
                        e.fillInStackTrace();
                    }

                } else {
                    listener.onCode("");
                }

            }
        });
    }

    public static void upload_image2(Context activity, String url, String filePath, Callback callback) {
        File file = new File(filePath);
        Map<String, String> params = new HashMap<>();


        // Sends the file under the form field "uploadFile" with its own name, and the given
        // Context becomes the request tag.
        postFile(activity,
                url,
                "uploadFile",
                file.getName(),
                file,
                params, callback);
    }

    public static void postFile(Context activity,
                                String url,
                                String fieldName,
                                String fileName,
                                File file,
                                Map<String, String> params,
                                Callback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "multipart/form-data;charset=utf-8");
        headers.put("Connection", "close");
        OkHttpUtils.post().addFile(fieldName, fileName, file).url(url).params(params).headers(headers).tag(activity).build().execute(callback);
    }

    public interface OnUploadImageUitlListener2 {
        void onCode(String reTurnValue);

        void onError(Call call, Exception e, int id);

        void onSucceed(Object result);
    }
}
