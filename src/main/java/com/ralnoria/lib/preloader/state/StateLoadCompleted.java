/*
 * Load-completed state: a listener added after loading has finished is passed to the base class,
 * then given the result at once via worker.deliverResult, whose outcome is returned.
 */
package com.ralnoria.lib.preloader.state;

import com.ralnoria.lib.preloader.Worker;
import com.ralnoria.lib.preloader.listener.DataListener;

/**
 * Status: loading completed; newly added listeners receive the result directly.
 */
public class StateLoadCompleted extends StateBase {

    public StateLoadCompleted(Worker<?> worker) {
        super(worker);
    }

    @Override
    public boolean addListener(DataListener listener) {
        super.addListener(listener);
        return worker.deliverResult(listener);
    }

    @Override
    public String name() {
        return "StateLoadCompleted";
    }
}
