/*
 * Shows the result and player statistics of one Counter-Strike battle within a match, chosen by
 * the page index passed to newInstance. getIntentData turns the arguments into battleId and
 * matchInfo. initView then builds the list and a header whose team names, logos and pie titles
 * come from matchInfo, so it relies on matchInfo being set first. Each refresh calls the view
 * model's getOuts1 once, and the fragment listens to two results: the match result fills the
 * header (map, half and round, camps, scores, achievements, halves), and the player result fills
 * the pie charts and the two team sections. A 30-second bus event repeats the refresh only while
 * the match is live and the page is resumed.
 */
package com.garneto.app1.match.ui.fragment.cs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import org.apache.commons.codec.binary.StringUtils;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchStatus;
import com.garneto.app1.match.model.PieInfo;
import com.garneto.app1.match.model.cs.BattleTotalVO;
import com.garneto.app1.match.model.cs.CsOutsMatch;
import com.garneto.app1.match.model.cs.CsOutsPlayerRes;
import com.garneto.app1.match.ui.adapter.cs.CsAchieveRcvAdapter;
import com.garneto.app1.match.ui.adapter.cs.CsOutsHalfRcvAdapter;
import com.garneto.app1.match.ui.adapter.cs.CsOutsRcvAdapter;
import com.garneto.app1.match.ui.adapter.dota.CsMatchResultTeamAdapterLeft;
import com.garneto.app1.match.ui.adapter.dota.CsMatchResultTeamAdapterRight;
import com.garneto.app1.match.ui.fragment.BaseMatchESportsFragment;
import com.garneto.app1.match.vm.cs.CsMatchDetailVM;
import com.garneto.app1.match.widget.DotaRoundPercentLayout;

import java.util.List;

/**
 * Keeps its view references as fields because the header is inflated once and then rewritten in
 * place on every refresh.
 */
public class CsOutsSubESportsFragment extends BaseMatchESportsFragment {

    private CsOutsRcvAdapter rcvAdapter;

    private CsAchieveRcvAdapter leftAchieveRcvAdapter;
    private CsAchieveRcvAdapter rightAchieveRcvAdapter;
    private DotaRoundPercentLayout dotaRoundPercentLayout;
    private TextView roundNameTv, mapNameTv;
    private TextView leftCampTv, rightCampTv; //左侧阵营 右侧阵营
    private TextView leftScoreTv, rightScoreTv;
    //上下半场
    private CsOutsHalfRcvAdapter halfRcvAdapter;
    private CsMatchDetailVM csMatchDetailVM;
    /**
     * Stays empty when the arguments carry no battle id for this page, and getOuts1 is then called
     * with the empty id.
     */
    private String battleId = "";
    private MatchInfo matchInfo;
    /**
     * Camp code of the host side, where 1 renders as CT and 2 as T in updateHeaderView; it
     * defaults to 1 until the first match result arrives.
     */
    private int hostCamp = 1;

    private CsMatchResultTeamAdapterLeft hostTeamLeftAdapter;

    private CsMatchResultTeamAdapterRight hostTeamRightAdapter;

    private CsMatchResultTeamAdapterLeft awayTeamLeftAdapter;

    private CsMatchResultTeamAdapterRight awayTeamRightAdapter;

    private TextView tv_host_team_name;
    private RecyclerView hostTeamLeftRv;
    private RecyclerView hostTeamRightRv;
    private TextView tv_away_team_name;
    private RecyclerView awayTeamLeftRv;
    private RecyclerView awayTeamRightRv;

    /**
     * Must run before initHeaderView, because the header is attached to the adapter created here.
     */
    private void initRecyclerView() {
        rcvAdapter = new CsOutsRcvAdapter(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rcvAdapter);
    }

