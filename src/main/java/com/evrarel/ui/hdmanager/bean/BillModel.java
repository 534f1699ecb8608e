/*
 * Plain mutable holder for three strings, request, riId and rowResult, each with one getter and
 * one setter that store or return the value unchecked, so any of them may be null.
 */
package com.evrarel.ui.hdmanager.bean;

public class BillModel {
    private String request;
    private String riId;
    private String rowResult;

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getRiId() {
        return riId;
    }

    public void setRiId(String riId) {
        this.riId = riId;
    }

    public String getRowResult() {
        return rowResult;
    }

    public void setRowResult(String rowResult) {
        this.rowResult = rowResult;
    }
}
