/*
 * Shows one user's post history inside a profile page as a pull-to-refresh, load-more list. A
 * ZoneParams arrives through the fragment arguments and is handed to PersonalPostHistoryPresenter,
 * whose refreshData and loadMoreData results fill PostHistoryAdapter and drive the empty, error
 * and loading states. LiveEventBus events from other screens patch the shown list in place
 * (comment count, like count, removal) without reloading. Row taps start liking, sharing,
 * block/report popups, profile and detail screens, video playback through AutoPlayPresenter, and
 * voting through VotePresenter.
 */
package com.garneto.app1.information.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.data.bean.VoteItem;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.information.helper.PersonalInfoHelper;
import com.garneto.app1.information.ui.community.bean.CommunityPlayInfo;
import com.garneto.app1.information.ui.community.data.CommunityBlockBean;
import com.garneto.app1.information.ui.community.presenter.AutoPlayPresenter;
import com.garneto.app1.information.ui.community.presenter.VotePresenter;
import com.garneto.app1.information.ui.community.view.CommunityBlockProvider;
import com.garneto.app1.information.ui.community.view.TopicDetailActivity;
import com.garneto.app1.information.ui.personal.adapter.community.PostHistoryAdapter;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.information.ui.personal.vm.community.PersonalPostHistoryPresenter;
import com.garneto.app1.information.utils.CommunityLikeUtil;
import com.garneto.app1.information.utils.ShareTextUitl;
import com.garneto.app1.information.widget.OnVoteItemClickListener;
import com.garneto.app1.information.widget.VoteLayout;
import com.garneto.app1.micro_video.bean.Count;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 个人主页里面的 帖子历史列表页
 */

public class PersonalPostHistoryFragment extends BaseRefreshFragment {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private PostHistoryAdapter adapter;
    private PersonalPostHistoryPresenter mPresenter;
    private LinearLayoutManager layoutManager;
    private VotePresenter<CommunityPost> votePresenter;
    private ZoneParams params;
    private AutoPlayPresenter playPresenter;
    private CommunityBlockProvider blockProvider;
    private List<CommunityPost> dataList = new ArrayList<>();

    /**
     * Stores the params under the key "params", which initVM reads back; a null params is stored
     * as is and later replaced by a default ZoneParams.
     */
    public static PersonalPostHistoryFragment newInstance(ZoneParams params) {
        PersonalPostHistoryFragment fragment = new PersonalPostHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Uses mPresenter from initVM and adapter from initView, so both must already have run
        // before this lazy data load.
        showPageLoading();
        mPresenter.refresh();
        // Admin mode is on only when getIsNewsAdmin() returns exactly 1; any other value, 0
        // included, turns it off.
        adapter.setCommunityAdmin(1 == PersonalInfoHelper.getInstance().getPersonalInfo().getIsNewsAdmin());

    }

    @Override
    protected void initVM() {
        super.initVM();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("params");
            // A missing bundle, a missing key or a value of another type leaves params null, so
            // the fallback below always gives later code a non-null ZoneParams.
            if (serializable != null && serializable instanceof ZoneParams) {
                params = (ZoneParams) serializable;
            }
        }
        if (params == null) {
            params = new ZoneParams();
        }
        mPresenter = getViewModel(PersonalPostHistoryPresenter.class);
        // The presenter gets the params before any refresh, since initData and the retry listener
        // call refresh() without passing them again.
        mPresenter.setZoneParams(params);
        // Built here but bound to the list only in initView, after recyclerView exists.
        playPresenter = new AutoPlayPresenter(new CommunityPlayInfo());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t_n;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        recyclerView = findView(R.id.recyclerView);
        placeholder = findView(R.id.placeholder);

