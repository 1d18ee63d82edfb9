/*
 * Shows a user's collected community posts in a pull-to-refresh list, grouped under sticky date
 * headers. A view-model presenter loads pages into refreshData and loadMoreData. A refresh
 * replaces the list and a load-more appends to it, and both first drop posts from a filtered
 * circle when the config hides it. LiveEventBus events from other screens update likes, reply
 * counts, deletions and collection changes in place. Row clicks open details or profiles, share,
 * show block popups, submit votes and play video. The base fragment's hooks build things in steps
 * (initVM the presenters, initView the views and adapter, bindEvent the observers, initData the
 * first load), and bindEvent relies on the adapter made in initView.
 */
package com.garneto.app1.information.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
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
import com.garneto.app1.common.widget.sticky.StickyRecycleviewUtil;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.information.helper.PersonalInfoHelper;
import com.garneto.app1.information.ui.community.adapter.PostCollectionAdapter;
import com.garneto.app1.information.ui.community.bean.CommunityPlayInfo;
import com.garneto.app1.information.ui.community.data.CommunityBlockBean;
import com.garneto.app1.information.ui.community.presenter.AutoPlayPresenter;
import com.garneto.app1.information.ui.community.presenter.VotePresenter;
import com.garneto.app1.information.ui.community.view.CommunityBlockProvider;
import com.garneto.app1.information.ui.community.view.TopicDetailActivity;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.information.ui.personal.vm.community.PostPersonalCollectionPresenter;
import com.garneto.app1.information.utils.CommunityLikeUtil;
import com.garneto.app1.information.utils.ShareTextUitl;
import com.garneto.app1.information.widget.OnVoteItemClickListener;
import com.garneto.app1.information.widget.VoteLayout;
import com.garneto.app1.micro_video.bean.Count;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersonalPostCollectionFragment extends BaseRefreshFragment {

    /**
     * This list is handed to the adapter in initView. The event handlers find posts in it by index
     * and notify the adapter at that same index, so both must stay the same list object.
     */
    private List<CommunityPost> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private PostCollectionAdapter adapter;
    private CompositeDisposable compositeDisposable;
    private PostPersonalCollectionPresenter mPresenter;
    private ZoneParams params;
    private AutoPlayPresenter playPresenter;
    private CommunityBlockProvider blockProvider;
    private VotePresenter<CommunityPost> votePresenter;


    /**
     * Removes, in place, each CommunityPost whose circle name contains the string returned by
     * StringChartEncrypt.getJCai(). Nulls, non-post entries and posts with no circle name are
     * kept. Any exception is printed, and the list keeps whatever was removed up to that point.
     */
    private void handlerFilterData(List list){
        //配置不允许时，过滤掉指定圈子的帖子
        if (!IndexCommunityConfig.isShowAllCircles()) {
            try {
                Iterator<Object> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    if (null != object && object instanceof CommunityPost) {
                        CommunityPost bean = (CommunityPost) object;
                        if (!TextUtils.isEmpty(bean.circleName)) {
                            if (bean.circleName.contains(StringChartEncrypt.getJCai())) {
                                iterator.remove();
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 观察数据
     */
    private void initDataObserver() {
        mPresenter.refreshData.observe(this, listLiveDataResult -> {
            // This runs before the null check, so the loading view and the refresh spinner stop on
            // every emission.
            onDataLoadComplete();
            // The total count is posted on every refresh result, null included. The key is
            // suffixed with the parent hash code, and the Count also carries this tab's index.
            LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(),
                    Count.class).post(new Count(mPresenter.getTotalCount(), params.getIndex()));
            if (listLiveDataResult == null) return;
            if (listLiveDataResult.isSucceeded()) {

                List list = (List) listLiveDataResult.getData();
                // A null or empty page clears the adapter's current data. The emptiness
                // check below then reads what the adapter now holds.
                if (list != null && list.size() > 0) {
                    // The filter runs on the list before it is copied into dataList, so
                    // the adapter shows the filtered posts.
                    handlerFilterData((List) listLiveDataResult.getData());

                }
                adapter.replaceData(list != null ? list : new ArrayList<CommunityPost>());

                // Load more is enabled only when posts remain after filtering. For example, a page
                // of three posts that the filter removes entirely leaves zero posts and shows the
                // empty page.
                boolean isHadData = (adapter.getData() != null && adapter.getData().size() > 0);
                enableLoadMore(isHadData);
                if (!isHadData)
                    showPageEmpty(AppUtils.getString2(R.string.no_data));

            } else {
                // On failure, an Integer.MIN_VALUE code and any error while the network is up both
                // clear the list and show the empty page. Only with no network is the error page
                // shown; the old rows stay, and its retry button reloads (see initReLoadEvent).
                if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {

                    adapter.replaceData(new ArrayList<CommunityPost>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.no_data));
                } else if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                    adapter.replaceData(new ArrayList<CommunityPost>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.no_data));
                } else {

                    showPageError(listLiveDataResult.getErrorMsg());
                }
            }
        });

        mPresenter.loadMoreData.observe(this, listLiveDataResult -> {
            onDataLoadComplete();
            if (listLiveDataResult == null) return;
            if (listLiveDataResult.isSucceeded()) {

                List list = (List) listLiveDataResult.getData();
                if (list != null && list.size() > 0) {
                    handlerFilterData((List) listLiveDataResult.getData());
                    // A non-empty page is filtered and then appended, while a null or empty page
                    // changes nothing. If the adapter has no list yet, the page becomes its list.
                    if (adapter.getData() == null)
                        adapter.replaceData(list);
                    else {

                        // When the adapter's list is dataList, appending here also grows dataList,
                        // which the index-based event handlers read.
                        adapter.getData().addAll(list);
                        adapter.notifyDataSetChanged();

                    }
                }
            } else {
                // Only Integer.MAX_VALUE switches the footer to its no-more-data state. Other
                // load-more errors just end the loading animation through onDataLoadComplete.
                if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {

                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * 初始化重新加载事件
     */
    private void initReLoadEvent() {
        // The error page's retry button reruns the first-page load.
        placeholder.setPageErrorRetryListener(view -> mPresenter.refresh());


    }

    /**
     * Stores params under the "params" key, which initVM reads back.
     */
    public static PersonalPostCollectionFragment newInstance(ZoneParams params) {
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        PersonalPostCollectionFragment fragment = new PersonalPostCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_post_collection;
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

        // The placeholder shows loading until the first refreshData emission calls
        // onDataLoadComplete.
        showPageLoading();
        mPresenter.refresh();
        // Row admin actions are enabled only when the stored personal info reports
        // getIsNewsAdmin() equal to 1.
        adapter.setCommunityAdmin(1 == PersonalInfoHelper.getInstance().getPersonalInfo().getIsNewsAdmin());
    }

    @Override
    protected void bindEvent() {
        // This is created before the observers below because the remove-collect handler adds its
        // subscriptions to it. It is disposed in onDestroy.
        compositeDisposable = new CompositeDisposable();
        initDataObserver();
        initReLoadEvent();
        // A removed collection is looked up by post id and dropped from the list only when this
        // profile belongs to the logged-in user. loadPostPosition also emits -1, which removeData
        // ignores.
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class).observe(this, id -> {
            compositeDisposable.add(loadPostPosition(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (isMySelf()) {
                        removeData(integer);
                    }
                }));

        });

        LiveEventBus.get("KEY_TOPIC_COLLECT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any new collection reloads the whole first page rather than inserting a row.
                mPresenter.refresh();

            }
        });



        //监听------------------------------------回复
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPostComment) {

                // For postType 1 the reply id is matched, otherwise the post's own id. Each listed
                // post is compared by its getPostId().
                String postId = communityPostComment.getPostType() == 1 ? String.valueOf(communityPostComment.getReplyId()) : String.valueOf(communityPostComment.getId());

                if (dataList.size() != 0) {
                    for (int i = 0; i < dataList.size(); i++) {

                        CommunityPost communityPost = dataList.get(i);
                        int sonLike = communityPost.getSonNum();
                        if (postId.equals(String.valueOf(communityPost.getPostId()))) {


                            // Only the first matching post is updated, for example a count of 3
                            // becomes 4. The loop then stops and only that row is redrawn.
                            communityPost.setSonNum(sonLike + 1);
                            try {
                                adapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }

                    }
                }
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, id -> {





            if (dataList.size() != 0) {
                for (int i = 0; i < dataList.size(); i++) {

                    CommunityPost communityPost = dataList.get(i);
                    // The first post whose id matches is marked liked and its like count rises by
                    // one, for example 10 to 11.
                    if (id.equals(String.valueOf(communityPost.getPostId()))) {

                        communityPost.setLike(true);
                        communityPost.setLikeCount(communityPost.getLikeCount() + 1);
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


        //删除圈子帖子广播
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String s) {
                if (dataList.size() != 0) {
                    for (int i = 0; i < dataList.size(); i++) {

                        CommunityPost communityPost = dataList.get(i);
                        if (s.equals(String.valueOf(communityPost.getPostId()))) {


                            try {

                                // The post is removed from the adapter's list by object, while the
                                // index i comes from dataList. The removal animation therefore
                                // lines up only while both are the same list.
                                adapter.getData().remove(communityPost);
                                adapter.notifyItemRemoved(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }

                    }
                }
            }
        });

        // Child clicks are dispatched by view id. A position that yields no CommunityPost ends the
        // handler.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommunityPost dataBean = null;
            try {
                dataBean = (CommunityPost) adapter.getItem(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null == dataBean)
                return;
            if (view.getId() == R.id.rlLike) {
                // Liking needs a logged-in user; without one, the login route opens and nothing is
                // liked. Already-liked posts are left as they are, so this path only ever likes.
                if (LoginManager.getUserInfo() == null) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(getContext());
                    return;
                }
                if (!dataBean.isLike()) {
                    likeAction(dataBean, position, view);
                }
            } else if (view.getId() == R.id.rlShare) {

                try {

                    // The share bean is built from the post's content, share URL, image URL and
                    // post id. Any exception while building or showing it is printed, and the
                    // click does nothing more.
                    ShareSdkParamBean bean = new ShareSdkParamBean(ShareTextUitl.truncateShareText(dataBean.getContent()),
                            dataBean.getWebShareUrl(), dataBean.getContent(), dataBean.getImgUrl(), dataBean.getWebShareUrl(), dataBean.getPostId(), "2");
                    ShareSdkUtils.showShare(getActivity(), bean);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else if (view.getId() == R.id.ivShowBlock) {
                // The block popup anchors on this row's ivShowBlock view. If the adapter finds no
                // view at that position, no popup is shown.
                View targetView = adapter.getViewByPosition(recyclerView, position, R.id.ivShowBlock);
                if (targetView != null) {
                    CommunityBlockBean blockBean = new CommunityBlockBean();
                    blockBean.setUserId(dataBean.getPostUserId());
                    blockBean.setNickName(dataBean.getNickname());
                    blockBean.setPostId(dataBean.getPostId());
                    blockProvider.showActionPopup(blockBean, targetView);
                }
            } else if (view.getId() == R.id.iv_user_head_info || view.getId() == R.id.tv_name_info || view.getId() == R.id.tv_date_info) {

                // Tapping the avatar, the name or the date opens the poster's profile.
                InformationPersonalActivityNew.startActivity(mContext, String.valueOf(dataBean.getPostUserId()), 1);

            } else if (view.getId() == R.id.player_container) {
                //播放
                if (playPresenter != null)
                    playPresenter.playPosition(position);
            } else if (view.getId() == R.id.rlComment) {
                // Tapping the comment area opens the same topic detail screen as a plain row tap.
                TopicDetailActivity.start(mContext, dataBean.getPostId() + "");
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A bad position throws here, and the exception is printed instead of opening
                    // anything.
                    CommunityPost dataBean = (CommunityPost) adapter.getData().get(position);
                    TopicDetailActivity.start(mContext, dataBean.getPostId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnVoteItemClickListener(new OnVoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout layout, CommunityPost communityPost, VoteItem voteItem) {

                // Votes go to votePresenter, which is created in initView; if it is still null,
                // the vote is dropped.
                if (votePresenter != null) {
                    votePresenter.submitVote(layout, communityPost, voteItem);
                }
            }
        });


    }

    private Observable<Integer> loadPostPosition(String id) {
        // Emits the index of each post whose id matches, then always emits -1. A found post
        // therefore gives two emissions, for example 2 then -1, and removeData returns early on
        // the -1. No onComplete is emitted.
        return Observable.create(emitter -> {
            List<CommunityPost> tempList = dataList;
            for (int i = 0; i < tempList.size(); i++) {

                CommunityPost communityPost = tempList.get(i);
                if (id.equals(String.valueOf(communityPost.getPostId()))) {


                    //查询到指定所以后直接发射
                    emitter.onNext(i);
                }

            }
            //当找不到任何值时候，最终也需要执行到这里，所以这里统一发射-1
            emitter.onNext(-1);
        });
    }

    /**
     * 是否是自己
     */
    private boolean isMySelf() {
        // Compares the logged-in uid, as a string, with the profile's user id from params.
        return String.valueOf(LoginManager.getUid2()).equals(params.getUserId());
    }

    private void likeAction(CommunityPost dataBean, int position, View v) {

        CommunityLikeUtil.toggleLike(dataBean.getPostId(), v, dataBean, PersonalPostCollectionFragment.this);
    }

    private void removeData(int position) {
        // Out-of-range positions, including the -1 from loadPostPosition, are ignored.
        if (dataList == null || position < 0 || position >= dataList.size()) return;
        CommunityPost removeItem = dataList.get(position);
        if (dataList.contains(removeItem)) {

            dataList.remove(removeItem);
        }
        // The whole list is redrawn rather than one row being removed.
        adapter.notifyDataSetChanged();

        if (dataList.size() == 0) {
            placeholder.showEmpty(AppUtils.getString2(R.string.no_data));
        }

        if (adapter.getData() != null) {
            // The total is lowered by one and reposted on the same zone-count key that a refresh
            // uses, for example 5 becomes 4.
            mPresenter.setTotalCount(mPresenter.getTotalCount() - 1);

            LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(),
                    Count.class).post(new Count(mPresenter.getTotalCount(), params.getIndex()));
        }
    }

    @Override
    protected void processClick(View v) {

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
    protected void initVM() {
        super.initVM();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable wrap = bundle.getSerializable("params");
            if (null != wrap && wrap instanceof ZoneParams) {
                params = (ZoneParams) wrap;
            }
        }
        // Missing or wrongly typed arguments fall back to an empty ZoneParams, so later params
        // calls never see null.
        if (params == null) {
            params = new ZoneParams();
        }

        mPresenter = getViewModel(PostPersonalCollectionPresenter.class);
        // The presenter receives the params before initData starts the first refresh.
        mPresenter.setZoneParams(params);

        // The player is created here and attached to the list in initView, which needs it to exist
        // already.
        this.playPresenter = new AutoPlayPresenter(new CommunityPlayInfo());
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        initRefreshView();
        // The adapter is given dataList itself, and the handlers in bindEvent read that list by
        // index.
        adapter = new PostCollectionAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);


        // Sticky headers group rows by the post's date text. getGroupName caches the converted
        // date in tempDate, so the conversion runs once per post, and it returns an empty name on
        // any error.
        PowerGroupListener groupListener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                try {
                    CommunityPost post = adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(PostPersonalCollectionPresenter.getCreateDate(post.getPostDate()));
                    }
                    return post.getTempDate();
                } catch (Exception ex) {
                    return "";
                }
            }

            @Override
            public View getGroupView(int position) {

                // A new header view is inflated on each call. If the post lookup fails, the header
                // is returned with its title unset.
                View view = getLayoutInflater().inflate(R.layout.item_group_date_title, null, false);
                try {
                    CommunityPost post = adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(PostPersonalCollectionPresenter.getCreateDate(post.getPostDate()));
                    }
                    TextView textView = view.findViewById(R.id.tvTitle);
                    textView.setText(post.getTempDate());

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return view;
            }
        };

        // The header height is 30dp converted to pixels, and rows use a vertical linear layout.
        StickyRecycleviewUtil.setup(recyclerView, DensityUtil.dip2px(getContext(), 30), new LinearLayoutManager(getContext()), groupListener);


        votePresenter = new VotePresenter<>(this, adapter);
        playPresenter.attach(getActivity(), recyclerView);
        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));

        this.blockProvider = new CommunityBlockProvider(getActivity(), this);


    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases the player.
        onVisibility(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending remove-collect lookups and pauses playback when the fragment is
        // destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (playPresenter != null) {
            playPresenter.pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible does nothing here, while being hidden releases the player.
        onVisibility(isVisibleToUser);

    }

    private void onVisibility(boolean isVisible) {

        if (playPresenter != null && !isVisible) {
            playPresenter.release();
        }
    }


    /**
     * Both observers call this first, so the loading view and both the refresh and load-more
     * indicators stop whatever the result.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

}
