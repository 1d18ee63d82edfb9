/*
 * Shows one user's published posts in a pull-to-refresh list, with likes, image preview, in-list
 * video playback and, for the signed-in owner, either a publish button or a verification button.
 * Arguments are read in initView, the presenter comes from initVM, and initData builds the load
 * parameters and starts the first refresh. Results arrive through the presenter's refreshData and
 * loadMoreData LiveData, which initDataObserver turns into adapter contents, empty/error pages and
 * a total-count event for the parent screen. Event-bus observers patch single rows after likes or
 * comments made elsewhere, and re-run the editor lookup after sign-in or verification.
 */
package com.garneto.app1.information.ui.personal.view.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.InfoPublishPopView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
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
import com.garneto.app1.information.ui.community.bean.InfoPlayInfo;
import com.garneto.app1.information.ui.community.presenter.AutoPlayPresenter;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.personal.adapter.ItemPraiseAdapterHelper;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZonePublishAdapter;
import com.garneto.app1.information.ui.personal.bean.info.InfoPublishLoadParams;
import com.garneto.app1.information.ui.personal.constant.PraiseCallbackListener;
import com.garneto.app1.information.ui.personal.vm.ItemPraisePresenter;
import com.garneto.app1.information.ui.personal.vm.info.InfoZonePublishPresenter;
import com.garneto.app1.information.utils.ShareTextUitl;
import com.garneto.app1.information.widget.GoodView;
import com.garneto.app1.information.widget.listener.OnElementClickListener2;
import com.garneto.app1.micro_video.bean.Count;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.Response;

/**
 * Registers the fragment under this router path so it can be created by path as well as through
 * newInstance.
 */
@Route(path = "/INFORMATION/InfoZonePublishFragment")
public class InfoZonePublishFragment extends BaseRefreshFragment {

    /**
     * When type equals 100 the list is video-only: the second load parameter becomes "1", the
     * editor lookup is skipped and no scroll listener is added.
     */
    public static final int KEY_TYPE_VIDEO = 100;

    /**
     * Bundle key for the profile owner's id; the other arguments use literal keys.
     */
    private static final String PERSONAL_ID = "personal_user_id";

    /**
     * Whose posts are loaded; also compared with the signed-in uid by isSelf to decide owner-only
     * behaviour.
     */
    private String userId;
    private int type;
    private InfoZonePublishPresenter mPresenter;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private InfoZonePublishAdapter adapter;
    /**
     * Read from the "isHomePageJump" argument, false when absent; when true the publish button is
     * kept hidden in every code path.
     */
    private boolean isHomePageJump;
    private GoodView goodView;

    /**
     * index and parentHashCode are used only to address and fill the Count event posted after each
     * refresh.
     */
    private int index;
    private int parentHashCode;

    /**
     * 点赞配置
     */
    private ItemPraisePresenter praisePresenter = new ItemPraisePresenter();
    /**
     * Created in initData only when userId is non-empty, so every use checks for null.
     */
    private AutoPlayPresenter playPresenter;
    private Button ktBt;
    private ImageView btPublish;
    /**
     * Built lazily on the first publish click and reused for later clicks.
     */
    private InfoPublishPopView popupWindow;
    /**
     * Set by the editor lookup; the scroll listener shows or hides the publish button only while
     * this is true.
     */
    private boolean isShowPublishBt;

    public static InfoZonePublishFragment newInstance() {
        return new InfoZonePublishFragment();
    }

    /**
     * Packs the arguments that initView reads back; parentHashCode lets several parents each
     * receive only their own count event.
     */
    public static InfoZonePublishFragment newInstance(String userId, int type, int index, int parentHashCode) {

        InfoZonePublishFragment fragment = new InfoZonePublishFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putString(PERSONAL_ID, userId);
            bundle.putInt("type", type);
            bundle.putInt("index", index);
            bundle.putInt("parentHashCode", parentHashCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_zone_publish;
    }


    /**
     * Forwards visibility changes so video playback is released when this page is swiped out of
     * view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibility(isVisibleToUser);
    }

    /**
     * Only the hidden case acts: the player is released, and becoming visible again starts nothing
     * by itself.
     */
    private void onVisibility(boolean isVisibleToUser) {
        if(playPresenter != null) {
            if(!isVisibleToUser) {
                playPresenter.release();
            }
        }
    }

    /**
     * Reads arguments before touching views, because isHomePageJump must be known before the
     * publish button's initial visibility is set.
     */
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString(PERSONAL_ID);
            type = bundle.getInt("type");
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
            isHomePageJump = bundle.getBoolean("isHomePageJump", false);
        }

