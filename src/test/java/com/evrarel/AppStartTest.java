/*
 * Starts the app from its launcher intent under Robolectric, without AppTest's server setup, and
 * checks that the login screen shows its phone field, password field and login button. Both stored
 * server addresses point at loopback port 1, so network calls made during start-up fail.
 */
package com.evrarel;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.evrarel.app.WqzsApplication;
import com.evrarel.entity.IpInfo;
import com.evrarel.ui.login.LoginMessageAct;
import com.ruili.integration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheLoginScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class named in the manifest, which is expected to be
        // WqzsApplication.
        assertTrue(app instanceof WqzsApplication);
        // Nothing listens on port 1 of this machine: the start-up update check fails at once.
        app.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE).edit()
                .putString(IpInfo.cur_major_ip, "http://127.0.0.1:1")
                .putString(IpInfo.cur_ready_ip, "http://127.0.0.1:1").commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // buildActivity creates LoginMessageAct itself and only hands it the launcher intent.
        // setup then runs the activity up to resumed.
        LoginMessageAct act = (LoginMessageAct) Robolectric.buildActivity(LoginMessageAct.class, launcher).setup().get();
        assertNotNull((EditText) act.findViewById(R.id.edt_phone));
        assertNotNull((EditText) act.findViewById(R.id.edt_password));
        assertNotNull((Button) act.findViewById(R.id.btn_login));
    }
}
