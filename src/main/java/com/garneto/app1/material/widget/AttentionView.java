/*
 * An image view that clears its selected state whenever a LogoutEvent is posted on the event bus,
 * and that widens its tappable area through its parent's touch delegate. It observes the bus only
 * while attached to a window: it registers on attach and unregisters on detach with the same
 * observer instance.
 */
package com.garneto.app1.material.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.entity.LogoutEvent;

@SuppressLint("AppCompatCustomView")
public class AttentionView extends SkinCompatImageView {

	private static final String TAG = "AttentionView";

	/**
	 * Kept in a field so the same instance can be removed on detach; a new lambda there would not
	 * match. Any LogoutEvent deselects the view, whatever its content.
	 */
	private Observer<LogoutEvent> loginOrLogoutEventBusObserver = loginOrLogoutEvent -> {
		setSelected(false);
	};

	public AttentionView(Context context) {
		super(context);
	}

	public AttentionView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public AttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		LiveEventBus
				.get("KEY_LogoutEvent", LogoutEvent.class)
				.observeForever(loginOrLogoutEventBusObserver);

		// Enlarge the touch area by half the view size on every side
		ViewGroup parent = (ViewGroup) getParent();
		// Posted so the hit rect is read after layout, once the measured size is known. For
		// example, a 40x30 view at (100,200,140,230) grows to (80,185,160,245). The parent holds a
		// single delegate, so this replaces any earlier one.
		parent.post(() -> {
			Rect rect = new Rect();
			getHitRect(rect);
			rect.top -= getMeasuredHeight() / 2;
			rect.bottom += getMeasuredHeight() / 2;
			rect.left -= getMeasuredWidth() / 2;
			rect.right += getMeasuredWidth() / 2;
			parent.setTouchDelegate(new TouchDelegate(rect, AttentionView.this));
		});
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		LiveEventBus
				.get("KEY_LogoutEvent", LogoutEvent.class)
				.removeObserver(loginOrLogoutEventBusObserver);
	}
}
