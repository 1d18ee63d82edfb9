package com.ralnoria.lib.preloader;

import android.os.Handler;
import android.os.Looper;

import com.ralnoria.lib.preloader.listener.DataListener;
import com.ralnoria.lib.preloader.listener.DataLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts loads ahead of the screens that need them. Each load gets a positive id; a screen
 * listens by that id and destroys it when done. Listening to an unknown or destroyed id
 * delivers null, so the screen loads on its own.
 */
public class Preloader {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Map<Integer, Worker<?>> WORKERS = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();

    public static <T> int preLoad(DataLoader<T> loader) {
        int id = IDS.incrementAndGet();
        Worker<T> worker = new Worker<>(loader);
        WORKERS.put(id, worker);
        EXECUTOR.execute(worker);
        return id;
    }

    public static boolean listenData(int id, DataListener listener) {
        Worker<?> worker = WORKERS.get(id);
        if (worker == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onDataArrived(null));
            return false;
        }
        return worker.addListener(listener);
    }

    public static boolean listen(int id, DataListener listener) {
        return listenData(id, listener);
    }

    public static boolean destroy(int id) {
        Worker<?> worker = WORKERS.remove(id);
        return worker != null && worker.destroy();
    }
}
