/*
 * Shows a pull-to-refresh, paged list of video news items that auto-plays one row at a time and
 * keeps rows in step with like, comment, grey-out, login, logout and tab events from LiveEventBus.
 * Every load builds an InfoListParam in setLoadParams and then calls refresh or loadMore on
 * InfoVideoListVM. The results come back through the two LiveData observers in initDataObserver,
 * which fill the adapter and tell HomeAutoPlayPresenter which row to play. itemPos and
 * posBeforeLoadMore decide which row plays after resume, after load-more or after returning from
 * the detail screen. isVisible, set from onResume and onPause, gates playback and tab-tap
 * handling.
 */
package com.garneto.app1.information.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.ui.community.bean.InfoPlayInfoCache;
import com.garneto.app1.information.ui.community.presenter.HomeAutoPlayPresenter;
import com.garneto.app1.information.ui.home.adapter.InfoVideoListAdapter;
import com.garneto.app1.information.ui.home.bean.InfoListParam;
import com.garneto.app1.information.ui.home.listener.PraiseResultListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.vm.InfoPraisePresenter;
import com.garneto.app1.information.ui.home.vm.InfoVideoListVM;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 资讯列表
 */
public class InfoVideoListFragment extends BaseRefreshFragment {
    /**
     * Bundle keys written by newInstance and read back by initArguments.
     */
    private static final String CATEGORYID = "CATEGORYID";
    private static final String TAB_ID = "TAB_ID";
    private static final String MEDIATYPE = "MEDIATYPE";
    private static final String SPORTTYPE = "SPORTTYPE";

    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private InfoVideoListVM infoVideoListVM;
    private InfoVideoListAdapter videoAdapter;

    private String mediaType;
    private String sportType;
    /**
     * Id of the first item of the last successful refresh, passed in every later InfoListParam; it
     * stays empty until a refresh returns at least one item.
     */
    private String targetId = "";
    /**
     * Mirrors the resumed state so bus events and refresh results start playback only while the
     * list is on screen.
     */
    private boolean isVisible;
    /**
     * True only until the first setLoadParams call, so only the very first request asks the view
     * model to read from cache.
     */
    private boolean initLoad = true;
    private String categoryId;
    private String tabId;

    /**
     * Adapter position of the row currently playing, kept current by the presenter's observer,
     * navigateToDetail and the scroll-to-top handlers; onVisibility and onActivityResult resume
     * playback here.
     */
    private int itemPos = 0;
    /**
     * Index of the last row that existed before a load-more, so playback continues on that row
     * once the next page is appended; reset to 0 on refresh.
     */
    private int posBeforeLoadMore;
    private LinearLayoutManager layoutManager;
    private HomeAutoPlayPresenter playPresenter;
    private InfoPraisePresenter praisePresenter;

