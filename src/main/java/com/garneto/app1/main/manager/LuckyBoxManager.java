/*
 * Runs the treasure-box feature. The presenter loads the box list, and an observer on its box
 * LiveData does the rest: it caches the group, refreshes the dialog, reports availability to the
 * event listener and group changes to the LuckyListener, and starts a per-second countdown task.
 * That task adds up elapsed time for the next box in shared preferences under the box's key. When
 * the wait reaches zero it reports the scan time and reloads the list. Tapping a claimable box
 * opens it and reloads, and a single handler post reloads the list just after the next midnight.
 */
package com.garneto.app1.main.manager;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.garneto.app1.baselib.data.live.data.entity.LuckyBox;
import com.garneto.app1.baselib.data.live.data.entity.LuckyBoxGroup;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.widget.banner.CustomViewPager;
import com.garneto.app1.main.R;
import com.garneto.app1.main.vm.LuckyBoxPresenter;
import com.garneto.app1.main.widget.LuckyBoxDialog;

import java.util.TimerTask;

/**
 * 宝箱管理类
 */
public class LuckyBoxManager {

    private FragmentActivity activity;
    private LucyBoxEventListener eventListener;
    private LuckyBoxPresenter presenter;
    /**
     * Passed to the LiveData observer and to every LifecycleCallback created here.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Built without a Looper argument, so it posts to the Looper of the thread that constructs the
     * manager, which must have one; only the midnight reload uses it.
     */
    private Handler handler = new Handler();
    /**
     * Reloads the box list; scheduleRefresh posts it once for one minute past the next midnight.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                presenter.getLuckyBoxList();
            }
        }
    };

    /**
     * Last non-empty group seen by the observer; an empty result does not clear it, so the
     * countdown task can still read it.
     */
    private LuckyBoxGroup boxGroup;
    /**
     * True while the latest result had at least one box, and cleared again if the scan-time report
     * fails; showOrLoadDialog uses it to choose between showing cached boxes and loading first.
     */
    private boolean boxesAvailable;
    /**
     * Set by showOrLoadDialog when nothing is cached; the observer clears it and shows the dialog
     * once a group with unopened boxes arrives.
     */
    private boolean pendingShow;
    /**
     * After the first post, scheduleRefresh returns at once for the life of this manager.
     */
    private boolean timerScheduled;

    private LuckyBoxDialog dialog;
    private LuckyListener luckyListener;

    /**
     * createDialog must run before bindListeners, which sets the dialog's item click listener
     * straight away.
     */
    public LuckyBoxManager(FragmentActivity activity, LifecycleOwner lifecycleOwner,LucyBoxEventListener eventListener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.eventListener = eventListener;
        presenter = AppUtils.getViewModel(activity, LuckyBoxPresenter.class);
        createDialog();
        bindListeners();
    }
   
