/*
 * Shows a person's collected news items as a date-grouped list with sticky date headers, plus
 * pull-to-refresh, load-more, item deletion and auto-play of playable rows. Arguments read in
 * initVM configure the presenter, whose refresh and load-more LiveData results are turned into
 * adapter data, paging state and empty or error pages. Deletions and several event-bus messages
 * find a row by news id through a shared position lookup, then remove, update or reload it. The
 * adapter's own data list is the single shared state that the observers, lookups and removeData
 * all mutate in place.
 */
package com.garneto.app1.information.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.widget.sticky.StickyRecycleviewUtil;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.ui.community.bean.InfoPlayInfo;
import com.garneto.app1.information.ui.community.presenter.AutoPlayPresenter;
import com.garneto.app1.information.ui.personal.adapter.ItemPraiseAdapterHelper;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZoneCollectionAdapterNew;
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
public class InfoZoneCollectionFragmentNew extends BaseRefreshFragment {

    /**
     * Obtained in initVM; initDataObserver, bindEvent and initData all dereference it, so initVM
     * has to run before them.
     */
    private InfoZoneCollectPresenter mPresenter;

    /**
     * Replaced from the arguments in initVM, then passed to the adapter in initView.
     */
    private String personId = "";
    /**
     * Appended to the count event key, so only the listener observing that exact suffix gets this
     * fragment's totals.
     */
    private int parentHashCode;

    /**
     * Forwarded to the presenter through setIndex; stays false when the argument is absent.
     */
    private boolean isIndex = false;
    /**
     * Created in bindEvent before any position lookup is added, and cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Sent with every Count event beside the presenter's total.
     */
    private int index;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Its getData list is edited directly by the load-more observer, the event handlers and
     * removeData.
     */
    private InfoZoneCollectionAdapterNew quickAdapter;
    private GoodView goodView;
    /**
     * Created and attached in initData; released when the page is hidden or paused and paused in
     * onDestroy.
     */
    private AutoPlayPresenter playPresenter;

