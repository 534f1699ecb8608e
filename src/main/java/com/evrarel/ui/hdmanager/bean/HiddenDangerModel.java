/*
 * Carries one record under res rather than a list, and the nested bean holds nine string fields,
 * each set and read through its own getter and setter. The upper-case names carry into the
 * accessor names, so as JavaBeans properties they keep those exact spellings: getEXIST_PROBLEM
 * yields the property EXIST_PROBLEM. Nothing is validated or converted, so every value stays a
 * string or null.
 */
package com.evrarel.ui.hdmanager.bean;

public class HiddenDangerModel {
    /**
     * Null until setRes runs, so readers must check it before reaching the nested fields.
     */
    private HiddenDangerBean res;

    public HiddenDangerBean getRes() {
        return res;
    }

    public void setRes(HiddenDangerBean res) {
        this.res = res;
    }

    public static class HiddenDangerBean {
        private String LEAD_DEPT_NAME;
        private String SENT_DEPT_NAME;
        private String EXIST_PROBLEM;
        private String REFORM_INFO;
        private String RECTITY_REQUEST;
        private String PLAN_NAME;
        private String PLATFORM_TYPE;
        /**
         * LIMIT_TIME stays an unparsed string; no date handling happens here.
         */
        private String LIMIT_TIME;
        private String URGE_DEPT_NAME;

        /**
         * The accessors are in a different order from the field declarations; each one touches
         * exactly one field.
         */
        public String getEXIST_PROBLEM() {
            return EXIST_PROBLEM;
        }

        public void setEXIST_PROBLEM(String EXIST_PROBLEM) {
            this.EXIST_PROBLEM = EXIST_PROBLEM;
        }

        public String getLEAD_DEPT_NAME() {
            return LEAD_DEPT_NAME;
        }

        public void setLEAD_DEPT_NAME(String LEAD_DEPT_NAME) {
            this.LEAD_DEPT_NAME = LEAD_DEPT_NAME;
        }

        public String getLIMIT_TIME() {
            return LIMIT_TIME;
        }

        public void setLIMIT_TIME(String LIMIT_TIME) {
            this.LIMIT_TIME = LIMIT_TIME;
        }

        public String getPLAN_NAME() {
            return PLAN_NAME;
        }

        public void setPLAN_NAME(String PLAN_NAME) {
            this.PLAN_NAME = PLAN_NAME;
        }

        public String getPLATFORM_TYPE() {
            return PLATFORM_TYPE;
        }

        public void setPLATFORM_TYPE(String PLATFORM_TYPE) {
            this.PLATFORM_TYPE = PLATFORM_TYPE;
        }

        public String getRECTITY_REQUEST() {
            return RECTITY_REQUEST;
        }

        public void setRECTITY_REQUEST(String RECTITY_REQUEST) {
            this.RECTITY_REQUEST = RECTITY_REQUEST;
        }

        public String getSENT_DEPT_NAME() {
            return SENT_DEPT_NAME;
        }

        public void setSENT_DEPT_NAME(String SENT_DEPT_NAME) {
            this.SENT_DEPT_NAME = SENT_DEPT_NAME;
        }

        public String getURGE_DEPT_NAME() {
            return URGE_DEPT_NAME;
        }

        public void setURGE_DEPT_NAME(String URGE_DEPT_NAME) {
            this.URGE_DEPT_NAME = URGE_DEPT_NAME;
        }

        public String getREFORM_INFO() {
            return REFORM_INFO;
        }

        public void setREFORM_INFO(String REFORM_INFO) {
            this.REFORM_INFO = REFORM_INFO;
        }
    }
}
