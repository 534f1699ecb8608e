/*
 * Groups two lists. Entries in colValues hold a column value, an RI_ID, a ROW_RESULT and a
 * lower-case request string; entries in taskInfo hold eight task strings. Both lists stay null
 * until set and are kept by reference. Unlike TaskDetailInfoModel, its task fields are all
 * strings, TASK_ID and TASK_TYPE included, and none of its classes implement Serializable.
 */
package com.evrarel.ui.hdmanager.bean;

import java.util.List;

public class StartCheckModel {
    /**
     * Entries share three field names with BillModel's request, riId and rowResult, in a different
     * case, and add COL_VALUE.
     */
    private List<ColValuesBean> colValues;
    private List<TaskInfoBean> taskInfo;

    public List<ColValuesBean> getColValues() {
        return colValues;
    }

    public void setColValues(List<ColValuesBean> colValues) {
        this.colValues = colValues;
    }

    public List<TaskInfoBean> getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(List<TaskInfoBean> taskInfo) {
        this.taskInfo = taskInfo;
    }

    /**
     * Every field here is a String, TASK_ID and TASK_TYPE included, so ids and types compare as
     * text: "42" and "042" are different values.
     */
    public static class TaskInfoBean {
        private String ENTERPRISE_NAME;
        private String OTHER_CHECK_CONTENT;
        private String TASK_TITLE;
        private String TASK_END_TIME;
        private String TASK_ID;
        private String TASK_START_TIME;
        private String TASK_TYPE;
        /**
         * LAWER keeps that spelling in both the field and the accessor names.
         */
        private String LAWER;

        public String getENTERPRISE_NAME() {
            return ENTERPRISE_NAME;
        }

        public void setENTERPRISE_NAME(String ENTERPRISE_NAME) {
            this.ENTERPRISE_NAME = ENTERPRISE_NAME;
        }

        public String getOTHER_CHECK_CONTENT() {
            return OTHER_CHECK_CONTENT;
        }

        public void setOTHER_CHECK_CONTENT(String OTHER_CHECK_CONTENT) {
            this.OTHER_CHECK_CONTENT = OTHER_CHECK_CONTENT;
        }

        public String getTASK_TITLE() {
            return TASK_TITLE;
        }

        public void setTASK_TITLE(String TASK_TITLE) {
            this.TASK_TITLE = TASK_TITLE;
        }

        public String getTASK_END_TIME() {
            return TASK_END_TIME;
        }

        public void setTASK_END_TIME(String TASK_END_TIME) {
            this.TASK_END_TIME = TASK_END_TIME;
        }

        public String getTASK_ID() {
            return TASK_ID;
        }

        public void setTASK_ID(String TASK_ID) {
            this.TASK_ID = TASK_ID;
        }

        public String getTASK_START_TIME() {
            return TASK_START_TIME;
        }

        public void setTASK_START_TIME(String TASK_START_TIME) {
            this.TASK_START_TIME = TASK_START_TIME;
        }

        public String getTASK_TYPE() {
            return TASK_TYPE;
        }

        public void setTASK_TYPE(String TASK_TYPE) {
            this.TASK_TYPE = TASK_TYPE;
        }

        public String getLAWER() {
            return LAWER;
        }

        public void setLAWER(String LAWER) {
            this.LAWER = LAWER;
        }
    }

    /**
     * Mixes upper-case fields with the lower-case request; each is a separate string with its own
     * accessor pair.
     */
    public static class ColValuesBean {
        private String COL_VALUE;
        private String RI_ID;
        private String ROW_RESULT;
        /**
         * This is the one field of this bean that TaskDetailInfoModel's ColValuesBean does not
         * have.
         */
        private String request;

        public String getCOL_VALUE() {
            return COL_VALUE;
        }

        public void setCOL_VALUE(String COL_VALUE) {
            this.COL_VALUE = COL_VALUE;
        }

        public String getRI_ID() {
            return RI_ID;
        }

        public void setRI_ID(String RI_ID) {
            this.RI_ID = RI_ID;
        }

        public String getROW_RESULT() {
            return ROW_RESULT;
        }

        public void setROW_RESULT(String ROW_RESULT) {
            this.ROW_RESULT = ROW_RESULT;
        }

        public String getRequest() {
            return request;
        }

        public void setRequest(String request) {
            this.request = request;
        }
    }
}
