/*
 * Drives the hot news tab: refresh and loadMore copy the current fields into an InfoListParam,
 * hand it to InfoHotListVM, and then start the load. Observers on the VM's LiveData fill the
 * adapter with a header (banners and blocks) and news items, set targetId from the first refreshed
 * item, and switch between list, empty and error pages. A publish button is shown to logged-in
 * users and hidden while the list is being dragged. The isEditor flag comes from a personal-info
 * fetch and decides whether a tap opens the publish pop-up or the authorization screen. Event-bus
 * subscriptions change items in place, re-run refresh on login or logout, and scroll to the top
 * and auto-refresh when a tab is selected again.
 */
package com.garneto.app1.information.ui.home.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.user.bean.ActRule;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.widget.InfoPublishPopView;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.http.PersonalHttpApi;
import com.garneto.app1.information.ui.auth.SpecialAuthActivity;
import com.garneto.app1.information.ui.home.adapter.InfoHotHeaderHelper;
import com.garneto.app1.information.ui.home.adapter.InfoNewsListAdapter;
import com.garneto.app1.information.ui.home.bean.InfoListParam;
import com.garneto.app1.information.ui.home.bean.hot.InfoHotHeaderData;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.vm.InfoHotListVM;

import java.util.ArrayList;
import java.util.List;

public class InfoHotListFragment extends BaseInfoListFragment {

    /**
     * Assigned in initVM; setLoadParams, refresh, loadMore and every VM observer use it, so initVM
     * has to run before any of them.
     */
    private InfoHotListVM infoHotListVM;
    private ImageView btnPublish;
    /**
     * True only until the first setLoadParams call, so the very first load, whether refresh or
     * loadMore, is the only one sent with fromCache set to true.
     */
    private boolean initLoad = true;

    /**
     * Starts false and changes only when a personal-info fetch returns a non-null result; it picks
     * the branch taken by the publish click handler.
     */
    private boolean isEditor = false;
    /**
     * Used by the publish click handler; getBtnPublishState makes its own PersonalHttpApi instance
     * for each call.
     */
    private PersonalHttpApi httpApi = new PersonalHttpApi();