        ktBt = findView(R.id.bt_kt);
        btPublish = findView(R.id.iv_publish);
        if(isHomePageJump){
            btPublish.setVisibility(View.GONE);
        }

        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        recyclerView = findView(R.id.recyclerView);
        placeholder = findView(R.id.placeholder);
        View lyViewPlace = findView(R.id.lyPlaceView);
        lyViewPlace.setVisibility(View.GONE);

        initRefreshView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list; rows arrive later through setNewData in the refresh observer.
        adapter = new InfoZonePublishAdapter(getContext(), new ArrayList<>(), false, userId);
        recyclerView.setAdapter(adapter);

        goodView = new GoodView(mContext);
        goodView.setText("+1");
        goodView.setImage(getResources().getDrawable(R.drawable.ic_good_praise));

        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));

        // The verification and publish buttons only matter on the signed-in user's own list, so
        // the editor lookup runs only then.
        if(LoginManager.isLogin() && isSelf(userId)) {
            getSelfUserInfo();
        }

    }

    /**
     * Fetches the signed-in user's profile and switches between the publish button (editor) and
     * the verification button (non-editor); skipped for video lists and when no user info is
     * stored.
     */
    private void getSelfUserInfo() {
        if(type == KEY_TYPE_VIDEO){
            return;
        }

        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            new PersonalHttpApi().getPersonalInfo("" + userInfo.getUid(), new LifecycleCallback<PersonalInfo>(this) {
                @Override
                public void onSuccess(PersonalInfo response) {
                    if (response != null) {
                        // An isEditor of 1 means editor; any other value, such as 0, shows the
                        // verification button and hides publish.
                        if (response.getIsEditor()==1) {
                            ktBt.setVisibility(View.GONE);
                            if(!isHomePageJump){
                                btPublish.setVisibility(View.VISIBLE);
                            }
                            isShowPublishBt = true;
                        }
                        else {
                            ktBt.setVisibility(View.VISIBLE);
                            btPublish.setVisibility(View.GONE);
                            isShowPublishBt = false;
                        }
                    }

                }

                // A failed lookup leaves both buttons and isShowPublishBt as they were.
                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * With no userId the page shows "no data" and returns before the player is created, so
     * playPresenter stays null.
     */
    @Override
    protected void initData() {
        if (TextUtils.isEmpty(userId)) {
            showPageEmpty(AppUtils.getString2(R.string.no_data));
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The player is attached to the same RecyclerView so it can follow rows as the list
        // scrolls; onPause, onDestroy and the play-click listener use it.
        playPresenter = new AutoPlayPresenter(new InfoPlayInfo());
        playPresenter.attach(getActivity(), recyclerView);

        // For example, a video list (type 100) of another user gives (userId, "1", "2"), while the
        // owner's non-video list gives (userId, "", "").
        InfoPublishLoadParams param = new InfoPublishLoadParams(userId, type==KEY_TYPE_VIDEO?"1":"", isSelf(userId)?"":"2");
        mPresenter.setLoadParams(param);
        mPresenter.refresh();
    }

    /**
     * initDataObserver runs first so the LiveData observers exist before any refresh result can be
     * delivered.
     */
    @Override
    protected void bindEvent() {
        initDataObserver();

        //初始化监听
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {
            // Finds the row whose id equals the posted id, adds one to its comment count and
            // redraws only that row; the loop stops at the first match.
            @Override
            public void onChanged(String newsId) {
                if(adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    List<InfoNews> beans = adapter.getData();
                    int size = beans.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews infoNews = beans.get(i);
                        String itemId = infoNews.getId();
                        int itemCollectNum = infoNews.getCommentCount();
                        if (newsId.equals(itemId)) {
                            itemCollectNum++;
                            infoNews.setCommentCount(itemCollectNum);
                            try {
                                //通知条目刷新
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

        //listener
        placeholder.setPageErrorRetryListener(v -> mPresenter.refresh());
        // Load more stays off until a refresh returns at least one item, when the refresh observer
        // turns it back on.
        smartRefreshLayout.setEnableLoadMore(false);
        //点赞动画
        ItemPraiseAdapterHelper.bindPraise(adapter, new ItemPraisePresenter(), goodView);
        // Marks the matching row as liked when a like happens elsewhere; unlike the local click
        // path, the like count is left unchanged.
        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newsId) {
                if(adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    List<InfoNews> beans = adapter.getData();
                    int size = beans.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews infoNews = beans.get(i);
                        String itemId = infoNews.getId();
                        if (newsId.equals(itemId)) {
                            //点赞成功 更新点赞状态
                            infoNews.setIsLike(true);
                            try {
                                //通知条目刷新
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
        // Opens the image preview at the tapped image, passing a truncated share text, the post
        // content and web share URL, the post id and the literal "1".
        adapter.setOnElementClickListener(new OnElementClickListener2<InfoNews>() {
            @Override
            public void onElementClick(InfoNews itemData, String type, int position, int adapterPosition, List<String> data) {
                try {
                    NavigateToDetailUtil.toImagePreview(getContext(), data, adapterPosition,
                            ShareTextUitl.truncateShareText(itemData.getContent()),
                            itemData.getWebShareUrl(), itemData.getContent(), itemData.getWebShareUrl(),
                            itemData.getId(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Handles like taps only on the rlLike view; signed-out users are sent to the login route
        // instead.
        adapter.setOnElementLikeClickListener(new InfoZonePublishAdapter.OnElementLikeClickListener() {
            @Override
            public void onElementLikeClick(BaseQuickAdapter adapter, View view, int position) {
                // Inside this callback, adapter is the method parameter and hides the fragment's
                // adapter field.
                Object modelInfo = adapter.getItem(position);
                if (modelInfo instanceof InfoNews) {
                    if (view.getId() == R.id.rlLike) {
                        //点赞触发事件
                        //未登录跳转到登录页面
                        UserInfo userInfo = LoginManager.getUserInfo();
                        if (userInfo == null) {
                            ARouter.getInstance()
                                    .build("/USER/LoginRegisterActivity")
                                    .navigation(getContext());
                        } else {
                            InfoNews infoNews = (InfoNews) modelInfo;
                            String idItem = infoNews.getId();
                            int praiseCount = infoNews.getLikeCount();
                            boolean isCollect = infoNews.isIsLike();

                            ImageView ivLike = view.findViewById(R.id.ivLike);
                            //先更新UI 再请求网络
                            if (ivLike == null || isCollect) {
                                //选中不做操作
                            } else {
                                //设置状态
                                praiseCount++;
                                // The row is updated before the request, so a like on a post with
                                // 7 likes shows 8 at once; already-liked rows or rows without
                                // ivLike are left alone.
                                infoNews.setLikeCount(praiseCount);
                                infoNews.setIsLike(true);
                                //更新UI
                                adapter.notifyItemChanged(position);
                                ToastUtils.show(AppUtils.getString2(R.string.praise_success));
                                goodView.show(view);
                                //请求网络数据 点赞按钮先更新ui后请求网络
                                praisePresenter.praise(idItem, 0, new PraiseCallbackListener() {
                                    @Override
                                    public void onSuccess(Response response) {
                                    }

                                    @Override
                                    public void onFailed(String errorMsg) {
                                        // Rolls back the optimistic like, never going below zero,
                                        // so 8 returns to 7 and a count of 0 stays 0.
                                        infoNews.setLikeCount(Math.max(0, infoNews.getLikeCount() - 1));
                                        infoNews.setIsLike(false);
                                        // The row is looked up again by object because a refresh
                                        // may have moved or removed it since the tap; -1 skips the
                                        // redraw.
                                        int pos = adapter.getData().indexOf(infoNews);
                                        if (pos >= 0) {
                                            adapter.notifyItemChanged(pos);
                                        }
                                        ToastUtils.show(errorMsg);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });

        // Plays the video at the tapped row; ignored when initData returned early and no player
        // exists.
        adapter.setOnPlayItemChildClickListener(new InfoZonePublishAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int position) {
                if(playPresenter != null){
                    playPresenter.playPosition(position);
                }
            }
        });

        // Sends signed-out users to login, otherwise opens the special-authorisation screen.
        ktBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LoginManager.isLogin()){

                    NavigateToDetailUtil.toLogin(getActivity());

                    return;
                }
                SpecialAuthActivity.launch(getActivity());
            }
        });

        btPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录跳转到登录页面
                if(!LoginManager.isLogin()){
                    NavigateToDetailUtil.toLogin(getActivity());
                    return;
                }

                // Created only after the login check, so the signed-in user's uid is available to
                // build it.
                if(popupWindow == null) {

                    UserInfo userInfo = LoginManager.getUserInfo();
                    popupWindow = new com.garneto.app1.baselib.widget.InfoPublishPopView(getActivity(), userInfo.getUid()+"");
                }

                popupWindow.show(v);
            }
        });

        // After sign-in, and after special authorisation succeeds, editor status is fetched again
        // for the owner's list so the two buttons match the new state.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        if(LoginManager.isLogin() && isSelf(userId)) {
                            getSelfUserInfo();
                        }
                    }
                });

        // Not registered for video lists, so there the publish button never reacts to scrolling.
        if(type != KEY_TYPE_VIDEO) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if(isHomePageJump){
                        return;
                    }
                    // Only idle and dragging change the button; the settling state keeps whatever
                    // the last of those two set.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            if(isShowPublishBt) {
                                btPublish.setVisibility(View.VISIBLE);
                            }
                            break;

                        case RecyclerView.SCROLL_STATE_DRAGGING:  //用户正在滑动
                            if(isShowPublishBt){
                                btPublish.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            });
        }

        LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        if(LoginManager.isLogin() && isSelf(userId)) {
                            getSelfUserInfo();
                        }
                    }
                });
    }

    /**
     * Returns false for an empty id or when the stored uid is 0; otherwise compares text, so uid
     * 42 matches "42" but not "042".
     */
    private boolean isSelf(String toUid) {
        if (TextUtils.isEmpty(toUid)) {
            return false;
        }
        long uid = LoginManager.getUid2();
        if (uid == 0) {
            return false;
        }
        return String.valueOf(uid).equals(toUid);
    }

    /**
     * mPresenter is obtained here; initDataObserver, initData, the retry listener and the refresh
     * callbacks all dereference it.
     */
    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(InfoZonePublishPresenter.class);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * A REFRESH_MISSION_AUTHOR_LIST event reloads the list and, on the owner's list, re-runs the
     * editor lookup, as a pull-to-refresh would.
     */
    @Override
    protected void observeEvent() {
        super.observeEvent();
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        onRefreshData();
                    }
                });
    }


    /**
     * Both observers first stop the loading indicators so a null or failed response never leaves
     * the spinner running.
     */
    private void initDataObserver() {

        mPresenter.refreshData.observe(this, listResponse -> {
            onDataLoadComplete();
            if (listResponse == null) {
                return;
            }
            if (listResponse.isSucceeded()) {
                List<InfoNews> data = listResponse.getData();
                // Every loaded item has setGray(false) applied before it is shown; load-more items
                // are treated the same way.
                if (data != null && data.size() > 0) {
                    for (int i=0, size=data.size(); i<size; i++) {
                        InfoNews infoNews = data.get(i);
                        infoNews.setGray(false);
                    }
                    adapter.setNewData(data);
                } else {
                    adapter.setNewData(new ArrayList<>());
                }
                // Load more is enabled only when the refreshed list is non-empty; an empty list
                // shows the "no data" page instead.
                boolean isLoadMoreEnable = adapter.getData() != null && adapter.getData().size() > 0;
                enableLoadMore(isLoadMoreEnable);
                if(!isLoadMoreEnable) {
                    showPageEmpty(AppUtils.getString2(R.string.no_data));
                }
            } else {
                // An error code of Integer.MIN_VALUE is handled as an empty result rather than a
                // failure.
                if (listResponse.getErrorCode() == Integer.MIN_VALUE) {
                    //当前页没数据 HTTP 无数据
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.no_data));
                } else {
                    //网络异常，加载失败
                    if(NetWorkUtils.isNetworkUnavailable(AppContext.getContext())){
                        //无网视作无数据
                        adapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.no_data));
                    }else {
                        showPageError(listResponse.getErrorMsg());
                    }
                }
            }
            // Posted after every non-null refresh, successful or not; with parentHashCode 12345
            // the key is "KEY_EVENT_INFO_ZONE_COUNT_12345", carrying the presenter's total count
            // and this page's index.
            LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_"+parentHashCode, Count.class)
                    .post(new Count(mPresenter.getTotalCount(), index));
        });

        // Appends a page of results; a failed page changes nothing unless its code marks the end
        // of the list.
        mPresenter.loadMoreData.observe(this, listResponse -> {
            onDataLoadComplete();
            if (listResponse == null) {
                return;
            }
            if (listResponse.isSucceeded()) {
                List<InfoNews> data = listResponse.getData();
                if (data != null && data.size() > 0) {
                    for (int i=0, size=data.size(); i<size; i++) {
                        InfoNews infoNews = data.get(i);
                        infoNews.setGray(false);
                    }
                    // replaceData is used when the adapter holds no list; otherwise items are
                    // appended in place and the whole list is redrawn.
                    if(adapter.getData() == null) {
                        adapter.replaceData(data);
                    } else {
                        adapter.getData().addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Integer.MAX_VALUE marks the end of the list, so the footer switches to its
                // no-more-data state and stops asking for pages.
                if (listResponse.getErrorCode() == Integer.MAX_VALUE) {
                    //当前页没有更多数据
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Pull-to-refresh reloads the list and, on the owner's own list, also refreshes the
     * editor-dependent buttons.
     */
    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
        if(LoginManager.isLogin() && isSelf(userId)) {
            getSelfUserInfo();
        }
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one started the request.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Leaving the screen releases the player, as if the page became hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        onVisibility(false);
    }

    /**
     * Only pauses playback; the player is not released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(playPresenter != null){
            playPresenter.pause();
        }
    }
}
