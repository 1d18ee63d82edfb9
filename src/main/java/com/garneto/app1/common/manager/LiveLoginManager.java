/*
 * Runs a timed prompt that pushes a viewer who is not logged in to log in while watching live
 * video. On a first visit, a first countdown runs, and when it ends the login dialog opens with a
 * close button. On later visits, a longer second countdown runs; when it ends, the dialog opens
 * without a close button and the whole flow is marked complete, so later starts show the dialog at
 * once. The latest countdown value is kept in lastTime1 or lastTime2, and cancelling saves it so
 * the next start resumes from it.
 */
package com.garneto.app1.common.manager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.data.bean.LiveVideo;
import com.garneto.app1.common.dialog.MatchLiveLoginDialog;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.rxjava.BaseSubscriber;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.exception.RxException;

import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.utils.LogUtil;

public class LiveLoginManager {
    private MatchLiveLoginDialog loginDialog;
    private FragmentManager fragmentManager;
    private Disposable subscription;
    /**
     * Defaults in seconds, used when nothing is saved: 120 for the first countdown, 180 for the
     * second.
     */
    private static long firstDelaySeconds = 2 * 60;//首次倒计时
    private static long secondDelaySeconds = 3 * 60;//第二次倒计时
    /**
     * Latest values emitted by each countdown; null until one emits, and written to preferences
     * only by cancelSubscription.
     */
    private Long lastTime1;
    private Long lastTime2;
    private LiveVideo.OnDefinitionChangeListener definitionChangeListener;

    public LiveLoginManager(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        loginDialog = new MatchLiveLoginDialog();
        // One dialog is created per manager and reused by every show call; its login button opens
        // the login route with the constructor's context.
        loginDialog.setOnLoginClickListener(() -> ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context));
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        try {
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅
     */
    public void cancelSubscription() {
        // Values are saved only when a running countdown is disposed, so a second call, or a call
        // after a countdown finished, writes nothing.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            AndroidSpUtils.put("last_time1", lastTime1);
            AndroidSpUtils.put("last_time2", lastTime2);
        }
    }

    public void showLoginDialog(boolean b) {
        if (loginDialog != null && fragmentManager != null) {
            try {
                // Dismissing first keeps a repeated show from acting on an instance that is
                // already attached; failures from either call are logged and swallowed.
                dismissDialog();//先关闭
                loginDialog.showDialog(fragmentManager);
                loginDialog.setShowClose(b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //登录倒计时
    public void startLoginCountdown() {
        //重置订阅
        if (subscription != null) {
            cancelSubscription();
        }
        //dialog正在显示，不进行倒计时
        if (loginDialog.isShowing()) {
            return;
        }
        boolean isComplete = AndroidSpUtils.getBoolean("is_complete", Boolean.FALSE);
        //已经完成整个倒计时流程
        if (isComplete) {
            showLoginDialog(false);
            return;
        }
        //先取消上一个任务
        cancelSubscription();
        // Defaults to true, so a fresh install takes the first branch; only the first countdown's
        // completion sets it to false.
        boolean b = AndroidSpUtils.getBoolean("isFirstTime", Boolean.TRUE);
        //已经第一次进入直播间了。
        if (!b) {
            //第二次
            long second = secondDelaySeconds;
            //将记录的剩余时间取出来
            long spLastTime2 = AndroidSpUtils.getLong("last_time2", 0L);
            // A saved 0 counts as nothing saved, so the countdown restarts from 180; a saved 75
            // resumes from 75.
            if (spLastTime2 != 0) {
                second = spLastTime2;
            }
            LogUtil.log("LiveLoginManager====mLastTime22222===" + second);
            subscription = RxJavaUtils.countdown(second, new BaseSubscriber<Long>() {
                @Override
                public void onResult(Long aLong) {
                    lastTime2 = aLong;
                    LogUtil.log("LiveLoginManager====mLastTime22222===" + lastTime2);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Recording completion before showing makes every later start go straight to
                    // the dialog without counting.
                    AndroidSpUtils.put("is_complete", Boolean.TRUE);
                    showLoginDialog(false);
                }

                @Override
                public void onFailure(RxException e) {

                }
            });
        } else {
            long first = firstDelaySeconds;
            long spLastTime1 = AndroidSpUtils.getLong("last_time1", 0L);
            //spLastTime1不等于0,表示上次记录了剩余时间
            if (spLastTime1 != 0) {
                first = spLastTime1;
            }
            //第一次
            LogUtil.log("LiveLoginManager====firstTime===" + first);
            subscription = RxJavaUtils.countdown(first, new BaseSubscriber<Long>() {
                @Override
                public void onResult(Long aLong) {
                    lastTime1 = aLong;
                    LogUtil.log("LiveLoginManager====mLastTime1111===" + lastTime1);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Clearing the first-visit flag before restarting sends the recursive call
                    // into the second-countdown branch; a logged-in user gets no second countdown.
                    AndroidSpUtils.put("isFirstTime", Boolean.FALSE);
                    showLoginDialog(true);
                    if (!LoginManager.isLogin()) {
                        //未登录时继续倒计时
                        startLoginCountdown();
                    }
                }

                @Override
                public void onFailure(RxException e) { }
            });
        }
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener definitionChangeListener) {
        this.definitionChangeListener = definitionChangeListener;
    }
}
