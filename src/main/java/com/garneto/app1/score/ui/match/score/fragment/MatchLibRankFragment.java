/*
 * Shows two ranking tables for a season: teams ranked by player count and total and average value,
 * and a national-team or club ranking, switched by two tab views. Loading runs as a chain.
 * initDataSub asks the view model for an extend record, and its observer labels the second tab and
 * requests both rankings. Each ranking observer marks its request finished and calls changPage,
 * which renders only once both are finished. Tab clicks and the adapter's header callback change
 * pageIndex, index and statue, then rebuild from the same cached lists without a new request.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.data.MatchLibRankData;
import com.garneto.app1.baselib.api.data.MatchLibRankDataModel;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibRankAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibRankVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * 用途：赛程-权威库-排名
 */
public class MatchLibRankFragment extends BaseRefreshIntervalFragment {
    /**
     * Shown only when both ranking lists have rows, so the tab switch is hidden when there is
     * nothing to switch between.
     */
    private LinearLayout layoutHeader;
    private int sportType;
    private String seasonId;
    /**
     * Selected tab: 1 is the player-value table and 2 the country or club table; changPage falls
     * back to the country table on 1 when there are no player rows.
     */
    private int pageIndex = 1;

    RecyclerView mList;
    TextView tvCountry;
    TextView tvPlayer;
    PlaceholderView placeholder;
    MatchLibRankAdapter adapter;
    MatchLibRankVM vm;

    /**
     * Column orderList sorts by, where 0, 1 and 2 pick value1, value2 and value3. It starts at 1,
     * so the first render sorts by value2 until a tab click resets it to 0.
     */
    int index = 1;
    /**
     * Sort direction read by orderList: 2 sorts descending, 3 ascending, and any other value keeps
     * rows in received order. Both values are copied into header rows so the adapter can show the
     * current sort.
     */
    int statue = 2;


