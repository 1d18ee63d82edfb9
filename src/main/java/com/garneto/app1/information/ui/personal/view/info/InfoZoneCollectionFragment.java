/*
 * Shows a person's collected news items in a pull-to-refresh RecyclerView, grouped under sticky
 * date headers, and keeps that list in step with collect, uncollect, comment and like events from
 * the app-wide LiveEventBus. Arguments written by newInstance are read back in initVM and
 * configure the presenter, whose refresh and load-more results arrive as LiveData and pass through
 * setDataClassification before reaching the adapter. Every removal path first resolves an item id
 * to a row index through loadCollectPosition, then calls removeData, which also drops a date
 * header left with no items. The Rx subscriptions all go into one CompositeDisposable, cleared in
 * onDestroy.
 */
package com.garneto.app1.information.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.widget.sticky.StickyRecycleviewUtil;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.ui.community.bean.InfoPlayInfo;
import com.garneto.app1.information.ui.community.presenter.AutoPlayPresenter;
import com.garneto.app1.information.ui.personal.adapter.ItemPraiseAdapterHelper;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.garneto.app1.information.ui.personal.vm.ItemPraisePresenter;
import com.garneto.app1.information.ui.personal.vm.info.InfoZoneCollectPresenter;
import com.garneto.app1.information.widget.GoodView;
import com.garneto.app1.micro_video.bean.Count;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 资讯收藏
 */
public class InfoZoneCollectionFragment extends BaseRefreshFragment {
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private InfoZoneCollectionAdapter quickAdapter;
    private InfoZoneCollectPresenter mPresenter;
    /**
     * Starts as an empty string but is overwritten from the arguments in initVM, where
     * Bundle.getString yields null if the key is absent.
     */
    private String personId = "";
    private GoodView goodView;
    private AutoPlayPresenter playPresenter;
    private CompositeDisposable compositeDisposable; // 订阅者管理,用于Rx取消订阅，防止内存泄漏
    /**
     * Defaults to false and is handed to the presenter in initVM before any refresh runs.
     */
    private boolean isIndex = false;
    /**
     * index and parentHashCode are only used to address the count event posted after each refresh:
     * parentHashCode picks the channel and index identifies this tab within it.
     */
    private int index;
    private int parentHashCode;

    @Override
    protected int getLayoutId() {
        return R.layout.v_q;
    }

    @Override
    protected void initVM() {
        super.initVM();
        Bundle bundle = getArguments();
        if (null != bundle) {
            personId = bundle.getString("personId");
            isIndex = bundle.getBoolean("isIndex", isIndex);
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
        }
        mPresenter = getViewModel(InfoZoneCollectPresenter.class);
        // The presenter must know isIndex before the first refresh, which initData starts.
        mPresenter.setIndex(isIndex);
    }

    @Override
    protected void initView() {
        // The floating "+1" animation is handed to the praise helper in bindEvent rather than used
        // here.
        goodView = new GoodView(getActivity());
        goodView.setText("+1");
        goodView.setImage(getResources().getDrawable(R.drawable.e_st));
        placeholder = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        recyclerView = findView(R.id.recyclerView);
        initRefreshView();
        // Load-more starts disabled; enableLoadMore in the refresh observer turns it on only when
        // a refresh leaves rows in the adapter.
        smartRefreshLayout.setEnableLoadMore_2(false);
        // The adapter starts with an empty list; all later rows arrive through setNewData,
        // replaceData or appends to getData().
        quickAdapter = new InfoZoneCollectionAdapter(getActivity(), new ArrayList<InfoNews>(), personId);
        recyclerView.setAdapter(quickAdapter);
        // The group name of a row is its showDateForm text, so consecutive rows with the same text
        // share one sticky header whose view repeats that text.
        PowerGroupListener groupListener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                return quickAdapter.getData().get(position).getShowDateForm();
            }

