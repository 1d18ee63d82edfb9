package com.ralnoria.lib.preloader.state;

import com.ralnoria.lib.preloader.listener.DataListener;

/**
 * Implementation classes:
 *  StatusInitialed,
 * 	StateListening,
 * 	StateLoading,
 * 	StateLoadCompleted,
 * 	StateDone;
 */
public interface State {

    /**
     * Registration monitor
     */
    boolean addListener(DataListener listener);

    /**
     * @return true if preloader is initialized, false if not.
     */
    boolean isInitialized();

    /**
     * Is the current state active?
     * @return true if the current state is active, otherwise false is returned.
     */
    boolean isActive();

    /**
     * Returns a success flag. Each shown implementation returns its own class name from name(),
     * e.g. "StateDone".
     */
    boolean destroy();

    /**
     * Get the name of the current state
     * @return name
     */
    String name();

}
