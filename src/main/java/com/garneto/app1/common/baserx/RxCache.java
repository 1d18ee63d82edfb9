/*
 * Holds two package-private steps for reading and writing ACache entries inside RxJava chains;
 * both take their context and key from fields set before use.
 */
package com.garneto.app1.common.baserx;

import android.content.Context;

import com.garneto.app1.common.utils.ACache;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.Serializable;

/**
 * The caching steps: CacheReadSource reads the cached object, CacheWriteFunction caches a value.
 */
public class RxCache {
    static class CacheReadSource implements ObservableOnSubscribe<Object> {
        Context context;
        String key;

        @Override
        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
            // Emits the cached object only when one is present; a missing key gives an empty
            // stream that just completes.
            Object data = ACache.get(context).getAsObject(key);
            if (data != null) {
                emitter.onNext(data);
            } else {
                emitter.onComplete();
            }
        }
    }

    static class CacheWriteFunction implements Function<Object, Object> {
        Context context;
        String key;
        int seconds;

        @Override
        public Object apply(Object o) throws Exception {
            // Values reaching this step must be Serializable or the cast throws
            // ClassCastException; the value is returned unchanged so the chain continues with it.
            ACache.get(context).put(key, (Serializable) o, seconds);
            return o;
        }
    }
}
