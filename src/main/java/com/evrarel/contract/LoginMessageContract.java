/*
 * The view supplies the user name and password and opens the home screen; the presenter logs in at
 * a given URL, optionally showing loading.
 */
package com.evrarel.contract;

public interface LoginMessageContract {
    interface View {
        String getUserName();
        String getPassWord();
        void showHomeAct(String userName, String passWord);
    }

    interface Presenter {
        void loginUser(String curLocUrl, String userName, String passWord, boolean isShowLoading);
    }
}
