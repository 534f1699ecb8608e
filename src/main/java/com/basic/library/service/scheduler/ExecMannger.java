/*
 * Keeps one scheduled service built from an ExecConfig; init must run before open(), which
 * otherwise returns null.
 */
package com.basic.library.service.scheduler;

public class ExecMannger {
    private static  ExecService mExecutor;

    /**
     * The builder keeps its defaults for rejected values, e.g. a pool size of 5 or more stays 5.
     */
    public static void init(ExecConfig config){
        mExecutor = new ExecService.Builder().setPoolSize(config.getPoolSize())
                .setInitialDelay(config.getInitialDelay())
                .setInterval(config.getInterval())
                .setCommand(config.getCommand())
                .create();
    }

    public static ExecService open(){
        return mExecutor;
    }

    public static void close(ExecService executor){
        executor.destory();
    }
}