    /**
     * For a logged-in user, shows the button at once and then updates isEditor in the background;
     * when logged out, hides the button. Any exception is printed and swallowed, and the
     * visibility already set stays as it is.
     */
    private void getBtnPublishState() {
        try {
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null) {
                ifShowBtnPublish(true);
                // The numeric uid becomes a string by concatenation with an empty string; the
                // callback is tied to this fragment's lifecycle.
                new PersonalHttpApi().fetchPersonalInfo(userInfo.getUid() + "", new LifecycleCallback<PersonalInfo>(this) {
                    @Override
                    public void onSuccess(PersonalInfo x) {
                        if (x != null) {
                            // Only a value of exactly 1 grants editor status; a null result leaves
                            // the previous value in place.
                            isEditor = x.getIsEditor() == 1;
                        }
                    }

                    // A failed fetch leaves isEditor unchanged and the button visible.
                    @Override
                    public void onFailed(int code, String errorMsg) {

                    }
                });
            } else {
                ifShowBtnPublish(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while btnPublish is still null, which is the case for calls made before
     * initView has found the view.
     */
    private void ifShowBtnPublish(boolean show) {
        if (btnPublish == null) return;
        if (show) {
            btnPublish.setVisibility(View.VISIBLE);
        } else {
            btnPublish.setVisibility(View.GONE);
        }
    }

    /**
     * Showing also requires NavigateToDetailUtil.canEdit() to return true; hiding always goes
     * through. For example, with show=true and canEdit() false, the button is hidden.
     */
    private void ifShowEditor(boolean show) {
        if (show && NavigateToDetailUtil.canEdit()) {
            ifShowBtnPublish(true);
        } else {
            ifShowBtnPublish(false);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be found before getBtnPublishState runs, or the visibility change is dropped;
        // initEventObserver later sets a click listener on it without a null check.
        btnPublish = findView(R.id.iv_publish);

        getBtnPublishState();
    }

    /**
     * Returns early when the fragment has no activity or the activity is finishing, so the pop-up
     * is never shown on a closing screen. The user id passed in comes from LoginManager.getUid2,
     * not from getUserInfo.
     */
    private void initPopView(View anchor) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String userIdStr = LoginManager.getUid2() + "";
        InfoPublishPopView infoPublishPopView = new InfoPublishPopView(activity, userIdStr);
        infoPublishPopView.show(anchor);
    }

    @Override
    public InfoNewsListAdapter getAdapter() {
        // Each call builds a new, empty adapter for the current labelType.
        return new InfoNewsListAdapter(new ArrayList<>(), labelType);
    }

    /**
     * Writes the arguments under fixed keys; note that parentId is stored under TAB_ID.
     */
    public static InfoHotListFragment newInstance(String parentId, int labelType, String cateId, String mediaType, String sportType) {
        InfoHotListFragment infoNewsListFragment = new InfoHotListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LABELTYPE", labelType);
        bundle.putString("TAB_ID", parentId);
        bundle.putString("CATEGORYID", cateId);
        bundle.putString("MEDIATYPE", mediaType);
        bundle.putString("SPORTTYPE", sportType);
        infoNewsListFragment.setArguments(bundle);
        return infoNewsListFragment;
    }

    @Override
    protected void initVM() {
        super.initVM();
        infoHotListVM = getViewModel(InfoHotListVM.class);
    }

    /**
     * Takes a snapshot of tabId, categoryId, sportType, targetId and mediaType at call time. For
     * example, the first refresh sends fromCache=true, and every later refresh or loadMore sends
     * false with the targetId set by the latest refresh.
     */
    private void setLoadParams() {
        InfoListParam infoListParam = new InfoListParam(tabId, categoryId, sportType, targetId, mediaType);
        infoHotListVM.setLoadParams(infoListParam);
        infoHotListVM.setFromCache(initLoad);
        initLoad = false;
    }

    @Override
    public void refresh() {
        setLoadParams();
        infoHotListVM.refresh();
    }

    @Override
    public void loadMore() {
        setLoadParams();
        infoHotListVM.loadMore();
    }

    @Override
    public void initDataObserver() {
        // Fed by getActRule, which the add_friend event starts. On success, with both a logged-in
        // user and a non-null rule, it opens the invite route with uid, leastMoney and
        // ruleExplain; a navigation exception is printed and ignored.
        infoHotListVM.actRuleData.observe(this, new Observer<LiveDataResult<ActRule>>() {
            @Override
            public void onChanged(LiveDataResult<ActRule> result) {
                if (result != null) {
                    if (result.isSucceeded()) {
                        ActRule actRule = result.getData();
                        UserInfo userInfo = LoginManager.getUserInfo();
                        if (userInfo != null && actRule != null) {
                            try {
                                ARouter.getInstance().build("/USER/AccountInviteActivity")
                                        .withLong("uid", userInfo.getUid())
                                        .withString("leastMoney", actRule.getLeastMoney())
                                        .withString("ruleExplain", actRule.getRuleExplain())
                                        .navigation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Falls back to the request_failed string when the error message is empty.
                        ToastUtils.show(TextUtils.isEmpty(result.getErrorMsg()) ? getString(R.string.request_failed) : result.getErrorMsg());
                    }
                }
            }
        });

        // Hands the header's banner, bullet and special block lists to InfoHotHeaderHelper, which
        // adds them to mAdapter using the current activity.
        infoHotListVM.infoHotHeaderData.observe(this, new Observer<LiveDataResult<InfoHotHeaderData>>() {
            @Override
            public void onChanged(LiveDataResult<InfoHotHeaderData> infoHotHeaderDataLiveDataResult) {
                if (infoHotHeaderDataLiveDataResult != null) {
                    InfoHotHeaderData data = infoHotHeaderDataLiveDataResult.getData();
                    InfoHotHeaderHelper.addInfoHotHeader(mAdapter, getActivity(), data.getBannerList(), data.getBulletBlocks(), data.getSpecialBlocks());
                }
            }
        });
        infoHotListVM.refreshData.observe(this, new Observer<LiveDataResult<List<InfoNews>>>() {
            @Override
            public void onChanged(LiveDataResult<List<InfoNews>> listLiveDataResult) {
                // Runs before the null check, so the loading state ends even when a null result
                // arrives.
                onDataLoadComplete();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    List<InfoNews> infoNewsList = listLiveDataResult.getData();
                    boolean hasData = false;
                    if (infoNewsList != null && infoNewsList.size() > 0) {
                        hasData = true;
                        // The first item's id becomes targetId, which setLoadParams sends with the
                        // next refresh or loadMore.
                        targetId = infoNewsList.get(0).getId();
                        mAdapter.setNewData(setNewsShadowType(infoNewsList));
                    }
                    // Paging is enabled only when the refresh returned at least one item; an empty
                    // success turns it off.
                    setEnableLoadMore(hasData);

                    // A tag that is Boolean true suppresses the empty page when no items arrived;
                    // no tag, a non-Boolean tag or false lets the empty page show. In both cases
                    // the adapter keeps its old items, because setNewData is called only when
                    // items came back.
                    boolean noDataWithCache = false;
                    Object tag = listLiveDataResult.getTag();
                    if (tag != null && (tag instanceof Boolean) && (boolean) tag) {
                        noDataWithCache = true;
                    }
                    if (!hasData && !noDataWithCache) {
                        showPageEmpty(getString(R.string.no_data));
                    }
                } else {
                    // Error code Integer.MIN_VALUE, or any other error while the network is
                    // available, clears the list, turns off paging and shows the empty page. Only
                    // a failure with no network shows the error page with the message.
                    if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                        mAdapter.setNewData(new ArrayList());
                        setEnableLoadMore(false);
                        showPageEmpty(getString(R.string.no_data));
                    } else if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                        mAdapter.setNewData(new ArrayList());
                        setEnableLoadMore(false);
                        showPageEmpty(getString(R.string.no_data));
                    } else {
                        showPageError(listLiveDataResult.getErrorMsg());
                    }
                }
            }
        });
        infoHotListVM.loadMoreData.observe(this, new Observer<LiveDataResult<List<InfoNews>>>() {
            @Override
            public void onChanged(LiveDataResult<List<InfoNews>> listLiveDataResult) {
                // Ends the loading state before the null check, just as the refresh observer does.
                onDataLoadComplete();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    List<InfoNews> infoNewsList = listLiveDataResult.getData();
                    if (infoNewsList != null && infoNewsList.size() > 0) {
                        infoNewsList = setNewsShadowType(infoNewsList);
                        // When the adapter has no backing list yet, the page becomes the whole
                        // data set; otherwise it is appended and the entire adapter, header
                        // included, is rebound.
                        if (mAdapter.getData() == null) {
                            mAdapter.setNewData(infoNewsList);
                        } else {
                            mAdapter.getData().addAll(infoNewsList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Error code Integer.MAX_VALUE ends paging for good; any other failure leaves
                    // the list and the paging state unchanged.
                    if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initEventObserver() {
        //新闻 发布 按钮
        btnPublish.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // An editor opens the publish pop-up directly. Otherwise the editor flag is
                // fetched again, and the user gets the pop-up or SpecialAuthActivity depending on
                // the answer. Without an activity or a logged-in user, the tap does nothing.
                if (isEditor) {
                    // 编辑者权限 可以发布信息
                    initPopView(btnPublish);
                } else {
                    //判断 当前账号是否 认证编辑者
                    if (getActivity() != null) {
                        UserInfo userInfo = LoginManager.getUserInfo();
                        if (userInfo != null) {
                            httpApi.fetchPersonalInfo(userInfo.getUid() + "", new LifecycleCallback<PersonalInfo>(InfoHotListFragment.this) {
                                @Override
                                public void onSuccess(PersonalInfo x) {
                                    if (x != null) {
                                        isEditor = x.getIsEditor() == 1;
                                    }
                                    if (isEditor) {
                                        initPopView(btnPublish);
                                    } else {
                                        SpecialAuthActivity.launch(getActivity());
                                    }
                                }

                                @Override
                                public void onFailed(int code, String errorMsg) {
                                    // A failed fetch is handled like a non-editor result and opens
                                    // the authorization screen.
                                    SpecialAuthActivity.launch(getActivity());
                                }
                            });
                        }
                    }
                }
            }
        });

        //刷新评论数量
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String id) {
                        // Adds one to the comment count of the first item whose id equals the
                        // posted id and redraws only that row. A null id throws inside the loop,
                        // and the exception is caught and printed.
                        try {
                            if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
                                return;
                            }
                            List<InfoNews> dataList = mAdapter.getData();
                            for (int i = 0, len = dataList.size(); i < len; i++) {
                                InfoNews infoNews = dataList.get(i);
                                String newsId = infoNews.getId();
                                int commentCount = infoNews.getCommentCount();
                                if (id.equals(newsId)) {
                                    commentCount += 1;
                                    infoNews.setCommentCount(commentCount);
                                    // For example, the item at data index 0 is drawn at adapter
                                    // position 1.
                                    mAdapter.notifyItemChanged(i + 1); //adapter 存在headerView
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        //刷新点赞数量
        LiveEventBus.get("KEY_NEWS_LIKE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String id) {
                        // Marks the first matching item as liked and adds one to its like count,
                        // once for each event received, then redraws that row at data index + 1.
                        try {
                            if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
                                return;
                            }
                            List<InfoNews> dataList = mAdapter.getData();
                            for (int i = 0, len = dataList.size(); i < len; i++) {
                                InfoNews infoNews = dataList.get(i);
                                String newsId = infoNews.getId();
                                int likeCount = infoNews.getLikeCount();
                                if (id.equals(newsId)) {
                                    infoNews.setLike(true);
                                    infoNews.setLikeCount(++likeCount);
                                    mAdapter.notifyItemChanged(i + 1); //adapter 存在headerView
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        // A non-null login payload reloads the list and re-checks the publish
                        // button and editor flag.
                        if (userInfo == null) {
                            return;
                        }
                        refresh();
                        getBtnPublishState();
                    }
                });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent logoutEvent) {
                        // Handled the same way as a login: reload, then re-check the publish
                        // button.
                        if (logoutEvent == null) {
                            return;
                        }
                        refresh();
                        getBtnPublishState();
                    }
                });

        //刷新置灰数据
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String id) {
                        // Finds the first item whose id matches, sets its gray flag and rebinds
                        // the whole adapter; when nothing matches, nothing changes.
                        try {
                            if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
                                return;
                            }
                            List<InfoNews> dataList = mAdapter.getData();
                            int index = -1;
                            for (int i = 0, len = dataList.size(); i < len; i++) {
                                InfoNews infoNews = dataList.get(i);
                                String newsId = infoNews.getId();
                                if (id.equals(newsId)) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index != -1) {
                                InfoNews infoNews = dataList.get(index);
                                infoNews.setGray(true);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean b) {
                        // Acts only while isVisible is true and the list exists; the Boolean
                        // payload is ignored. It scrolls to the top only when the list is not
                        // already there, then starts an automatic refresh.
                        if (isVisible && recyclerView != null) {
                            try {
                                if (recyclerView.canScrollVertically(-1)) {
                                    recyclerView.scrollToPosition(0);
                                }
                                smartRefreshLayout.autoRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        LiveEventBus.get("add_friend", Boolean.class).observe(this, (Boolean b) -> {
            try {
                // Acts only on the tab with labelType 2 and a non-null payload. A logged-out user
                // is sent to the login route, with request code 3000, from the host activity; a
                // logged-in user triggers getActRule, whose result reaches the actRuleData
                // observer.
                if (b != null && labelType == 2) {
                    UserInfo userInfo = LoginManager.getUserInfo();
                    if (!LoginManager.isLogin() || userInfo == null) {
                        ARouter.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation(((Activity) getContext()), 3000);
                        return;
                    }
                    infoHotListVM.getActRule();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //刷新
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Same behavior as the home-tab event: if the tab is visible, scroll to the top
                // when needed, then auto-refresh.
                if (isVisible && recyclerView != null) {
                    try {
                        if (recyclerView.canScrollVertically(-1)) {
                            recyclerView.scrollToPosition(0);
                        }
                        smartRefreshLayout.autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initScrollEvent() {
        // Hides the publish button when dragging starts and shows it again, subject to canEdit,
        // once scrolling is idle; the settling state leaves it unchanged.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.canScrollVertically(-1);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //有正在对View拖动操作时
                        ifShowEditor(false);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //RecyclerView 停止不动
                        ifShowEditor(true);

                        break;
                }
            }
        });
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
