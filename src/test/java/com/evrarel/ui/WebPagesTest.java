/*
 * Drives the home screen and the web-page screens under Robolectric, checks the URL each screen
 * hands to its WebView, then fetches that URL from the test server to check the page content.
 * loaded reads the last URL from the WebView's shadow and fetch reads a URL into a UTF-8 string.
 * fetchHashRoute handles pages whose session sits after a '#'. h5 builds an expected URL from the
 * server base, a page path and the value stored under "key" in SharedPreferencesUtil when it is
 * called. callJs invokes a no-argument method on a registered JavaScript interface by reflection,
 * the way a page would call the bridge.
 */
package com.evrarel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.baidu.location.BDLocation;
import com.evrarel.AppTest;
import com.evrarel.base.BaseWebViewActivity;
import com.evrarel.util.LocationUtil;
import com.evrarel.util.SharedPreferencesUtil;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends AppTest {

    /** What the app hands to the screen's WebView. */
    static String loaded(Activity screen) {
        // Only the last loaded URL is kept, so after a javascript: call this returns that call
        // rather than the page URL; the scanner test relies on this.
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop ends when read returns -1 at end of stream; with a non-empty buffer read
            // never returns 0, so the > 0 test does not stop early.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded once, after the whole body is read, so a multi-byte UTF-8
            // character split across two reads stays intact; the Chinese text assertions need
            // this.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** A hash-route page: the server sends a page that reloads itself with the session of the hash in its query. */
    private static String fetchHashRoute(String url) throws Exception {
        // Limit 2 keeps any later '#' inside the fragment: parts[0] is what the server serves and
        // parts[1] the client-side route. A URL without '#' gives one part, and parts[1] then
        // throws ArrayIndexOutOfBoundsException.
        String[] parts = url.split("#", 2);
        // This fetch only proves the server returns the self-reloading stub; the lines below do by
        // hand what its location.replace script would do in a browser.
        assertTrue(fetch(parts[0]).contains("location.replace(location.pathname+'?session='"));
        // The group stops at the next '&' or the end, so for "/?session=abc" it captures "abc".
        Matcher session = Pattern.compile("session=([^&]*)").matcher(parts[1]);
        assertTrue(session.find());
        return fetch(parts[0] + "?session=" + session.group(1));
    }

    private String h5(String page) {
        // For page "/orgInfo/orgInfo.html?session=" and a stored key "abc" this gives base +
        // "/entweb/mobile/orgInfo/orgInfo.html?session=abc".
        return server.baseUrl() + "/entweb/mobile" + page + SharedPreferencesUtil.getData("key", "");
    }

    private static Object callJs(Object bridge, String method) throws Exception {
        // getMethod finds only public methods, inherited ones included, so a bridge method must be
        // public; setAccessible lets the call through when the bridge's class itself is not
        // public.
        Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        return m.invoke(bridge);
    }

    @Test
    public void homeOpensTheEnterprisePagesWithTheSession() throws Exception {
        HomeAct home = logIn();
        // The clicks wait until LocationUtil holds a fix, so no screen starts while getLocation()
        // is still null.
        waitUntil("a location fix", () -> LocationUtil.getLocation() != null);
        click(home, R.id.function_entInfo);
        String url = loaded(next(EnterInfoAct.class));
        assertEquals(h5("/orgInfo/orgInfo.html?session="), url);
        String page = fetch(url);
        assertTrue(page.contains("福建闽运危险货物运输有限公司") && page.contains("91350100MA2XY1234K"));

        click(home, R.id.function_entAptitude);
        url = loaded(next(EnterCertificatesAct.class));
        assertEquals(h5("/orgInfo/certificates.html?session="), url);
        page = fetch(url);
        assertTrue(page.contains("闽交运管许可榕字350100000123号"));
        // The negative check makes sure a certificate the page must not show is absent, not merely
        // that the expected one is present.
        assertFalse(page.contains("危险化学品经营许可证"));

        click(home, R.id.tv_tmep_xxcx);
        url = loaded(next(MessageInfoAct.class));
        // The device suffix is "normal" here; in the scanner test, where Build.MODEL is set to
        // "V8", it becomes "V8".
        assertEquals(h5("/message-info.html?session=") + "&device=normal", url);
        assertTrue(fetch(url).contains("冬季运输安全通知"));

        // Nothing in the app starts the goods screen; it opens its hash-route page the same way.
        url = loaded(Robolectric.buildActivity(GoodsManagementAct.class).setup().get());
        // The session follows '#/', so it belongs to the fragment the server never receives;
        // fetchHashRoute passes it on as a query.
        assertEquals(server.baseUrl() + "/entweb/mobile/goodsManagement/goodsManagement.html#/?session="
                + SharedPreferencesUtil.getData("key", ""), url);
        assertTrue(fetchHashRoute(url).contains("乳化炸药"));
    }

    /** A position handed to a page keeps its fractional degrees. */
    @Test
    public void pagesTakeTheLocationOfTheirIntent() {
        // The extras are doubles, and the 1e-9 tolerance below fails if any screen narrows them to
        // int or float.
        Intent at = new Intent().putExtra("lat", 26.0745).putExtra("long", 119.2965);
        BDLocation[] locations = {Robolectric.buildActivity(EnterInfoAct.class, at).setup().get().getLocation(),
                Robolectric.buildActivity(MessageInfoAct.class, at).setup().get().getLocation(),
                Robolectric.buildActivity(GoodsManagementAct.class, at).setup().get().getLocation(),
                Robolectric.buildActivity(WareHouseManageAct.class, at).setup().get().getLocation()};
        for (BDLocation location : locations) {
            assertEquals(26.0745, location.getLatitude(), 1e-9);
            assertEquals(119.2965, location.getLongitude(), 1e-9);
        }
    }

    @Test
    public void bridgesAnswerTheLocationPassScansOnAScannerAndCloseTheScreen() throws Exception {
        // Set before any screen starts, so the model shows up in the device parameter checked
        // below.
        ShadowBuild.setModel("V8");
        HomeAct home = logIn();
        waitUntil("a location fix", () -> LocationUtil.getLocation() != null);
        click(home, R.id.tv_tmep_xxcx);
        MessageInfoAct screen = next(MessageInfoAct.class);
        WebView web = screen.findViewById(R.id.webView);
        assertEquals(h5("/message-info.html?session=") + "&device=V8", loaded(screen));

        Object wjj = shadowOf(web).getJavascriptInterface("wjj");
        // The reply is longitude first, then latitude, comma-joined without spaces; the address
        // call appends two address parts in the same form.
        assertEquals("119.2965,26.0745", callJs(wjj, "getLocationClient"));
        assertEquals("119.2965,26.0745,福建省福州市鼓楼区,五四路88号", callJs(wjj, "getCityAddress"));

        // The interface registered as "NativeAndroid" is the activity itself, so the test calls
        // toActivity directly, as the page would.
        BaseWebViewActivity bridge = (BaseWebViewActivity) shadowOf(web).getJavascriptInterface("NativeAndroid");
        bridge.toActivity("open xprinter");
        assertEquals("请按Scan键进行扫码", ShadowToast.getTextOfLatestToast());
        // Scans arrive as a broadcast; the "QR:" prefix is stripped before the code reaches the
        // page.
        app.sendBroadcast(new Intent("com.scanner.broadcast").putExtra("data", "QR:6901234567892"));
        sleepAndIdle(0);
        // The code reaches the page through loadUrl with a javascript: URL, which loaded() reports
        // as the last URL.
        assertEquals("javascript:AppCallBack('6901234567892')", loaded(screen));
        // After "close xprinter" scans no longer reach the page.
        bridge.toActivity("close xprinter");
        app.sendBroadcast(new Intent("com.scanner.broadcast").putExtra("data", "QR:111"));
        sleepAndIdle(0);
        assertEquals("javascript:AppCallBack('6901234567892')", loaded(screen));

        callJs(wjj, "backFunction");
        // isFinishing turns true as soon as finish() is called, without waiting for the activity
        // to be destroyed.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void carouselPageFourOpensTheWarehousePage() throws Exception {
        HomeAct home = logIn();
        ViewPager pager = home.findViewById(R.id.vp_pic);
        // smoothScroll false jumps straight to index 3, the fourth page, with no animation to wait
        // for.
        pager.setCurrentItem(3, false);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 80 ms apart count as a tap rather than a swipe, so
        // the page under the pager receives a click.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 50, 50, 0));
        String url = loaded(next(WareHouseManageAct.class));
        assertEquals(server.baseUrl() + "/entweb/mobile/orgInfo/ncertificates.html#/warehouses?session="
                + SharedPreferencesUtil.getData("key", ""), url);
        String page = fetchHashRoute(url);
        assertTrue(page.contains("停车场危险品暂存库"));
        // One warehouse must appear and another must not, so the page is checked for filtering,
        // not just for content.
        assertFalse(page.contains("1号危险品仓库"));
    }
}
