/*
 * Shows a team's honor record for one league and sport: a header with the team logo and its first,
 * second and third place counts, above a paged list of honor entries. The caller passes leagueId,
 * sportId and teamLogo through the start Intent, and getIntentData copies them into fields.
 * initData asks the view model for the statistics first. Both observer branches in bindVM then
 * build the header and request page one, and later pages come from loadMoreData. While the list
 * scrolls, head_cover fades from transparent to opaque across the first headHeight pixels of
 * scroll.
 */
package com.garneto.app1.match.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.data.PageResponse;
import com.garneto.app1.baselib.widget.OffsetLinearLayoutManager;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRecyclerViewActivity;
import com.garneto.app1.match.model.CompetetionTeamHonorStatisticsBean;
import com.garneto.app1.match.model.CompetetionTeamInfoBean;
import com.garneto.app1.match.ui.adapter.CompetetionTeamHonorAdapter;
import com.garneto.app1.match.vm.CompetitionTeamVM;
import com.garneto.app1.skin.SkinUpdateManager;

public class CompetetionMatchHonorActivity extends BaseRecyclerViewActivity {

    private FrameLayout fl_head_titile;
    private View head_cover;
    /**
     * Measured height of head_cover, written by the Runnable posted in setListener. Until that
     * runs it stays 0, and the scroll listener uses it as the distance over which the cover fades
     * in.
     */
    private int headHeight;
    /**
     * Latest vertical scroll offset, recomputed on every onScrolled call.
     */
    private int offset;
    /**
     * Kept as a field so the scroll listener can query the same instance the RecyclerView uses; it
     * is assigned in getLayoutManager.
     */
    private OffsetLinearLayoutManager linearLayoutManager;

    private CompetetionTeamHonorAdapter adapter;
    private CompetitionTeamVM honorVM;

    /**
     * Filled from Intent extras; the ints fall back to 0 when an extra is absent, and teamLogo is
     * then null.
     */
    private int leagueId;
    private int sportId;
    private String teamLogo;

    @Override
    public int getLayoutId() {
        return R.layout.y_8;
    }

    /**
     * Starts the screen without extras, so leagueId and sportId stay 0 and teamLogo stays null.
     */
    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, CompetetionMatchHonorActivity.class));
    }


    /**
     * The extra keys here must match the keys read in getIntentData, or the values fall back to
     * their defaults.
     */
    public static void startActivity(Context context, int leagueId, int sportId, String teamLogo) {
        Intent intent = new Intent(context, CompetetionMatchHonorActivity.class);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        intent.putExtra("teamLogo", teamLogo);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        leagueId = getIntent().getIntExtra("leagueId", 0);
        sportId = getIntent().getIntExtra("sportId", 0);
        teamLogo = getIntent().getStringExtra("teamLogo");
    }

    @Override
    protected void initImmersionBar() {

        // The two branches differ only in statusBarDarkFont: the default skin gets light status
        // bar icons and other skins get dark ones, each over a transparent status bar.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }

    @Override
    protected void initVM() {
        honorVM= getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        fl_head_titile = (FrameLayout) findView(R.id.fl_head_titile);
        head_cover = findView(R.id.head_cover);
        // Pull-to-refresh is off, which is why refreshData can stay empty; the first page is
        // requested from the statistics observers instead.
        enableLoadMore(true);
        enableRefresh(false);
    }

    @Override
    protected void initData() {
        // Only the statistics are fetched here. The list request is chained in bindVM, so the
        // header exists before the first page arrives.
        honorVM.getCompetetionteamHonorstatistics(sportId, leagueId);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadMoreData() {
        // The page size of 10 matches the first-page requests in bindVM.
        honorVM.getCompetetionteamInfoHonor(sportId, leagueId, getLoadMorePage(), 10);
    }

    @Override
    protected void setListener() {
        findView(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                offset = linearLayoutManager.computeVerticalScrollOffset(null);
                // Maps scroll offset to cover alpha: an offset at or past headHeight gives 1; an
                // offset of 0 or less gives 0.
                if (offset >= CompetetionMatchHonorActivity.this.headHeight) {
                    head_cover.setAlpha(1f);
                } else if (offset < CompetetionMatchHonorActivity.this.headHeight && offset > 0) {
                    // Partial fade only while scrolled inside the header; e.g. headHeight 200 and
                    // offset 100 give 100 * 1.0 / 200 = 0.5 alpha.
                    head_cover.setAlpha((float) (offset * 1.0 / CompetetionMatchHonorActivity.this.headHeight));
                } else {
                    head_cover.setAlpha(0f);
                }
            }
        });
        // Posting defers the read until the view has been measured; reading it directly here would
        // give 0.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                headHeight = head_cover.getMeasuredHeight();
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Stored before returning so that onScrolled reads the offset from this same manager.
        linearLayoutManager = new OffsetLinearLayoutManager(this);
        return linearLayoutManager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        adapter = new CompetetionTeamHonorAdapter();

        return adapter;
    }

    @Override
    protected void bindVM() {
        honorVM.competetionteamInfoHonorDataResult.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> pageResponse) {
                // processPageSuccess and processPageFailed come from BaseRecyclerViewActivity,
                // which receives the adapter to fill or update.
                processPageSuccess(pageResponse, adapter);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
                processPageFailed(msg, adapter);
            }
        });

        honorVM.competetionteamMeberHonorstaticsResult.observe(this, new LiveDataObserver<CompetetionTeamHonorStatisticsBean>() {
            @Override
            public void onSuccess(CompetetionTeamHonorStatisticsBean statisticsBean) {
                // Success and failure both lead to the first-page request, so the list still loads
                // when the statistics call fails. On failure the header shows "0" for every count.
                addRcvHeadView(statisticsBean);
                honorVM.getCompetetionteamInfoHonor(sportId, leagueId, getRefreshPage(), 10);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
                addRcvHeadView(null);
                honorVM.getCompetetionteamInfoHonor(sportId, leagueId, getRefreshPage(), 10);
            }
        });
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected String getCenterTitle() {
        return null;
    }

    @Override
    protected void onPageErrorRetry() {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void addRcvHeadView(CompetetionTeamHonorStatisticsBean competetionTeamHonorStatisticsBean) {

        // Inflated with a null root, so the view has no parent until addHeaderView attaches it.
        View headView = LayoutInflater.from(this).inflate(R.layout.p_q, null);
        ImageView iv_team_logo = headView.findViewById(R.id.iv_team_logo);
        ImgLoadUtil.loadImageWithPlaceholder(this, teamLogo, iv_team_logo);
        TextView tv_second_times = headView.findViewById(R.id.tv_second_times);
        // A null bean, as passed from the failure path, turns each count into the literal "0".
        tv_second_times.setText(competetionTeamHonorStatisticsBean == null ? "0" : competetionTeamHonorStatisticsBean.secondCount);
        TextView tv_champion_times = headView.findViewById(R.id.tv_champion_times);
        tv_champion_times.setText(competetionTeamHonorStatisticsBean == null ? "0" : competetionTeamHonorStatisticsBean.firstCount);
        TextView tv_third_times = headView.findViewById(R.id.tv_third_times);
        tv_third_times.setText(competetionTeamHonorStatisticsBean == null ? "0" : competetionTeamHonorStatisticsBean.thirdCount);
        // Header is added only once
        if (null != adapter && adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(headView);
        }
        // The title is set after the header may already be attached, and it still shows because
        // headView is the same object the adapter holds.
        TextView tv_reward_title = headView.findViewById(R.id.tv_reward_title);
        String explain = StringChartEncrypt.rewardTitle;
        tv_reward_title.setText(explain);
    }


}
