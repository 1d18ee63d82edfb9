/*
 * Shows one baseball match's score table per period: a header row of eleven columns, plus one row
 * for the home team and one for the guest team. Scores come two ways. A view-model load is drawn
 * by the LiveData observer in bindEvent, and live pushes on event-bus channels are drawn directly
 * by ballScoreObserver. Status pushes, and dispatch pushes turned into the same status form,
 * reload the scores once when the match first reaches a started state, which gameStarted tracks.
 * initView must read matchId and the logos before initData subscribes and loads, and both load
 * paths use the view model set in initVM.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.entity.BaseballAllScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.DispatchMatchBean;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.vm.BaseballMatchOutsVM;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <a>棒球-全场比分- 单独一个页面拉取每一节比分</a>
 */

public class BaseballMatchOutsFragment extends BaseRefreshFragment {

    /**
     * Read from the "matchItem" argument in initView. Status pushes are filtered by it, and it is
     * the key for every score load.
     */
    private int matchId;
    /**
     * In initData, zero means the match has not started, so the empty page is shown instead of
     * loading.
     */
    private int matchStatusCode;
    private String hostTeamLogo, guestTeamLogo;

    private MultTextView mtHeader;
    private MultTextView mtHome;
    private MultTextView mtGuest;

    private ImageView ivHostLogo;
    private ImageView ivGuestLogo;

    private PlaceholderView placeholderView;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Set once the match is known to have started, so status pushes reload the scores at most
     * once. initData sets it directly when the initial status code is non-zero.
     */
    private boolean gameStarted = false;
    private BaseballMatchOutsVM baseballMatchOutsVM;

    private Observer<PsStatus> statusObserver;
    private Observer<BaseballAllScore> ballScoreObserver;
    private Observer dispatchMatchObserver;

    public BaseballMatchOutsFragment() {
        // Dispatch pushes are repackaged as PsStatus so they go through the same match-id check
        // and start transition as direct status pushes.
        dispatchMatchObserver = (Observer<DispatchMatchBean>) bean -> {
            if (bean != null) {
                PsStatus statusBean = new PsStatus();
                statusBean.setStatus(bean.getMatchStatus());
                statusBean.setMatchId(bean.getMatchId());
                matchStatusChanged(statusBean);
            }
        };

        statusObserver = bean -> {
            if (bean != null) {
                matchStatusChanged(bean);
            }
        };

        // A live score push with no first period is dropped. Otherwise the loading placeholder is
        // cleared, pull-to-refresh is enabled and the table is redrawn straight from the push,
        // without going through the view model.
        ballScoreObserver = entity -> {
            if (entity == null) return;
            if (isInvalidScores(entity)) return;
            hidePageLoading();
            enableRefresh(true);
            updateMatchSore(entity);
        };
    }

