/*
 * Provides one shared RxJava Scheduler backed by a fixed pool of 400 threads. It is created on
 * first request, and every accessor returns it.
 */
package capture.utils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

/**
 * RxJava线程池
 */
public class SchedulersUtils {
    private static Scheduler scheduler;

    public static Scheduler getScheduler() {
        // Check, lock, then check again, so that concurrent first callers create only one pool.
        if(scheduler == null) {
            synchronized (SchedulersUtils.class) {
                if(scheduler == null) {
                    // Schedulers.from wraps the executor; the fixed pool starts a new thread for
                    // each submitted task until it holds 400.
                    scheduler = Schedulers.from(Executors.newFixedThreadPool(400));
                }
            }
        }
        return scheduler;
    }

    /**
     * The callers name the shared scheduler in several ways; each returns getScheduler().
     */
    public static Scheduler io() {
        return getScheduler();
    }

    public static Scheduler background() {
        return getScheduler();
    }

    public static Scheduler backgroundScheduler() {
        return getScheduler();
    }

    public static Scheduler defaultSchedulers() {
        return getScheduler();
    }

    public static Scheduler ioScheduler() {
        return getScheduler();
    }

    public static Scheduler ioToMain() {
        return getScheduler();
    }

    public static Scheduler workThread() {
        return getScheduler();
    }

    public static Scheduler worker() {
        return getScheduler();
    }

    public static Scheduler workerScheduler() {
        return getScheduler();
    }
}
