/*
 * Immutable bundle of four scheduling settings, fixed by the constructor and only read back
 * through getters; nothing here checks ranges, so a zero or negative delay, interval or pool size
 * passes through unchanged.
 */
package com.basic.library.service.scheduler;

/**
 * Settings for ExecMannger.init: pool size, initial delay, interval and the task to run.
 */
public class ExecConfig {

    private final int poolSize;
    private final long initialDelay;
    private final long interval;
    /**
     * The task is stored as given; a null command is not rejected here.
     */
    private final Runnable command;

    public ExecConfig(int poolSize, long initialDelay, long interval, Runnable command) {
        this.poolSize = poolSize;
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.command = command;
    }

    public int getPoolSize() {
        return poolSize;
    }

    public long getInitialDelay() {
        return initialDelay;
    }

    public long getInterval() {
        return interval;
    }

    public Runnable getCommand() {
        return command;
    }
}
