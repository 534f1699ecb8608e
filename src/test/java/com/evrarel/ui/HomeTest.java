/*
 * Drives the home screen after a full login through the login screen, and checks what depends on
 * the account: the transport section, the warning badge, a notice dialog and a once-a-day warning
 * hint. A test can change server.data before logging in to shape the server's replies. The
 * remaining tests cover the carousel's timed advance with its dots and the two-press exit on back.
 */
package com.evrarel.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrarel.AppTest;
import com.evrarel.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void transportAccountSeesTheTransportSectionTheBadgeTheHintAndTheNotice() {
        // With this account's data, the warning count is 5, and both the section and the badge are
        // expected to become visible.
        HomeAct home = logIn("ysgl", "123456");
        View transport = home.findViewById(R.id.ll_ysview);
        TextView badge = home.findViewById(R.id.tv_warn_num);
        waitUntil("the transport section and the badge", () -> transport.getVisibility() == View.VISIBLE
                && badge.getVisibility() == View.VISIBLE);
        assertEquals("5", badge.getText().toString());
        // Both dialogs come from the one count reply: the notice, then the once-a-day hint.
        waitUntil("the dialogs", () -> showingDialogs().size() == 2);
        Dialog notice = showingDialogs().get(0);
        Dialog hint = showingDialogs().get(1);
        assertEquals("12月20日起系统升级维护，请提前处理运单。", shadowOf((AlertDialog) notice).getMessage().toString());
        // The hint uses a layout with tv_content, while the notice is an AlertDialog whose message
        // is read through its shadow.
        assertEquals("您共有 5 个预警未处理！", ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void otherAccountsSeeNeitherSectionNorBadgeNorNotice() {
        HomeAct home = logIn("ccgl", "123456");
        // Waits until the account info is stored, then 500 ms more, so that a late reply would
        // have had time to show the section, the badge or a dialog before the checks.
        waitUntil("the account info", () -> !"".equals(SharedPreferencesUtil.getData("UserInfo", "")));
        sleepAndIdle(500);
        assertEquals(View.GONE, home.findViewById(R.id.ll_ysview).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_warn_num).getVisibility());
        assertTrue(showingDialogs().isEmpty());
    }

    @Test
    public void moreThanNineWarningsShowNinePlusAndTheHintOnlyOnceADay() {
        // Element 4 exists, so there are at least five warnings. Seven copies push the count past
        // nine, which the badge shows as "9+".
        for (int i = 0; i < 7; i++) {
            JsonObject warning = server.data.getAsJsonArray("warnings").get(4).getAsJsonObject().deepCopy();
            server.data.getAsJsonArray("warnings").add(warning);
        }
        HomeAct home = logIn();
        TextView badge = home.findViewById(R.id.tv_warn_num);
        waitUntil("the badge", () -> "9+".equals(badge.getText().toString()));
        waitUntil("the hint", () -> showingDialogs().size() == 2);
        // Dismissing both dialogs means the later counts see only dialogs from the second start.
        for (Dialog dialog : showingDialogs()) {
            dialog.dismiss();
        }
        // The same user again on the same day: the hint stays away (the notice still comes).
        startApp();
        HomeAct again = next(HomeAct.class);
        waitUntil("the notice", () -> showingDialogs().size() == 1);
        sleepAndIdle(500);
        assertEquals(1, showingDialogs().size());
        // The one dialog left has no tv_content, so it is the notice and not the hint.
        assertNull(showingDialogs().get(0).findViewById(R.id.tv_content));
        assertFalse(again.isFinishing());
    }

    @Test
    public void carouselAdvancesWithItsDots() {
        HomeAct home = logIn();
        ViewPager pages = home.findViewById(R.id.vp_pic);
        LinearLayout dots = home.findViewById(R.id.ll_point);
        // Four dots, the first filled. After 5000 ms of looper time the pager is on page 1, the
        // filled dot has moved to index 1, and dot 0 is empty.
        assertEquals(4, dots.getChildCount());
        assertEquals(R.drawable.full_holo, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        idleFor(5000);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(R.drawable.full_holo, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.empty_holo, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void backTwiceLeaves() {
        HomeAct home = logIn();
        // Both presses happen without advancing the clock. The first only shows the toast, and the
        // second finishes the activity.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
