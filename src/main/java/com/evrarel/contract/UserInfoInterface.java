/*
 * The presenter requests user info from a URL; the view receives the UserInfo and an integer
 * logout result.
 */
package com.evrarel.contract;

import com.evrarel.data.UserInfo;

import java.util.Map;

public interface UserInfoInterface {
    interface View {
        void getUserData(UserInfo userInfo);

        void loginOut(int result);
    }

    interface Prensenter {
        void getUserInfo(String url, Map<String, Object> params);
    }
}
