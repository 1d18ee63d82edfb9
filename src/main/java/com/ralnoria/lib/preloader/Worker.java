/*
 * Runs one DataLoader on a pool thread and hands its result to DataListeners on the main thread,
 * whether they register before, during or after the load. The current State object decides what
 * addListener does with a new listener. run moves the worker from initial or listening to loading,
 * then to completed when nobody waits, or to done once results are posted. The listener list, the
 * result and every state change are guarded by this worker's lock; only the state getters read
 * without it.
 */
package com.ralnoria.lib.preloader;

import android.os.Handler;
import android.os.Looper;

import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.ralnoria.lib.preloader.listener.DataListener;
import com.ralnoria.lib.preloader.listener.DataLoader;
import com.ralnoria.lib.preloader.state.State;
import com.ralnoria.lib.preloader.state.StateDone;
import com.ralnoria.lib.preloader.state.StateListening;
import com.ralnoria.lib.preloader.state.StateLoadCompleted;
import com.ralnoria.lib.preloader.state.StateLoading;
import com.ralnoria.lib.preloader.state.StatusInitialed;
import com.ralnoria.lib.preloader.uitl.LoaderLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one loader and hands its result to the listeners, whether they come before or after
 * the load ends. Results are delivered on the main thread; a load that throws ends as a failed
 * result.
 */
public class Worker<T> implements Runnable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DataLoader<T> loader;
    private final List<DataListener<T>> listeners = new ArrayList<>();
    /**
     * Volatile because isInitialized, isListening, isLoading and getState read it without taking
     * the lock.
     */
    private volatile State state;
    private volatile boolean loaded;
    private T result;

    public Worker(DataLoader<T> loader) {
        this.loader = loader;
        state = new StatusInitialed(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Only a worker still initial or listening starts the load; from any other state run
        // returns at once, so executing the same worker twice loads once.
        synchronized (this) {
            if (state instanceof StateListening || state instanceof StatusInitialed) {
                state = new StateLoading(this);
            } else {
                return;
            }
        }
        T data;
        // The loader runs outside the lock, so listeners can still be added while it works.
        try {
            data = loader.loadData();
        } catch (RuntimeException e) {
            LoaderLogger.logThrowable(e);
            // A RuntimeException becomes the failed PreloaderResult, cast unchecked to T, and
            // listeners receive that object instead of data; an Error is not caught.
            data = (T) PreloaderResult.fail();
        }
        synchronized (this) {
            result = data;
            loaded = true;
            // With nobody waiting, the result is kept for a later deliverResult; otherwise each
            // waiting listener gets one post and the list is emptied, so none is served twice.
            if (listeners.isEmpty()) {
                state = new StateLoadCompleted(this);
            } else {
                for (DataListener<T> listener : listeners) {
                    post(listener, data);
                }
                listeners.clear();
                state = new StateDone(this);
            }
        }
    }

    public synchronized boolean addListener(DataListener listener) {
        if (listener == null) {
            return false;
        }
        if (state instanceof StatusInitialed) {
            state = new StateListening(this);
        }
        // Whether the listener is taken is up to the current state; StateBase's default refuses it
        // and returns false.
        return state.addListener(listener);
    }

    /**
     * Before the load starts: the listener waits for it.
     */
    public synchronized boolean registerListener(DataListener listener) {
        listeners.add(listener);
        return true;
    }

    /**
     * During the load: the listener gets the result when it ends.
     */
    public synchronized boolean addLoadListener(DataListener listener) {
        listeners.add(listener);
        return true;
    }

    /**
     * After the load: the listener gets the result at once.
     */
    public synchronized boolean deliverResult(DataListener listener) {
        post(listener, result);
        state = new StateDone(this);
        return true;
    }

    private void post(DataListener listener, T data) {
        // Always posted, even when called on the main thread, so the listener runs after the
        // current message.
        MAIN.post(() -> listener.onDataArrived(data));
    }

    public boolean isInitialized() {
        return state instanceof StatusInitialed;
    }

    public boolean isListening() {
        return state instanceof StateListening;
    }

    public boolean isLoading() {
        return state instanceof StateLoading && !loaded;
    }

    public State getState() {
        return state;
    }

    public synchronized boolean destroy() {
        // Drops waiting listeners and the result, but leaves the state as it is and doesn't stop a
        // running load; run still stores its result afterwards.
        listeners.clear();
        result = null;
        return true;
    }
}
