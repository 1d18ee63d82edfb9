package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;

/**
 * Stand-in for the DKPlayer fork's standard controller (see {@link BaseVideoController}), with a
 * lock switch and an optional QR code in a bottom corner: small in the normal player, big in full
 * screen.
 */
public class StandardVideoController extends BaseVideoController {

    private boolean showLock = true;
    private QrCodeViewTarget qrCodeViewTarget;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the lock switch is offered in full screen. */
    public void showLock(boolean showLock) {
        this.showLock = showLock;
    }

    /**
     * Shows the target in the bottom left corner when its location is "0", else in the bottom
     * right; a later target replaces it.
     */
    public void setQrCodeViewTarget(QrCodeViewTarget target) {
        if (qrCodeViewTarget != null) {
            removeView(qrCodeViewTarget.getView());
        }
        qrCodeViewTarget = target;
        if (target == null) {
            return;
        }
        View view = target.getView();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        int side = TextUtils.equals(target.getLocation(), "0") ? Gravity.START : Gravity.END;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | side));
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            target.showBig();
        } else {
            target.showSmall();
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        if (qrCodeViewTarget != null) {
            if (playerState == DKVideoView.PLAYER_FULL_SCREEN) {
                qrCodeViewTarget.showBig();
            } else {
                qrCodeViewTarget.showSmall();
            }
        }
    }

    /**
     * Takes the controls and the QR code away, ready to be set up anew.
     */
    public void reset() {
        removeAllControlComponent();
        setQrCodeViewTarget(null);
        hide();
    }
}
