/*
 * Configures one PopupWindow through chained setters and places it at window coordinates computed
 * from an anchor's position and size. Calls must come in order: setContentView inflates the
 * layout, apply hands it to the window with wrap-content size and a transparent background, and
 * only then can showAtAnchorView measure and place it.
 */
package com.garneto.app1.common.widget.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built in steps (create, content, animation, outside touch, apply) and shown beside an
 * anchor. Vertical places: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges
 * aligned; horizontal: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges
 * aligned.
 */
public class EasyPopup {
    private final PopupWindow popupWindow = new PopupWindow();
    private View contentView;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        popupWindow.setOutsideTouchable(enable);
        return this;
    }

    public EasyPopup apply() {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent drawable gives the window a background without drawing anything over the
        // content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        // The content is measured unconstrained because it has not been laid out before showing;
        // its natural size decides where it goes.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        // The anchor's top-left corner in its window is the reference for both offsets below.
        anchor.getLocationInWindow(location);
        int left;
        switch (horizGravity) {
            case 1:
                left = location[0] - width;
                break;
            case 2:
                left = location[0] + anchor.getWidth();
                break;
            case 3:
                left = location[0];
                break;
            case 4:
                left = location[0] + anchor.getWidth() - width;
                break;
            default:
                // Centred: an 80 px anchor at x 100 with a 120 px popup gives left 100 + (80 -
                // 120) / 2 = 80; any value other than 1 to 4 lands here.
                left = location[0] + (anchor.getWidth() - width) / 2;
                break;
        }
        int top;
        switch (vertGravity) {
            case 1:
                top = location[1] - height;
                break;
            case 2:
                top = location[1] + anchor.getHeight();
                break;
            case 3:
                top = location[1];
                break;
            case 4:
                top = location[1] + anchor.getHeight() - height;
                break;
            default:
                top = location[1] + (anchor.getHeight() - height) / 2;
                break;
        }
        // x and y are added after placement, so they shift the popup from the computed spot.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, left + x, top + y);
    }
}
