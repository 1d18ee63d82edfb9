/*
 * Drives a dialog on a live screen from a 310-second countdown ticking every 10 seconds. The tick
 * reporting 300000 ms, about ten seconds after start, and the finish at about 310 s each show the
 * dialog, unless the manager is stopped, the dialog is already showing or attentionState is 100.
 * Each show reports true and each dismissal false to the show-type listener. startTimer does
 * nothing without a logged-in user.
 */
package com.garneto.app1.common.manager;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.dialog.AttentionLiveDialog;
import com.garneto.app1.common.impl.CustomCountDownTimer;

public class AttentionLiveManager {
    private Context context;
    private FragmentManager fragmentManager;

    private AttentionLiveDialog dialog;

    private boolean stopped = false;
    private int attentionState = 0;

    private OnDialogShowType showTypeListener;

    public interface OnDialogShowType {
        void onDialogShow(boolean isShow);
    }

    /**
     * Ticks report whole-second remainders 310000, 300000 and so on down to 10000, so the equality
     * test at 300000 matches a single tick; being field-initialized, the manager must be built on
     * a thread with a Looper.
     */
    private CustomCountDownTimer countDownTimer = new CustomCountDownTimer(310000, 10000) {
        @Override
        protected void onFinish() {
            if (!stopped && !dialog.isShowing() && attentionState != 100) {
                dialog.showDialog(fragmentManager);
                // The listener is called unguarded here and in the dismiss listener, so
                // setShowTypeListener must run before the dialog can show or dismiss.
                showTypeListener.onDialogShow(true);
            }
        }

        @Override
        protected void onTick(long millisUntilFinished) {
            if (!stopped && millisUntilFinished == 300000 && !dialog.isShowing() && attentionState != 100) {
                dialog.showDialog(fragmentManager);
                showTypeListener.onDialogShow(true);
            }
        }
    };

    public AttentionLiveManager(Context context, FragmentManager fragmentManager, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        initDialog();
    }

    public void addAttentionListener(View.OnClickListener listener) {
        if (dialog == null) return;
        dialog.addOnAttentionListener(listener);
    }

    /**
     * 设置关注状态
     */
    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    /**
     * stopped stays true; a later startTimer runs the countdown again, but both callbacks then do
     * nothing.
     */
    public void stop() {
        stopped = true;
        countDownTimer.cancel();
    }

    /**
     * 初始化dialog
     */
    public void initDialog() {
        // Calling this again replaces the dialog, dropping listeners and data given to the old
        // one.
        dialog = new AttentionLiveDialog();
        dialog.setOnDismissListener(new BaseDialogFragment.OnBaseDialogDismissListener() {
            @Override
            public void onDismiss() {
                showTypeListener.onDialogShow(false);
            }
        });
    }

    /**
     * 结束
     */
    public void destroy() {
        stop();
        dismissDialog();
        // stop and startTimer dereference the timer, so neither may be called after destroy.
        countDownTimer = null;
    }

    /**
     * 关闭
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isVisible()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 设置数据
     */
    public void setData(String anchorIcon, String anchorName, String anchorId) {
        if (dialog == null) return;
        dialog.setData(anchorIcon, anchorName, anchorId);
    }

    public void setShowTypeListener(OnDialogShowType showTypeListener) {
        this.showTypeListener = showTypeListener;
    }

    /**
     * 开始倒计时
     */
    public void startTimer() {
        if (LoginManager.getUserInfo() == null) return;
        countDownTimer.start();
    }
}