    /**
     * The page index selects which entry of matchInfo's battle id list this page shows, so one
     * instance is created per battle.
     */
    public static CsOutsSubESportsFragment newInstance(MatchInfo matchInfo, int pageIndex) {
        CsOutsSubESportsFragment fragment = new CsOutsSubESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        bundle.putInt("pageIndex", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cs_outs_sub;
    }

    @Override
    protected void initVM() {
        csMatchDetailVM = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Bundle.getInt returns 0 when the key is absent, so a missing index falls back to the
        // first battle.
        int pageIndex = bundle.getInt("pageIndex");
        matchInfo = bundle.getParcelable("MATCH_INFO");
        // Replacing a missing match with an empty MatchInfo lets initHeaderView and the refresh
        // call read it without a null check on matchInfo itself.
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        List<String> battleIds = matchInfo.getBattleIds();
        // An index at or past the end of the list, or a missing or empty list, leaves battleId as
        // its empty default instead of throwing.
        if (battleIds != null && !battleIds.isEmpty() && pageIndex < battleIds.size()) {
            battleId = battleIds.get(pageIndex);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        initHeaderView();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        // Also wired to the error page's retry, so a retry shows the loader again before
        // refetching.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void setListener() {
        getPlaceholderView().setPageErrorRetryListener(v1 -> initData());
    }

    @Override
    protected void observeEvent() {
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, v -> {
            // Any finished or not-yet-started match ignores the timer; only a match whose status
            // equals MATCHING keeps polling.
            if (matchInfo != null && matchInfo.getStatus() != MatchStatus.MATCHING.code) {
                return;
            }
            // Skipping the refresh while paused avoids network calls for pages not on screen; the
            // data is not reloaded on resume by this code.
            if (isResumed()) {
                onRefreshData();
            }
        });
    }

    @Override
    protected void bindVM() {
        csMatchDetailVM.getOutsMatchResult.observe(this, new LiveDataObserver<CsOutsMatch>() {
            @Override
            public void onSuccess(CsOutsMatch res) {
                stopRefresh();
                hidePageLoading();
                if (res == null) {
                    showPageEmpty();
                    return;
                }
                // hostCamp is stored before updateHeaderView, which reads the field to colour both
                // achievement lists.
                hostCamp = res.getHostCamp();
                updateHeaderView(res);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
                // A failure carrying code 200 or 0 is shown as an empty page rather than an error
                // page.
                if (code == 200 || code == 0) {
                    showPageEmpty();
                } else {
                    showPageError(ErrorUtil.getErrorMsg(msg));
                }
            }
        });
        csMatchDetailVM.getOutsPlayerResult1.observe(this, new LiveDataObserver<List<CsOutsPlayerRes>>() {
            @Override
            public void onFailed(int code, String msg) {
                stopRefresh();
                hidePageLoading();
                if (code == 200 || code == 0) {
                    showPageEmpty();
                } else {
                    // Unlike the match-result observer, this path shows the message without
                    // passing it through ErrorUtil.
                    showPageError(msg);
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(List<CsOutsPlayerRes> data) {
                stopRefresh();
                hidePageLoading();
                // An empty or missing player list returns after hiding the loader, leaving the
                // previous pies and team lists on screen and without showing the empty page.
                if (data == null || rcvAdapter == null || data.size() == 0) {
                    return;
                }
                updatePercentLayout(data);
                updateHostAwayTeamUI(data);
            }

        });
    }
    @Override
    protected void onRefreshData() {
        csMatchDetailVM.getOuts1(battleId, matchInfo);
    }

    /**
     * Views found here are kept in fields for updateHeaderView and updateHostAwayTeamUI; logos,
     * names and the achievement adapters live only in this header.
     */
    private void initHeaderView() {
        @SuppressLint("InflateParams")
        View view = View.inflate(getContext(), R.layout.header_cs_outs_match, null);
        rcvAdapter.addHeaderView(view);

        roundNameTv = view.findViewById(R.id.tv_item_round_name);

        mapNameTv = view.findViewById(R.id.tv_item_map_name);
        dotaRoundPercentLayout = view.findViewById(R.id.circlePercentLayout);

        leftCampTv = view.findViewById(R.id.tv_item_camp_left);
        ImageView ivLeft = view.findViewById(R.id.iv_left_team_logo);
        TextView leftTeamNameTv = view.findViewById(R.id.tv_item_left_team_name);
        RecyclerView leftAchieve = view.findViewById(R.id.rcv_item_left_achieve);
        leftScoreTv = view.findViewById(R.id.tv_item_left_score);
        rightCampTv = view.findViewById(R.id.tv_item_camp_right);
        ImageView ivRight = view.findViewById(R.id.iv_right_team_logo);
        TextView rightTeamNameTv = view.findViewById(R.id.tv_item_right_team_name);
        RecyclerView rightAchieve = view.findViewById(R.id.rcv_item_right_achieve);
        rightScoreTv = view.findViewById(R.id.tv_item_right_score);

        ImgLoadUtil.loadImageWithPlaceholderK65Drawable(getContext(), matchInfo.getHostLogo(), ivLeft);
        leftTeamNameTv.setText(matchInfo.getHostName());
        ImgLoadUtil.loadImageWithPlaceholderK65Drawable(getContext(), matchInfo.getAwayLogo(), ivRight);
        rightTeamNameTv.setText(matchInfo.getAwayName());
        leftAchieveRcvAdapter = new CsAchieveRcvAdapter();
        leftAchieve.setAdapter(leftAchieveRcvAdapter);
        // The left achievement list uses a reversed horizontal layout so it mirrors the right
        // list, which grows left to right.
        leftAchieve.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));

        rightAchieveRcvAdapter = new CsAchieveRcvAdapter();
        rightAchieve.setAdapter(rightAchieveRcvAdapter);
        rightAchieve.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        dotaRoundPercentLayout.setTeamInfo(matchInfo.getHostName(), matchInfo.getAwayName());
        // The four titles are, in order, enemies eliminated, bomb defused, bomb exploded and time
        // ran out, and label pie charts 0 to 3 as set in updatePercentLayout.
        dotaRoundPercentLayout.setTitle(new String[]{"歼灭敌人", "拆除炸弹", "引爆炸弹", "时间耗尽"});
        RecyclerView upDownHalfRcv = view.findViewById(R.id.rcv_up_down_half_match);
        // The half-by-half list gets matchInfo up front and later receives only the half list from
        // each match result.
        halfRcvAdapter = new CsOutsHalfRcvAdapter(matchInfo, getContext());
        upDownHalfRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        upDownHalfRcv.setAdapter(halfRcvAdapter);

        //Host AND Away
        tv_host_team_name = view.findViewById(R.id.tv_host_team_name_csgo);
        hostTeamLeftRv = view.findViewById(R.id.rcv_host_left);
        hostTeamLeftRv.setLayoutManager(new LinearLayoutManager(getContext()));
        hostTeamLeftAdapter = new CsMatchResultTeamAdapterLeft(getContext());
        hostTeamLeftRv.setAdapter(hostTeamLeftAdapter);
        hostTeamRightRv = view.findViewById(R.id.rcv_host_right);
        hostTeamRightRv.setLayoutManager(new LinearLayoutManager(getContext()));
        hostTeamRightAdapter = new CsMatchResultTeamAdapterRight(getContext());
        hostTeamRightRv.setAdapter(hostTeamRightAdapter);

        tv_away_team_name = view.findViewById(R.id.tv_away_team_name_csgo);
        awayTeamLeftRv = view.findViewById(R.id.rcv_away_left);
        awayTeamLeftRv.setLayoutManager(new LinearLayoutManager(getContext()));
        awayTeamLeftAdapter = new CsMatchResultTeamAdapterLeft(getContext());
        awayTeamLeftRv.setAdapter(awayTeamLeftAdapter);
        awayTeamRightRv = view.findViewById(R.id.rcv_away_right);
        awayTeamRightRv.setLayoutManager(new LinearLayoutManager(getContext()));
        awayTeamRightAdapter = new CsMatchResultTeamAdapterRight(getContext());
        awayTeamRightRv.setAdapter(awayTeamRightAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void updateHeaderView(CsOutsMatch model) {
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.getMapName())) {
            mapNameTv.setText("地图 ".concat(model.getMapName()));
        }

        String roundName = "";
        // Half 1 is labelled first half, 2 second half and 3 overtime; any other value leaves the
        // prefix empty, so only the round part may show.
        if (model.getCurrentHalf() > 0) {
            if (model.getCurrentHalf() == 1) {
                roundName = "上半场";
            } else if (model.getCurrentHalf() == 2) {
                roundName = "下半场";
            } else if (model.getCurrentHalf() == 3) {
                roundName = "加时赛";
            }
        }

        if (model.getCurrentRound() > 0) {
            // The raw round number is converted to a number within its half, for example round 20
            // in the second half reads " 第5轮".
            roundName = roundName.concat(" 第").concat(String.valueOf(getRoundNum(model.getCurrentRound()))).concat("轮");
        }
        roundNameTv.setText(roundName);
        if (dotaRoundPercentLayout != null) {
            dotaRoundPercentLayout.setCamp(matchInfo.getMatchType(), model.getHostCamp(), model.getAwayCamp());
        }

        // Only codes 1 (CT) and 2 (T) change the camp badge; each side has its own left or right
        // background drawable.
        if (model.getHostCamp() == 1) {
            leftCampTv.setText("CT");
            leftCampTv.setBackgroundResource(R.drawable.bg_camp_ct_left);
        } else if (model.getHostCamp() == 2) {
            leftCampTv.setText("T");
            leftCampTv.setBackgroundResource(R.drawable.bg_camp_t_left);
        }

        if (model.getAwayCamp() == 1) {
            rightCampTv.setText("CT");
            rightCampTv.setBackgroundResource(R.drawable.bg_camp_ct_right);
        } else if (model.getAwayCamp() == 2) {
            rightCampTv.setText("T");
            rightCampTv.setBackgroundResource(R.drawable.bg_camp_t_right);
        }
        leftScoreTv.setText(model.getHostBattleScore());
        rightScoreTv.setText(model.getAwayBattleScore());

        if (leftAchieveRcvAdapter != null && model.getHostAchieveList() != null) {
            leftAchieveRcvAdapter.setCamp(hostCamp);
            leftAchieveRcvAdapter.getData().clear();
            leftAchieveRcvAdapter.addData(model.getHostAchieveList());
        }
        if (rightAchieveRcvAdapter != null && model.getAwayAchieveList() != null) {
            // The away list always gets the opposite camp: host 1 gives away 2, and any other host
            // value, including 2 or 0, gives away 1.
            if (hostCamp == 1) {
                rightAchieveRcvAdapter.setCamp(2);
            } else {
                rightAchieveRcvAdapter.setCamp(1);
            }
            // Clearing before addData replaces the list on each poll instead of appending
            // duplicates.
            rightAchieveRcvAdapter.getData().clear();
            rightAchieveRcvAdapter.addData(model.getAwayAchieveList());
        }
        if (halfRcvAdapter != null && model.getHalfList() != null) {
            halfRcvAdapter.getData().clear();
            halfRcvAdapter.addData(model.getHalfList());
        }
    }


    @SuppressLint("SetTextI18n")
    private void updateHostAwayTeamUI(List<CsOutsPlayerRes> data) {
        tv_host_team_name.setText(data.get(0).getTeamName() + " 队员数据");
        hostTeamLeftAdapter.getData().clear();
        // Both the left and right adapters of a team receive the same total list, each rendering
        // its own columns of it.
        hostTeamLeftAdapter.setNewData(data.get(0).getTotalList());

        hostTeamRightAdapter.getData().clear();
        hostTeamRightAdapter.setNewData(data.get(0).getTotalList());

        // With a single entry the away section keeps whatever it showed before.
        if (data.size() > 1) {
            tv_away_team_name.setText(data.get(1).getTeamName() + " 队员数据");
            awayTeamLeftAdapter.getData().clear();
            awayTeamLeftAdapter.setNewData(data.get(1).getTotalList());

            awayTeamRightAdapter.getData().clear();
            awayTeamRightAdapter.setNewData(data.get(1).getTotalList());
        }
    }

    /**
     * Matches player results to sides by team id: the entry whose id equals the host id becomes
     * the left side, and every other non-null entry becomes the right side, the last one winning
     * if there are several.
     */
    private void updatePercentLayout(List<CsOutsPlayerRes> data) {
        if (dotaRoundPercentLayout == null || data == null) {
            return;
        }
        BattleTotalVO leftModel = null;
        BattleTotalVO rightModel = null;
        for (CsOutsPlayerRes model : data) {
            if (model == null) {
                continue;
            }
            if (StringUtils.equals(model.getTeamId(), matchInfo.getHostId())) {
                leftModel = model.getBattleTotalVO();
            } else {
                rightModel = model.getBattleTotalVO();
            }
        }
        // A side with no matching entry is drawn from a fresh BattleTotalVO, so its pie values are
        // whatever that class defaults to.
        if (leftModel == null) {
            leftModel = new BattleTotalVO();
        }
        if (rightModel == null) {
            rightModel = new BattleTotalVO();
        }
        // Each pie takes the host count first and the away count second, in the same order as the
        // titles set in initHeaderView.
        dotaRoundPercentLayout.setPieChart0(new PieInfo(leftModel.getWipeOutCount(), rightModel.getWipeOutCount()));
        dotaRoundPercentLayout.setPieChart1(new PieInfo(leftModel.getSuccessfulBombDisposalCount(), rightModel.getSuccessfulBombDisposalCount()));
        dotaRoundPercentLayout.setPieChart2(new PieInfo(leftModel.getBombExplosionCount(), rightModel.getBombExplosionCount()));
        dotaRoundPercentLayout.setPieChart3(new PieInfo(leftModel.getTargetRescuedCount(), rightModel.getTargetRescuedCount()));
    }

    /**
     * Maps an absolute round to a round within its half, using 15 rounds per regulation half: 12
     * stays 12, 20 becomes 5 and 35 becomes 5 in the range after 30.
     */
    private int getRoundNum(int currentRound) {
        if (currentRound > 30) {
            return currentRound - 30;
        } else if (currentRound > 15) {
            return currentRound - 15;
        } else {
            return currentRound;
        }
    }
}
