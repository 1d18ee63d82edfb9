/*
 * A single shared thread pool whose threads check a paused flag before running each task. pause
 * sets the flag under a lock. A worker that picks up a task while paused waits on the condition
 * until resume clears the flag and wakes all waiters. Tasks already running are not stopped.
 */
package com.garneto.app1.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Shared background executor that a screen can pause while it is hidden: queued tasks wait until
 * resume.
 */
public class HiExecutor {

    public static final HiExecutor instance = new HiExecutor();

    private final ReentrantLock lock = new ReentrantLock();
    private final Condition resumed = lock.newCondition();
    private boolean paused;
    private final ThreadPoolExecutor executor;

    private HiExecutor() {
        int cpu = Runtime.getRuntime().availableProcessors();
        // Core size is the processor count plus one and the maximum twice it plus one. With an
        // unbounded queue, the pool does not grow past the core size, so the 30-second idle
        // timeout has no extra threads to end.
        executor = new ThreadPoolExecutor(cpu + 1, cpu * 2 + 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            protected void beforeExecute(Thread t, Runnable r) {
                lock.lock();
                try {
                    while (paused) {
                        resumed.await();
                    }
                } catch (InterruptedException e) {
                    // Sets the interrupt flag again, since await cleared it, and then lets the
                    // task run.
                    t.interrupt();
                } finally {
                    lock.unlock();
                }
            }
        };
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void pause() {
        lock.lock();
        try {
            paused = true;
        } finally {
            lock.unlock();
        }
    }

    public void resume() {
        lock.lock();
        try {
            paused = false;
            resumed.signalAll();
        } finally {
            lock.unlock();
        }
    }
}
