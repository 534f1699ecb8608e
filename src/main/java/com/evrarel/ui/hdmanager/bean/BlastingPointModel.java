/*
 * Wraps a list of point entries held under res; each nested entry pairs a blastingPointId string
 * with a projectName string, and both levels are plain getter-setter holders with no checks.
 */
package com.evrarel.ui.hdmanager.bean;

import java.util.List;

public class BlastingPointModel {
    /**
     * Stays null until setRes runs; the setter keeps the given list itself.
     */
    private List<BlastingPointBean> res;

    public List<BlastingPointBean> getRes() {
        return res;
    }

    public void setRes(List<BlastingPointBean> res) {
        this.res = res;
    }

    public static class BlastingPointBean {
        private String blastingPointId;
        private String projectName;

        public String getBlastingPointId() {
            return blastingPointId;
        }

        public void setBlastingPointId(String blastingPointId) {
            this.blastingPointId = blastingPointId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
