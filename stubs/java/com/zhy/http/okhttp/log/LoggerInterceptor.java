// Stand-in for okhttputils (com.zhy.http.okhttp.log.LoggerInterceptor): an OkHttp interceptor that logs each request and its response with android.util.Log.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    /**
     * Both lines are logged at debug level here, while okhttputils writes its request and response
     * logs with Log.e.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, "request: " + request.method() + " " + request.url() + "\n" + request.headers());
        Response response = chain.proceed(request);
        Log.d(tag, "response: " + response.code() + " " + response.message() + " " + response.request().url()
                + "\n" + response.headers());
        return response;
    }
}
