package com.hpplay.logwriter;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The type Log write task.
 */
public class LogWriteTask extends Thread {
    private static String TAG = "LogWriteTask";
    private String logPath;
    private LogFileStrategy fileStrategy;//文件策略
    /**
     * Producers add from any thread; only the worker drains. Each buffer size counts bytes
     * enqueued since that queue's last write pass.
     */
    private final ConcurrentLinkedQueue<byte[]> appQueue = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<byte[]> sysQueue = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<byte[]> curQueue;
    private ILogcatCollect logcatCollector;

    private volatile long appBufferSize = 0;
    private volatile long sysBufferSize = 0;
    private AtomicBoolean forceFlush = new AtomicBoolean(false);
    private LogCompletionListener mLogCompletionListener;

    private final ReentrantLock writeLock = new ReentrantLock();//for writeCondition
    private final ReentrantLock flushLock = new ReentrantLock();//for write complete condition
    private Condition writeCondition = writeLock.newCondition();
    private Condition flushCondition = flushLock.newCondition();


    private boolean isAppBufferFull() {
        // 512000 bytes (500 KiB) of pending data triggers a write pass.
        return appBufferSize >= 512000;
    }

    private boolean isSysBufferFull() {
        return sysBufferSize >= 512000;
    }

    /**
     * Called after forceFlush is reset. A flushing caller frees flushLock only inside await, so the
     * signal is not lost.
     */
    private void signalFlushComplete() {
        flushLock.lock();
        flushCondition.signal();
        flushLock.unlock();
    }

    /**
     * Blocks the caller until the worker resets forceFlush and signals flushCondition at the end of
     * a forced pass.
     */
    private void waitFlushComplete() throws InterruptedException {
        flushLock.lock();
        try {
            if (forceFlush.get()) {
                flushCondition.await();
            }
        } finally {
            flushLock.unlock();
        }
    }

    /**
     * The worker holds writeLock except while inside await. A full buffer that finds it held sends
     * no signal; a flush request waits for it, and the worker sees a set forceFlush before it awaits.
     */
    private void signalWriteComplete() {
        if (forceFlush.get() || !writeLock.isLocked()) {
            writeLock.lock();
            writeCondition.signal();
            writeLock.unlock();
        }
    }

