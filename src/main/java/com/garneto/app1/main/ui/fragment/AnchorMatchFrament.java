/*
 * Shows the live anchors for one match type: a header of hot anchors and rookies (AnchorHotLayout)
 * above a list of anchors for that type. initVM reads the arguments and configures the view model,
 * and initView builds the adapter with the header. Load requests come from initData, resume,
 * pull-to-refresh, retry, a 30-second bus tick and pushed anchor messages. The two view-model
 * observers feed handResult and the header. Each delivery, even a failed one, re-arms a
 * five-minute rookie-only reload on the shared handler unless the fragment is paused; onPause
 * cancels it.
 */
package com.garneto.app1.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.data.live.data.entity.Anchor;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHot;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotGroup;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.utils.AnchorTitleBuilder;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.main.anchor.adapter.AnchorsAdapter;
import com.garneto.app1.main.vm.AnchorMatchVM;
import com.garneto.app1.main.widget.AnchorHotLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事直播
 * 头部为热门主播和新秀模块，下方为赛事主播列表
 */
public class AnchorMatchFrament extends BaseAnchorFragment {
    /**
     * Set in initVM. Every load path and both observers go through it.
     */
    private AnchorMatchVM mPresenter;
    /**
     * Backing list handed to mAnchorsAdapter. handResult clears and refills this same instance so
     * the adapter keeps seeing it.
     */
    private List<AnchorInfo> mLiveData;
    private AnchorsAdapter mAnchorsAdapter;
    private String matchType;
    /**
     * Used only to build the header title in handResult.
     */
    private String gropName;
    private AnchorHotLayout headLayout;
    /**
     * True between onPause and the next loadOnResume. While it is set, the observers do not re-arm
     * rookieRefreshRun.
     */
    private boolean isPause = false;
    /**
     * 新秀数据请求间隔
     */
    public static final int ROOKIE_REFRESH_DELAYED = 5 * 60 * 1000;

    /**
     * Reloads only the rookie data. Its result reaches the matchRookieData observer, which posts
     * this runnable again, so rookies are polled every five minutes while the fragment is not
     * paused.
     */
    private final Runnable rookieRefreshRun = new Runnable() {
        @Override
        public void run() {
            mPresenter.loadRookieData();
        }
    };

    /**
     * The "matchType" and "groupName" keys written here are the ones initVM reads back.
     */
    public static AnchorMatchFrament newInstance(String relType, String relName) {
        AnchorMatchFrament relMatchFragment = new AnchorMatchFrament();
        Bundle b = new Bundle();
        b.putString("matchType", relType);
        b.putString("groupName", relName);
        relMatchFragment.setArguments(b);
        return relMatchFragment;
    }

    @Override
    public void initVM() {
        Bundle arguments = getArguments();
        // With no arguments an empty Bundle is used, so both fields fall back to "".
        if (arguments == null) {
            arguments = new Bundle();
        }
        matchType = arguments.getString("matchType", "");
        gropName = arguments.getString("groupName", "");
        mPresenter = getViewModel(AnchorMatchVM.class);
        // The live type must be set before any loadData call, because every request goes through
        // this view model.
        mPresenter.setLiveType(matchType);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setPadding(0, CommondUtil.dpToPxInt(16), 0, 0);
        // A retry shows the full-page loading state again.
        placeholder.setPageErrorRetryListener(v -> loadData(true));
        mLiveData = new ArrayList<>();
        mAnchorsAdapter = new AnchorsAdapter(mLiveData);
        mAnchorsAdapter.setHasStableIds(true);
        // The header needs matchType, so this must run after initVM has read the arguments.
        headLayout = new AnchorHotLayout(getActivity(), matchType);
        mAnchorsAdapter.addHeaderView(headLayout);
        recyclerView.setAdapter(mAnchorsAdapter);
    }

