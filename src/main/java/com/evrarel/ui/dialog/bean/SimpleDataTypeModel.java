/*
 * One option in a selectable list: name and code are fixed at construction, and only the checked
 * flag changes, through setCheck.
 */
package com.evrarel.ui.dialog.bean;

/**
 * One selectable option: name, code and checked state.
 */
public class SimpleDataTypeModel {

    private String itemName;
    /**
     * Identifies the option as an int; nothing here keeps codes unique across a list.
     */
    private int itemCode;
    private boolean check;

    public SimpleDataTypeModel(String itemName, int itemCode, boolean check) {
        this.itemName = itemName;
        this.itemCode = itemCode;
        this.check = check;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemCode() {
        return itemCode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
