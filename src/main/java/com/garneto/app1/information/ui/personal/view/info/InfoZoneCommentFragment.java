/*
 * Shows one user's comments as a pull-to-refresh list that InfoZoneCommentPresenter fills.
 * initView reads the arguments and builds the views and adapter, bindEvent subscribes to the
 * presenter's refresh and load-more LiveData, and initData starts the first refresh. The observers
 * therefore rely on the adapter and refresh layout already existing. Each refresh result either
 * replaces the list or switches the placeholder to an empty or error page. It then posts the
 * presenter's total count, tagged with this tab's index, on an event bus key built from the parent
 * hash code, and a separate bus event marks a liked comment in place.
 */
package com.garneto.app1.information.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.webview.OnElementClickListener;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.personal.adapter.ItemPraiseAdapterHelper;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZoneCommentAdapter;
import com.garneto.app1.information.ui.personal.bean.info.InfoCommentBean;
import com.garneto.app1.information.ui.personal.vm.ItemPraisePresenter;
import com.garneto.app1.information.ui.personal.vm.info.InfoZoneCommentPresenter;
import com.garneto.app1.information.widget.GoodView;
import com.garneto.app1.micro_video.bean.Count;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/InfoZoneCommentFragment")
public class InfoZoneCommentFragment extends BaseRefreshFragment implements OnElementClickListener {

    /**
     * Bundle keys shared by newInstance and initView; the two sides must use the same strings or
     * the fields stay null.
     */
    private static final String PERSONAL_ID = "personal_user_id";
    private static final String PERSONAL_HEAD_URL = "personal_head_url";
    private static final String PERSONAL_NAME = "personal_user_name";

    private String userId;
    private String userName;
    private String headUrl;
    private int index;
    /**
     * Only used as the suffix of the count event key, so each distinct value passed to newInstance
     * gets its own channel.
     */
    private int parentHashCode;
    /**
     * Read from the arguments with getBoolean, which yields false when the key is absent;
     * newInstance never stores this key.
     */
    private boolean isHomePageCommen;   //是否是个人主页 评论tab
    private InfoZoneCommentPresenter mPresenter;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private InfoZoneCommentAdapter commentAdapter;
    private GoodView goodView;