    @Override
    protected void loadOnResume() {
        isPause = false;
        if (enableRefresh) {
            loadData(false);
        } else {
            mPresenter.loadRookieData();
        }
        enableRefresh = false;
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    protected void onRefreshData() {
        loadData(false);
    }

    /**
     * showLoading true (first load, retry) shows the loading page; refresh paths pass false.
     */
    private void loadData(boolean showLoading) {
        if (showLoading) {
            showPageLoading();
        }
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    /**
     * Debounce flag for pushed anchor messages. It is set when a delayed reload is queued and
     * cleared when that reload runs, so many pushes within 2 s produce a single reload.
     */
    private boolean hasAdd;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //收到主播信息推送后延迟刷新
            loadData(false);
            hasAdd = false;
        }
    };

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Full-data observer. A null result only stops refreshing and re-arms the timer.
        mPresenter.matchData.observe(this, new Observer<LiveDataResult<Anchor>>() {
            @Override
            public void onChanged(LiveDataResult<Anchor> anchorLiveDataResult) {
                stopRefresh();
                if (!isPause) {
                    handler.removeCallbacks(rookieRefreshRun);
                    handler.postDelayed(rookieRefreshRun, ROOKIE_REFRESH_DELAYED);
                }
                if (anchorLiveDataResult != null) {
                    if (anchorLiveDataResult.isSucceeded()) {
                        handResult(anchorLiveDataResult.getData());
                    } else {
                        empty_view.setVisibility(View.GONE);
                        placeholder.hideLoading();
                        smartRefreshLayout.finishRefresh();
                        showPageError("网络出了小差，连接失败~");
                        placeholder.setClickable(true);
                    }
                }
            }
        });

        // Rookie-only observer. Null or failed results leave the header unchanged.
        mPresenter.matchRookieData.observe(this, new Observer<LiveDataResult<Anchor>>() {
            @Override
            public void onChanged(LiveDataResult<Anchor> anchorLiveDataResult) {
                stopRefresh();
                if (!isPause) {
                    handler.removeCallbacks(rookieRefreshRun);
                    handler.postDelayed(rookieRefreshRun, ROOKIE_REFRESH_DELAYED);
                }
                if (anchorLiveDataResult == null) {
                    return;
                }
                if (!anchorLiveDataResult.isSucceeded()) {
                    return;
                }
                //类型14不显示新秀
                if ("14".equals(matchType)) {
                    return;
                }
                // fixData is applied to the rookie list before the header receives it, the same as
                // in handResult.
                List<AnchorInfo> anchorList = anchorLiveDataResult.getData().getRookieMatch();
                mPresenter.fixData(anchorList);
                headLayout.updateRookieList(anchorList);
            }
        });

        LiveEventBus
                .get("KEY_REFRESH_RATE_30S", TimeToRefreshScoreDataEvent.class)
                .observe(this, new Observer<TimeToRefreshScoreDataEvent>() {
                    @Override
                    public void onChanged(TimeToRefreshScoreDataEvent event) {
                        // The 30-second tick is ignored unless the fragment is resumed.
                        if (isResumed() && mPresenter != null) {
                            mPresenter.reload();
                        }
                    }
                });

