/*
 * Builds one pager page per stage group of a basketball season, after fetching the season's groups
 * through MatchLibIntegralVM. A group whose promotion flag is set gets a promotion page and any
 * other group gets an integral page, with SeasonStageGroupLayout above the pager as the group
 * selector. Picking a group switches the pager page. A season sent over LiveEventBus under
 * KEY_MATCH_LIB_SEASON_SELECT replaces seasonId and refetches the groups. A failure shows the
 * error page with retry, and an empty result shows the empty page.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.api.data.SeasonStageGroup;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibIntegralVM;
import com.garneto.app1.score.ui.match.widget.SeasonStageGroupLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchLibBasketRankingFragment extends BaseRefreshIntervalFragment {


    private SeasonStageGroupLayout seasonStageGroupLayout;
    private NoScrollViewPager viewPager;
    private PlaceholderView placeholder;

    private String seasonId;

    private MatchLibIntegralVM matchLibIntegralVM;

    /**
     * Holds the last group list delivered successfully, including a null or empty one.
     */
    private List<SeasonStageGroup> groupList;

    /**
     * Hides the selector when there is only one group or none, since there is nothing to choose.
     * Pages are created in list order, so a selector position is also a pager index. The adapter
     * is replaced on every call and the pager returns to the first page.
     */
    private void initViewPager(List<SeasonStageGroup> list) {
        seasonStageGroupLayout.setData(list);
        if (list != null) {
            if (list.size() == 1) {
                seasonStageGroupLayout.setVisibility(View.GONE);
            } else {
                seasonStageGroupLayout.setVisibility(View.VISIBLE);
            }
        } else {
            seasonStageGroupLayout.setVisibility(View.GONE);
        }
        List<Fragment> fragments = new ArrayList<>();
        if (list != null) {
            for (SeasonStageGroup basketballSeasonStageGroup : list) {

                if (basketballSeasonStageGroup.isPromotionFlag()) {
                    // Each child page receives the seasonId current at build time, so a season
                    // change only reaches the pages through the rebuild that follows the refetch.
                    fragments.add(MatchLibBasketPromotionFragment.newInstance(basketballSeasonStageGroup.getGroupId(), seasonId));
                } else {
                    fragments.add(MatchLibBasketIntegralFragment.newInstance(basketballSeasonStageGroup.getGroupId(), seasonId));
                }
            }

        }
        CommonFragmentStateAdapter commonFragmentStateAdapter =
                new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(commonFragmentStateAdapter);
        viewPager.setCurrentItem(0);

    }

    /**
     * Stores the season id under the key that initVM reads back.
     */
    public static MatchLibBasketRankingFragment newInstance(String seasonId) {
        Bundle args = new Bundle();

        args.putString("MATCH_LIB_LEAGUE_ID", seasonId);

        MatchLibBasketRankingFragment fragment = new MatchLibBasketRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        seasonStageGroupLayout.setGroupItemListener(new SeasonStageGroupLayout.OnGroupItemListener() {
            @Override
            public void onClick(SeasonStageGroup basketballSeasonStageGroup, int position) {
                // This works because initViewPager builds the pages in the same order as the
                // selector's list.
                viewPager.setCurrentItem(position);
            }
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                matchLibIntegralVM.getBasketballBankSeasonStage(seasonId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_bv;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        showPageLoading();
        matchLibIntegralVM.getBasketballBankSeasonStage(seasonId);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initVM() {
        matchLibIntegralVM = getViewModel(MatchLibIntegralVM.class);

        // Defaults to an empty string when the argument is missing.
        seasonId = getArguments().getString("MATCH_LIB_LEAGUE_ID", "");


    }

    @Override
    protected void initView() {
        seasonStageGroupLayout = (SeasonStageGroupLayout) findViewById(R.id.seasonStageGroupLayout);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        placeholder = (PlaceholderView) findViewById(R.id.placeholder);

    }

    @Override
    protected void observeEvent() {
        LiveEventBus
                .get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, new Observer<MatchLibSeason>() {
                    @Override
                    public void onChanged(MatchLibSeason changeEntity) {
                        // Events with no season or an empty season id are ignored, so the current
                        // season and pages stay as they are.
                        if (changeEntity == null || TextUtils.isEmpty(changeEntity.getSeasonId())) {
                            return;
                        }
                        seasonId = changeEntity.getSeasonId();
                        // Unlike initData and the retry, this refetch does not show the page
                        // loading state.
                        matchLibIntegralVM.getBasketballBankSeasonStage(seasonId);
                    }
                });


        matchLibIntegralVM.seasonStageGroupResult.observe(this,
                new LiveDataObserver<List<SeasonStageGroup>>() {
                    @Override
                    public void onFailed(int status, String errorMsg) {
                        super.onFailed(status, errorMsg);
                        // Dialog and page loading are both cleared, whichever of them was shown
                        // for the request.
                        hideDialogLoading();
                        hidePageLoading();
                        showPageError(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<SeasonStageGroup> result) {
                        groupList = result;

                        hideDialogLoading();
                        hidePageLoading();
                        // Only a non-empty list rebuilds the pager; otherwise the empty page is
                        // shown and the pager keeps its previous adapter.
                        if (result != null && result.size() > 0) {
                            initViewPager(result);
                        } else {
                            showPageEmpty();
                        }
                    }
                });
    }
}