    public static Fragment newInstance(int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibRankFragment fragment = new MatchLibRankFragment();
        // sportType is stored on the field and also in the arguments under "MATCH_LIB_SPORT_TYPE".
        // The field is restored from the arguments when the view is set up.
        fragment.sportType = sportType;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // Selects the country tab, restyles both tabs and resets sorting to value1 descending
        // before rebuilding from cached data.
        tvCountry.setOnClickListener(view -> {
            VibratorManager.INSTANCE.vibrate();
            tvCountry.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_f));
            tvCountry.setTextColor(Color.parseColor("#ffffff"));
            tvPlayer.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.s_d));
            tvPlayer.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
            pageIndex = 2;
            index = 0;
            statue = 2;
            changPage();
        });

        // Mirror of the country handler, selecting pageIndex 1 with the same sort reset.
        tvPlayer.setOnClickListener(view -> {
            VibratorManager.INSTANCE.vibrate();
            tvPlayer.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_f));
            tvPlayer.setTextColor(Color.parseColor("#ffffff"));
            tvCountry.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.s_d));
            tvCountry.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
            pageIndex = 1;
            index = 0;
            statue = 2;
            changPage();
        });

    }


    /**
     * Rebuilds the adapter rows from the view model's cached lists. The list is handed to the
     * adapter while still empty, so the table stays cleared while either request is unfinished;
     * once both are done the same list is filled and set again.
     */
    void changPage() {
        List<MatchLibRankDataModel> modelList = new LinkedList<>();
        adapter.setNewData(modelList);
        if (vm.isFifaRankFinish() && vm.isPlayerRankFinish()) {
            List<MatchLibRankData.PlayerRank> playerRankList = vm.playerRankDataWrap.getData();
            List<MatchLibRankData.FifaRank> fifaRankList = vm.fifaRankLiveDataWrap.getData();
            // Null lists count as empty so the size checks below cannot throw.
            if (playerRankList == null) {
                playerRankList = new ArrayList<>();
            }
            if (fifaRankList == null) {
                fifaRankList = new ArrayList<>();
            }
            // With no rows in either list the page shows the empty placeholder and builds no rows.
            if (playerRankList.size() == 0 && fifaRankList.size() == 0) {
                layoutHeader.setVisibility(View.GONE);
                showPageEmpty("暂无数据");
                return;
            }
            if (playerRankList.size() > 0 && fifaRankList.size() > 0) {
                layoutHeader.setVisibility(View.VISIBLE);
            } else {
                layoutHeader.setVisibility(View.GONE);
            }
            // Player table layout: a type 1 header carrying the sort state, type 3 team rows, then
            // a type 4 footer holding pageIndex.
            if (pageIndex == 1 && playerRankList.size() > 0) {
                tvPlayer.setSelected(true);
                tvCountry.setSelected(false);
                MatchLibRankDataModel topModel = new MatchLibRankDataModel();
                topModel.setItemType(1);
                topModel.setStatausIndex(index);
                topModel.setStatausValue(statue);
                modelList.add(topModel);
                List<MatchLibRankDataModel> localList = new LinkedList<>();
                for (int i = 0; i < playerRankList.size(); i++) {
                    MatchLibRankDataModel model = new MatchLibRankDataModel();
                    model.setIndex(playerRankList.get(i).rank);
                    model.setTeamId(playerRankList.get(i).teamId);
                    model.setLogo(playerRankList.get(i).teamLogo);
                    model.setName(playerRankList.get(i).teamName);
                    model.setValue1(playerRankList.get(i).playerNum + "");
                    // Value and unit are concatenated, e.g. a value 1.2 with unit b€ becomes
                    // "1.2b€", which orderList later reads back as 1200.
                    model.setValue2(playerRankList.get(i).totalValue + playerRankList.get(i).totalValueUnit);
                    model.setValue3(playerRankList.get(i).avgValue + playerRankList.get(i).avgValueUnit);
                    model.setItemType(3);
                    model.setSportId(sportType);
                    localList.add(model);
                }
                // orderList renumbers rows from 1 after sorting, so the rank set above is replaced
                // by the sorted position.
                modelList.addAll(orderList(localList));
                MatchLibRankDataModel footModel = new MatchLibRankDataModel();
                footModel.setItemType(4);
                footModel.setPageIndex(pageIndex);
                modelList.add(footModel);
            }
            // Used on tab 2, or on tab 1 when there are no player rows, so a season with only this
            // ranking still shows a table.
            if ((pageIndex == 2 && fifaRankList.size() > 0) || (pageIndex == 1 && playerRankList.size() == 0 && fifaRankList.size() > 0)) {
                tvCountry.setSelected(true);
                tvPlayer.setSelected(false);
                MatchLibRankDataModel topModel = new MatchLibRankDataModel();
                topModel.setItemType(2);
                topModel.setStatausIndex(index);
                topModel.setStatausValue(statue);
                modelList.add(topModel);
                List<MatchLibRankDataModel> localList = new LinkedList<>();
                for (int i = 0; i < fifaRankList.size(); i++) {
                    MatchLibRankDataModel model = new MatchLibRankDataModel();
                    model.setIndex(fifaRankList.get(i).rank);
                    model.setTeamId(fifaRankList.get(i).teamId);
                    model.setLogo(fifaRankList.get(i).teamLogo);
                    model.setName(fifaRankList.get(i).teamName);
                    model.setValue1(fifaRankList.get(i).point + "");
                    model.setValue2(fifaRankList.get(i).prePoint + "");
                    model.setValue3(fifaRankList.get(i).rankChange + "");
                    //只有value3(rankChange)是根据rankChange判断颜色的:上升则红色,下降则绿色,不变则灰色
                    if(fifaRankList.get(i).rankChange > 0){
                        model.setValue3Color(R.color.color_ff6060);
                    }else if(fifaRankList.get(i).rankChange < 0){
                        model.setValue3Color(R.color.color_16a854);
                    }else if(fifaRankList.get(i).rankChange == 0){
                        model.setValue3Color(R.color.color_666666);
                    }
                    model.setItemType(3);
                    localList.add(model);
                }
                modelList.addAll(orderList(localList));
                MatchLibRankDataModel footModel = new MatchLibRankDataModel();
                footModel.setItemType(4);
                // In this fragment the rank requests are only issued after the extend observer
                // found non-null data, so getData() here has already passed that check.
                footModel.setIsCountry(vm.extend.getData().getIsCountry());
                footModel.setPageIndex(pageIndex);
                modelList.add(footModel);
            }
            adapter.setNewData(modelList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_de;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        // The season id comes from the host only when it is the detail activity; otherwise no
        // initial parameters are set here.
        if (getActivity() != null && getActivity() instanceof MatchLibDetailActivity) {
            seasonId = ((MatchLibDetailActivity) getActivity()).getSeasonId();
            vm.setParams(seasonId);
        }
        // Season changes on the event bus update the view model and reload the chain; a null
        // season or an empty id is ignored. The observer follows this fragment's lifecycle.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason matchLibSeason) {
                if (matchLibSeason != null && !TextUtils.isEmpty(matchLibSeason.getSeasonId())) {
                    seasonId = matchLibSeason.getSeasonId();
                    vm.setSeasonId(seasonId);
                    initDataSub();
                }
            }
        });
        initDataSub();
    }

    /**
     * Starts the load chain; loading stays visible until the extend observer finds no data or
     * either ranking observer fires.
     */
    void initDataSub() {
        showPageLoading();
        vm.getExtend();
    }

    @Override
    public void initVM() {
        // Built from the activity's application, so getActivity() must be non-null; initView and
        // initData both use vm.
        vm = new MatchLibRankVM(getActivity().getApplication());
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE", sportType);
        }
        mList = findView(R.id.mList);
        tvCountry = findView(R.id.tvCountry);
        tvPlayer = findView(R.id.tvPlayer);
        placeholder = findView(R.id.placeholder);
        layoutHeader = findView(R.id.layoutHeader);

        // The adapter calls back with (direction, column) when a header sort is chosen; the values
        // are stored and the table is rebuilt locally, returning null.
        adapter = new MatchLibRankAdapter(null, 2, new Function2<Integer, Integer, Integer>() {
            @Override
            public Integer invoke(Integer integer, Integer integer2) {
                index = integer2;
                statue = integer;
                changPage();
                return null;
            }
        });
        mList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mList.setAdapter(adapter);

        vm.extend.observe(this, result -> {
            // No extend record means neither ranking is requested, so the page stops at the empty
            // placeholder.
            if (vm.extend.getData() == null) {
                hidePageLoading();
                showPageEmpty("暂无数据");
                return;
            }
            // isCountry 1 labels the second table as the FIFA national-team ranking; any other
            // value labels it as the world club ranking.
            if (vm.extend.getData().getIsCountry() == 1) {
                tvCountry.setText("FIFA国家队排名");
                adapter.setRankingName("FIFA国家队排名");
            } else {
                tvCountry.setText("世界俱乐部排名");
                adapter.setRankingName("世界俱乐部排名");
            }
            // Both requests go out together; which answers first does not matter because changPage
            // waits for both finished flags.
            vm.getRankPlayer();
            vm.getRankFifa();
        });

        vm.fifaRankLiveDataWrap.observe(this, result -> {
            // Loading is hidden on the first response, while the table itself still waits for the
            // other list.
            hidePageLoading();
            vm.setFifaRankFinish(true);
            changPage();
        });

        vm.playerRankDataWrap.observe(this, result -> {
            hidePageLoading();
            vm.setPlayerRankFinish(true);
            changPage();
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void processClick(View v) {

    }

    /**
     * Sorts rows in place by the column in index and the direction in statue, then returns the
     * same list.
     */
    List<MatchLibRankDataModel> orderList(List<MatchLibRankDataModel> res){
        for(int i = 0; i < res.size(); i++){
            try {
                String valueStr = "";
                if(index == 0){
                    valueStr = res.get(i).getValue1();
                }
                if(index == 1){
                    valueStr = res.get(i).getValue2();
                }
                if(index == 2){
                    valueStr = res.get(i).getValue3();
                }
                //把所选列的值转为排序值："a:b"取两数之和，b€按千倍，m€原值，€除以千，其余按数字解析；空值或"-"记为-0
                if(!TextUtils.isEmpty(valueStr) && !valueStr.equals("-")){
                    // Examples: "2:1" sorts as 3, "1.5b€" as 1500, "300m€" as 300 and "500€" as
                    // 0.5, so the currency forms compare in millions.
                    if(valueStr.contains(":")){
                        res.get(i).setOrder(Float.parseFloat(valueStr.split(":")[0]) + Float.parseFloat(valueStr.split(":")[1]));
                    }else if(valueStr.contains("b€")){
                        res.get(i).setOrder(Float.parseFloat(valueStr.replace("b€", "")) * 1000);
                    }else if(valueStr.contains("m€")){
                        res.get(i).setOrder(Float.parseFloat(valueStr.replace("m€", "")));
                    }else if(valueStr.contains("€")){
                        res.get(i).setOrder(Float.parseFloat(valueStr.replace("€", "")) / 1000);
                    }else{
                        res.get(i).setOrder(Float.parseFloat(valueStr));
                    }
                }else{
                    // Blank cells are shown as "-". -0.0 compares equal to 0, so blanks tie with
                    // zero values instead of moving to an end.
                    res.get(i).setOrder(-0.0f);
                    if(index == 0){
                        res.get(i).setValue1("-");
                    }
                    if(index == 1){
                        res.get(i).setValue2("-");
                    }
                    if(index == 2){
                        res.get(i).setValue3("-");
                    }
                }
            }catch (Exception e){
                // A value that fails to parse keeps its text but sorts like a blank, and the loop
                // moves on to the next row.
                e.printStackTrace();
                res.get(i).setOrder(-0.0f);
            }
        }
        // Collections.sort is stable, so rows with equal order keep their received order. In
        // descending order a rankChange of -3 sorts below blanks at 0.
        if(statue == 2){
            Collections.sort(res, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                } else {
                    return 0;
                }
            });
        }else if(statue == 3){
            Collections.sort(res, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }
        // The displayed rank is the sorted position, e.g. an ascending sort numbers the smallest
        // value 1.
        for(int i = 0; i < res.size(); i++){
            res.get(i).setIndex(i + 1);
        }
        return res;
    }

    /**
     * 是否实现懒加载
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }
}
