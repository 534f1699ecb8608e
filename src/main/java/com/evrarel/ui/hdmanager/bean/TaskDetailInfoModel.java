/*
 * Carries a task's detail as two lists, colValues and taskInfo, and the outer class and both
 * nested bean classes implement Serializable. That matters because Java serialization of the outer
 * object walks into the lists, and the list and every element it reaches must be Serializable or
 * writing fails with NotSerializableException. Its task bean types the id as long and the type and
 * two counts as int, where StartCheckModel keeps the shared names as strings. It also adds
 * LIMIT_TIME, MESSENGER_NAME, RIGHT_NUM and ERROR_NUM.
 */
package com.evrarel.ui.hdmanager.bean;

import java.io.Serializable;
import java.util.List;

public class TaskDetailInfoModel implements Serializable{
    /**
     * Null until set, and stored as the caller's list rather than a copy.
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
     * Static nested, so it serializes without pulling in an outer instance; an inner class would
     * carry a hidden reference to TaskDetailInfoModel.
     */
    public static class TaskInfoBean implements Serializable{
        private String TASK_END_TIME;
        private String TASK_TITLE;
        private String LAWER;
        /**
         * Primitive fields default to 0 when never set, so a TASK_TYPE, TASK_ID, RIGHT_NUM or
         * ERROR_NUM of 0 cannot be told apart from a missing value.
         */
        private int TASK_TYPE;
        private String TASK_START_TIME;
        private String LIMIT_TIME;
        /**
         * A long, so ids beyond the int range, such as 3000000000, still fit.
         */
        private long TASK_ID;
        private String MESSENGER_NAME;
        private String OTHER_CHECK_CONTENT;
        private String ENTERPRISE_NAME;
        /**
         * RIGHT_NUM and ERROR_NUM are independent counts; nothing in this class ties them to
         * colValues.
         */
        private int RIGHT_NUM;
        private int ERROR_NUM;

        public String getTASK_END_TIME() {
            return TASK_END_TIME;
        }

        public void setTASK_END_TIME(String TASK_END_TIME) {
            this.TASK_END_TIME = TASK_END_TIME;
        }

        public String getTASK_TITLE() {
            return TASK_TITLE;
        }

        public void setTASK_TITLE(String TASK_TITLE) {
            this.TASK_TITLE = TASK_TITLE;
        }

        public String getLAWER() {
            return LAWER;
        }

        public void setLAWER(String LAWER) {
            this.LAWER = LAWER;
        }

        public int getTASK_TYPE() {
            return TASK_TYPE;
        }

        public void setTASK_TYPE(int TASK_TYPE) {
            this.TASK_TYPE = TASK_TYPE;
        }

        public String getTASK_START_TIME() {
            return TASK_START_TIME;
        }

        public void setTASK_START_TIME(String TASK_START_TIME) {
            this.TASK_START_TIME = TASK_START_TIME;
        }

        public String getLIMIT_TIME() {
            return LIMIT_TIME;
        }

        public void setLIMIT_TIME(String LIMIT_TIME) {
            this.LIMIT_TIME = LIMIT_TIME;
        }

        public long getTASK_ID() {
            return TASK_ID;
        }

        public void setTASK_ID(long TASK_ID) {
            this.TASK_ID = TASK_ID;
        }

        public String getMESSENGER_NAME() {
            return MESSENGER_NAME;
        }

        public void setMESSENGER_NAME(String MESSENGER_NAME) {
            this.MESSENGER_NAME = MESSENGER_NAME;
        }

        public String getOTHER_CHECK_CONTENT() {
            return OTHER_CHECK_CONTENT;
        }

        public void setOTHER_CHECK_CONTENT(String OTHER_CHECK_CONTENT) {
            this.OTHER_CHECK_CONTENT = OTHER_CHECK_CONTENT;
        }

        public String getENTERPRISE_NAME() {
            return ENTERPRISE_NAME;
        }

        public void setENTERPRISE_NAME(String ENTERPRISE_NAME) {
            this.ENTERPRISE_NAME = ENTERPRISE_NAME;
        }

        public int getRIGHT_NUM() {
            return RIGHT_NUM;
        }

        public void setRIGHT_NUM(int RIGHT_NUM) {
            this.RIGHT_NUM = RIGHT_NUM;
        }

        public int getERROR_NUM() {
            return ERROR_NUM;
        }

        public void setERROR_NUM(int ERROR_NUM) {
            this.ERROR_NUM = ERROR_NUM;
        }
    }

    /**
     * Lacks the request field that StartCheckModel's ColValuesBean has, and otherwise holds the
     * same three strings.
     */
    public static class ColValuesBean implements Serializable{
        private String COL_VALUE;
        private String RI_ID;
        private String ROW_RESULT;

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
    }
}
