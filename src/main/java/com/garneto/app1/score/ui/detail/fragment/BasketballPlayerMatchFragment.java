/*
 * Lists a player's matches one season at a time, with a row of season tabs above the list.
 * setSeason turns a MatchLibTeamSeason into parallel name and id lists, rebuilds the tabs and
 * requests matches for the first tab; tab clicks then request other seasons. The view model's
 * playerMatch LiveData fills the adapter and switches the empty placeholder. The isBasketBall flag
 * is passed to every request and to the adapter, and when it is false two header columns are
 * relabelled.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.data.BasketBallPlayerMatch;
import com.garneto.app1.baselib.api.data.MatchLibTeamSeason;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.adapter.BasketballPlayerMatchRcvAdapter;
import com.garneto.app1.score.ui.match.score.presenter.BasketBallPlayerDetailVM;
import com.garneto.app1.utils.DpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 赛程 联赛赛程
 */
public class BasketballPlayerMatchFragment extends BaseRefreshFragment {
    private BasketBallPlayerDetailVM detailVM;
    private LinearLayout ll_tabs;
    private RecyclerView rv_list;
    private BasketballPlayerMatchRcvAdapter adapter;

    private String playerId;
    /**
     * Read with a default of true, but if the fragment has no arguments at all it keeps Java's
     * field default of false.
     */
    private boolean isBasketBall;
    /**
     * Parallel to seasonNamelist: the tab at index i requests the id at index i.
     */
    private List<String> seasonIdlist = new ArrayList<>();//赛季ID集合
    private List<String> seasonNamelist = new ArrayList<>();//赛季名称集合
    /**
     * Index of the highlighted tab. Click handling uses it to find the previous tab to restyle, so
     * it must match the tab shown as selected.
     */
    private int seclectIndex = 0;

    public static BasketballPlayerMatchFragment newInstance(String playerId, boolean isBasketBall) {
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putBoolean("isBasketBall", isBasketBall);
        BasketballPlayerMatchFragment fragment = new BasketballPlayerMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_tz;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            playerId = getArguments().getString("playerId");
            isBasketBall = getArguments().getBoolean("isBasketBall", true);
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        detailVM = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void initView() {
        ll_tabs = findViewById(R.id.ll_tabs);
        rv_list = findViewById(R.id.rv_list);

        initRecycleView();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Overrides the base hook with the placeholder view from this layout.
        return findViewById(R.id.pv_match_lib_placeholder);
    }

    private void initRecycleView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.k_xd, null);
        // For non-basketball lists, two header column titles are replaced with time and rating
        // labels.
        if (!isBasketBall) {
            TextView tv_schedule_asia_rate_title = view.findViewById(R.id.tv_schedule_asia_rate_title);
            tv_schedule_asia_rate_title.setText("时间");
            TextView tv_schedule_big_small_title = view.findViewById(R.id.tv_schedule_big_small_title);
            tv_schedule_big_small_title.setText("评分");
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BasketballPlayerMatchRcvAdapter(isBasketBall);
        adapter.addHeaderView(view);
        rv_list.setAdapter(adapter);
    }

    private void initTabSelect(List<String> tabNames) {
        // Old tabs are removed so repeated setSeason calls do not stack tab rows.
        ll_tabs.removeAllViews();
        // Width 0 with weight 1 splits the row evenly between all tabs.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;

        for (int i = 0; i < tabNames.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            // The tag stores the tab's index, which the click handler compares with seclectIndex
            // and looks up in seasonIdlist.
            textView.setTag(i);
            textView.setPadding(DpUtil.dpToPx(12), 0, DpUtil.dpToPx(12), 0);
            textView.setText(tabNames.get(i));

            // Only the first tab starts highlighted, matching the seclectIndex of 0 set by
            // setSeason.
            if (i == 0) {
                textView.setTextColor(AppUtils.getColorRes(R.color.color_ffffff));
            } else {
                SkinCompatResources.setTextAppearance(textView, R.style.skin_text_ffFAFAFA, R.color.color_ffFAFAFA);
            }

            textView.setBackground(SkinCompatResources.getDrawable(getContext(), i == 0 ? R.drawable.o_f : R.drawable.s_d));
            textView.setOnClickListener(v -> {
                VibratorManager.INSTANCE.vibrate();
                // Clicks on the current tab only vibrate. Otherwise the clicked tab and the
                // previous one swap styles before the index moves, because the old index is still
                // needed to find the previous child.
                if ((Integer) v.getTag() != seclectIndex) {
                    /**
                     * 切换赛程tab
                     */
                    ((TextView) v).setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.o_f));
                    ((TextView) v).setTextColor(Color.parseColor("#ffffff"));
                    ll_tabs.getChildAt(seclectIndex).setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.s_d));
                    SkinCompatResources.setTextAppearance((TextView) ll_tabs.getChildAt(seclectIndex), R.style.skin_text_ffFAFAFA, R.color.color_ffFAFAFA);
                    seclectIndex = (int) v.getTag();

                    showDialogLoading();
                    detailVM.getBasketBallPlayerMatch(playerId, seasonIdlist.get(seclectIndex), isBasketBall);
                }
            });

            ll_tabs.addView(textView, layoutParams);
        }

        // Guards the initial request against an empty id list; this first request shows no loading
        // dialog.
        if (seclectIndex < seasonIdlist.size()) {
            detailVM.getBasketBallPlayerMatch(playerId, seasonIdlist.get(seclectIndex), isBasketBall);
        }
    }

    /**
     * Nothing loads here; matches are first requested from setSeason through initTabSelect.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        detailVM.playerMatch.observe(this, new LiveDataObserver<List<BasketBallPlayerMatch>>(){
            @Override
            public void onSuccess(List<BasketBallPlayerMatch> list) {
                hideDialogLoading();
                // A non-empty list hides the placeholder page. A null or empty list clears the
                // rows and shows the empty page, and a failure does the same.
                if (list != null && list.size() > 0) {
                    hidePage();
                    adapter.setNewData(list);
                } else {
                    showPageEmpty();
                    adapter.setNewData(null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                adapter.setNewData(null);
                showPageEmpty();
                hideDialogLoading();
            }
        });
    }

    /**
     * Expects a non-null season. With ids "11,12" and names "A,B", names become [全部, A, B] and ids
     * become ["11,12", "11", "12"], so the all tab sends the whole comma list as its id. Without a
     * comma there is one tab, using both strings unchanged.
     */
    public void setSeason(MatchLibTeamSeason season) {
        seasonIdlist.clear();
        seasonNamelist.clear();
        if (season.getSeasonIdArray().contains(",")) {
            String[] titleStrings = season.getLeagueNameArray().split(",");
            seasonNamelist.add(0, "全部");
            seasonNamelist.addAll(Arrays.asList(titleStrings));

            String[] idStrings = season.getSeasonIdArray().split(",");
            seasonIdlist.add(0, season.getSeasonIdArray());
            seasonIdlist.addAll(Arrays.asList(idStrings));
        } else {
            seasonNamelist.add(season.getLeagueNameArray());
            seasonIdlist.add(season.getSeasonIdArray());
        }
        // Resetting to 0 before rebuilding makes the first tab, which initTabSelect highlights,
        // the one that gets requested.
        seclectIndex = 0;
        initTabSelect(seasonNamelist);
    }

    /**
     * 是否允许懒加载数据
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }
}
