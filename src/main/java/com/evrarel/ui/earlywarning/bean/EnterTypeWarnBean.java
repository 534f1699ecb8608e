/*
 * Carries enterprise hidden-danger warning results: a serializable wrapper around a list of detail
 * rows, each holding an end date, enterprise name, problem text, an id and a plan name as strings,
 * and EnterWarnApt renders the DetailInfo rows.
 */
package com.evrarel.ui.earlywarning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 文件说明：企业隐患排查预警
 */

public class EnterTypeWarnBean implements Serializable {


    private List<DetailInfo> rows;

    /**
     * This accessor pair reads and writes the field named rows, so reflection over fields sees
     * rows, while getter- and setter-based code sees undealWarnList.
     */
    public List<DetailInfo> getUndealWarnList() {
        return rows;
    }

    public void setUndealWarnList(List<DetailInfo> rows) {
        this.rows = rows;
    }

    /**
     * Also Serializable, because serializing the outer object writes every element of the list
     * too.
     */
    public static class DetailInfo implements Serializable {
        private String endDate;
        private String enterpriseName;
        private String existProblem;
        private String warnDangerId;
        private String planName;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getExistProblem() {
            return existProblem;
        }

        public void setExistProblem(String existProblem) {
            this.existProblem = existProblem;
        }

        public String getWarnDangerId() {
            return warnDangerId;
        }

        public void setWarnDangerId(String warnDangerId) {
            this.warnDangerId = warnDangerId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }
    }


}
