/*
 * Provides one lazily created ThreadPollProxy that runs repeating tasks on a scheduled thread pool
 * sized by its core pool size. scheduleTask creates the pool on demand, including after a
 * shutdown, and shutdown stops both executors, each first gracefully and then by force.
 */
package com.garneto.app1.baselib.utils.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {
    private static ThreadPollProxy instance;

    /**
     * Creation is guarded by a lock on ThreadPollProxy.class, so concurrent first calls get the
     * same instance with core size 3.
     */
    public static ThreadPollProxy getInstance() {
        synchronized (ThreadPollProxy.class) {
            if (instance == null)
                instance = new ThreadPollProxy(3, 6, 1000);
        }
        return instance;
    }

    public static class ThreadPollProxy {
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        private ThreadPoolExecutor executor;
        private ScheduledExecutorService scheduledExecutor;

        public ThreadPollProxy(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * The scheduled pool is stopped before the plain executor; each gets up to two seconds to
         * finish before running tasks are interrupted.
         */
        public void shutdown() {
            if (scheduledExecutor != null) {
                scheduledExecutor.shutdown();
                try {
                    if (!scheduledExecutor.awaitTermination(2, TimeUnit.SECONDS)) {
                        scheduledExecutor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // On interruption the pool is forced down at once.
                    scheduledExecutor.shutdownNow();
                }
            }
            if (executor != null) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    executor.shutdownNow();
                }
            }
        }

        public void scheduleTask(Runnable task, long delay) {
            // A pool that has been shut down is replaced here, so scheduling still works after
            // shutdown.
            if (scheduledExecutor == null || scheduledExecutor.isShutdown()) {
                scheduledExecutor = Executors.newScheduledThreadPool(corePoolSize);
            }
            // delay serves as both the initial delay and the period, in seconds; for example, 5
            // runs the task at 5 s, 10 s, 15 s and so on, and a delay of 0 or less makes
            // scheduleAtFixedRate throw.
            scheduledExecutor.scheduleAtFixedRate(task, delay, delay, TimeUnit.SECONDS);
        }

    }
}
