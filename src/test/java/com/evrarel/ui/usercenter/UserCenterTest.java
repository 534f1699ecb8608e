/*
 * Tests the profile screen reached from the home screen's personal tab, and the screens it opens:
 * name edit, password change, the about page with its QR images, the hidden environment dialog,
 * and log out. Each test logs in through AppTest and compares the screen with the "ysgl" record in
 * the server's accounts array. The edit and password tests check that record again after a change.
 * Connectivity is switched off through the Robolectric shadow to cover the cached offline profile.
 * External storage is mounted before each test, and one test unmounts it again.
 */
package com.evrarel.ui.usercenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evrarel.AppTest;
import com.evrarel.entity.IpInfo;
import com.evrarel.ui.HomeAct;
import com.evrarel.ui.login.LoginMessageAct;
import com.evrarel.util.SharedPreferencesUtil;
import com.ruili.integration.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserCenterTest extends AppTest {

    @Before
    public void mountStorage() {
        // As on a device: the profile screen builds its download path from the external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns only once tv_account shows the server's answer, so callers read loaded fields rather
     * than empty ones.
     */
    private UserCenterAct openProfile(HomeAct home) {
        click(home, R.id.title_personal);
        UserCenterAct profile = next(UserCenterAct.class);
        waitUntil("the profile", () -> !text(profile, R.id.tv_account).isEmpty());
        return profile;
    }

    /**
     * Reads one field of the ysgl record. A missing field makes get return null, and getAsString
     * then throws.
     */
    private String account(String field) {
        return server.find("accounts", "accountName", "ysgl").get(field).getAsString();
    }

    @Test
    public void profileShowsTheAccountFromTheServerAndTheVersion() {
        UserCenterAct profile = openProfile(logIn());
        assertEquals("ysgl", text(profile, R.id.tv_account));
        assertEquals("福建闽运危险货物运输有限公司", text(profile, R.id.tv_enter_name));
        assertEquals("运输管理员", text(profile, R.id.tv_user_role));
        assertEquals("王强", text(profile, R.id.tv_user_name));
        assertEquals("350102198001011234", text(profile, R.id.tv_user_idcard));
        assertEquals("13800000001", text(profile, R.id.tv_user_telephone));
        assertEquals("1.0.0", text(profile, R.id.tv_verson_code));
    }

    @Test
    public void offlineTheProfileIsTheCachedCopyReadOnlyAndLogOutIsLocal() {
        HomeAct home = logIn();
        // The offline profile is drawn from the cached UserInfo, so the test waits until the login
        // has written it.
        waitUntil("the cached account info", () -> !"".equals(SharedPreferencesUtil.getData("UserInfo", "")));
        // A null active network makes the app see itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(home, R.id.title_personal);
        UserCenterAct profile = next(UserCenterAct.class);
        assertEquals("王强", text(profile, R.id.tv_user_name));
        assertEquals("福建闽运危险货物运输有限公司", text(profile, R.id.tv_enter_name));
        // Offline, the name and password rows are not clickable, so the cached copy cannot be
        // edited.
        assertFalse(profile.findViewById(R.id.layout_user_name).isClickable());
        assertFalse(profile.findViewById(R.id.layout_user_password).isClickable());
        click(profile, R.id.tv_login_out);
        // Logging out offline clears the stored password locally.
        assertEquals("", SharedPreferencesUtil.getData("passWord", ""));
        next(LoginMessageAct.class);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void openedOfflineThenOnlineLogOutEndsTheSession() {
        HomeAct home = logIn();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network info is kept so it can be restored after the screen opens offline. Log out
        // then still reaches the server, where the session for the key must be gone.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(home, R.id.title_personal);
        UserCenterAct profile = next(UserCenterAct.class);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        String key = (String) SharedPreferencesUtil.getData("key", "");
        click(profile, R.id.tv_login_out);
        next(LoginMessageAct.class);
        assertNull(server.sessionAccount(key));
    }

    @Test
    public void profileOpensWhenTheExternalStorageIsNotMounted() {
        // Overrides the mount done in @Before.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals("ysgl", text(openProfile(logIn()), R.id.tv_account));
    }

    @Test
    public void editedNameComesBackToTheProfileAndIsStored() {
        HomeAct home = logIn();
        UserCenterAct profile = openProfile(home);
        click(profile, R.id.layout_user_name);
        InfoModifyAct edit = next(InfoModifyAct.class);
        assertEquals("修改姓名", text(edit, R.id.tv_title));
        assertEquals("王强", text(edit, R.id.tv_modify_content));
        type(edit, R.id.tv_modify_content, "王志强");
        click(edit, R.id.tv_titlebar_summit);
        waitUntil("the edit to finish", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Hands the edit's result code and intent to the profile's result callback by hand, which
        // is how the new name reaches the profile.
        shadowOf(profile).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("王志强", text(profile, R.id.tv_user_name));
        // The server record holds the new name as well.
        assertEquals("王志强", account("userName"));
        // The next load of the profile shows it too.
        assertEquals("王志强", text(openProfile(home), R.id.tv_user_name));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        UserCenterAct profile = openProfile(logIn());
        click(profile, R.id.layout_user_password);
        ModifyPasswordAct change = next(ModifyPasswordAct.class);
        type(change, R.id.et_old_pwd, "123456");
        type(change, R.id.et_new_pwd, "abc789");
        type(change, R.id.et_confirm_pwd, "abc789");
        click(change, R.id.tv_titlebar_summit);
        waitUntil("the change", change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The server stores the MD5 of the password, so the expected value is hashed the same way.
        assertEquals(StandInServer.md5("abc789"), account("userPwd"));

        click(profile, R.id.tv_login_out);
        LoginMessageAct login = next(LoginMessageAct.class);
        type(login, R.id.edt_password, "123456");
        click(login, R.id.btn_login);
        // After log out the old password is refused with a toast, and the new one then opens the
        // home screen.
        waitUntil("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edt_password, "abc789");
        click(login, R.id.btn_login);
        assertNotNull(next(HomeAct.class));
    }

    @Test
    public void passwordChangeGivesItsMessagesAndKeepsThePasswordOnAMistake() {
        UserCenterAct profile = openProfile(logIn());
        click(profile, R.id.layout_user_password);
        ModifyPasswordAct change = next(ModifyPasswordAct.class);
        // The checks come in order: empty old password, then empty new password, then new and
        // confirm not matching. Only then does the server check the old password, and 111111 is
        // wrong.
        click(change, R.id.tv_titlebar_summit);
        assertEquals("原密码不能为空!", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_old_pwd, "111111");
        click(change, R.id.tv_titlebar_summit);
        assertEquals("新密码不能为空!", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_new_pwd, "abc789");
        type(change, R.id.et_confirm_pwd, "abc780");
        click(change, R.id.tv_titlebar_summit);
        assertEquals("两次输入的新密码不一致!", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_confirm_pwd, "abc789");
        click(change, R.id.tv_titlebar_summit);
        waitUntil("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // The stored value stays the MD5 of 123456, so a failed change leaves the password as it
        // was.
        assertEquals(StandInServer.md5("123456"), account("userPwd"));
    }

    @Test
    public void aboutShowsTheThreeQrImagesOfTheServer() {
        UserCenterAct profile = openProfile(logIn());
        click(profile, R.id.layout_about);
        NewAboutActivity about = next(NewAboutActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        // A width of 200 tells the server's image apart from the launcher icon that the first view
        // shows at the start.
        for (int id : new int[]{R.id.imageView, R.id.wx_imageView, R.id.czsc_imageView}) {
            ImageView image = about.findViewById(id);
            // The server's QR images are 200 x 200 (the first view starts with the launcher icon).
            waitUntil("a QR image", () -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 200);
        }
    }

    @Test
    public void environmentSavedInTheHiddenDialogIsWhatTheNextStartUses() throws Exception {
        // As the first start stores it: the current environment is production (here the stand-in).
        app.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE).edit()
                .putString(IpInfo.cur_ip_type, "2").putString(IpInfo.choose_ip_type, "2")
                .putString(IpInfo.cs_ready_ip, server.baseUrl()).commit();
        // A second server on port 0, which takes any free port, is the address the dialog switches
        // to.
        StandInServer testServer = new StandInServer();
        testServer.start(0);
        try {
            UserCenterAct profile = openProfile(logIn());
            click(profile, R.id.layout_about);
            NewAboutActivity about = next(NewAboutActivity.class);
            // Eight taps on the first image open the environment dialog.
            for (int i = 0; i < 8; i++) {
                click(about, R.id.imageView);
            }
            // The environment dialog is taken as the last of the dialogs showing.
            android.app.Dialog dialog = showingDialogs().get(showingDialogs().size() - 1);
            ((RadioButton) dialog.findViewById(R.id.dialog_ip_rb3)).setChecked(true);
            ((EditText) dialog.findViewById(R.id.dialog_ip_et3)).setText(testServer.baseUrl());
            dialog.findViewById(R.id.dialog_save_btn).performClick();
            assertEquals("环境配置已成功修改，退出应用后生效", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());

            // The next start logs in with the saved credentials on the saved address.
            startApp();
            next(HomeAct.class);
            String key = (String) SharedPreferencesUtil.getData("key", "");
            assertNotNull(testServer.sessionAccount(key));
            assertNull(server.sessionAccount(key));
            assertEquals(testServer.baseUrl(), app.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE)
                    .getString(IpInfo.cur_request_ip, ""));
        } finally {
            // Stops the second server even when an assertion above fails.
            testServer.stop();
        }
    }

    @Test
    public void logOutEndsTheSessionAndOpensLoginWithoutLoggingIn() {
        UserCenterAct profile = openProfile(logIn());
        String key = (String) SharedPreferencesUtil.getData("key", "");
        assertNotNull(server.sessionAccount(key));
        click(profile, R.id.tv_login_out);
        LoginMessageAct login = next(LoginMessageAct.class);
        // The login intent carries type "1". Half a second later no further activity has started,
        // so the login screen did not log in on its own.
        assertEquals("1", login.getIntent().getStringExtra("type"));
        assertTrue(profile.isFinishing());
        assertNull(server.sessionAccount(key));
        sleepAndIdle(500);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
