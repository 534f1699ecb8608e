/*
 * Writes log lines into a fixed ring of files named from device build fields and an account, and
 * keeps metadata.txt beside them with each file's index, current size, maximum size, status and
 * path. init reconciles the files on disk with that metadata; write picks the first file with
 * room, appends to it or overwrites it, then rewrites the metadata. When no file has room, all are
 * reset to empty and a pass counter is incremented. File I/O runs on a shared static executor but
 * each call waits for its result, and write, updateMetadata, loadMetadata, upload and getCurTag
 * all lock on Log2File.class, so instances share one lock.
 */
package com.basic.library.utils.logger;

import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Log2File {

    /**
     * Static header for the metadata file, set by init and followed by the pass count when
     * written; the last init sets it for every instance.
     */
    private static String METADATA_TAG;
    private static ExecutorService sExecutor;
    /**
     * One entry per log file in index order; write, updateMetadata and loadMetadata read or
     * replace it.
     */
    private List<FileStatus> fileList = new ArrayList<FileStatus>();
    private String logDir;
    private int maxIndex;
    /**
     * Counts how many times all files were filled and reset; it is stored right after the header
     * tag.
     */
    private int poll;
    private String filePrefix;
    private String metadataPath;

    /**
     * When the number of prefixed files differs from maxIndex, everything is rebuilt: with
     * maxIndex 3 and two files found, both are deleted and three new empty timestamped files are
     * created. When the count matches, the metadata is read back and each saved maximum size is
     * replaced by the current one.
     */
    private boolean init(String logDir, String account, int minIndex, int maxIndex, int maxSize) {

        poll = 0;
        this.logDir = logDir;
        this.maxIndex = maxIndex;
        this.filePrefix = getFilePreFix(account);
        METADATA_TAG = "Enter into system：" + getCurTag();
        this.metadataPath = getFullName(logDir, LogConfig.METADATA_FILE_NAME);

        File rootDir = new File(logDir);
        try {
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        boolean updateFlag = false;

        int filesCnt = FileUtils.getFilesCnt(rootDir);
        // More than LOG_FILE_TOTAL_MAX + 1 entries, that is over 301, deletes every regular file
        // in the directory, metadata.txt included.
        if (filesCnt > LogConfig.LOG_FILE_TOTAL_MAX + 1) {
            FileUtils.delFilesDir(rootDir);
        }
        int fileNum = FileUtils.getFilesWithPrefixCnt(rootDir, filePrefix);
        if (fileNum != maxIndex) {
            FileUtils.delFileWithPrefix(rootDir, filePrefix);
            for (int i = 0; i < maxIndex; i++) {
                String fileName = initFileName(i);
                initCreateFile(logDir, fileName);
                fileList.add(initFileStatus(i, getFullName(logDir, fileName), maxSize));
            }
            updateFlag = true;
        } else {
            List<FileStatus> listStatus = loadMetadata();
            if (listStatus == null) {
                // Metadata that is missing or short can't describe the files, so they are
                // deleted and the set is rebuilt as for a count mismatch.
                fileList.clear();
                FileUtils.delFileWithPrefix(rootDir, filePrefix);
                // After the deletion the prefixed count is 0, so the retry takes the rebuild
                // branch whenever maxIndex is above 0.
                return init(logDir, account, minIndex, maxIndex, maxSize);
            }
            for (FileStatus status : fileList) {
                if (status.getMaxSize() != maxSize) {
                    status.setMaxSize(maxSize);
                    updateFlag = true;
                }
                // A file recorded as in use but with size 0 takes its size from its length on
                // disk.
                if (status.getCurSize() == 0 && status.getStatus() == LogConfig.FILE_STATUS_REMAIN) {
                    status.setCurSize(new File(status.getName()).length());
                    updateFlag = true;
                }
            }
        }
        if (updateFlag) {
            updateMetadata();
        }
        return true;
    }

    private FileStatus initFileStatus(int idx, String fileName, int maxSize) {
        FileStatus fs = new FileStatus();
        fs.setIdx(idx);
        fs.setCurSize(0);
        fs.setMaxSize(maxSize);
        fs.setStatus(LogConfig.FILE_STATUS_EMPTY);
        fs.setName(fileName);
        return fs;
    }

    private String initFileName(int idx) {
        // Joins the prefix, a yyyyMMddHHmmss time and the index, so index 2 gets a name ending in
        // _2.log.
        return filePrefix + "_" + getTimestamp() + "_" + idx + ".log";
    }

    private boolean initCreateFile(String filePath, String fileName) {
        String fullName = getFullName(filePath, fileName);
        return FileUtils.createFile(new File(fullName));
    }

    private String getFullName(String path, String fileName) {
        return path + "/" + fileName;
    }

    private String getTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * Marks every file empty with size 0 and returns the first, so the next write truncates index
     * 0; an empty list gives a new FileStatus with default fields.
     */
    private FileStatus resetLogFile() {
        poll++;
        for (FileStatus status : fileList) {
            status.setStatus(LogConfig.FILE_STATUS_EMPTY);
            status.setCurSize(0);
            updateMetadata();
        }
        if (fileList == null || fileList.size() == 0) {
            return new FileStatus();
        } else {
            return fileList.get(0);
        }
    }

    /**
     * Scans in index order and skips full files; a file whose remaining room is smaller than size
     * is marked full. With maxSize 512000, curSize 511990 and a 20-char line, 20 > 10 marks it
     * full and the next file is tried.
     */
    private FileStatus getFitFile(long size) {
        for (FileStatus status : fileList) {
            if (status.getStatus() == LogConfig.FILE_STATUS_FULL) {
                continue;
            }
            // file remain
            if (size > status.getMaxSize() - status.getCurSize()) {
                status.setStatus(LogConfig.FILE_STATUS_FULL);
                updateMetadata();
            } else {
                return status;
            }
        }
        return resetLogFile();
    }

    private String getFilePreFix(String account) {
        return Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + account;
    }

    /**
     * Takes the text after the one colon in a piece such as " curSize:120"; a piece without
     * exactly one colon gives 0, and non-numeric text makes parseInt throw.
     */
    private int getItemValueInt(String itemValue) {
        String[] temp = itemValue.split(":");
        if (temp == null || temp.length != 2) {
            return 0;
        }
        return Integer.parseInt(temp[1]);
    }

    private long getItemValueLong(String itemValue) {
        String[] temp = itemValue.split(":");
        if (temp == null || temp.length != 2) {
            return 0;
        }
        return Long.parseLong(temp[1]);
    }

    /**
     * A path that itself contains a colon splits into more than two parts and gives null.
     */
    private String getItemValueString(String itemValue) {
        String[] temp = itemValue.split(":");
        if (temp == null || temp.length != 2) {
            return null;
        }
        return temp[1];
    }

    /**
     * The write runs on the pool while this thread blocks on future.get, so callers get the real
     * outcome; append chooses between appending and truncating. An IOException, an interruption or
     * a failed task yields false. The five-thread pool is created on first use.
     */
    private boolean write2File(String content, final String filePath, final boolean append) {
        if (sExecutor == null) {
            sExecutor = Executors.newScheduledThreadPool(5);
        }
        Future<Boolean> future = sExecutor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                BufferedWriter writer = null;
                try {
                    FileWriter fileWriter =
                            new FileWriter(filePath, append);
                    writer = new BufferedWriter(fileWriter);
                    writer.write(content);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return false;
            }
        });
        try {
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads exactly maxIndex + 1 lines, the header plus one per file; lines past the end come back
     * null, which loadMetadata rejects.
     */
    private String[] readFormFile(String filePath) {
        String[] metadataStrings = new String[maxIndex + 1];
        BufferedReader reader = null;
        try {
            FileReader fileReader = new FileReader(filePath);
            reader = new BufferedReader(fileReader);
            for (int i = 0; i < maxIndex + 1; i++) {
                metadataStrings[i] = reader.readLine();
            }
            return metadataStrings;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public String getCurTag() {
        synchronized (Log2File.class) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            return "[Started：" + formatter.format(curDate) + "]:";
        }
    }

    public boolean write(String tag, String msg) {
        synchronized (Log2File.class) {
            msg = tag + msg + "\r\n";
            boolean append = false;
            // Size is counted in chars from String.length, the same unit the limits and curSize
            // use.
            long curSize = msg.length();
            FileStatus fileStatus = getFitFile(curSize);
            // An EMPTY file is truncated by its first write, discarding content from before a
            // reset; a REMAIN file is appended to.
            if (fileStatus.getStatus() == LogConfig.FILE_STATUS_REMAIN) {
                append = true;
            } else {
                append = false;
            }
            // Metadata is rewritten after every line, so the sizes on disk stay current.
            if (write2File(msg, fileStatus.getName(), append)) {
                fileStatus.setStatus(LogConfig.FILE_STATUS_REMAIN);
                if (append) {
                    curSize += fileStatus.getCurSize();
                }
                fileStatus.setCurSize(curSize);
                updateMetadata();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns the live list itself, so callers see later changes made by write.
     */
    public List<FileStatus> upload() {
        synchronized (Log2File.class) {
            return fileList;
        }
    }

    /**
     * Overwrites metadata.txt whole: the tag with poll, then one line per file as "idx:0,
     * curSize:120, maxSize:512000, status:1, name:path".
     */
    public boolean updateMetadata() {
        synchronized (Log2File.class) {
            if (fileList != null) {
                StringBuffer metadata = new StringBuffer();
                metadata.append(METADATA_TAG + poll + "\r\n");
                for (FileStatus status : fileList) {
                    metadata.append("idx:" + status.getIdx() + ", ");
                    metadata.append("curSize:" + status.getCurSize() + ", ");
                    metadata.append("maxSize:" + status.getMaxSize() + ", ");
                    metadata.append("status:" + status.getStatus() + ", ");
                    metadata.append("name:" + status.getName() + "\r\n");
                }
                return write2File(metadata.toString(), metadataPath, false);
            }
            return false;
        }
    }

    public List<FileStatus> loadMetadata() {
        synchronized (Log2File.class) {
            // Clearing first means any failure leaves fileList empty, not half filled.
            fileList.clear();
            String[] metadata = readFormFile(metadataPath);
            if (metadata == null) {
                return null;
            }
            for (String info : metadata) {
                // Any blank or absent line rejects the whole metadata, and init then rebuilds the
                // files.
                if (info == null || info.equals("")) {
                    return null;
                }
                // The header is the line containing "["; poll is the text after the first "]:", so
                // a header ending in "]:4" sets poll to 4.
                if (info.contains("[")) {
                    try {
                        poll = Integer.parseInt(info.substring(
                                info.indexOf("]:")).substring(2));
                    } catch (NumberFormatException e) {
                        e.fillInStackTrace();
                    }
                    continue;
                }
                FileStatus status = new FileStatus();
                String[] attribute = info.split(",");
                for (String a : attribute) {
                    if (a == null) {
                        continue;
                    }
                    if (a.contains("idx")) {
                        status.setIdx(getItemValueInt(a));
                    } else if (a.contains("curSize")) {
                        status.setCurSize(getItemValueLong(a));
                    } else if (a.contains("maxSize")) {
                        status.setMaxSize(getItemValueLong(a));
                    } else if (a.contains("status")) {
                        status.setStatus(getItemValueInt(a));
                    } else if (a.contains("name")) {
                        status.setName(getItemValueString(a));
                    }
                }
                fileList.add(status);
            }
            return fileList;
        }
    }

    /**
     * Setters ignore out-of-range values: counts and sizes must be above 0 and below the defaults,
     * so setMaxFileNumber(5) keeps 3 and setMaxSize(600000) keeps 512000.
     */
    public static class Builder {
        private String account = "";
        private int minIndex = 0;
        /**
         * Built while account is still empty, so it ends in "/" and setAccount does not change it;
         * only setLogDir does.
         */
        public String logDir = LogConfig.LOG_PATH+ "/" + account;
        private int maxFileNumber = LogConfig.LOG_FILE_MAX;
        private int maxSize = LogConfig.SINGLE_FILE_SIZE;

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public Builder setMaxFileNumber(int maxFileNumber) {
            if (maxFileNumber > 0 && maxFileNumber < LogConfig.LOG_FILE_MAX) {
                this.maxFileNumber = maxFileNumber;
            }
            return this;
        }

        public Builder setAccount(String account) {
            if (account != null && !account.equals("")) {
                this.account = account;
            }
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            if (maxSize > 0 && maxSize < LogConfig.SINGLE_FILE_SIZE) {
                this.maxSize = maxSize;
            }
            return this;
        }

        /**
         * init creates or reconciles the files on disk and the metadata before the instance is
         * handed back.
         */
        public Log2File create() {
            Log2File log2File = new Log2File();
            if (!log2File.init(logDir, account, minIndex, maxFileNumber, maxSize)) {
                return null;
            }
            return log2File;
        }

    }

}
