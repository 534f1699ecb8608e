package com.evrarel.ui.earlywarning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件说明：人员资质证书过期预警
 */

public class PersonQualificationsWarnBean implements Serializable {

    /**
     * Bound by field name to the response key rows; read through getUndealWarnList.
     */
    private List<DetailInfo> rows;

    public List<DetailInfo> getUndealWarnList() {
        return rows;
    }

    /**
     * One personnel certificate; Serializable so it can go into a Bundle as "detailInfo".
     * The end date key is "enddate" (lower-case d), as its getter.
     */
    public static class DetailInfo implements Serializable {
        private String userName;
        private String licenseType;
        private String licenseNo;
        private String issueOffice;
        private String startDate;
        private String enddate;

        public String getUserName() {
            return userName;
        }

        public String getLicenseType() {
            return licenseType;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public String getIssueOffice() {
            return issueOffice;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEnddate() {
            return enddate;
        }
    }
}
