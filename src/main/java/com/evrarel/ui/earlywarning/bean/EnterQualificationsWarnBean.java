package com.evrarel.ui.earlywarning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件说明：企业资质证照过期预警
 */

public class EnterQualificationsWarnBean implements Serializable {

    /**
     * Bound by field name to the response key rows; read through getUndealWarnList.
     */
    private List<DetailInfo> rows;

    public List<DetailInfo> getUndealWarnList() {
        return rows;
    }

    /**
     * One enterprise licence; Serializable so it can go into a Bundle as "detailInfo".
     */
    public static class DetailInfo implements Serializable {
        private String licenseType;
        private String licenseNo;
        private String issueOffice;
        private String startDate;
        private String endDate;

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

        public String getEndDate() {
            return endDate;
        }
    }
}
