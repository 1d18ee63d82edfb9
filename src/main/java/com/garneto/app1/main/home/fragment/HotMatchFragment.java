/*
 * Builds the hot-matches page. One getHotMatch request returns recommendations, live rooms and
 * football, basketball, tennis and baseball matches, and handlerHotMatchResponse flattens them
 * into one list of HotMatchDataItem for a two-column grid. Each non-empty group gets a header
 * item, whose tap posts a type number on LiveEventBus, followed by its entries, each holding the
 * index where the group's entries start. Tapping a live entry starts the live room by anchor id,
 * and tapping a match opens the match screen. Pull-to-refresh, the error retry and refreshData all
 * reload the whole page.
 */
package com.garneto.app1.main.home.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.baselib.data.live.data.entity.HotMatchEntity;
import com.garneto.app1.baselib.data.live.data.entity.MatchLiveEntity;
import com.garneto.app1.baselib.data.live.data.itemdata.HotMatchDataItem;
import com.garneto.app1.baselib.data.live.data.itemdata.JumpLinkItem;
import com.garneto.app1.baselib.data.live.data.response.HotMatchResponse;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.adapter.HotMatchItemQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotMatchFragment extends BaseLiveFragment {

    private HotMatchItemQuickAdapter hotMatchItemQuickAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private LiveHttpApi liveHttpApi = new LiveHttpApi();
    /**
     * This list is shared by the adapter and the span-size lookup; handlerHotMatchResponse swaps
     * its contents as a whole.
     */
    private List<HotMatchDataItem> datas = new ArrayList<HotMatchDataItem>();

    public static HotMatchFragment newInstance() {
        return new HotMatchFragment();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                HotMatchFragment.this.loadData();
            }
        });
        this.smartRefreshLayout.setEnableLoadMore(false);
        // This is set after super.bindEvent registers retryLoad, so if the placeholder keeps a
        // single listener, a retry tap runs initData instead.
        this.placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            public void onClick(View view) {
                HotMatchFragment.this.initData();
            }
        });

    }

    public int getLayoutId() {
        return R.layout.f_x;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void handlerHotMatchResponse(HotMatchResponse response) {
        // A null response only empties the adapter's data and leaves the placeholder as it is.
        if (response == null) {
            this.hotMatchItemQuickAdapter.getData().clear();
            this.hotMatchItemQuickAdapter.notifyDataSetChanged();
        } else {
            List list = new ArrayList<HotMatchDataItem>();
            int sectionStart;
            int nextSectionStart;
            // Sections are appended in a fixed order: recommendations, live rooms, football,
            // basketball, tennis, baseball; a null or empty group adds nothing, not even its
            // header.
            if (response.recommendInfoList != null && response.recommendInfoList.size() > 0) {
                // All recommendations go into a single item rather than one item per entry.
                list.add(new HotMatchDataItem(1, 2, response.recommendInfoList));
            }

            if (response.matchLiveList != null && response.matchLiveList.size() > 0) {
                // This header's listener carries 1 for the live group; the following groups'
                // headers carry 2 to 5 in order.
                list.add(new HotMatchDataItem(2, 2, JumpLinkItem.createMatchLiveJump(new HotMatchFragment.MyOnClickListener(1))));
                // sectionStart is the index right after the header. With recommendations at 0 and
                // the live header at 1, sectionStart is 2. Three live rooms then fill indices 2 to
                // 4, the football header lands at 5, and its entries start at 6.
                sectionStart = list.size();
                Iterator liveIterator = response.matchLiveList.iterator();

                while(liveIterator.hasNext()) {
                    MatchLiveEntity liveEntity = (MatchLiveEntity)liveIterator.next();
                    list.add(new HotMatchDataItem(sectionStart, 3, 1, liveEntity));
                }
            }

            if (response.footballMatch != null && response.footballMatch.size() > 0) {
                list.add(new HotMatchDataItem(2, 2, JumpLinkItem.createFootballMatchJump(new HotMatchFragment.MyOnClickListener(2))));
                sectionStart = list.size();
                Iterator footballIterator = response.footballMatch.iterator();

                while(footballIterator.hasNext()) {
                    HotMatchEntity footballEntity = (HotMatchEntity)footballIterator.next();
                    list.add(new HotMatchDataItem(sectionStart, 4, 1, footballEntity));
                }
            }

            if (response.basketballMatch != null && response.basketballMatch.size() > 0) {
                list.add(new HotMatchDataItem(2, 2, JumpLinkItem.createBasketballMatchJump(new HotMatchFragment.MyOnClickListener(3))));
                sectionStart = list.size();
                Iterator basketballIterator = response.basketballMatch.iterator();

                while(basketballIterator.hasNext()) {
                    HotMatchEntity basketballEntity = (HotMatchEntity)basketballIterator.next();
                    list.add(new HotMatchDataItem(sectionStart, 4, 1, basketballEntity));
                }
            }

            if (response.tennisMatch != null && response.tennisMatch.size() > 0) {
                list.add(new HotMatchDataItem(2, 2, JumpLinkItem.createTennisMatchJump(new HotMatchFragment.MyOnClickListener(4))));
                // nextSectionStart plays the same role for the tennis and baseball groups,
                // computed again from the list size after each header.
                nextSectionStart = list.size();
                Iterator tennisIterator = response.tennisMatch.iterator();

                while(tennisIterator.hasNext()) {
                    HotMatchEntity tennisEntity = (HotMatchEntity)tennisIterator.next();
                    list.add(new HotMatchDataItem(nextSectionStart, 4, 1, tennisEntity));
                }
            }

            if (response.baseballMatch != null && response.baseballMatch.size() > 0) {
                list.add(new HotMatchDataItem(2, 2, JumpLinkItem.createBaseballMatchJump(new HotMatchFragment.MyOnClickListener(5))));
                nextSectionStart = list.size();
                Iterator baseballIterator = response.baseballMatch.iterator();

                while(baseballIterator.hasNext()) {
                    HotMatchEntity baseballEntity = (HotMatchEntity)baseballIterator.next();
                    list.add(new HotMatchDataItem(nextSectionStart, 4, 1, baseballEntity));
                }
            }

            // The new list is built first and then copied in, so datas changes in one step and the
            // adapter is notified once.
            this.datas.clear();
            this.datas.addAll(list);
            this.hotMatchItemQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the full-page loading view on every call, unlike the list fragments, which show it
        // only before their first response.
        this.showPageLoading();
        this.loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        this.smartRefreshLayout = (SmartRefreshLayout)this.findView(R.id.smartRefreshLayout);
        this.recyclerView = (RecyclerView) this.findView(R.id.recyclerView);
        this.smartRefreshLayout.setRefreshHeader(this.getRefreshHeader());
        this.smartRefreshLayout.setRefreshFooter(this.getRefreshFooter());
        this.hotMatchItemQuickAdapter = new HotMatchItemQuickAdapter(this.getContext(), this.datas);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.hotMatchItemQuickAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, int position) {
                // Each item supplies its own span out of the grid's 2 columns.
                return HotMatchFragment.this.datas.get(position).getSpanSize();
            }
        });
        this.recyclerView.setAdapter(this.hotMatchItemQuickAdapter);
        this.hotMatchItemQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 and clicks on any view other than itemLayout are ignored; the item's
                // data type then picks between a live room and a match screen.
                if (position > 0 && view.getId() == R.id.itemLayout) {
                    HotMatchDataItem item = (HotMatchDataItem)adapter.getItem(position);
                    if (item != null && item.getData() instanceof MatchLiveEntity) {
                        MatchLiveEntity liveEntity = (MatchLiveEntity)item.getData();
                        // A live room is opened by its anchor id alone.
                        LiveParams params = new LiveParams(liveEntity.getAnchorId());
                        LiveLauncher.startLive(HotMatchFragment.this.getActivity(), params);
                    } else if (item != null && item.getData() instanceof HotMatchEntity) {
                        HotMatchEntity matchEntity = (HotMatchEntity)item.getData();
                        // sportId is parsed with parseInt, which throws on a non-numeric string.
                        HotMatchFragment.this.startHotMatchActivity(matchEntity.getMatchId(), Integer.parseInt(matchEntity.getSportId()));
                    }
                }
            }
        });

    }

    public void loadData() {
        // There is no in-flight guard: each call starts another request and adds it to the base
        // fragment's disposables.
        this.add(this.liveHttpApi.getHotMatch(new LifecycleCallback<HotMatchResponse>(this.getActivity()) {
            public void onSuccess(HotMatchResponse response) {
                HotMatchFragment.this.smartRefreshLayout.finishRefresh();
                HotMatchFragment.this.hidePageLoading();
                // A non-null response hides the placeholder even when every group was empty, which
                // leaves an empty grid.
                if (response != null) {
                    HotMatchFragment.this.handlerHotMatchResponse(response);
                    HotMatchFragment.this.placeholder.stopAndHide();
                } else {
                    HotMatchFragment.this.showPageEmpty("");
                }

            }

            public void onFailed(int code, String message) {
                HotMatchFragment.this.smartRefreshLayout.finishRefresh();
                HotMatchFragment.this.hidePageLoading();
                HotMatchFragment.this.hotMatchItemQuickAdapter.getData().clear();
                HotMatchFragment.this.hotMatchItemQuickAdapter.notifyDataSetChanged();
                // A failure reported with code 200 is shown as the empty page; any other code
                // shows the server message on the error page.
                if (code == 200) {
                    HotMatchFragment.this.showPageEmpty("");
                } else {
                    HotMatchFragment.this.showPageError(message);
                }

            }
        }));
    }

    public void refreshData() {
        this.loadData();
    }

    public void retryLoad() {
        // super.retryLoad does nothing in the base class; the loading page and the reload follow.
        super.retryLoad();
        this.showPageLoading();
        this.loadData();
    }

    /**
     * Header tap handler: posts its fixed number on the KEY_LiveMainEvent channel of LiveEventBus,
     * and whatever observes that channel decides what happens.
     */
    class MyOnClickListener implements View.OnClickListener {

        private int matchType;
        public MyOnClickListener(int matchType) {
            this.matchType = matchType;
        }

        public void onClick(View view) {
            LiveEventBus.get("KEY_LiveMainEvent").post(this.matchType);
        }
    }

    /**
     * Pager over paired lists of views and titles, which must be the same length and in the same
     * order.
     */
    class MyPagerAdapter extends PagerAdapter {

        private List<View> views;
        private List<String> titles;

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(this.views.get(position));
        }

        public int getCount() {
            return this.views.size();
        }

        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        /**
         * The view itself is returned as the page key, which is why isViewFromObject compares by
         * identity and destroyItem removes the view at the same position.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(this.views.get(position));
            return this.views.get(position);
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
