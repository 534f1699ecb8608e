package com.evrarel.ui.hdmanager.bean;

import java.util.List;

/**
 * One page of hazards under the key "rows" (enterprise, task and regulator lists).
 */
public class HDListInfoModel {
    private List<HDListInfo> rows;

    public List<HDListInfo> getRows() {
        return rows;
    }

    /**
     * One hazard row. status 1/2 is to rectify, 3/4 is view only.
     */
    public static class HDListInfo {
        private long id;
        private String existProblem;
        private String limitTime;
        private String taskTitle;
        private String leadDeptName;
        private String urgeRectityDeptName;
        private int status;

        public long getId() {
            return id;
        }

        public String getExistProblem() {
            return existProblem;
        }

        public String getLimitTime() {
            return limitTime;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getLeadDeptName() {
            return leadDeptName;
        }

        public String getUrgeRectityDeptName() {
            return urgeRectityDeptName;
        }

        public int getStatus() {
            return status;
        }
    }
}
