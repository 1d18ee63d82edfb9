package com.garneto.app1.common.utils;

import android.view.ViewTreeObserver;

class KeyboardConflictCompat$1 implements ViewTreeObserver.OnGlobalLayoutListener {
	KeyboardConflictCompat owner;

	@Override
	public void onGlobalLayout() {
		// The first layout pass records the height before any keyboard resize can change it.
		if (owner.heightPending) {
			// 当第一次调用该方法的时候，获取根布局的原始高度
			owner.originalHeight = owner.rootView.getHeight();
			owner.heightPending = false;
		}
		owner.updateLayoutForKeyboard();
	}
}
