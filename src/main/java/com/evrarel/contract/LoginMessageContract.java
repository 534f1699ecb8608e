package com.evrarel.contract;

public interface LoginMessageContract {
    interface View {
        String getUserName();
        String getPassWord();
        void showHomeAct(String session, String expirationDate);
    }

    interface Presenter {
        void loginUser(String userName, String passWord, String userUuid, boolean isJPush);
    }
}
