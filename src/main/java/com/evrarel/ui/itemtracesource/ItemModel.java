/*
 * Product row being entered: the name is fixed at construction, while quantity, unit and purpose
 * can be changed through setters.
 */
package com.evrarel.ui.itemtracesource;

/**
 * One product row being entered: name, quantity, unit and purpose.
 */
public class ItemModel {
    private String itemName;
    /**
     * An int quantity; nothing here rejects zero or negative values.
     */
    private int itemNum;
    private String itemUnit;
    private String itemPurpose;

    public ItemModel(String itemName, int itemNum, String itemUnit, String itemPurpose) {
        this.itemName = itemName;
        this.itemNum = itemNum;
        this.itemUnit = itemUnit;
        this.itemPurpose = itemPurpose;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemNum() {
        return itemNum;
    }

    /**
     * Changes only this row's quantity; no total elsewhere is updated by this call.
     */
    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getItemPurpose() {
        return itemPurpose;
    }

    public void setItemPurpose(String itemPurpose) {
        this.itemPurpose = itemPurpose;
    }
}
