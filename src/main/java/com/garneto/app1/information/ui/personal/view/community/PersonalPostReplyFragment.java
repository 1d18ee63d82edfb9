/*
 * Shows a user's community post replies in a pull-to-refresh list driven by
 * PersonalPostReplyPresenter. initVM must run before bindEvent and initData, because the observers
 * and the first refresh use the presenter and ZoneParams it sets up; initView must also run first,
 * because they use the adapter it creates. Refresh results replace the list, and each refresh
 * publishes the total count on LiveEventBus. Load-more results are appended. Like taps go through
 * the presenter and update the row in place. A bus event for a newly published comment adds it to
 * the top of the list only on the viewer's own profile.
 */
package com.garneto.app1.information.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.information.ui.community.data.CommunityBlockBean;
import com.garneto.app1.information.ui.community.view.CommunityBlockProvider;
import com.garneto.app1.information.ui.personal.adapter.community.PostReplyAdapter;
import com.garneto.app1.information.ui.personal.vm.community.PersonalPostReplyPresenter;
import com.garneto.app1.micro_video.bean.Count;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PersonalPostReplyFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private LinearLayoutManager layoutManager;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Backing list handed to the adapter at construction; later reads and writes go through
     * adapter.getData().
     */
    private List<CommunityPost> dataList = new ArrayList<>();
    private PostReplyAdapter adapter;
    private PersonalPostReplyPresenter mPresenter;
    /**
     * Supplies the user id, the parent hash code and the tab index; it is never null after initVM.
     */
    private ZoneParams params;
    private CommunityBlockProvider blockProvider;

    // 配置关闭时，过滤圈子名称包含 StringChartEncrypt.getJCai() 的帖子
    private void handlerFilterData(List list) {
        // Filtering runs only when the config flag is off, and removes matches in place through
        // the iterator, so the caller's own list object is trimmed.
        if (!IndexCommunityConfig.isIndexCommunityFlag2()) {
            try {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    // Null entries, entries that are not CommunityPost and posts with an empty
                    // circle name are kept.
                    if (obj != null && obj instanceof CommunityPost) {
                        String circleName = ((CommunityPost) obj).circleName;
                        if (!TextUtils.isEmpty(circleName)) {
                            if (circleName.contains(StringChartEncrypt.getJCai())) {
                                iterator.remove();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception stops the loop and leaves any removals already made in the list.
                e.printStackTrace();
            }
        }
    }


    private void initDataObserver() {
        //下拉刷新数据观察
        mPresenter.refreshData.observe(this, (LiveDataResult dataResult) -> {
            onDataLoadComplete();
            // The count is posted before the null check, so the parent container gets an update
            // even when the result is null; the key embeds the parent hash code so only the
            // matching container hears it, and the index tells it which tab.
            LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class).post(new Count(mPresenter.getTotalCount(), params.getIndex()));

            if (dataResult == null) return;

            if (dataResult.isSuccess()) {//获取到数据
                List obj = (List) dataResult.getData();
                if (obj != null && obj.size() > 0) {
                    //过滤j彩圈子的帖子
                    handlerFilterData((List) dataResult.getData());
                    adapter.setNewData(obj);
                } else {
                    adapter.setNewData(new ArrayList<>());
                }
                // Checked after filtering; e.g. a refresh returning 3 posts that are all filtered
                // out leaves 0 items, so load-more is disabled and the empty page shows.
                boolean haveData = (adapter.getData() != null && adapter.getData().size() > 0);
                enableLoadMore(haveData);
                if (!haveData) showPageEmpty(AppUtils.getString2(R.string.m_y));

            } else {//没有获取到数据
                // Two failure branches end the same way as an empty success: a MIN_VALUE code, and
                // any failure while the network is connected. Only a failure with no connection
                // shows the error page with the server message.
                if (dataResult.getCode() == Integer.MIN_VALUE) {//无数据
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.m_y));

                } else if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {//网络可用则显示空页面
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.m_y));

                } else {
                    showPageError(dataResult.getMessage());
                }
            }
        });

        //上拉加载更多 数据观察
        mPresenter.loadMoreData.observe(this, (LiveDataResult dataResult) -> {
            // Spinners are stopped before the null check so a null result cannot leave the footer
            // stuck.
            onDataLoadComplete();

            if (dataResult == null) return;

            if (dataResult.isSuccess()) {//获取到数据
                List obj = (List) dataResult.getData();
                // An empty page, or one fully removed by the filter, leaves the list unchanged.
                if (obj != null && obj.size() > 0) {
                    //过滤j彩圈子的帖子
                    handlerFilterData((List) dataResult.getData());
                    if (adapter.getData() == null) {
                        adapter.replaceData(obj);
                    } else {
                        adapter.getData().addAll(obj);
                        adapter.notifyDataSetChanged();
                    }
                }

            } else {//没有获取到数据
                // Only MAX_VALUE marks the end of paging; any other failure just stops the footer
                // spinner.
                if (dataResult.getCode() == Integer.MAX_VALUE) {//没有更多数据
                    smartRefreshLayout.finishLoadMoreWithNoMoreData_2();//显示全部加载完成
                }
            }
        });
    }

    private void initReLoadEvent() {
        // Retrying from the error page reruns a full refresh rather than a load-more.
        placeholder.setPageErrorRetryListener(v -> mPresenter.refresh());
    }

    public PersonalPostReplyFragment() {
        //Required empty public constructor
    }

    /**
     * The params travel through the argument Bundle so they survive fragment recreation; initVM
     * reads them back under the same "params" key.
     */
    public static PersonalPostReplyFragment newInstance(ZoneParams params) {
        PersonalPostReplyFragment fragment = new PersonalPostReplyFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by both observers; it closes both the header and the footer because either one may be
     * the active one.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore_2();
        smartRefreshLayout.finishRefresh_2();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.t_0;
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
        adapter.setCommunityAdmin(false);
    }


    @Override
    public boolean enableLazyData() {
        // Returning true lets the base class defer initData until it decides to load.
        return true;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        initRefreshView();

        // The activity is passed to the adapter rather than the fragment context.
        adapter = new PostReplyAdapter(dataList, getActivity());
        recyclerView.setAdapter(adapter);

        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));

        // Handles the block/report popup opened from each row's ivShowBlock button.
        blockProvider = new CommunityBlockProvider(getActivity(), this);
    }

    @Override
    protected void initVM() {
        super.initVM();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("params");
            if (serializable != null && serializable instanceof ZoneParams) {
                params = (ZoneParams) serializable;
            }
        }

        // A default ZoneParams keeps later getUserId, getParentHashCode and getIndex calls from
        // hitting null.
        if (params == null) params = new ZoneParams();

        mPresenter = getViewModel(PersonalPostReplyPresenter.class);
        mPresenter.setZoneParams(params);
    }

    private boolean isMySelf() {
        // Both ids go through String.valueOf so they are compared as text whatever their types;
        // e.g. uid 42 and userId 42 both become "42" and match.
        return String.valueOf(LoginManager.getUid2()).equals(String.valueOf(params.getUserId()));
    }



    @Override
    protected void bindEvent() {
        initDataObserver();
        initReLoadEvent();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object objects = adapter.getItem(position);
                if (objects instanceof CommunityPost) {
                    CommunityPost bean = (CommunityPost) objects;
                    //非法帖子
                    if (StringParser.parseInt(bean.getId()) == 0) {
                        ToastUtils.showMessage(AppUtils.getString2(R.string.s_f));
                        return;
                    }
                    boolean isLike = bean.isLike();
                    if (view.getId() == R.id.rl_praise_root) {//点赞按钮
                        // Checks run in order: login (else open the login screen), network, then
                        // fast-click debounce. Only an unliked post is sent, so tapping an
                        // already-liked post does nothing.
                        if (LoginManager.getUserInfo() == null) {
                            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                            return;
                        }

                        if (!NetWorkUtils.isNetworkAvailable()) {//判断网络
                            ToastUtils.showMessageRes(R.string.k_f);
                            return;
                        }

                        if (ViewUtils.INSTANCE.isFastClick()) return;

                        if (!isLike) {//如果没有点赞
                            // The position is passed along so the success callback can refresh
                            // that exact row.
                            mPresenter.postLike(bean, position);
                        }
                    } else if (view.getId() == R.id.ivShowBlock) {
                        // The popup is anchored to the row's own button; if that view cannot be
                        // found, nothing is shown.
                        View anchor = adapter.getViewByPosition(recyclerView, position, R.id.ivShowBlock);
                        if (anchor != null) {
                            CommunityBlockBean blockBean = new CommunityBlockBean();
                            blockBean.setUserId(String.valueOf(bean.getUserId()));
                            blockBean.setNickName(bean.getNickname());
                            // The block target is identified by the reply id, not the post id.
                            blockBean.setPostId(bean.getReplyId() + "");
                            blockProvider.showActionPopup(blockBean, anchor);
                        }
                    }
                }
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, communityPostDetailBean -> {
            if (communityPostDetailBean != null) {
                // New comments are inserted only when viewing the current user's own profile; view
                // type 2 is used when the post has a video and 1 otherwise.
                if (isMySelf()) {
                    if (!TextUtils.isEmpty(communityPostDetailBean.getVideoUrl())) {
                        communityPostDetailBean.setItemViewType(2);
                    } else {
                        communityPostDetailBean.setItemViewType(1);
                    }
                    adapter.getData().add(0, communityPostDetailBean);
                    adapter.notifyDataSetChanged();
                    // The presenter's total goes up by one and is republished, so the parent's tab
                    // count stays in step with the inserted row.
                    mPresenter.setTotalCount(mPresenter.getTotalCount() + 1);
                    LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class).post(new Count(mPresenter.getTotalCount(), params.getIndex()));

                }
            }
        });


        mPresenter.postLikeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, String msg) {
                postLikeFail(msg);
            }

            @Override
            public void onSuccess(String s) {
                // The bean and position are read from a Map under KEY_BEAN and KEY_POSITION held
                // as the observer's tag; if the tag is missing or the types differ, the row is not
                // updated.
                if (getTag() instanceof Map) {
                    Map resultMap = (Map) getTag();
                    Object objBean = resultMap.get("KEY_BEAN");
                    Object objPosition = resultMap.get("KEY_POSITION");
                    if (objBean instanceof CommunityPost && objPosition instanceof Integer) {
                        CommunityPost bean = (CommunityPost) objBean;
                        int position = (Integer) objPosition;
                        postLikeSuccess(bean, position);
                    }
                }
            }
        });
    }

    @Override
    protected void processClick(View view) {
    }

    /**
     * Mutates the bean that is already in the list, e.g. likeCount 5 becomes 6 with isLike true,
     * then redraws only that row.
     */
    public void postLikeSuccess(CommunityPost bean, int position) {
        //帖子点赞数量+1
        bean.setLike(true);
        bean.setLikeCount(bean.getLikeCount() + 1);
        adapter.notifyItemChanged(position);
    }


    public void postLikeFail(String errorMsg) {
        ToastUtils.showMessage(errorMsg);
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        // Paging state is held by the presenter; the fragment only forwards the gesture.
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Shares the same refresh path as initData and the error-page retry, so all three feed the
        // refresh observer.
        mPresenter.refresh();
    }

}
