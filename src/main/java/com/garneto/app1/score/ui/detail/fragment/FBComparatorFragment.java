/*
 * Shows a home-versus-away comparison for one football match: standings stats, recent-form records
 * and the periods when goals are most likely. The match context arrives as a fragment argument,
 * and initVM hands it to FBComparatorVM. initData shows the page loader and fires three requests,
 * and the LiveData observers registered in observeEvent render each result into its own section.
 * Every success handler hides the dialog loader, the page loader and the refresh spinner. Every
 * failure goes through onFailTime. Filter selectors and the 6/10/20 switch re-request with their
 * current states, while pull-to-refresh and error retry first reset all filters to the defaults
 * used by loadData.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.base.utils.launcher.ActivityLauncher;
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;
import com.garneto.app1.baselib.api.entity.GoalDistributeResult;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.TeamIntegralRank;
import com.garneto.app1.baselib.api.entity.TeamIntegralRecord;
import com.garneto.app1.baselib.api.entity.TeamRecentRecord;
import com.garneto.app1.baselib.api.entity.TeamRecentRecordData;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.widget.PointsView;
import com.garneto.app1.common.widget.RateBarView;
import com.garneto.app1.common.widget.SelectorView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.databinding.KT4Binding;
import com.garneto.app1.score.ui.detail.vm.FBComparatorVM;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.widget.RangeSeekBar;
import com.garneto.app1.widget.TeamLogoLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 足球详情---对比分析
 */
public class FBComparatorFragment extends BaseAnaSubFragment {

    /**
     * Match context read from the "data" argument in initVM. When arguments exist it is never null
     * afterwards, because a missing value is replaced by an empty MatchTeamInfo. It supplies the
     * league and season ids for the detail link, plus the team names and logos drawn in initView.
     */
    private MatchTeamInfo matchTeamInfo;
    /**
     * Binding inflated by initContentLayout. initView, bindEvent and the observers all reach
     * widgets through it, so it has to be inflated before any of them run.
     */
    private KT4Binding layout;
    private FBComparatorVM vm;

    /**
     * No resource id is given here; the content is inflated through the binding in
     * initContentLayout instead.
     */
    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    /**
     * One loader instance is handed to all six team-name views through their image loader
     * factories, so they share it.
     */
    private TeamLogoLoader logoLoader = new TeamLogoLoader();

