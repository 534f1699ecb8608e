package com.evrarel.http;

import android.content.Context;

import com.evrarel.AppTest;
import com.evrarel.entity.IpInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServerSettingTest extends AppTest {

    @Test
    public void storedAddressesCarryEveryRequest() {
        // The main address is down: the update check falls back to the spare one, stores it,
        // and the login and every later request go there.
        app.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE).edit()
                .putString(IpInfo.cur_major_ip, "http://127.0.0.1:1").commit();
        logIn();
        assertEquals(server.baseUrl(), app.getSharedPreferences(IpInfo.ip_file_name, Context.MODE_PRIVATE)
                .getString(IpInfo.cur_request_ip, ""));
        assertEquals(server.baseUrl() + "/entweb/baseAction.do", ApiService.getSharUrl(app));
        assertEquals(server.baseUrl() + "/entweb/mobile", ApiService.getShaH5Url(app));
    }
}
