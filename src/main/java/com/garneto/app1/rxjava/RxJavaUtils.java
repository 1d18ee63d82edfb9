package com.garneto.app1.rxjava;

import com.garneto.app1.rxjava.exception.SimpleThrowableAction;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs RxAsyncTasks (doInThread on a background thread, then doInUIThread on the main thread
 * with its result) and countdowns. The other names (execute, executeAsync, executeTask) are
 * the same as executeAsyncTask.
 */
public class RxJavaUtils {

    /**
     * Holds a task result, which may be null (Rx streams cannot carry null).
     */
    private static final class Result<R> {
        final R value;

        Result(R value) {
            this.value = value;
        }
    }

    public static <T, R> Disposable executeAsyncTask(RxAsyncTask<T, R> task) {
        return Observable.just(task)
                .map(t -> new Result<>(t.doInThread(t.getInData())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> task.doInUIThread(r.value), new SimpleThrowableAction("RxJavaUtils"));
    }

    public static <T, R> Disposable execute(RxAsyncTask<T, R> task) {
        return executeAsyncTask(task);
    }

    /**
     * Runs the task on a background thread.
     */
    public static Disposable execute(Runnable task) {
        return Observable.fromCallable(() -> {
                    task.run();
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(done -> {
                }, new SimpleThrowableAction("RxJavaUtils"));
    }

    public static <T, R> Disposable executeAsync(RxAsyncTask<T, R> task) {
        return executeAsyncTask(task);
    }

    public static <T, R> Disposable executeTask(RxAsyncTask<T, R> task) {
        return executeAsyncTask(task);
    }

    /**
     * Counts down from seconds to 0, one value a second on the main thread (the first at once),
     * then completes.
     */
    public static Disposable countdown(long seconds, BaseSubscriber<Long> subscriber) {
        final long start = Math.max(0, seconds);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1)
                .map(i -> start - i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }
}