    /**
     * Write log message to local disk .
     *
     * @param isSysLog 是否为系统日志
     */
    private void writeToLocalFile(boolean isSysLog) {
        // The first call creates the strategy on the worker thread. If directory setup fails,
        // strategy stays non-null, so later calls skip initLogDir.
        try {
            Log.i(TAG, "++++writeToLocalFile++++++" + isSysLog);
            //初始化日志文件目录
            if (null == fileStrategy) {
                fileStrategy = new LogFileStrategy();
                if (!fileStrategy.initLogDir(logPath)) {
                    Log.i(TAG, "++++log dir crate failed ++++++");
                    return;
                }
            }
            fileStrategy.prepareWrite(isSysLog, forceFlush.get());//检查文件小大
            if (isSysLog) {
                curQueue = sysQueue;
                Log.i(TAG, " system log size :" + sysQueue.size());
            } else {
                curQueue = appQueue;
                Log.i(TAG, " App log size :" + appQueue.size());
            }
            // Only the entries present now are drained; later ones wait for the next pass. Writes
            // go in batches of 50, so 120 entries are written as 50, 50 and 20. An empty queue
            // writes zero bytes.
            int size = curQueue.size();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                if (0 == i % 50 && i > 0) { // 每50条日志写一次文件，提高写入效率
                    fileStrategy.writeBytes(sb.toString().getBytes(), isSysLog);
                    sb = new StringBuilder();
                }
                sb.append(new String(curQueue.poll()));
                sb.append("\n");
            }

            fileStrategy.writeBytes(sb.toString().getBytes(), isSysLog);
            // A forced flush closes the stream, so the next pass reopens it and prepareWrite gives
            // the file a new name.
            if (forceFlush.get()) {
                fileStrategy.closeLogStream(isSysLog);
            }
            curQueue = null;
            Log.i(TAG, "++++write log to local complete ++++++");
        } catch (Exception e) {
            LogUtils.logError(TAG, e);
        }

    }


    /**
     * Request write .
     */
    public void requestWriteThenClose(LogCompletionListener logCompletionListener) {
        try {
            // Only the caller that flips the flag from false stores its listener and wakes the
            // worker. Others are ignored until the worker resets the flag.
            boolean oldState = forceFlush.getAndSet(true);
            if (!oldState) {//返回原始的值在修改为true
                mLogCompletionListener = logCompletionListener;
                signalWriteComplete();
            }
        } catch (Exception e) {
            LogUtils.logError(TAG, e);
        }
    }

    /**
     * Zip logs.
     *
     * @param outPath the out path
     */
    public void zipLogs(String outPath) {
        FileUtils2.zipFileKeepDir(logPath, outPath);
    }


    /**
     * 开始工作线程
     */
    public synchronized void startTask(String savePath, int logLevel, ILogcatCollect logcatCollect) {
        // A Thread can be started only once. The collector runs only for logLevel 2 or 100.
        if (isAlive() || TextUtils.isEmpty(savePath)) {
            return;
        }
        logcatCollector = logcatCollect;
        this.logPath = savePath;
        this.start();
        if (logLevel == 2 || logLevel == 100) {
            if (logcatCollector != null) {
                logcatCollector.start();
            }
        }
    }

    /**
     * Flush log writer, flush log to disk, close steam.
     */
    public void flush() {
        // Returns at once when both queues are empty. Otherwise it blocks until the worker's pass
        // ends, unless another flush is already pending.
        if (sysQueue.size() <= 0 && appQueue.size() <= 0) {
            return;
        }
        try {
            Log.i(TAG, "++++start flush++++++" + forceFlush.get());
            if (!forceFlush.getAndSet(true)) {
                signalWriteComplete();
                waitFlushComplete();
                Log.i(TAG, "++++flushLogWriter++++++");
            } else {
                Log.i(TAG, "++++is flushing ++++++");
            }
        } catch (Exception e) {
            LogUtils.logError(TAG, e);
        }
    }

    /**
     * 写入应用日志
     *
     * @param line 日志消息
     */
    public void enqueueAppLog(String line) {
        try {
            // Encoded with the platform default charset.
            byte[] result = line.getBytes();
            if (null != result) {
                appQueue.add(result);
                appBufferSize += result.length;
                if (isAppBufferFull()) {
                    signalWriteComplete();
                }
            }
        } catch (Exception e) {
            LogUtils.logError(TAG, e);
        }
    }


    /**
     * Release.
     */
    public void release() {
        // The interrupt ends the worker loop once the requested pass has written the queued logs;
        // the streams and queues are released only after that.
        requestWriteThenClose(null);
        this.interrupt();
        try {
            if (Thread.currentThread() != this) {
                join();
            }
        } catch (InterruptedException e) {
            LogUtils.logError(TAG, e);
        }

        if (logcatCollector != null) {
            logcatCollector.stop();
        }

        if (null != fileStrategy) {
            fileStrategy.closeAll();
            fileStrategy = null;
        }
        try {
            appQueue.clear();
            appBufferSize = 0;
            sysQueue.clear();
            sysBufferSize = 0;
        } catch (Exception e) {
            LogUtils.logError(TAG, e);
        }
    }

    @Override
    public void run() {
        super.run();
        for (; ; ) {
            try {
                if (isInterrupted()) {
                    break;
                }
                // writeLock is held for the whole pass and released only inside await.
                writeLock.lock();
                Log.i(TAG, "++++start waite wake++++++");
                if (!forceFlush.get()) {
                    writeCondition.await();//wait write request
                }

                boolean appFull = isAppBufferFull();
                boolean forceFlush1 = forceFlush.get();
                if (appFull || forceFlush1) {
                    writeToLocalFile(false);
                    appBufferSize = 0;
                }
                if (isSysBufferFull() || forceFlush.get()) {
                    writeToLocalFile(true);
                    sysBufferSize = 0;
                }
                // forceFlush is reset only after the listener is notified, and the waiter after that.
                // A request arriving during the pass keeps the flag set for a forced pass next.
                boolean forceFlush2 = forceFlush1;
                if (mLogCompletionListener != null && forceFlush2) {
                    mLogCompletionListener.onCompleted();
                    mLogCompletionListener = null;
                    forceFlush.set(false);
                    signalFlushComplete();
                } else if (forceFlush2) {//flush only
                    forceFlush.set(false);
                    signalFlushComplete();
                }
                writeLock.unlock();
            } catch (InterruptedException e) {
                writeLock.unlock();
                break;
            }
        }
    }
}
