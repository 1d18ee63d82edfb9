/*
 * Shows one tennis match's detail page: a header with the players and the match format, a
 * set-by-set score board, first-serve and break-point comparison bars, and a tabbed list of events
 * for each set. The match item must be supplied through newInstance, because view setup, loading
 * and every push handler read it. initData subscribes to push channels and then calls
 * loadMatchData, which issues three ViewModel requests by match id; the LiveData observers wired
 * in bindEvent render the score, the statistics and the per-set event map. The event map is kept
 * in mDatas so the tab listener can swap the list when another set tab is chosen. bindEvent needs
 * slideTab from initView and the ViewModel from initVM to exist first.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.TennisMatchEventBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.im.entity.TennisMatchScore;
import com.garneto.app1.common.im.entity.TennisStat;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.DispatchMatchBean;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.adapter.TennisMatchOutsAdapter;
import com.garneto.app1.score.ui.detail.vm.TennisMatchOutsVM;
import com.garneto.app1.score.ui.detail.widget.FootballMatchArcView;
import com.garneto.app1.score.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TennisMatchOutsFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Vertical list of events for the set whose tab is selected; its adapter is
     * tennisMatchOutsAdapter.
     */
    RecyclerView rc_pan;

    private TennisMatchOutsVM tennisMatchOutsVM;
    private SlidingTabLayout slideTab;
    /**
     * Tab titles, cleared and rebuilt each time a non-empty event map arrives.
     */
    private List<String> mTitle = new ArrayList<>();
    /**
     * Events keyed by set number as a string ("1", "2", ...), matching tab position plus one; null
     * until the first event result, and the tab listener does nothing while it is null.
     */
    private Map<String, List<TennisMatchEventBean>> mDatas = null;
    /**
     * Match being shown; read by initView, initData, setScore and matchStatusChanged, so it must
     * be set before any of them runs.
     */
    MatchItemBean matchItemBean;

    /**
     * Created with the fragment and reused for every set tab; only its data is replaced.
     */
    TennisMatchOutsAdapter tennisMatchOutsAdapter = new TennisMatchOutsAdapter();
    FootballMatchArcView serveScore;
    FootballMatchArcView serveCatchScore;
    FootballMatchArcView doubleHairMistake;

    /**
     * The item is held in a plain field rather than in fragment arguments, so callers must go
     * through this factory or call setMatchItemBean themselves.
     */
    public static TennisMatchOutsFragment newInstance(MatchItemBean item) {
        TennisMatchOutsFragment detailsFragment = new TennisMatchOutsFragment();
        detailsFragment.setMatchItemBean(item);
        return detailsFragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smart_refresh_layout);
        rc_pan = findView(R.id.rc_pan);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_pan.setLayoutManager(layoutManager);
        rc_pan.setAdapter(tennisMatchOutsAdapter);
        slideTab = findView(R.id.slide_tab);


        //设置比赛相关信息
        if (!TextUtils.isEmpty(matchItemBean.getHostTeamName())) {
            ImgLoadUtil.loadImageNoTransition(getContext(), matchItemBean.getHostTeamLogo(), (ImageView) findView(R.id.v_hostTeamLogo));
            ((TextView) findView(R.id.tv_host_name)).setText(matchItemBean.getHostTeamName());
        }
        // The second host slot is optional: with no second name, its whole container (the logo's
        // parent LinearLayout) is hidden.
        if (!TextUtils.isEmpty(matchItemBean.getHostTeamName2())) {
            ImgLoadUtil.loadImageNoTransition(getContext(), matchItemBean.getHostTeamLogo2(), (ImageView) findView(R.id.v_hostTeamLogo2));
            ((TextView) findView(R.id.tv_host_name2)).setText(matchItemBean.getHostTeamName2());
        } else {
            ((LinearLayout) findView(R.id.v_hostTeamLogo2).getParent()).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(matchItemBean.getGuestTeamName())) {
            ImgLoadUtil.loadImageNoTransition(getContext(), matchItemBean.getGuestTeamLogo(), (ImageView) findView(R.id.v_guestTeamLogo));
            ((TextView) findView(R.id.tv_guest_name)).setText(matchItemBean.getGuestTeamName());
        }
        // Same rule for the second guest slot, except that the container is reached through the
        // name view's parent.
        if (!TextUtils.isEmpty(matchItemBean.getGuestTeamName2())) {
            ImgLoadUtil.loadImageNoTransition(getContext(), matchItemBean.getGuestTeamLogo2(), (ImageView) findView(R.id.v_guestTeamLogo2));
            ((TextView) findView(R.id.tv_guest_name2)).setText(matchItemBean.getGuestTeamName2());
        } else {
            ((LinearLayout) findView(R.id.tv_guest_name2).getParent()).setVisibility(View.GONE);
        }

        // A period type of 3 is labelled BO3 and keeps the fourth and fifth column titles at their
        // layout state; any other value, for example 5, is labelled BO5 and shows both titles,
        // although setScore later hides them again if those sets have no score.
        if (matchItemBean.getPeriodType() == 3) {//3盘2胜
            ((TextView) findView(R.id.tv_bo)).setText("BO3");
        } else {
            ((TextView) findView(R.id.tv_bo)).setText("BO5");
            findView(R.id.tv_score_title_4).setVisibility(View.VISIBLE);
            findView(R.id.tv_score_title_5).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_q4;
    }

    @Override
    protected void initData() {
        // Push observers are registered before the branch, so they are active even when the match
        // has not started; status code 0 shows an empty page instead of requesting data.
        addLiveEventBusObserve();
        if (matchItemBean.getMatchStatusCode() == 0) {
            showPageEmpty(AppUtils.getString2(R.string.k_ys));
        } else {
            loadMatchData();
        }
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh reissues the same three requests as the first load.
        loadMatchData();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initVM() {
        super.initVM();
        tennisMatchOutsVM = getViewModel(TennisMatchOutsVM.class);
    }

    @Override
    protected void bindEvent() {
        slideTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions start at 0 while map keys start at "1", so position 1 loads key
                // "2"; the size check skips positions beyond the map, and a missing key passes
                // null to the adapter.
                if (mDatas != null) {
                    if (position < mDatas.size()) {
                        tennisMatchOutsAdapter.setNewData(mDatas.get("" + (position + 1)));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Scores are only drawn when the result carries both data and a current-point object.
        tennisMatchOutsVM.getMatchScore().observe(this, dateResult -> {
            if (dateResult.getData() != null && dateResult.getData().getCurrent() != null) {
                int currentSet = 0;
                // While the match status is 2, the current set is the highest-numbered period that
                // is non-null, checked 1 to 5 so later ones overwrite earlier ones; with period 1
                // and 2 present and 3 missing, currentSet becomes 2. In any other status it stays
                // 0, which matches no column, so none is drawn red.
                if (matchItemBean.getMatchStatus() == 2) {
                    if (dateResult.getData().getPeriod1() != null) {
                        currentSet = 1;
                    }
                    if (dateResult.getData().getPeriod2() != null) {
                        currentSet = 2;
                    }
                    if (dateResult.getData().getPeriod3() != null) {
                        currentSet = 3;
                    }
                    if (dateResult.getData().getPeriod4() != null) {
                        currentSet = 4;
                    }
                    if (dateResult.getData().getPeriod5() != null) {
                        currentSet = 5;
                    }
                }
                // All five periods are passed through setScore, which fills, highlights or hides
                // each column independently.
                setScore(dateResult.getData().getPeriod1(), dateResult.getData().getPeriod1TieBreak(), 1, currentSet);
                setScore(dateResult.getData().getPeriod2(), dateResult.getData().getPeriod2TieBreak(), 2, currentSet);
                setScore(dateResult.getData().getPeriod3(), dateResult.getData().getPeriod3TieBreak(), 3, currentSet);
                setScore(dateResult.getData().getPeriod4(), dateResult.getData().getPeriod4TieBreak(), 4, currentSet);
                setScore(dateResult.getData().getPeriod5(), dateResult.getData().getPeriod5TieBreak(), 5, currentSet);
                if (dateResult.getData().getCurrent() == null) {
                    findView(R.id.tennisball_guestImg2).setVisibility(View.INVISIBLE);
                    findView(R.id.tennisball_guestImg1).setVisibility(View.INVISIBLE);
                } else {// 隐藏发球标识
                    // A match status of 3 or above hides both serve markers; otherwise side 1
                    // shows tennisball_guestImg1 and any other side value shows
                    // tennisball_guestImg2.
                    if (matchItemBean.getMatchStatus() >= 3) {
                        findView(R.id.tennisball_guestImg2).setVisibility(View.INVISIBLE);
                        findView(R.id.tennisball_guestImg1).setVisibility(View.INVISIBLE);
                    } else {
                        if (dateResult.getData().getCurrent().getSide() == 1) {
                            findView(R.id.tennisball_guestImg2).setVisibility(View.INVISIBLE);
                            findView(R.id.tennisball_guestImg1).setVisibility(View.VISIBLE);
                        } else {
                            findView(R.id.tennisball_guestImg2).setVisibility(View.VISIBLE);
                            findView(R.id.tennisball_guestImg1).setVisibility(View.INVISIBLE);
                        }
                    }
                }

            }
        });

        tennisMatchOutsVM.getMatchContrast().observe(this, dateResult -> {
            TennisStat data = dateResult.getData();
            // A null statistics payload leaves every widget on its previous values.
            if (data == null) {
                return;
            }
            ((FootballMatchArcView) findViewById(R.id.footballShootOnGoal)).setValues(data.getHostServeScore(), data.getGuestServeScore());//发球得分
            ((FootballMatchArcView) findViewById(R.id.footballGoalKicks)).setValues(data.getHostServeCatchScore(), data.getGuestServeCatchScore());//接发得分
            ((FootballMatchArcView) findViewById(R.id.footballPossession)).setValues(data.getHostDoubleHairMistake(), data.getGuestDoubleHairMistake());//双误数

            ((TextView) findView(R.id.tv_host_ace)).setText(data.getHostServeDirectScore() + "");//ace球次数
            ((TextView) findView(R.id.tv_guest_ace)).setText(data.getGuestServeDirectScore() + "");//ace球次数

            ((TextView) findView(R.id.tv_hostFirstServeRate)).setText(data.getHostFirstServeRate() + "%");//一发成功率
            ((TextView) findView(R.id.tv_guestFirstServeRate)).setText(data.getGuestFirstServeRate() + "%");//一发成功率
            // The coloured first-serve bar gets the larger side's share of the background bar's
            // current width: host 60 and guest 40 on a 300 px background give 60*300/100 = 180 px,
            // red and left-aligned. If the background has not been laid out yet, its width is 0
            // and so is the bar. Equal rates change nothing, so the bar keeps its previous size
            // and colour.
            if (data.getHostFirstServeRate() > data.getGuestFirstServeRate()) {//占比
                int width = findView(R.id.tv_aceBarBg).getWidth();
                int aceBarWidth = data.getHostFirstServeRate() * width / (data.getHostFirstServeRate() + data.getGuestFirstServeRate());
                findView(R.id.tv_aceBarBgTop).setLayoutParams(new RelativeLayout.LayoutParams(aceBarWidth, findView(R.id.tv_aceBarBgTop).getHeight()));
                findView(R.id.tv_aceBarBgTop).setBackgroundColor(Color.parseColor("#ff4343"));
            } else if (data.getHostFirstServeRate() < data.getGuestFirstServeRate()) {
                // Guest-leading case: the width comes from the guest share and the bar is
                // right-aligned and blue, so the bar grows from the leading side.
                int width = findView(R.id.tv_aceBarBg).getWidth();
                int aceBarWidth = data.getGuestFirstServeRate() * width / (data.getHostFirstServeRate() + data.getGuestFirstServeRate());
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(aceBarWidth, findView(R.id.tv_aceBarBgTop).getHeight());
                rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                findView(R.id.tv_aceBarBgTop).setLayoutParams(rlp);
                findView(R.id.tv_aceBarBgTop).setBackgroundColor(Color.parseColor("#647aef"));
            }

            ((TextView) findView(R.id.tv_host_pf)).setText(data.getHostBreakScore() + "");//破发得分
            ((TextView) findView(R.id.tv_guest_pf)).setText(data.getGuestBreakCount() + "");//破发得分
            ((TextView) findView(R.id.tv_hostBreakCountRate)).setText(data.getHostBreakSuccessRate() + "%");//破发成功率
            ((TextView) findView(R.id.tv_guestBreakCountRate)).setText(data.getGuestBreakSuccessRate() + "%");//破发成功率

            // The break-success bar borrows the first-serve background's width and the first-serve
            // bar's height, so both bars share dimensions; the zero-sum check gives a width of 0
            // rather than dividing by zero.
            if (data.getHostBreakSuccessRate() > data.getGuestBreakSuccessRate()) {
                int width = findView(R.id.tv_aceBarBg).getWidth();
                int pfBarWidth;
                if ((data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate()) != 0) {
                    pfBarWidth = data.getHostBreakSuccessRate() * width / (data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate());
                } else {
                    pfBarWidth = 0;
                }
                findView(R.id.tv_pfBarBgTop).setLayoutParams(new RelativeLayout.LayoutParams(pfBarWidth, findView(R.id.tv_aceBarBgTop).getHeight()));
                findView(R.id.tv_pfBarBgTop).setBackgroundColor(Color.parseColor("#ff4343"));
            } else if (data.getHostBreakSuccessRate() < data.getGuestBreakSuccessRate()) {
                int width = findView(R.id.tv_aceBarBg).getWidth();
                int pfBarWidth;
                if ((data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate()) != 0) {
                    pfBarWidth = data.getGuestBreakSuccessRate() * width / (data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate());
                } else {
                    pfBarWidth = 0;
                }
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(pfBarWidth, findView(R.id.tv_aceBarBgTop).getHeight());
                rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                findView(R.id.tv_pfBarBgTop).setLayoutParams(rlp);
                findView(R.id.tv_pfBarBgTop).setBackgroundColor(Color.parseColor("#647aef"));
            }


        });
        tennisMatchOutsVM.tennisEvents.observe(this, dateResult -> {
            if (dateResult.getData() != null) {
                Map<String, List<TennisMatchEventBean>> data = dateResult.getData();
                // The map is stored before the empty check, so even an empty result reaches the
                // tab listener.
                mDatas = dateResult.getData();
                int tabCount = data.size();
                // With no sets, the tabs are hidden and the method returns, leaving the list
                // showing whatever it held before.
                if (tabCount == 0) {
                    slideTab.setVisibility(View.GONE);
                    return;
                }
                hidePage();
                slideTab.setVisibility(View.VISIBLE);
                boolean updatedFirstReceived = false;
                mTitle.clear();
                for (int i = 0; i < tabCount; ++i) {
                    // Titles read "第N盘" with N converted to Chinese numerals, one per map entry; a
                    // map of three entries gives three tabs. The flag lets only the first pass
                    // load data, so the list always starts on key "1", and receives null if that
                    // key is missing.
                    mTitle.add("第" + NumberUtils.numberToChinese(i + 1) + "盘");
                    if (!updatedFirstReceived) {
                        tennisMatchOutsAdapter.setNewData(data.get("" + (i + 1)));
                        updatedFirstReceived = true;
                    }
                }
                slideTab.setTitles(mTitle);
            }
        });
    }


    public void setMatchItemBean(MatchItemBean matchItemBean) {
        this.matchItemBean = matchItemBean;
    }

    /**
     * 批量加载数据
     */
    private void loadMatchData() {
        tennisMatchOutsVM.loadMatchScore(matchItemBean.getMatchId());// 加载赛事比分
        tennisMatchOutsVM.loadMatchContrast(matchItemBean.getMatchId()); // 加载赛事技术统计
        tennisMatchOutsVM.getMatchTennisEvent(matchItemBean.getMatchId());
    }

    /**
     * @param score  某盘
     * @param score2 该盘抢七比分
     * @param period 第几盘
     * @param current 代表当前盘
     */
    void setScore(final TennisMatchScore.PeriodBean score,final TennisMatchScore.PeriodBean score2, final int period, int current) {
        // A missing period can still be drawn as 0 : 0 when the match status is 2 and the status
        // code equals 500 plus the period number; status code 503 with no period 3 data shows
        // column 3 as 0 and 0.
        TennisMatchScore.PeriodBean scoreNew = score;
        if (score == null && matchItemBean.getMatchStatus() == 2) {
            if (period == 1 && matchItemBean.getMatchStatusCode() == 501) {
                scoreNew = new TennisMatchScore.PeriodBean();
                scoreNew.setTeam1(0);
                scoreNew.setTeam2(0);
            }
            if (period == 2 && matchItemBean.getMatchStatusCode() == 502) {
                scoreNew = new TennisMatchScore.PeriodBean();
                scoreNew.setTeam1(0);
                scoreNew.setTeam2(0);
            }
            if (period == 3 && matchItemBean.getMatchStatusCode() == 503) {
                scoreNew = new TennisMatchScore.PeriodBean();
                scoreNew.setTeam1(0);
                scoreNew.setTeam2(0);
            }
            if (period == 4 && matchItemBean.getMatchStatusCode() == 504) {
                scoreNew = new TennisMatchScore.PeriodBean();
                scoreNew.setTeam1(0);
                scoreNew.setTeam2(0);
            }
            if (period == 5 && matchItemBean.getMatchStatusCode() == 505) {
                scoreNew = new TennisMatchScore.PeriodBean();
                scoreNew.setTeam1(0);
                scoreNew.setTeam2(0);
            }
        }

        if (scoreNew != null) {
            // Children of the host and guest score rows are indexed by the period number, so child
            // 0 is not a set column and periods 1 to 5 map to children 1 to 5; each column is a
            // RelativeLayout whose first child is the set score and whose second is the tie-break
            // score.
            ViewGroup scoreBeanHost = (RelativeLayout) ((LinearLayout) findView(R.id.ll_host_score)).getChildAt(period);
            ((TextView) scoreBeanHost.getChildAt(0)).setText(scoreNew.getTeam1() + "");

            ViewGroup scoreBeanGuest = (RelativeLayout) ((LinearLayout) findView(R.id.ll_guest_score)).getChildAt(period);
            ((TextView) scoreBeanGuest.getChildAt(0)).setText(scoreNew.getTeam2() + "");
            // The current set is drawn red on both sides; other sets use the regular style for a
            // tie or for the leading side, and the second, dimmer style for the trailing side.
            if (period == current) {//当前盘标红
                ((TextView) scoreBeanHost.getChildAt(0)).setTextColor(Color.parseColor("#ff4343"));
                ((TextView) scoreBeanGuest.getChildAt(0)).setTextColor(Color.parseColor("#ff4343"));
            } else {
                if (scoreNew.getTeam1() == scoreNew.getTeam2()) {//平手
                    SkinCompatResources.setTextAppearance(((TextView) scoreBeanHost.getChildAt(0)),
                            R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                    SkinCompatResources.setTextAppearance(((TextView) scoreBeanGuest.getChildAt(0)),
                            R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                } else if (scoreNew.getTeam1() > scoreNew.getTeam2()) {//队1胜
                    SkinCompatResources.setTextAppearance(((TextView) scoreBeanHost.getChildAt(0)),
                            R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                    SkinCompatResources.setTextAppearance(((TextView) scoreBeanGuest.getChildAt(0)),
                            R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
                } else {//队2胜
                    SkinCompatResources.setTextAppearance(((TextView) scoreBeanHost.getChildAt(0)),
                            R.style.skin_text_9BA7BD_66ffffff, R.color.skin_959db0_66ffffff);
                    SkinCompatResources.setTextAppearance(((TextView) scoreBeanGuest.getChildAt(0)),
                            R.style.skin_text_333333_e6ffffff, R.color.skin_333333_e6ffffff);
                }
            }
            // Without a tie-break score both tie-break views become INVISIBLE, keeping their space
            // so the columns stay aligned.
            if (score2 == null) {
                scoreBeanHost.getChildAt(1).setVisibility(View.INVISIBLE);
                scoreBeanGuest.getChildAt(1).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) scoreBeanHost.getChildAt(1)).setText(score2.getTeam1() + "");
                ((TextView) scoreBeanGuest.getChildAt(1)).setText(score2.getTeam2() + "");
                scoreBeanHost.getChildAt(1).setVisibility(View.VISIBLE);
                scoreBeanGuest.getChildAt(1).setVisibility(View.VISIBLE);
            }
            ((LinearLayout) findView(R.id.ll_host_score)).getChildAt(period).setVisibility(View.VISIBLE);
            ((LinearLayout) findView(R.id.ll_guest_score)).getChildAt(period).setVisibility(View.VISIBLE);
            if (period == 4) {
                findView(R.id.tv_score_title_4).setVisibility(View.VISIBLE);
            }
            if (period == 5) {
                findView(R.id.tv_score_title_5).setVisibility(View.VISIBLE);
            }
        } else {
            // Only columns 4 and 5 are hidden when empty; columns 1 to 3 keep their layout state.
            // This is what hides the titles initView showed for a BO5 match that has not reached
            // those sets.
            if (period == 4) {
                findView(R.id.tv_score_title_4).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.ll_host_score)).getChildAt(period).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.ll_guest_score)).getChildAt(period).setVisibility(View.GONE);
            }
            if (period == 5) {
                findView(R.id.tv_score_title_5).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.ll_host_score)).getChildAt(period).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.ll_guest_score)).getChildAt(period).setVisibility(View.GONE);
            }

        }

    }

    /**
     * Treats a score as empty when period 1 is missing or reads 0 : 0, so a 3 : 1 first set makes
     * it valid and a 0 : 0 first set does not.
     */
    private boolean isInvalidSores(TennisMatchScore versusScores) {
        TennisMatchScore.PeriodBean statsBean = versusScores.getPeriod1();
        if (statsBean == null) {
            return true;
        }
        int hostScore = statsBean.getTeam1();
        int guestScore = statsBean.getTeam2();
        if (hostScore != 0 || guestScore != 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when all eight listed figures are zero; ace counts and break scores are
     * not checked, so a payload with only those non-zero is still treated as empty.
     */
    private boolean isInvalidStat(TennisStat data) {
        int hostServeScore = data.getHostServeScore();
        int guestServeScore = data.getGuestServeScore();
        int hostFirstServeRate = data.getHostFirstServeRate();
        int guestFirstServeRate = data.getGuestFirstServeRate();
        int hostDoubleHairMistake = data.getHostDoubleHairMistake();
        int guestDoubleHairMistake = data.getGuestDoubleHairMistake();
        int hostBreakSuccessRate = data.getHostBreakSuccessRate();
        int guestBreakSuccessRate = data.getGuestBreakSuccessRate();
        if (hostServeScore != 0 || guestServeScore != 0 || hostFirstServeRate != 0 || guestFirstServeRate != 0 || hostDoubleHairMistake != 0 || guestDoubleHairMistake != 0 || hostBreakSuccessRate != 0 || guestBreakSuccessRate != 0) {
            return false;
        }
        return true;
    }

    /**
     * Pushed scores that look empty are dropped before the loading state is cleared, so a blank
     * payload does not replace the page.
     */
    private Observer<TennisMatchScore> tennisMatchScoreObserver = versusScores -> {
        if (versusScores != null) {
            if (isInvalidSores(versusScores)) {
                // 收到默认空数据，不处理
                return;
            }
            hidePageLoading();
            updateMatchSore(versusScores);
            enableRefresh(true);
        }
    };
    // 技术统计
    private Observer<TennisStat> tennisMatchStatObserver = data -> {
        // Same filtering for pushed statistics, using isInvalidStat.
        if (data != null) {
            if (isInvalidStat(data)) {
                // 收到默认空数据，不处理
                return;
            }
            hidePageLoading();
            enableRefresh(true);
            updateMatchContrast(data);
        }
    };

    /**
     * 赛事状态改变的观察者
     */
    private Observer<PsStatus> statusObserver = statusResponse -> {
        // Null pushes are ignored; every other status update goes straight to matchStatusChanged.
        if (statusResponse != null) {
            matchStatusChanged(statusResponse);
        }
    };

    private Observer dispatchMatchObserver = o -> {
        if (o != null) {
            // The dispatch push is cast to DispatchMatchBean and copied into a PsStatus with only
            // its status and id, so both push channels share one handler.
            DispatchMatchBean matchBean = (DispatchMatchBean) o;
            PsStatus bean = new PsStatus();
            bean.setStatus(matchBean.getMatchStatus());
            bean.setMatchId(matchBean.getMatchId());
            matchStatusChanged(bean);
        }
    };


    private void updateMatchContrast(TennisStat data) {
    }

    private void updateMatchSore(TennisMatchScore versusScores) {
    }

    /**
     * 当前赛事的状态推送为2或3时重新拉取数据
     */
    private void matchStatusChanged(PsStatus data) {
        // A reload needs the pushed id to match this match, a pushed status of 2 or 3, and a local
        // status other than 0. The local match item is not updated with the pushed status, so
        // setScore and the serve-marker logic keep using the original value.
        if (matchItemBean.getMatchId() == data.getMatchId() && (data.getStatus() == 2 || data.getStatus() == 3)
                && matchItemBean.getMatchStatus() != 0) {
            loadMatchData();
        }
    }

    private void hideLoading() {
        hidePageLoading();
        // 停止加载
        stopRefresh();
    }


    private void addLiveEventBusObserve() {
        // Registers the range with ImPsParser using the match id before subscribing to the four
        // channels below.
        ImPsParser.setRange(5, matchItemBean.getMatchId());
        // Each subscription is bound to this fragment's lifecycle; the channel names and payload
        // types must match what the publishers post.
        LiveEventBus
                .get("matchScoreTennis", TennisMatchScore.class)
                .observe(this, tennisMatchScoreObserver);
        LiveEventBus
                .get("tennisStat_single", TennisStat.class)
                .observe(this, tennisMatchStatObserver);
        LiveEventBus
                .get("status_tennisball_single", PsStatus.class)
                .observe(this, statusObserver);
        LiveEventBus
                .get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class)
                .observe(this, dispatchMatchObserver);
    }

    private void initReLoadEvent() {
        // 重新加载的点击事件
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            loadMatchData();
        });
    }


}
