package com.garneto.app1.common.baserx;

import android.content.Context;

import com.garneto.app1.common.utils.ACache;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the object cached under key; a cache miss completes without emitting anything.
 */
class RxCache$1 implements ObservableOnSubscribe<Object> {
	Context context;
	String key;

	@Override
	public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
		Object data = ACache.get(context).getAsObject(key);
		if (data != null) {
			emitter.onNext(data);
		} else {
			emitter.onComplete();
		}
	}
}
