/*
 * Shows a basketball league standings table for one group and season, with a floating tab strip to
 * switch between the full, home and away tables, plus a footer with a promotion-colour legend and
 * ranking-rule text. newInstance stores the two ids in the arguments. initVM reads them back and
 * gets the view model. initView builds the refresh layout, list and tab strip, and initData sends
 * the first requests. bindEvent wires the tab, retry and item clicks and observes the standings
 * LiveData, whose handler ends loading and refresh and then fills the list or shows an empty or
 * error page. floatTabType is the shared filter: the tab listener sets it, and every request and
 * the result handler read it.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.BasketBallExendBean;
import com.garneto.app1.baselib.api.data.IntegralBasketballUseData;
import com.garneto.app1.baselib.api.data.IntegralUseData;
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
import com.garneto.app1.score.ui.match.score.adapter.IntegralBasketAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibIntegralVM;
import com.garneto.app1.score.ui.match.widget.MatchFloatTab;

import java.util.ArrayList;
import java.util.List;

public class MatchLibBasketIntegralFragment extends BaseRefreshFragment {
    /**
     * Assigned in initVM, so initView, initData, bindEvent and addFooterItem all depend on initVM
     * having run first.
     */
    private MatchLibIntegralVM mPresenter;
    private SmartRefreshLayout smartRefresh;
    private PlaceholderView placeholderView;
    /**
     * Created once in initView. Its footer is cleared on every successful result and rebuilt only
     * for the full table, so footers never accumulate.
     */
    private BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> quickAdapter;
    /**
     * Read from the arguments in initVM and passed unchanged to every standings request; seasonId
     * also goes to the extended-info request.
     */
    private String groupId, seasonId;
    private  int sportType ;
    private Button btnSelectedType;
    /**
     * Filter sent with each standings request. The tab listener sets it to 1 for all, 2 for home,
     * 3 for away and 4 or 5 for the two half options, and the default of 1 makes the first load
     * fetch the full table with its footer.
     */
    private int floatTabType = 1;
    protected LifecycleHandler lifecycleHandler;
    private int delayMilli = 5000;
    private MatchFloatTab matchFloatTab;

    /**
     * Builds a footer whose list shows one colour swatch and name per promotion entry, followed by
     * a rules title and body, and attaches it to the standings adapter. A null or empty list
     * returns before anything is inflated, so no footer and no rule observer are created.
     */
    private void addFooterItem(final List<Promotion> desList) {
        if (null == desList || desList.size() == 0) return;

        // Inflated with a null parent because addFooterView attaches it to the adapter afterwards.
        @SuppressLint("InflateParams") View rootView = View.inflate(mContext, R.layout.k_oz, null);
        RecyclerView recyclerView_desc = rootView.findViewById(R.id.rv_desc_layout);
        recyclerView_desc.setAdapter(new BaseQuickAdapter<Promotion, BaseViewHolder>(R.layout.k_on, desList) {
            @Override
            protected void convert(BaseViewHolder helper, Promotion item, int position) {
                ImageView iv_rank_color = helper.getView(R.id.iv_rank_color);
                // Color.parseColor throws on a malformed colour string; catching here keeps one
                // bad entry from breaking the row, which then keeps the swatch untinted.
                try {
                    iv_rank_color.setColorFilter(Color.parseColor(item.getPromotionColour()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView tv_rank_desc = helper.getView(R.id.tv_rank_desc);
                tv_rank_desc.setText(item.getPromotionCnName());
            }
        });

        final TextView tv_ramek = rootView.findViewById(R.id.tv_ramek);
        TextView tv_ramekTitel = rootView.findViewById(R.id.tv_ramekTitel);
        // Casts the host activity, so this fragment must live inside MatchLibDetailActivity or
        // this line throws ClassCastException.
        tv_ramekTitel.setText(((MatchLibDetailActivity)getActivity()).getNameCnTvText()+"赛制规则");
        // The footer is rebuilt on every full-table result, so older observers are removed first.
        // Otherwise each rebuild would leave another observer writing into a footer view that is
        // no longer shown.
        mPresenter.basketBallExend.removeObservers(this);
        mPresenter.basketBallExend.observe(this, new Observer<BasketBallExendBean>() {
            @Override
            public void onChanged(BasketBallExendBean basketBallExendBean) {
                // Prefers the Chinese rule and falls back to the English one when it is null or
                // empty; a null fallback becomes an empty string before rendering.
                String cnRankingRule = basketBallExendBean.getCnRankingRule();
                if (TextUtils.isEmpty(cnRankingRule)){
                    cnRankingRule = basketBallExendBean.getEnRankingRule();
                }
                // Html.fromHtml renders the rule's markup as styled text. Because LiveData hands a
                // new observer its latest value, a rebuilt footer is filled at once if the
                // extended info has already arrived.
                tv_ramek.setText(Html.fromHtml(cnRankingRule == null ? "" : cnRankingRule));
            }
        });
        quickAdapter.addFooterView(rootView);
    }

    private BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> getUseAdapter() {
        // Starts with an empty list; the standings observer supplies the rows later through
        // setNewData.
        return new IntegralBasketAdapter(new ArrayList<>(), getContext());
    }

    /**
     * seasonId is stored under the MATCH_LIB_LEAGUE_ID key, which initVM reads back into seasonId.
     */
    public static MatchLibBasketIntegralFragment newInstance(String groupId, String seasonId) {

        Bundle args = new Bundle();
        args.putString("MATCH_LIB_GROUP_ID", groupId);
        args.putString("MATCH_LIB_LEAGUE_ID", seasonId);
        MatchLibBasketIntegralFragment fragment = new MatchLibBasketIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_ba;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
        lifecycleHandler = new LifecycleHandler(this);
        // Assumes non-null arguments, which holds only when the fragment is created through
        // newInstance.
        groupId = getArguments().getString("MATCH_LIB_GROUP_ID");
        seasonId = getArguments().getString("MATCH_LIB_LEAGUE_ID");
    }

    @Override
    protected void initView() {
        smartRefresh = findViewById(R.id.smart_match_integral_layout);
        initRefreshView();
        // Standings requests carry no page parameter, so only pull-to-refresh is enabled.
        smartRefresh.setEnableLoadMore(false);
        placeholderView = findViewById(R.id.placeholder);
        RecyclerView rv_integral = findViewById(R.id.rv_integral);
        rv_integral.setAdapter(quickAdapter = getUseAdapter());
        btnSelectedType = findViewById(R.id.btnSelectedType);
        matchFloatTab = findViewById(R.id.matchFloatTab);
        matchFloatTab.setSportType(2);
        showMatchFloatTabs();
        // Hides the tab strip while the user drags and shows it again when scrolling stops. The
        // settling state matches neither case and changes nothing.
        rv_integral.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showMatchFloatTabs();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        AnimUtil.hideWithAnim(matchFloatTab, 100,sportType);
                        break;
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        // The loader shown here is hidden only by the standings observer; the extended-info result
        // feeds the footer's rule text instead.
        showPageLoading();
        mPresenter.getBasketballTeamRank(groupId, seasonId, floatTabType);
        mPresenter.getBasketBallExtend(seasonId);
    }

    @Override
    protected void bindEvent() {
        btnSelectedType.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Ignores clicks while the button is hidden, since it can still receive a queued
                // click during its out animation.
                if (btnSelectedType.getVisibility() == View.GONE) return;
                showMatchFloatTabs();
            }
        });

        matchFloatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnMatchTabSelectedListener() {
            @Override
            public void tabSelected(String text, int type) {
                // Football and basketball codes for all, home and away map to the same filter
                // values 1 to 3, so either sport's tabs send the same request. An unmatched code
                // leaves the filter and label unchanged but still refetches.
                if (type == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    floatTabType = 1;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                } else if (type == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    floatTabType = 2;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                } else if (type == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    floatTabType = 3;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                } else if (type == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    floatTabType = 4;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                } else if (type == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    floatTabType = 5;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                }  else if (type == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    floatTabType = 1;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                } else if (type == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    floatTabType = 2;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                } else if (type == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    floatTabType = 3;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                }
                showPageLoading();
                mPresenter.getBasketballTeamRank(groupId, seasonId, floatTabType);
            }
        });

        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retries with the current filter only; the extended info from the first load is
                // kept.
                showPageLoading();
                mPresenter.getBasketballTeamRank(groupId, seasonId, floatTabType);
            }
        });

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int position) {
                try {
                    IntegralUseData.IntegralBean item = (IntegralUseData.IntegralBean) helper.getData().get(position);
                    if (null == item) return;
                    if (!TextUtils.isEmpty(item.getTeamId())) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mPresenter.basketballListData.observe(this, new Observer<LiveDataResult<IntegralBasketballUseData>>() {
            @Override
            public void onChanged(LiveDataResult<IntegralBasketballUseData> result) {
                // Runs for success and failure alike, so the loader and the pull-to-refresh
                // indicator never stay stuck.
                hideDialogLoading();
                hidePageLoading();
                smartRefresh.finishRefresh();
                if (result.isSucceeded()) {
                    // A success without data shows the empty page and keeps the previous rows and
                    // footer.
                    if (null == result.getData()) {
                        showPageEmpty("暂无数据~");
                        return;
                    }

                    // Replaces all rows, then drops any previous footer so a home or away table
                    // does not keep the full table's legend.
                    quickAdapter.setNewData(result.getData().getIntegralList());
                    quickAdapter.removeAllFooterView();
                    // Only the full table (1) gets the legend and rules footer. For filters 1 to 5
                    // the label is reset from the MATCH_FOOTBALL entries, so the text shown
                    // depends on the filter value, not on which sport's tab was tapped.
                    if (floatTabType == 1) {
                        btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                        addFooterItem(result.getData().getDesc());
                    } else if (floatTabType == 2) {
                        btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                    } else if (floatTabType == 3) {
                        btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                    } else if (floatTabType == 4) {
                        btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                    } else if (floatTabType == 5) {
                        btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                    } else if (floatTabType == 10) {
                        btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                        addFooterItem(result.getData().getDesc());
                    } else if (floatTabType == 11) {
                        btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                    } else if (floatTabType == 12) {
                        btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                    }
                } else {
                    // Shows the error page with the server message; the retry listener above
                    // reissues the request.
                    showPageError(result.getErrorMsg());
                }
            }
        });
    }

    /**
     * Slides the button in from the right when showing it and out to the right when hiding it. The
     * early returns skip restarting the animation when the button is already in the requested
     * state.
     */
    private void setSuspendVisibility(boolean visible) {
        if (visible) {
            if (btnSelectedType.getVisibility() == View.VISIBLE) return;
            btnSelectedType.setAnimation(AnimationUtils.makeInAnimation(mContext, false));
            btnSelectedType.setVisibility(View.VISIBLE);
        } else {
            if (btnSelectedType.getVisibility() == View.GONE) return;
            btnSelectedType.setVisibility(View.GONE);
            btnSelectedType.setAnimation(AnimationUtils.makeOutAnimation(mContext, true));
        }
    }

    /**
     * Called on setup, when scrolling goes idle, on a button click and on refresh, so the tab
     * strip comes back after each of these.
     */
    private void showMatchFloatTabs() {
        AnimUtil.showWithAnim(matchFloatTab, 400);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void onRefreshData() {
        showMatchFloatTabs();
        mPresenter.getBasketballTeamRank(groupId, seasonId, floatTabType);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefresh;
    }

}