    private void initDataObserver() {
        // Runs for every refresh result and stops the loading, refresh and load-more indicators
        // first, so a null or failed result never leaves a spinner running.
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<InfoCommentBean>>>() {
            @Override
            public void onChanged(@Nullable LiveDataResult<List<InfoCommentBean>> listLiveDataResult) {
                onDataLoadComplete();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    commentAdapter.setNewData(listLiveDataResult.getData());
                    // Load-more is enabled only after a refresh that produced at least one item; a
                    // null or empty list disables it and shows the empty page.
                    boolean isEnable = (null != commentAdapter.getData() && commentAdapter.getData().size() > 0);
                    enableLoadMore(isEnable);
                    if (!isEnable) {
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    }
                } else {
                    // A failure with error code Integer.MIN_VALUE, or any failure while the
                    // network is reachable, clears the list and shows the empty page; only a
                    // failure with no network shows the error page whose retry button refreshes
                    // again.
                    if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                        commentAdapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    } else if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                        commentAdapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    } else {
                        showPageError(listLiveDataResult.getErrorMsg());
                    }
                }
                // Posted after every non-null refresh result, success or failure, so the listener
                // on this key always receives the presenter's current total along with this tab's
                // index.
                LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(mPresenter.getTotalCount(), index));
            }
        });
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<InfoCommentBean>>>() {
            @Override
            public void onChanged(@Nullable LiveDataResult<List<InfoCommentBean>> listLiveDataResult) {
                // Load-more pages are appended, never substituted; an empty page or a failure
                // other than the no-more-data code leaves the list unchanged.
                onDataLoadComplete();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    List<InfoCommentBean> infoCommentBeens = listLiveDataResult.getData();
                    if (infoCommentBeens != null && infoCommentBeens.size() > 0) {
                        if (commentAdapter.getData() == null) {
                            commentAdapter.replaceData(infoCommentBeens);
                        } else {
                            // Adds to the adapter's own backing list and then redraws every row.
                            commentAdapter.getData().addAll(infoCommentBeens);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back through the refreshData observer, which hides the loading
                // state and decides between list, empty page and error page.
                mPresenter.refresh();
            }
        });
    }

    /**
     * position becomes the index sent with count events and hashCode the key suffix; for example,
     * newInstance(id, name, url, 2, 12345) posts counts on "KEY_EVENT_INFO_ZONE_COUNT_12345" with
     * index 2.
     */
    public static InfoZoneCommentFragment newInstance(String userId, String userName, String headUrl, int position, int hashCode) {
        InfoZoneCommentFragment fragment = new InfoZoneCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PERSONAL_ID, userId);
        bundle.putString(PERSONAL_NAME, userName);
        bundle.putString(PERSONAL_HEAD_URL, headUrl);
        bundle.putInt("index", position);
        bundle.putInt("parentHashCode", hashCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ends both animations because either a refresh or a load-more request may have produced the
     * callback.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void bindEvent() {
        initDataObserver();
        initReLoadEvent();
        // Load-more starts disabled and is enabled only by a refresh that returns items.
        smartRefreshLayout.setEnableLoadMore(false);
        // Uses the adapter and the +1 animation view created in initView, so initView must have
        // run before this.
        ItemPraiseAdapterHelper.bindCommentPraise(commentAdapter, new ItemPraisePresenter(), goodView);
        // mark the liked comment in the list
        LiveEventBus.get("KEY_COMMIT_LIKE", String.class).observe(this, commenId -> {
            // Only the first comment whose id matches is marked, and the loop then returns; ids
            // not present in the list are ignored. An exception from redrawing that row is printed
            // rather than propagated.
            if (commentAdapter != null && commentAdapter.getData() != null && commentAdapter.getData().size() > 0) {
                List<InfoCommentBean> data = commentAdapter.getData();
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    InfoCommentBean bean = data.get(i);
                    if (commenId.equals(bean.getCommenId())) {
                        bean.setIsLike(true)   ;
                        try{
                            commentAdapter.notifyItemChanged(i);
                        }catch (Exception e){e.printStackTrace();}
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_y1;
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
        // With no user id no request is sent and the empty page is shown directly.
        if (TextUtils.isEmpty(userId)) {
            showPageEmpty(AppUtils.getString2(R.string.m_y));
            return;
        }
        // The user id and home-page flag are handed over before refresh so the first request can
        // use them.
        mPresenter.setCurrentUserId(userId);
        mPresenter.setHomePageCommen(isHomePageCommen);
        mPresenter.refresh();
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(InfoZoneCommentPresenter.class);
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString(PERSONAL_ID);
            isHomePageCommen = arguments.getBoolean("isHomePageCommen");
            userName = arguments.getString(PERSONAL_NAME);
            headUrl = arguments.getString(PERSONAL_HEAD_URL);
            index = arguments.getInt("index");
            parentHashCode = arguments.getInt("parentHashCode");
        }
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        initRefreshView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list, so getData is non-null before the first result
        // arrives; the name and head URL are passed for display in the rows.
        commentAdapter = new InfoZoneCommentAdapter(new ArrayList<>(), getContext(), userName, headUrl);
        commentAdapter.setOnElementClickListener(this);
        recyclerView.setAdapter(commentAdapter);

        goodView = new GoodView(mContext);
        goodView.setText("+1");
        goodView.setImage(getResources().getDrawable(R.drawable.e_st));
    }

    @Override
    public void onElementClick(String uri, int viewType, int position, List<String> uriList) {
        // Only viewType 1 with a non-empty URI list opens the image preview, starting at the
        // clicked position; every other element click does nothing.
        if (viewType == 1 && !CommondUtil.isCollectionEmpty(uriList)) {
            NavigateToDetailUtil.openImagePreview(mContext, uriList, position);
        }
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }


    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

}
