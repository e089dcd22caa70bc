/*
 * An eagerly created singleton wrapping its own cached thread pool, separate from ThreadManager's.
 * Tasks run on reused idle threads or new ones, in no guaranteed order.
 */
package com.dalvano.nest_tree.lib_base.utils.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for short background tasks.
 */
public final class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
