/*
 * Shows a basketball match's line-up screen: a strip comparing each team's top player in three
 * stats, and one table of player stats per team, with a radio group choosing which table is
 * visible. Match data comes in through the fragment arguments in initData, which either shows an
 * empty page for a match with status code 0 or starts loading at once. loadData asks
 * MatchBattleArrayVM for two results, and the observers set in bindEvent draw them into the views.
 * Loading is repeated on every 60-second refresh event, on pull-to-refresh and on error retry. A
 * live status event can start loading later for a match that opened unstarted.
 */
package com.garneto.app1.score.ui.detail.fragment.basketball;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.api.data.BasketballPlayerStatBean;
import com.garneto.app1.baselib.api.data.BasketballStatDetail;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.locktableview2.TableCell;
import com.garneto.app1.common.widget.locktableview3.LockTableView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.BestPlayerView;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.vm.MatchBattleArrayVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lifecycle hooks from BaseRefreshFragment run in this order here: initVM, initView, initData,
 * then bindEvent wires the observers that fill the views.
 */
public class BasketballMatchBattleArrayFragment extends BaseRefreshFragment {

    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Returned by getPlaceholderView so the base class's showPageLoading, showPageEmpty and
     * showPageError calls draw into it; it is null until initView runs.
     */
    private PlaceholderView mPlaceholder;
    private MatchBattleArrayVM matchBattleArrayVM;

    /**
     * Match and team data copied from the MatchItemBean argument. hostTeamId and guestTeamId are
     * the keys used to pick each team's entry from the stat-detail map.
     */
    private int matchId;

    /**
     * A value of 0 makes initData show the empty page without loading. It also stays 0 when the
     * arguments hold no MatchItemBean.
     */
    private int mMatchStatusCode;

    private String hostTeamId;

    private String guestTeamId;

    private LinearLayout llThreeMost;

    private TextView tvHostTeamName;
    private TextView tvGuestTeamName;

    private ImageView ivHostTeamLogo;
    private ImageView ivGuestTeamLogo;

    private BestPlayerView bpvScore;
    private BestPlayerView bpvRebound;
    private BestPlayerView bpvAssist;

    private LinearLayout llHostStat;
    private LinearLayout llGuestStat;

    /**
     * Created on the first data for each team and reused afterwards, so later refreshes only swap
     * the rows through setTableData.
     */
    private LockTableView hostTabView;
    private LockTableView guestTabView;

    private RadioGroup rgStatSwitch;

    /**
     * Read once in initView and used to size the data columns of both tables.
     */
    private int screenWidth;

    /**
     * Header row shared by both tables: the same list instance is row 0 of every table data set.
     * It has 13 cells, matching the 13 cells built for each player row, and the order must stay in
     * step with the row-building code.
     */
    private ArrayList<TableCell> firstData;

    private String mHostTeamLogo;
    private String mGuestTeamLogo;

    private String mHostTeamName;
    private String mGuestTeamName;

    /**
     * Records the radio button last checked, starting with the guest button.
     */
    private int mCurrentCheckedId = R.id.rbGuestStat;

