package com.evrarel.ui.hdmanager.bean;

/**
 * Holds a single string under "res"; the field is package-private, not private.
 */
public class TaskNameModel {
    String res;

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
