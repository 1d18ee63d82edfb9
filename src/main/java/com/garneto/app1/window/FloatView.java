/*
 * A draggable overlay window: a padded FrameLayout that adds itself to the WindowManager at a
 * fixed 16:9 size and a given start position. show and dismiss change attachment only when needed
 * and report whether they did. Touches reach the children until a move passes the touch slop.
 * onInterceptTouchEvent then claims the gesture, and onTouchEvent moves the window so that the
 * grabbed point stays under the finger. offsetX and offsetY first hold the start position and
 * later the grab offset, which firstTouch lets each drag record once.
 */
package com.garneto.app1.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;

@SuppressLint("ViewConstructor")
public class FloatView extends FrameLayout {

    public static final int windowWidth = (int) AppUtils.getDimension2(R.dimen.dp_230);
    /**
     * Example: a width of 460 px gives 258.75, and the cast truncates it to 258.
     */
    public static final int windowHeight = (int)(windowWidth * 9.0f / 16);

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * True until the first handled move of a drag records the grab offset; ACTION_UP sets it back.
     */
    private boolean firstTouch = true;

    public FloatView(@NonNull Context context, int offsetX, int offsetY) {
        super(context);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        initView();
    }

    /**
     * At construction these are the window's start coordinates. After a drag's first move they are
     * the finger's position inside the view, with the status bar height added on y.
     */
    private int offsetX, offsetY;
    private int downRawX, downRawY;

    private void initView() {
        setBackgroundResource(R.drawable.f_6);
        int padding = WindowUtil.dpToPx(getContext(), 1);
        setPadding(padding, padding, padding, padding);
        initWindowParams();
    }

    private void initWindowParams() {
        windowManager = WindowUtil.getWindowManager(getContext().getApplicationContext());

        layoutParams = new WindowManager.LayoutParams();
        // Overlay windows must use TYPE_APPLICATION_OVERLAY from Android O onward; older versions
        // use the system alert type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Without key focus, key events go to the focusable window behind this one.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.windowAnimations = R.style.FloatWindowAnimation;
        // With top-start gravity, x and y are offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        layoutParams.width = windowWidth;
        layoutParams.height = windowHeight;
        layoutParams.x = offsetX;
        layoutParams.y = offsetY;
    }

    public boolean show() {
        // The attachment check stops the same view being added to the window manager twice.
        if (windowManager != null && !isAttachedToWindow()) {
            windowManager.addView(this, layoutParams);
            return true;
        }
        return false;
    }

    public boolean dismiss() {
        if (windowManager != null && isAttachedToWindow()) {
            // Removes the view synchronously, so isAttachedToWindow is false as soon as this
            // returns.
            windowManager.removeViewImmediate(this);
            return true;
        }
        return false;
    }


    /**
     * Events pass to children so taps still reach them; once a move passes the touch slop, events
     * come here for dragging, and children then get a cancel.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //移动超过触摸阈值后拦截，由onTouchEvent处理拖动
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The raw screen position of the down event is the origin for the slop test below.
            downRawX = (int) ev.getRawX();
            downRawY = (int) ev.getRawY();
            return false;
        }
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return Math.abs((int) ev.getRawX() - downRawX) > slop
                || Math.abs((int) ev.getRawY() - downRawY) > slop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //getRawX(): 获取相对屏幕左上角的x坐标
        int endX = (int) event.getRawX();
        int endY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                if (firstTouch) {
                    //getX(): 获取相对于当前view左上角的x坐标
                    offsetX = (int) event.getX();
                    // Example: a touch at y 40 in the view with a 60 px status bar gives an offset
                    // of 100, so a raw y of 500 places the window at y 400.
                    offsetY = (int) (event.getY() + WindowUtil.getStatusBarHeight(getContext()));
                    firstTouch = false;
                }
                // Example: a grab at x 30 in the view with the finger at raw x 200 puts the window
                // at x 170.
                layoutParams.x = endX - offsetX;
                layoutParams.y = endY - offsetY;
                windowManager.updateViewLayout(this, layoutParams);
                break;
            }
            case MotionEvent.ACTION_UP:
                // Resetting here makes the next drag record its own grab offset.
                firstTouch = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