    /**
     * Set to true once loading and the 60-second polling have begun. It keeps the status observer
     * from starting them a second time, which would add another refresh subscription.
     */
    private boolean gameStarted = false;

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mPlaceholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qy;
    }

    @Override
    protected void initVM() {
        super.initVM();
        matchBattleArrayVM = getViewModel(MatchBattleArrayVM.class);
    }

    @Override
    protected void initView() {
        mPlaceholder = (PlaceholderView) findView(R.id.placeholder);
        mSmartRefreshLayout = findView(R.id.smart_refresh_layout);
        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);

        llThreeMost = findView(R.id.llThreeMost);

        ivHostTeamLogo = findView(R.id.ivHostTeamLogo);
        ivGuestTeamLogo = findView(R.id.ivGuestTeamLogo);
        tvHostTeamName = findView(R.id.tvHostTeamName);
        tvGuestTeamName = findView(R.id.tvGuestTeamName);

        bpvScore = findView(R.id.bpvScore);
        bpvRebound = findView(R.id.bpvRebound);
        bpvAssist = findView(R.id.bpvAssist);

        llHostStat = findView(R.id.llHostStat);
        llGuestStat = findView(R.id.llGuestStat);

        rgStatSwitch = findView(R.id.rgStatSwitch);

        screenWidth = ScreenUtils.getAppScreenWidth();

        // The first header cell carries "#" plus a label, in the same two-part form as each row's
        // first cell (shirt number, name). The other twelve header cells have one text each.
        firstData = new ArrayList<>();
        firstData.add(new TableCell("#" ,AppUtils.getString2(R.string.b_x)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.b_2)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.b_t)));

        firstData.add(new TableCell(AppUtils.getString2(R.string.b_q)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.b_f)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.b_6)));

        firstData.add(new TableCell(AppUtils.getString2(R.string.b_3)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.b_b)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.b_a)));

        firstData.add(new TableCell(AppUtils.getString2(R.string.b_v)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.b_5)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.b_h)));
        firstData.add(new TableCell(AppUtils.getString2(R.string.b_l)));
    }

    @Override
    protected void initData() {
        // Without arguments nothing loads and no status observer is added. If the bundle lacks a
        // MatchItemBean, the fields keep their defaults, so mMatchStatusCode is 0 and the empty
        // page is shown.
        Bundle arguments = getArguments();
        if (null != arguments) {
            MatchItemBean matchItemBean = arguments.getParcelable("matchItem");
            if (null != matchItemBean) {
                matchId = matchItemBean.getMatchId();
                mMatchStatusCode = matchItemBean.getMatchStatusCode();
                hostTeamId = matchItemBean.getHostTeamId();
                guestTeamId = matchItemBean.getGuestTeamId();

                mHostTeamLogo = matchItemBean.getHostTeamLogo();
                mGuestTeamLogo = matchItemBean.getGuestTeamLogo();

                mHostTeamName = matchItemBean.getHostTeamName();
                mGuestTeamName = matchItemBean.getGuestTeamName();
            }

            // Status code 0 means no loading is done now. The status observer added below may
            // start it later, when an event arrives.
            if (mMatchStatusCode == 0) {
                showPageEmpty(AppUtils.getString2(R.string.w_h));
            } else {
                // gameStarted is set before intervalLoad, so a later status event will not
                // subscribe to the refresh event a second time.
                gameStarted = true;
                showPageLoading();
                loadData();
                intervalLoad();
            }

            addLiveEventBusObserve();
        }
    }

    private void addLiveEventBusObserve() {
        // Calls ImPsParser.setRange with this match id before subscribing to the single-match
        // basketball status channel. The observer is bound to this fragment's lifecycle.
        ImPsParser.setRange(2, matchId);
        LiveEventBus.get("status_basketball_single", PsStatus.class)
                .observe(this, statusObserver);
    }

    /**
     * Handles live status events. When the event is for this match and its status is 1, the page
     * is switched to the empty state. Any other non-null event starts the first load and the
     * polling, but only while gameStarted is still false.
     */
    private Observer<PsStatus> statusObserver = (status -> {
        if (null == status) return;
        if (matchId == status.getMatchId() && status.getStatus() == 1) {
            showPageEmpty(AppUtils.getString2(R.string.w_h));
        } else if (!gameStarted) {
            gameStarted = true;
            loadData();
            intervalLoad();
        }
    });

    /**
     * Both the page-loading state and the pull-to-refresh indicator are cleared, because a result
     * can follow either the first load or a pull.
     */
    private void hideLoading() {
        hidePageLoading();
        stopRefresh();
    }

    /**
     * Reloads both data sets each time a 60-second refresh event is posted while this fragment's
     * lifecycle is active. It must be called only once per fragment, which the gameStarted flag
     * ensures.
     */
    private void intervalLoad() {
        LiveEventBus
                .get("KEY_REFRESH_RATE_60S", TimeToRefreshScoreDataEvent.class)
                .observe(this, (e) -> {
                    loadData();
                });
    }

    /**
     * Starts two independent requests for the same match. Their results reach the two observers in
     * bindEvent separately, in any order, and each observer clears the loading state by itself.
     */
    private void loadData() {
        matchBattleArrayVM.loadBasketballPlayerStat(matchId);
        matchBattleArrayVM.loadBasketballTeamStatDetail(matchId, null,  true);
    }

    @Override
    protected void bindEvent() {
        mPlaceholder.setPageErrorRetryListener(view -> {
            loadData();
        });

        // The player-stat result fills the three best-player views. A null result hides that strip
        // and shows the empty page, and a failure shows the error page with the message it
        // carries.
        matchBattleArrayVM.getPlayerStat()
                .observe(this, new LiveDataObserver<BasketballPlayerStatBean>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        hideLoading();
                        showPageError(msg);
                    }

                    @Override
                    public void onSuccess(BasketballPlayerStatBean data) {
                        hideLoading();
                        if (null != data) {
                            updateThreeMost(data);
                        } else {
                            llThreeMost.setVisibility(View.GONE);
                            showPageEmpty(AppUtils.getString2(R.string.u_z));
                        }
                    }
                });

        // The stat-detail map is keyed by team id. Each team's table is rebuilt only when that
        // team has a non-empty player list; otherwise the table keeps what it showed before, or is
        // never created. The empty page appears only when both teams have nothing, or the map
        // itself is null.
        matchBattleArrayVM.getStatDetail()
                .observe(this, new LiveDataObserver<Map<String, BasketballStatDetail>>() {

                    @Override
                    public void onFailed(int code, String msg) {
                        hideLoading();
                        showPageError(msg);
                    }

                    @Override
                    public void onSuccess(Map<String, BasketballStatDetail> data) {
                        hideLoading();
                        if (null != data) {
                            BasketballStatDetail hostStatDetail = data.get(hostTeamId);
                            BasketballStatDetail guestStatDetail = data.get(guestTeamId);

                            boolean isHostEmpty = false;
                            boolean isGuestEmpty = false;

                            if (null != guestStatDetail) {
                                List<BasketballStatDetail.PlayerStatsBean> playerStats = guestStatDetail
                                        .getPlayerStats();
                                if (null != playerStats && playerStats.size() > 0) {
                                    // addStatTotalBean appends a totals row to the team's own
                                    // player list. The table code depends on that row being last.
                                    List<BasketballStatDetail.PlayerStatsBean> newPlayerStats = addStatTotalBean(guestStatDetail);
                                    showGuestStatTableView(llGuestStat, newPlayerStats);
                                } else {
                                    isGuestEmpty = true;
                                }
                            } else {
                                isGuestEmpty = true;
                            }

                            if (null != hostStatDetail) {
                                List<BasketballStatDetail.PlayerStatsBean> playerStats = hostStatDetail
                                        .getPlayerStats();
                               if (null != playerStats && playerStats.size() > 0) {
                                   List<BasketballStatDetail.PlayerStatsBean> newPlayerStats = addStatTotalBean(hostStatDetail);
                                   showHostStatTableView(llHostStat, newPlayerStats);
                               } else {
                                   isHostEmpty = true;
                               }
                            } else {
                                isHostEmpty = true;
                            }

                            if (isGuestEmpty && isHostEmpty) {
                                showPageEmpty(AppUtils.getString2(R.string.u_z));
                            }

                        } else {
                            showPageEmpty(AppUtils.getString2(R.string.u_z));
                        }
                    }
                });

        // Shows exactly one of the two stat containers, matching the checked radio button. Ids
        // other than the two known buttons are recorded but change no visibility.
        rgStatSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                mCurrentCheckedId = checkedId;
                if (R.id.rbGuestStat == checkedId) {
                    llGuestStat.setVisibility(View.VISIBLE);
                    llHostStat.setVisibility(View.GONE);
                } else if (R.id.rbHostStat == checkedId) {
                    llGuestStat.setVisibility(View.GONE);
                    llHostStat.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Appends one totals row to the list returned by statDetail and returns that same list, not a
     * copy. Playing time is summed over the non-null players, while every other stat comes from
     * the team-level fields of statDetail. Example: players with 30, 25 and 20 minutes give a
     * total of 75, which the table shows as "75'".
     */
    private List<BasketballStatDetail.PlayerStatsBean> addStatTotalBean(BasketballStatDetail statDetail) {

        List<BasketballStatDetail.PlayerStatsBean> playerStats = statDetail.getPlayerStats();

        int playTotal = 0;
        for (BasketballStatDetail.PlayerStatsBean playerStatsBean : playerStats) {
            if (null != playerStatsBean) {
                int playTime = playerStatsBean.getPlayTime();
                playTotal = playTotal + playTime;
            }
        }

        // The totals row has an empty shirt number, so its first cell shows only the name label.
        BasketballStatDetail.PlayerStatsBean statTotalBean = new BasketballStatDetail.PlayerStatsBean();
        statTotalBean.setName(AppUtils.getString2(R.string.b_0));
        statTotalBean.setShirtNumber("");
        statTotalBean.setPlayTime(playTotal);
        statTotalBean.setPoint(statDetail.getPoint());
        statTotalBean.setRebound(statDetail.getRebound());
        statTotalBean.setAssist(statDetail.getAssist());
        statTotalBean.setFieldGoalMade(statDetail.getFieldGoalMade());
        statTotalBean.setFieldGoalAttempted(statDetail.getFieldGoalAttempted());
        statTotalBean.setThreePointMade(statDetail.getThreePointMade());
        statTotalBean.setThreePointAttempted(statDetail.getThreePointAttempted());
        statTotalBean.setFreeThrowMade(statDetail.getFreeThrowMade());
        statTotalBean.setFreeThrowAttempted(statDetail.getFreeThrowAttempted());
        statTotalBean.setSteal(statDetail.getSteal());
        statTotalBean.setBlock(statDetail.getBlock());
        statTotalBean.setFoul(statDetail.getFoul());
        statTotalBean.setTurnover(statDetail.getTurnover());

        playerStats.add(statTotalBean);
        return playerStats;
    }

    /**
     * Builds the guest table's rows. Row 0 is the shared header, followed by one row per non-null
     * player, in list order. Null entries are skipped but still counted by the index, which
     * decides the second cell.
     */
    private void showGuestStatTableView(LinearLayout llStat,
                                        List<BasketballStatDetail.PlayerStatsBean> playerStatsList) {

        ArrayList<ArrayList<TableCell>> arrayData = new ArrayList<>();
        arrayData.add(firstData);

        if (playerStatsList != null && !playerStatsList.isEmpty()) {
            int listSize = playerStatsList.size();
            for (int i = 0; i < listSize; i++) {
                if(null != playerStatsList.get(i)){
                    BasketballStatDetail.PlayerStatsBean playerStatsBean = playerStatsList.get(i);
                    ArrayList<TableCell> rowData = new ArrayList<>();

                    String shirtNumber = playerStatsBean.getShirtNumber();
                    String name = playerStatsBean.getName();
                    int playTime = playerStatsBean.getPlayTime();
                    int point = playerStatsBean.getPoint();
                    int rebound = playerStatsBean.getRebound();
                    int assist = playerStatsBean.getAssist();
                    int steal = playerStatsBean.getSteal();
                    int block = playerStatsBean.getBlock();
                    int turnover = playerStatsBean.getTurnover();
                    int foul = playerStatsBean.getFoul();

                    int fieldGoalMade = playerStatsBean.getFieldGoalMade();
                    int fieldGoalAttempted = playerStatsBean.getFieldGoalAttempted();
                    int threePointMade = playerStatsBean.getThreePointMade();
                    int threePointAttempted = playerStatsBean.getThreePointAttempted();
                    int freeThrowMade = playerStatsBean.getFreeThrowMade();
                    int freeThrowAttempted = playerStatsBean.getFreeThrowAttempted();

                    rowData.add(new TableCell(shirtNumber, name));
                    // The last index holds the totals row from addStatTotalBean, so its second
                    // cell is left blank. Rows at index 0 to 4 get "是" (yes) and later rows get
                    // "否" (no). Example: with seven players plus the total, indexes 0–4 show "是",
                    // 5–6 show "否", and 7 is blank.
                    if (i == listSize - 1) {
                        rowData.add(new TableCell(""));
                    } else {
                        rowData.add(new TableCell((i < 5) ? "是" : "否"));
                    }

                    rowData.add(new TableCell(playTime + "'"));
                    rowData.add(new TableCell("" + point));
                    rowData.add(new TableCell("" + rebound));
                    rowData.add(new TableCell("" + assist));

                    // Shooting columns show made/attempted. Example: 7 made of 15 attempted gives
                    // "7/15".
                    rowData.add(new TableCell("" + fieldGoalMade + "/" + fieldGoalAttempted));
                    rowData.add(new TableCell("" + threePointMade + "/" + threePointAttempted));
                    rowData.add(new TableCell("" + freeThrowMade + "/" + freeThrowAttempted));

                    rowData.add(new TableCell("" + steal));
                    rowData.add(new TableCell("" + block));
                    rowData.add(new TableCell("" + foul));
                    rowData.add(new TableCell("" + turnover));

                    arrayData.add(rowData);
                }
            }
        }

        // On the first call the table is built inside llStat. The first column is fixed at dp_120,
        // and the remaining width is split into five equal columns. Example: a 1080 px screen
        // where dp_120 resolves to 360 px gives (1080 − 360) / 5 = 144 px per data column, so five
        // columns fit beside the first one. Rows are held at exactly dp_40, because the minimum
        // and maximum height are equal.
        if (null == guestTabView) {
            int columnWidth = (int) ((screenWidth - AppUtils.getDimension2(R.dimen.dp_120)) / 5.0F);
            guestTabView = new LockTableView(getActivity(), llStat, arrayData);
            guestTabView.setLockFirstColumn(true)//固定凍一列
                    .setLockFirstRow(true)//固定凍第一行
                    .setFirstColumnWidth((int) AppUtils.getDimension2(R.dimen.dp_120))
                    .setColumnWidth(columnWidth)
                    .setMinRowHeight((int) AppUtils.getDimension2(R.dimen.dp_40))
                    .setMaxRowHeight((int) AppUtils.getDimension2(R.dimen.dp_40))
                    .setFixedColumnWidth(0, (int) AppUtils.getDimension2(R.dimen.dp_120))
                    .setTextSize(11)
                    .setHeadTextColor(R.color.skin_959db0_66ffffff)
                    .setContentTextColor(R.color.skin_505B71_CCFFFFFF)
                    .setHeadBackgroundColor(R.color.skin_F6F7F9_66121212)
                    .setCellPadding(0)
                    .setNullableString("")
                    .setBorderColor(R.color.transparent)
                    .show();
        } else {
            // Later calls pass only the new rows; the layout set up on the first call is kept.
            guestTabView.setTableData(arrayData);
        }
    }

    /**
     * Builds the host table the same way as the guest table: shared header, one row per non-null
     * player, a blank second cell on the totals row, and "是" or "否" by index. It writes into
     * llHostStat and hostTabView, and its header background colour differs from the guest table's.
     */
    private void showHostStatTableView(LinearLayout llStat,
                                       List<BasketballStatDetail.PlayerStatsBean> playerStatsList) {

        ArrayList<ArrayList<TableCell>> arrayData = new ArrayList<>();
        arrayData.add(firstData);

        if (playerStatsList != null && !playerStatsList.isEmpty()) {
            int listSize = playerStatsList.size();
            for (int i = 0; i < listSize; i++) {
                if(null != playerStatsList.get(i)){
                    BasketballStatDetail.PlayerStatsBean playerStatsBean = playerStatsList.get(i);
                    ArrayList<TableCell> rowData = new ArrayList<>();

                    String shirtNumber = playerStatsBean.getShirtNumber();
                    String name = playerStatsBean.getName();
                    int playTime = playerStatsBean.getPlayTime();
                    int point = playerStatsBean.getPoint();
                    int rebound = playerStatsBean.getRebound();
                    int assist = playerStatsBean.getAssist();
                    int steal = playerStatsBean.getSteal();
                    int block = playerStatsBean.getBlock();
                    int turnover = playerStatsBean.getTurnover();
                    int foul = playerStatsBean.getFoul();

                    int fieldGoalMade = playerStatsBean.getFieldGoalMade();
                    int fieldGoalAttempted = playerStatsBean.getFieldGoalAttempted();
                    int threePointMade = playerStatsBean.getThreePointMade();
                    int threePointAttempted = playerStatsBean.getThreePointAttempted();
                    int freeThrowMade = playerStatsBean.getFreeThrowMade();
                    int freeThrowAttempted = playerStatsBean.getFreeThrowAttempted();

                    rowData.add(new TableCell(shirtNumber, name));
                    if (i == listSize - 1) {
                        rowData.add(new TableCell(""));
                    } else {
                        rowData.add(new TableCell((i < 5) ? "是" : "否"));
                    }

                    rowData.add(new TableCell(playTime + "'"));
                    rowData.add(new TableCell("" + point));
                    rowData.add(new TableCell("" + rebound));
                    rowData.add(new TableCell("" + assist));

                    rowData.add(new TableCell("" + fieldGoalMade + "/" + fieldGoalAttempted));
                    rowData.add(new TableCell("" + threePointMade + "/" + threePointAttempted));
                    rowData.add(new TableCell("" + freeThrowMade + "/" + freeThrowAttempted));

                    rowData.add(new TableCell("" + steal));
                    rowData.add(new TableCell("" + block));
                    rowData.add(new TableCell("" + foul));
                    rowData.add(new TableCell("" + turnover));

                    arrayData.add(rowData);
                }
            }
        }

        // The first call sizes columns as (screenWidth − dp_120) / 5 with a dp_120 first column
        // and dp_40 rows. Later calls only swap the data through setTableData.
        if (null == hostTabView) {
            int columnWidth = (int) ((screenWidth - AppUtils.getDimension2(R.dimen.dp_120)) / 5.0F);
            hostTabView = new LockTableView(getActivity(), llStat, arrayData);
            hostTabView.setLockFirstColumn(true)//固定凍一列
                    .setLockFirstRow(true)//固定凍第一行
                    .setFirstColumnWidth((int) AppUtils.getDimension2(R.dimen.dp_120))
                    .setColumnWidth(columnWidth)
                    .setMinRowHeight((int) AppUtils.getDimension2(R.dimen.dp_40))
                    .setMaxRowHeight((int) AppUtils.getDimension2(R.dimen.dp_40))
                    .setFixedColumnWidth(0, (int) AppUtils.getDimension2(R.dimen.dp_120))
                    .setTextSize(11)
                    .setHeadTextColor(R.color.skin_959db0_66ffffff)
                    .setContentTextColor(R.color.skin_505B71_CCFFFFFF)
                    .setHeadBackgroundColor(R.color.skin_F6F7F9_05ffffff)
                    .setCellPadding(0)
                    .setNullableString("")
                    .setBorderColor(R.color.transparent)
                    .show();
        } else {
            hostTabView.setTableData(arrayData);
        }
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * Fills the best-player strip from one player-stat result. The views named for the host show
     * the guest team's name and logo, and the guest figures go into the first slot of each model,
     * so the two sides stay paired in each view.
     */
    private void updateThreeMost(BasketballPlayerStatBean data) {
        tvHostTeamName.setText(mGuestTeamName);
        tvGuestTeamName.setText(mHostTeamName);

        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, mGuestTeamLogo, ivHostTeamLogo);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, mHostTeamLogo, ivGuestTeamLogo);

        String hostScoreLogo = data.getHostScrPic();
        String hostScoreName = data.getHostScrName();
        Integer hostScore = data.getHostScr();
        String guestScoreLogo = data.getGuestScrPic();
        String guestScoreName = data.getGuestScrName();
        Integer guestScore = data.getGuestScr();
        // Each model takes a label, then the guest player's picture, name and value, then the host
        // player's. A null value is passed as 0, so a missing figure shows as zero instead of
        // failing on unboxing.
        BestPlayerView.Model scoreModel = new BestPlayerView.Model(AppUtils.getString2(R.string.b_q),
                guestScoreLogo, guestScoreName, (null == guestScore) ? 0 : guestScore,
                hostScoreLogo, hostScoreName, (null == hostScore) ? 0 : hostScore);
        bpvScore.setData(scoreModel);

        String hostReboundLogo = data.getHostRbndPic();
        String hostReboundName = data.getHostRbndName();
        Integer hostRebound = data.getHostRbnd();
        String guestReboundLogo = data.getGuestRbndPic();
        String guestReboundName = data.getGuestRbndName();
        Integer guestRebound = data.getGuestRbnd();
        BestPlayerView.Model reboundModel = new BestPlayerView.Model(AppUtils.getString2(R.string.b_f),
                guestReboundLogo, guestReboundName, (null == guestRebound) ? 0 : guestRebound,
                hostReboundLogo, hostReboundName, (null == hostRebound) ? 0 : hostRebound);
        bpvRebound.setData(reboundModel);

        String hostAssistLogo = data.getHostAssistPic();
        String hostAssistName = data.getHostAssistName();
        Integer hostAssistNum = data.getHostAssist();
        String guestAssistLogo = data.getGuestAssistPic();
        String guestAssistName = data.getGuestAssistName();
        Integer guestAssistNum = data.getGuestAssist();
        BestPlayerView.Model assistModel = new BestPlayerView.Model(AppUtils.getString2(R.string.b_6),
                guestAssistLogo, guestAssistName, (null == guestAssistNum) ? 0 : guestAssistNum,
                hostAssistLogo, hostAssistName, (null == hostAssistNum) ? 0 : hostAssistNum);
        bpvAssist.setData(assistModel);

        // The nulls are checked on the raw Integer values, not on the zeros passed to the models.
        // Only when all six values are null is the strip hidden and an empty page shown with an
        // empty message; otherwise the strip is made visible again.
        if (null == hostScore && null == guestScore
                && null == hostRebound && null == guestRebound
                && null == hostAssistNum && null == guestAssistNum) {
            llThreeMost.setVisibility(View.GONE);
            showPageEmpty("");
        } else {
            llThreeMost.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Pull-to-refresh reloads both data sets; hideLoading later stops the refresh indicator.
     */
    @Override
    protected void onRefreshData() {
        loadData();
    }

    /**
     * Stores the match under the "matchItem" key, the same key initData reads. Changing one key
     * without the other would leave every match showing the empty page.
     */
    public static BasketballMatchBattleArrayFragment newInstance(MatchItemBean item) {
        Bundle args = new Bundle();
        args.putParcelable("matchItem", item);
        BasketballMatchBattleArrayFragment fragment = new BasketballMatchBattleArrayFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
