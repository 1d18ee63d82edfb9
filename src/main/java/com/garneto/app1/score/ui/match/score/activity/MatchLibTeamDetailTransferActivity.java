/*
 * Shows a team's player transfers for one season, split into incoming and outgoing groups. The
 * team id, sport id and logo come from the launching intent, and initData asks the view model for
 * the years that have transfer data. The years observer labels and requests the first year. The
 * transfer observer then flattens the result into one adapter list, with a header row before each
 * non-empty group. The season label and its button open a picker over the loaded years, and
 * picking one repeats the transfer request for that year.
 */
package com.garneto.app1.score.ui.match.score.activity;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.api.data.MatchLibTeamSeason;
import com.garneto.app1.baselib.api.data.PlayerTransferIn;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.dialog.TeamSeasonSelectDialog;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibTeamDetailTransferAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibTeamDetailVM;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/SCORE/MatchLibTeamDetailTransferActivity")
public class MatchLibTeamDetailTransferActivity extends BaseRefreshActivity {
    /**
     * Shared by the year request in initData and by both observers in bindEvent.
     */
    MatchLibTeamDetailVM vm;

    /**
     * Years from the last years result; it stays null until that result arrives, and while it is
     * null the season picker does nothing.
     */
    List<Integer> list;

    RecyclerView rc_data;
    MatchLibTeamDetailTransferAdapter adapter;
    int teamId;
    String logo;
    /**
     * Season currently shown and requested. It is 0 until the first year arrives, and it sets
     * which entry the picker preselects.
     */
    int year;
    int sportId;


    @Override
    protected void getIntentData() {
        if (getIntent() != null) {
            // Missing extras fall back to 1 for both ids, and logo stays null if absent.
            teamId = getIntent().getIntExtra("teamId", 1);
            logo = getIntent().getStringExtra("logo");
            sportId = getIntent().getIntExtra("sportId", 1);
        }
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return findView(R.id.pv_match_lib_placeholder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_bw;
    }

    @Override
    public void initVM() {
        vm = new MatchLibTeamDetailVM(getApplication(), this, getSupportFragmentManager());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .statusBarColor(R.color.transparent)
                .navigationBarColor(com.garneto.app1.baselib.R.color.transparent)
                .init();
    }

    @Override
    protected void initView() {
        rc_data = findView(R.id.rc_data);
        rc_data.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new MatchLibTeamDetailTransferAdapter(null);
        rc_data.setAdapter(adapter);
        // The list starts on the empty placeholder; the transfer observer hides it once there are
        // rows to show.
        showPageEmpty("");
        int statusBarH = getStatusBarHeight();
        if (statusBarH > 0) {
            // The cast requires the container's parent to be a LinearLayout. A top margin equal to
            // the status bar height keeps the content below the transparent status bar set in
            // initImmersionBar.
            ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) ((LinearLayout) findView(R.id.container)).getLayoutParams();
            layoutParams.setMargins(0, statusBarH, 0, 0);
            findView(R.id.container).setLayoutParams(layoutParams);
        }
    }

    /**
     * Reads the platform status_bar_height dimension in pixels and returns 0 when no such resource
     * exists, in which case initView leaves the margin unchanged.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void initData() {
        vm.getPlayerSelectList(teamId, sportId);
    }

    @Override
    protected void bindEvent() {
        findView(R.id.im_back).setOnClickListener(v -> finish());

        ImgLoadUtil.loadImageNoTransition(mContext, logo, (ImageView) findView(R.id.im_logo));
        vm.playerTransferYears.observe(this, result -> {
            // Years keep the order of the result, so the first one becomes the default season,
            // e.g. 2023 from [2023, 2022].
            list = result.getData();
            if (list.size() > 0) {
                ((TextView) findView(R.id.tv_session)).setText(String.valueOf(list.get(0)));
                year = list.get(0);
                vm.getPlayerTransfer(teamId, year, sportId);
            }
        });
        vm.playerTransfer.observe(this, result -> {
            // Null data, or empty in and out lists, clears the rows and shows the empty
            // placeholder.
            if ((result.getData() != null) && ((result.getData().getInList().size() > 0) || ((result.getData().getOutList().size() > 0)))) {
                hidePageLoading();
                // Rows go in order: in header, incoming players, out header, outgoing players. For
                // example, 2 incoming and 0 outgoing gives 3 rows and no out header.
                List<PlayerTransferIn> list = new LinkedList<>();
                if (result.getData().getInList().size() > 0) {//转入
                    {
                        // A synthetic header row. UIType 1 marks it for the adapter, transferType
                        // 1 marks the incoming group, and it carries that group's total fee and
                        // unit.
                        PlayerTransferIn item = new PlayerTransferIn();
                        item.setUIType(1);
                        item.setTransferType(1);
                        item.setTransferFeeUnit(result.getData().getInTransferFeeUnit());
                        item.setTransferFee(result.getData().getInTransferFee());
                        list.add(item);
                    }
                    list.addAll(result.getData().getInList());
                }
                if (result.getData().getOutList().size() > 0) {//转出
                    {
                        // Same header shape, with transferType 2 for the outgoing group and the
                        // outgoing fee totals.
                        PlayerTransferIn item = new PlayerTransferIn();
                        item.setUIType(1);
                        item.setTransferType(2);
                        item.setTransferFee(result.getData().getOutTransferFee());
                        item.setTransferFeeUnit(result.getData().getOutTransferFeeUnit());
                        list.add(item);
                    }
                    list.addAll(result.getData().getOutList());
                }

                adapter.setNewData(list);
            } else {
                // Clearing the adapter first stops rows from the previous season from staying
                // visible under the empty state.
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("");
            }
        });

        // The lambdas read the field at click time, so taps before the years arrive hit the null
        // check in showDateSelectDialog and are ignored.
        findView(R.id.tv_session).setOnClickListener(v -> showDateSelectDialog(list));
        findView(R.id.tv_sesion_button).setOnClickListener(v -> showDateSelectDialog(list));
    }


    /**
     * Wraps each year as a string season for TeamSeasonSelectDialog and preselects the current
     * year by matching its string value.
     */
    private void showDateSelectDialog(List<Integer> list) {
        if (list == null || list.isEmpty()) return;
        List<MatchLibTeamSeason> seasonList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MatchLibTeamSeason item = new MatchLibTeamSeason();
            item.setYear(String.valueOf(list.get(i)));
            seasonList.add(item);
        }
        MatchLibTeamSeason selectedSeason = new MatchLibTeamSeason();
        selectedSeason.setYear(String.valueOf(year));

        new TeamSeasonSelectDialog()
                .setSeasonList(seasonList)
                .setSelectSeason(selectedSeason)
                .setOnSeasonSelectListener(season -> {
                    if (season == null) return;
                            ((TextView) findView(R.id.tv_session)).setText(season.getYear());
                            // Parses the year back to an int, which relies on the picker returning
                            // the same digit strings built above.
                            year = Integer.parseInt(season.getYear());
                            vm.getPlayerTransfer(teamId, year, sportId);
                        }
                )
                .showDialog(getSupportFragmentManager());
    }
}
