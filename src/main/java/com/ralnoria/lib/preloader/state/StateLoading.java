/*
 * Loading state: listeners added while a load runs are attached to the worker as load listeners
 * after the base class sees them.
 */
package com.ralnoria.lib.preloader.state;

import com.ralnoria.lib.preloader.Worker;
import com.ralnoria.lib.preloader.listener.DataListener;

/**
 * State: loading data for preloader.
 */
public class StateLoading extends StateBase {

    public StateLoading(Worker<?> worker) {
        super(worker);
    }

    @Override
    public boolean addListener(DataListener listener) {
        super.addListener(listener);
        return worker.addLoadListener(listener);
    }

    @Override
    public boolean isActive() {
        // The base result is ignored; the state counts as active only while worker.isLoading() is
        // true.
        super.isActive();

        return worker.isLoading();
    }

    @Override
    public String name() {
        return "StateLoading";
    }
}
