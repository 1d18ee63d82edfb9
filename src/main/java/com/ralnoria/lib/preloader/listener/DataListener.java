package com.ralnoria.lib.preloader.listener;

/**
 * Receives a preloaded result on the main thread.
 *
 * @param <D> Type of the data.
 */
public interface DataListener<D> {

    void onDataArrived(D data);
}
