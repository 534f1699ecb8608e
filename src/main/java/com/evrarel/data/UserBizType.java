/*
 * Read-only reply model; code has no getter here, so callers can reach only the row.
 */
package com.evrarel.data;

/**
 * Reply of getBizTypeName.do: {"code","row":{"bizType","bizTypeName"}}.
 */
public class UserBizType {

    private String code;
    private RowBean row;

    public RowBean getRow() {
        return row;
    }

    /**
     * Pairs a business type key with its display name.
     */
    public static class RowBean {
        private String bizType;
        private String bizTypeName;

        public String getBizType() {
            return bizType;
        }

        public String getBizTypeName() {
            return bizTypeName;
        }
    }
}
