package com.garneto.app1.common.baserx;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Releases the timer's disposable itself on completion or error, so no outside cancel is needed
 * then.
 */
class RxTimer$1 implements Observer<Long> {
	RxTimer.RxAction action;
	RxTimer timer;

	@Override
	public void onNext(@NonNull Long time) {
		if (action != null) {
			action.onAction(time);
		}
	}

	@Override
	public void onComplete() {
		timer.cancel();
	}

	@Override
	public void onError(@NonNull Throwable e) {
		timer.cancel();
	}

	@Override
	public void onSubscribe(@NonNull Disposable d) {
		timer.disposable = d;
	}
}
