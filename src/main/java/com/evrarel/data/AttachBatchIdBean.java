/*
 * Response model with only getters, so its values come from JSON parsing into the private fields
 * rather than from setters.
 */
package com.evrarel.data;

import java.util.List;

/**
 * Upload reply: {"code","fileList":[{"attachBatchId"}]}.
 */
public class AttachBatchIdBean {

    private String code;
    /**
     * A caller reading fileList.get(0) needs the list to be non-null and non-empty first.
     */
    private List<FileListBean> fileList;

    public String getCode() {
        return code;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public static class FileListBean {
        private String attachBatchId;

        public String getAttachBatchId() {
            return attachBatchId;
        }
    }
}