    private void initDataObserver() {
        // onDataLoadComplete runs first, even for a null result, so loading indicators always
        // stop.
        mPresenter.refreshData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                List<InfoNews> newsList = result.getData();
                if (newsList != null && newsList.size() > 0) {
                    int size = newsList.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews data = newsList.get(i);
                        data.setGray(false);
                    }
                    // The grouped list from the presenter replaces the adapter data. An empty page
                    // clears the current rows, and load-more is enabled only if the adapter still
                    // holds rows.
                    List<InfoNews> groupList = mPresenter.setDataClassification(newsList);
                    quickAdapter.setNewData(groupList);
                } else {
                    quickAdapter.setNewData(new ArrayList<>());
                }
                boolean hasData = quickAdapter.getData() != null && quickAdapter.getData().size() > 0;
                enableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty(AppUtils.getString(R.string.m_y));
                }
            } else {
                // Code Integer.MIN_VALUE and any failure while the network is available both end
                // in an empty page; only a failure with no network shows the error page, whose
                // retry listener reloads.
                if (result.getCode() == Integer.MIN_VALUE) {
                    quickAdapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString(R.string.m_y));
                } else if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                    quickAdapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString(R.string.m_y));
                } else {
                    showPageError(result.getMessage());
                }
            }
            // Posted after every non-null refresh result, success or failure; with parentHashCode
            // 123 the key is KEY_EVENT_INFO_ZONE_COUNT_123.
            LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(mPresenter.getTotalCount(), index));
        });

        // Appends a page instead of replacing: new items are also un-grayed and passed through
        // setDataClassification before being added.
        mPresenter.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                List<InfoNews> newsList = result.getData();
                if (newsList != null && newsList.size() > 0) {

                    int size = newsList.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews data = newsList.get(i);
                        data.setGray(false);
                    }

                    List<InfoNews> groupList = mPresenter.setDataClassification(newsList);
                    // A null adapter list is replaced outright; otherwise the page is appended to
                    // the existing list and the whole adapter redrawn.
                    if (quickAdapter.getData() == null) {
                        quickAdapter.replaceData(groupList);
                    } else {
                        quickAdapter.getData().addAll(groupList);
                        quickAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Only code Integer.MAX_VALUE marks the end of paging; other failures leave
                // load-more enabled after onDataLoadComplete finished it.
                if (result.getCode() == Integer.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loader again before reloading, since the refresh observer hides it on
                // completion.
                showPageLoading();
                mPresenter.refresh();
            }
        });
    }

    /**
     * Cold Observable that scans the adapter list when subscribed and emits the index of the first
     * row whose id equals newsId, or -1 when none matches or the list is empty; for rows [title,
     * A, B] and B's id it emits 2. newsId must be non-null because equals is called on it.
     */
    private Observable<Integer> loadCollectPosition(final String newsId) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                if (quickAdapter != null && quickAdapter.getData() != null && quickAdapter.getData().size() > 0) {
                    List<InfoNews> datas = quickAdapter.getData();
                    for (int i = 0; i < datas.size(); i++) {
                        InfoNews model = datas.get(i);
                        if (newsId.equals(model.getId())) {
                            emitter.onNext(i);
                            emitter.onComplete();
                            return;
                        }
                    }
                }
                emitter.onNext(-1);
                emitter.onComplete();
            }
        });
    }

    public InfoZoneCollectionFragmentNew() {
    }

    /**
     * The bundle keys here must match the ones read back in initVM.
     */
    public static InfoZoneCollectionFragmentNew newInstance(String personId, boolean isIndex, int index, int parentHas) {
        InfoZoneCollectionFragmentNew fragment = new InfoZoneCollectionFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString("personId", personId);
        bundle.putBoolean("isIndex", isIndex);
        bundle.putInt("index", index);
        bundle.putInt("parentHashCode", parentHas);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the page loader and ends both refresh and load-more states, whichever one triggered
     * the load.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }


    /**
     * 显示/隐藏
     */
    private void onVisibility(boolean isVisible) {
        // Only hiding acts: the player is released, while becoming visible does nothing here.
        if (playPresenter != null && !isVisible) {
            playPresenter.release();
        }
    }

    @Override
    protected void bindEvent() {

        // Must exist before the listeners below add subscriptions to it.
        compositeDisposable = new CompositeDisposable();
        initDataObserver();
        initReLoadEvent();

        quickAdapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int posiion) {
                if (playPresenter != null) {
                    playPresenter.playPosition(posiion);
                }
            }
        });

        quickAdapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(InfoNews item) {
                // The loading dialog is shown only when the host is a BaseActivity; the callbacks
                // hide it under the same check.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showDialogLoading(AppUtils.getString(R.string.y_x));
                }
                mPresenter.collectionDelete(item.getId(), new OnUICallback<String>() {
                    @Override
                    public void onUIFailed(int error, String errorMessage) {
                        try {
                            // Hides the dialog and toasts the server message, falling back to
                            // R.string.f_h when it is empty; any exception is caught and printed.
                            if (!getActivity().isFinishing() && getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).hideDialogLoading();
                                String localMsg = TextUtils.isEmpty(errorMessage) ? AppUtils.getString(R.string.f_h) : errorMessage;
                                showToastMsgShort(localMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onUISuccess(String s) {
                        try {
                            // Only a non-empty JSON body with code 200 counts as success; any
                            // other code, an empty body or a parse error is routed to onUIFailed
                            // so the dialog is hidden and a toast shown.
                            if (!TextUtils.isEmpty(s)) {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.optInt("code");
                                if (200 == code) {
                                    // A finishing activity skips both hiding the dialog and
                                    // removing the row.
                                    if (getActivity().isFinishing()) {
                                        return;
                                    }
                                    if (getActivity() instanceof BaseActivity) {
                                        ((BaseActivity) getActivity()).hideDialogLoading();
                                    }

                                    // The lookup is subscribed on the main thread because it reads
                                    // the adapter list, and its index goes to removeData, which
                                    // ignores -1.
                                    compositeDisposable.add(loadCollectPosition(item.getId()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer position) throws Exception {
                                            removeData(position);
                                        }
                                    }));

                                } else {
                                    onUIFailed(code, jsonObject.optString("msg"));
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

        ItemPraiseAdapterHelper.bindPraise(quickAdapter, new ItemPraisePresenter(), goodView);

        // Another screen posts a news id here; the matching row is removed the same way as a local
        // delete.
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {

                compositeDisposable.add(loadCollectPosition(s).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        removeData(position);
                    }
                }));

            }
        });

        // The found position is ignored: any posted id, even one not in the list (-1), triggers a
        // full refresh so the new item can be fetched.
        LiveEventBus.get("KEY_INFO_COLLECT", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {

                compositeDisposable.add(loadCollectPosition(s).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        if (mPresenter != null) {
                            mPresenter.refresh();
                        }
                    }
                }));

            }
        });

        // Despite the key name, the code adds one to the matching row's comment count, for example
        // 4 becomes 5, and redraws only that row.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new androidx.lifecycle.Observer<String>() {

            @Override
            public void onChanged(String newsId) {

                if (quickAdapter != null && quickAdapter.getData() != null && quickAdapter.getData().size() > 0) {
                    List<InfoNews> datas = quickAdapter.getData();
                    int size = datas.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews data = datas.get(i);
                        String id = data.getId();
                        int commentCount = data.getCommentCount();
                        if (newsId.equals(id)) {
                            commentCount = commentCount + 1;
                            data.setCommentCount(commentCount);
                            quickAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }

            }
        });

        // Sets the first matching row as liked and redraws it; no count changes.
        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String newsId) {
                if (quickAdapter != null && quickAdapter.getData() != null && quickAdapter.getData().size() > 0) {
                    List<InfoNews> datas = quickAdapter.getData();
                    int size = datas.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews data = datas.get(i);
                        String id = data.getId();
                        if (newsId.equals(id)) {
                            data.setLike(true);
                            quickAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Shows the page loader first; the refresh observer hides it through onDataLoadComplete.
        showPageLoading();
        mPresenter.refresh();

        // The player is bound to the recycler view found in initView, so initView must run first.
        playPresenter = new AutoPlayPresenter(new InfoPlayInfo());
        playPresenter.attach(getActivity(), recyclerView);
    }

    @Override
    protected void initView() {

        // Floating "+1" view handed to the praise binding in bindEvent.
        goodView = new GoodView(getActivity());
        goodView.setText("+1");
        goodView.setImage(getResources().getDrawable(R.drawable.e_st));

        placeholder = (PlaceholderView) findView(R.id.placeholder);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        initRefreshView();
        // Load-more stays off until the refresh observer finds rows.
        smartRefreshLayout.setEnableLoadMore(false);

        // Starts empty; the refresh observer fills it.
        quickAdapter = new InfoZoneCollectionAdapterNew(getActivity(), new ArrayList<InfoNews>(), personId);
        recyclerView.setAdapter(quickAdapter);

        // Group names and header views are both taken from each row's getShowDateForm text.
        PowerGroupListener listener = new PowerGroupListener() {

            @Override
            public String getGroupName(int position) {
                String date = quickAdapter.getData().get(position).getShowDateForm();
                return date;
            }

            @Override
            public View getGroupView(int position) {
                View view = getLayoutInflater().inflate(R.layout.k_mf, null, false);
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                tvTitle.setText(quickAdapter.getData().get(position).getShowDateForm());
                return view;
            }
        };

        // Headers are 30 dp, converted to pixels for the current screen density.
        StickyRecycleviewUtil.setupStickyGroup(recyclerView, DensityUtil.dip2px(getContext(), 30), new LinearLayoutManager(getContext()), listener);

    }

    @Override
    protected void initVM() {
        super.initVM();

        Bundle bundle = getArguments();
        // Without arguments the field defaults above are kept.
        if (bundle != null) {
            personId = bundle.getString("personId");
            isIndex = bundle.getBoolean("isIndex", isIndex);
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
        }

        // The index flag is set right after the presenter is fetched, before any refresh call.
        mPresenter = getViewModel(InfoZoneCollectPresenter.class);
        mPresenter.setIndex(isIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v_q;
    }

    @Override
    protected void processClick(View v) {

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
     * Removes the row at position and, when it was the last non-title row for its showDate, also
     * removes that date's title row; out-of-range positions, including -1, are ignored. For
     * [T(d1), A(d1), B(d1), T(d2), C(d2)], removing C at 4 counts 0 siblings, so T(d2) goes too
     * and [T, A, B] remains; removing A counts B, so its title stays.
     */
    private void removeData(int position) {
        List<InfoNews> datas = quickAdapter.getData();
        if (datas != null && position >= 0 && datas.size() > position) {
            InfoNews model = datas.get(position);

            int sameDays = 0;
            for (int i = 0; i < datas.size(); i++) {
                InfoNews info = datas.get(i);
                if (info.getShowDate().equals(model.getShowDate())) {
                    if (!info.isTitle() && i != position) {
                        sameDays++;
                    }
                }
            }

            // Removes the first element equal to model, matched by equals rather than by index.
            if (datas.contains(model)) {
                datas.remove(model);
            }

            quickAdapter.notifyDataSetChanged();

            // no other item left for that date: drop its title row
            if (sameDays == 0) {
                // Scans the list after the item is gone, looking for title rows with the removed
                // row's date.
                for (int i = 0; i < datas.size(); i++) {
                    InfoNews info = datas.get(i);
                    if (info.getShowDate().equals(model.getShowDate()) && info.isTitle()) {
                        quickAdapter.remove(i);
                        quickAdapter.notifyItemChanged(i);
                    }
                }
            }
            // Shows the empty page once the last row, titles included, has been removed.
            if (datas.size() == 0) {
                showPageEmpty(AppUtils.getString(R.string.m_y));
            }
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
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void onPause() {
        // Pausing the fragment releases any playing video through onVisibility.
        super.onPause();
        onVisibility(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing drops any pending lookups so they no longer touch the adapter.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }

        if (playPresenter != null) {
            playPresenter.pause();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming hidden releases the player; becoming visible changes nothing here.
        super.setUserVisibleHint(isVisibleToUser);
        onVisibility(isVisibleToUser);
    }
}
