/*
 * Shows one user's posts in a list that can be refreshed and paged, and keeps that list in step
 * with post, like, comment, delete and login events sent over LiveEventBus. initVM reads the
 * AnchorZoneParams and the isHomePageJump flag from the arguments and passes the params to
 * AnchorDynamicPresenter. initView builds the list, adapter and player, bindEvent wires clicks,
 * scrolling and bus observers, and initData shows loading and asks for a refresh. The presenter's
 * refreshData, loadMoreData and deleteData LiveData return results that replace, extend or trim
 * the adapter's list. Video playback is paused on destroy and released whenever the fragment is
 * paused or hidden.
 */
package com.garneto.app1.information.ui.personal.view.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.common.smartrefresh.CustomClassicsFooter;
import com.garneto.app1.common.widget.dialog.ChoiceDialog;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.EventData;
import com.garneto.app1.information.ui.community.CommunityHttpApi;
import com.garneto.app1.information.ui.community.adapter.AnchorDynamicPostAdapter;
import com.garneto.app1.information.ui.community.bean.CommunityPlayInfo;
import com.garneto.app1.information.ui.community.presenter.AutoPlayPresenter;
import com.garneto.app1.information.ui.community.view.TopicDetailActivity;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.information.ui.personal.vm.anchor.AnchorDynamicPresenter;
import com.garneto.app1.information.utils.CommunityLikeUtil;
import com.garneto.app1.information.utils.ShareTextUitl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 主页-动态
 */
public class AnchorDynamicFragment extends BaseRefreshFragment {

    protected RecyclerView recyclerView;
    /**
     * The observers below change this adapter's backing list directly, clearing, appending and
     * inserting into it, so it has to start out as a mutable list.
     */
    protected AnchorDynamicPostAdapter releaseAdapter;  //已发布的列表
    private PlaceholderView placeholder;   //占位图
    private SmartRefreshLayout smartRefreshLayout;//刷新
    protected ImageView floatBt;   //发布的按钮
    /**
     * Assigned only in initVM, and only when an arguments bundle exists. getTip and isSelf read
     * it.
     */
    protected AnchorZoneParams params;

    private LinearLayoutManager layoutManager;
    private AnchorDynamicPresenter mPresenter;
    /**
     * Read from the "isHomePageJump" argument and false when that is absent. When true, the
     * publish button stays hidden, and the scroll listener leaves it alone.
     */
    private boolean isHomePageJump;
    /**
     * Created in initVM. initView attaches it to the RecyclerView, so initVM must run before
     * initView.
     */
    private AutoPlayPresenter playPresenter;

    /**
     * Stores params under the key "params", which initVM reads back. isHomePageJump is not set
     * here, so fragments built through newInstance get false.
     */
    protected static Bundle getBundle(AnchorZoneParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        return bundle;
    }

