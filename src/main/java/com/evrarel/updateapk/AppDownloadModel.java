/*
 * Holds the decoded reply of an update check: a code string, a description and a nested row. The
 * row carries the download address, an upgrade flag kept as an int, a dispatch value and a version
 * string. Only getters and setters are shown here, with no checks on any value.
 */
package com.evrarel.updateapk;

import java.io.Serializable;

public class AppDownloadModel implements Serializable {

    private String code;
    private RowBean row;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public RowBean getRow() {
        return row;
    }

    public void setRow(RowBean row) {
        this.row = row;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Nested row holding the download details; it is a static nested class, so it can be built
     * without an outer instance.
     */
    public static class RowBean {

        private String appDownload;
        /**
         * Kept as an int rather than a boolean; nothing in this class says which values mean an
         * upgrade is needed.
         */
        private int isUpgrade;
        private String dispatchValue;
        private String version;

        public String getAppDownload() {
            return appDownload;
        }

        public void setAppDownload(String appDownload) {
            this.appDownload = appDownload;
        }

        public int getIsUpgrade() {
            return isUpgrade;
        }

        public void setIsUpgrade(int isUpgrade) {
            this.isUpgrade = isUpgrade;
        }

        public String getDispatchValue() {
            return dispatchValue;
        }

        public void setDispatchValue(String dispatchValue) {
            this.dispatchValue = dispatchValue;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