        initRefreshView();

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts on the shared dataList field; later refreshes swap its contents
        // through setNewData.
        adapter = new PostHistoryAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        // 投票
        votePresenter = new VotePresenter<>(this, adapter);
        // Attached after the adapter is set so the presenter works on the populated RecyclerView.
        playPresenter.attach(getActivity(), recyclerView);

        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));
        blockProvider = new CommunityBlockProvider(getActivity(), this);
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void bindEvent() {
        // Observers are registered before the adapter listeners; all observers are tied to this
        // fragment's lifecycle, so they stop with it.
        initDataObserver();
        initReLoadEvent();

        //监听话题列表评论点赞事件，局部刷新话题列表的评论数
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(PersonalPostHistoryFragment.this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost info) {
                        // The id to match depends on the post type: for postType 1 with replyId 42
                        // the key is "42"; for any other type with id 7 it is "7". A row whose
                        // getPostId() is "42" and sonNum 3 then shows 4.
                        String commentId = "";
                        if (info.getPostType() == 1) {
                            commentId = String.valueOf(info.getReplyId());
                        } else {
                            commentId = String.valueOf(info.getId());
                        }
                        int len = adapter.getData().size();
                        if (len == 0) return;
                        // Only the first matching row is updated; the loop stops at the break.
                        for (int i = 0; i < len; i++) {
                            CommunityPost postBean = adapter.getData().get(i);
                            int commentCount = postBean.getSonNum();
                            if (commentId.equals(postBean.getPostId())) {
                                commentCount += 1;
                                postBean.setSonNum(commentCount);
                                try {
                                    adapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                });

        //监听话题列表点赞事件，局部刷新话题列表的点赞数
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String postId) {
                // Marks the first row with this post id as liked and adds one to its count, for
                // example 10 becomes 11.
                int len = adapter.getData().size();
                if (len == 0) return;
                for (int i = 0; i < len; i++) {
                    CommunityPost postBean = adapter.getData().get(i);
                    String id = postBean.getPostId();
                    if (postId.equals(id)) {
                        postBean.setLike(true);
                        postBean.setLikeCount(postBean.getLikeCount() + 1);
                        try {
                            adapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });

        // Removes the first row whose post id matches the posted id, so an admin delete elsewhere
        // disappears here without a reload.
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(PersonalPostHistoryFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String postId) {
                int len = adapter.getData().size();
                if (len == 0) return;
                for (int i = 0; i < len; i++) {
                    CommunityPost postBean = adapter.getData().get(i);
                    String id = postBean.getPostId();
                    if (postId.equals(id)) {
                        try {
                            // The index i and the removed item both come from adapter.getData(),
                            // so notifyItemRemoved(i) matches the shown list.
                            adapter.getData().remove(postBean);
                            adapter.notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityPost item = null;
                // A bad position makes getItem throw or return null; both cases end in the null
                // check below and the tap is ignored.
                try {
                    item = (CommunityPost) adapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.rlLike) {
                    // 点赞
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                        return;
                    }
                    // Tapping an already liked post does nothing, so a second tap cannot like it
                    // again.
                    if (!item.isLike()) {
                        likeAction(item, position, view);
                    }
                } else if (view.getId() == R.id.rlShare) {
                    try {
                        // The title is the truncated post content while the full content is the
                        // description; the web share URL fills two fields. Any failure while
                        // building or sharing is caught and only logged.
                        ShareSdkParamBean shareSdkParamBean = new ShareSdkParamBean(
                                ShareTextUitl.truncateShareText(item.getContent()),
                                item.getWebShareUrl(),
                                item.getContent(),
                                item.getImgUrl(),
                                item.getWebShareUrl(),
                                item.getPostId(),
                                "2");
                        ShareSdkUtils.share(getActivity(), shareSdkParamBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //展示版块处屏蔽+举报逻辑
                else if (view.getId() == R.id.ivShowBlock) {
                    //判断当前没有异常，直接弹出屏蔽+举报弹窗
                    View mBlockActionPopupAnchor = adapter.getViewByPosition(recyclerView, position, R.id.ivShowBlock);
                    // getViewByPosition returns null when the row is not laid out, so the popup is
                    // shown only with a real anchor.
                    if (mBlockActionPopupAnchor != null) {
                        CommunityBlockBean bean = new CommunityBlockBean();
                        bean.setUserId(item.getPostUserId());
                        bean.setNickName(item.getNickname());
                        bean.setPostId(item.getPostId());
                        blockProvider.showActionPopup(bean, mBlockActionPopupAnchor);
                    }
                } else if (view.getId() == R.id.iv_user_head_info
                        || view.getId() == R.id.tv_name_info
                        || view.getId() == R.id.tv_date_info) {
                    // Avatar, name and date all open the poster's profile.
                    InformationPersonalActivityNew.startActivity(mContext, String.valueOf(item.getPostUserId()), 1);
                } else if (view.getId() == R.id.player_container) {
                    // 播放
                    if (playPresenter != null) {
                        // Playback goes by adapter position, the same index the RecyclerView
                        // attached to playPresenter uses.
                        playPresenter.playPosition(position);
                    }
                } else if (view.getId() == R.id.rlComment) {
                    // 打开详情进行评论
                    TopicDetailActivity.start(mContext, item.getPostId()+"");
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityPost data = null;
                try {
                    // The post is read by position from the adapter data; an out-of-range position
                    // is caught and no screen opens.
                    data = ((CommunityPost) adapter.getData().get(position));
                    TopicDetailActivity.start(mContext, data.getPostId()+"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnVoteItemClickListener(new OnVoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost item, VoteItem selectTItem) {
                if (votePresenter != null) {
                    // The vote request is handed to the presenter together with the row's
                    // VoteLayout.
                    votePresenter.submitVote(voteLayout, item, selectTItem);
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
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
     * 初始化数据监听回调
     */
    private void initDataObserver() {
        // Handles the result of every refresh: initial load, pull-to-refresh and error retry.
        mPresenter.refreshData.observe(this, result -> {

            onDataLoadComplete();
            // The total count goes out on a key made from the parent hash code, e.g.
            // "KEY_EVENT_COMMUNITY_ZONE_COUNT__" + 123, and is posted before the null check, so it
            // is sent even when result is null.
            LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                    .post(new Count(mPresenter.getTotalCount(), params.getIndex()));
            if (result == null) {
                return;
            }
            if (result.isSucceeded()) {
                List data = result.getData();
                if (data != null && data.size() > 0) {
                    // The filter removes entries from the list it is given before the adapter
                    // receives the data.
                    handlerFilterData(result.getData());
                    adapter.setNewData(data);
                } else {
                    adapter.setNewData(new ArrayList<>());
                }
                // Load-more is enabled only while the adapter holds items. A successful refresh
                // with null or empty data clears the earlier items and turns load-more off.
                boolean isEnableLoadMore = adapter.getData() != null && adapter.getData().size() > 0;
                enableLoadMore(isEnableLoadMore);

                //未发帖，没内容
                if (!isEnableLoadMore) {
                    String msg = AppUtils.getString2(R.string.m_y);
                    showPageEmpty(msg);
                }
            } else {
                // An error code of Integer.MIN_VALUE is shown as an empty page instead of an
                // error.
                if (result.getErrorCode() == Integer.MIN_VALUE) {
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    String msg = AppUtils.getString2(R.string.m_y);
                    showPageEmpty(msg);
                } else if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    String msg = AppUtils.getString2(R.string.m_y);
                    showPageEmpty(msg);
                } else {
                    showPageError(result.getErrorMsg());
                }
            }
        });

        // Appends the next page; a failed page keeps the current rows.
        mPresenter.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSucceeded()) {
                List data = result.getData();
                if (data != null && data.size() > 0) {
                    handlerFilterData(result.getData());
                    // A null adapter list is replaced outright; otherwise the page is appended and
                    // the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.replaceData(data);
                    } else {
                        adapter.getData().addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Integer.MAX_VALUE marks the end, so the footer switches to its no-more-data
                // state; other errors only end the loading spinner.
                if (result.getErrorCode() == Integer.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData_2();
                }
            }
        });
    }

    private void handlerFilterData(List list) {
        // Filtering happens only while isIndexCommunityFlag2() is false. In that case posts are
        // dropped when their circleName is non-empty and contains the string from
        // StringChartEncrypt.getJCai(). Removal goes through the iterator so the loop stays valid.
        // If the list refuses removal, the exception is caught and the rest of the list is left
        // unfiltered.
        if (!IndexCommunityConfig.isIndexCommunityFlag2()) {
            try {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next != null && next instanceof CommunityPost) {
                        CommunityPost item = (CommunityPost) next;
                        if (!TextUtils.isEmpty(item.circleName) && item.circleName.contains(StringChartEncrypt.getJCai())) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化异常点击事件
     */
    private void initReLoadEvent() {
        // Retry runs a full refresh, so its result comes back through the refreshData observer.
        placeholder.setPageErrorRetryListener(v -> mPresenter.refresh());
    }

    private void onDataLoadComplete() {
        // Both finish calls run because this one method ends refreshes and load-mores alike.
        hidePageLoading();
        smartRefreshLayout.finishLoadMore_2();
        smartRefreshLayout.finishRefresh_2();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment, for example when a pager moves to another page, releases the
        // player.
        onVisibility(isVisibleToUser);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    private void onVisibility(boolean isUserVisible) {
        // Only hiding triggers work; becoming visible does not restart playback.
        if (playPresenter != null && !isUserVisible) {
            playPresenter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases playback the same way hiding does.
        onVisibility(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy the player is paused.
        if (playPresenter != null) {
            playPresenter.pause();
        }
    }

    // 点赞
    private void likeAction(CommunityPost item, int position, View view) {
        // Hands the post id, the tapped view, the post and this fragment to
        // CommunityLikeUtil.toggleLike; the caller has already checked login and that the post is
        // not yet liked.
        CommunityLikeUtil.toggleLike(item.getPostId(), view, item, this);
    }


}
