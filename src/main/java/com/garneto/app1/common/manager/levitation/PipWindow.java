/*
 * Wraps a view in a FrameLayout host and adds that host to the WindowManager as an overlay half
 * the screen wide at a 16:9 ratio. The host field doubles as the showing flag: show sets it, while
 * hide and a failed add clear it. detach hands the view back to the caller and hide drops it;
 * neither one stops the view.
 */
package com.garneto.app1.common.manager.levitation;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.garneto.app1.common.manager.levitation.rom.MiuiUtils;

/**
 * One system overlay window, in the lower right corner, holding a single view; used by the
 * picture-in-picture managers.
 */
class PipWindow {
    private FrameLayout host;
    private View content;
    private WindowManager windowManager;

    boolean isShowing() {
        return host != null;
    }

    View getContent() {
        return content;
    }

    /**
     * Moves the view into the window; false (and nothing shown) without the overlay permission.
     */
    boolean show(Context context, View view) {
        Context app = context.getApplicationContext();
        if (!MiuiUtils.checkFloatWindowPermission(app)) {
            return false;
        }
        hide();
        // A view can have only one parent, so it is taken from its page, or from an earlier host,
        // before it is added here.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        host = new FrameLayout(app);
        host.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content = view;
        // On a screen 1080 px wide this gives a width of 540, a height of 540*9/16 = 303 after
        // integer division, and y 270 px up from the bottom edge.
        int width = app.getResources().getDisplayMetrics().widthPixels / 2;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable keeps key input with the app below; not touch modal lets touches outside
        // the window pass through.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.width = width;
        params.height = width * 9 / 16;
        params.y = width / 2;
        try {
            windowManager.addView(host, params);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // The view stays a child of the dropped host; the next show removes it from that
            // parent.
            host = null;
            content = null;
            return false;
        }
    }

    /**
     * Takes the view out of the window and closes the window; returns the view.
     */
    View detach() {
        View view = content;
        if (host != null && view != null) {
            host.removeView(view);
        }
        hide();
        return view;
    }

    void hide() {
        if (host != null && windowManager != null) {
            try {
                windowManager.removeViewImmediate(host);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        host = null;
        content = null;
    }
}
