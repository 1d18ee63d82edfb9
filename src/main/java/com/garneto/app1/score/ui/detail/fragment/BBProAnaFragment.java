/*
 * Shows four basketball analysis tables (single score, technical statistics, fen cha and pan lu)
 * for one match, each with a 10/20 match-count selector and a same-team toggle. initVM reads the
 * MatchTeamInfo argument and hands it to BBProAnalysisVM. initView then builds the sections, and
 * it reads matchTeamInfo, so initVM must already have run. bindEvent observes the view model's
 * four LiveData lists and re-requests a single section whenever that section's selector or toggle
 * changes. initData and pull-to-refresh go through loadData, which resets every control and
 * requests all four sections at once.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garneto.app1.base.utils.launcher.ActivityLauncher;
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;
import com.garneto.app1.baselib.api.data.HotScoreBottomData;
import com.garneto.app1.baselib.api.entity.BasketFenChaBean;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.SingleScoreBean;
import com.garneto.app1.baselib.api.entity.Trend;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.common.widget.SelectorView;
import com.garneto.app1.common.widget.TableList;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.adapter.BasKetFenChaAdapter;
import com.garneto.app1.score.ui.detail.adapter.PanLuAdapter;
import com.garneto.app1.score.ui.detail.adapter.SingleScoreAdapter;
import com.garneto.app1.score.ui.detail.adapter.TechnicalAdapter;
import com.garneto.app1.score.ui.detail.vm.BBProAnalysisVM;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：篮球专业版分析
 */
public class BBProAnaFragment extends BaseAnaSubFragment {

    /**
     * Each section keeps three fields: a table adapter, a count Selector where position 0 means
     * "10" matches and any other position means "20", and a same-team SelectorView toggle.
     */
    private SingleScoreAdapter singleAdapter;
    private Selector singleNumber;
    private SelectorView singleSameTeam;

    private TechnicalAdapter technicalAdapter;
    private Selector selectorTechnicalNumber;
    private SelectorView selectorTechnicalSameTeam;

    private BasKetFenChaAdapter fenChaAdapter;
    private Selector selectorFenCha;
    private SelectorView sameFenCha;

    private PanLuAdapter panLuAdapter;
    private Selector selectorPanLuNumber;
    private SelectorView selectorPanLuSameTeam;
    /**
     * Assigned in initVM; bindEvent and loadData dereference it, so both need initVM to have run
     * first.
     */
    private BBProAnalysisVM bbProAnalysisVM;
    /**
     * Never null after initVM, because a missing argument is replaced with an empty MatchTeamInfo.
     */
    private MatchTeamInfo matchTeamInfo;


    /**
     * Resets all four sections to their defaults, then fetches all four, so every request here is
     * for "10" matches with same-team off.
     */
    private void loadData() {
        singleSameTeam.setSelected(false);
        // setSelectItemNoAction moves the selector without firing its item listener, so the reset
        // does not trigger a second request for the section.
        singleNumber.setSelectItemNoAction(0);
        selectorTechnicalSameTeam.setSelected(false);
        selectorTechnicalNumber.setSelectItemNoAction(0);
        sameFenCha.setSelected(false);
        selectorFenCha.setSelectItemNoAction(0);
        selectorPanLuSameTeam.setSelected(false);
        selectorPanLuNumber.setSelectItemNoAction(0);

        // The view models' argument orders differ: getSingleScore and getTrends take the count
        // first, while getRecent and getFenChaData take the same-team flag first.
        bbProAnalysisVM.getSingleScore(singleNumber.getCurrentSelected() == 0 ? "10" : "20", singleSameTeam.isSelected());
        bbProAnalysisVM.getRecent(selectorTechnicalSameTeam.isSelected(), selectorTechnicalNumber.getCurrentSelected() == 0 ? "10" : "20");
        bbProAnalysisVM.getFenChaData(sameFenCha.isSelected(), selectorFenCha.getCurrentSelected() == 0 ? "10" : "20");
        // The third getTrends argument is always false from this fragment.
        bbProAnalysisVM.getTrends(selectorPanLuNumber.getCurrentSelected() == 0 ? "10" : "20", selectorPanLuSameTeam.isSelected(), false);
    }

    /**
     * Stores the match under the key "data", which initVM reads back.
     */
    public static BBProAnaFragment newInstance(MatchTeamInfo matchTeamInfo) {
        BBProAnaFragment fragment = new BBProAnaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", matchTeamInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        ivDataDetail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens match library detail with the constant 2 and the match's league and season
                // ids, then sets the detail match id in BasketballDataManager back to 0L.
                ActivityLauncher.launchMatchLibDetail(getActivity(), new MatchLibDetailParams(2, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                BasketballDataManager.getInstance().setDetailMatchId(0L);
            }
        });
        // Retry goes through initData, so the full-page loading view comes back; pull-to-refresh
        // below calls loadData alone, leaving the content visible.
        placeholderView.setPageErrorRetryListener(view -> {
            initData();
        });
        smartRefreshLayout.setOnRefreshListener_2(refreshLayout -> {
            loadData();
        });

