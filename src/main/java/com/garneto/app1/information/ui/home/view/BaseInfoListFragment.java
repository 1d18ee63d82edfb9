/*
 * Base for paged InfoNews list screens: it lays out a RecyclerView inside a SmartRefreshLayout
 * with a placeholder, and leaves fetching to subclasses through getAdapter, refresh, loadMore and
 * initDataObserver. initView reads the arguments and builds the views, the adapter and the
 * auto-play presenter. bindEvent then wires the data, retry and event-bus observers, and initData
 * shows the loading page and calls refresh. itemPos is the shared record of the current video row,
 * written by the presenter, taps and tab reselects, and read on resume and on return from the
 * detail page. Likes are applied to the row at once and rolled back if the request fails.
 */
package com.garneto.app1.information.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.widget.multiview.NineGridView;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.loader.NineGrideViewImageLoader;
import com.garneto.app1.information.ui.community.bean.InfoPlayInfoCache;
import com.garneto.app1.information.ui.community.presenter.HomeAutoPlayPresenter;
import com.garneto.app1.information.ui.home.adapter.InfoNewsListAdapter;
import com.garneto.app1.information.ui.home.listener.PraiseResultListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.vm.InfoPraisePresenter;
import com.garneto.app1.information.widget.GoodView;
import com.garneto.app1.information.widget.MyLinearLayoutManager;

import java.util.List;

public abstract class BaseInfoListFragment extends BaseRefreshFragment {

    /**
     * Bundle keys that initArguments reads into labelType, tabId, categoryId, mediaType and
     * sportType.
     */
    protected static final String TAB_ID = "TAB_ID";
    protected static final String LABELTYPE = "LABELTYPE";
    protected static final String CATEGORYID = "CATEGORYID";
    protected static final String MEDIATYPE = "MEDIATYPE";
    protected static final String SPORTTYPE = "SPORTTYPE";
    protected String tabId;
    protected String categoryId;
    protected String mediaType;
    protected String sportType;
    protected RecyclerView recyclerView;
    protected InfoNewsListAdapter mAdapter;
    protected SmartRefreshLayout smartRefreshLayout;
    /**
     * True between onResume and onPause; the tab-reselect handlers only act while it is set.
     */
    protected boolean isVisible;
    protected int labelType;
    protected String targetId = "";
    private PlaceholderView placeholder;
    private GoodView goodView;
    private LinearLayoutManager layoutManager;
    private HomeAutoPlayPresenter playPresenter;
    /**
     * Index of the current video row. It is set by the presenter's playing observer, by
     * navigateToDetail and by tab reselects, and it is used to restart playback in onVisibility
     * and to match the row in onActivityResult.
     */
    private int itemPos = 0;
    private InfoPraisePresenter praisePresenter;

    /**
     * Current playback position from the auto-play presenter, or 0 before the presenter exists;
     * navigateToDetail passes it to the detail page.
     */
    private long getVideoPlayPosition() {
        if (playPresenter != null) {
            return playPresenter.getPlayPosition();
        }
        return 0l;
    }

