/*
 * Listening state: added listeners go to the base class and are then registered with the worker,
 * and activity is read from the worker.
 */
package com.ralnoria.lib.preloader.state;

import com.ralnoria.lib.preloader.Worker;
import com.ralnoria.lib.preloader.listener.DataListener;

/**
 * Status: listening; newly added listeners are registered with the worker.
 */
public class StateListening extends StateBase {

    public StateListening(Worker<?> worker) {
        super(worker);
    }

    @Override
    public boolean addListener(DataListener listener) {
        super.addListener(listener);
        return worker.registerListener(listener);
    }

    @Override
    public boolean isActive() {
        // The base result is discarded; only worker.isListening() decides.
        super.isActive();

        return worker.isListening();
    }

    @Override
    public String name() {
        return "StateListening";
    }
}
