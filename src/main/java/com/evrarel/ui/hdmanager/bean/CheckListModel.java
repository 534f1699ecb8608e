package com.evrarel.ui.hdmanager.bean;

import java.util.List;

/**
 * Checklist templates under the key "res".
 */
public class CheckListModel {
    private List<CheckListBean> res;

    public List<CheckListBean> getRes() {
        return res;
    }

    /**
     * One template: id and name.
     */
    public static class CheckListBean {
        private String tplId;
        private String tplName;

        public String getTplId() {
            return tplId;
        }

        public String getTplName() {
            return tplName;
        }
    }
}