    /**
     * 初始化点击事件
     */
    private void initAdapterEvent() {
        // Only the like button (rlLike) is handled; taps on other child views have no effect here.
        mAdapter.setOnInfoNewsListItemChildClickListener(new InfoNewsListAdapter.OnInfoNewsListChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    int viewId = view.getId();
                    if (mAdapter != null) {
                        InfoNews news = mAdapter.getItem(position);
                        if (news == null) return;
                        if (R.id.rlLike == viewId) {
                            // Guests are sent to the login screen instead of liking.
                            if (LoginManager.getUserInfo() == null) {
                                //没有用户信息
                                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                                return;
                            }
                            // An already liked row does nothing, so a second tap neither unlikes
                            // nor counts twice.
                            if (!news.isLike()) {
                                boolean isNet = NetWorkUtils.isNetworkConnected(AppContext.getContext());
                                if (!isNet) {
                                    ToastUtils.showShort(R.string.k_f);
                                    return;
                                }
                                // likeNum is captured before the optimistic update so a failure
                                // can restore it exactly: a row with 5 likes shows 6 at once, and
                                // goes back to 5 and unliked if the request fails.
                                int likeNum = news.getLikeCount();
                                String id = news.getId();
                                news.setLikeCount(likeNum + 1);
                                news.setLike(true);

                                mAdapter.changeLike(view, news);
                                goodView.show(view);

                                NavigateToDetailUtil.showLikeAnimation(AppContext.getContext(), view.findViewById(R.id.ivLike));

                                praisePresenter.praiseInfo(id, new PraiseResultListener() {
                                    @Override
                                    public void onFailure() {
                                        news.setLikeCount(likeNum);
                                        news.setLike(false);
                                        // Rebinds every row so the restored count and icon appear.
                                        mAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onSuccess() {

                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, such as one from a bad position, is printed and the tap
                    // is ignored.
                    e.printStackTrace();
                }
            }
        });

        // Tapping a row's play control hands that row to the presenter to play.
        mAdapter.setOnPlayItemChildClickListener(position -> {
            if (playPresenter != null) {
                playPresenter.playPosition(position);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                try {
                    // Opens the detail page for the tapped row; an out-of-range position throws
                    // and is only printed.
                    List<InfoNews> datas = adapter.getData();
                    InfoNews news = datas.get(position);
                    String id = news.getId();
                    int mediaType = news.getMediaType();
                    navigateToDetail(id, mediaType, position);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化参数
     */
    private void initArguments() {
        Bundle arg = getArguments();
        // Without arguments every field keeps its default: labelType stays 0 and the strings stay
        // null. getInt also gives 0 when only that key is missing.
        if (arg == null) {
            return;
        }
        labelType = arg.getInt(LABELTYPE);
        tabId = arg.getString(TAB_ID);
        categoryId = arg.getString(CATEGORYID);
        mediaType = arg.getString(MEDIATYPE);
        sportType = arg.getString(SPORTTYPE);
    }

    /**
     * 加载失败重新加载
     */
    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(view -> {
            // Retry puts the loading page back before asking the subclass to fetch again.
            showPageLoading(); // 设置页面Loading
            refresh();
        });
    }

    /**
     * 初始化view
     */
    private void initViews() {
        if (getContext() != null) {
            // Popup shown over the like button when a like is made.
            goodView = new GoodView(getContext());
            goodView.setText("+1");
            goodView.setImage(getResources().getDrawable(R.drawable.e_st));
        }
        praisePresenter = new InfoPraisePresenter(getActivity());
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        initRefreshView();

        layoutManager = new MyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The subclass adapter is created here, so it must be buildable during initView; the
        // listeners in initAdapterEvent are set only after it exists.
        mAdapter = getAdapter();
        mAdapter.setFragment(this);
        recyclerView.setAdapter(mAdapter);
        initAdapterEvent();
        // The auto-play presenter is attached to this RecyclerView, and its observer keeps itemPos
        // in step with the row it plays.
        playPresenter = new HomeAutoPlayPresenter(new InfoPlayInfoCache());
        playPresenter.attach(getActivity(), recyclerView);
        playPresenter.setCurrentPlayingObserver(new HomeAutoPlayPresenter.CurrentPlayingObserver() {
            @Override
            public void onPlayingPositionChanged(int i) {
                itemPos = i;
            }
        });
    }

    @Override
    protected void bindEvent() {
        // Subclass data observers come first, then retry, scroll and event-bus wiring; the retry
        // and scroll wiring dereference placeholder and recyclerView from initView.
        initDataObserver();
        initReLoadEvent();
        initScrollEvent();
        initEventObserver();
    }

    protected void finishLoadMore() {
        smartRefreshLayout.finishLoadMore();
    }

    protected void finishLoadMoreWithNoMoreData() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    protected void finishRefresh() {
        smartRefreshLayout.finishRefresh();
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

    @Override
    protected void initData() {
        // Shows the loading page and starts the first fetch. The grid image loader is set through
        // a static call rather than on one view.
        showPageLoading();// 设置页面Loading
        refresh();
        NineGridView.setImageLoader(new NineGrideViewImageLoader());
    }

    protected void initEventObserver() {
        // 初始化评论数监听
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String id) {
                try {
                    if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        List<InfoNews> mData = mAdapter.getData();
                        int size = mData.size();
                        for (int i = 0; i < size; i++) {
                            InfoNews news = mData.get(i);
                            String newId = news.getId();
                            int num = news.getCommentCount();
                            if (id.equals(newId)) {
                                news.setCommentCount(num + 1);
                                mAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 初始化点赞数监听
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String id) {
                try {
                    if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        List<InfoNews> mData = mAdapter.getData();
                        int size = mData.size();
                        for (int i = 0; i < size; i++) {
                            InfoNews news = mData.get(i);
                            String newId = news.getId();
                            int likeCount = news.getLikeCount();
                            if (id.equals(newId)) {
                                news.setLike(true);
                                news.setLikeCount(likeCount + 1);
                                mAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A non-null login or logout event reloads the list through the subclass refresh.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null) return;
                refresh();
            }
        });
        // 初始化退出登录监听
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent eventBean) {
                if (eventBean == null) return;
                refresh();
            }
        });
        // 初始化置灰刷新监听
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                try {
                    List<InfoNews> mData = mAdapter.getData();
                    int pos = -1;
                    int size = mData.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews news = mData.get(i);
                        String newId = news.getId();
                        if (id.equals(newId)) {
                            pos = i;
                            break;
                        }
                    }
                    if (pos != -1 && pos < mData.size()) {
                        mData.get(pos).setGray(true);
                        mAdapter.notifyDataSetChanged();// 刷新整个列表
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 处理返回顶部和刷新数据
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean booleanValue) {
                if (isVisible) {
                    if (recyclerView != null) {
                        try {
                            // 判断是否在顶部
                            if (recyclerView.canScrollVertically(-1)) {
                                // 自动返回顶部
                                recyclerView.scrollToPosition(0);
                                if (playPresenter != null) {
                                    playPresenter.playPosition(0);
                                }
                                itemPos = 0;
                            }

                            // 刷新数据
                            smartRefreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // 初始化点击选中当前Tab事件
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                if (isVisible) {
                    if (recyclerView != null) {
                        try {
                            // 判断是否在顶部
                            if (recyclerView.canScrollVertically(-1)) {
                                // 自动返回顶部
                                recyclerView.scrollToPosition(0);
                                if (playPresenter != null) {
                                    playPresenter.playPosition(0);
                                }
                                itemPos = 0;
                            }

                            // 刷新数据
                            smartRefreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    protected void initScrollEvent() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void initView() {
        // Arguments are read first so tabId, categoryId and the rest are set before initViews
        // calls the subclass getAdapter.
        initArguments();
        initViews();
    }

    /**
     * 跳转详情
     *
     * @param id
     * @param mediaType 媒体内型 1为视频内容
     * @param pos       当前item位置
     */
    public void navigateToDetail(String id, int mediaType, int pos) {
        // Recording pos lets onResume and onActivityResult resume the right row. mediaType 1 marks
        // a video, and the current playback position is passed along.
        this.itemPos = pos;
        NavigateToDetailUtil.navigateToDetail(this,
                id, mediaType == 1 ? true : false,
                getVideoPlayPosition(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of Integer.MAX_VALUE with data is handled. The extras carry the news
        // id, the player URL and a CurrentPosition that defaults to -1.
        if (resultCode == Integer.MAX_VALUE && data != null) {
            try {
                long currentPosition = data.getLongExtra("CurrentPosition", -1l);
                String playerUrl = data.getStringExtra("KEY_PLAYER_URL_");
                String newsId = data.getStringExtra("KEY_PLAYER_NEWS_ID");

                if (TextUtils.isEmpty(playerUrl) || TextUtils.isEmpty(newsId)) return;
                // Returns if itemPos is no longer a row, for example after a refresh shortened the
                // list.
                if (mAdapter == null || itemPos == -1 || itemPos >= mAdapter.getData().size())
                    return;

                InfoNews news = mAdapter.getData().get(itemPos);
                if (news == null) return;
                String id = news.getId();
                // Playback resumes only when the row at itemPos still carries the returned id:
                // with itemPos 2 and id "A" on both sides, row 2 continues from currentPosition.
                if (!TextUtils.isEmpty(id) && newsId.equals(id) && playPresenter != null) {
                    playPresenter.playPositionAt(itemPos, currentPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For subclasses to call when a fetch finishes; it hides the loading page and stops both the
     * load-more and refresh indicators.
     */
    protected void onDataLoadComplete() {
        hidePageLoading();// 隐藏Loading
        finishLoadMore(); // 结束加载更多
        finishRefresh(); // 隐藏刷新View
    }

    @Override
    public void onDestroy() {
        // Pauses playback before the base teardown.
        if (playPresenter != null) {
            playPresenter.pause();
        }
        super.onDestroy();
    }

    @Override
    protected void onLoadMoreData() {
        loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases the player; onResume restarts it at itemPos.
        onVisibility(false);
        isVisible = false;
    }

    @Override
    protected void onRefreshData() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibility(true);
        isVisible = true;
    }

    /**
     * The parameter shadows the isVisible field, which callers update right after this call.
     */
    private void onVisibility(boolean isVisible) {
        if (playPresenter != null) {
            if (!isVisible) {
                playPresenter.release();
            } else {
                playPresenter.playPosition(itemPos);
            }
        }
    }

    protected void setEnableLoadMore(boolean enable) {
        smartRefreshLayout.setEnableLoadMore(enable);
    }

    protected void setEnableRefresh(boolean enable) {
        smartRefreshLayout.setEnableRefresh(enable);
    }


    /**
     * 设置阴影类型
     *
     * @param dataList
     * @return
     */
    protected List<InfoNews> setNewsShadowType(List<InfoNews> dataList) {
        // Gives each row a shadow type from runs of rows that share the user's isEditor flag. A
        // run's first row gets 1 and later rows get 2; when the flag changes, the previous row
        // turns 2 into 3 or 1 into 0. The last row then gets 3 if the row before it, checked after
        // that change, is 1 or 2, otherwise 0. Editor rows always end at 0. Three non-editor rows
        // give 1, 2, 3, and a single row gets 0.
        InfoNews oldNews = null;
        for (int i = 0; i < dataList.size(); i++) {
            InfoNews news = dataList.get(i);
            // Null entries are skipped without resetting oldNews, so the rows around them are
            // compared directly; a null last entry means the last-row rule never runs.
            if (news == null) {
                continue;
            }

            //先确定普通的类型
            if (oldNews == null) { //首条
                news.setShadowType(1);
            } else if (news.getUser().getIsEditor() == oldNews.getUser().getIsEditor()) {
                news.setShadowType(2);
            } else {
                news.setShadowType(1);
                if (oldNews.getShadowType() == 2) {
                    oldNews.setShadowType(3);
                } else if (oldNews.getShadowType() == 1) {
                    oldNews.setShadowType(0);
                }
            }

            //末条
            if (i == dataList.size() - 1) {
                if (oldNews != null && (oldNews.getShadowType() == 1
                        || oldNews.getShadowType() == 2)) {
                    news.setShadowType(3);
                } else {
                    news.setShadowType(0);
                }
            }

            //编辑
            if (news.getUser().getIsEditor() == 1) {
                news.setShadowType(0);
            }

            oldNews = news;
        }
        // The same list is returned, with its rows changed in place.
        return dataList;
    }

    /**
     * 是否启用懒加载
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * get数据适配器
     *
     * @return
     */
    public abstract InfoNewsListAdapter getAdapter();

    /**
     * 加载更多数据
     */
    public abstract void loadMore();

    /**
     * 刷新数据
     */
    public abstract void refresh();

    /**
     * 初始化数据源
     */
    public abstract void initDataObserver();

    @Override
    protected void processClick(View v) {

    }
}