        LiveEventBus
                .get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class)
                .observe(this, new Observer<AnchorInfo>() {
                    @Override
                    public void onChanged(AnchorInfo anchorInfo) {
                        if (anchorInfo == null) {
                            return;
                        }
                        // Only messages for this fragment's live type schedule a reload, delayed
                        // by 2000 ms.
                        if (anchorInfo.getLiveType().equals(matchType)) {
                            if (handler != null && !hasAdd) {
                                handler.removeCallbacks(runnable);
                                handler.postDelayed(runnable, 2000);
                                hasAdd = true;
                            }
                        }
                    }
                });

        headLayout.setOnItemClickListener((adapter, view, position) -> {
            try {
                AnchorHot anchorHot = (AnchorHot) adapter.getItem(position);
                if (anchorHot != null) {
                    // The third argument is 0 when the stored "riskFlag" is true (the default) and
                    // 1 otherwise. A failed cast is caught and only printed.
                    startAnchorLive(anchorHot.getAnchorId(), matchType, SpUtil.getBoolean("riskFlag", true) ? 0 : 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The "more" button posts an empty string on "switch_tab_event_rookie".
        headLayout.setMoreOnClickListener(v -> LiveEventBus.get("switch_tab_event_rookie", String.class).post(""));
        headLayout.setRookieOnItemClickListener((adapter, view, position) -> {
            AnchorInfo anchorInfo = (AnchorInfo) adapter.getItem(position);
            if (anchorInfo != null) {
                startAnchorLive(anchorInfo);
            }
        });

        mAnchorsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    AnchorInfo anchorInfo = (AnchorInfo) adapter.getItem(position);
                    if (anchorInfo != null) {
                        startAnchorLive(anchorInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        handler.removeCallbacks(rookieRefreshRun);
    }


    /**
     * Builds the header group and the list. Example: for matchType "2" the list is
     * getMatchLiveList followed by getBasketballMatch. Types "1", "5" and "3" add football, tennis
     * and baseball instead, and any other type keeps only getMatchLiveList. Hot anchors are set on
     * the group only when non-empty. A null anchor goes straight to the empty page.
     */
    private void handResult(Anchor anchor) {
        placeholder.setClickable(false);
        placeholder.hideLoading();
        smartRefreshLayout.finishRefresh();
        empty_view.setVisibility(View.GONE);
        if (anchor != null) {
            AnchorHotGroup hotGroup = new AnchorHotGroup();
            if (!anchor.getHotAnchorList().isEmpty()) {
                hotGroup.setHots(anchor.getHotAnchorList());
            }
            List<AnchorInfo> matchAnchorList = new ArrayList<>();

            if (!anchor.getMatchLiveList().isEmpty()) {
                matchAnchorList.addAll(anchor.getMatchLiveList());
            }

            if ("1".equals(matchType)) {
                if (!anchor.getFootballMatch().isEmpty()) {
                    matchAnchorList.addAll(anchor.getFootballMatch());
                }
            } else if ("2".equals(matchType)) {
                if (!anchor.getBasketballMatch().isEmpty()) {
                    matchAnchorList.addAll(anchor.getBasketballMatch());
                }
            } else if ("5".equals(matchType)) {
                if (!anchor.getTennisMatch().isEmpty()) {
                    matchAnchorList.addAll(anchor.getTennisMatch());
                }
            } else if ("3".equals(matchType)) {
                if (!anchor.getBaseballMatch().isEmpty()) {
                    matchAnchorList.addAll(anchor.getBaseballMatch());
                }
            }
            // The title comes from the group name and match type.
            hotGroup.setTitleInfo(AnchorTitleBuilder.buildTitle(gropName, matchType));
            mPresenter.fixData(matchAnchorList);
            headLayout.setHotGroup(hotGroup);
            // 类型14不显示新秀
            if (!"14".equals(matchType)) {
                List<AnchorInfo> anchorList = anchor.getRookieMatch();
                mPresenter.fixData(anchorList);
                headLayout.updateRookieList(anchorList);
            }
            // The list title is hidden when no match anchors came back. The header is still
            // updated even when the page then shows empty.
            headLayout.setTitleLayoutVisible(!matchAnchorList.isEmpty());
            mLiveData.clear();
            // The list is refilled in place, and notifyDataSetChanged redraws all rows.
            mLiveData.addAll(DefaultV.defaultIfNullList(matchAnchorList));
            mAnchorsAdapter.notifyDataSetChanged();
            if (matchAnchorList.isEmpty()) {
                showPageEmpty("暂无主播直播，请您观看其他频道");
            }
        } else {
            showPageEmpty("暂无主播直播，请您观看其他频道");
        }
    }
}
