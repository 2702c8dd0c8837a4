/*
 * Stand-in for the maker's base library (com.base): runs work off the main thread.
 */
package com.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolProxy {
    private static final ThreadPoolProxy INSTANCE = new ThreadPoolProxy();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolProxy getInstance() {
        return INSTANCE;
    }

    public void executeTask(Runnable task) {
        executor.execute(task);
    }
}