    /**
     * Wires the two inputs: taps on dialog items and updates of the presenter's box list.
     */
    private void bindListeners() {
        dialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                try {
                    // The cast and index lookup sit inside the try, so a wrong item type or a
                    // stale position is printed and ignored.
                    LuckyBox luckyBox = (LuckyBox) baseQuickAdapter.getData().get(i);
                    if (luckyBox == null) {
                        return;
                    }

                    // Only status "2" is claimable; taps on boxes in any other status do nothing.
                    if ("2".equals(luckyBox.getOpenStatus())) {
                        //当前可领取
                        // 发送开宝箱请求
                        presenter.openLuckyBox(luckyBox.getId(), new LifecycleCallback<String>(lifecycleOwner) {
                            // Both outcomes reload the list so the dialog reflects server state,
                            // and each reports whether the open succeeded.
                            @Override
                            public void onFailed(int errorCode, String msg) {
                                presenter.getLuckyBoxList();
                                if (eventListener != null) {
                                    eventListener.onOpenResult(false, msg);
                                }
                            }

                            @Override
                            public void onSuccess(String ok) {
                                presenter.getLuckyBoxList();
                                if (eventListener != null) {
                                    eventListener.onOpenResult(true, "");
                                }
                            }

                        });

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // There are three outcomes. No boxes marks the feature unavailable and hides the dialog.
        // All boxes opened reports unavailable but keeps the cached group. Otherwise the group is
        // forwarded, the countdown starts and any pending show request is honoured.
        presenter.boxsDate.observe(lifecycleOwner, new Observer<LuckyBoxGroup>() {
            @Override
            public void onChanged(LuckyBoxGroup luckyBoxGroup) {

                // Null and empty lists are handled alike, and boxGroup keeps its previous value.
                if (luckyBoxGroup == null || luckyBoxGroup.getBoxes().isEmpty()) {
                    boxesAvailable = false;
                    //隐藏宝箱dialog
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // 通知开宝箱不可用
                    if (eventListener != null) {
                        eventListener.onBoxStateChanged(false);
                    }
                    notifyListener(null);
                    return;
                }

                boxesAvailable = true;
                boxGroup = luckyBoxGroup;
                // Runs on every non-empty update, but posts only the first time.
                scheduleRefresh(boxGroup);
                //宝箱更新
                if (dialog != null) {
                    dialog.setBoxes(boxGroup.getBoxes());
                }

                if (boxGroup != null) {
                    // 所有都已开
                    if (boxGroup.getOpentCount() == boxGroup.getBoxes().size()) {
                        //通用隐藏开宝箱
                        if (eventListener != null) {
                            eventListener.onBoxStateChanged(false);
                        }
                        notifyListener(null);
                    } else {
                        // 当前可领取直接显示
                        if (boxGroup.getEnableCount() > 0) {
                            notifyListener(boxGroup);

                        } else {
                            if (boxGroup.getNext() != null) {
                                // openTime is parsed as milliseconds and formatted with the mm:ss
                                // pattern; the true flag puts it in the countdown text view.
                                long countDown = StringParser.parseLong(boxGroup.getNext().getOpenTime());// 毫秒
                                String timer = DateUtil.formatTime(countDown, "mm:ss");
                                updateCountdownText(timer, true);
                            }
                            notifyListener(boxGroup);
                        }

                        // 设置倒计时
                        presenter.startTimer(createCountdownTask());

                        // The flag survives updates that are empty or fully opened, so the dialog
                        // opens on the first later update with an unopened box.
                        if (pendingShow) {
                            pendingShow = false;
                            if (dialog != null && !dialog.isShowing()) {
                                dialog.show();
                            }

                        }
                    }
                }

            }
        });

    }

    private void createDialog() {
        dialog = new LuckyBoxDialog(activity);
    }

    /**
     * Finds the box page inside the banner pager and writes into one of its two text children.
     * True shows the text in child 1 and hides child 2, false does the reverse. Returns early when
     * the box layout is not in the activity's view tree.
     */
    private void updateCountdownText(String s, boolean bool) {

        View luckyLayout = activity.findViewById(R.id.layout_lucky_box);
        CustomViewPager mzBanner = activity.findViewById(R.id.mzbanner_vp);

        if (luckyLayout == null) {
            return;
        }

        // Every pager child whose id matches is updated, not only the first.
        for (int i = 0; i < mzBanner.getChildCount(); ++i) {
            if (R.id.layout_lucky_box == mzBanner.getChildAt(i).getId()) {
                FrameLayout frameLayout = (FrameLayout) mzBanner.getChildAt(i);
                TextView tv = (TextView) frameLayout.getChildAt(1);
                TextView tvR = (TextView) frameLayout.getChildAt(2);
                if (bool) {
                    tv.setVisibility(View.VISIBLE);
                    tvR.setVisibility(View.GONE);
                    tv.setText(s);
                } else {
                    tv.setVisibility(View.GONE);
                    tvR.setVisibility(View.VISIBLE);
                    tvR.setText(s);
                }

            }

        }
    }

    /**
     * Passes null when there is nothing to show, otherwise the current group.
     */
    private void notifyListener(LuckyBoxGroup boxGroup) {
        if (luckyListener != null) {
            luckyListener.onGroupChanged(boxGroup);
        }
    }


    private void scheduleRefresh(LuckyBoxGroup boxGroup) {
        try {
            if (timerScheduled) {
                return;
            }
            // The first box's currentTime serves as the server clock for the whole group.
            LuckyBox next = boxGroup.getBoxes().get(0);
            if (next != null) {
                long currentTime = StringParser.parseLong(next.getCurrentTime());
                // Example: if currentTime is 14:00 today, adding 24 hours and keeping only the
                // date gives tomorrow's midnight, so interval is 10 hours plus 60 000 ms.
                String dayStart = DateUtil.formatTime(currentTime + 24 * 3600 * 1000, "yyyy-MM-dd");
                long millisStart = DateUtil.parseTime(dayStart, "yyyy-MM-dd");
                long interval = millisStart + 60 * 1000 - currentTime;// 第二天0点+1分钟

                // A non-positive interval leaves timerScheduled false, so the next update tries
                // again.
                if (interval > 0 && handler != null) {
                    if (refreshRunnable != null) {
                        timerScheduled = true;
                        handler.postDelayed(refreshRunnable, interval);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 请求宝箱信息
    public void requestLuckyBoxList() {
        presenter.getLuckyBoxList();
    }


    /**
     * The task's run may be called off the main thread, so the work is posted with runOnUiThread.
     * The activity is checked twice because it can finish between the post and the run.
     */
    public TimerTask createCountdownTask() {

        return new TimerTask() {
            @Override
            public void run() {

                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (activity == null || activity.isFinishing() || lifecycleOwner == null) {
                            return;
                        }
                        try {
                            // Skips the tick, without advancing elapsed time, when the host cannot
                            // show boxes, the user is logged out or no group has arrived.
                            if (eventListener == null || !eventListener.canShow() || !LoginManager.isLogin() || boxGroup == null) {
                                return;
                            }

                            LuckyBox next = boxGroup.getNext();
                            String key = next.getKey();

                            // Elapsed milliseconds are stored under the box's key, so the count
                            // carries on when a new task is started and persists in shared
                            // preferences.
                            long time = SharedPreferenceUtil.getInstance(AppUtils.getContext()).getLong(key);
                            time += 1000;

                            // Example: countdown 300000 with 298000 stored gives time 299000 and
                            // delay 1000; the next tick stores 300000, and delay reaches 0.
                            long delay = next.getCountdown() - time;// 倒计时间
                            if (delay < 0) {
                                delay = 0;
                            }
                            // Writing the remainder back into openTime lets the dialog redraw that
                            // box index with the new value.
                            next.setOpenTime("" + delay);//本地倒计时
                            // 更新宝箱倒计时
                            if (dialog != null) {
                                dialog.updateCountdown(next.getIndex()); 
                            }
                            // Stored before the zero check, so the final tick is recorded whatever
                            // the report returns.
                            SharedPreferenceUtil.getInstance(AppUtils.getContext()).putLong(key, time);
                            // 倒计时结束
                            if (delay <= 0) {
                                updateCountdownText("开宝箱", false);
                                // The timer is stopped before reporting; the observer starts a new
                                // task only when a later reload still has unopened boxes.
                                presenter.stopTimer();
                                // 可以领取请求后台
                                presenter.sendScanTime(next.getCountdown(), new LifecycleCallback<String>(lifecycleOwner) {
                                    // On failure only boxesAvailable is cleared; the stored
                                    // elapsed time stays, so a later task would find zero delay
                                    // and report again.
                                    @Override
                                    public void onFailed(int errorCode, String msg) {
                                        // 失败，标记宝箱不可用
                                        boxesAvailable = false;
                                    }

                                    // On success the list reloads and this box's stored elapsed
                                    // time is discarded.
                                    @Override
                                    public void onSuccess(String ok) {
                                        //成功 ，成功刷新数据列表
                                        presenter.getLuckyBoxList();

                                        SharedPreferenceUtil.getInstance(AppUtils.getContext()).remove(key);
                                    }

                                });

                            } else {
                                String timer = DateUtil.formatTime(delay, "mm:ss");
                                updateCountdownText(timer, true);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        };
    }

    /**
     * Dismisses the dialog, stops the presenter timer and clears every pending handler message,
     * including the midnight reload; timerScheduled stays true, so this manager does not post that
     * reload again.
     */
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (presenter != null) {
            presenter.stopTimer();
        }
        if (handler != null && refreshRunnable != null) {
            try {
                handler.removeCallbacks(refreshRunnable);
                handler.removeCallbacksAndMessages(null);
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reloads only when both the caller's flag and LoginManager report a login; any other
     * combination releases.
     */
    public void onLoginStateChanged(boolean login) {
        if (login && LoginManager.isLogin()) {
            presenter.getLuckyBoxList();
        } else {
            release();
        }
    }
 
    /**
     * Becoming visible reloads only if the listener allows it; becoming hidden just dismisses the
     * dialog and leaves the timers running.
     */
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (eventListener != null && eventListener.canShow()) {
                presenter.getLuckyBoxList();
            }
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * Dismisses only when the flag is true and the dialog is on screen.
     */
    public void hideDialog(boolean bool) {
        if (bool && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the cached boxes at once when available; otherwise it records a pending show and
     * requests the list, and the observer opens the dialog when unopened boxes arrive.
     */
    protected void showOrLoadDialog() {
        if (!LoginManager.isLogin()) {
            return;
        }
        if (boxesAvailable) {
            if (dialog != null) {
                dialog.showBoxes(boxGroup.getBoxes());
            }
        } else {
            pendingShow = true;
            presenter.getLuckyBoxList();
        }
    }


    /**
     * Receives the group while unopened boxes remain, and null when there are none or all are
     * opened.
     */
    public interface LuckyListener {
        void onGroupChanged(LuckyBoxGroup boxGroup);
    }

    public void setLuckyListener(LuckyListener listener) {
        this.luckyListener = listener;
    }
}
