package com.ralnoria.lib.preloader.listener;

/**
 * Data listener that belongs to a named group.
 */
public interface GroupedDataListener<D> extends DataListener<D> {

    /**
     * Name of the group this listener is filed under.
     */
    String getGroupName();
}
