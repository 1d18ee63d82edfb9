/*
 * Shows a draggable overlay ball at the right edge of the screen and opens the detail list when it
 * is tapped. show() copies SuspensionManager's map into suspensionList and registers a bus
 * observer that recopies the map and redraws on every data change. It also creates the layout
 * params once, inflates a view and adds it to the WindowManager. refreshHeader then either reveals
 * the view and sets a header bitmap built by HeaderDrawingUtils from the entries, or hides the
 * view when the list is empty. Hiding and showing only toggle visibility, and
 * SuspensionWindowDetailActivity's static open flag stops showWindow from revealing the ball while
 * the list is open.
 */
package com.garneto.app1.common.manager.levitation.suspension;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.Utils;
import com.garneto.app1.common.dialog.CommonTipDialog;
import com.garneto.app1.common.manager.levitation.FloatWindowManager;
import com.garneto.app1.common.utils.HeaderDrawingUtils;
import com.garneto.app1.utils.DpUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SuspensionWindow {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * object.
     */
    private static volatile SuspensionWindow instance;
    /**
     * Null until show() runs; hide() and showWindow() catch the exception that a null view causes.
     */
    View floatView;
    /**
     * 通过这个获取当前屏幕的手机大小
     */
    private WindowManager windowManager;
    /**
     * 悬浮球的大小
     */
    int windowWidth = DpUtil.dp2px(AppUtils.getContext(), 66f);
    /**
     * 设置窗口的距离顶部高度
     */
    int defaultHeight;
    /**
     * 窗口的初始Y坐标
     */
    int offsetY;
    /**
     * Only zeroed in the constructor; the ball's real position lives in layoutParams.x and
     * layoutParams.y.
     */
    int posX;
    int posY;
    /**
     * 手指按下时X坐标
     */
    private float touchDownX;
    /**
     * 手指按下时Y坐标
     */
    private float touchDownY;
    /**
     * 属性设置类
     */
    WindowManager.LayoutParams layoutParams;
    List<SuspensionData> suspensionList;      // 悬浮球数据列表
    /**
     * Set by handleTouch once a drag passes the threshold, then read by handleClick so that
     * releasing after a drag does not open the detail screen; reset on every ACTION_DOWN.
     */
    private boolean moved;
    /**
     * Becomes true after the first show() even if addView failed, and nothing in this class sets
     * it back to false.
     */
    private boolean shown;               // 悬浮球显示状态
    int retryCount;

    /**
     * defaultHeight seeds offsetY, but show() overwrites offsetY with 230dp before using it.
     */
    private SuspensionWindow() {
        defaultHeight = DpUtil.dp2px(AppUtils.getContext(), 62f);
        offsetY = defaultHeight;
        posX = 0;
        posY = 0;
        suspensionList = new LinkedList<>();
        shown = false;
        retryCount = 0;
    }

    public static boolean hasPermission(Context context) {
        return FloatWindowManager.getInstance().checkFloatPermission(context);
    }

    /**
     * 检查与有权限，否则进行提示框
     */
    public static boolean checkPermissionOrTip(Activity activity) {
        // The dialog is asynchronous, so this returns the state at call time; after the user
        // grants permission the caller has to check again.
        boolean permission = hasPermission(activity);
        if (!permission) {
            CommonTipDialog dialog = new CommonTipDialog(activity, "\u4f60\u7684\u624b\u673a\u8fd8\u6ca1\u6709\u6388\u4e88\u60ac\u6d6e\u7a97\u6743\u9650\uff0c\u8bf7\u5f00\u542f\u540e\u518d\u8bd5", new CommonTipDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Only the confirm button requests permission; both buttons dismiss the
                    // dialog.
                    if (confirm) {
                        FloatWindowManager.getInstance().requestFloatPermission(activity);
                    }
                    dialog.dismiss();
                }
            });
            dialog.setTitleText("");
            dialog.setTitleVisible(false);
            dialog.setCancelText("\u6682\u4e0d\u5f00\u542f");
            dialog.setSubmitText("\u73b0\u5728\u53bb\u5f00\u542f");
            dialog.show();
        }
        return permission;
    }

    public static SuspensionWindow getInstance() {
        if (instance == null) {
            synchronized (SuspensionWindow.class) {
                if (instance == null) {
                    instance = new SuspensionWindow();
                }
            }
        }
        return instance;
    }

    /**
     * 处理悬浮球的触摸事件
     */
    private boolean handleTouch (View view, MotionEvent event) {
        //获取相对屏幕的坐标，即以屏幕左上角为原点
        int y = (int) event.getRawY();
        // Dragging is vertical only: x is never changed, and y is the raw screen Y minus the
        // finger's offset inside the view, so the ball stays under the finger. E.g. raw Y 800 with
        // touchDownY 30 gives layoutParams.y 770.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //获取相对View的坐标，即以此View左上角为原点
                touchDownX = event.getX();
                touchDownY = event.getY();
                // 设置悬浮球透明度
                layoutParams.alpha = 1f;
                // Press makes the ball fully opaque; nothing in this class lowers alpha again.
                windowManager.updateViewLayout(floatView, layoutParams);
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取相对View的坐标，即以此View左上角为原点
                float moveY = event.getY();
                float distance = Math.abs(touchDownY - moveY);
                // Movements of 3px or less still count as a tap, so a slightly shaky press opens
                // the detail screen.
                if (distance > 3) {
                    moved = true;
                    layoutParams.y = (int) (y - touchDownY);
                    windowManager.updateViewLayout(floatView, layoutParams);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDownX = 0f;
                touchDownY = 0f;
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, which lets the click listener fire on
        // ACTION_UP and reach handleClick.
        return false;
    }

    private void handleClick (View view) {
        if (!moved) {
            openDetail();
        }
    }

    private static void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left == 0 && right == 0 && top == 0 && bottom == 0) {
            return;
        }

        int orientation = AppUtils.getContext().getResources().getConfiguration().orientation;
    }

    /**
     * NEW_TASK is required because the activity is started from the application context rather
     * than an Activity. The ball is hidden here, and the detail activity's onDestroy calls
     * showWindow to bring it back.
     */
    public void openDetail() {
        Intent intent = new Intent(AppUtils.getContext(), SuspensionWindowDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(intent);

        hide();
    }

    /**
     * 隐藏显示的View
     */
    public void hide () {
        // Catches the failure when show() never ran or the view is not attached to the
        // WindowManager.
        try {
            floatView.setVisibility(View.GONE);
            windowManager.updateViewLayout(floatView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 有权限时隐藏显示的View
     */
    public void hideIfPermitted(Context context) {
        // Without overlay permission the view could not have been added, so there is nothing to
        // hide.
        boolean hasPermission = hasPermission(context);
        if (hasPermission) {
            hide();
        }
    }

    /**
     * 显示悬浮窗
     */
    public void show(Context context) {
        // 获取数据
        loadData();

        // 获取WindowManager
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

        Point p = new Point();
        windowManager.getDefaultDisplay().getSize(p);
        int totalX = p.x;
        // offsetY is reassigned on every call but is used only when layoutParams is first created,
        // so a ball dragged earlier keeps its y on later show() calls.
        offsetY = DpUtil.dip2px(230f);   // 设置悬浮球初始高度

        // 设置LayoutParam
        if (layoutParams == null) {
            // The params are created once and reused, so the position persists across show()
            // calls.
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.packageName = context.getPackageName();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions
            // use the system error window type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }

            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            // Places the ball flush with the right edge, e.g. screen width 1080 minus windowWidth
            // 198 (66dp at density 3) gives x 882.
            layoutParams.x = totalX - windowWidth;
            layoutParams.y = offsetY;
        }

        // Each call inflates a new view and points floatView at it; the listeners below route its
        // events into this singleton.
        this.floatView = View.inflate(AppUtils.getContext(), R.layout.h_d, null);
        this.floatView.setOnTouchListener((v, event) ->
                handleTouch(v, event)
        );
        this.floatView.setOnClickListener(
                v -> handleClick(v)
        );
        this.floatView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        );

        // addView throws when overlay permission is missing. The exception is only printed,
        // refreshHeader is skipped, and shown still becomes true.
        try {
            windowManager.addView(this.floatView, layoutParams);
            refreshHeader(this.floatView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        shown = true;
    }

    void loadData() {
        // Takes a snapshot of the manager's entries; the observer below keeps the snapshot current
        // afterwards.
        suspensionList.clear();
        for (Map.Entry<String, SuspensionData> entry : SuspensionManager.getInstance().getDataMap().entrySet()) {
            suspensionList.add(entry.getValue());
        }

        // observeForever is not tied to a lifecycle, so the observer stays registered after this
        // method returns and is added again on each call.
        LiveEventBus.get("key_suspension_window_data", Boolean.class).observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChange) {
                // The posted Boolean is ignored; every post simply re-reads the whole map.
                suspensionList.clear();
                for (Map.Entry<String, SuspensionData> entry : SuspensionManager.getInstance().getDataMap().entrySet()) {
                    suspensionList.add(entry.getValue());
                }
                // Guards against posts that arrive before any view has been inflated.
                if (floatView != null) {
                    refreshHeader(floatView);
                }
            }
        });
    }

    void refreshHeader(View floatView) {
        // The ImageView is looked up now so that the asynchronous callback can capture it.
        ImageView header = floatView.findViewById(R.id.ivHeader);
        for (int i = 0; i < suspensionList.size(); i++) {
            SuspensionData item = suspensionList.get(i);

            // Type 4 entries with a non-blank title get the first character of the trimmed title
            // as header text, e.g. "  News " gives "N".
            if (item.getType() == 4 && !TextUtils.isEmpty(item.getTitle().trim())) {
                item.setHeaderText(item.getTitle().trim().substring(0, 1));
            }
        }
        // A non-empty list reveals the ball and redraws it; an empty list hides it, which is how
        // deleting the last entry removes the ball.
        if (suspensionList.size() > 0) {
            showWindow();
            // The bitmap comes back through a callback, so it is set on the UI thread; a null
            // bitmap leaves the previous image in place.
            HeaderDrawingUtils.createGroupHeader(suspensionList, 50, 50, new Utils.Callback<Bitmap>() {
                @Override
                public void onCall (Bitmap bitmap) {
                    if (null != bitmap) {
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run () {
                                if (null != header) {
                                    header.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            hide();
        }
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * 显示View
     */
    public void showWindow () {
        if (suspensionList == null || suspensionList.size() == 0) {
            return;
        }
        // True while the detail list is open, so the ball stays hidden behind it even when data
        // changes.
        if (SuspensionWindowDetailActivity.open) {
            return;
        }
        try {
            if (View.GONE == floatView.getVisibility()) {
                floatView.setVisibility(View.VISIBLE);
            }
            // Fails if the view was never attached; the error is only logged.
            windowManager.updateViewLayout(floatView, layoutParams);
        } catch (Exception e) {
            Log.d("SuspensionWindow", e.toString());
        }
    }

    /**
     * Checks permission first, because without it no overlay view exists to reveal.
     */
    public void showIfPermitted(Context context) {
        boolean hasPermission = hasPermission(context);
        if (hasPermission) {
            showWindow();
        }
    }
}
