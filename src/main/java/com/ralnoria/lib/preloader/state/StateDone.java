/*
 * Done state of the preloader: a listener added now is first passed to the base class and is then
 * handed the finished result straight away through the worker.
 */
package com.ralnoria.lib.preloader.state;

import com.ralnoria.lib.preloader.Worker;
import com.ralnoria.lib.preloader.listener.DataListener;

/**
 * Status: done; newly added listeners receive the result directly.
 */
public class StateDone extends StateBase {

    public StateDone(Worker<?> worker) {
        super(worker);
    }

    @Override
    public boolean addListener(DataListener listener) {
        super.addListener(listener);
        return worker.deliverResult(listener);
    }

    @Override
    public String name() {
        return "StateDone";
    }
}
