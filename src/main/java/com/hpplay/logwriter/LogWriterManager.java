package com.hpplay.logwriter;

/**
 * The type Log writer manager.
 */
public class LogWriterManager {
    /**
     * volatile is required for double-checked locking, so other threads never see a partly
     * constructed instance.
     */
    private static volatile LogWriterManager instance;
    private LogWriteTask worker;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static LogWriterManager getInstance() {
        if (null == instance) {
            synchronized (LogWriterManager.class) {
                if (null == instance) {
                    instance = new LogWriterManager();
                }
            }
        }
        return instance;
    }

    /**
     * Flush log writer, flush pool to disk, close steam.
     */
    public void flush() {
        // Every call is a no-op until start has created a worker.
        if (worker != null) {
            worker.flush();
        }
    }

    /**
     * Flush log writer, flush pool to disk, close steam.
     */
    public void flushWithCallback(LogCompletionListener logCompletionListener) {
        if (worker != null) {
            worker.requestWriteThenClose(logCompletionListener);
        }
    }


    /**
     * Zip logs.
     *
     * @param outPath the out path
     */
    public void zipLogs(String outPath) {
        if (worker != null) {
            worker.zipLogs(outPath);
        }
    }


    /**
     * Start.
     */
    public void start(String sSavePath, int logLevel, ILogcatCollect logcatCollect) {
        // A new worker is created only if none exists or the current one is interrupted or ended. release()
        // interrupts, so after stop a start builds a fresh thread.
        if (null == worker || worker.isInterrupted() || !worker.isAlive()) {
            worker = new LogWriteTask();
            worker.startTask(sSavePath, logLevel, logcatCollect);
        }
    }

    /**
     * Handle a write log message .
     *
     * @param logStr the log str
     */
    public void write(String logStr) {
        if (worker != null) {
            worker.enqueueAppLog(logStr);
        }
    }

    /**
     * Is running boolean.
     *
     * @return the boolean value
     */
    public boolean isRunning() {
        // False before start and after the worker thread has ended.
        return null != worker && worker.isAlive();
    }

    /**
     * Stop.
     */
    public void stop() {
        if (worker != null) {
            worker.release();
        }
    }

}