    /**
     * Picks the empty-state text. The logged-in uid is turned into a decimal string and compared
     * with params.getUserId(). For example, uid 42 and userId "42" give the first string. No user,
     * a null uid or a mismatch gives the second.
     */
    private String getTip() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            Long uid = userInfo.getUid();
            if (uid != null) {
                String uid1 = "" + uid;
                if (uid1.equals(params.getUserId())) {
                    return AppUtils.getString2(R.string.f_i);
                }
            }
        }
        return AppUtils.getString2(R.string.y_y);
    }

    @Override
    protected void bindEvent() {
        // On a failed load, tapping the placeholder starts a new refresh, and its result comes
        // back through refreshData.
        placeholder.setPageErrorRetryListener(view -> {
            //加载失败时，点击重新刷新
            mPresenter.refresh();
        });
        //推送一条数据显示
        initPostRefreshData();
        //点赞与 分享
        releaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any exception thrown while handling a child click is printed and swallowed, so one
            // bad row cannot crash the page.
            try {
                List<CommunityPost> data = releaseAdapter.getData();
                if (data == null && data.isEmpty()) {
                    return;
                }
                // The position is the adapter position of the clicked row, and it indexes the
                // adapter's current data list.
                final CommunityPost post = data.get(position);
                if (post == null) {
                    return;
                }
                // Liking needs a logged-in user. Without one, the login page opens and nothing is
                // toggled.
                if (view.getId() == R.id.rlLike) {
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                        return;
                    }
                    CommunityLikeUtil.toggleLike(post.getId(), view, post, this);
                } else if (view.getId() == R.id.rlShare) {
                    try {
                        // The share bean gets the truncated content first, then the web share URL,
                        // the full content, the image URL, the web share URL again, the post id
                        // and the fixed value "3". A failure while sharing is caught here.
                        ShareSdkParamBean shareSdkParamBean = new ShareSdkParamBean(
                                ShareTextUitl.truncateShareText(post.getContent()),
                                post.getWebShareUrl(),
                                post.getContent(), post.getImgUrl(), post.getWebShareUrl(), post.getId(), "3");
                        ShareSdkUtils.share(getActivity(), shareSdkParamBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (view.getId() == R.id.iv_user_head_info || view.getId() == R.id.tv_name_info || view.getId() == R.id.tv_date_info) {
                    // The author's profile opens only when the post carries a non-empty user id,
                    // and the fixed value 4 is passed with it.
                    if (!TextUtils.isEmpty(post.getUserId())) {//不为空才能跳
                        InformationPersonalActivityNew.startActivity(getContext(), post.getUserId(), 4);
                    }
                } else if (view.getId() == R.id.player_container) {
                    onPlayBtClick(adapter, view, position);
                } else if (view.getId() == R.id.rlComment) {
                    //进入评论
                    TopicDetailActivity.start(mContext, post.getId() + "", 10086);
                } else if (view.getId() == R.id.layout_delete) {
                    // Deleting asks for confirmation first. On "sure" the dialog closes and
                    // deleteTopic is called, and the outcome arrives later through the deleteData
                    // observer.
                    final ChoiceDialog dialog = new ChoiceDialog(getActivity(), AppUtils.getString2(R.string.f_0));
                    dialog.show();
                    dialog.setListener(new ChoiceDialog.SureOrCancelListener() {

                        @Override
                        public void sure() {
                            dialog.dismiss();
                            mPresenter.deleteTopic(post.getId());
                        }

                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
        //点击item 进入详情
        releaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A row tap opens the detail page through startFromAnchor, with the post id as
                    // a string.
                    CommunityPost item = releaseAdapter.getData().get(position);
                    TopicDetailActivity.startFromAnchor(mContext, item.getId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //收到主页面过来的动态发布
        LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPost) {
                // A post published from the main page is inserted at the top with item type 2. The
                // placeholder is hidden so the list shows even if the empty state was on screen.
                communityPost.setItemViewType(2);
                releaseAdapter.addData(0, communityPost);
                releaseAdapter.notifyDataSetChanged();
                placeholder.stopAndHide();//隐藏占位图
            }
        });
        //评论数回调
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost post) {
                // Replies (postType 1) are matched by their replyId, and other posts by their own
                // id. For example, a reply with replyId 7 raises sonNum on the row whose id is
                // "7". Only the first matching row changes, and only that row is redrawn.
                String id = "";
                if (post.getPostType() == 1) {
                    id = String.valueOf(post.getReplyId());
                } else {
                    id = String.valueOf(post.getId());
                }
                List<CommunityPost> lists = releaseAdapter.getData();
                if (lists == null || lists.size() == 0) {
                    return;
                }
                for (int i = 0; i < lists.size(); i++) {
                    CommunityPost current = lists.get(i);
                    int sonNum = current.getSonNum();
                    if (id.equals(current.getId())) {
                        current.setSonNum(sonNum + 1);
                        //刷新某一条数据
                        try {
                            releaseAdapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });

        //主题点赞
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, id -> {
            // The liked post's id is matched against each row. The first match is marked liked,
            // its likeCount goes up by one, and only that row is redrawn.
            List<CommunityPost> lists = releaseAdapter.getData();
            if (lists == null || lists.size() == 0) {
                return;
            }
            for (int i = 0; i < lists.size(); i++) {
                CommunityPost current = lists.get(i);
                int likeCount = current.getLikeCount();
                if (id.equals(current.getId())) {
                    current.setLike(true);
                    current.setLikeCount(likeCount + 1);
                    //刷新某一条数据
                    releaseAdapter.notifyItemChanged(i);
                    break;
                }
            }
        });
        //点击发布按钮
        floatBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a logged-in user, so toLogin opens the login page otherwise.
                // When logged in, the freeze check decides whether the publish page opens.
                if (LoginManager.getUserInfo() == null) {
                    toLogin();
                    return;
                }
                judgeUserState();
            }
        });
        //滑动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The button hides while the list is being dragged and comes back at rest if
                // isShowBt allows it. When opened from the home page this is skipped, so the
                // button stays hidden.
                if (isHomePageJump) {
                    return;
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        floatBt.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //停止滚动 显示发布按钮。
                        floatBt.setVisibility(isShowBt() ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        });

        // A deleted-topic event reloads the whole list instead of removing a single row.
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                //删除帖子后 刷新数据
                mPresenter.refresh();
            }
        });
        //刷新页面回调
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<CommunityPost>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommunityPost>> result) {
                // Every refresh result first stops the loading view and both refresh and load-more
                // animations. It also resets the no-more-data state so paging can start again.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();
                onRefreshFinish();
                // Load more is turned on only when a successful refresh returns at least one post.
                // An empty success or a failure turns it off and shows the empty state with
                // getTip().
                boolean canLoadMore = false;
                if (result == null) {
                    return;
                }
                if (result.isSucceeded()) {
                    if (releaseAdapter.getData() != null) {
                        // The old list is cleared and redrawn before setNewData installs the new
                        // one.
                        releaseAdapter.getData().clear();
                        releaseAdapter.notifyDataSetChanged();
                    }
                    releaseAdapter.setNewData(result.getData());
                    if (releaseAdapter.getData() != null && releaseAdapter.getData().size() > 0) {
                        canLoadMore = true;
                    }
                    getSmartRefreshLayout().setEnableLoadMore(canLoadMore);
                    if (!canLoadMore) {
                        //1.没有数据,显示 无数据的布局文件
                        showPageEmpty(getTip());
                    }
                } else {
                    releaseAdapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(getTip());
                }
            }
        });
        //加载更多回调
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<CommunityPost>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommunityPost>> result) {
                // Successful pages are appended to the current list. An error code of
                // Integer.MAX_VALUE marks the end, and the footer then shows the no-more-data text
                // set in initView. Other failures leave the list as it is.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                onloadMorefinish();
                if (result == null) {
                    return;
                }
                if (result.isSucceeded()) {
                    if (releaseAdapter.getData() == null) {
                        releaseAdapter.setNewData(result.getData());
                    } else {
                        releaseAdapter.getData().addAll(result.getData());
                        releaseAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (result.getErrorCode() == Integer.MAX_VALUE) {
                        //没有数据了
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        /**
         * 用户退出登录
         */
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // Logging out only redraws every row so login-dependent state refreshes, and the
                // data itself stays the same.
                if (releaseAdapter != null) {
                    releaseAdapter.notifyDataSetChanged();
                }
            }
        });

        /**
         * 用户登录成功/注册成功
         */
        LiveEventBus.get("KEY_UserLoginSuccess", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // Logging in or registering also just redraws every row.
                if (releaseAdapter != null) {
                    releaseAdapter.notifyDataSetChanged();
                }
            }
        });

        //删除动态
        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class).observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData eventData) {
                // The event's code holds the hashCode of the fragment that deleted the post. The
                // sender has already removed its row, so it ignores its own event, while other
                // instances remove the row with the same id. findPositionById returns -1 when no
                // row has it.
                if (eventData != null) {
                    if (AnchorDynamicFragment.this.hashCode() != eventData.getCode()) {
                        String deleteId = eventData.getMsg();
                        int index = mPresenter.findPositionById(deleteId, releaseAdapter.getData());
                        if (index != -1) {
                            releaseAdapter.remove(index);
                        }
                    }
                }
            }
        });

        mPresenter.deleteData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> stringLiveDataResult) {
                // On success the matching row is removed, a toast is shown, and the removal is
                // broadcast with this fragment's hashCode and the id. If no row has that id, there
                // is no toast and no broadcast. On failure the server's error message is shown.
                if (stringLiveDataResult.isSucceeded()) {
                    int index = mPresenter.findPositionById(stringLiveDataResult.getData(), releaseAdapter.getData());
                    if (index != -1) {
                        releaseAdapter.remove(index);
                        showToast(AppUtils.getString2(R.string.d_d));
                        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class).post(new EventData<>(AnchorDynamicFragment.this.hashCode(), stringLiveDataResult.getData()));
                    }
                } else {
                    showToast(stringLiveDataResult.getErrorMsg());
                }
            }
        });

    }

    /**
     * Listens on "key_author_replay_tie". Each post is cloned by CommunityPost.clone, and the
     * callback runs on the main thread. The copy is inserted at index 0 with item type 2, the list
     * is redrawn, and page loading is hidden.
     */
    private void initPostRefreshData() {
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPost) {
                if (communityPost != null) {
                    CommunityPost.clone(communityPost, new OnRxMainListener<CommunityPost>() {
                        @Override
                        public void onMainThread(@Nullable CommunityPost communityPost) {
                            if (communityPost != null) {
                                communityPost.setItemViewType(2);
                                List<CommunityPost> data = releaseAdapter.getData();
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                data.add(0, communityPost);
                                releaseAdapter.notifyDataSetChanged();
                                hidePageLoading();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Compares params.getUserId() with the decimal string of LoginManager.getUid2(). An empty user
     * id, a mismatch or any exception gives false.
     */
    private boolean isSelf() {
        boolean flag = false;
        try {
            long mUserId = LoginManager.getUid2();
            if (!TextUtils.isEmpty(params.getUserId()) && params.getUserId().equals(mUserId + "")) {//是自己，显示发布按钮
                flag = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Asks the server whether the current user is frozen. If not, the publish page opens with
     * circleId -1. If frozen, a toast is shown. A failed request does nothing.
     */
    private void judgeUserState() {
        new CommunityHttpApi().judgeUserFreeze(new LifecycleCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean isFrozen) {
                if (!isFrozen) {
                    ARouter.getInstance()
                            .build("/LIVE/AnchorPublishActivity").withLong("circleId", -1L)
                            .navigation(getActivity());

                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.o_6));
                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String error) {

            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * The usual way to create this fragment, with params as its arguments.
     */
    public static AnchorDynamicFragment newInstance(AnchorZoneParams params) {
        AnchorDynamicFragment fragment = new AnchorDynamicFragment();
        fragment.setArguments(getBundle(params));
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b_h;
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
     * Shows the loading page, then starts the first refresh. The result clears the loading in the
     * refreshData observer.
     */
    @Override
    protected void initData() {
        //显示加载弹窗
        showPageLoading();
        //刷新数据
        mPresenter.refresh();

    }


    @Override
    protected void initView() {
        // Views are looked up from the layout returned by getLayoutId.
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        floatBt = findView(R.id.iv_publish);

        recyclerView = findView(R.id.recyclerView);
        placeholder = findView(R.id.placeholder);

        //设置刷新头和尾
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty ArrayList so later getData().clear(), addAll and add(0,
        // ...) calls work on a mutable list.
        releaseAdapter = new AnchorDynamicPostAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(releaseAdapter);
        // Attaching needs playPresenter, which initVM creates.
        playPresenter.attach(getActivity(), recyclerView);
        //初始化刷新事件
        initRefreshView();
        // The cast assumes getRefreshFooter() supplied a CustomClassicsFooter. Its "nothing more"
        // text and ARGB text color are set here.
        CustomClassicsFooter refreshFooter = (CustomClassicsFooter) smartRefreshLayout.getRefreshFooter();
        refreshFooter.setTextNothing(getString(R.string.f_l));
        refreshFooter.setTextNothingColor(0xffd9d9d9);
        //从主页跳转时不显示发布按钮
        if (isHomePageJump) {
            floatBt.setVisibility(View.GONE);
        } else {
            floatBt.setVisibility(isShowBt() ? View.VISIBLE : View.GONE);
        }
        // Load more stays off until a refresh returns a non-empty list.
        enableLoadMore(false);//第一次进入时，禁用加载更多
    }

    /**
     * A protected hook, so subclasses can change when the publish button shows. Here it is true
     * only for the user's own page.
     */
    protected boolean isShowBt() {
        return isSelf();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // With no arguments bundle, params and isHomePageJump keep their defaults. A missing or
        // wrongly typed "params" entry is replaced by a new AnchorZoneParams.
        Bundle bundle = getArguments();
        if (bundle != null) {
            final Serializable dyParams = bundle.getSerializable("params");
            isHomePageJump = bundle.getBoolean("isHomePageJump", false);
            if (dyParams != null && dyParams instanceof AnchorZoneParams)
                params = (AnchorZoneParams) dyParams;
            else
                params = new AnchorZoneParams();
        }
        // The presenter must have params before any refresh or load more, since initData and the
        // refresh callbacks rely on it.
        mPresenter = getViewModel(AnchorDynamicPresenter.class);
        mPresenter.setParams(params);
        playPresenter = new AutoPlayPresenter(new CommunityPlayInfo());
        // Auto-play is off, so a video starts only when its player container is tapped through
        // onPlayBtClick.
        playPresenter.setAutoPlayEnabled(false);
    }

    /**
     * An empty hook, run after each load-more result, that subclasses can override.
     */
    protected void onloadMorefinish() {
    }

    /**
     * An empty hook, run after each refresh result.
     */
    protected void onRefreshFinish() {
    }

    private void toLogin() {
        // Request code 3000 goes with the login page. onActivityResult reloads only for 1001.
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);

    }

    @Override
    protected void onLoadMoreData() {
        // Called by the base refresh layout on load more, and the result comes back through
        // loadMoreData.
        mPresenter.loadMore();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void onRefreshData() {
        // A pull-to-refresh ends in the refreshData observer.
        mPresenter.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 reloads the list only when result data came back.
        if (requestCode == 1001 && data != null) {
            mPresenter.refresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playPresenter != null) {
            // Playback is paused when the fragment is destroyed.
            playPresenter.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, visibility is reported only while the user-visible hint is true. onVisibility
        // acts only on false, so this line currently changes nothing.
        if (getUserVisibleHint()) {
            onVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden releases the player through onVisibility, and becoming visible does
        // nothing.
        onVisibility(isVisibleToUser);
    }

    private void onVisibility(boolean visible) {
        // Only the hidden case matters: the player is released so hidden pages stop playing.
        // Showing the page does not restart playback.
        if (playPresenter != null && !visible) {
            playPresenter.release();
        }
    }

    /**
     * 播放按钮
     */
    protected void onPlayBtClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked adapter position goes straight to the player, which plays the video in that
        // row.
        if (playPresenter != null)
            playPresenter.playPosition(position);
    }

}