    private void addLiveEventBusObserve() {
        // 棒球的推送队列
        ImPsParser.setRange(3, matchId);
        // All three channels are observed with this fragment as lifecycle owner, so delivery
        // follows the fragment's lifecycle. They use matchId, so this must run after initView has
        // read it.
        LiveEventBus.get("matchScoreBaseball_single", BaseballAllScore.class).observe(this, ballScoreObserver);
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);
    }

    /**
     * Colours each cell by position and content. The last cell (the total) is red, a "-"
     * placeholder gets the muted skin colour, and any other score gets the normal skin colour. The
     * position check runs first, so a "-" total is still red. For example ["2", "-", "5"] gives
     * normal, muted, red.
     */
    @NotNull
    private List<StyleString> getStyleStrings(List<String> strings) {
        List<StyleString> sfList = new ArrayList<>();
        int size = strings.size();
        for (int i = 0; i < size; i++) {
            String string = strings.get(i);
            StyleString sf;
            if (i == size - 1) {  // 最后一个是总比分,特殊处理
                sf = new StyleString(string, getResources().getColor(R.color.color_ff4343));
            } else if ("-".equals(string)) {
                sf = new StyleString(string, SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff));
            } else {
                sf = new StyleString(string, SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff));
            }
            sfList.add(sf);
        }
        return sfList;
    }

    private void initReLoadEvent() {
        // Retry from the error page shows the loader again and repeats the same load. The result
        // comes back through the observer in bindEvent.
        placeholderView.setPageErrorRetryListener(view -> {
            showPageLoading();
            baseballMatchOutsVM.loadMatchScore(matchId);
        });
    }

    /**
     * 比赛状态改变
     *
     * @param bean 状态
     */
    private void matchStatusChanged(PsStatus bean) {
        // Pushes for any other match are ignored.
        if (matchId != bean.getMatchId()) return;
        // 状态 2、3 表示比赛已开始
        if (bean.getStatus() == 2 || bean.getStatus() == 3) {
            if (!gameStarted) {
                // 从未开始到开始,需要刷新一次
                gameStarted = true;
                // The reloaded scores arrive through the bindEvent observer like any other load.
                baseballMatchOutsVM.loadMatchScore(matchId);
            }
        }
    }

    /**
     * A push counts as invalid when period1 is missing. A 0-0 first period is kept, since later
     * periods may still carry runs.
     */
    private boolean isInvalidScores(BaseballAllScore scores) {
        MatchScheduleTodayPeriodItemBean period1 = scores.getPeriod1();
        return period1 == null;
    }

    /**
     * Packs the match into the "matchItem" argument that initView reads back. A null bean leaves
     * matchId at 0 and both logos null.
     */
    public static BaseballMatchOutsFragment newInstance(MatchItemBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchItem", bean);
        BaseballMatchOutsFragment fragment = new BaseballMatchOutsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds two parallel rows of eleven cells: periods 1 to 10 in order, then the current total.
     * Each missing period or total becomes "-", so the cells never shift against the header set in
     * initData. For example, period1 3-1, no other periods and current 3-1 give home
     * ["3","-",…,"-","3"] and guest ["1","-",…,"-","1"].
     */
    private void updateMatchSore(BaseballAllScore allScore) {
        List<String> homeStrings = new ArrayList<>();
        List<String> guestStrings = new ArrayList<>();

        MatchScheduleTodayPeriodItemBean bean1 = allScore.getPeriod1();
        if (bean1 != null) {
            String homeScore1 = bean1.getTeam1() + "";
            String guestScore1 = bean1.getTeam2() + "";
            homeStrings.add(homeScore1);
            guestStrings.add(guestScore1);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        MatchScheduleTodayPeriodItemBean bean2 = allScore.getPeriod2();
        if (bean2 != null) {
            String homeScore2 = bean2.getTeam1() + "";
            String guestScore2 = bean2.getTeam2() + "";
            homeStrings.add(homeScore2);
            guestStrings.add(guestScore2);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        MatchScheduleTodayPeriodItemBean bean3 = allScore.getPeriod3();
        if (bean3 != null) {
            String homeScore3 = bean3.getTeam1() + "";
            String guestScore3 = bean3.getTeam2() + "";
            homeStrings.add(homeScore3);
            guestStrings.add(guestScore3);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        MatchScheduleTodayPeriodItemBean bean4 = allScore.getPeriod4();
        if (bean4 != null) {
            String homeScore4 = bean4.getTeam1() + "";
            String guestScore4 = bean4.getTeam2() + "";
            homeStrings.add(homeScore4);
            guestStrings.add(guestScore4);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        MatchScheduleTodayPeriodItemBean bean5 = allScore.getPeriod5();
        if (bean5 != null) {
            String homeScore5 = bean5.getTeam1() + "";
            String guestScore5 = bean5.getTeam2() + "";
            homeStrings.add(homeScore5);
            guestStrings.add(guestScore5);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        MatchScheduleTodayPeriodItemBean bean6 = allScore.getPeriod6();
        if (bean6 != null) {
            String homeScore6 = bean6.getTeam1() + "";
            String guestScore6 = bean6.getTeam2() + "";
            homeStrings.add(homeScore6);
            guestStrings.add(guestScore6);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        MatchScheduleTodayPeriodItemBean bean7 = allScore.getPeriod7();
        if (bean7 != null) {
            String homeScore7 = bean7.getTeam1() + "";
            String guestScore7 = bean7.getTeam2() + "";
            homeStrings.add(homeScore7);
            guestStrings.add(guestScore7);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        MatchScheduleTodayPeriodItemBean bean8 = allScore.getPeriod8();
        if (bean8 != null) {
            String homeScore8 = bean8.getTeam1() + "";
            String guestScore8 = bean8.getTeam2() + "";
            homeStrings.add(homeScore8);
            guestStrings.add(guestScore8);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        MatchScheduleTodayPeriodItemBean bean9 = allScore.getPeriod9();
        if (bean9 != null) {
            String homeScore9 = bean9.getTeam1() + "";
            String guestScore9 = bean9.getTeam2() + "";
            homeStrings.add(homeScore9);
            guestStrings.add(guestScore9);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        // The tenth slot lines up with the "OT" header column.
        MatchScheduleTodayPeriodItemBean bean10 = allScore.getPeriod10();
        if (bean10 != null) {
            String homeScoreOT = bean10.getTeam1() + "";
            String guestScoreOT = bean10.getTeam2() + "";
            homeStrings.add(homeScoreOT);
            guestStrings.add(guestScoreOT);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        // The total is taken from the current score object, not summed from the periods.
        MatchScheduleTodayPeriodItemScoreBean current = allScore.getCurrent();
        if (current != null) {
            String homeTotalScore = current.getTeam1() + "";
            String guestTotalScore = current.getTeam2() + "";
            homeStrings.add(homeTotalScore);
            guestStrings.add(guestTotalScore);
        } else {
            homeStrings.add("-");
            guestStrings.add("-");
        }

        // Both rows go through getStyleStrings, so the last cell is always styled as the red
        // total.
        if (homeStrings.size() > 0) {
            mtHome.setTexts(getStyleStrings(homeStrings));
        }

        if (guestStrings.size() > 0) {
            mtGuest.setTexts(getStyleStrings(guestStrings));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_ti;
    }

    @Override
    protected void initView() {

        // Without a "matchItem" argument the fields keep their defaults, so matchId stays 0 and no
        // logo URL is set.
        Bundle bundle = getArguments();
        if (bundle != null) {
            MatchItemBean matchItem = bundle.getParcelable("matchItem");
            if (matchItem != null) {
                matchId = matchItem.getMatchId();
                matchStatusCode = matchItem.getMatchStatusCode();

                hostTeamLogo = matchItem.getHostTeamLogo();
                guestTeamLogo = matchItem.getGuestTeamLogo();
            }
        }

        mtHeader = findView(R.id.mt_header);
        mtHome = findView(R.id.mt_home);
        mtGuest = findView(R.id.mt_guest);
        ivHostLogo = findView(R.id.iv_home);
        ivGuestLogo = findView(R.id.iv_guest);
        placeholderView = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smart_refresh_layout);

        initRefreshView();

        // Only pull-to-refresh is used, and it reloads through onRefreshData.
        enableLoadMore(false);
        enableRefresh(true);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        getPlaceholderView().showLoading();
        // Eleven labels, one per cell that updateMatchSore produces. Their order must match its
        // period order, with "OT" above the tenth period.
        String[] headers = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "OT", "总"};
        mtHeader.setTexts(headers);

        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, hostTeamLogo, ivHostLogo);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, guestTeamLogo, ivGuestLogo);
        addLiveEventBusObserve();
        initReLoadEvent();

        if (matchStatusCode == 0) { // 比赛未开始
            // Nothing is loaded here. The first load happens in matchStatusChanged when a started
            // status is pushed for this match.
            showPageEmpty(AppUtils.getString2(R.string.w_h));
        } else {
            // Marking the game started first keeps a later start push from loading the scores a
            // second time.
            gameStarted = true;
            baseballMatchOutsVM.loadMatchScore(matchId);
        }

    }

    @Override
    public void initVM() {
        baseballMatchOutsVM = getViewModel(BaseballMatchOutsVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void bindEvent() {

        // Receives the result of every view-model load: initial, retry, start transition and
        // pull-to-refresh.
        baseballMatchOutsVM.getMatchScore().observe(this, new LiveDataObserver<BaseballAllScore>() {
            @Override
            public void onFailed(int code, String message) {
                hidePageLoading();
                stopRefresh();
                // The error page carries the retry listener set in initReLoadEvent.
                showPageError("");
            }

            @Override
            public void onSuccess(BaseballAllScore entity) {
                hidePageLoading();
                stopRefresh();
                if (entity == null) {
                    // A successful but null result shows the empty page instead of the table.
                    showPageEmpty("");
                } else {
                    updateMatchSore(entity);
                }
            }
        });

    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh repeats the same load; stopRefresh in the bindEvent observer ends the
        // spinner.
        baseballMatchOutsVM.loadMatchScore(matchId);
    }

    @Override
    public boolean enableLazyData() {
        // Opts into the base class's lazy data loading.
        return true;
    }
}