    /**
     * Packs the four values into the arguments Bundle so they are restored by initArguments when
     * the fragment is created.
     */
    public static InfoVideoListFragment newInstance(String tabId, String categoryId, String sportType, String mediaType) {
        InfoVideoListFragment fragment = new InfoVideoListFragment();
        Bundle args = new Bundle();
        args.putString(TAB_ID, tabId);
        args.putString(CATEGORYID, categoryId);
        args.putString(MEDIATYPE, sportType);
        args.putString(SPORTTYPE, mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.t_2;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Sets the request parameters before refresh because the view model reads them when it loads.
     */
    @Override
    protected void initData() {
        setLoadParams();
        infoVideoListVM.refresh();
    }

    /**
     * Takes the current fields as the query, then clears initLoad. For example, the first call
     * sends fromCache=true, and every later call, including pull-to-refresh and load-more, sends
     * false.
     */
    private void setLoadParams() {
        InfoListParam infoListParam = new InfoListParam
                (tabId, categoryId, sportType, targetId, mediaType);
        infoVideoListVM.setLoadParams(infoListParam);
        infoVideoListVM.setFromCache(initLoad);
        initLoad = false;
    }

    @Override
    protected void initVM() {
        super.initVM();
        infoVideoListVM = getViewModel(InfoVideoListVM.class);
    }

    @Override
    protected void initView() {
        initArguments();
        initViews();
    }

    /**
     * With no arguments the four fields stay null and are passed as null into every InfoListParam.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        tabId = arguments.getString(TAB_ID);
        categoryId = arguments.getString(CATEGORYID);
        sportType = arguments.getString(SPORTTYPE);
        mediaType = arguments.getString(MEDIATYPE);
    }

    /**
     * Looks up the layout views, then attaches the auto-play presenter to the recycler view; the
     * observer copies each new playing position into itemPos.
     */
    private void initViews() {
        placeholder = findView(R.id.placeholder);
        recyclerView = findView(R.id.recyclerView);
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        initRefreshView();

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new InfoVideoListAdapter(new ArrayList<>());
        recyclerView.setAdapter(videoAdapter);
        playPresenter = new HomeAutoPlayPresenter(new InfoPlayInfoCache());
        playPresenter.attach(getActivity(), recyclerView);
        playPresenter.setCurrentPlayingObserver(new HomeAutoPlayPresenter.CurrentPlayingObserver() {
            @Override
            public void onPlayingPositionChanged(int position) {
                itemPos = position;
            }
        });

    }

    /**
     * Resets posBeforeLoadMore so a stale page index from an earlier load-more is not reused after
     * the list is replaced.
     */
    @Override
    protected void onRefreshData() {
        posBeforeLoadMore = 0;
        setLoadParams();
        infoVideoListVM.refresh();
    }

    /**
     * With 10 rows loaded, posBeforeLoadMore becomes 9, so the loadMoreData observer replays row 9
     * after appending. With an empty adapter the previous value is kept.
     */
    @Override
    protected void onLoadMoreData() {
        if (videoAdapter != null && videoAdapter.getData().size() >= 1) {
            posBeforeLoadMore = videoAdapter.getData().size() - 1;
        }
        setLoadParams();
        infoVideoListVM.loadMore();
    }

    /**
     * Registers the data observers, the retry listener, the bus listeners and the row listeners;
     * it relies on the adapter and placeholder created in initViews.
     */
    @Override
    protected void bindEvent() {
        initDataObserver();
        initReLoadEvent();
        initObserverEvent();
        initAdapterEvent();
    }

    /**
     * A praise tap first redirects to login when there is no user and shows a toast when offline.
     * It then updates the item optimistically, marking it liked and adding one to its count,
     * before sending the request. The captured old count is restored if the request fails.
     */
    private void initAdapterEvent() {
        praisePresenter = new InfoPraisePresenter(getActivity());
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                InfoNews infoNewsItem = videoAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.rl_praise_root) {
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                                .navigation(getContext());
                        return;
                    }
                    if (!NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                        ToastUtils.show(getString(R.string.j_0));
                        return;
                    }
                    String targetId = infoNewsItem.getId();
                    boolean isLike = infoNewsItem.isIsLike();
                    int likeCount = infoNewsItem.getLikeCount();
                    if (!isLike) {
                        // Returns null when the row is not laid out; in that case the adapter
                        // redraws the row through notifyItemChanged instead.
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
                        infoNewsItem.setLikeCount(likeCount + 1);
                        infoNewsItem.setIsLike(true);
                        if (viewHolder != null) {
                            videoAdapter.changeLike((BaseViewHolder) viewHolder, infoNewsItem);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                        // Plays the praise animation on the tapped row's icon right away rather
                        // than waiting for the server reply.
                        NavigateToDetailUtil.startPraiseAnimation(AppContext.getContext(), view.findViewById(R.id.iv_praise_icon));
                        praisePresenter.praiseInfo(targetId, new PraiseResultListener() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure() {
                                // Rolls back to the values captured before the tap. For example, a
                                // count of 7 shown as 8 returns to 7 and the item is shown as not
                                // liked.
                                infoNewsItem.setLikeCount(likeCount);
                                infoNewsItem.setIsLike(false);
                                // Looks the item up again because the list may have been replaced
                                // since the tap; if it is gone, indexOf gives -1 and nothing is
                                // redrawn.
                                int index = videoAdapter.getData().indexOf(infoNewsItem);
                                if (index >= 0) {
                                    videoAdapter.notifyItemChanged(index);
                                }
                            }
                        });
                    } else {
                        if (view.getId() == R.id.ll_root_view_video) {
                            navigateToDetail(infoNewsItem.getId(), 1, position);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the handler, such as a position past the list end, is only
                // printed.
                e.printStackTrace();
            }
        });
        /**
         * 自动播放状态改变
         */
        videoAdapter.setOnPlayItemChildClickListener(postion -> {
            // Lets the row's play control switch playback to that row.
            if (playPresenter != null) {
                playPresenter.playPosition(postion);
            }
        });

        // A tap anywhere on a row opens its detail screen with the flag value 1.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    InfoNews news = videoAdapter.getData().get(position);
                    String newsId = news.getId();
                    navigateToDetail(newsId, 1, position);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The second argument is turned into a boolean (true only when it is 1); the third is stored
     * in itemPos so onActivityResult can match the returned item to this row.
     */
    public void navigateToDetail(String newsId, int position, int itemPos) {
        this.itemPos = itemPos;
        // Captures the current playback position so the detail screen can continue from the same
        // point.
        long playPosition = getVideoPlayPosition();
        NavigateToDetailUtil.navigateToDetail(this, newsId, position == 1, playPosition, 0);
    }

    /**
     * Returns 0 when there is no presenter.
     */
    private long getVideoPlayPosition() {
        long position = 0;
        if (playPresenter != null) {
            position = playPresenter.getPlayPosition();
        }
        return position;
    }

    /**
     * All subscriptions are bound to this fragment's lifecycle through observe(this, ...).
     */
    private void initObserverEvent() {
        /**
         * 收藏
         */
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String targetId) {
                try {
                    // Adds one to the comment count of the first item whose id matches the event
                    // value and redraws only that row.
                    if (TextUtils.isEmpty(targetId)) return;
                    if (videoAdapter == null || videoAdapter.getData() == null || videoAdapter.getData().size() <= 0)
                        return;
                    List<InfoNews> infoNews = videoAdapter.getData();
                    int size = infoNews.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews curInfoNews = infoNews.get(i);
                        String curTargetId = curInfoNews.getId();
                        int commentCount = curInfoNews.getCommentCount();
                        if (targetId.equals(curTargetId)) {
                            curInfoNews.setCommentCount(commentCount + 1);
                            videoAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // For the first item whose id matches, adds one to the like count, marks it liked and
        // redraws that row.
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String targetId) {
                try {
                    if (TextUtils.isEmpty(targetId)) return;
                    if (videoAdapter == null || videoAdapter.getData() == null || videoAdapter.getData().size() <= 0)
                        return;
                    List<InfoNews> infoNews = videoAdapter.getData();
                    int size = infoNews.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews curInfoNews = infoNews.get(i);
                        String curTargetId = curInfoNews.getId();
                        int likeCount = curInfoNews.getLikeCount();
                        if (targetId.equals(curTargetId)) {
                            curInfoNews.setLikeCount(likeCount + 1);
                            curInfoNews.setIsLike(true);
                            videoAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //用户登录成功
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            // A login reloads the list with fresh parameters so the per-user state of each item is
            // fetched again.
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null) return;
                if (infoVideoListVM == null) return;
                setLoadParams();
                infoVideoListVM.refresh();
            }
        });

        //用户退出成功
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            // A logout reloads the list the same way.
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (logoutEvent == null) return;
                if (infoVideoListVM == null) return;
                setLoadParams();
                infoVideoListVM.refresh();
            }
        });
        // Marks the first item with a matching id as grey and redraws the whole list.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, (targetId) -> {
            try {
                if (videoAdapter == null || videoAdapter.getData() == null || videoAdapter.getData().size() < 1)
                    return;
                List<InfoNews> infoNews = videoAdapter.getData();
                int index = -1;
                int size = infoNews.size();
                for (int i = 0; i < size; i++) {
                    InfoNews news = infoNews.get(i);
                    if (targetId.equals(news.getId())) {
                        index = i;
                        break;
                    }
                }
                if (index != -1 && index < size) {
                    infoNews.get(index).setGray(true);
                    videoAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //点击"资讯"tab-正在展示的资源列表滚动到第一个，跳转回顶部刷新一次
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            // Handles a tap on the already-selected home tab, only while visible. If the list is
            // scrolled down, it jumps to row 0, plays it and resets itemPos. In every case it then
            // starts an animated refresh.
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!isVisible) {
                    return;
                }

                try {
                    if (recyclerView != null) {
                        boolean canScrollUp = recyclerView.canScrollVertically(-1);
                        boolean canScrollDown = recyclerView.canScrollVertically(1);
                        if (canScrollUp) {
                            recyclerView.scrollToPosition(0);
                            if (playPresenter != null) {
                                playPresenter.playPosition(0);
                            }
                            itemPos = 0;
                        }
                        smartRefreshLayout.autoRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same scroll-to-top and refresh behaviour for the info tab bar; the selected position
        // value is not used.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer position) {
                        if (!isVisible) return;
                        if (recyclerView != null) {
                            try {
                                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                                if (canScrollUp) {
                                    recyclerView.scrollToPosition(0);
                                    if (playPresenter != null) {
                                        playPresenter.playPosition(0);
                                    }
                                    itemPos = 0;
                                }
                                smartRefreshLayout.autoRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * The error page's retry shows the loading state and repeats a refresh with the current
     * parameters.
     */
    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            setLoadParams();
            infoVideoListVM.refresh();
        });
    }

    private void initDataObserver() {
        // Stops the loading, refresh and load-more indicators before checking the result, so they
        // stop even when the result is null.
        infoVideoListVM.refreshData.observe(this, result -> {
            onDataLoadComplete();
            if (null == result) return;
            boolean hasData = false;
            // On success with items, the first id becomes targetId and the list is replaced. An
            // empty or null list disables load-more and shows the empty page.
            if (result.isSucceeded()) {
                List<InfoNews> listData = result.getData();
                if (null != listData && listData.size() > 0) {
                    hasData = true;
                    targetId = listData.get(0).getId();
                    videoAdapter.setNewData(listData);
                }
                smartRefreshLayout.setEnableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty(getString(R.string.m_y));
                }
            } else {
                // An error code of Integer.MIN_VALUE clears the list and shows the empty page.
                if (result.getErrorCode() == Integer.MIN_VALUE) {
                    videoAdapter.setNewData(new ArrayList<>());
                    smartRefreshLayout.setEnableLoadMore(false);
                    showPageEmpty(getString(R.string.m_y));
                } else {
                    // Any other error also clears the list when a network is available. When
                    // offline, the list is kept and the error page with retry is shown instead.
                    if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                        videoAdapter.setNewData(new ArrayList<>());
                        smartRefreshLayout.setEnableLoadMore(false);
                        showPageEmpty(getString(R.string.m_y));
                    } else {
                        showPageError(result.getErrorMsg());
                    }
                }
            }
            // After every refresh result, playback restarts at row 0 when the fragment is visible.
            if (playPresenter != null && isVisible) {
                playPresenter.playPosition(0);
            }
        });
        // Appends a new page to the existing list, or sets it as the list if the adapter has none;
        // an empty page changes nothing.
        infoVideoListVM.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (null == result) return;
            if (result.isSucceeded()) {
                List<InfoNews> listData = result.getData();
                if (null != listData && listData.size() > 0) {
                    if (videoAdapter.getData() == null) {
                        videoAdapter.setNewData(listData);
                    } else {
                        videoAdapter.getData().addAll(listData);
                        videoAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // An error code of Integer.MAX_VALUE switches the footer to its no-more-data
                // state; other errors only stop the load-more indicator.
                if (result.getErrorCode() == Integer.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // Resumes playback on the row that was last before this page was requested.
            if (playPresenter != null) {
                playPresenter.playPosition(posBeforeLoadMore);
            }
        });
    }

    /**
     * Shared by refresh and load-more results, so it finishes both indicators whichever one is
     * running.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for result code Integer.MAX_VALUE with data, and only if both the player url
        // and the news id are non-empty.
        if (resultCode == Integer.MAX_VALUE && data != null) {
            try {
                long currentPlayPostion = data.getLongExtra("CurrentPosition", -1L);
                String detailPlayerUrl = data.getStringExtra("KEY_PLAYER_URL_");
                String detailNewsId = data.getStringExtra("KEY_PLAYER_NEWS_ID");
                if (TextUtils.isEmpty(detailPlayerUrl) || TextUtils.isEmpty(detailNewsId))
                    return;
                // Ignores the result when itemPos is out of range for the current list.
                if (videoAdapter == null || itemPos == -1 || itemPos >= videoAdapter.getData().size())
                    return;
                InfoNews itemData = videoAdapter.getData().get(itemPos);
                if (itemData == null) return;
                String targetId = itemData.getId();
                // Resumes only if the row at itemPos still holds the item opened in detail. For
                // example, with itemPos 3 and a returned id equal to row 3's id and
                // CurrentPosition 15000, it calls playPositionAt(3, 15000).
                if (!TextUtils.isEmpty(targetId) && detailNewsId.equals(targetId)) {
                    if (playPresenter != null) {
                        playPresenter.playPositionAt(itemPos, currentPlayPostion);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pauses playback before the base class tears the fragment down.
        if (playPresenter != null) {
            playPresenter.pause();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment visible and resumes playback at itemPos.
        onVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment hidden and releases the player.
        onVisibility(false);
    }

    /**
     * Stores the flag first so bus and data observers see the new state. Hiding releases the
     * player; showing plays itemPos, which may be 0 or the row that last played.
     */
    private void onVisibility(boolean isVisible) {
        this.isVisible = isVisible; //记录状态
        if (playPresenter != null) {
            if (!isVisible) {
                playPresenter.release();
            } else {
                playPresenter.playPosition(itemPos);
            }
        }
    }
}
