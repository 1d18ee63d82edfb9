package com.garneto.app1.baselib.dao;

import android.os.Handler;
import android.os.Looper;

import com.garneto.app1.baselib.entity.BehaviorEntity;
import com.garneto.app1.baselib.utils.AppUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs database work off the caller's thread, one task at a time, and reports the result to a
 * callback on that worker thread.
 */
public class DatabaseManager {

    public interface DatabaseCallback<T> {
        void onSuccess(T result);

        void onError(Exception e);
    }

    private static volatile DatabaseManager instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(AppUtils.getContext());
    }

    /**
     * Runs the task on the worker; a null callback drops the result.
     */
    public <T> void execute(Callable<T> task, DatabaseCallback<T> callback) {
        executor.execute(() -> {
            T result;
            try {
                result = task.call();
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void insertBehaviorAsync(BehaviorEntity entity, DatabaseCallback<Long> callback) {
        execute(() -> getDatabase().behaviorEntityDao().insert(entity), callback);
    }

    public void findBehaviorAsync(String userId, String uploadContent, int behaviorType, DatabaseCallback<BehaviorEntity> callback) {
        execute(() -> getDatabase().behaviorEntityDao().find(userId, uploadContent, behaviorType), callback);
    }

    /**
     * True when currentUserId has blocked targetUserId. The answer comes on the main thread: the
     * chat shows the message it was asked for.
     */
    public void queryIsBlackAsync(String currentUserId, String targetUserId, DatabaseCallback<Boolean> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        execute(() -> getDatabase().chatBlackBeanDao().countBlack(currentUserId, targetUserId) > 0, callback == null ? null
                : new DatabaseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        main.post(() -> callback.onSuccess(result));
                    }

                    @Override
                    public void onError(Exception e) {
                        main.post(() -> callback.onError(e));
                    }
                });
    }
}
