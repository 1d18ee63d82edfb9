package com.ralnoria.lib.preloader.listener;

/**
 * Data loading facade; runs on a preloader thread.
 *
 * @param <T> Type of the return data.
 */
public interface DataLoader<T> {

    T loadData();
}
