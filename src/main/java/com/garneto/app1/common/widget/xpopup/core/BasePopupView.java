/*
 * Shows a popup by adding itself, full screen, to the decor view of the activity behind its
 * context, and removes itself on dismiss. Subclasses supply the container, its placement and the
 * content through the protected hooks. The content is inflated and initialised, and onCreate
 * called, on the first show only; the content is then kept for later shows. A touch outside the
 * container or the back key leads to dismiss, and the PopupInfo callback hears each show,
 * dismissal and back press.
 */
package com.garneto.app1.common.widget.xpopup.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup drawn over the activity's window: an optional dim shadow filling the screen, and a
 * container (popupView) holding the content the subclass creates. A tap on the shadow or the back
 * key closes it. The content is created once, on the first show.
 */
public class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x80000000;
    protected PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout popupView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        // Focusable so that requestFocus in show can give it key events, which lets the back key
        // reach dispatchKeyEvent.
        setFocusableInTouchMode(true);
        // createContainer runs inside this constructor, so an override cannot use fields of its
        // own class.
        popupView = createContainer();
        // A clickable container consumes taps on the content, so only taps outside it reach
        // onTouchEvent and dismiss the popup.
        popupView.setClickable(true);
    }

    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    public void setPopupInfo(PopupInfo popupInfo) {
        this.popupInfo = popupInfo;
    }

    protected FrameLayout createContainer() {
        return new FrameLayout(getContext());
    }

    protected LayoutParams getContainerParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    protected void initContentView(View contentView) {
    }

    /**
     * Runs once the content exists, before the first show.
     */
    protected void onCreate() {
    }

    /**
     * Runs on every show, once the popup is in the window.
     */
    protected void beforeShow() {
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    private Activity findActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity turns up; a context with no Activity
        // behind it gives null, and show then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        Activity activity = findActivity();
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            View content = createContentView(LayoutInflater.from(getContext()), popupView);
            if (content != null) {
                popupView.addView(content);
                initContentView(content);
            }
            addView(popupView, getContainerParams());
            created = true;
            onCreate();
        }
        // Set on every show, so a PopupInfo changed between shows takes effect.
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
        // Detaching first keeps addView from throwing when the view still has a parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        beforeShow();
        requestFocus();
        if (popupInfo.callback != null) {
            popupInfo.callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        // The showing flag guards both ways: a second show does not add the view twice, and a
        // second dismiss does not repeat onDismiss.
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.onDismiss();
        }
    }

    public boolean isShow() {
        return showing;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        // Every touch reaching here is consumed, so nothing under the popup reacts; only an up
        // dismisses, and only when dismissOnTouchOutside is set.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP
                    && (popupInfo.callback == null || !popupInfo.callback.onBackPressed())) {
                dismiss();
            }
            // Both down and up of the back key are consumed while showing; on up, a callback whose
            // onBackPressed returns true keeps the popup open.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
