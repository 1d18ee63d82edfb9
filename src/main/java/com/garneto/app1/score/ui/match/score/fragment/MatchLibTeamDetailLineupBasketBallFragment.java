/*
 * Shows a basketball team's coach card and player list for a season, using the view model shared
 * with the host activity. initData reads the season from the activity and requests both the coach
 * and the players. The two observers in bindEvent then fill the coach block and the list adapter.
 * initVM has to assign vm before initData and bindEvent use it.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.Coach;
import com.garneto.app1.baselib.api.data.TeamDataBasketPlayer;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibTeamDetailLineupBasketBallAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibTeamDetailVM;

import java.util.LinkedList;
import java.util.List;

public class MatchLibTeamDetailLineupBasketBallFragment extends BaseRefreshIntervalFragment {
    private int teamId;
    private int sportId;

    private MatchLibTeamDetailVM vm;
    RecyclerView rc_player;
    /**
     * Created with no data; the player observer supplies each list through setNewData.
     */
    MatchLibTeamDetailLineupBasketBallAdapter leftAdapter = new MatchLibTeamDetailLineupBasketBallAdapter(null);

    PlaceholderView placeholderView;

    private String seasonId = "";
    /**
     * The ids are set on the fields and also stored in the arguments, from which getIntentData
     * reads them back; seasonId is not stored there, so initData takes it from the activity.
     */
    public static MatchLibTeamDetailLineupBasketBallFragment newInstance(int teamId, String seasonId, int sportId) {
        MatchLibTeamDetailLineupBasketBallFragment fragment = new MatchLibTeamDetailLineupBasketBallFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportId = sportId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_s8;
    }

    @Override
    protected void getIntentData() {
        Bundle args = getArguments();
        if (args != null) {
            teamId = args.getInt("teamId", teamId);
            sportId = args.getInt("sportId", sportId);
        }
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return (SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout);
    }

    @Override
    protected void initData() {
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        vm.getCoach(teamId, sportId);
        vm.getLineupBasketBallPlayer(teamId, seasonId);
    }

    @Override
    public void initVM() {
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }

    @Override
    protected void initView() {
        //刷新
        ((SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout)).setRefreshHeader(getRefreshHeader());
        ((SmartRefreshLayout) findView(R.id.srl_match_lib_refresh_layout)).setRefreshFooter(getRefreshFooter());

        rc_player = (RecyclerView) findView(R.id.rc_player);
        rc_player.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        rc_player.setAdapter(leftAdapter);
        placeholderView = (PlaceholderView) findView(R.id.placeholder);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindEvent() {
        vm.coach.observe(this, result -> {
            Coach bean = result.getData();
            // The coach block is hidden when there is no coach or the coach's name is empty.
            if (bean==null || TextUtils.isEmpty(bean.getCnName()) ){
                findView(R.id.ll_coach).setVisibility(View.GONE);
            }else{
                findView(R.id.ll_coach).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getPicUrl())){
                    ImgLoadUtil.loadImageNoTransition(mContext, bean.getPicUrl(), (ImageView) findView(R.id.iv_coach_logo));
                }
                ((TextView)findView(R.id.tv_coach_name)).setText(bean.getCnName());
                // Builds age then nationality, e.g. age 45 and nationality X give "45岁、X"; with no
                // age the text starts with "、".
                String str = "";
                if (bean.getAge() == null) {
                    str = "";
                }else{
                    str = str+ bean.getAge()+"岁";
                }
                if (bean.getNationality() !=null ){
                    str+="、"+bean.getNationality();
                }
                ((TextView)findView(R.id.tv_coach_remark)).setText(str);
                // Keeps only the text before the first space of the start value, and uses "--"
                // when it is empty.
                String start = TextUtils.isEmpty(bean.getStart()) ? "--" : bean.getStart().split(" ")[0];
                ((TextView)findView(R.id.tv_coach_start)).setText(start + "起执教");
                ((TextView)findView(R.id.tv_coach_win)).setText(StringChartEncrypt.sl + bean.getWRate() + "%");
            }

        });


        // A null list and an empty list both show the "暂无数据" placeholder; only a non-empty list
        // hides the placeholder.
        vm.teamDataBasketPlayer.observe(this, result -> {
            if (result.getData() != null) {
                if (result.getData().size() == 0) {
                    rc_player.setVisibility(View.GONE);
                    placeholderView.showEmpty("暂无数据");
                } else {
                    placeholderView.stopAndHide();
                    rc_player.setVisibility(View.VISIBLE);
                }
                // the first item is the header row
                List<TeamDataBasketPlayer> datas = new LinkedList<>();
                // The header item is marked with item type 1 and goes first, so the adapter gets
                // one more item than the player count; this happens even when the list is empty
                // and hidden.
                TeamDataBasketPlayer base=new TeamDataBasketPlayer();
                base.setItemType(1);
                datas.add(base);
                datas.addAll(result.getData());
                leftAdapter.setNewData(datas);

            } else {
                rc_player.setVisibility(View.GONE);
                placeholderView.showEmpty("暂无数据");
            }
        });
    }


}
