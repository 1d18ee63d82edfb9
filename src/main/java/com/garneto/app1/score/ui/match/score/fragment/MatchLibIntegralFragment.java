/*
 * Shows a season's points table for one sport and keeps it in step with the user's choices. The
 * sport type comes from the fragment arguments. The season id comes first from the host
 * MatchLibDetailActivity, then from season events on LiveEventBus. Every reload calls
 * MatchLibIntegralVM.loadData with the current seasonId, floatTabType and sportType: the first
 * lazy load, pull-to-refresh, error retry, a tab pick or a season change. Results come back only
 * through the listData observer, which fills the list, sets the button label and, for full-match
 * tables, adds a legend footer. getIntentData must run before initView, and initVM before
 * bindEvent and initData, because each step reads fields the earlier one sets.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.IntegralUseData;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.api.data.Promotion;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.AnimUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.IntegralAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibIntegralVM;
import com.garneto.app1.score.ui.match.widget.MatchFloatTab;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 赛事积分榜积分界面
 */
public class MatchLibIntegralFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    /**
     * Created once in initView. Each successful result replaces all its rows through setNewData
     * and rebuilds its footer.
     */
    private BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> quickAdapter;
    private MatchLibIntegralVM mPresenter;

    private SmartRefreshLayout smartRefresh;
    //悬浮球选择类型
    private int floatTabType = 1;
    /**
     * Label for the current table kind, set from floatTabType. A click only re-shows the floating
     * tabs, and only while the button is visible.
     */
    private Button btnSelectedType;
    protected LifecycleHandler lifecycleHandler;
    private int delayMilli = 5 * 1000;

    /**
     * Floating selector whose picks set floatTabType. It hides while the list is dragged and
     * returns when scrolling stops.
     */
    private MatchFloatTab matchFloatTab;
    //赛季id
    private String seasonId;
    /**
     * Stays 0 when the fragment has no arguments, because getIntentData reads it only when
     * arguments exist.
     */
    private int sportType;

    /**
     * Starts from an empty list, so nothing shows until the first listData result calls
     * setNewData.
     */
    private BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> getUseAdapter() {
        return new IntegralAdapter(new ArrayList<IntegralUseData.IntegralBean>());
    }


    /**
     * Stores the sport under "MATCH_LIB_SPORT_TYPE", the key getIntentData reads back. The season
     * is not passed here.
     */
    public static MatchLibIntegralFragment newInstance(int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibIntegralFragment fragment = new MatchLibIntegralFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_bi;
    }

    @Override
    protected void initView() {
        smartRefresh = findViewById(R.id.smart_match_integral_layout);
        initRefreshView();
        // Only pull-to-refresh is enabled. Each load replaces the whole list rather than appending
        // a page.
        smartRefresh.setEnableLoadMore(false);

        placeholderView = findViewById(R.id.placeholder);
        RecyclerView rvIntegral = findViewById(R.id.rv_integral);
        // Must exist before bindEvent attaches the item click listener and before the listData
        // observer calls setNewData on it.
        quickAdapter = getUseAdapter();
        rvIntegral.setAdapter(quickAdapter);
        btnSelectedType = findViewById(R.id.btnSelectedType);
        matchFloatTab = findViewById(R.id.matchFloatTab);
        // Relies on getIntentData having already read sportType. Otherwise the widget is given 0.
        matchFloatTab.setSportType(sportType);
        showMatchFloatTabs();
        rvIntegral.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging hides the tabs with a 100 ms animation and the idle state shows them
                // with 400 ms. Settling changes nothing, so during a fling the tabs stay hidden
                // until the list stops.
                switch (newState) {
                    //空闲状态，悬浮球或者联赛筛选按钮显示
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showMatchFloatTabs();
                        break;
                    //滑动中，悬浮球不显示
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        AnimUtil.hideFloatView(matchFloatTab, 100L, sportType);
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //控制悬浮球显影
    private void setSuspendVisibility(boolean show) {
        // Both branches return early when the button is already in the requested state, so a
        // repeated call does not restart the animation.
        if (show) {
            if (btnSelectedType.getVisibility() == View.VISIBLE) {
                return;
            }
            btnSelectedType.setAnimation(AnimationUtils.makeInAnimation(mContext, false));
            btnSelectedType.setVisibility(View.VISIBLE);

        } else {
            if (btnSelectedType.getVisibility() == View.GONE) {
                return;
            }
            btnSelectedType.setVisibility(View.GONE);
            btnSelectedType.setAnimation(AnimationUtils.makeOutAnimation(mContext, true));

        }
    }

    /**
     * 显示球队筛选浮标
     */
    private void showMatchFloatTabs() {
        AnimUtil.showFloatView(matchFloatTab, 400L);
    }

    @Override
    protected void onRefreshData() {
        //触发刷新，立即弹出球队筛选浮标
        showMatchFloatTabs();
        // Reuses the current season and table kind, so a refresh never resets the selection. No
        // page loader is shown here; finishRefresh in the observer ends the pull indicator.
        mPresenter.loadData(seasonId, floatTabType, sportType);
    }

    @Override
    protected void initData() {
        // floatTabType starts at 1, so the first request uses 1 whatever the sport type until a
        // tab is picked.
        showPageLoading();
        mPresenter.loadData(seasonId, floatTabType, sportType);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // When the host is another activity, seasonId stays null until a season event supplies
        // one.
        if (getActivity() instanceof MatchLibDetailActivity) {
            seasonId = ((MatchLibDetailActivity) getActivity()).getSeasonId();
        }
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefresh;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {
        // The visibility check ignores clicks that arrive while the button is gone.
        btnSelectedType.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (btnSelectedType.getVisibility() == View.GONE) {
                    return;
                }
                showMatchFloatTabs();
            }
        });

        //球队选项悬浮球选择回调
        matchFloatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnMatchTabSelectedListener() {
            @Override
            public void tabSelected(final String name, final int tabCode) {

                // Football tab codes map to types 1–5 and basketball codes to 10–12. The listData
                // observer switches on the same numbers, so both chains must change together. An
                // unmatched tabCode keeps the previous type and label but still reloads.
                if (tabCode == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    //全场积分
                    floatTabType = 1;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                } else if (tabCode == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    //主场积分
                    floatTabType = 2;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                } else if (tabCode == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    //客场积分
                    floatTabType = 3;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                } else if (tabCode == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    //半场积分-上半场
                    floatTabType = 4;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                } else if (tabCode == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    //半场积分-下半场
                    floatTabType = 5;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                } else if (tabCode == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    //全场积分
                    floatTabType = 10;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                } else if (tabCode == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    //主场积分
                    floatTabType = 11;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                } else if (tabCode == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    //客场积分
                    floatTabType = 12;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                }
                // Switches to the page loader before requesting the newly chosen table kind.
                showPageLoading();
                mPresenter.loadData(seasonId, floatTabType, sportType);
            }
        });

        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retry repeats the last request unchanged: same season, table kind and sport.
                showPageLoading();
                mPresenter.loadData(seasonId, floatTabType, sportType);
            }
        });

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row at the clicked position and stops when its teamId is empty. A bad
                // position or a failed cast throws inside the try, and the stack trace is printed.
                IntegralUseData.IntegralBean bean = null;
                try {
                    bean = (IntegralUseData.IntegralBean) adapter.getData().get(position);
                    if (bean != null) {
                        String teamId = bean.getTeamId();
                        if (TextUtils.isEmpty(teamId)) {
                            return;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //收发消息
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, new Observer<MatchLibSeason>() {
                    // Events are tied to this fragment's lifecycle. A null event or an empty
                    // season id is ignored.
                    @Override
                    public void onChanged(MatchLibSeason matchLibSeason) {
                        Log.d("打印赛季选择器消息分发", "收到消息6");
                        if (matchLibSeason == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(matchLibSeason.getSeasonId())) {
                            // Stored so that later refreshes, retries and tab switches use the new
                            // season. The chosen floatTabType is kept.
                            MatchLibIntegralFragment.this.seasonId = matchLibSeason.getSeasonId();
                            showPageLoading();
                            mPresenter.loadData(MatchLibIntegralFragment.this.seasonId, floatTabType, sportType);
                        }
                    }
                });


        //积分榜返回
        mPresenter.listData.observe(this, new Observer<LiveDataResult<IntegralUseData>>() {
            @Override
            public void onChanged(LiveDataResult<IntegralUseData> tLiveDataResult) {
                // Both loading indicators are cleared first, so they stop on success, empty and
                // error alike.
                hidePageLoading();
                smartRefresh.finishRefresh();
                if (tLiveDataResult.isSucceeded()) {
                    if (tLiveDataResult.getData() != null) {

                        // Footers are removed after every new list so legends from earlier loads
                        // do not pile up. A successful result with an empty list shows an empty
                        // table, not the empty page.
                        quickAdapter.setNewData(tLiveDataResult.getData().getIntegralList());
                        quickAdapter.removeAllFooterView();
                        // The label is set again from floatTabType for each result. Only types 1
                        // and 10, the full-match tables, get the legend footer built from getDesc.
                        if (floatTabType == 1) {
                            //全场积分数据，需要本地标记按钮的显示值
                            btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                            addFooterItem(tLiveDataResult.getData().getDesc());
                        } else if (floatTabType == 2) {
                            btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                        } else if (floatTabType == 3) {
                            btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                        } else if (floatTabType == 4) {
                            btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                        } else if (floatTabType == 5) {
                            btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                        } else if (floatTabType == 10) {
                            //全场积分数据，需要本地标记按钮的显示值
                            btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                            addFooterItem(tLiveDataResult.getData().getDesc());
                        } else if (floatTabType == 11) {
                            btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                        } else if (floatTabType == 12) {
                            btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                        }
                    } else {
                        // Reached when the call succeeded but returned no data object.
                        showPageEmpty("暂无数据~");
                    }
                } else {
                    // Any failed result replaces the page with the error view and its message. The
                    // retry listener above then reloads the same request.
                    showPageError(tLiveDataResult.getErrorMsg());
                }
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Returns when there are no entries, so no footer is added. Otherwise it inflates a footer
     * holding its own RecyclerView, with one row per Promotion: an icon tinted with the entry's
     * colour and its Chinese name.
     */
    private void addFooterItem(List<Promotion> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        View item = View.inflate(mContext, R.layout.k_oz, null);
        RecyclerView recyclerView = item.findViewById(R.id.rv_desc_layout);
        recyclerView.setAdapter(new BaseQuickAdapter<Promotion, BaseViewHolder>(R.layout.k_on,
                list) {
            @Override
            protected void convert(BaseViewHolder helper, Promotion item, int position) {
                ImageView ivColor = helper.getView(R.id.iv_rank_color);
                try {
                    // Color.parseColor accepts strings such as "#FF0000" and throws on anything
                    // else. The catch leaves that row's icon untinted while the rest still bind.
                    ivColor.setColorFilter(Color.parseColor(item.getPromotionColour()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextView tvDesc = helper.getView(R.id.tv_rank_desc);
                tvDesc.setText(item.getPromotionCnName());
            }
        });
        // Attached to the main adapter, so the legend scrolls below the last table row.
        quickAdapter.addFooterView(item);
    }
}
