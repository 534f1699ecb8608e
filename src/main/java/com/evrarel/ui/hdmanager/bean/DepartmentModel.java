/*
 * Wraps a list of department entries held under row, each entry carrying an ID and a NAME string
 * through getID, setID, getNAME and setNAME.
 */
package com.evrarel.ui.hdmanager.bean;

import java.util.List;

public class DepartmentModel {
    /**
     * Null until setRow runs; the list is stored as given.
     */
    private List<DepartmentBean> row;

    public List<DepartmentBean> getRow() {
        return row;
    }

    public void setRow(List<DepartmentBean> row) {
        this.row = row;
    }

    public static class DepartmentBean {
        private String ID;
        private String NAME;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
