/*
 * Shows the basketball promotion brackets for one group and season. Loading or refreshing asks
 * MatchLibIntegralVM for the bracket charts and the ranking rule text, and the first load also
 * asks for the promotion legend. Chart results reach handlerData through observeEvent. handlerData
 * sizes layoutContent and fills one PromotionChartBasketballView per chart, reusing the inflated
 * view for the first chart and stacking the others below it. The rule text is rendered from HTML,
 * and the legend fills bottomRecyclerView through BottomDataAdapter. The view model, ids and
 * handler set in initVM are used later by initData, onRefreshData and observeEvent.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.BasketBallExendBean;
import com.garneto.app1.baselib.api.data.BasketballPromotionChart;
import com.garneto.app1.baselib.api.data.BasketballPromotionEntity;
import com.garneto.app1.baselib.api.data.Promotion;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibIntegralVM;
import com.garneto.app1.score.ui.match.widget.PromotionChartBasketballView;

import java.util.ArrayList;
import java.util.List;

public class MatchLibBasketPromotionFragment extends BaseRefreshFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private PromotionChartBasketballView promotionChartBasketballView;
    private RecyclerView bottomRecyclerView;
    /**
     * Shows the ranking rule text chosen in the basketBallExend observer.
     */
    private TextView tv_ramek;
    private RelativeLayout layoutContent;


    private MatchLibIntegralVM matchLibIntegralVM;

    private String groupId;
    private String seasonId;
    /**
     * Created in initVM; while it is null, handlerData still sizes the charts but never hands them
     * their data.
     */
    private LifecycleHandler lifecycleHandler = null;

    /**
     * Returns the largest round order in the list. Because the search starts from 0, a null or
     * empty list gives 0 and negative orders are never picked. For example, orders 1, 2, 3 give 3.
     */
    private int getMaxRoundOrder(List<BasketballPromotionEntity> list) {
        int max = 0;
        if (list == null) {
            return max;
        }
        List<Integer> roundOrderList = new ArrayList<>();
        for (BasketballPromotionEntity basketballPromotionEntity : list) {
            int currRoundOrder = basketballPromotionEntity.getRoundOrder();
            if (currRoundOrder > max) {
                max = currRoundOrder;
            }
        }
        return max;
    }


    /**
     * Counts the entries whose round order equals max. For round orders 1,1,2,2 and max 2 the
     * result is 2. A null list gives 0.
     */
    private int getMaxRoundOrderCount(List<BasketballPromotionEntity> list, int max) {
        int num = 0;
        if (list == null) {
            return num;
        }
        for (BasketballPromotionEntity basketballPromotionEntity : list) {
            if (basketballPromotionEntity.getRoundOrder() == max) {
                num++;
            }
        }
        return num;
    }

    private void handlerData(List<BasketballPromotionChart> list) {
        // The caller already turns null and empty results into the empty page, so this return only
        // guards direct calls; returning here leaves earlier charts in place.
        if (list.size() == 0) {
            return;
        }

        // Charts added by an earlier load are removed so only the inflated view is reused
        RelativeLayout chartParent = (RelativeLayout) promotionChartBasketballView.getParent();
        // Walks backwards so that removing the child at j does not shift the indexes still to be
        // visited.
        for (int j = chartParent.getChildCount() - 1; j >= 0; j--) {
            View child = chartParent.getChildAt(j);
            if (child instanceof PromotionChartBasketballView && child != promotionChartBasketballView) {
                chartParent.removeViewAt(j);
            }
        }

        // Each further chart is stacked below the previous ones through its top padding
        int offsetY = 0;
        for (int i = 0; i < list.size(); i++) {
            final BasketballPromotionChart basketballPromotionChart = list.get(i);
            // max sets the number of bracket columns and maxRoundOrderCount sets the rows; both
            // come from the same promotion list that is later passed to setList.
            int max = getMaxRoundOrder(basketballPromotionChart.getPromotionList());
            int maxRoundOrderCount = getMaxRoundOrderCount(basketballPromotionChart.getPromotionList(), max);
            // Width is 149 per round plus 26, and height is 156 per pair of last-round entries
            // plus 26, each passed through DisplayUtil.dpToPxAlias. Example: max 3 gives 3*149+26
            // = 473, and a count of 4 gives 4/2*156+26 = 338. The division is integer, so a count
            // of 1 gives only 26.
            int width = DisplayUtil.dpToPxAlias(max * 149 + 26);
            int height = DisplayUtil.dpToPxAlias(maxRoundOrderCount / 2 * 156 + 26);

            // This is overwritten on every pass, so layoutContent ends up with the last chart's
            // width and the stacked total height.
            ViewGroup.LayoutParams viewGroupWh = layoutContent.getLayoutParams();
            // offsetY already holds the heights of the earlier charts, so the container grows to
            // fit every chart placed so far.
            viewGroupWh.height = offsetY + height;
            viewGroupWh.width = width;

            final PromotionChartBasketballView finalPv;
            // The first chart reuses the view from the layout. Each later chart is a new view with
            // a generated id and a top padding of offsetY, added to the same RelativeLayout parent
            // so that its drawing starts below the charts before it.
            if (i == 0) {
                finalPv = promotionChartBasketballView;
            } else {
                finalPv = new PromotionChartBasketballView(mContext);
                finalPv.setId(View.generateViewId());
                finalPv.setPadding(0, offsetY, 0, 0);

                RelativeLayout tmpParent = (RelativeLayout) promotionChartBasketballView.getParent();
                tmpParent.addView(finalPv);
            }
            // Updated only after the padding is applied, so the next chart starts below this one.
            offsetY += height;

            // For a view added with addView and no params, RelativeLayout supplies default layout
            // params, so pvParams is not null here.
            ViewGroup.LayoutParams pvParams = finalPv.getLayoutParams();
            layoutContent.requestLayout();

            pvParams.width = width;
            pvParams.height = height;
            finalPv.setCustom(width, height);

            if (lifecycleHandler != null) {
                // After a 500 ms delay the view relayouts and then receives its promotion list and
                // column count. The delay runs through lifecycleHandler, which is tied to this
                // fragment.
                lifecycleHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finalPv.requestLayout();
                        finalPv.setList(basketballPromotionChart.getPromotionList(), max);
                    }
                }, 500);
            }
        }


    }

    /**
     * Group id and season id are stored under the argument keys that initVM reads back; the season
     * id uses the MATCH_LIB_LEAGUE_ID key.
     */
    public static MatchLibBasketPromotionFragment newInstance(String groupId, String seasonId) {
        Bundle args = new Bundle();

        args.putString("MATCH_LIB_GROUP_ID", groupId);
        args.putString("MATCH_LIB_LEAGUE_ID", seasonId);

        MatchLibBasketPromotionFragment fragment = new MatchLibBasketPromotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_b8;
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
        showPageLoading();
        // The first load requests all three data sets, while onRefreshData requests only the chart
        // and rule text, so the legend is loaded once.
        matchLibIntegralVM.getBasketballBankPromotionChart(groupId, seasonId);
        matchLibIntegralVM.getBasketBallExtend(seasonId);
        matchLibIntegralVM.getBasketballTeamPromotionsList(groupId, seasonId, 1);
    }

    @Override
    protected void initVM() {
        super.initVM();
        matchLibIntegralVM = getViewModel(MatchLibIntegralVM.class);

        groupId = getArguments().getString("MATCH_LIB_GROUP_ID");
        seasonId = getArguments().getString("MATCH_LIB_LEAGUE_ID");
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        layoutContent = (RelativeLayout) findViewById(R.id.layoutContent);
        promotionChartBasketballView = (PromotionChartBasketballView) findViewById(R.id.promotionChartBasketballView);
        tv_ramek = (TextView) findViewById(R.id.tv_ramek);
        bottomRecyclerView = (RecyclerView) findViewById(R.id.bottomRecyclerView);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        placeholder = (PlaceholderView) findViewById(R.id.placeholder);
        // Retry refetches only the chart data, because the error page is shown only by the chart
        // observer.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                matchLibIntegralVM.getBasketballBankPromotionChart(groupId, seasonId);
            }
        });
        enableRefresh(true);
        enableLoadMore(false);

    }

    /**
     * Builds one legend row per Promotion, tinting the row's icon with the promotion colour and
     * showing its name.
     */
    public class BottomDataAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder> {

        public BottomDataAdapter(@Nullable List<Promotion> data) {
            super(R.layout.k_on, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Promotion basketballBankPromotionEntityx, int position) {
            ImageView ivColor = helper.getView(R.id.iv_rank_color);
            // Color.parseColor throws on a string it cannot parse; the catch keeps the row, with
            // the text shown and the icon left untinted.
            try {
                ivColor.setColorFilter(Color.parseColor(basketballBankPromotionEntityx.getPromotionColour()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView tvDes = helper.getView(R.id.tv_rank_desc);
            tvDes.setText(basketballBankPromotionEntityx.getPromotionCnName());


        }
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();

        matchLibIntegralVM.basketballPromotionChartResult.observe(this,
                new LiveDataObserver<List<BasketballPromotionChart>>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        super.onFailed(errorCode, errorMsg);
                        hidePageLoading();
                        // The refresh indicator is finished on both failure and success, so a
                        // pull-to-refresh never stays spinning.
                        smartRefreshLayout.finishRefresh_2();
                        showPageError(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<BasketballPromotionChart> result) {
                        hidePageLoading();
                        smartRefreshLayout.finishRefresh_2();
                        // Null must be caught here, because handlerData calls size on the list
                        // without a null check.
                        if (result == null || result.size() == 0) {
                            showPageEmpty();
                            return;
                        }
                        handlerData(result);
                    }
                });
        matchLibIntegralVM.basketBallExend.observe(this, new Observer<BasketBallExendBean>() {
            @Override
            public void onChanged(BasketBallExendBean basketBallExendBean) {
                // Uses the Chinese rule when it has text and falls back to the English one
                // otherwise; if both are null, empty text is shown.
                String cnRankingRule = basketBallExendBean.getCnRankingRule();
                if (TextUtils.isEmpty(cnRankingRule)) {
                    cnRankingRule = basketBallExendBean.getEnRankingRule();
                }
                tv_ramek.setText(Html.fromHtml(cnRankingRule == null ? "" : cnRankingRule));
            }
        });
        matchLibIntegralVM.basketballPromotionsList.observe(this, new LiveDataObserver<List<Promotion>>() {
            @Override
            public void onSuccess(List<Promotion> promotions) {
                // A new adapter is set on each delivery, so the legend always shows exactly the
                // latest list.
                bottomRecyclerView.setAdapter(new BottomDataAdapter(promotions));
            }
        });
    }


    @Override
    protected void bindEvent() {

    }

    @Override
    protected void onRefreshData() {
        showPageLoading();
        matchLibIntegralVM.getBasketballBankPromotionChart(groupId, seasonId);
        matchLibIntegralVM.getBasketBallExtend(seasonId);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
