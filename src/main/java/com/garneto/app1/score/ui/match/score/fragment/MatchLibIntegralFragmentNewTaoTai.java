/*
 * Shows a football knockout bracket for one group and season, with a fixed legend and the
 * ranking-rule text. Arguments from newInstance are copied into fields, initData asks the view
 * model for the bracket list and the rule info, and the two LiveData observers set in bindEvent
 * handle each reply. The bracket reply is regrouped per chart into level maps by parentId, then
 * the first chart sizes the content area and, 500 ms later, the chart view itself. Loading, empty
 * and error states go through the base class placeholder methods.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.FootballPromotionChart;
import com.garneto.app1.baselib.api.data.FootballPromotionEntity;
import com.garneto.app1.baselib.api.data.IntegralAppendInfo;
import com.garneto.app1.baselib.api.data.Promotion;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.parser.ParserUtil;
import com.garneto.app1.score.ui.match.score.adapter.IntegralScoreBottomAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibIntegralVM;
import com.garneto.app1.score.ui.match.widget.PromotionChartFootballView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MatchLibIntegralFragmentNewTaoTai extends BaseRefreshFragment {
    private RecyclerView rcv_integral_bottom;
    private TextView tv_ramek;
    private TextView tv_title_des;
    private SmartRefreshLayout smartRefreshLayout;
    private RelativeLayout layoutContent;
    private PromotionChartFootballView promotionChartFootballView;
    private IntegralScoreBottomAdapter integralScoreBottomAdapter;
    private PlaceholderView placeholderView;
    private MatchLibIntegralVM mPresenter;

    private LifecycleHandler lifecycleHandler = null;

    /**
     * Start empty so that, without arguments, initData and onRefreshData take the empty-page
     * branch instead of requesting data.
     */
    private String groupId = "";
    private String seasonId = "";
    private int type = 0;
    private String tabName = "";
    private int sportType = 0;


    @Override
    public boolean enableLazyData() {
        return true;
    }


    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
        // handlerData only schedules the chart update through this handler, so nothing is drawn
        // while it is still null.
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_dm;
    }

    @Override
    protected void initData() {
        // Both ids are needed for the requests; with either one missing no request is made at all.
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            showPageEmpty();
            return;
        }
        showPageLoading();
        // The two requests are sent back to back and their replies reach the two observers in
        // bindEvent independently, in any order.
        mPresenter.getIntegralPromotionDataList(groupId, ParserUtil.str2Long(seasonId));
        mPresenter.getIntegralCurrentTabAppendInfo(ParserUtil.str2Long(seasonId));
    }

    @Override
    protected void getIntentData() {
        if (getArguments() == null) {
            return;
        }
        // These keys must match the ones written in newInstance or the fields stay at their
        // defaults.
        groupId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_GroupId");
        seasonId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_seasonId");
        type = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_Type");
        tabName = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_TabName");
        sportType = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_sportType");
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        layoutContent = findViewById(R.id.rl_layoutContent);
        promotionChartFootballView = findViewById(R.id.promotionChartFootballView);
        tv_ramek = findViewById(R.id.tv_ramek);
        tv_title_des = findViewById(R.id.tv_title_des);
        placeholderView = findViewById(R.id.placeholderView);
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPageLoading();
                // The retry asks only for the bracket list; the rule text is not reloaded.
                mPresenter.getIntegralPromotionDataList(groupId, ParserUtil.str2Long(seasonId));
            }
        });
        rcv_integral_bottom = findViewById(R.id.rcv_integral_bottom);

        List<Promotion> promotions = new ArrayList<>();
        // Fixed legend of result codes, all in the same red: P for a penalty shootout, A for extra
        // time, O for the away-goals advantage.
        promotions.add(new Promotion("P", "点球大战", "#ff5858"));
        promotions.add(new Promotion("A", "加时赛", "#ff5858"));
        promotions.add(new Promotion("O", "客场进球优势", "#ff5858"));
        integralScoreBottomAdapter = new IntegralScoreBottomAdapter(promotions);
        rcv_integral_bottom.setAdapter(integralScoreBottomAdapter);

        // The title comes from a value stored in SpUtil under a fixed key, not from this
        // fragment's arguments.
        tv_title_des.setText(SpUtil.getString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME"));
        enableRefresh(true);
        // Pull-to-refresh is on, but the bracket arrives as a single page, so load-more stays off.
        enableLoadMore(false);

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void bindEvent() {
        mPresenter.promotionBeanList.observe(this, new Observer<LiveDataResult<List<FootballPromotionChart>>>() {
            @Override
            public void onChanged(LiveDataResult<List<FootballPromotionChart>> result) {
                // Any exception while regrouping or laying out ends in the empty page; an empty
                // chart list also lands here, through handlerData's get(0).
                try {
                    hidePageLoading();
                    if (null == result || null == result.getData()) {
                        showPageEmpty();
                        return;
                    }
                    List<FootballPromotionChart> footballPromotionCharts = result.getData();
                    for (int i = 0; i <footballPromotionCharts.size() ; i++) {
                        // One map per chart, keyed by level. The root alone is stored under
                        // key 0, and levels built from it start at key 1.
                        Map<Integer, List<FootballPromotionEntity>> mapData = new TreeMap<>();
                        List<FootballPromotionEntity> originalData = footballPromotionCharts.get(i).getPromotionList();
                        // The root is the first entry whose parentId is 0; every other level is
                        // reached from its id.
                        FootballPromotionEntity footballPromotionEntity = findChampionBean(originalData);
                        List<FootballPromotionEntity> integers = new ArrayList<>();
                        integers.add(footballPromotionEntity);
                        mapData.put(0,integers);
                        // A chart without a root is skipped; the map built so far for it is
                        // dropped and not added to moreTaoTaiTu.
                        if (null == footballPromotionEntity) {
                            continue;
                        }
                        groupDataByParentId(1, mapData, originalData, footballPromotionEntity.getId());
                        moreTaoTaiTu.add(mapData);
                    }
                    // The full list is passed on, but handlerData lays out only from the first
                    // chart.
                    handlerData(footballPromotionCharts);
                } catch (Exception e) {
                    e.printStackTrace();
                    showPageEmpty();
                }
            }
        });

        mPresenter.integralAppendInfo.observe(this, new Observer<LiveDataResult<IntegralAppendInfo>>() {
            @Override
            public void onChanged(LiveDataResult<IntegralAppendInfo> result) {
                if (null == result || null == result.getData()) {
                    return;
                }

                if (!result.getData().cnRankingRule.isEmpty()) {
                    tv_ramek.setText(result.getData().cnRankingRule);
                } else if (!result.getData().enRankingRule.isEmpty()) {
                    tv_ramek.setText(result.getData().enRankingRule);
                }
                // The Chinese rule is preferred and the English one is used only when the Chinese
                // text is empty; the chosen text is rendered as HTML, replacing what was set just
                // above.
                String ruleInfo = result.getData().cnRankingRule;
                if (TextUtils.isEmpty(ruleInfo)) {
                    ruleInfo = result.getData().enRankingRule;
                }
                tv_ramek.setText(Html.fromHtml(ruleInfo));
            }
        });

    }

    /**
     * Writes the same fields as getIntentData except tabName; whichever of the two runs later
     * decides the values.
     */
    void setParms(String groupId, String seasonId, int type, int sportType) {
        this.groupId = groupId;
        this.seasonId = seasonId;
        this.type = type;
        this.sportType = sportType;
    }

    @Override
    protected void onRefreshData() {
        // Same guard as initData.
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            showPageEmpty();
            return;
        }
        showPageLoading();
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Gets one level map per rooted chart each time a bracket reply arrives.
     */
    List<Map<Integer,List<FootballPromotionEntity>>> moreTaoTaiTu = new ArrayList<>();

    /**
     * 找出数据里面的冠军球队
     */
    private FootballPromotionEntity findChampionBean(List<FootballPromotionEntity> originalData) {
        // Returns the first entry with parentId 0 in list order, or null for an empty list or when
        // no such entry exists.
        for (int i = 0; i < originalData.size(); i++) {
            if (originalData.get(i).getParentId() == 0) {
                return originalData.get(i);
            }
        }
        return null;
    }

    /***
     * 按 parentId 逐层分组，把多层数据转为按层级存放的 map
     */
    private void groupDataByParentId(int j, Map<Integer, List<FootballPromotionEntity>> mapData,
                                     List<FootballPromotionEntity> originalData, int parentId) {
        // Collects the direct children of parentId across the whole list, so each call is a full
        // scan.
        List<FootballPromotionEntity> data = new ArrayList<>();
        for (int i = 0; i < originalData.size(); i++) {
            if (originalData.get(i).getParentId() == parentId) {
                data.add(originalData.get(i));
            }
        }

        if (data.size() > 0) {
            // Only siblings of the same parent are sorted, using the entity's own ordering.
            Collections.sort(data);
            // A level already holding entries from an earlier parent gets these children appended
            // after them. For example, root 1 with children 2 and 3 gives level 1 = [2, 3];
            // children 4 and 5 of 2 start level 2, and children 6 and 7 of 3 are appended, giving
            // [4, 5, 6, 7].
            if (mapData.containsKey(j)) {
                List<FootballPromotionEntity> footballPromotionEntityList = mapData.get(j);
                footballPromotionEntityList.addAll(data);
                mapData.put(j, footballPromotionEntityList);

            } else {
                mapData.put(j, data);
            }
            // Depth-first: each child's subtree is filled one level deeper before the next sibling
            // is visited; recursion stops at entries with no children.
            j++;
            for (int i = 0; i < data.size(); i++) {
                groupDataByParentId(j, mapData, originalData, data.get(i).getId());
            }
        }
    }


    private void handlerData(List<FootballPromotionChart> promotionList) {
        FootballPromotionChart promotionBeans = promotionList.get(0);
        final int maxRoundOrder = getMaxRoundOrder(promotionBeans.getPromotionList());
        int maxRoundOrderCount = getMaxRoundOrderCount(promotionBeans.getPromotionList(), maxRoundOrder);
        // Each round takes 179 dp of width plus a 26 dp margin, so a maxRoundOrder of 4 gives 4 *
        // 179 + 26 = 742 dp.
        final int viewWidth = DisplayUtil.dpToPxAlias(maxRoundOrder * 179 + 25 + 1);
        // Matches are stacked in pairs at 156 dp each, using integer division: 8 entries in the
        // deepest round give 4 * 156 + 26 = 650 dp, while a single entry gives only 26 dp.
        final int viewHeight = DisplayUtil.dpToPxAlias((maxRoundOrderCount / 2) * 156 + 25 + 1);

        // The content container is resized at once, while the chart view is resized, given the
        // sizes and filled inside the delayed task.
        ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        if (lifecycleHandler != null) {
            lifecycleHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = promotionChartFootballView.getLayoutParams();
                    layoutParams.width = viewWidth;
                    layoutParams.height = viewHeight;
                    promotionChartFootballView.setCustom(viewWidth,viewHeight);
                    promotionChartFootballView.requestLayout();
                    promotionChartFootballView.setList(promotionBeans.getPromotionList(), maxRoundOrder);
                    // The refresh area is hidden when the chart view reports no root node after
                    // setList.
                    smartRefreshLayout.setVisibility(promotionChartFootballView.getRootNode() == null ? View.GONE : View.VISIBLE);

                }
            }, 500);
        }


    }

    // 获取最大的 roundOrder
    public int getMaxRoundOrder(List<FootballPromotionEntity> promotionList) {
        if (promotionList == null) {
            return 0;
        }

        // Starting at 0 means a list whose roundOrder values are all 0 or negative yields 0, which
        // makes the width 26 dp.
        int maxRoundOrder = 0;
        for (FootballPromotionEntity item : promotionList) {
            int roundOrder = item.getRoundOrder();
            if (roundOrder > maxRoundOrder) {
                maxRoundOrder = roundOrder;
            }
        }
        return maxRoundOrder;
    }

    // 统计对应 roundOrder 出现的次数
    public int getMaxRoundOrderCount(List<FootballPromotionEntity> promotionList, int targetRoundOrder) {
        // handlerData calls this with the maximum round, so the result is the number of entries in
        // the highest-numbered round.
        int count = 0;
        for (FootballPromotionEntity item : promotionList) {
            if (item.getRoundOrder() == targetRoundOrder) {
                count++;
            }
        }
        return count;
    }

    public static MatchLibIntegralFragmentNewTaoTai newInstance(String groupId, String seasonId, int type, String tabName, int sportType) {
        // The keys written here are the ones getIntentData reads back when the fragment is
        // created.
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_GroupId", groupId);
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_seasonId", seasonId);
        bundle.putInt("MATCH_LIB_INTEGRAL_TAB_Type", type);
        bundle.putString("MATCH_LIB_INTEGRAL_TAB_TabName", tabName);
        bundle.putInt("MATCH_LIB_INTEGRAL_TAB_sportType", sportType);
        MatchLibIntegralFragmentNewTaoTai fragment = new MatchLibIntegralFragmentNewTaoTai();
        fragment.setArguments(bundle);
        return fragment;
    }
}
