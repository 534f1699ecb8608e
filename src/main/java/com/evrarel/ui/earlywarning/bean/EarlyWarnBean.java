/*
 * Holds the early-warning summary: a total plus a list of per-type entries, each pairing a warning
 * count with a warning type, and every value is kept as a String.
 */
package com.evrarel.ui.earlywarning.bean;

import java.util.List;

/**
 * 预警
 */

public class EarlyWarnBean {


    private String total;
    /**
     * Despite the name, this is a list of entries rather than a number; the count for each warning
     * type sits inside each EarlyWarnData.
     */
    private List<EarlyWarnData> undealWarnNum;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<EarlyWarnData> getUndealWarnNum() {
        return undealWarnNum;
    }

    public void setUndealWarnNum(List<EarlyWarnData> undealWarnNum) {
        this.undealWarnNum = undealWarnNum;
    }

    public static class EarlyWarnData {
        private String WARNNUM;
        private String WARNTYPE;

        public String getWARNNUM() {
            return WARNNUM;
        }

        public void setWARNNUM(String WARNNUM) {
            this.WARNNUM = WARNNUM;
        }

        public String getWARNTYPE() {
            return WARNTYPE;
        }

        public void setWARNTYPE(String WARNTYPE) {
            this.WARNTYPE = WARNTYPE;
        }
    }
}
