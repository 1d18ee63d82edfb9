/*
 * A FrameLayout for the floating window that stacks, from bottom to top, a video container, a web
 * container, a top button bar and a bottom login tip, with each button forwarding to one
 * OnControlClickListener callback. Video and web views are moved into their containers from
 * wherever they were. handleDrag records the start point on a down and moves the window through
 * the given layout params once the finger passes the touch slop. The drag flag then keeps the up
 * event from counting as a tap.
 */
package com.garneto.app1.common.manager.levitation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * The floating window's content: the player (and an optional web layer over it), a bar with mute,
 * full-screen and close buttons, and a login tip. It can be dragged about the screen; a tap opens
 * the live room.
 */
public class VideoFloatView extends FrameLayout {
    private final FrameLayout videoContainer;
    private final FrameLayout webContainer;
    private final ImageView muteIv;
    private final TextView loginTip;
    private View videoView;
    private View webView;
    private WindowManager.LayoutParams params;
    /**
     * This flag is only set through setIsShowing; nothing here changes it when the view is
     * attached or detached.
     */
    private boolean isShowing;
    private OnControlClickListener onControlClickListener;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    public VideoFloatView(Context context) {
        this(context, null);
    }

    public VideoFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoContainer = new FrameLayout(context);
        addView(videoContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer = new FrameLayout(context);
        // The web container is added after the video container, so a web layer is drawn over the
        // video.
        addView(webContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        muteIv = button(android.R.drawable.ic_lock_silent_mode, v -> {
            // Each callback checks for a listener, since taps may arrive before
            // setOnControlClickListener is called.
            if (onControlClickListener != null) {
                onControlClickListener.onMuteClick();
            }
        });
        bar.addView(muteIv);
        bar.addView(button(android.R.drawable.ic_menu_crop, v -> {
            if (onControlClickListener != null) {
                onControlClickListener.onFullScreenClick();
            }
        }));
        bar.addView(button(android.R.drawable.ic_menu_close_clear_cancel, v -> {
            if (onControlClickListener != null) {
                onControlClickListener.onCloseClick();
            }
        }));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        loginTip = new TextView(context);
        loginTip.setText("登录观看完整直播");
        loginTip.setTextColor(Color.WHITE);
        loginTip.setBackgroundColor(0x99000000);
        loginTip.setGravity(Gravity.CENTER);
        loginTip.setVisibility(GONE);
        loginTip.setOnClickListener(v -> {
            if (onControlClickListener != null) {
                onControlClickListener.onLoginClick();
            }
        });
        addView(loginTip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private ImageView button(int icon, OnClickListener listener) {
        // Four density-independent pixels: at a density of 3.0 that is 12 px on each side.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(getContext());
        view.setImageResource(icon);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(listener);
        return view;
    }

    public void setOnControlClickListener(OnControlClickListener listener) {
        this.onControlClickListener = listener;
    }

    /**
     * The window's layout, moved when the view is dragged.
     */
    public void setParams(WindowManager.LayoutParams params) {
        // This must be the same object the window was added with, since handleDrag changes its x
        // and y and hands it back to updateViewLayout. While it is null, dragging moves nothing.
        this.params = params;
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public ImageView getMuteIv() {
        return muteIv;
    }

    public void setLoginTipVisible(boolean visible) {
        loginTip.setVisibility(visible ? VISIBLE : GONE);
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void addVideoView(DKVideoView video) {
        removeVideoView();
        if (video != null) {
            // The video is taken from its old parent first, because addView fails on a view that
            // already has one.
            detach(video);
            videoView = video;
            videoContainer.addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void addWebView(View web) {
        removeWebView();
        if (web != null) {
            detach(web);
            webView = web;
            webContainer.addView(web, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void removeVideoView() {
        if (videoView != null) {
            videoContainer.removeView(videoView);
            videoView = null;
        }
    }

    public void removeWebView() {
        if (webView != null) {
            webContainer.removeView(webView);
            webView = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a drag starts this returns true, so the children (buttons and login tip) lose the
        // gesture and later events come to onTouchEvent.
        return handleDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a down that no child takes, handleDrag runs here a second time and resets the same
        // start values. An up ends as a tap only when no drag began.
        if (!handleDrag(event) && event.getAction() == MotionEvent.ACTION_UP && onControlClickListener != null) {
            onControlClickListener.onClick();
        }
        // Always true, so this view keeps receiving the gesture after its down event.
        return true;
    }

    /**
     * Moves the window with the finger once it has travelled past the touch slop.
     */
    private boolean handleDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the window moves under the finger, which
                // would shift coordinates relative to the view.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params == null ? 0 : params.x;
                startY = params == null ? 0 : params.y;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // With a slop of 24 px, a move of dx 20 and dy 15 gives a hypot of 25, which
                // starts the drag. Once set, dragging stays true until the next down.
                if (!dragging && Math.hypot(dx, dy) > slop) {
                    dragging = true;
                }
                // updateViewLayout is only called while the view is attached to a window.
                if (dragging && params != null && isAttachedToWindow()) {
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    wm.updateViewLayout(this, params);
                }
                return dragging;
            // Up and cancel report whether a drag happened, which keeps a release after dragging
            // from firing onClick.
            default:
                return dragging;
        }
    }

    public interface OnControlClickListener {
        void onMuteClick();

        void onLoginClick();

        void onCloseClick();

        void onFullScreenClick();

        /**
         * Fired on an up over the view's own area with no drag. Taps on the buttons and the tip go
         * to their own callbacks.
         */
        void onClick();
    }
}
