package com.dueeeke.videoplayer.observable;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the DKPlayer fork's app-wide play observable: every registered observer hears when
 * any player view starts.
 */
public class VideoPlayObservable {

    private static final List<VideoObserver<View>> observers = new CopyOnWriteArrayList<>();

    public static void register(VideoObserver<View> observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void unregister(VideoObserver<View> observer) {
        observers.remove(observer);
    }

    public static void notifyStart(View videoView) {
        for (VideoObserver<View> observer : observers) {
            observer.onStart(videoView);
        }
    }
}
