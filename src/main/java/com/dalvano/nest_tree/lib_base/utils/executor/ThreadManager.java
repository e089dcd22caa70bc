/*
 * Holds one static ThreadPool created when the class loads, and every getThreadPool caller shares
 * it. Its cached pool creates threads on demand and reuses idle ones, with no upper bound.
 */
package com.dalvano.nest_tree.lib_base.utils.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands out one shared background pool for database and file work.
 */
public final class ThreadManager {

    private static final ThreadPool THREAD_POOL = new ThreadPool();

    private ThreadManager() {
    }

    public static ThreadPool getThreadPool() {
        return THREAD_POOL;
    }

    public static final class ThreadPool {

        private final ExecutorService executor = Executors.newCachedThreadPool();

        private ThreadPool() {
        }

        public void execute(Runnable task) {
            executor.execute(task);
        }
    }
}