    /**
     * Stores info under "data", the same key initVM reads back. Because putSerializable is used,
     * the value must be Serializable.
     */
    public static FBComparatorFragment newInstance(MatchTeamInfo info) {
        FBComparatorFragment fragment = new FBComparatorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // Opens the league library detail with the fixed first argument 1 and this match's league
        // and season ids, then sets the detail match id on FootballDataManager to 0.
        ivDataDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.launchMatchLibDetail(
                        getActivity(), new MatchLibDetailParams(1, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                FootballDataManager.getInstance().setDetailMatchId(0L);
            }
        });
        // Clears all three filter selectors and puts the count switch back on index 0 without
        // firing its click listener. The reload in initData therefore matches the filters loadData
        // assumes: 6 matches, both filters off.
        placeholderView.setPageErrorRetryListener(view -> {
            layout.svSameTeamForGoal.setSelected(false);
            layout.svSameTeamForRecord.setSelected(false);
            layout.svSameLeagueForRecord.setSelected(false);
            layout.switchNum.setSelectItemNoAction(0);
            initData();
        });
        // Same reset as the error retry, so a refresh always returns to the unfiltered 6-match
        // view rather than keeping the user's filters.
        smartRefreshLayout.setOnRefreshListener_2(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                layout.svSameTeamForGoal.setSelected(false);
                layout.svSameTeamForRecord.setSelected(false);
                layout.svSameLeagueForRecord.setSelected(false);
                layout.switchNum.setSelectItemNoAction(0);
                initData();
            }
        });
        // This selector only affects the goal distribution request. The dialog loader stays up
        // until the goalDistribute observer, or onFailTime, hides it.
        layout.svSameTeamForGoal.addSelectedListener(selected -> {
            showDialogLoading();
            vm.getGoalDistribute(selected);
        });
        // Rebuilds the tip from the selected label, so "10场" gives "（近10场，由远及近）". It then
        // re-requests the records using both record filters' current states.
        layout.switchNum.setOnItemClickListener(index -> {
            showDialogLoading();
            layout.rdWnRate.setTipText(String.format("（近%s，由远及近）", layout.switchNum.getCurrentSelectedName()));
            vm.getAllRecentRecords(indexToSize(index), layout.svSameTeamForRecord.isSelected(),
                    layout.svSameLeagueForRecord.isSelected());
        });
        // Combines the new same-team state with the count currently on the switch, mapped through
        // indexToSize, and with the league filter's state.
        layout.svSameTeamForRecord.addSelectedListener(selected -> {
            showDialogLoading();
            vm.getAllRecentRecords(indexToSize(layout.switchNum.getCurrentSelected()), selected,
                    layout.svSameLeagueForRecord.isSelected());
        });
        // Mirror of the listener above: the new league state is combined with the current count
        // and the same-team filter's state.
        layout.svSameLeagueForRecord.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean selected) {
                showDialogLoading();
                vm.getAllRecentRecords(indexToSize(layout.switchNum.getCurrentSelected()),
                        layout.svSameTeamForRecord.isSelected(), selected);
            }
        });
    }

    /**
     * Maps the switch index to a match count: 0→6, 1→10, 2→20. Any other index falls back to 6,
     * the default. This mapping must stay in step with the labels set in initView.
     */
    private int indexToSize(int index) {
        if (index == 0) {
            return 6;
        } else if (index == 1) {
            return 10;
        } else if (index == 2) {
            return 20;
        }
        return 6;
    }
    /**
     * Forces a transparent background on each call before returning the placeholder.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    @Override
    protected void initContentLayout(NestedScrollView fatherView) {
        // attachToParent is true, so the binding root is added to the scroll view here and needs
        // no separate addView.
        layout = KT4Binding.inflate(LayoutInflater.from(fatherView.getContext()), fatherView, true);
    }

    @Override
    protected void initData() {
        // The page loader is shown before the requests start. Whichever observer succeeds first,
        // or any failure, hides it.
        showPageLoading();
        loadData();
    }

    /**
     * If there are no arguments at all, matchTeamInfo is left unset and the view model receives
     * nothing.
     */
    @Override
    protected void initVM() {

        vm = getViewModel(FBComparatorVM.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            matchTeamInfo = (MatchTeamInfo) arguments.get("data");
            if (matchTeamInfo == null) {
                matchTeamInfo = new MatchTeamInfo();
            }
            vm.setInfo(matchTeamInfo);
        }
    }

    /**
     * Fires the three initial requests with defaults that match the reset state. Their responses
     * may arrive in any order; each observer fills only its own section.
     */
    private void loadData() {
        vm.getGoalDistribute(false);
        vm.getTeamIntegralRank();
        vm.getAllRecentRecords(6, false,false);
    }

    @Override
    protected void initView() {
        super.initView();

        layout.pvWnRateForRecord.getTvName().setText(StringChartEncrypt.sl + "%");

        // Each name view gets the shared loader before setDrawableLeft or setDrawableRight
        // receives the logo URL below.
        layout.tvHomeNameForPoints0.setImageLoaderFactory(() -> {
            return logoLoader;
        });
        layout.tvHomeNameForPoints.setImageLoaderFactory(() -> {
            return logoLoader;
        });
        layout.tvHomeNameForRecord.setImageLoaderFactory(() -> {
            return logoLoader;
        });
        //主队
        layout.tvHomeNameForPoints0.setDrawableLeft(matchTeamInfo.getHostTeamLogo());
        layout.tvHomeNameForPoints.setDrawableLeft(matchTeamInfo.getHostTeamLogo());
        layout.tvHomeNameForRecord.setDrawableLeft(matchTeamInfo.getHostTeamLogo());
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(),
                matchTeamInfo.getHostTeamLogo(),layout.rdWnRate.getHomeLogo());
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(),
                matchTeamInfo.getHostTeamLogo(),layout.rdWinOrLoseRate.getHomeLogo());
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(),
                matchTeamInfo.getHostTeamLogo(),layout.rdHighScore.getHomeLogo());
        //客队
        layout.tvAwayNameForPoints0.setImageLoaderFactory(() -> {
            return logoLoader;
        });
        layout.tvAwayNameForPoints.setImageLoaderFactory(() -> {
            return logoLoader;
        });
        layout.tvAwayNameForRecord.setImageLoaderFactory(() -> {
            return logoLoader;
        });
        // The first away points view puts its logo on the left, like the home views; the other two
        // away views put it on the right.
        layout.tvAwayNameForPoints0.setDrawableLeft(matchTeamInfo.getGuestTeamLogo());
        layout.tvAwayNameForPoints.setDrawableRight(matchTeamInfo.getGuestTeamLogo());
        layout.tvAwayNameForRecord.setDrawableRight(matchTeamInfo.getGuestTeamLogo());
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(),
                matchTeamInfo.getGuestTeamLogo(),layout.rdWinOrLoseRate.getAwayLogo());
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(),matchTeamInfo.getGuestTeamLogo(),layout.rdWnRate.getAwayLogo());
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(),
                matchTeamInfo.getGuestTeamLogo(),layout.rdHighScore.getAwayLogo());

        layout.tvHomeNameForPoints0.setText(matchTeamInfo.getHostTeamName());
        layout.tvHomeNameForPoints.setText(matchTeamInfo.getHostTeamName());
        layout.tvHomeNameForRecord.setText(matchTeamInfo.getHostTeamName());
        layout.tvAwayNameForPoints0.setText(matchTeamInfo.getGuestTeamName());
        layout.tvAwayNameForPoints.setText(matchTeamInfo.getGuestTeamName());
        layout.tvAwayNameForRecord.setText(matchTeamInfo.getGuestTeamName());
        // Label positions correspond to indexToSize (index 0, 1, 2 → 6, 10, 20). The initial tip
        // text is set directly to the 6-match wording.
        layout.switchNum.setItems("6场", "10场", "20场");
        layout.switchNum.setSelectItem(0);
        layout.rdWnRate.showTip();
        layout.rdWnRate.setTipText("（近6场，由远及近）");

        // Registers the same three icons, keyed 1, -1 and 0, on all three trend charts.
        layout.rdWnRate.setChartLogo(1, R.drawable.k_dq);
        layout.rdWinOrLoseRate.setChartLogo(1, R.drawable.k_dq);
        layout.rdHighScore.setChartLogo(1, R.drawable.k_dq);

        layout.rdWnRate.setChartLogo(-1, R.drawable.k_dx);
        layout.rdWinOrLoseRate.setChartLogo(-1, R.drawable.k_dx);
        layout.rdHighScore.setChartLogo(-1, R.drawable.k_dx);

        layout.rdWnRate.setChartLogo(0, R.drawable.k_d2);
        layout.rdWinOrLoseRate.setChartLogo(0, R.drawable.k_d2);
        layout.rdHighScore.setChartLogo(0, R.drawable.k_d2);
    }

    /**
     * True only for null or zero length, so a string of spaces counts as non-empty and is
     * displayed as is.
     */
    public boolean isEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Joins three values with slashes and shows each blank one as "-", so ("5","2","") gives
     * "5/2/-". When all three are blank the result is a single "-", which setRankItemData treats
     * as a missing value.
     */
    private String getDulValue(String value1, String value2, String value3) {
        if (isEmpty(value1) && isEmpty(value2) && isEmpty(value3)) {
            return "-";
        }
        return String.format("%s/%s/%s",
                isEmpty(value1) ? "-" : value1,
                isEmpty(value2) ? "-" : value2,
                isEmpty(value3) ? "-" : value3
        );
    }

    /**
     * Two-value form: ("45","3") gives "45/3", ("","3") gives "-/3", and two blanks give a single
     * "-".
     */
    private String getDulValue(String value1, String value2) {
        if (isEmpty(value1) && isEmpty(value2)) {
            return "-";
        }
        return String.format("%s/%s",
                isEmpty(value1) ? "-" : value1,
                isEmpty(value2) ? "-" : value2);
    }

    /**
     * Home-side format "value1(value2)": ("18","1.5") gives "18(1.5)". It returns a single "-"
     * only when both values are blank.
     */
    private String getLeftValue(String value1, String value2) {
        if (isEmpty(value1) && isEmpty(value2)) {
            return "-";
        }
        return String.format("%s(%s)",
                isEmpty(value1) ? "-" : value1,
                isEmpty(value2) ? "-" : value2);
    }

    /**
     * Away-side mirror that puts the second value first: ("18","1.5") gives "(1.5)18".
     */
    private String getRightValue(String value1, String value2) {
        if (isEmpty(value1) && isEmpty(value2)) {
            return "-";
        }
        return String.format("(%s)%s",
                isEmpty(value2) ? "-" : value2,
                isEmpty(value1) ? "-" : value1);
    }

    /**
     * Picks each bar's highlight drawable with an exact float comparison. On a tie, each side gets
     * the drawable it would get when it is the lower side: home uses e_v as when away leads, and
     * away uses e_5 as when home leads.
     */
    private void resetItemResource(RateBarView homeBar, RateBarView awayBar,
                                   float homeRate, float awayRate) {
        if (homeRate > awayRate) {
            homeBar.setHigh(R.drawable.e_0);
            awayBar.setHigh(R.drawable.e_5);
        } else if (homeRate < awayRate) {
            homeBar.setHigh(R.drawable.e_v);
            awayBar.setHigh(R.drawable.e_i);
        } else {
            homeBar.setHigh(R.drawable.e_v);
            awayBar.setHigh(R.drawable.e_5);
        }
    }

    /**
     * Defaults isRank to true, which lets standings rows hide themselves when both teams have no
     * data.
     */
    private void setRankItemData(PointsView view, float hRate, float aRate, String hText, String aText) {
        setRankItemData(view, hRate, aRate, hText, aText, true);
    }

    /**
     * With isRank true, a row is hidden only when both texts are exactly "-". With false it is
     * always shown, even as "-" vs "-". Drawables are reset before the rates are applied, so a bar
     * is redrawn with the correct highlight each time.
     */
    private void setRankItemData(PointsView view, float hRate, float aRate, String hText, String aText, boolean isRank) {
        if ("-".equals(hText) && "-".equals(aText) && isRank) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            resetItemResource(view.getHomeRateBar(), view.getAwayRateBar(), hRate, aRate);
            view.getHomeRateBar().setRate(hRate);
            view.getAwayRateBar().setRate(aRate);
            view.getTvHome().setText(hText);
            view.getTvAway().setText(aText);
        }
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();

        // Registered with the fragment as lifecycle owner, so results are delivered only while it
        // is active.
        vm.goalDistribute.observe(this, new LiveDataObserver<GoalDistributeResult>() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                onFailTime(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(GoalDistributeResult data) {
                hideDialogLoading();
                hidePageLoading();
                smartRefreshLayout.finishRefresh_2();
                // The period list may be null or empty; setScoringPeriod then clears the bar and
                // shows the zero range text.
                setScoringPeriod(data.getMostGoalPeriod());
                layout.tvHomeTotal.setText(data.getHostTeamTotalGoal());
                layout.tvAwayTotal.setText(data.getGuestTeamTotalGoal());
                layout.prvHome.setHighText(data.getHostTeamGoalDistribute().getMaxPart());
                layout.prvAway.setHighText(data.getGuestTeamGoalDistribute().getMaxPart());
                layout.prvHome.setTickMarkTextArray(data.getHostTeamGoalDistribute().toArray());
                layout.prvAway.setTickMarkTextArray(data.getGuestTeamGoalDistribute().toArray());
            }
        });

        // Recent-record rows pass isRank false, so they stay visible even when both sides read
        // "-".
        vm.allRecentRecords.observe(this, new LiveDataObserver<TeamRecentRecord>() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                onFailTime(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(TeamRecentRecord data) {
                hideDialogLoading();
                hidePageLoading();
                smartRefreshLayout.finishRefresh_2();
                TeamRecentRecordData homeData = data.getHomeTeamRecord();
                TeamRecentRecordData awayData = data.getAwayTeamRecord();

                // The goals row shows home text as "total(per game)" and away text as "(per
                // game)total". Its rates come straight from the data as floats, with no scaling.
                setRankItemData(layout.pvGoalForRecord,
                        homeData.getHostGoalsRate(),
                        awayData.getHostGoalsRate(),
                        getLeftValue(homeData.getTotalGoals(), homeData.getPointsGetPerGame()),
                        getRightValue(awayData.getTotalGoals(), awayData.getPointsGetPerGame()),
                        false);
                setRankItemData(layout.pvConcedeForRecord,
                        homeData.getHostLoseGoalsRate(),
                        awayData.getHostLoseGoalsRate(),
                        getLeftValue(homeData.getTotalLoseGoals(), homeData.getPointsLostPerGame()),
                        getRightValue(awayData.getTotalLoseGoals(), awayData.getPointsLostPerGame()),
                        false);

                // The displayed text falls back to "-" when blank, but the bar rate parses the raw
                // string with parseIntSafe and divides by 100. For example, "60" gives 0.6.
                String homeValue = homeData.getWRate();
                homeValue = isEmpty(homeValue) ? "-" : homeValue;
                String awayValue = awayData.getWRate();
                awayValue = isEmpty(awayValue) ? "-" : awayValue;
                setRankItemData(layout.pvWnRateForRecord,
                        CommondUtil.parseIntSafe(homeData.getWRate()) / 100.0f,
                        CommondUtil.parseIntSafe(awayData.getWRate()) / 100.0f,
                        homeValue,
                        awayValue,
                        false);
                // The bar uses only the win side of the rate, scaled by 100. The text pairs it
                // with the lost rate, e.g. "55(30)".
                setRankItemData(layout.pvWinOrLoseForRecord,
                        CommondUtil.parseIntSafe(homeData.getAsiaRate()) / 100.0f,
                        CommondUtil.parseIntSafe(awayData.getAsiaRate()) / 100.0f,
                        getLeftValue(homeData.getAsiaRate(), homeData.getAsiaLostRate()),
                        getRightValue(awayData.getAsiaRate(), awayData.getAsiaLostRate()),
                        false);

                // The home streak label is shown only when the value is non-empty. It is coloured
                // win_red when the text contains the constant, and the muted skin colour
                // otherwise. It is hidden when the value is blank, so a streak from an earlier
                // filter does not stay on screen.
                if (!isEmpty(homeData.getContinuousStatus())) {
                    layout.pvWinOrLoseForRecord.getTvDuplicateSeqLeft().setVisibility(View.VISIBLE);
                    layout.pvWinOrLoseForRecord.getTvDuplicateSeqLeft().setText(homeData.getContinuousStatus());
                    if (homeData.getContinuousStatus().contains(StringChartEncrypt.BTTING_ITEM_WIN)) {
                        layout.pvWinOrLoseForRecord.getTvDuplicateSeqLeft().setTextColor(getResources().getColor(R.color.win_red));
                    } else {
                        layout.pvWinOrLoseForRecord.getTvDuplicateSeqLeft().setTextColor(
                                getResources().getColor(R.color.skin_74829B_66FFFFFF)
                        );
                    }
                } else {
                    layout.pvWinOrLoseForRecord.getTvDuplicateSeqLeft().setVisibility(View.GONE);
                }
                // Same visibility and colour rule for the away streak label.
                if (!isEmpty(awayData.getContinuousStatus())) {
                    layout.pvWinOrLoseForRecord.getTvDuplicateSeqRight().setVisibility(View.VISIBLE);
                    layout.pvWinOrLoseForRecord.getTvDuplicateSeqRight().setText(awayData.getContinuousStatus());
                    if (awayData.getContinuousStatus().contains(StringChartEncrypt.BTTING_ITEM_WIN)) {
                        layout.pvWinOrLoseForRecord.getTvDuplicateSeqRight().setTextColor(getResources().getColor(R.color.win_red));
                    } else {
                        layout.pvWinOrLoseForRecord.getTvDuplicateSeqRight().setTextColor(
                                getResources().getColor(R.color.skin_74829B_66FFFFFF)
                        );
                    }
                } else {
                    layout.pvWinOrLoseForRecord.getTvDuplicateSeqRight().setVisibility(View.GONE);
                }

                // The two display variables are reused here for the dx rate, with the same "-"
                // fallback and /100 bar scaling.
                homeValue = homeData.getDxRate();
                homeValue = isEmpty(homeValue) ? "-" : homeValue;
                awayValue = awayData.getDxRate();
                awayValue = isEmpty(awayValue) ? "-" : awayValue;
                setRankItemData(layout.pvHighScoreForRecord,
                        CommondUtil.parseIntSafe(homeData.getDxRate()) / 100.0f,
                        CommondUtil.parseIntSafe(awayData.getDxRate()) / 100.0f,
                        homeValue,
                        awayValue,
                        false);

                // Only home lists go through reverseList; away lists are used as delivered.
                // Because reverseList rearranges the list it is given, the home lists inside data
                // are changed too.
                List<String> wnList = reverseList(homeData.getWinList());
                layout.rdWnRate.getHomeChat().setStringIcons(wnList);
                layout.rdWnRate.getAwayChat().setStringIcons(awayData.getWinList());

                List<String> yaList = reverseList(homeData.getAsiaList());
                layout.rdWinOrLoseRate.getHomeChat().setStringIcons(yaList);
                layout.rdWinOrLoseRate.getAwayChat().setStringIcons(awayData.getAsiaList());

                List<String> dxList = reverseList(homeData.getDxList());
                layout.rdHighScore.getHomeChat().setStringIcons(dxList);
                layout.rdHighScore.getAwayChat().setStringIcons(awayData.getDxList());
            }
        });

        // Standings rows use the isRank default, so a row disappears when both teams lack its
        // data.
        vm.integralRank.observe(this, new LiveDataObserver<TeamIntegralRecord>() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                onFailTime(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(TeamIntegralRecord data) {
                hideDialogLoading();
                hidePageLoading();
                smartRefreshLayout.finishRefresh_2();
                TeamIntegralRank homeData = data.getHomeTeamRecord();
                TeamIntegralRank awayData = data.getAwayTeamRecord();
                // Points and rank are shown as "score/rank", e.g. "45/3". The bar length comes
                // from the host score rate.
                setRankItemData(layout.pvPointOrRank,
                        homeData.getHostScoreRate(),
                        awayData.getHostScoreRate(),
                        getDulValue(homeData.getScore(), homeData.getRank()),
                        getDulValue(awayData.getScore(), awayData.getRank())
                );
                // Argument order is win, lose, draw, so 10 wins, 5 losses and 8 draws show as
                // "10/5/8".
                setRankItemData(layout.pvWinOrLose,
                        homeData.getWRate(),
                        awayData.getWRate(),
                        getDulValue(homeData.getWinNum(), homeData.getLoseNum(), homeData.getDrawNum()),
                        getDulValue(awayData.getWinNum(), awayData.getLoseNum(), awayData.getDrawNum())
                );
                setRankItemData(layout.pvGoal,
                        homeData.getHostGoalsRate(),
                        awayData.getHostGoalsRate(),
                        getLeftValue(homeData.getTotalGoals(), homeData.getAvgGoals()),
                        getRightValue(awayData.getTotalGoals(), awayData.getAvgGoals())
                );
                setRankItemData(layout.pvConcede,
                        homeData.getHostLoseGoalsRate(),
                        awayData.getHostLoseGoalsRate(),
                        getLeftValue(homeData.getLoseGoals(), homeData.getAvgLoseGoals()),
                        getRightValue(awayData.getLoseGoals(), awayData.getAvgLoseGoals())
                );
                setRankItemData(layout.pvPenaltyWon,
                        homeData.getHostPenaltiesRate(),
                        awayData.getHostPenaltiesRate(),
                        getLeftValue(homeData.getPenalties(), homeData.getAvgPenalties()),
                        getRightValue(awayData.getPenalties(), awayData.getAvgPenalties())
                );
                setRankItemData(layout.pvShot,
                        homeData.getHostGoalKicksRate(),
                        awayData.getHostGoalKicksRate(),
                        getLeftValue(homeData.getGoalKicks(), homeData.getAvgGoalKicks()),
                        getRightValue(awayData.getGoalKicks(), awayData.getAvgGoalKicks())
                );
                setRankItemData(layout.pvOnTarget,
                        homeData.getHostShotsOnGoalRate(),
                        awayData.getHostShotsOnGoalRate(),
                        getLeftValue(homeData.getShotsOnGoal(), homeData.getAvgShotsOnGoal()),
                        getRightValue(awayData.getShotsOnGoal(), awayData.getAvgShotsOnGoal())
                );
            }
        });
    }

    /**
     * Stops all three loading indicators, even if other requests are still pending. The error page
     * appears only when no network is available; otherwise the content already on screen is left
     * in place.
     */
    public void onFailTime(int errorCode, String errorMessage) {
        hideDialogLoading();
        hidePageLoading();
        smartRefreshLayout.finishRefresh_2();
        if (!NetWorkUtils.isNetworkAvailable()) {
            showPageError(errorMessage);
        }
    }

    /**
     * The list must be non-null; an empty list comes back unchanged. With ten or fewer items it is
     * reversed in place and returned as the same object. Longer lists are reversed in blocks of
     * ten, and the result is a new list. For example, a1..a12 becomes a10..a1, a12, a11. The block
     * views write through, so the original list ends up in that same order.
     */
    public static List<String> reverseList(List<String> originalList) {
        if (originalList.size() <= 10) {
            Collections.reverse(originalList);  // 直接在原列表上反转
        } else {
            // 按每10个元素分组
            List<List<String>> subLists = splitIntoSubLists(originalList, 10);

            // 将每个子列表的元素顺序反转
            for (List<String> subList : subLists) {
                Collections.reverse(subList);
            }

            // 将调整后的子列表合并成一个新的列表
            originalList = new ArrayList<>();  // 重新创建一个列表
            for (List<String> subList : subLists) {
                originalList.addAll(subList);
            }
        }

        return originalList;  // 返回调整后的列表
    }

    // 将列表按一定大小分割成子列表
    public static List<List<String>> splitIntoSubLists(List<String> originalList, int size) {
        // Returns subList views, not copies, so changes to them write through to originalList.
        // They stay usable only while originalList keeps its size. With 25 items and size 10 the
        // views are [0,10), [10,20) and [20,25). size must be positive.
        List<List<String>> result = new ArrayList<>();
        int totalSize = originalList.size();

        // 分割列表
        for (int i = 0; i < totalSize; i += size) {
            List<String> subList = originalList.subList(i, Math.min(i + size, totalSize));
            result.add(subList);
        }

        return result;
    }

    /**
     * 解析 分钟，并反显
     */
    private void setScoringPeriod(List<Integer> periodList) {
        // A null or empty list clears the range bar and shows the zero period text.
        if (periodList == null || periodList.size() == 0) {
            layout.sbOutcome.setProgress(null);
            layout.easyResultPeriod.setText("两队最易进球时间段为00‘-00’");
            return;
        }

        StringBuilder builder =
                new StringBuilder(
                        "两队最易进球时间段为");
        List<RangeSeekBar.Range> rangeList = new ArrayList<>(periodList.size());
        boolean hasAppend = false;
        for (Integer period : periodList) {
            // The separator is added before every entry except the first.
            if (hasAppend) {
                builder.append("，");
            }
            // Period n covers minutes (n-1)*15 to n*15, and n ≤ 0 starts at 0. So 3 gives
            // "30'-45'", 1 gives "00'-15'", and 0 gives "00'-0'". A start of 0 is always printed
            // as "00".
            int start = 0;
            if (period.intValue() > 0) {
                start = period.intValue() - 1;
            }
            start = start * 15;
            int end = period.intValue() * 15;
            if (start == 0) {
                builder.append("00");
            } else {
                builder.append(start);
            }
            builder.append("'-");
            builder.append(end);
            builder.append("'");

            // Ranges are added in the same minutes and order as the text, so the bar and the
            // sentence stay in step.
            rangeList.add(new RangeSeekBar.Range(start, end));
            hasAppend = true;
        }

        layout.sbOutcome.setProgress(rangeList);
        layout.easyResultPeriod.setText(builder.toString());
    }
}
