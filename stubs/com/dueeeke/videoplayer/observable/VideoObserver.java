package com.dueeeke.videoplayer.observable;

/**
 * Stand-in for the DKPlayer fork's player observer. Every event does nothing unless overridden.
 *
 * @param <T> the type of the player view that events name
 */
public class VideoObserver<T> {

    /** A player started playing. */
    public void onStart(T videoView) {
    }

    /** The definition (resolution) shown changed to the given name. */
    public void onDefinitionChange(String definition) {
    }
}
