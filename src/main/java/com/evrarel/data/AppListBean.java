package com.evrarel.data;

/**
 * App list bean; only its nested type is referenced (HomeAct field).
 */
public class AppListBean {

    public static class BodyBean {
    }
}
