/*
 * Runs the lucky-package feature inside a fragment. The view model's list result fills pkgList,
 * which feeds the home and list pages and restarts a once-per-second tick on a handler. The tick
 * counts down the first package, opens the dialog near ten seconds left, drops the package under
 * one second and schedules a reload. Sub-view clicks come through one listener that switches
 * pages, sends or joins a package, and routes to login or the wallet. Send results reload the list
 * and post an event-bus flag, and release clears all handler posts.
 */
package com.garneto.app1.main.manager;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.manager.LiveAnimationPreference;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkg;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkgParams;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.main.R;
import com.garneto.app1.main.vm.LuckyPkgVM;
import com.garneto.app1.main.widget.LuckyPkgDialog;
import com.garneto.app1.main.widget.LuckyPkgEditView;
import com.garneto.app1.main.widget.LuckyPkgHomeView;
import com.garneto.app1.main.widget.LuckyPkgListView;
import com.garneto.app1.main.widget.LuckyPkgPayView;
import com.garneto.app1.main.widget.LuckyPkgView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LuckyPkgManager {
    /**
     * Shared by the four sub-views: onViewAction carries a numeric action with the params that
     * view built, and onClick carries a numeric page index.
     */
    public interface OnViewClickListener {
        void onViewAction(int action, LuckyPkgParams luckyPkgParams);

        void onClick(int index);
    }

    /**
     * Host notifications: the first package's remaining milliseconds on each tick, the package
     * count after each load, and a request raised when the create page opens in compact mode.
     */
    public interface LuckyPkgListener {
        void onDurationChanged(long duration);

        void onCountChanged(int count);

        void onDialogRequested();
    }

    /**
     * Created once on the first non-empty load and reused, so removeCallbacks can find the same
     * instance.
     */
    private WeakReferenceRunnable weakRefreshTask;
    private LuckyPkgVM viewModel;
    private Handler handler = new Handler();
    private Fragment fragment;

    private LuckyPkgView view;
    private LuckyPkgDialog dialog;
    private LuckyPkgHomeView homeView;
    private LuckyPkgEditView editView;
    private LuckyPkgListView listView;
    private LuckyPkgPayView payView;

    /**
     * Holds the host's room, chat and anchor ids; never null after the constructor, which
     * substitutes an empty instance.
     */
    private LuckyPkgParams params;

    /**
     * Packages from the last successful load; the tick treats entry 0 as next and removes it in
     * place once under a second remains.
     */
    private List<LuckyPkg> pkgList = new ArrayList<>();
    private boolean compact;
    /**
     * Set by showDialog and never cleared here, so after the first opening the tick auto-opens
     * only at the exact ten-second mark.
     */
    private boolean dialogOpened;

    private LuckyPkgListener listener;

    private OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onViewAction(int action, LuckyPkgParams luckyPkgParams) {
            // Action 4 switches from the edit page to the pay page, passing the entered params and
            // the view model's balance.
            if (action == 4) {
                editView.setVisibility(View.GONE);
                payView.showPayInfo(luckyPkgParams, viewModel.getBalance());

            } else if (action == 6) {
                // Action 6 stamps the host's ids onto the user's params, sends them and closes;
                // the result returns through sendLuckyPkgData.
                if (luckyPkgParams == null || params == null) {
                    return;
                }
                luckyPkgParams.setRoomId(params.getRoomId());
                luckyPkgParams.setChatId(params.getChatId());
                luckyPkgParams.setAnchorId(params.getAnchorId());
                viewModel.sendLuckyPkg(luckyPkgParams);
                hideDialog();

            } else if (action == 8) {
                // Action 8 requires login, and only the room id is copied before joining.
                if (!LoginManager.isLogin()) {
                    navigateToLogin();
                    return;
                }

                if (luckyPkgParams == null || params == null) {
                    return;
                }
                luckyPkgParams.setRoomId(params.getRoomId());
                viewModel.joinLuckyPkg(luckyPkgParams);

            }

        }

        @Override
        public void onClick(int index) {
            // Index 0 closes, 2 opens the create page after a login check, 1 shows the list, 3
            // returns from list to home, 5 returns from pay to edit, and 7 closes and opens the
            // wallet.
            if (index == 0) {
                hideDialog();
            } else if (index == 2) {
                if (!LoginManager.isLogin()) {
                    navigateToLogin();
                    return;
                }

                editView.show(true);
                homeView.setVisibility(View.GONE);
                // In compact mode the host is told through onDialogRequested.
                if (compact && listener != null) {
                    listener.onDialogRequested();
                }
            } else if (index == 1) {
                listView.setVisibility(View.VISIBLE);
                listView.setNewData(pkgList);

                homeView.setVisibility(View.GONE);
            } else if (index == 3) {
                homeView.setContentState(hasPkgs());
                listView.setVisibility(View.GONE);

            } else if (index == 5) {

                editView.show(false);
                payView.setVisibility(View.GONE);

                // Same event key and value as the one posted after a successful send.
                LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_", Boolean.class).post(true);

            } else if (index == 7) {
                payView.setVisibility(View.GONE);
                hideDialog();
                if (fragment != null && fragment.getActivity() != null) {
                    RouterIntent.openWallet(fragment.getActivity());
                }
            }

        }
    };

    /**
     * Field initialisers, including clickListener, run before this body. The views are built
     * before observing because the observers touch homeView and listView as soon as LiveData
     * delivers.
     */
    public LuckyPkgManager(Fragment fragment, LuckyPkgParams params) {

        this.fragment = fragment;

        this.params = params;
        if (params == null) {
            this.params = new LuckyPkgParams();
        }

        viewModel = AppUtils.getViewModel(fragment.getActivity(), LuckyPkgVM.class);

        createViews();
        observeData();

    }





    // 红包消失后刷新红包列表
    private void scheduleListRefresh(long delayTime) {
        // A negative delay, from a package already past its time, becomes an immediate post.
        if (delayTime < 0) {
            delayTime = 0;
        }
        if (handler != null) {
            // This runnable is not wrapped, so once posted only release removes it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewModel == null || params == null) {
                        return;
                    }
                    viewModel.getLuckyPkgList(params.getRoomId());

                }
            }, delayTime);
        }
    }




    // 数据变化监听
    private void observeData() {
        // A success replaces the list, updates the views and listener, and restarts the tick.
        // Pending wrapper posts are removed first so that only one one-second chain runs. An empty
        // list posts nothing, ending the chain, and a failed result is ignored.
        viewModel.luckyPkgData.observe(fragment, new Observer<LiveDataResult<List<LuckyPkg>>>() {
            @Override
            public void onChanged(LiveDataResult<List<LuckyPkg>> result) {
                if (result.isSucceeded()) {
                    pkgList.clear();
                    if(result.getData() != null &&  !result.getData().isEmpty()) {
                        pkgList.addAll(result.getData());
                    }
                    // Home content is refreshed only while home is on screen; showDialog and index
                    // 3 set it when home returns.
                    if (homeView.getVisibility() == View.VISIBLE) {
                        homeView.setContentState(hasPkgs());
                    }

                    listView.setNewData(pkgList);

                    if (listener != null) {
                        listener.onCountChanged(pkgList.size());
                    }

                    //刷新计时
                    if (weakRefreshTask != null) {
                        handler.removeCallbacks(weakRefreshTask);
                    }
                    if (hasPkgs()) {
                        if (weakRefreshTask == null) {
                            weakRefreshTask = new WeakReferenceRunnable(tickRunnable);
                        }
                        handler.post(weakRefreshTask);
                    }
                }
            }
        });

        // Success toasts, reloads the list and posts the event-bus flag; failure toasts the error
        // message.
        viewModel.sendLuckyPkgData.observe(fragment, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                if (result.isSucceeded()) {
                    ToastUtils.show("操作成功");

                    if (params != null) {
                        viewModel.getLuckyPkgList(params.getRoomId());
                    }
                    LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_", Boolean.class).post(true);
                } else {
                    ToastUtils.show(result.getErrorMsg());
                }
            }
        });

    }


    /**
     * All four sub-views come from the container view and share clickListener.
     */
    private void createViews() {
        view = new LuckyPkgView(fragment.getActivity());
        dialog = new LuckyPkgDialog(fragment.getActivity(), view);


        homeView = view.getLuckyPkgHomeView();
        homeView.setOnViewClickListener(clickListener);
        editView = view.getLuckyPkgEditView();
        editView.setOnViewClickListener(clickListener);
        listView = view.getLuckyPkgListView();
        listView.setOnViewClickListener(clickListener);

        payView = view.getLuckyPkgPayView();
        payView.setOnViewClickListener(clickListener);
    }

    /**
     * Refreshes the list rows, then takes the first package: pushes its remaining time to home and
     * the listener, may auto-open the dialog, and drops it under one second. It reposts itself
     * through the weak wrapper each second.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {

            // Returning here without reposting ends the chain once the activity is gone.
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }
            if (listView != null) {
                listView.refreshList();
            }


            if (hasPkgs()) {
                LuckyPkg next = pkgList.get(0);
                if (next != null) {
                    long delayTime = next.getDuration();
                    if (homeView != null) {
                        homeView.updateTimer(delayTime, next, pkgList.size()); 
                    }
                    if (listener != null) {
                        listener.onDurationChanged(delayTime);
                    }
                    // Integer seconds, so durations from 10000 to 10999 ms all give 10.
                    long delay = delayTime / 1000;
                    // Opens at exactly ten seconds every time, or at any value up to ten while the
                    // dialog has never been opened, and only if the preference check passes.
                    if ((delay == 10 || (!dialogOpened && delay <= 10)) && LiveAnimationPreference.isPreferenceShown("ID_SHOW_LUCKY_PKG_DIALOG")) {
                        // 短于10s显示弹窗
                        if (isDialogShowing()) {
                            // If the dialog is up on another page (home hidden), it is closed and
                            // reopened so showDialog resets the pages and reloads.
                            if (homeView != null && homeView.getVisibility() == View.GONE) {
                                // 弹窗有其它内容时显示，刷新弹窗
                                hideDialog();
                                showDialog();
                            }
                        } else {
                            showDialog();
                        }
                    }

                    // Example: 800 ms left removes the package locally and schedules a reload in
                    // 800 ms; a negative duration reloads at once.
                    if (delayTime < 1000) {
                        // 直接清除
                        pkgList.remove(next);
                        if (listView != null) {
                            listView.refreshList();
                        }
                        scheduleListRefresh(delayTime);
                    }

                }
            }

            // Reposts only once the wrapper exists.
            if (handler != null && weakRefreshTask != null) {
                handler.postDelayed(weakRefreshTask, 1000);
            }
        }

    };

    protected void navigateToLogin() {
        if (fragment != null && fragment.getActivity() != null) {
            // Opens the login route through ARouter for a result with request code 3000.
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(fragment.getActivity(), 3000);
        }
    }

    /**
     * Does nothing if already showing; otherwise opens, marks dialogOpened, sizes the window,
     * hides the edit, list and pay pages and reloads.
     */
    public void showDialog() {
        if (dialog == null || isDialogShowing()) {
            return;
        }

        dialog.show();
        dialogOpened = true;

        adjustDialogLayout();
        homeView.setContentState(hasPkgs());

        editView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        payView.setVisibility(View.GONE);

       viewModel.getLuckyPkgList(params.getRoomId()); 
    }

    /**
     * Posted so it runs after the dialog has attached the view. The parent's params are cast to
     * FrameLayout params, sized from dp_294 and dp_410, centred, and scaled to 0.7 in compact
     * mode; scaling changes only the drawn size, not the laid-out one.
     */
    public void adjustDialogLayout() {
        if (view == null) {
            return;
        }

        // 调整宽度
        view.post(new Runnable() {
            @Override
            public void run() {
                View decorView = (View) view.getParent();
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) decorView.getLayoutParams();
                if (lp != null) {
                    int width = (int) AppUtils.getDimension2(R.dimen.dp_294);
                    int height = (int) AppUtils.getDimension2(R.dimen.dp_410);

                    lp.width = width;
                    lp.height = height;
                    lp.gravity = Gravity.CENTER;
                    decorView.setLayoutParams(lp);

                    float scale = compact ? 0.7f : 1.0f;
                    decorView.setScaleY(scale);
                    decorView.setScaleX(scale);
                }
            }
        });
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean hasPkgs() {
        return pkgList != null && !pkgList.isEmpty();
    }

    public void refreshList() {
        viewModel.getLuckyPkgList(params.getRoomId());
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Clears every pending handler post, including the tick chain and any scheduled reload.
     */
    public void release() {
        hideDialog();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reapplies the layout only while showing; otherwise showDialog applies it on the next open.
     * Compact mode hides the home tip.
     */
    public void setCompactMode(boolean compact) {
        this.compact = compact;
        if (isDialogShowing()) {
            adjustDialogLayout();
        }

        if (homeView != null) {
            homeView.setTipVisibility(compact ? View.GONE : View.VISIBLE);
        }

    }

    public void setListener(LuckyPkgListener listener) {
        this.listener = listener;
    }

    /**
     * Queued posts hold only this wrapper, so they alone do not keep the tick reachable; the
     * manager's tickRunnable field does.
     */
    private static class WeakReferenceRunnable implements Runnable {
        private WeakReference<Runnable> target;

        public WeakReferenceRunnable(Runnable runnable) {
            target = new WeakReference<>(runnable);
        }

        @Override
        public void run() {
            // A cleared reference makes the post a no-op and ends the chain.
            if (target != null) {
                Runnable runnable = target.get();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

}
