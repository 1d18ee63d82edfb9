/*
 * Shows a football player's general tab: header widgets for club and country logos, birth date,
 * height and salary, a career stats list collapsed to six rows, a five-axis ability radar with
 * labelled scores, and a transfer record list. initView binds rv_list and then calls
 * initRecycleView, which inflates a header and adds it to the transfer adapter, so the header
 * scrolls with the transfer rows. initData sends three view-model requests for the same player id,
 * and bindEvent's observers fill the header and both lists as each result arrives. setPlayerInfo
 * is called from outside and writes header widgets that exist only after initRecycleView has bound
 * them.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.api.data.BasketBallPlayerCareerStat;
import com.garneto.app1.baselib.api.data.BasketBallPlayerInfo;
import com.garneto.app1.baselib.api.data.FootballPlayerAbility;
import com.garneto.app1.baselib.api.data.FootballPlayerTransferRecord;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.RadarView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.adapter.BasketBallPlayerCareerStatAadapter;
import com.garneto.app1.score.ui.detail.adapter.FootballPlayerTransferRecordAdapter;
import com.garneto.app1.score.ui.match.score.presenter.BasketBallPlayerDetailVM;

import java.util.List;

public class FootballPlayerGernalFragment extends BaseRefreshFragment {


    /**
     * Outer list that shows the transfer records, with the inflated header as its first item.
     */
    private RecyclerView rv_list;
    private FootballPlayerTransferRecordAdapter transferRecordAdapter;

    private BasketBallPlayerDetailVM detailVM;

    private String playerId;
    /**
     * Passed unchanged to the career stat request; nothing in this class changes it.
     */
    private int stageType = 1;
    private RecyclerView rv_match_list;
    private BasketBallPlayerCareerStatAadapter adapter;
    /**
     * Set true once the career stat list, including the inserted row at index 0, has more than six
     * entries; until then tv_more clicks do nothing.
     */
    private boolean hasMoreData;
    /**
     * Full career stat list with the inserted itemType 1 row at index 0; the adapter shows either
     * all of it or its first six entries.
     */
    private List<BasketBallPlayerCareerStat> dataList;

    private ImageView iv_team_logo,iv_country_logo;
    private TextView tv_birdday,tv_body_height,tv_salary,tv_all_transerFee;

    private TextView tv_top,tv_right,tv_right_bottom,tv_left_bottom,tv_left,tv_advance,tv_weakness,tv_postions,tv_more;

    private RadarView  radar_view;
    private String teamId;



    @Override
    protected int getLayoutId() {
        return R.layout.k_tn;
    }

    /**
     * Needs rv_list to be assigned first, which initView does before calling this. The header is
     * inflated without a parent and handed to the transfer adapter as a header view, so every
     * widget below comes from that header and not from the fragment layout.
     */
    private void initRecycleView() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.k_td, null);
        iv_team_logo = view.findViewById(R.id.iv_team_logo);
        iv_country_logo = view.findViewById(R.id.iv_country_logo);
        tv_birdday = view.findViewById(R.id.tv_birdday);
        tv_body_height = view.findViewById(R.id.tv_body_height);
        tv_salary = view.findViewById(R.id.tv_salary);
        rv_match_list = view.findViewById(R.id.rv_match_list);
        radar_view = view.findViewById(R.id.radar_view);
        tv_top = view.findViewById(R.id.tv_top);
        tv_right = view.findViewById(R.id.tv_right);
        tv_right_bottom = view.findViewById(R.id.tv_right_bottom);
        tv_left_bottom = view.findViewById(R.id.tv_left_bottom);
        tv_left = view.findViewById(R.id.tv_left);
        tv_advance = view.findViewById(R.id.tv_advance);
        tv_weakness = view.findViewById(R.id.tv_weakness);
        tv_postions = view.findViewById(R.id.tv_postions);
        tv_more = view.findViewById(R.id.tv_more);
        tv_all_transerFee = view.findViewById(R.id.tv_all_transerFee);

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_match_list.setLayoutManager(new LinearLayoutManager(getContext()));

        transferRecordAdapter = new FootballPlayerTransferRecordAdapter();
        transferRecordAdapter .addHeaderView(view);
        rv_list.setAdapter(transferRecordAdapter);
        adapter = new BasketBallPlayerCareerStatAadapter(false);
        rv_match_list.setAdapter(adapter);

        // Toggles between collapsed and expanded. With 10 rows in dataList, the list first shows
        // 6; a click finds 6 (not more than 6) and shows all 10 with the highlighted style; the
        // next click finds 10 and returns to the first 6 with the muted style.
        tv_more.setOnClickListener(v -> {
            if (hasMoreData) {
                if (adapter.getData().size() > 6) {
                    tv_more.setTextColor(getResources().getColor(R.color.skin_959db0_66ffffff));
                    tv_more.setBackgroundResource(R.drawable.s_s);
                    adapter.setNewData(dataList.subList(0, 6));
                } else {
                    tv_more.setTextColor(getResources().getColor(R.color.color_67B6FF));
                    tv_more.setBackgroundResource(R.drawable.h_b);
                    adapter.setNewData(dataList);
                }

            }

        });

        // Opens the team detail route with sportId 1 and the teamId argument parsed as an int.
        view.findViewById(R.id.ll_club).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(mContext);
            }
        });
        // Uses the same route and the same teamId argument as the club row above.
        view.findViewById(R.id.ll_belong_contry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(mContext);
            }
        });
    }

    /**
     * Both ids go into the arguments as strings; getIntentData reads them back under the same
     * keys.
     */
    public static FootballPlayerGernalFragment newInstance(String playerId,String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        bundle.putString("teamId", teamId);

        FootballPlayerGernalFragment fragment = new FootballPlayerGernalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();

        // Without arguments, playerId and teamId stay null.
        if (getArguments() != null) {
            playerId = getArguments().getString("playerId");
            teamId = getArguments().getString("teamId");

        }

    }

    @Override
    protected void initVM() {
        super.initVM();
        detailVM = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void initView() {
        rv_list = findViewById(R.id.rv_list);

        initRecycleView();

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initData() {
        // The three requests run independently, and each result arrives through its own observer
        // in bindEvent, so they can finish in any order.
        this.detailVM.getBasketBallPlayerCareerStat(playerId, false, stageType);

        this.detailVM.getFootballPlayerability(playerId);
        this.detailVM.getFootballPlayerTransfer(playerId);
    }

    @Override
    protected void bindEvent() {
        // On failure the career list is emptied and the loading dialog is hidden.
        detailVM.playerCareerStat.observe(this, new LiveDataObserver<List<BasketBallPlayerCareerStat>>() {
            @Override
            public void onFailed(int errorType, String errorMsg) {
                super.onFailed(errorType, errorMsg);
                hideDialogLoading();
                adapter.setNewData(null);
            }

            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> data) {
                hideDialogLoading();
                // A blank item with itemType 1 is put at index 0 and counts toward the six-row
                // limit. Five stats make 6 rows, and all of them are shown; seven stats make 8
                // rows, of which the first 6 are shown and hasMoreData becomes true.
                if (null != data && data.size() > 0) {
                    BasketBallPlayerCareerStat item = new BasketBallPlayerCareerStat();
                    item.itemType = 1;
                    data.add(0, item);
                    dataList = data;
                    if (data.size() > 6) {
                        hasMoreData = true;
                        adapter.setNewData(dataList.subList(0, 6));
                    } else {
                        adapter.setNewData(data);
                    }
                } else {
                    adapter.setNewData(null);


                }

            }
        });

        detailVM.playerAbility.observe(this, new LiveDataObserver<FootballPlayerAbility>() {
            @Override
            public void onSuccess(FootballPlayerAbility result) {
                if (result != null) {

                    // The five values go in the order att, tec, tac, def, cre, the same order as
                    // the five labels set below (top, right, right_bottom, left_bottom, left), so
                    // each radar region and its label come from the same field.
                    Double doubles[] = new Double[5];
                    doubles[0] = result.getDoubleData(result.att);
                    doubles[1] = result.getDoubleData(result.tec);
                    doubles[2] = result.getDoubleData(result.tac);
                    doubles[3] = result.getDoubleData(result.def);
                    doubles[4] = result.getDoubleData(result.cre);
                    radar_view.setRegionData(doubles);
                    Log.i("LDF"," ablility = "+result.toString());

                    // Html.fromHtml turns the font tags into coloured spans; an empty advantages,
                    // weaknesses or positions field shows "-".
                    String adStr = "<font color=#ff3939> 优点: </font>"+(TextUtils.isEmpty(result.advantages) ? "-" : result.advantages);
                    tv_advance.setText(Html.fromHtml(adStr));

                    String weakStr= "<font color=#4fce4f> 弱点: </font>"+( TextUtils.isEmpty(result.weaknesses ) ? "-" : result.weaknesses );
                    tv_weakness.setText(Html.fromHtml(weakStr));



                    String poStr= "<font color=#52a2ff> 位置: </font>"+(!TextUtils.isEmpty(result.positions) ? result.positions : "-");
                    tv_postions.setText(Html.fromHtml(poStr));

                    // The labels show getDefaultData of each field, while the radar above uses
                    // getDoubleData of the same fields.
                    String topStr= "进攻<font color=#2679F4>["+result.getDefaultData(result.att)+"]</font>";
                    tv_top.setText(Html.fromHtml(topStr));

                    String rightStr= "技术<font color=#67B6FF>["+result.getDefaultData(result.tec)+"]</font>";
                    tv_right.setText(Html.fromHtml(rightStr));

                    String right_bottomStr= "战术<font color=#67B6FF>["+result.getDefaultData(result.tac)+"]</font>";
                    tv_right_bottom.setText(Html.fromHtml(right_bottomStr));

                    String left_bottomStr= "防守<font color=#67B6FF>["+result.getDefaultData(result.def)+"]</font>";
                    tv_left_bottom.setText(Html.fromHtml(left_bottomStr));

                    String leftStr= "创造力<font color=#67B6FF>["+result.getDefaultData(result.cre)+"]</font>";
                    tv_left.setText(Html.fromHtml(leftStr));


                }
            }
        });



        // On failure only the loading dialog is hidden, and any transfer rows already shown stay.
        detailVM.playerTransfer.observe(this, new LiveDataObserver<FootballPlayerTransferRecord>() {
            @Override
            public void onFailed(int errorType, String errorMsg) {
                super.onFailed(errorType, errorMsg);
                hideDialogLoading();
            }

            @Override
            public void onSuccess(FootballPlayerTransferRecord data) {
                hideDialogLoading();
                // Rows and the cumulative fee line are written only when the list is non-null and
                // non-empty; otherwise the rows are cleared but tv_all_transerFee keeps its
                // previous text.
                if (null != data && data.list != null && data.list.size() > 0) {
                    transferRecordAdapter.setNewData(data.list);
                    String allTransferFeeStr= "累计<font color=#f26161>" +data.transferFee+"</font>"+data.transferFeeUnit;
                    tv_all_transerFee.setText(Html.fromHtml(allTransferFeeStr));
                } else {
                    transferRecordAdapter.setNewData(null);


                }

            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * A null playerInfo is ignored. The team logo loads with a placeholder and the country logo
     * without one, and an empty birthdate shows "-".
     */
    public void setPlayerInfo(BasketBallPlayerInfo playerInfo) {
        if (playerInfo != null) {
            ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(),playerInfo.teamLogo ,iv_team_logo);
            ImgLoadUtil.loadImage(getContext(),playerInfo.countryLogo ,iv_country_logo);
            tv_birdday.setText(TextUtils.isEmpty(playerInfo.birthdate) ? "-" : playerInfo.birthdate);
            tv_body_height.setText(playerInfo.getBodyHeightOrBodyWeight());
            tv_salary.setText(playerInfo.getSalary());
        }
    }
}
