/*
 * Carries enterprise goods-flow warning results: a serializable wrapper whose list holds one
 * record per warned product, with actual, automatically checked and maximum quantities each kept
 * beside a separate unit string. GoodsFlowWarnApt shows only the warning type name, product name
 * and warning date from each record.
 */
package com.evrarel.ui.earlywarning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件说明：企业货流量预警
 */

public class GoodsFlowWarnBean implements Serializable {

    /**
     * Exposed through getUndealWarnList and setUndealWarnList rather than accessors named after
     * the field, so field-based and accessor-based mapping see different names.
     */
    private List<DetailInfo> rows;

    public List<DetailInfo> getUndealWarnList() {
        return rows;
    }

    public void setUndealWarnList(List<DetailInfo> rows) {
        this.rows = rows;
    }

    /**
     * Must stay Serializable because writing the outer bean also writes each element of the list.
     */
    public static class DetailInfo implements Serializable{
        /**
         * Every quantity is a String, so any comparison such as actual storage against maxStorage
         * needs parsing first; compared as text, "12.5" sorts after "100" and would wrongly look
         * larger.
         */
        private String actualChkNum;
        /**
         * Units are kept apart from their numbers; each quantity field has a matching Unit field
         * that is read separately.
         */
        private String actualChkUnit;
        private String actualStorage;
        private String actualStorageUnit;
        private String autoChkNum;
        private String autoChkUnit;
        private String dangerTypeName;
        /**
         * Nothing here converts between units, so comparing this with actualStorage only holds
         * when both Unit fields agree.
         */
        private String maxStorage;
        private String maxStorageUnit;
        private String productName;
        private String warehouseName;
        /**
         * A plain string; GoodsFlowWarnApt shows it as given, so its format is whatever the source
         * supplies.
         */
        private String warnDate;
        private String warnProductId;
        private String warnTypeName;

        public String getActualChkNum() {
            return actualChkNum;
        }

        public void setActualChkNum(String actualChkNum) {
            this.actualChkNum = actualChkNum;
        }

        public String getActualChkUnit() {
            return actualChkUnit;
        }

        public void setActualChkUnit(String actualChkUnit) {
            this.actualChkUnit = actualChkUnit;
        }

        public String getActualStorage() {
            return actualStorage;
        }

        public void setActualStorage(String actualStorage) {
            this.actualStorage = actualStorage;
        }

        public String getActualStorageUnit() {
            return actualStorageUnit;
        }

        public void setActualStorageUnit(String actualStorageUnit) {
            this.actualStorageUnit = actualStorageUnit;
        }

        public String getAutoChkNum() {
            return autoChkNum;
        }

        public void setAutoChkNum(String autoChkNum) {
            this.autoChkNum = autoChkNum;
        }

        public String getAutoChkUnit() {
            return autoChkUnit;
        }

        public void setAutoChkUnit(String autoChkUnit) {
            this.autoChkUnit = autoChkUnit;
        }

        public String getDangerTypeName() {
            return dangerTypeName;
        }

        public void setDangerTypeName(String dangerTypeName) {
            this.dangerTypeName = dangerTypeName;
        }

        public String getMaxStorage() {
            return maxStorage;
        }

        public void setMaxStorage(String maxStorage) {
            this.maxStorage = maxStorage;
        }

        public String getMaxStorageUnit() {
            return maxStorageUnit;
        }

        public void setMaxStorageUnit(String maxStorageUnit) {
            this.maxStorageUnit = maxStorageUnit;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getWarnDate() {
            return warnDate;
        }

        public void setWarnDate(String warnDate) {
            this.warnDate = warnDate;
        }

        public String getWarnProductId() {
            return warnProductId;
        }

        public void setWarnProductId(String warnProductId) {
            this.warnProductId = warnProductId;
        }

        /**
         * Shown as the row heading text in tv_warn_name by GoodsFlowWarnApt.
         */
        public String getWarnTypeName() {
            return warnTypeName;
        }

        public void setWarnTypeName(String warnTypeName) {
            this.warnTypeName = warnTypeName;
        }
    }


}
