/*
 * Read-only model of the account lookup reply; code is parsed but has no getter, so all account
 * data is reached through the nested row.
 */
package com.evrarel.data;

/**
 * Reply of selectAccountInfo.do: {"code","row":{account fields}}.
 */
public class UserInfo {

    private String code;
    private RowBean row;

    /**
     * The row needs a null check before any of its fields are read.
     */
    public RowBean getRow() {
        return row;
    }

    public static class RowBean {
        private String accountName;
        private String enterpriseName;
        private String roleName;
        private String userName;
        /**
         * idCardNo and phoneNumber are returned exactly as received; no masking happens in this
         * class.
         */
        private String idCardNo;
        private String phoneNumber;

        public String getAccountName() {
            return accountName;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
