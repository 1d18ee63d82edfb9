/*
 * Loads one sport's match list from LiveHttpApi, using the number from getMatchType, and shows it
 * in a two-column grid with pull-to-refresh. Tapping an item opens the match screen, and
 * subclasses change only that number. initData, the retry paths and pull-to-refresh all go through
 * loadData, which allows one request at a time through isLoadFlag. Its callback rebuilds datas and
 * switches the placeholder between content, empty and error. initFlag records that a first
 * response arrived, which decides whether the full-page loading view is shown and whether
 * refreshData may load.
 */
package com.garneto.app1.main.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.baselib.data.live.data.entity.HotMatchEntity;
import com.garneto.app1.baselib.data.live.data.itemdata.RoomMatchItem;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.adapter.MatchItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class FootballListFragment extends BaseLiveFragment {

    private MatchItemQuickAdapter matchItemQuickAdapter;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private LiveHttpApi liveHttpApi = new LiveHttpApi();
    /**
     * This backing list is handed to the adapter and read by the span-size lookup; a successful
     * load replaces its contents.
     */
    private List<RoomMatchItem> datas = new ArrayList<RoomMatchItem>();
    /**
     * Set after the first response, success or failure; onCreate resets it for a new instance
     * state.
     */
    private boolean initFlag = false;
    /**
     * True while a request is in flight; loadData returns at once while it is set.
     */
    private boolean isLoadFlag = false;

    public static FootballListFragment newInstance() {
        return new FootballListFragment();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                FootballListFragment.this.loadData();
            }
        });
        // Only whole-list reloads happen here, so load-more is switched off.
        this.smartRefreshLayout.setEnableLoadMore(false);
    }

    public int getLayoutId() {
        return R.layout.f_x;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void initData() {
        super.initData();
        // The full-page loading view appears only before the first response; later calls reload
        // behind the current content.
        if (!initFlag) {
            this.showPageLoading();
        }
        this.loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        this.smartRefreshLayout = (SmartRefreshLayout) this.findView(R.id.smartRefreshLayout);
        this.recyclerView = (RecyclerView) this.findView(R.id.recyclerView);
        this.smartRefreshLayout.setRefreshHeader(this.getRefreshHeader());
        this.smartRefreshLayout.setRefreshFooter(this.getRefreshFooter());
        this.placeholder = (PlaceholderView) this.findView(R.id.placeholder);
        this.matchItemQuickAdapter = new MatchItemQuickAdapter(this.getContext(), datas);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // Each item gives its own span out of the grid's 2 columns, so an item returning 2 fills a
        // row and one returning 1 takes half.
        this.matchItemQuickAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, int position) {
                return FootballListFragment.this.datas.get(position).getSpanSize();
            }
        });

        this.recyclerView.setAdapter(this.matchItemQuickAdapter);
        this.matchItemQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomMatchItem item = (RoomMatchItem)adapter.getItem(position);
            if (item != null && item.getData() != null) {
                HotMatchEntity data = item.getData();
                // sportId arrives as a string, and parseInt throws if it is not a plain decimal
                // integer.
                FootballListFragment.this.startHotMatchActivity(data.getMatchId(), Integer.parseInt(data.getSportId()));
            }

        });
        // Retry from the error page goes through initData, so the loading view shows only if no
        // response has arrived yet.
        this.placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            public void onClick(View view) {
                FootballListFragment.this.initData();
            }
        });
    }

    public void loadData() {
        // A second call while a request is running is dropped; a pull-to-refresh at that moment is
        // still closed by the running request's finishRefresh.
        if (!this.isLoadFlag) {
            this.isLoadFlag = true;
            this.add(this.liveHttpApi.getMatchList(this.getMatchType(), new LifecycleCallback<List<HotMatchEntity>>(this.getActivity()) {
                public void onSuccess(List<HotMatchEntity> list) {
                    FootballListFragment.this.initFlag = true;
                    FootballListFragment.this.isLoadFlag = false;
                    FootballListFragment.this.smartRefreshLayout.finishRefresh();
                    FootballListFragment.this.hidePageLoading();
                    FootballListFragment.this.datas.clear();
                    // A null or empty list leaves datas empty and shows the empty page;
                    // notifyDataSetChanged below runs in both cases.
                    if (list != null && list.size() > 0) {
                        for (HotMatchEntity entity : list) {
                            FootballListFragment.this.datas.add(new RoomMatchItem(0,1, entity));
                        }

                        FootballListFragment.this.placeholder.stopAndHide();
                    } else {
                        FootballListFragment.this.showPageEmpty("");
                    }

                    FootballListFragment.this.matchItemQuickAdapter.notifyDataSetChanged();
                }

                public void onFailed(int code, String message) {
                    FootballListFragment.this.initFlag = true;
                    FootballListFragment.this.isLoadFlag = false;
                    FootballListFragment.this.smartRefreshLayout.finishRefresh();
                    FootballListFragment.this.hidePageLoading();
                    FootballListFragment.this.matchItemQuickAdapter.getData().clear();
                    FootballListFragment.this.matchItemQuickAdapter.notifyDataSetChanged();
                    // A failure reported with code 200 shows the empty page instead of the error
                    // message.
                    if (code == 200) {
                        FootballListFragment.this.showPageEmpty("");
                    } else {
                        FootballListFragment.this.showPageError(message);
                    }

                }
            }));
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initFlag = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once super has disposed a pending request, its callback cannot reset the flag, so it is
        // reset here; otherwise a recreated view would never load again.
        this.isLoadFlag = false;
    }

    public void refreshData() {
        // Outside callers get a reload only after a first response; before that, the load started
        // by initData is left to finish.
        if (this.initFlag) {
            this.loadData();
        }
    }

    public void retryLoad() {
        // Unlike initData, this always shows the loading page before reloading.
        this.showPageLoading();
        this.loadData();
    }

    public int getMatchType() {
        return 1;
    }
}
