/*
 * Runs one shared RxJava interval timer and passes each tick on the main thread to the registered
 * PollingCall listeners, each at its own rate. start replaces any running timer. stop ends the
 * timer and drops every listener, so listeners must register again afterwards.
 */
package com.garneto.app1.utils

import com.zalmebex.sncomponent.loglib.Logan
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

object PollingTimeHelper {
    /** The name that the Java callers read the object under. */
    @JvmField
    val instance = this

    /**
     * A copy-on-write list lets listeners register or unregister from inside a callback without
     * breaking the loop over them.
     */
    private val callbacks = CopyOnWriteArrayList<PollingCall>()
    private var timer: Disposable? = null

    private fun getCallbacks(): List<PollingCall> {
        return callbacks
    }

    fun register(callBack: PollingCall) {
        if (!callbacks.contains(callBack)) {
            callbacks.add(callBack)
        }
    }

    fun unregister(callBack: PollingCall) {
        if (callbacks.contains(callBack)) {
            callbacks.remove(callBack)
        }
    }

    fun start(interval: Int) {
        Logan.d("PollingTimeHelper ===>>>  startTime ")
        timer?.dispose()
        timer = Observable.interval(interval.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                Logan.d("PollingTimeHelper ===>>>   $time")
                getCallbacks().forEach {
                    // Ticks count from 0, one per interval. With a 10-second interval and rate 3,
                    // a listener runs at ticks 0, 3 and 6, about every 30 seconds.
                    if (time % it.getRateValue() == 0L) {
                        // A failing listener is logged, and the rest still run on that tick.
                        try {
                            it.callBack(time)
                        } catch (e: Exception) {
                            Logan.e("PollingTimeHelper ===>>>   $e")
                        }
                    }
                }
            }

    }

    fun stop() {
        timer?.dispose()
        callbacks.clear()
        Logan.d("PollingTimeHelper ===>>>  结束 ")
    }
}
