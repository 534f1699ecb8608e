/*
 * Drives the app's update check against the test server, whose appVersion version field is set
 * before the app starts. Version "101" gives an update dialog without the hint row, so the user
 * cannot skip it. Versions "11" and "2" give a dialog that shows the hint row. Clicking update
 * starts DownloadService, which is run by hand; it leaves the apk in the cache directory, a full
 * progress dialog, and two started activities: the installer and LoginMessageAct with exit. A
 * second test feeds progress through the service's ResultReceiver into LoginMessageAct's static
 * progress dialog. updateDialog, note and assertUsable are shared by the tests.
 */
package com.evrarel.updateapk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrarel.AppTest;
import com.evrarel.ui.HomeAct;
import com.evrarel.ui.login.LoginMessageAct;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 360 by 640 dp screen, which the size checks in assertUsable are measured against.
 */
@Config(qualifiers = "w360dp-h640dp")
public class UpdateTest extends AppTest {

    private Dialog updateDialog() {
        // Another dialog can be the latest one, so the check also needs the notes list before the
        // update dialog counts as shown.
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rlv_update_item) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String note(Dialog dialog, int position) {
        RecyclerView notes = dialog.findViewById(R.id.rlv_update_item);
        // The list is laid out first, because findViewHolderForAdapterPosition gives null for a
        // position that has no bound holder.
        layOut(notes, 1000, 2000);
        return ((TextView) notes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_centent)).getText().toString();
    }

    /** On a 360 dp screen the window is wide enough, each note stands on one line, and both buttons lie inside. */
    private void assertUsable(Dialog dialog) {
        // Lets the dialog finish its layout before its sizes are read.
        idleFor(100);
        View window = dialog.getWindow().getDecorView();
        float dp = window.getResources().getDisplayMetrics().density;
        // At least 280 dp, converted to pixels with the screen density set by the qualifiers.
        assertTrue("window " + window.getWidth() + " px", window.getWidth() >= 280 * dp);
        RecyclerView notes = dialog.findViewById(R.id.rlv_update_item);
        for (int i = 0; i < notes.getChildCount(); i++) {
            TextView note = notes.getChildAt(i).findViewById(R.id.tv_centent);
            // The drawn width of the text must not exceed the view's width, which means the note
            // fits on one line.
            assertTrue(note.getPaint().measureText(note.getText().toString()) <= note.getWidth());
        }
        for (int id : new int[] {R.id.updateDialog_tv_updateRightNow, R.id.tv_nomore_hint}) {
            View button = dialog.findViewById(id);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // Both the left and right edges must be inside the window, and the bottom must not
            // pass its height.
            assertTrue(at[0] >= 0 && at[0] + button.getWidth() <= window.getWidth() && at[1] + button.getHeight() <= window.getHeight());
        }
    }

    @Test
    public void majorVersionForcesTheUpdateThenDownloadsAndInstalls() {
        // Set before startApp so that the first version check already sees the newer build.
        server.data.getAsJsonObject("appVersion").addProperty("version", "101");
        startApp();
        Dialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_nomore_hint).getVisibility());
        assertUsable(dialog);
        // The server sends three notes, and position 1 is the second one.
        assertEquals(3, ((RecyclerView) dialog.findViewById(R.id.rlv_update_item)).getAdapter().getItemCount());
        assertEquals("优化运单列表;", note(dialog, 1));

        dialog.findViewById(R.id.updateDialog_tv_updateRightNow).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Runs the service's intent handling directly in the test instead of through a real
        // service thread.
        Robolectric.buildIntentService(DownloadService.class, service).handleIntent();
        idleFor(100);

        File apk = new File(StorageUtils.getCacheDirectory(app), "wqzs-yz.apk");
        // The downloaded file must hold exactly 204800 bytes (200 × 1024).
        assertEquals(204800, apk.length());
        ProgressDialog progress = null;
        // Keeps the last ProgressDialog among all the dialogs shown.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ProgressDialog) {
                progress = (ProgressDialog) shown;
            }
        }
        assertNotNull(progress);
        assertEquals(100, progress.getProgress());
        // Started last: LoginMessageAct, to close the app; before it, the installer.
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginMessageAct.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("exit", false));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI, not a file path.
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void startedOfflineThenLoggingInTheForcedUpdateShowsItsProgress() throws Exception {
        // mProgressDialog is static, so it can outlive an earlier test and is reached by
        // reflection.
        Field progress = LoginMessageAct.class.getDeclaredField("mProgressDialog");
        progress.setAccessible(true);
        progress.set(null, null); // as in a new process
        server.data.getAsJsonObject("appVersion").addProperty("version", "101");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the app starts offline. The network is restored right after, so
        // the login can reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginMessageAct login = startApp();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        type(login, R.id.edt_phone, "ysgl");
        type(login, R.id.edt_password, "123456");
        click(login, R.id.btn_login);
        updateDialog().findViewById(R.id.updateDialog_tv_updateRightNow).performClick();
        // The download reports half of the file.
        Bundle half = new Bundle();
        half.putInt("progress", 50);
        ((ResultReceiver) shadowOf(app).getNextStartedService().getParcelableExtra("receiver")).send(1000, half);
        // Lets the main looper run what the receiver posted before the dialog is read.
        idleFor(100);
        assertEquals(50, ((ProgressDialog) progress.get(null)).getProgress());
    }

    @Test
    public void minorVersionOffersTheUpdateOnce() {
        server.data.getAsJsonObject("appVersion").addProperty("version", "11");
        startApp();
        Dialog dialog = updateDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_nomore_hint).getVisibility());
        assertUsable(dialog);
        // The hint row dismisses the dialog.
        dialog.findViewById(R.id.tv_nomore_hint).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void homeTitleOffersANewerBuild() {
        server.data.getAsJsonObject("appVersion").addProperty("version", "2");
        HomeAct home = logIn();
        TextView title = home.findViewById(R.id.tv_title);
        // Index 2 of the compound drawables is the right-hand one, which appears only when a newer
        // build exists.
        assertNotNull(title.getCompoundDrawables()[2]);
        title.performClick();
        assertEquals(View.VISIBLE, updateDialog().findViewById(R.id.tv_nomore_hint).getVisibility());
    }
}
