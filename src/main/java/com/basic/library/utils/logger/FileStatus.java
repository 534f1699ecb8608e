/*
 * Mutable record of one log file slot, with a plain getter and setter per field and no rule
 * linking them; nothing here keeps curSize at or below maxSize or gives status values a meaning.
 */
package com.basic.library.utils.logger;

/**
 * State of one log file slot: index, current and max size, status and path.
 */
public class FileStatus {

    private int idx;
    private long curSize;
    private long maxSize;
    /**
     * A bare int whose values mean only what the code that sets it decides.
     */
    private int status;
    private String name;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public long getCurSize() {
        return curSize;
    }

    public void setCurSize(long curSize) {
        this.curSize = curSize;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
