/*
 * Shows the hot community feed, fed by CommunityHotVM through two LiveData streams: one for
 * refresh and one for load-more. Each batch is filtered in place before it reaches the adapter.
 * refresh reads from cache only on its first call, and it also asks the view model whether the
 * user is frozen; that answer gates the publish click. An event-bus observer inserts a post the
 * author just replied to ahead of the first post of type 2. The observers and refresh all
 * dereference communityHotVM, so initVM must run before them.
 */
package com.garneto.app1.information.ui.community.view;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.community.CommunityHotAdapter;
import com.garneto.app1.information.ui.community.presenter.CommunityHotVM;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.manager.VibratorManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/INFORMATION/CommunityHotFragmentNew")
public class CommunityHotFragmentNew extends CommunityBaseFragment {

    private CommunityHotVM communityHotVM;
    /**
     * Stays true until the first refresh, so only that first call reads from cache.
     */
    private boolean initLoad = true;
    /**
     * Holds the last value reported by hasFrozenData. It is false until a value arrives, so
     * publishing is allowed until then.
     */
    private boolean hasFrozen = false;

    /**
     * Filters the list in place, and only when showAllCircles is off. It removes each
     * CommunityPost whose circleName contains the value from StringChartEncrypt.getJCai(); null
     * entries and other item types are kept. Any exception, such as a null list or a list that
     * does not support removal, is printed, which can leave the list partly filtered.
     */
    private void handlerFilterData(List data){
        if(!IndexCommunityConfig.showAllCircles()){
            try {
                Iterator<Object> iterator = data.iterator();
                while (iterator.hasNext()){
                    Object item = iterator.next();
                    if(item != null && item instanceof CommunityPost){
                        CommunityPost y = (CommunityPost)item;
                        if(!TextUtils.isEmpty(y.circleName) && y.circleName.contains(StringChartEncrypt.getJCai())){
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static CommunityHotFragmentNew newInstance() {
        return new CommunityHotFragmentNew();
    }

    @Override
    public CommunityHotAdapter getAdapter() {
        // Each call builds a new adapter over an empty list; the posts arrive later through
        // setNewData.
        return new CommunityHotAdapter(new ArrayList<>());
    }

    @Override
    protected void initBusObserver() {
        super.initBusObserver();
        //作者回复帖子成功，开启事件总线观察者
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, communityPost -> {
            if (communityPost != null) {
                if (mAdapter == null) {
                    return;
                }
                // Inserts the post handed back to the main-thread listener by CommunityPost.clone,
                // not the event's own object. Nothing happens when that result is null.
                CommunityPost.clone(communityPost, new OnRxMainListener<CommunityPost>() {
                    @Override
                    public void onMainThread(@Nullable CommunityPost communityPost) {
                        if (communityPost != null) {
                            //将帖子插入到列表中第一条帖子之前
                            communityPost.setItemViewType(2);
                            // Finds the first item of view type 2, the type that load-more gives
                            // every post. For example, with item types [1, 1, 2, 2], foundIndex
                            // becomes 2 and the new post is placed at index 2. If no such item
                            // exists, the post is appended at the end.
                            int foundIndex = -1;
                            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                                int size = mAdapter.getData().size();
                                for (int i = 0; i < size; i++) {
                                    if (2 == mAdapter.getData().get(i).getItemType()) {
                                        foundIndex = i;
                                        break;
                                    }
                                }
                            }
                            if (foundIndex > -1) {
                                mAdapter.addData(foundIndex, communityPost);
                            } else {
                                mAdapter.addData(communityPost);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initClickListener() {
        super.initClickListener();
        //发布文章事件
        btnPublish.setOnClickListener(this);
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and idle both hide the publish button, and settling leaves it as it is,
                // so no scroll state ever shows it.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        btnPublish.setVisibility(View.GONE);
                    }
                    break;
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        btnPublish.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        });
        VibratorManager.INSTANCE.hookViews(btnPublish);
    }

    @Override
    public void initDataObserver() {
        communityHotVM.hasFrozenData.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                hasFrozen = aBoolean.booleanValue();
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {

            }
        });
        communityHotVM.refreshHotData.observe(this, result -> {
            // Stops the loading indicator before the result is checked, so it stops even when the
            // result is null.
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSucceeded()) {
                // Filters the result list in place, then hands that same list to the adapter.
                handlerFilterData((List) result.getData());
                mAdapter.setNewData((List) result.getData());
                // Load-more is enabled only when posts remain after filtering. A batch that the
                // filter empties shows the empty page.
                boolean hasData = mAdapter.getData() != null && mAdapter.getData().size() > 0;
                setEnableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty();
                }
            } else {
                // A code of Integer.MIN_VALUE, or any failure while the network is available,
                // clears the list and shows the empty page. The error page with the message
                // appears only when there is no network.
                if (result.getErrorCode() == Integer.MIN_VALUE) {
                    mAdapter.setNewData(new ArrayList<>());
                    setEnableLoadMore(false);
                    showPageEmpty();
                } else if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                    mAdapter.setNewData(new ArrayList<>());
                    setEnableLoadMore(false);
                    showPageEmpty();
                } else {
                    showPageError(result.getErrorMsg());
                }
            }
        });
        communityHotVM.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSucceeded()) {
                // Each post in the batch is set to view type 2, matching the type the reply
                // insertion searches for.
                List<CommunityPost> list = result.getData();
                handlerFilterData(list);
                if (list != null) {
                    if (list.size() > 0) {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            list.get(i).setItemViewType(2);
                        }
                        // If the adapter has no list, replaceData takes this one. Otherwise the
                        // posts are appended to the adapter's list and the whole list is redrawn.
                        if (mAdapter.getData() == null) {
                            mAdapter.replaceData(list);
                        } else {
                            mAdapter.getData().addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                // Integer.MAX_VALUE ends paging. Any other failure leaves the load-more state as
                // it is.
                if (result.getErrorCode() == Integer.MAX_VALUE) {
                    finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        communityHotVM = getViewModel(CommunityHotVM.class);
        communityHotVM.init(this);
    }

    @Override
    protected void initView() {
        super.initView();
        btnPublish.setVisibility(View.GONE);
    }

    @Override
    public void loadMore() {
        // Load-more never reads from cache.
        communityHotVM.setFromCache(false);
        communityHotVM.loadMore();
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (R.id.iv_publish == id) {
            // A user who is not logged in is sent to login when an activity is attached, and the
            // method returns either way, skipping super.onClick. A logged-in but frozen user gets
            // a toast instead of the publish screen.
            if (LoginManager.getUserInfo() == null) {
                if (getActivity() != null) {
                    NavigateToDetailUtil.navigateToLogin(getActivity());
                }
                return;
            }
            if (!hasFrozen) {
                CommunityNewActivity.start(getContext());
            } else {
                ToastUtils.show("用户已冻结");
            }
        }
        super.onClick(v);
    }

    /**
     * 首次加载从缓存获取数据
     */
    @Override
    public void refresh() {
        // The cache mode must be set before refresh is called: the first refresh reads from cache
        // and later ones do not. judgeUserFreeze runs on every refresh, and its answer updates
        // hasFrozen through hasFrozenData.
        communityHotVM.setFromCache(initLoad);
        communityHotVM.refresh();
        if (initLoad) {
            initLoad = false;
        }
        communityHotVM.judgeUserFreeze();
    }

    @Override
    public String showEmptyMsg() {
        return getString(R.string.e_i);
    }

    @Override
    protected String showErrorMsg() {
        return super.showErrorMsg();
    }
}