        // Every observer follows the same rule: a null list is a failure, shown as the network
        // error page when offline, or otherwise as an empty table. The four requests run in
        // parallel, and the first response to arrive already closes every loading indicator
        // through hideDialogLoading.
        bbProAnalysisVM.technicalData.observe(this, new Observer<List<HotScoreBottomData>>() {
            @Override
            public void onChanged(List<HotScoreBottomData> hotScoreBottomData) {
                hideDialogLoading();
                if (hotScoreBottomData != null) {
                    technicalAdapter.update(hotScoreBottomData);
                } else if (!NetWorkUtils.isNetworkAvailable()) {
                    showPageError(AppUtils.getString2(R.string.network_error));
                } else {
                    technicalAdapter.update(new ArrayList<HotScoreBottomData>());
                }
            }
        });
        bbProAnalysisVM.fenChaData.observe(this, new Observer<List<BasketFenChaBean>>() {
            @Override
            public void onChanged(List<BasketFenChaBean> bottomDatas) {
                hideDialogLoading();
                if (bottomDatas != null) {
                    fenChaAdapter.update(bottomDatas);
                } else if (!NetWorkUtils.isNetworkAvailable()) {
                    showPageError(AppUtils.getString2(R.string.network_error));
                } else {
                    fenChaAdapter.update(new ArrayList<BasketFenChaBean>());
                }
            }
        });
        bbProAnalysisVM.singleData.observe(this, new Observer<List<SingleScoreBean>>() {
            @Override
            public void onChanged(List<SingleScoreBean> bottomDatas) {
                hideDialogLoading();
                if (bottomDatas != null) {
                    singleAdapter.update(bottomDatas);
                } else if (!NetWorkUtils.isNetworkAvailable()) {
                    showPageError(AppUtils.getString2(R.string.network_error));
                } else {
                    singleAdapter.update(new ArrayList<SingleScoreBean>());
                }
            }
        });
        bbProAnalysisVM.panluData.observe(this, new Observer<List<Trend>>() {
            @Override
            public void onChanged(List<Trend> bottomDatas) {
                hideDialogLoading();
                panLuAdapter.update(bottomDatas);
                if (bottomDatas != null) {
                    panLuAdapter.update(bottomDatas);
                } else if (!NetWorkUtils.isNetworkAvailable()) {
                    showPageError(AppUtils.getString2(R.string.network_error));
                } else {
                    panLuAdapter.update(new ArrayList<Trend>());
                }
            }
        });
        // Every selector listener vibrates, shows the dialog loader and re-requests only its own
        // section, taking the other setting from that section's paired control.
        singleSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSameTeam) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Reads the toggle's isSelected() rather than the callback argument, unlike the
                // other three sections.
                bbProAnalysisVM.getSingleScore(singleNumber.getCurrentSelected() == 0 ? "10" : "20", singleSameTeam.isSelected());
            }
        });
        singleNumber.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                // Uses the clicked position directly, so 0 requests "10" and 1 requests "20".
                bbProAnalysisVM.getSingleScore(position == 0 ? "10" : "20", singleSameTeam.isSelected());
            }
        });

        selectorTechnicalSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSameTeam) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getRecent(isSameTeam, selectorTechnicalNumber.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
        selectorTechnicalNumber.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getRecent(selectorTechnicalSameTeam.isSelected(), position == 0 ? "10" : "20");
            }
        });

        sameFenCha.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSameTeam) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getFenChaData(isSameTeam, selectorFenCha.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
        selectorFenCha.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getFenChaData(sameFenCha.isSelected(), position == 0 ? "10" : "20");
            }
        });

        selectorPanLuSameTeam.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSameTeam) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getTrends(selectorPanLuNumber.getCurrentSelected() == 0 ? "10" : "20", isSameTeam, false);
            }
        });
        selectorPanLuNumber.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                VibratorManager.INSTANCE.vibrate();
                showDialogLoading();
                bbProAnalysisVM.getTrends(position == 0 ? "10" : "20", selectorPanLuSameTeam.isSelected(), false);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        // Inflated by the base class into its scroll container.
        return R.layout.fragment_bb_pro_ana;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Overrides the base class's grey placeholder background with a transparent one.
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    @Override
    protected void hideDialogLoading() {
        // Also hides the page loader and ends any pull-to-refresh, so a single call clears every
        // kind of loading state.
        super.hideDialogLoading();
        hidePageLoading();
        // smartRefreshLayout is only assigned in the base initView, so it can be null before that
        // runs.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh_2();
        }
    }

    @Override
    protected void initData() {
        showPageLoading();
        loadData();

    }

    @Override
    public void initVM() {
        // Reads the match stored by newInstance; the empty fallback keeps the later getter calls
        // in initView from dereferencing null.
        matchTeamInfo = (MatchTeamInfo)getArguments().get("data");
        if(null == matchTeamInfo){
            matchTeamInfo = new MatchTeamInfo();
        }
        bbProAnalysisVM = getViewModel(BBProAnalysisVM.class);
        bbProAnalysisVM.setMatchTeamInfo(matchTeamInfo);
    }

    @Override
    protected void initView() {
        // The base initView inflates fragment_bb_pro_ana into the scroll container; the findView
        // lookups below only succeed after that.
        super.initView();
        ivDataDetail.setVisibility(View.VISIBLE);

        // Replaces the base rootView with the root of the content layout.
        rootView = findView(R.id.ll_tech_root_view);
        // All four section titles reuse the same child ids, so each lookup is scoped to its own
        // title view instead of the whole fragment.
        View singleScoreView = findView(R.id.title_single_score);
        ((TextView) singleScoreView.findViewById(R.id.tv_title_name)).setText(AppUtils.getString2(R.string.single_score));
        singleSameTeam = singleScoreView.findViewById(R.id.selector_same_team);
        singleNumber = singleScoreView.findViewById(R.id.switch_num);
        TableList tableViewSingleScore = (TableList) findViewById(R.id.table_single_score);
        tableViewSingleScore.setAdapter(singleAdapter = new SingleScoreAdapter());
        // Two items, so position 0 maps to the "10" request and position 1 to "20";
        // setSelectItem(0) makes "10" the initial choice.
        singleNumber.setItemsWithLayout(R.layout.item_switch_num, "10场", "20场");
        singleNumber.setSelectItem(0);

        View technicalView = findView(R.id.title_strength);
        ((TextView) technicalView.findViewById(R.id.tv_title_name)).setText(AppUtils.getString2(R.string.technical_statistics));
        selectorTechnicalNumber = technicalView.findViewById(R.id.switch_num);
        selectorTechnicalSameTeam = technicalView.findViewById(R.id.selector_same_team);
        LinearLayout header = (LinearLayout) findViewById(R.id.ll_technical_statistics_header);
        ((TextView) header.findViewById(R.id.tv_technical_host_name)).setText(matchTeamInfo.getHostTeamNameLen4());
        ((TextView) header.findViewById(R.id.tv_technical_guest_name)).setText(matchTeamInfo.getGuestTeamNameLen4());
        TableList tableViewTechnical = (TableList) findViewById(R.id.table_technical);
        tableViewTechnical.setAdapter(technicalAdapter = new TechnicalAdapter());
        selectorTechnicalNumber.setItemsWithLayout(R.layout.item_switch_num, "10场", "20场");
        selectorTechnicalNumber.setSelectItem(0);

        View fenChaView = findView(R.id.title_fen_cha);
        ((TextView) fenChaView.findViewById(R.id.tv_title_name)).setText(AppUtils.getString2(R.string.fen_cha));
        selectorFenCha = fenChaView.findViewById(R.id.switch_num);
        sameFenCha = fenChaView.findViewById(R.id.selector_same_team);
        TableList tableFenCha = (TableList) findView(R.id.table_fen_cha);
        tableFenCha.setAdapter(fenChaAdapter = new BasKetFenChaAdapter());
        selectorFenCha.setItemsWithLayout(R.layout.item_switch_num, "10场", "20场");
        selectorFenCha.setSelectItem(0);

        View panLuView = findView(R.id.title_panlu);
        ((TextView) panLuView.findViewById(R.id.tv_title_name)).setText(AppUtils.getString2(R.string.pan_lu));
        selectorPanLuNumber = panLuView.findViewById(R.id.switch_num);
        selectorPanLuSameTeam = panLuView.findViewById(R.id.selector_same_team);
        TableList tablePanLu = (TableList) findView(R.id.table_pan_lu);

        // Unlike the technical header, the pan lu adapter receives the full team names.
        tablePanLu.setAdapter(panLuAdapter = new PanLuAdapter(matchTeamInfo.getHostTeamName(), matchTeamInfo.getGuestTeamName()));
        selectorPanLuNumber.setItemsWithLayout(R.layout.item_switch_num, "10场", "20场");
        selectorPanLuNumber.setSelectItem(0);
    }

    /**
     * Left empty; all clicks are handled by the listeners set in bindEvent.
     */
    @Override
    protected void processClick(View v) {

    }
}
