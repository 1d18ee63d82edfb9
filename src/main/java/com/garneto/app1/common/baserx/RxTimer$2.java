package com.garneto.app1.common.baserx;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Ignores completion and errors; here the subscription is released only through timer.cancel().
 */
class RxTimer$2 implements Observer<Long> {
	RxTimer.RxAction action;
	RxTimer timer;

	@Override
	public void onNext(@NonNull Long time) {
		if (action != null) {
			action.onAction(time);
		}
	}

	@Override
	public void onError(@NonNull Throwable e) {
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onSubscribe(@NonNull Disposable d) {
		timer.disposable = d;
	}
}
