/*
 * Shows a season's ranked table of teams or players, with a category list, sortable column headers
 * and the ranked rows. The category list loads first; its first entry is selected and its stat
 * type drives the best-list request. That request repeats when the category, the season sent over
 * the event bus, the floating tab or a pull-to-refresh changes. Each best-list result rebuilds the
 * row adapter, and orderList turns the header-chosen column into a numeric key per row, sorts and
 * renumbers ranks. The fields index and state carry the header choice between header clicks,
 * category clicks and orderList.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.MatchLibBest;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.api.data.TeamArchive;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.AnimUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.TextOrderView;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibTeamArchiveRcvAdapter;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibTeamRcvAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibDetailVM;
import com.garneto.app1.score.ui.match.widget.MatchFloatTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchLibFootballBestChildFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView archiveRcv, teamRcv;
    private MatchLibTeamArchiveRcvAdapter archiveRcvAdapter;
    private MatchLibTeamRcvAdapter teamRcvAdapter;
    private TextView nameTitleTv;
    private PlaceholderView wholePlaceholderView;
    private LinearLayout llTeamTitleLayout;
    private MatchLibDetailVM mPresenter;
    private MatchFloatTab matchFloatTab;
    /**
     * Home/away filter sent with every best-list request; the tab listener sets 1 for all, 2 for
     * home, 3 for away, and 4 and 5 for the two half choices.
     */
    private int hostGuestType = 1;

    /**
     * Backs the category adapter directly, so it is cleared and refilled in place rather than
     * replaced; currentPosition indexes into it.
     */
    private List<TeamArchive> archiveList = new ArrayList<>();
    /**
     * The same list object is handed to each new row adapter, and orderList sorts and re-ranks it
     * in place.
     */
    private List<MatchLibBest> teamList = new ArrayList<>();

    private String seasonId = "";
    private int sportType = 0;
    /**
     * Position of the selected category; handleTeamResult reads the column count from archiveList
     * at this position, so it must point at an existing entry when a best-list result arrives.
     */
    private int currentPosition = 0;
    /**
     * Stat type of the selected category, sent with every best-list request; it stays 0 until the
     * first category result arrives.
     */
    private int currentStatType = 0;
    /**
     * Column count of the selected category, copied into the row adapter before each redraw.
     */
    private int column = 1;
    /**
     * 1 selects the team streams and title, 2 the player ones; any other value leaves both pairs
     * of LiveData streams unobserved.
     */
    private int bestType = 1;

    /**
     * Packs the season id, sport type and team/player mode into arguments that getIntentData reads
     * back under the same keys.
     */
    public static MatchLibFootballBestChildFragment newInstance(String seasonId,
                                                                int sportType, int bestType) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        args.putInt("MATCH_LIB_BEST_TYPE", bestType);
        MatchLibFootballBestChildFragment fragment = new MatchLibFootballBestChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // Only the pair of streams matching bestType is observed, so a team instance and a player
        // instance each react only to their own results.
        if (bestType == 1) {
            mPresenter.teamArchiveListResult.observe(this, archiveListResult -> {
                handleArchiveResult(archiveListResult);
            });
            mPresenter.teamBestListResult.observe(this, teamListResult -> {
                handleTeamResult(teamListResult);
            });
        } else if (bestType == 2) {
            mPresenter.playerArchiveListResult.observe(this, archiveListResult -> {
                handleArchiveResult(archiveListResult);
            });
            mPresenter.playerBestListResult.observe(this, teamListResult -> {
                handleTeamResult(teamListResult);
            });
        }

        // Retrying the whole-page placeholder restarts from the category list, because the best
        // list cannot be requested without a stat type.
        wholePlaceholderView.setPageErrorRetryListener(view -> {
            showDialogLoading();
            mPresenter.getArchiveList(bestType, sportType);
        });

        // Retrying the inner placeholder only repeats the best-list request with the current
        // season, category and filter.
        placeholderView.setPageErrorRetryListener(view -> {
            showDialogLoading();
            mPresenter.getFootballBestList(seasonId, currentStatType, sportType,
                    bestType, hostGuestType);
        });

        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, matchSeason -> {
                    Log.d("打印赛季选择器消息分发", "收到消息" + 1);

                    // A null season is ignored, keeping the previous seasonId and skipping the
                    // reload.
                    if (matchSeason != null) {
                        seasonId = matchSeason.getSeasonId();
                        showDialogLoading();
                        mPresenter.getFootballBestList(seasonId, currentStatType, sportType,
                                bestType, hostGuestType);
                    }
                });

        // The tab is shown once at bind time, then hidden and reshown by the scroll listener
        // below.
        showMatchFloatTabs();

        // Hide the floating tab while dragging, show it again when scrolling stops
        teamRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    //不滚动
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showMatchFloatTabs();
                        break;
                    //拖动滚动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // SETTLING does nothing, so after a fling the tab stays hidden until the
                        // list reaches IDLE.
                        AnimUtil.hideWithAnim(matchFloatTab, 100, sportType);
                        break;
                    //惯性滚动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }
        });

        // Football and basketball codes for all, home and away map to the same values 1, 2 and 3.
        matchFloatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnMatchTabSelectedListener() {
            @Override
            public void tabSelected(String title, int code) {
                //足球全部
                if (code == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    hostGuestType = 1;
                }
                //足球主场
                else if (code == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    hostGuestType = 2;
                }
                //足球客场
                else if (code == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    hostGuestType = 3;
                }
                //足球半场上半
                else if (code == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    hostGuestType = 4;
                }
                //足球半场下半
                else if (code == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    hostGuestType = 5;
                }
                //篮球全部
                else if (code == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    hostGuestType = 1;
                }
                //篮球主场
                else if (code == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    hostGuestType = 2;
                }
                //篮球客场
                else if (code == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    hostGuestType = 3;
                }

                // A code that matches none of the branches leaves hostGuestType unchanged, yet the
                // list is still reloaded.
                showDialogLoading();
                mPresenter.getFootballBestList(seasonId, currentStatType, sportType,
                        bestType, hostGuestType);
            }
        });
    }

    /**
     * Loading indicators and the whole-page placeholder are cleared before the outcome is checked,
     * so each branch only has to show its own state. Success with an empty list shows the
     * whole-page empty view and makes no best-list request; failure shows the result's error
     * message.
     */
    private void handleArchiveResult(LiveDataResult<List<TeamArchive>> result) {
        hideDialogLoading();
        hidePageLoading();
        wholePlaceholderView.stopAndHide();
        if (result.isSucceeded()) {
            archiveList.clear();
            archiveList.addAll(result.getData());
            // The first category is marked selected and its headers built before its stat type is
            // requested, so the header row matches the data that follows.
            if (!archiveList.isEmpty()) {
                TeamArchive archive = archiveList.get(0);
                archive.setSelectEnable(true);
                showStatisticsTitle(archive);
                currentStatType = archive.getStatType();
                mPresenter.getFootballBestList(seasonId, currentStatType, sportType,
                        bestType, hostGuestType);
            } else {
                wholePlaceholderView.showEmpty("");
            }
            // The redraw runs for both the filled and the empty case, so stale categories
            // disappear either way.
            updateArchiveRcv();
        } else {
            wholePlaceholderView.showError(result.getErrorMsg());
        }
    }

    /**
     * The row adapter is rebuilt on every result before the data check, so updateTeamRcv always
     * has an adapter to update. Any exception raised here, such as indexing an empty archiveList,
     * falls back to the page error with the result's message.
     */
    private void handleTeamResult(LiveDataResult<List<MatchLibBest>> teamListResult) {
        try {
            stopRefresh();
            hideDialogLoading();
            hidePageLoading();
            wholePlaceholderView.stopAndHide();
            initTeamRcv(archiveList.get(currentPosition).getColumn());
            if (teamListResult.isSucceeded()) {
                // Cleared on every successful result, even when the new data is empty, so an empty
                // season shows no leftover rows.
                teamList.clear();
                if (teamListResult.getData() != null && !teamListResult.getData().isEmpty()) {
                    teamList.addAll(teamListResult.getData());
                    // Rows are ordered with the current header index and state, so a header choice
                    // survives reloads caused by the season or the tab.
                    orderList();
                } else {
                    showPageEmpty("");
                }
                updateTeamRcv();
            } else {
                showPageError(teamListResult.getErrorMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            showPageError(teamListResult.getErrorMsg());
        }
    }

    @Override
    protected void getIntentData() {
        // Without arguments the defaults stay: an empty season id, sport type 0 and bestType 1.
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        bestType = getArguments().getInt("MATCH_LIB_BEST_TYPE");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_b0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // Loading starts from the category list; the best list follows from handleArchiveResult
        // once a stat type is known.
        showDialogLoading();
        mPresenter.getArchiveList(bestType, sportType);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected void initView() {
        refreshLayout = findView(R.id.srl_best_team_refresh_layout);
        placeholderView = findView(R.id.pv_best_team_placeholder);
        archiveRcv = findView(R.id.rcv_best_team_archive);
        teamRcv = findView(R.id.rcv_best_team_container);
        nameTitleTv = findView(R.id.tv_best_name_title);
        wholePlaceholderView = findView(R.id.pv_best_whole_placeholder);
        llTeamTitleLayout = findView(R.id.llTeamTitleLayout);
        matchFloatTab = findView(R.id.matchFloatTab);
        // The float tab gets sport type 1 whatever sportType holds, and both half-time options are
        // hidden.
        matchFloatTab.setSportType(1);
        matchFloatTab.showHalfUp(false);
        matchFloatTab.showHalfDown(false);

        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        initArchiveRcv();
        // The title text is chosen by bestType; any other value keeps the layout's own text.
        if (bestType == 1) {
            nameTitleTv.setText("球队");
        } else if (bestType == 2) {
            nameTitleTv.setText("球员");
        }
        llTeamTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh repeats only the best-list request; the category list is kept.
     */
    @Override
    protected void onRefreshData() {
        mPresenter.getFootballBestList(seasonId, currentStatType, sportType,
                bestType, hostGuestType);
    }

    @Override
    protected void processClick(View v) {
    }

    private void initArchiveRcv() {
        archiveRcvAdapter = new MatchLibTeamArchiveRcvAdapter(archiveList);
        archiveRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        archiveRcv.setAdapter(archiveRcvAdapter);
        // Reselecting the current category is ignored. A new category resets the header to its
        // first column in descending order, moves the selection flag to the tapped item, rebuilds
        // the headers and requests that category's best list.
        archiveRcvAdapter.setOnTeamItemClickListener(position -> {
            if (position == currentPosition) {
                return;
            }
            index = 0;
            state = 2;
            currentPosition = position;
            for (TeamArchive archive : archiveList) {
                archive.setSelectEnable(false);
            }
            TeamArchive archive = archiveList.get(position);
            archive.setSelectEnable(true);
            showStatisticsTitle(archive);
            currentStatType = archive.getStatType();
            updateArchiveRcv();
            showDialogLoading();
            mPresenter.getFootballBestList(seasonId, currentStatType, sportType,
                    bestType, hostGuestType);
        });
    }

    /**
     * A fresh adapter over the shared teamList replaces any previous one on each call, with the
     * team or player mode passed through.
     */
    private void initTeamRcv(int column) {
        teamRcvAdapter = new MatchLibTeamRcvAdapter(getActivity(), teamList, bestType);
        teamRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamRcv.setAdapter(teamRcvAdapter);
    }

    private void showMatchFloatTabs() {
        AnimUtil.showWithAnim(matchFloatTab, 400L);
    }

    /**
     * Header choice shared by the header row and orderList: index 0, 1 or 2 picks the total, extra
     * total or third total, and state 2 sorts descending and 3 ascending; unselected headers are
     * drawn with state 1.
     */
    int index = 0;
    int state = 2;

    /**
     * Builds the sortable column headers for the given statistic.
     *
     * @param archive
     */
    private void showStatisticsTitle(TeamArchive archive) {
        // Headers come from a comma-separated name string, each getting an equal share of the
        // container's current width; for example, three names in a 300-pixel row get 100 pixels
        // each. Only the header at index takes the stored state.
        column = archive.getColumn();
        String s = archive.getColumnName();
        String[] titles = s.split(",");
        LinearLayout llTitleView = findView(R.id.tv_title);
        // Old headers are removed first because this method runs again on every header and
        // category click.
        llTitleView.removeAllViews();
        int wid = llTitleView.getWidth() / titles.length;
        for (int i = 0; i < titles.length; i++) {
            TextOrderView oneOrderView = new TextOrderView(mContext);
            oneOrderView.setWidth(wid);
            if (i == index) {
                oneOrderView.setStatue(state);
            } else {
                oneOrderView.setStatue(1);
            }

            oneOrderView.setIndex(i);
            oneOrderView.setText(titles[i]);
            // A header click stores its index and new state, rebuilds the headers so only that one
            // keeps a non-default state, then re-sorts and redraws the rows already held without a
            // new request.
            oneOrderView.setFunClick((statue, index) -> {
                MatchLibFootballBestChildFragment.this.index = index;
                MatchLibFootballBestChildFragment.this.state = statue;
                showStatisticsTitle(archiveList.get(currentPosition));
                orderList();
                updateTeamRcv();
                return null;
            });

            oneOrderView.init();
            llTitleView.addView(oneOrderView);
        }
    }

    /**
     * Each row's sort key comes from the column picked by index. An empty or "-" value gets -0.0
     * and is normalised to "-". A value with a colon such as "2:1" sums both sides to 3.0.
     * Anything else is parsed as a float, and a parse failure also gives -0.0.
     */
    void orderList() {
        for (int j = 0; j < teamList.size(); j++) {
            try {
                String s = "";
                if (index == 0) {
                    s = teamList.get(j).getTotal();
                }
                if (index == 1) {
                    s = teamList.get(j).getExtraTotal();
                }
                if (index == 2) {
                    s = teamList.get(j).getThirdTotal();
                }

                if (TextUtils.isEmpty(s) || s.equals("-")) {
                    teamList.get(j).setOrder(-0.0F);
                    if (index == 0) {
                        teamList.get(j).setTotal("-");
                    }
                    if (index == 1) {
                        teamList.get(j).setExtraTotal("-");
                    }
                    if (index == 2) {
                        teamList.get(j).setThirdTotal("-");
                    }
                } else if (s.contains(":")) {
                    teamList.get(j).setOrder(Float.parseFloat(s.split(":")[0])
                            + Float.parseFloat(s.split(":")[1]));
                } else {
                    teamList.get(j).setOrder(Float.parseFloat(s));
                }
            } catch (Exception e) {
                e.printStackTrace();
                teamList.get(j).setOrder(-0.0F);
            }
        }
        // With state 2 the rows sort descending, with 3 ascending, and with any other state they
        // keep their current order; for example, keys 5, 3 and -0.0 stay in that order descending
        // and reverse ascending.
        if (state == 2) {
            //降序
            Collections.sort(teamList, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                } else {
                    return 0;
                }
            });
        } else if (state == 3) {
            //升序
            Collections.sort(teamList, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }
        // Ranks are renumbered from 1 in list order after sorting, so they follow the chosen
        // column and direction.
        for (int i = 0; i < teamList.size(); i++) {
            teamList.get(i).setRank("" + (i + 1));
        }
    }

    private void updateArchiveRcv() {
        if (archiveRcvAdapter != null) {
            archiveRcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter is null until the first best-list result; the column count is pushed before the
     * redraw so rows use the selected category's column count.
     */
    private void updateTeamRcv() {
        if (teamRcvAdapter != null) {
            teamRcvAdapter.setColumn(column);
            teamRcvAdapter.notifyDataSetChanged();
        }
    }
}
