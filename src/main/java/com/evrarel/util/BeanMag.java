package com.evrarel.util;

/**
 * Common part of a server reply: code, msg and an optional stack.
 */
public class BeanMag {

    private String code;
    private String msg;
    private String stack;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getStack() {
        return stack;
    }
}