            @Override
            public View getGroupView(int position) {
                View view = getLayoutInflater().inflate(R.layout.k_mf, null, false);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setText(quickAdapter.getData().get(position).getShowDateForm());
                return view;
            }
        };
        // The sticky helper also receives the layout manager for the list and a header height of
        // 30dp converted to pixels.
        StickyRecycleviewUtil.bindStickyGroup(recyclerView, DensityUtil.dip2px(getContext(), 30), new LinearLayoutManager(getContext()), groupListener);
        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));
    }

    @Override
    protected void initData() {
        // The loading page stays up until onDataLoadComplete runs in one of the LiveData
        // observers.
        showPageLoading();
        mPresenter.refresh();
        // Autoplay is attached to the same RecyclerView, so tapping a play child in the adapter
        // can start playback at that adapter position.
        playPresenter = new AutoPlayPresenter(new InfoPlayInfo());
        playPresenter.attach(getActivity(), recyclerView);
    }

    @Override
    protected void bindEvent() {
        // Created before any handler below, since the delete callback and the event-bus observers
        // add their subscriptions to it.
        this.compositeDisposable = new CompositeDisposable();
        initDataObserver();
        initReLoadEvent();
        quickAdapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int playPosition) {
                if (playPresenter != null) {
                    playPresenter.playPosition(playPosition);
                }
            }
        });
        quickAdapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(InfoNews data) {
                // The loading dialog is only shown, and later hidden, when the host activity is a
                // BaseActivity.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showDialogLoading(AppUtils.getString2(R.string.y_x));
                }
                mPresenter.collectionDelete(data.getId(), new OnUICallback<String>() {
                    @Override
                    public void onUIFailed(int code, String msg) {
                        // getActivity() returns null once the fragment is detached, so the try
                        // block keeps a late callback from throwing; an empty message falls back
                        // to a fixed string resource.
                        try {
                            if (!getActivity().isFinishing() && getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).hideDialogLoading();
                                msg = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.f_h) : msg;
                                showToastMsgShort(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onUISuccess(String response) {
                        try {
                            // Only a JSON body with code 200 counts as success; any other code
                            // forwards the server's msg to onUIFailed, and an empty body or a
                            // parse error reports -1 with an empty message, which shows the
                            // fallback text.
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject jsonObj = new JSONObject(response);
                                int code = jsonObj.optInt("code");
                                if (200 == code) {
                                    if (!getActivity().isFinishing()) {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) getActivity()).hideDialogLoading();
                                        }
                                        // The row is found again by id at removal time against the
                                        // adapter's current data, so rows shifted by a refresh or
                                        // other removal are still matched; -1 is ignored by
                                        // removeData.
                                        compositeDisposable.add(loadCollectPosition(data.getId())
                                                .subscribeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer position) throws Exception {
                                                        removeData(position);
                                                    }
                                                }));
                                    }
                                } else {
                                    onUIFailed(code, jsonObj.optString("msg"));
                                }
                            } else {
                                onUIFailed(-1, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onUIFailed(-1, "");
                        }
                    }
                });
            }
        });
        // Likes on rows are handled by the shared praise helper, which plays the goodView
        // animation.
        ItemPraiseAdapterHelper.bindPraise(quickAdapter, new ItemPraisePresenter(), goodView);
        // Another screen reports an uncollected item by id; the matching row is dropped if this
        // list holds it and nothing changes otherwise.
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String infoId) {
                compositeDisposable.add(loadCollectPosition(infoId)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer position) throws Exception {
                                removeData(position);
                            }
                        }));
            }
        });
        // A new collection cannot be inserted locally, so any collect event leads to a refresh
        // once the lookup emits its single value.
        LiveEventBus.get("KEY_INFO_COLLECT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String infoId) {
                // The found position is not used; the one emitted value triggers a full refresh so
                // a newly collected item appears.
                compositeDisposable.add(loadCollectPosition(infoId)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer position) throws Exception {
                                if (mPresenter != null) {
                                    mPresenter.refresh();
                                }
                            }
                        }));
            }
        });
        // Despite the key's name, this adds one to the comment count of the first row whose id
        // matches, for example 4 becomes 5, and rebinds only that row before returning.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if (quickAdapter != null && quickAdapter.getData() != null && quickAdapter.getData().size() > 0) {
                    List<InfoNews> list = quickAdapter.getData();
                    for (int i = 0, size = list.size(); i < size; i++) {
                        InfoNews member = list.get(i);
                        String id = member.getId();
                        int commentCount = member.getCommentCount();
                        if (data.equals(id)) {
                            commentCount += 1;
                            member.setCommentCount(commentCount);
                            quickAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        });
        // Marks the first matching row as liked and rebinds it; no like count is changed here.
        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if (quickAdapter != null && quickAdapter.getData() != null && quickAdapter.getData().size() > 0) {
                    List<InfoNews> list = quickAdapter.getData();
                    for (int i = 0, size = list.size(); i < size; i++) {
                        InfoNews member = list.get(i);
                        String id = member.getId();
                        if (data.equals(id)) {
                            member.setLike(true);
                            quickAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Removes the item at position and, when it was the last non-title row of its date, also
     * removes that date's title row. Example: with rows [title A, a1, a2, title B, b1], removing
     * b1 at 4 finds count 0 and title B goes too, while removing a1 at 1 finds a2, so count is 1
     * and title A stays.
     */
    private void removeData(int position) {
        List<InfoNews> list = quickAdapter.getData();
        // The -1 from loadCollectPosition, and any stale index past the end, fall
        // out here without touching the list.
        if (list != null && position >= 0 && list.size() > position) {
            InfoNews info = list.get(position);
            int count = 0; // 当前日期下的数据大小
            for (int head = 0; head < list.size(); head++) {
                InfoNews infoNews = list.get(head);
                // Counting happens before the removal and skips the target row itself, so count is
                // the number of items that will remain under this date.
                if (infoNews.getShowDate().equals(info.getShowDate()) && !infoNews.isTitle() && head != position) {
                    count++;
                }
            }

            // Removal is by object, not index, which is why info was captured from the position
            // first.
            if (list.contains(info)) {
                list.remove(info);
            }
            quickAdapter.notifyDataSetChanged();
            if (count == 0) { // 说明该条数据对应的日期 下,没有任何数据了，需要移除对应的头部
                // The header is searched for after the item is gone, matching rows by showDate and
                // the title flag.
                for (int head = 0; head < list.size(); head++) {
                    InfoNews infoNews = list.get(head);
                    if (infoNews.getShowDate().equals(info.getShowDate()) && infoNews.isTitle()) {
                        quickAdapter.remove(head);
                        quickAdapter.notifyItemChanged(head);
                    }
                }
            }

            // Once the last row, header included, is removed, the empty page replaces the list
            // without a refresh.
            if (list.size() == 0) {
                showPageEmpty(AppUtils.getString2(R.string.m_y));
            }
        }
    }

    /**
     * Clicks are handled through adapter listeners, so this base hook does nothing.
     */
    @Override
    protected void processClick(View v) {
    }

    private void initReLoadEvent() {
        // Retry on the error page shows the loading state again and repeats a full refresh.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPageLoading();
                mPresenter.refresh();
            }
        });
    }

    /**
     * 查找指定id的资讯在列表中的position，找不到时发送-1
     */
    private Observable<Integer> loadCollectPosition(final String newsId) {
        // Emits exactly one value and completes: the index of the first row whose id equals
        // newsId, or -1 when the list is empty or has no match.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                Integer position = -1;
                if (quickAdapter != null && quickAdapter.getData() != null && quickAdapter.getData().size() > 0) {
                    List<InfoNews> list = quickAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        InfoNews member = list.get(i);
                        String id = member.getId();
                        if (newsId.equals(id)) {
                            e.onNext(i);
                            e.onComplete();
                            return;
                        }
                    }
                }
                e.onNext(position);
                e.onComplete();
            }
        });
    }

    /**
     * 监听事件
     */
    private void initDataObserver() {
        // Every refresh result, even a null one, first stops the loading page and both refresh
        // indicators.
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<InfoNews>>>() {
            @Override
            public void onChanged(LiveDataResult<List<InfoNews>> result) {
                onDataLoadComplete();
                if (result == null) {
                    return;
                }
                if (result.isSucceeded()) {
                    List<InfoNews> data = result.getData();
                    // An empty successful refresh clears the adapter's previous rows, so the empty
                    // page shows.
                    if (data != null && data.size() > 0) {
                        // Every item's gray flag is reset to false before the presenter classifies
                        // the list.
                        for (int i = 0, size = data.size(); i < size; i++) {
                            InfoNews infoNews = data.get(i);
                            infoNews.setGray(false);
                        }
                        // The presenter's setDataClassification turns the raw items into the list
                        // the adapter shows, and the sticky headers and removeData rely on the
                        // showDate and title flags of those rows.
                        List<InfoNews> list = mPresenter.setDataClassification(data);
                        quickAdapter.setNewData(list);
                    } else {
                        quickAdapter.setNewData(new ArrayList<>());
                    }
                    // Here "more" only means the list is not empty; the real end of data is
                    // signalled by the load-more observer.
                    boolean hasMore = quickAdapter.getData() != null && quickAdapter.getData().size() > 0;
                    enableLoadMore(hasMore);
                    if (!hasMore) {
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    }
                } else {
                    // An error code of Integer.MIN_VALUE, or any error while the network is
                    // available, is shown as an empty page; only an error while offline shows the
                    // error page with its message.
                    if (result.getErrorCode() == Integer.MIN_VALUE) {
                        quickAdapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    } else {
                        if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                            quickAdapter.setNewData(new ArrayList<>());
                            enableLoadMore(false);
                            showPageEmpty(AppUtils.getString2(R.string.m_y));
                        } else {
                            showPageError(result.getErrorMsg());
                        }
                    }
                }
                // Posted after every non-null refresh result on a channel named with the parent's
                // hash, for example "KEY_EVENT_INFO_ZONE_COUNT_12345", carrying the presenter's
                // total count and this tab's index.
                LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(mPresenter.getTotalCount(), index));
            }
        });
        // Load-more results are appended after classification; an empty successful page changes
        // nothing.
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<InfoNews>>>() {
            @Override
            public void onChanged(LiveDataResult<List<InfoNews>> result) {
                onDataLoadComplete();
                if (result == null) {
                    return;
                }
                if (result.isSucceeded()) {
                    List<InfoNews> list = result.getData();
                    if (list != null && list.size() > 0) {
                        for (int i = 0, size = list.size(); i < size; i++) {
                            InfoNews infoNews = list.get(i);
                            infoNews.setGray(false);
                        }
                        list = mPresenter.setDataClassification(list);
                        if (quickAdapter.getData() == null) {
                            // With no backing list yet, the page becomes the whole data set
                            // instead of being appended.
                            quickAdapter.replaceData(list);
                        } else {
                            quickAdapter.getData().addAll(list);
                            quickAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Integer.MAX_VALUE as error code marks the end of data and shows the
                    // no-more-data footer; any other load-more error only stops the indicator.
                    if (result.getErrorCode() == Integer.MAX_VALUE) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData_2();
                    }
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
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    private void onDataLoadComplete() {
        // Both indicators are finished regardless of which request completed, since the same
        // helper serves refresh and load-more.
        hidePageLoading();
        smartRefreshLayout.finishLoadMore_2();
        smartRefreshLayout.finishRefresh_2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending lookups so no removeData or refresh runs after the
        // fragment is destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (playPresenter != null) {
            playPresenter.pause();
        }
    }

    /**
     * The bundle keys written here must match those read in initVM.
     */
    public static InfoZoneCollectionFragment newInstance(final String personId, final boolean isIndex, final int index, final int parentHashCode) {
        InfoZoneCollectionFragment fragment = new InfoZoneCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("personId", personId);
        bundle.putBoolean("isIndex", isIndex);
        bundle.putInt("index", index);
        bundle.putInt("parentHashCode", parentHashCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        // Returns true to enable the base class's lazy-data option.
        return true;
    }

    private void onVisibility(boolean isVisible) {
        // Only becoming hidden acts: the player is released, and becoming visible again does
        // nothing here.
        if (playPresenter != null && !isVisible) {
            playPresenter.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibility(isVisibleToUser);
    }

    @Override
    public void onPause() {
        // Pausing is treated like being hidden, so playback is released whenever the host pauses.
        super.onPause();
        onVisibility(false);
    }
}
