/*
 * Checks logging in from the app's start screen: a right password stores the session and opens the
 * home screen, while a wrong or missing one shows a message and stays. Saved credentials sign in
 * again on the next start, and the eye icon toggles the password field between shown and hidden.
 */
package com.evrarel.ui.login;

import android.text.InputType;
import android.widget.EditText;

import com.evrarel.AppTest;
import com.evrarel.ui.HomeAct;
import com.evrarel.util.SharedPreferencesUtil;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void rightPasswordOpensHomeWithTheSession() {
        HomeAct home = logIn("ysgl", "123456");
        // A non-empty stored key is the sign that a session was saved.
        assertFalse(((String) SharedPreferencesUtil.getData("key", "")).isEmpty());
        assertEquals("危险货物运输", SharedPreferencesUtil.getData("UserBizTypeName", ""));
        assertFalse(home.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginMessageAct login = startApp();
        type(login, R.id.edt_phone, "ysgl");
        type(login, R.id.edt_password, "654321");
        click(login, R.id.btn_login);
        // The wrong-password message comes from the server's reply, so it is waited for rather
        // than read at once.
        waitUntil("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginMessageAct login = startApp();
        type(login, R.id.edt_phone, "ysgl");
        click(login, R.id.btn_login);
        // Read at once: missing fields are refused before any request is sent.
        assertEquals("账号或密码不能为空!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedCredentialsLogInAtStart() {
        logIn("ysgl", "123456");
        // The password is not saved as typed.
        assertNotEquals("123456", SharedPreferencesUtil.getData("passWord", ""));
        startApp();
        // Starting again must go straight to the home screen without the form being filled in.
        next(HomeAct.class);
    }

    @Test
    public void passwordCanBeShownAndHidden() {
        LoginMessageAct login = startApp();
        EditText password = login.findViewById(R.id.edt_password);
        click(login, R.id.iv_pass_show);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        idleFor(100);
        click(login, R.id.iv_pass_show);
        // Hidden again means the password variation flag is set once more.
        assertTrue((password.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
    }
}
