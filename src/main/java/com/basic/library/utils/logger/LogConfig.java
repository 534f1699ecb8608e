/*
 * Holds the logger's constants, namely the storage root, file count and size limits, file status
 * codes, on/off switch values, log type and timing markers, and the metadata file name, plus a
 * mutable settings object whose tag, account, file count and maximum size LogMannger.init reads.
 */
package com.basic.library.utils.logger;

import android.os.Environment;

public class LogConfig {

    public static final String LOG_PATH = Environment.getExternalStorageDirectory() + "/Mbzs/logFile";
    public static final String DEFAULT_TAG = "default_tag";

    /**
     * Default file count and also its exclusive upper bound, so the builder accepts only 1 or 2 as
     * overrides.
     */
    public static final int LOG_FILE_MAX = 3;
    public static final int LOG_FILE_TOTAL_MAX = 300;
    public static final int SINGLE_FILE_SIZE = 1024 * 500;

    /**
     * Status codes stored in the metadata: EMPTY files are truncated on the next write, REMAIN
     * files are appended to, FULL files are skipped until all are reset.
     */
    public static final int FILE_STATUS_EMPTY = 0;
    public static final int FILE_STATUS_REMAIN = 1;
    public static final int FILE_STATUS_FULL = 2;

    public static final int LOGGER_SYSTEM_OPEN = 1;
    public static final int LOGGER_SYSTEM_CLOSE = 0;

    public static final int LOGGER_TYPE_DATA = 1;
    public static final int LOGGER_TYPE_PIC = 2;
    public static final int LOGGER_TYPE_INTERFACE = 3;
    public static final int LOGGER_TYPE_LOSE_PIC = 4;
    public static final int LOGGER_TYPE_DOWNLOAD_PIC = 5;
    public static final int LOGGER_TYPE_REGISTER_PIC = 6;
    public static final int LOGGER_TYPE_VIDEO = 7;

    public static final int LOGGER_TIME_BEGIN = 1;
    public static final int LOGGER_TIME_END = 2;

    public static final String METADATA_FILE_NAME = "metadata.txt";

    public String tag;
    public String account;
    public String logPath;
    public int fileCnt;
    public int maxSize;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public int getFileCnt() {
        return fileCnt;
    }

    public void setFileCnt(int fileCnt) {
        this.fileCnt = fileCnt;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
