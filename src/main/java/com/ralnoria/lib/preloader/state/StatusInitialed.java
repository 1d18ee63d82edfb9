/*
 * Initial state of the preloader; it reports initialization from the worker, calling the base
 * method first but discarding its answer.
 */
package com.ralnoria.lib.preloader.state;

import com.ralnoria.lib.preloader.Worker;

/**
 * State: preloader is just initialized.
 */
public class StatusInitialed extends StateBase {

    public StatusInitialed(Worker<?> worker) {
        super(worker);
    }

    @Override
    public boolean isInitialized() {
        super.isInitialized();
        return worker.isInitialized();
    }

    @Override
    public String name() {
        return "StatusInitialed";
    }

}
