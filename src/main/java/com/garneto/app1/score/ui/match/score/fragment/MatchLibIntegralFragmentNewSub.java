/*
 * Loads and lists the standings of one group in one season, together with a bottom list and a
 * ranking-rule text. Parameters come from arguments or from setParms, and initData then sends two
 * MatchLibIntegralVM requests: the table through getIntegralCurrentTabData and the rule text
 * through getIntegralCurrentTabAppendInfo. The table observer puts a header row before each item,
 * fills the bottom list from the first item's promotions and posts an event so the parent also
 * clears its loading view. The parent drives reloads through setParms followed by initData, or
 * through updateDataByFloatBtn.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.data.HidePageLoading;
import com.garneto.app1.baselib.api.data.IntegralAppendInfo;
import com.garneto.app1.baselib.api.data.Promotion;
import com.garneto.app1.baselib.api.data.ScoreData;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.parser.ParserUtil;
import com.garneto.app1.score.ui.match.score.adapter.IntegralScoreAdapter;
import com.garneto.app1.score.ui.match.score.adapter.IntegralScoreBottomAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibIntegralVM;

import java.util.ArrayList;
import java.util.List;

public class MatchLibIntegralFragmentNewSub extends BaseRefreshFragment {

    /**
     * Empty defaults keep the isEmpty checks in initData, onRefreshData and updateDataByFloatBtn
     * usable before arguments are read.
     */
    private String groupId = "";
    private String seasonId = "";
    private int type = 0;
    private String tabName = "";
    private int sportType = 0;
    /**
     * Set only by updateDataByFloatBtn and handed to the table adapter; onRefreshData still sends
     * type, not this value.
     */
    private int floatTabType = 1;

    private MatchLibIntegralVM mPresenter;

    private RecyclerView rcv_integral;

    private IntegralScoreAdapter integralScoreAdapter;

    private IntegralScoreBottomAdapter integralScoreBottomAdapter;
    private RecyclerView rcv_integral_bottom;
    private LinearLayout ll_content;
    private TextView tv_title_des;
    private TextView tv_explain_des;
    private PlaceholderView placeholderView;

    /**
     * These argument keys must match the ones read in getIntentData.
     */
    public static MatchLibIntegralFragmentNewSub newInstance(String groupId, String seasonId, int type, String tabName, int sportType) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_INTEGRAL_TAB_GroupId", groupId);
        args.putString("MATCH_LIB_INTEGRAL_TAB_seasonId", seasonId);
        args.putInt("MATCH_LIB_INTEGRAL_TAB_Type", type);
        args.putString("MATCH_LIB_INTEGRAL_TAB_TabName", tabName);
        args.putInt("MATCH_LIB_INTEGRAL_TAB_sportType", sportType);
        MatchLibIntegralFragmentNewSub fragment = new MatchLibIntegralFragmentNewSub();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_dw;
    }

    @Override
    protected void initView() {
        placeholderView = findViewById(R.id.placeholderView);
        rcv_integral = findViewById(R.id.rcv_integral);
        ll_content = findViewById(R.id.ll_content);
        // The default item params are full width and wrap-content height, so rows without their
        // own params stretch across the list.
        rcv_integral.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
        });
        integralScoreAdapter = new IntegralScoreAdapter(new ArrayList<>());
        rcv_integral.setAdapter(integralScoreAdapter);

        rcv_integral_bottom = findViewById(R.id.rcv_integral_bottom);
        integralScoreBottomAdapter = new IntegralScoreBottomAdapter(new ArrayList<>());
        rcv_integral_bottom.setAdapter(integralScoreBottomAdapter);
        tv_title_des = findViewById(R.id.tv_title_des);
        tv_explain_des = findViewById(R.id.tv_explain_des);


        enableLoadMore(false);
    }

    @Override
    protected void initData() {
        // Without both ids no request is made; the content is hidden and the empty page is shown.
        if (!groupId.isEmpty() && !seasonId.isEmpty()) {
            showPageLoading();
            // A seasonId that cannot be parsed, such as "abc", leaves orderId at 0 and is still
            // sent.
            long orderId = 0;
            try {
                orderId = Long.parseLong(seasonId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both results arrive through the observers in bindEvent: the table on
            // integralScoreList and the rule text on integralAppendInfo.
            mPresenter.getIntegralCurrentTabData(groupId, orderId, type);
            mPresenter.getIntegralCurrentTabAppendInfo(orderId);
        } else {
            ll_content.setVisibility(View.GONE);
            showPageEmpty();
        }


    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void bindEvent() {
        mPresenter.integralScoreList.observe(this, new Observer<LiveDataResult<List<ScoreData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ScoreData>> listLiveDataResult) {
                // Every table result, even a failed one, clears loading, shows the content and
                // tells the parent to clear its own loading view.
                hidePageLoading();

                ll_content.setVisibility(View.VISIBLE);

                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());

                if (listLiveDataResult != null && listLiveDataResult.getData() != null) {
                    List<ScoreData> data = listLiveDataResult.getData();

                    // Each group gets a header row (index type 1) followed by its data row (index type 2)
                    List<ScoreData> scoreDataList = new ArrayList<>();

                    // For data [A, B] the adapter receives [header A, A, header B, B], with index
                    // type 1 for headers and 2 for the items.
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            ScoreData scoreData = data.get(i);
                            scoreData.setIndexType(2);
                            scoreDataList.add(new ScoreData(scoreData.groupName, 1));
                            scoreDataList.add(scoreData);
                        }
                        updateScoreListUI(scoreDataList);
                        // Only the first item's promotions feed the bottom list; if they are null,
                        // the previous bottom list and title stay as they were.
                        List<Promotion> promotions = data.get(0).getPromotions();
                        if (promotions != null) {
                            updateBottomUI(promotions);
                        }
                    } else {
                        ll_content.setVisibility(View.GONE);
                        showPageEmpty();
                    }


                } else {
                    ll_content.setVisibility(View.GONE);
                    showPageEmpty();
                }
            }
        });

        mPresenter.integralAppendInfo.observe(this, new Observer<LiveDataResult<IntegralAppendInfo>>() {
            @Override
            public void onChanged(LiveDataResult<IntegralAppendInfo> integralAppendInfoLiveDataResult) {
                // The Chinese rule text is preferred and the English one is the fallback; when
                // both are empty the text keeps its previous value.
                if (integralAppendInfoLiveDataResult != null && integralAppendInfoLiveDataResult.getData() != null) {
                    if (!integralAppendInfoLiveDataResult.getData().cnRankingRule.isEmpty()) {
                        tv_explain_des.setText(integralAppendInfoLiveDataResult.getData().cnRankingRule);
                    } else {
                        if (!integralAppendInfoLiveDataResult.getData().enRankingRule.isEmpty()) {
                            tv_explain_des.setText(integralAppendInfoLiveDataResult.getData().enRankingRule);
                        }
                    }
                    Log.d("赛事规则", integralAppendInfoLiveDataResult.getData().cnRankingRule);

                }

            }
        });


    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefreshData() {

        // A refresh reloads only the table, not the rule text, and converts seasonId with
        // ParserUtil.str2Long instead of the parse used in initData.
        if (!groupId.isEmpty() && !seasonId.isEmpty()) {
            showPageLoading();
            mPresenter.getIntegralCurrentTabData(groupId, ParserUtil.str2Long(seasonId), type);
        } else {
            ll_content.setVisibility(View.GONE);
            showPageEmpty();
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void getIntentData() {
        // Without arguments every field keeps its default and initData shows the empty page.
        if (getArguments() == null) {
            return;
        }
        groupId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_GroupId");
        seasonId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_seasonId");
        type = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_Type");
        tabName = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_TabName");
        sportType = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_sportType");
    }

    /**
     * Leaves tabName unchanged and does not reload; the parent calls initData right after it.
     */
    void setParms(String groupId, String seasonId, int type, int sportType) {
        this.groupId = groupId;
        this.seasonId = seasonId;
        this.type = type;
        this.sportType = sportType;
    }


    private void updateScoreListUI(List<ScoreData> data) {
        // The type is set before the new rows so the adapter binds them with the current float-tab
        // choice.
        integralScoreAdapter.setFloatTabType(floatTabType);
        integralScoreAdapter.setNewData(data);
    }

    private void updateBottomUI(List<Promotion> data) {
        integralScoreBottomAdapter.setNewData(data);
        // The title comes from a stored preference, not from this group's data.
        tv_title_des.setText(SpUtil.getString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME"));
    }

    /**
     * Stores the code for the adapter and re-requests the table with it; without both ids it shows
     * the empty page instead.
     */
    public void updateDataByFloatBtn(int floatTabType) {
        this.floatTabType = floatTabType;
        if (!groupId.isEmpty() && !seasonId.isEmpty()) {
            showPageLoading();
            mPresenter.getIntegralCurrentTabData(groupId, ParserUtil.str2Long(seasonId), floatTabType);
        } else {
            ll_content.setVisibility(View.GONE);
            showPageEmpty();
        }
    }
}
