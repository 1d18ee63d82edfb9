/*
 * Shows a basketball player's general profile and career statistics in one scrolling list. The
 * outer RecyclerView rv_list gets an adapter whose only content is a header view inflated from
 * k_te. That header holds the profile fields, a season-summary block, two stage tabs and the
 * nested rv_match_list, which is where fetched career stats actually land. The view model's
 * playerCareerStat LiveData fills both the summary block (from the first stat row) and the nested
 * list. stageType is shared by initData and both tab listeners and selects which stage is
 * requested, while setPlayerInfo fills the profile fields when the caller has player info.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.BasketBallPlayerCareerStat;
import com.garneto.app1.baselib.api.data.BasketBallPlayerInfo;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.adapter.BasketBallPlayerCareerStatAadapter;
import com.garneto.app1.score.ui.match.score.presenter.BasketBallPlayerDetailVM;

import java.util.List;

/**
 * 球员一般资料
 */
public class BasketballPlayerGernalFragment extends BaseRefreshFragment {
    /**
     * Obtained in initVM; initData, bindEvent and the tab clicks all use it, so initVM must run
     * before them.
     */
    private BasketBallPlayerDetailVM detailVM;

    private ImageView iv_team_logo, iv_country_logo;
    private TextView tv_birdday, tv_body_height, tv_rank, tv_salary;
    private RecyclerView rv_list;
    private TextView tv_match_type_0, tv_match_type_1;
    /**
     * Stage sent with each career-stat request: 1 for the first tab, 2 for the second. It starts
     * at 1 to match the setSelect(true) call in initRecycleView.
     */
    private int stageType = 1;

    /**
     * Adapter of the nested rv_match_list; the observer writes career stats only here, not into
     * the outer list's adapter.
     */
    private BasketBallPlayerCareerStatAadapter adapter;
    private String playerId;
    /**
     * Read from the arguments; both header click handlers parse it with Integer.parseInt, which
     * throws if it is null or not a whole number.
     */
    private String teamId;
    //球员技术数据
    private TextView tv_league_name;//联赛名称
    private TextView tv_points;//平均得分
    private TextView tv_rebounds;//平均篮板
    private TextView tv_assists;//平均助攻
    private TextView tv_blocks;//平均盖帽
    private TextView tv_steals;//平均抢断
    private TextView tv_turnovers;//每场失误
    private TextView tv_personalFouls;//每场犯规
    private TextView tv_playerTime;//场均时间
    private RecyclerView rv_match_list;

    /**
     * Packs the ids into the arguments Bundle under the keys that getIntentData reads back, so
     * they survive the framework re-creating the fragment.
     */
    public static BasketballPlayerGernalFragment newInstance(String playerId, String teamId) {
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putString("teamId", teamId);
        BasketballPlayerGernalFragment fragment = new BasketballPlayerGernalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_tn;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Without arguments both ids stay null, and the later career-stat request receives a null
        // player id.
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
        // Must be assigned before initRecycleView, which attaches its layout manager and adapter.
        rv_list = findViewById(R.id.rv_list);

        initRecycleView();
    }

