/*
 * Checks how the server addresses stored in the ip_info preferences steer requests, and how
 * NetWorkPresenter's post methods hand answers to a NetWorkInterface. Each test runs against the
 * local server that AppTest starts. recorder stores one outcome per call in a one-element array,
 * and waitUntil polls that array while running the main looper, so that callbacks posted there can
 * run.
 */
package com.evrarel.http;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.evrarel.AppTest;
import com.evrarel.entity.IpInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ServerSettingTest extends AppTest {

    @Test
    public void storedAddressesCarryEveryRequest() {
        // The main address is down: the update check falls back to the spare one, stores it,
        // and the login and every later request go there.
        app.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE).edit()
                .putString(IpInfo.cur_major_ip, "http://127.0.0.1:1").commit();
        // Only the main address is broken. The spare address from AppTest's setup still points at
        // the server.
        logIn();
        // The address that answered is expected to be stored as cur_request_ip. Both share URLs
        // are built from it plus fixed paths.
        assertEquals(server.baseUrl(), app.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE)
                .getString(IpInfo.cur_request_ip, ""));
        assertEquals(server.baseUrl() + "/entweb/baseAction.do", ApiService.getSharUrl(app));
        assertEquals(server.baseUrl() + "/entweb/mobile", ApiService.getShaH5Url(app));
    }

    /** Records the failure message, or "success" and whether it came on the main thread. */
    private static NetWorkInterface recorder(final String[] result) {
        // The array lets the anonymous callback report back to the test. A null entry means no
        // answer has arrived yet.
        return new NetWorkInterface() {
            @Override
            public void onSuccess(String body) {
                result[0] = "success, main thread: " + (Looper.myLooper() == Looper.getMainLooper());
            }

            @Override
            public void onFailure(String err) {
                result[0] = err;
            }
        };
    }

    @Test
    public void aRefusalWhoseTextHoldsTheDigits0000ReachesTheCaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The path name makes the refusal message contain "0000". Both post variants are expected
        // to pass that message to onFailure word for word.
        String url = server.baseUrl() + "/entweb/baseAction.do?pathVar=/appPortInfo/report20000.do";
        String[] form = new String[1];
        String[] json = new String[1];
        NetWorkPresenter.postUrl(activity, url, new HashMap<String, Object>(), null, recorder(form));
        NetWorkPresenter.postUrlMd5(activity, url, new HashMap<String, Object>(), null, recorder(json), "");
        waitUntil("both answers", () -> form[0] != null && json[0] != null);
        assertEquals("没有这个接口: appPortInfo/report20000.do", form[0]);
        assertEquals("没有这个接口: appPortInfo/report20000.do", json[0]);
    }

    @Test
    public void uncheckedAnswersComeOnTheMainThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("pathVar", "/appProductVersion/appUpdate.do");
        String[] result = new String[1];
        // The callback records whether it ran on the main looper, and waitUntil idles that looper
        // so a posted callback gets to run.
        NetWorkPresenter.postUrlUnCheck(activity, server.baseUrl() + "/entweb/baseAction.do", params, null, recorder(result));
        waitUntil("the answer", () -> result[0] != null);
        assertEquals("success, main thread: true", result[0]);
    }
}
