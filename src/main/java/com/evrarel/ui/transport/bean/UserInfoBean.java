package com.evrarel.ui.transport.bean;

/**
 * Account info (selectAccountInfo.do); only row.jobPosition is read here.
 */
public class UserInfoBean {
    private RowBean row;

    public RowBean getRow() {
        return row;
    }

    /**
     * The account row. jobPosition 3 shows the transport section.
     */
    public static class RowBean {
        private int jobPosition;

        public int getJobPosition() {
            return jobPosition;
        }
    }
}
