/*
 * Shows the fan contribution ranking for one anchor, day or week as chosen by the integer type
 * argument. initView reads the arguments and immediately requests the list;
 * AnchorRankVM.getAnchorContribution then fills the adapter or shows an empty or error page.
 * Tapping a row opens AnchorDialog, which either opens that user's homepage or follows/unfollows
 * them. A successful follow change is broadcast through FollowState, and this fragment's own
 * listener then updates the matching rows' focus status and fan count. Login and logout events
 * reload the list.
 */
package com.garneto.app1.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.event.MainEventUtil;
import com.garneto.app1.baselib.data.live.data.AnchorContribution;
import com.garneto.app1.baselib.widget.dialog.BFDialogLoading;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.config.zone.ZoneConfig;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.adapter.AnchorRankAdapter;
import com.garneto.app1.main.vm.AnchorRankVM;
import com.garneto.app1.main.widget.AnchorDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝贡献榜/本日/
 * 粉丝贡献榜/本周/
 */
public class AnchorRankDayWeekFragment extends BaseRefreshFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView rvRanking;
    private AnchorRankVM mPresenter;
    /**
     * Sent with anchorId on every request. It comes from the arguments or from setType.
     */
    private int type;
    private String anchorId;
    private AnchorRankAdapter rankingAdapter;
    /**
     * Stays null if there was no context when the dialog was set up. The show and dismiss helpers
     * check for null.
     */
    private BFDialogLoading bfDialogLoading;

    /**
     * The "anchorId" and "type" keys are the ones getLocalData reads back.
     */
    public static AnchorRankDayWeekFragment newInstance(String anchorId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putInt("type", type);
        AnchorRankDayWeekFragment anchorRankWeekFragment = new AnchorRankDayWeekFragment();
        anchorRankWeekFragment.setArguments(bundle);
        return anchorRankWeekFragment;
    }

    @Override
    protected void bindEvent() {
        busEvent();
        netCallbackEvent();
        adapterEvent();
    }

    private void busEvent() {
        // Adjusts only the rows whose userId matches the event. focusStatus 0 means not followed,
        // so targetStatus is the state a follow action would produce. Example: a row at 0 and an
        // event with isFollow true match, so the row becomes followed and fans go up by one. A row
        // already at 1 with the same event is skipped, which prevents double counting.
        FollowState.registerFollowChangeEvent(this, followState -> {
            if (followState == null) {
                return;
            }
            if (rankingAdapter == null) {
                return;
            }
            List<AnchorContribution> rankingItems = rankingAdapter.getData();
            if (rankingItems == null || rankingItems.isEmpty()) {
                return;
            }
            for (AnchorContribution item : rankingItems) {
                if (item == null) {
                    continue;
                }
                if (!followState.getUserId().equals(item.getUserId())) {
                    continue;
                }
                boolean currentStatus = followState.isFollow();
                boolean targetStatus = item.getFocusStatus() == 0 ? true : false;
                if (currentStatus != targetStatus)
                {
                    continue;
                }
                updateFollowState(currentStatus, item);
            }
        });
        // Login and logout both reload using the dialog loading style.
        MainEventUtil.observeUserLogin(this, userInfo -> {
            if (userInfo == null) {
                return;
            }
            loadData(true);
        });
        MainEventUtil.observeLogout(this, logoutEvent -> {
            if (logoutEvent == null) {
                return;
            }
            loadData(true);
        });
    }

    private void adapterEvent() {
        rankingAdapter.setOnClickListener(item -> enterShowDialog(item));
    }

    /**
     * selfFlag is true only when the logged-in uid, as a string, equals the row's userId; it is
     * passed to the dialog. Any exception is caught and printed.
     */
    private void enterShowDialog(AnchorContribution item) {
        try {
            Context context = getContext();
            if (context == null) {
                return;
            }
            boolean selfFlag = false;
            if (isLogin()) {
                long uid = LoginManager.getUid2();
                String actorId = item.getUserId();
                selfFlag = String.valueOf(uid).equals(actorId);
            }
            AnchorDialog dialog = new AnchorDialog(context, selfFlag);
            dialog.show();
            dialog.bindContribution(item);
            dialog.setListener(new AnchorDialog.SureOrCancelListener() {
                @Override
                public void onSure() {
                    // The confirm button opens the user's homepage.
                    dialog.dismiss();
                    navigateToPerson(item.getUserId());
                }

                @Override
                public void onCancel() {
                    // The cancel button is the follow action: it sends logged-out users to login,
                    // refuses to follow oneself, and otherwise sends the request.
                    dialog.dismiss();
                    if (!isLogin()) {
                        navigateToLogin();
                        return;
                    }
                    String uid = String.valueOf(LoginManager.getUid2());
                    if (uid.equals(item.getUserId())) {
                        ToastUtils.show("不能关注自己");
                        return;
                    }
                    reqFollowOrCancel(item);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void netCallbackEvent() {
        mPresenter.getAnchorContribution().observe(this, new LiveDataObserver<List<AnchorContribution>>() {
            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                // A failure with code 200 is treated as "no data" and shows the empty page, not
                // the error page.
                if (code == 200) {
                    showPageEmpty(getResources().getString(R.string.h_0));
                } else {
                    showPageError("");
                }
            }

            @Override
            public void onSuccess(List<AnchorContribution> item) {
                hideLoading();
                // A null or empty list shows the empty page; otherwise setNewData replaces the
                // rows.
                if (item == null || item.size() <= 0) {
                    showPageEmpty(getResources().getString(R.string.h_0));
                } else {
                    rankingAdapter.setNewData(item);
                }
            }
        });
    }

    private void dismissDialogLoading() {
        try {
            if (bfDialogLoading != null) {
                bfDialogLoading.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the page loader, the dialog and the refresh indicator whichever one was shown, so
     * callbacks need not know which loading style was used.
     */
    private void hideLoading() {
        hidePageLoading();
        dismissDialogLoading();
        stopRefresh();
    }

    @Override
    protected void showDialogLoading() {
        try {
            if (bfDialogLoading != null) {
                bfDialogLoading.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Left empty because the first request is issued from getLocalData during initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_w;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorRankVM.class);
    }

    @Override
    protected void initView() {
        // Runs first, so the request is sent before the loading dialog and the views below are set
        // up.
        getLocalData();
        initLoadingDialog();
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        placeholder = findView(R.id.placeholder);
        rvRanking = findView(R.id.rv_anchor_ranking);
        initRefreshView();
        ArrayList<AnchorContribution> rankingItems = new ArrayList<>();
        rankingAdapter = new AnchorRankAdapter(rankingItems);
        rvRanking.setAdapter(rankingAdapter);
        enableRefresh(true);
        enableLoadMore(false);
        initReLoadEvent();
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh uses the dialog loading style.
        loadData(true);
    }

    private void initReLoadEvent() {
        // Retry from the error page uses the full-page loading style.
        placeholder.setPageErrorRetryListener(v -> loadData(false));
    }

    /**
     * Creates the loading dialog and shifts it 100 dp down through LayoutParams.y. If there is no
     * window or attributes, the dialog is kept but not shifted.
     */
    private void initLoadingDialog() {
        try {
            Context context = getContext();
            if (context == null) {
                return;
            }
            bfDialogLoading = new BFDialogLoading(context);
            try {
                Window window = bfDialogLoading.getWindow();
                if (window == null) {
                    return;
                }
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams == null) {
                    return;
                }
                //设置LayoutParams 中的y属性 - LayoutParams#y
                //值为正的y值会使dialog向下偏移 负值则向上偏移
                layoutParams.y = DensityUtil.dp2px(100.0F);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Without arguments, anchorId stays null and type stays 0, and no request is made.
     */
    private void getLocalData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        anchorId = arguments.getString("anchorId");
        type = arguments.getInt("type");
        loadData(false);
    }

    public void setType(int type) {
        // Only stores the value; it takes effect on the next loadData.
        this.type = type;
    }

    /**
     * showDialog false shows the full loading page, true shows the loading dialog. Exceptions are
     * caught and printed.
     */
    public void loadData(boolean showDialog) {
        try {
            if (!showDialog) {
                showPageLoading();
            } else {
                showDialogLoading();
            }
            if (mPresenter != null) {
                mPresenter.loadAnchorContribution(anchorId, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToPerson(String userId) {
        // The homepage is opened only when both zone flags are on; otherwise the tap does nothing.
        if (ZoneConfig.isZoneEnabled() && ZoneConfig.isIndexInfoZoneEnabled()) {
            ARouter.getInstance().build("/USER/PersonalHomepageActivity")
                    .withString("userId", userId)//用户id
                    .withInt("type", 0)
                    .navigation(getActivity(), 0);
        }
    }

    /**
     * focusStatus 0 sends a follow request; any other value sends a cancel. The rows are not
     * changed here. On success the posted FollowState event reaches busEvent, which updates them.
     * Failures show the server message, or a fallback if it is empty.
     */
    private void reqFollowOrCancel(AnchorContribution item) {
        if (item == null) {
            return;
        }
        String uid = item.getUserId();
        showDialogLoading();
        boolean followFlag = item.getFocusStatus() == 0 ? true : false;
        if (followFlag) {
            mPresenter.follow(uid, new LifecycleCallback(this) {
                @Override
                public void onFailed(int code, String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = "关注失败";
                    }
                    dismissDialogLoading();
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(Object result) {
                    dismissDialogLoading();
                    ToastUtils.show("关注成功");
                    FollowState.postFollowChangeEvent(true, uid);
                }
            });
        } else {
            mPresenter.cancelFollow(uid, new LifecycleCallback(this) {
                @Override
                public void onFailed(int code, String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = "取消关注失败";
                    }
                    dismissDialogLoading();
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(Object result) {
                    dismissDialogLoading();
                    ToastUtils.show("取消关注成功");
                    FollowState.postFollowChangeEvent(false, uid);
                }
            });
        }
    }

    /**
     * Following sets status 1 and adds one fan, with a minimum of 1 (for example -3 becomes -2,
     * then 1). Unfollowing sets status 0 and removes one fan, with a minimum of 0 (for example 0
     * stays 0).
     */
    private void updateFollowState(boolean currentStatus, AnchorContribution targetItem) {
        if (currentStatus) {
            if (targetItem != null) {
                targetItem.setFocusStatus(1);
                int fansCount = targetItem.getFansCount();
                ++fansCount;
                if (fansCount < 1) {
                    fansCount = 1;
                }
                targetItem.setFansCount(fansCount);
            }
        } else {
            if (targetItem != null) {
                targetItem.setFocusStatus(0);
                int fansCount = targetItem.getFansCount();
                --fansCount;
                if (fansCount < 0) {
                    fansCount = 0;
                }
                targetItem.setFansCount(fansCount);
            }
        }
    }

    private boolean isLogin() {
        // Logged in means LoginManager holds non-null user info.
        return LoginManager.getUserInfo() == null ? false : true;
    }

    private void navigateToLogin() {
        // Opens login with request code 3000.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

}
