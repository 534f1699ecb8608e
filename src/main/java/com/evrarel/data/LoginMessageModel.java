package com.evrarel.data;

/**
 * Reply of login, logout and account updates: {"code","key","desc"}.
 */
public class LoginMessageModel {

    private String code;
    private String key;
    private String desc;

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }
}
