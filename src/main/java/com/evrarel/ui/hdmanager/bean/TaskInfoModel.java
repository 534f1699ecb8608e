/*
 * Parsed page of check plans; each row holds its times as strings and two hazard counters, and
 * with no setters all values come from parsing.
 */
package com.evrarel.ui.hdmanager.bean;

import java.util.List;

/**
 * One page of check plans under the key "rows".
 */
public class TaskInfoModel {
    private List<TaskListInfo> rows;

    public List<TaskListInfo> getRows() {
        return rows;
    }

    /**
     * One check plan. status is a string: "3" not started, "5" to rectify, "6" done.
     */
    public static class TaskListInfo {
        /**
         * A long, so ids beyond int range still parse.
         */
        private long taskId;
        private String taskTitle;
        private String taskStartTime;
        private String taskEndTime;
        /**
         * hiddenAll and hiddenUpdate are independent counts; nothing here checks that hiddenUpdate
         * stays within hiddenAll.
         */
        private int hiddenAll;
        private int hiddenUpdate;
        private String createTime;
        /**
         * Compare status as a string, e.g. "5".equals(getStatus()), because it is not held as an
         * int.
         */
        private String status;

        public long getTaskId() {
            return taskId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getTaskStartTime() {
            return taskStartTime;
        }

        public String getTaskEndTime() {
            return taskEndTime;
        }

        public int getHiddenAll() {
            return hiddenAll;
        }

        public int getHiddenUpdate() {
            return hiddenUpdate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
