package com.basic.library.service.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecService {
    /**
     * The pool is static, so creating a second service shuts down and replaces the pool of the
     * first, and destroying either shuts down the current one.
     */
    private static ScheduledExecutorService mService;

    private void init(Runnable command, int poolSize, long initialDelay, long interval) {
        if (mService != null) {
            mService.shutdown();
        }
        mService = Executors.newScheduledThreadPool(poolSize);
        // The command runs repeatedly with interval seconds between the end of one run and the
        // start of the next.
        mService.scheduleWithFixedDelay(command, initialDelay, interval, TimeUnit.SECONDS);
    }

    public void destory() {
        if (mService != null) {
            mService.shutdown();
        }
        mService = null;
    }

    public static class Builder {
        private int poolSize = 5;
        private long initialDelay = 0;
        private long interval = 600;
        private Runnable command;

        public Builder setPoolSize(int poolSize) {
            // Only 1 to 4 replace the default of 5; other values keep 5.
            if (poolSize > 0 && poolSize < 5) {
                this.poolSize = poolSize;
            }
            return this;
        }

        public Builder setInitialDelay(long initialDelay) {
            if (initialDelay > 0) {
                this.initialDelay = initialDelay;
            }
            return this;
        }

        public Builder setInterval(long interval) {
            // Only positive values are accepted; the scheduler can't repeat with no delay.
            if (interval > 0 && interval != 600) {
                this.interval = interval;
            }
            return this;
        }

        public Builder setCommand(Runnable command) {
            this.command = command;
            return this;
        }

        public ExecService create() {
            ExecService service = new ExecService();
            service.init(command, poolSize, initialDelay, interval);
            return service;
        }
    }
}
