package com.garneto.app1.common.baserx;

import android.content.Context;

import com.garneto.app1.common.utils.ACache;

import io.reactivex.functions.Function;

import java.io.Serializable;

class RxCache$2 implements Function<Object, Object> {
	Context context;
	String key;
	int seconds;

	@Override
	public Object apply(Object o) throws Exception {
		// The value must be Serializable or the cast fails; it is returned unchanged after
		// caching.
		ACache.get(context).put(key, (Serializable) o, seconds);
		return o;
	}
}
