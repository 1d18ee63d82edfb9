/*
 * Performs one step of a LoopTask: it notifies the listener, removes the head item and hands it to
 * onItemReady, then reposts the task after the configured delay while items remain.
 */
package com.garneto.app1.baselib.utils.utils;

class LoopTaskRunnable implements Runnable {

    LoopTask loopTask;

    @Override
    public void run() {
        if (loopTask.listener != null) {
            // onBegin and onTick always receive null, never an item.
            loopTask.listener.onBegin(null);
        }
        if (!loopTask.items.isEmpty()) {
            if (loopTask.listener != null) {
                loopTask.listener.onTick(null);
                // Items are removed only when a listener is set; without one the list does not
                // shrink, so the repost repeats while it stays non-empty.
                loopTask.listener.onItemReady(loopTask.items.remove(0));
            }
            // The repost is decided by the check before removal, so the run after the last item
            // finds an empty list and stops the loop.
            loopTask.handler.postDelayed(loopTask.task, loopTask.delay);
        }
    }
}
