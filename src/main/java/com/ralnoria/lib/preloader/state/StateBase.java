package com.ralnoria.lib.preloader.state;

import com.ralnoria.lib.preloader.Worker;
import com.ralnoria.lib.preloader.listener.DataListener;

/**
 * Shared part of the states: each acts on its worker; by default a state takes no listener,
 * is not active and holds nothing to destroy.
 */
public abstract class StateBase implements State {

    protected final Worker<?> worker;

    protected StateBase(Worker<?> worker) {
        this.worker = worker;
    }

    @Override
    public boolean addListener(DataListener listener) {
        return false;
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean destroy() {
        return false;
    }
}
