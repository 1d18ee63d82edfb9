package com.ralnoria.lib.preloader.listener;

/**
 * Grouped data loading facades.
 *
 * @param <T> Type of the return data.
 */
public interface GroupedDataLoader<T> extends DataLoader<T> {

    /**
     * Name of the group this loader is filed under.
     */
    String getGroupName();
}
