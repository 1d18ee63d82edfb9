/*
 * Provides one lazily created JpMessageHandler and runs each submitted Runnable on a single
 * background thread, so tasks run one at a time in submission order.
 */
package com.garneto.app.xmsport.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JpMessageHandler {
    ExecutorService psMsgThreadPool;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile JpMessageHandler instance;

    private JpMessageHandler() {
        psMsgThreadPool = Executors.newSingleThreadExecutor();
    }

    public static JpMessageHandler getInstance() {
        if (instance == null) {
            synchronized (JpMessageHandler.class) {
                if (instance == null) {
                    instance = new JpMessageHandler();
                }
            }
        }

        return instance;
    }

    public void handlerPsMsg(Runnable run) {
        psMsgThreadPool.execute(run);
    }
}
