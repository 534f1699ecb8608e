package com.evrarel.ui.hdmanager.bean;

import java.util.List;

/**
 * Child regions of a parent id under the key "rows".
 */
public class AreaModel {
    private List<AreaBean> rows;

    public List<AreaBean> getRows() {
        return rows;
    }

    /**
     * One region: id (parent id of the next level), code (sent as "area") and name.
     */
    public static class AreaBean {
        private String id;
        private String code;
        private String name;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
