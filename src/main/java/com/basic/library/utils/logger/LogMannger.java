/*
 * Static front end over one Log2File: init builds it from a LogConfig, open and close switch full
 * logging on and off, write2File routes messages, and uploadFiles switches logging off and returns
 * the live file list. All state lives in static fields, so until init succeeds every call returns
 * null or does nothing.
 */
package com.basic.library.utils.logger;

import java.util.List;

public class LogMannger {

    private static String TAG = LogConfig.DEFAULT_TAG;

    private static int openSystem = LogConfig.LOGGER_SYSTEM_CLOSE;

    private static Log2File log2File;

    public static boolean init(LogConfig config) {
        if (config.getTag() != null && !config.getTag().equals("")) {
            TAG = config.getTag();
        }
        log2File = new Log2File.Builder().setAccount(config.getAccount())
                .setLogDir(LogConfig.LOG_PATH + "/" + config.getAccount())
                .setMaxFileNumber(config.getFileCnt()).setMaxSize(config.getMaxSize()).create();
        // Metadata that cannot be read makes the log files be rebuilt.
        return log2File != null;

    }

    public static void open() {
        openSystem = LogConfig.LOGGER_SYSTEM_OPEN;
        if (log2File != null) {
            // This reloads state from disk, replacing the in-memory list.
            log2File.loadMetadata();
        }
    }

    public static void write2File(String msg) {
        String tag = TAG;
        // With no custom tag, each line gets a fresh start-time tag built from the current time.
        if (TAG.equals(LogConfig.DEFAULT_TAG)) {
            if (log2File != null) {
                tag = log2File.getCurTag();
            }
        }

        if (openSystem == LogConfig.LOGGER_SYSTEM_OPEN) {
            if (log2File != null) {
                log2File.write(tag, msg);
            }
        } else {
            if (msg.contains("布控球")) {
                if (log2File != null) {
                    log2File.write(tag, msg);
                }
            }
        }
    }

    public static List<FileStatus> uploadFiles() {
        openSystem = LogConfig.LOGGER_SYSTEM_CLOSE;
        if (log2File != null) {
            return log2File.upload();
        }
        return null;
    }

    public static void close() {
        openSystem = LogConfig.LOGGER_SYSTEM_CLOSE;
        if (log2File != null) {
            // This saves the in-memory sizes.
            log2File.updateMetadata();
        }
    }
}
