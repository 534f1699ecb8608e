package com.evrarel.ui.transport.bean;

import java.util.List;

/**
 * One page of saved routes under the key "rows".
 */
public class TransportRouteBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One route: id (used for delete and returned to the caller), start and finish point.
     */
    public static class RowsBean {
        private String id;
        private String startPoint;
        private String finishPoint;

        public String getId() {
            return id;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public String getFinishPoint() {
            return finishPoint;
        }
    }
}
