package com.evrarel.ui.hdmanager.bean;

import java.util.List;

/**
 * Warehouses of the user's enterprise under the key "res".
 */
public class WarehouseModel {
    private List<WarehouseBean> res;

    public List<WarehouseBean> getRes() {
        return res;
    }

    /**
     * One warehouse: id and name.
     */
    public static class WarehouseBean {
        private String warehouseId;
        private String warehouseName;

        public String getWarehouseId() {
            return warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }
    }
}