    private void initRecycleView() {
        // The header is inflated with no parent and becomes part of the list only through
        // addHeaderView below. All profile and summary views are looked up in it, not in the
        // fragment layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.k_te, null);
        iv_team_logo = view.findViewById(R.id.iv_team_logo);
        iv_country_logo = view.findViewById(R.id.iv_country_logo);
        tv_birdday = view.findViewById(R.id.tv_birdday);
        tv_body_height = view.findViewById(R.id.tv_body_height);
        tv_rank = view.findViewById(R.id.tv_rank);
        tv_salary = view.findViewById(R.id.tv_salary);
        tv_league_name = view.findViewById(R.id.tv_league_name);
        tv_points = view.findViewById(R.id.tv_points);
        tv_rebounds = view.findViewById(R.id.tv_rebounds);
        tv_assists = view.findViewById(R.id.tv_assists);
        tv_blocks = view.findViewById(R.id.tv_blocks);
        tv_steals = view.findViewById(R.id.tv_steals);
        tv_turnovers = view.findViewById(R.id.tv_turnovers);
        tv_personalFouls = view.findViewById(R.id.tv_personalFouls);
        tv_playerTime = view.findViewById(R.id.tv_playerTime);
        tv_match_type_0 = view.findViewById(R.id.tv_match_type_0);
        tv_match_type_1 = view.findViewById(R.id.tv_match_type_1);
        rv_match_list = view.findViewById(R.id.rv_match_list);

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_match_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // This local adapter is given no data; it only carries the header, so rv_list shows just
        // the header and everything scrolls as one list.
        BaseQuickAdapter<BasketBallPlayerCareerStat, BaseViewHolder> adapter = new BasketBallPlayerCareerStatAadapter(true);
        adapter.addHeaderView(view);
        rv_list.setAdapter(adapter);

        // A second instance of the same adapter type, for the nested list; this field is what
        // bindEvent updates.
        this.adapter = new BasketBallPlayerCareerStatAadapter(true);
        rv_match_list.setAdapter(this.adapter);

        // Paints the first tab as selected, to agree with the initial stageType of 1.
        setSelect(true);
        // The club row and the country row both open the team detail route with sport id 2 and the
        // same teamId.
        view.findViewById(R.id.ll_club).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(mContext);
            }
        });
        view.findViewById(R.id.ll_belong_contry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(teamId))
                        .navigation(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        // Initial load for the default stage; unlike tab clicks it does not show the loading
        // dialog, though the observer hides it either way.
        detailVM.getBasketBallPlayerCareerStat(playerId, true, stageType);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        // Observing with this fragment as owner ties delivery of results to the fragment's
        // lifecycle.
        detailVM.playerCareerStat.observe(this, new LiveDataObserver<List<BasketBallPlayerCareerStat>>() {
            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> list) {
                hideDialogLoading();
                // The first stat row feeds the summary block before the list is changed. A blank
                // row with itemType 1 is then inserted at index 0 of the received list itself, so
                // for two stats the adapter gets three rows: the blank one, then the two stats.
                if (list != null && list.size() > 0) {
                    setLastSeaonStats(list.get(0));

                    BasketBallPlayerCareerStat head = new BasketBallPlayerCareerStat();
                    head.itemType = 1;
                    list.add(0, head);

                    adapter.setNewData(list);
                } else {
                    adapter.setNewData(null);
                    setLastSeaonStats(null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                hideDialogLoading();
                adapter.setNewData(null);
                setLastSeaonStats(null);
            }
        });

        tv_match_type_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already active returns early, so no duplicate request or
                // loading dialog is made.
                if (stageType == 1) {
                    return;
                }
                stageType = 1;
                setSelect(true);
                showDialogLoading();
                detailVM.getBasketBallPlayerCareerStat(playerId, true, stageType);
            }
        });

        tv_match_type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stageType == 2) {
                    return;
                }
                stageType = 2;
                setSelect(false);
                showDialogLoading();
                detailVM.getBasketBallPlayerCareerStat(playerId, true, stageType);
            }
        });
    }

    /**
     * Fills the profile fields from player info supplied from outside. The views are assigned in
     * initRecycleView, so this must run after initView; a null argument leaves the fields
     * untouched. A draftPick of 0 shows "-", while 15 shows "15".
     */
    public void setPlayerInfo(BasketBallPlayerInfo data) {
        if (data != null) {
            ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(), data.teamLogo, iv_team_logo);
            ImgLoadUtil.loadImage(getContext(), data.countryLogo, iv_country_logo);
            tv_birdday.setText(TextUtils.isEmpty(data.birthdate) ? "-" : data.birthdate);
            tv_body_height.setText(data.getBodyHeightOrBodyWeight());
            tv_rank.setText(data.draftPick != 0 ? data.draftPick + "" : "-");
            tv_salary.setText(data.getSalary());
        }
    }

    /**
     * Writes one stat row into the summary block. Empty text fields show "-", and playerTime 0
     * shows "-" while 34 shows "34". A non-empty season name gets the overview suffix appended,
     * and an empty one blanks the title. A null row resets every stat to "-" and the title to
     * empty.
     */
    private void setLastSeaonStats(BasketBallPlayerCareerStat data) {
        if (data != null) {
            tv_points.setText(TextUtils.isEmpty(data.points) ? "-" : data.points);
            tv_rebounds.setText(TextUtils.isEmpty(data.rebounds) ? "-" : data.rebounds);
            tv_assists.setText(TextUtils.isEmpty(data.assists) ? "-" : data.assists);
            tv_blocks.setText(TextUtils.isEmpty(data.blocks) ? "-" : data.blocks);
            tv_steals.setText(TextUtils.isEmpty(data.steals) ? "-" : data.steals);
            tv_turnovers.setText(TextUtils.isEmpty(data.turnovers) ? "-" : data.turnovers);
            tv_personalFouls.setText(TextUtils.isEmpty(data.personalFouls) ? "-" : data.personalFouls);
            tv_playerTime.setText(data.playerTime != 0 ? data.playerTime + "" : "-");

            tv_league_name.setText(!TextUtils.isEmpty(data.seasonName) ? data.seasonName + "赛季数据概况" : "");
        } else {
            tv_points.setText("-");
            tv_rebounds.setText("-");
            tv_assists.setText("-");
            tv_blocks.setText("-");
            tv_steals.setText("-");
            tv_turnovers.setText("-");
            tv_personalFouls.setText("-");
            tv_playerTime.setText( "-");
            tv_league_name.setText("");
        }
    }

    /**
     * Highlights exactly one of the two stage tabs. The selected tab gets drawable f_s and a blue
     * text colour, a different blue for each tab. The other tab has its background cleared with
     * resource 0 and gets grey text.
     */
    private void setSelect(boolean isFirstSelect) {
        tv_match_type_0.setBackgroundResource(isFirstSelect ? R.drawable.f_s : 0);
        tv_match_type_1.setBackgroundResource(!isFirstSelect ? R.drawable.f_s : 0);
        tv_match_type_0.setTextColor(Color.parseColor(isFirstSelect ? "#2679F4" : "#959db0"));
        tv_match_type_1.setTextColor(Color.parseColor(!isFirstSelect ? "#67B6FF" : "#959db0"));
    }

    /**
     * 是否允许懒加载数据
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }
}
