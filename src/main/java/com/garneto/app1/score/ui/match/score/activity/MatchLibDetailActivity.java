/*
 * Shows a league detail screen for football (sportType 1) or basketball (sportType 2). It has a
 * header with logo, names and counts, a follow toggle, a season picker, and a ViewPager of tab
 * fragments. Start values come from the intent, either as a MatchLibDetailParams "params" extra or
 * as the three loose extras that launch writes. initData asks MatchLibDetailVM for league detail
 * and the season list. The observers registered in bindEvent then fill the header, resolve the
 * current season and only then build the tab pages. Follow toggles and season choices go out over
 * LiveEventBus keys, and seasonId and the Chinese name are exposed through two public getters.
 */
package com.garneto.app1.score.ui.match.score.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;
import com.garneto.app1.baselib.api.data.AttentionResultBean;
import com.garneto.app1.baselib.api.data.LeagueAttentionEvent;
import com.garneto.app1.baselib.api.data.LeagueInfo;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.api.data.TabTypeIndex;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.dialog.SeasonSelectDialog;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibBasketRankingFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibBasketballBestFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibDataFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibFootballBestFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibInfoBasketballNewFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibInfoFootballFragmentNew;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibIntegralFragmentNew;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibRankFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibScheduleFragment;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibDetailVM;
import com.garneto.app1.skin.SkinUpdateManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 资料库详情（篮球和足球）
 */
@Route(path = "/SCORE/MatchLibDetailActivity")
public class MatchLibDetailActivity extends BaseRefreshActivity {

    public FrameLayout frameContainer;

    /**
     * Holds one fragment page per tab and is filled by initViewPager only after a season list has
     * loaded, so it has no adapter until then.
     */
    public ViewPager containerVp;
    private ImageView ivMatch;
    private SlidingTabLayout tabLayout;
    private ImageView backIv;
    private LinearLayout followLayout;
    public TextView followTextTv;
    private ImageView followIconIv;
    private ImageView iconIv;
    public TextView nameCnTv;
    public TextView nameEnTv;
    public TextView teamNumTv;
    public TextView playerNumTv;
    public TextView worthTv;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout clAppBar;
    private LinearLayout topRootLl;
    private LinearLayout titleSeasonLl;
    public TextView titleSeasonNameTv;
    private RelativeLayout detailTitleTv;
    private ImageView titleIconIv;
    public TextView titleLeagueNameTv;

    private PlaceholderView placeholderView;

    private FrameLayout rootFl;

    private MatchLibDetailVM matchLibDetailVM;

    //tab位置参数
    private int tabIndex = 0;
    /**
     * 1 selects football tabs and labels and 2 selects basketball; any other value, including the
     * default 0, builds no pages.
     */
    private int sportType = 0;
    /**
     * Starts as the intent's season id and is replaced by the matched or first season once the
     * list loads, then by each season chosen in the dialog.
     */
    private String seasonId = "";
    private String leagueId = "";

    /**
     * Stays null until league detail succeeds; follow clicks are ignored while it is null, and the
     * retry handler re-requests detail only while it is null.
     */
    private LeagueInfo leagueInfo;
    /**
     * Cleared and refilled on each successful season result rather than replaced, so the dialog
     * and click handler always read this same list object.
     */
    private List<MatchLibSeason> seasonList = new ArrayList<>();
    /**
     * The season the dialog shows as selected; set by the season observer and by the dialog
     * listener.
     */
    private MatchLibSeason selectSeason = null;

    /**
     * Writes only season id, league id and sport type, so a screen opened this way always starts
     * on tab index 0.
     */
    public static void launch(Activity activity, String seasonId, String leagueId, int sportType) {
        Intent intent = new Intent(activity, MatchLibDetailActivity.class);
        intent.putExtra("MATCH_SEASON_ID", seasonId);
        intent.putExtra("MATCH_LIB_LEAGUE_ID", leagueId);
        intent.putExtra("MATCH_LIB_SPORT_TYPE", sportType);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // The params object takes priority; the loose extras are read only when the league id
        // extra is present, otherwise every field keeps its default.
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("params");
            if (serializableExtra != null && serializableExtra instanceof MatchLibDetailParams) {
                MatchLibDetailParams params = (MatchLibDetailParams) serializableExtra;
                seasonId = params.getSeasonId();
                leagueId = params.getLeagueId();
                sportType = params.getSportType();
                tabIndex = params.getTabIndex();
            } else if (intent.hasExtra("MATCH_LIB_LEAGUE_ID")) {
                // Unlike the params path, this path leaves tabIndex at 0, and a missing season id
                // extra yields null here.
                seasonId = intent.getStringExtra("MATCH_SEASON_ID");
                leagueId = intent.getStringExtra("MATCH_LIB_LEAGUE_ID");
                // Passing the current value as default keeps sportType at 0 when the extra is
                // absent.
                sportType = intent.getIntExtra("MATCH_LIB_SPORT_TYPE", sportType);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_bf;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initImmersionBar() {
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(com.garneto.app1.baselib.R.color.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColor())
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(com.garneto.app1.baselib.R.color.transparent)
                    .init();
        }
    }

    @Override
    public void initVM() {
        // initData and bindEvent both use this view model, so this must run before them.
        matchLibDetailVM = getViewModel(MatchLibDetailVM.class);
    }

    /**
     * Reads sportType, so it relies on getIntentData having already filled it.
     */
    @Override
    protected void initView() {
        containerVp = findView(R.id.vp_match_lib_container);
        ivMatch = findView(R.id.iv_match_bg);
        tabLayout = findView(R.id.stl_match_lib_tab_layout);
        backIv = findView(R.id.iv_match_lib_back);
        followLayout = findView(R.id.ll_match_lib_attention);
        followTextTv = findView(R.id.tv_match_lib_attention_text);
        followIconIv = findView(R.id.iv_match_lib_attention_icon);
        iconIv = findView(R.id.iv_match_lib_detail_icon);
        nameCnTv = findView(R.id.tv_match_lib_detail_cn_name);
        nameEnTv = findView(R.id.tv_match_lib_detail_en_name);
        teamNumTv = findView(R.id.tv_match_lib_detail_team_num);
        playerNumTv = findView(R.id.tv_match_lib_detail_player_num);
        worthTv = findView(R.id.tv_match_lib_detail_worth);
        appBarLayout = findView(R.id.app_bar_layout);
        clAppBar = findView(R.id.cl_app_bar);
        topRootLl = findView(R.id.ll_match_lib_detail_top_root);
        titleSeasonLl = findView(R.id.ll_detail_title_season);
        titleSeasonNameTv = findView(R.id.tv_detail_title_season_name);
        detailTitleTv = findView(R.id.rl_detail_title);
        titleIconIv = findView(R.id.iv_detail_title_icon);
        titleLeagueNameTv = findView(R.id.tv_detail_title_league_name);
        rootFl = findView(R.id.fl_match_lib_detail_root);
        placeholderView = findView(R.id.pv_match_lib_placeholder);
        // Sport type 2 gets one background and every other value the other one.
        ivMatch.setImageResource(2 == sportType ? R.drawable.k_f1 : R.drawable.k_fq);
        //初始化球队人数等信息
        teamNumTv.setText("球队--");
        playerNumTv.setText("球员--");
        // Any type other than 1, including an unset 0, gets the foreign-player label instead of
        // market value.
        if (sportType == 1) {
            //足球
            worthTv.setText("身价--欧元");
        } else {
            worthTv.setText("外援--人");
        }

        // onPageSelected also fires when setCurrentItem moves to a different page, so programmatic
        // tab jumps vibrate too.
        containerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests run independently; each result observer hides loading on its own, so
        // whichever returns first clears the spinner.
        matchLibDetailVM.getLeagueDetail(leagueId);
        matchLibDetailVM.getSeasonList(leagueId);
    }

    /**
     * Switches to dark status bar icons over a transparent bar without fitting system windows; the
     * app bar padding set just before it keeps the header below the status bar.
     */
    private void changeStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.transparent)
                .init();
    }

    /**
     * Football builds six pages and basketball four; the overview and basketball ranking pages
     * receive seasonId as resolved at build time.
     */
    private void initViewPager() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // For an unknown sport type both lists stay empty, the sizes still match, and an adapter
        // with zero pages is installed.
        if (sportType == 1) {
            titleList.add("概况");
            fragmentList.add(MatchLibInfoFootballFragmentNew.newInstance(seasonId));
            titleList.add("赛程");
            fragmentList.add(MatchLibScheduleFragment.newInstance(leagueId, sportType));
            titleList.add("积分");
            fragmentList.add(MatchLibIntegralFragmentNew.newInstance(sportType));
            titleList.add("数据");
            fragmentList.add(MatchLibDataFragment.newInstance(sportType));
            titleList.add("最佳");
            fragmentList.add(MatchLibFootballBestFragment.newInstance(sportType));
            titleList.add("资料");
            fragmentList.add(MatchLibRankFragment.newInstance(sportType));
        } else if (sportType == 2) {
            titleList.add("概况");
            fragmentList.add(MatchLibInfoBasketballNewFragment.newInstance(seasonId));
            titleList.add("赛程");
            fragmentList.add(MatchLibScheduleFragment.newInstance(leagueId, sportType));
            titleList.add("排名");
            fragmentList.add(MatchLibBasketRankingFragment.newInstance(seasonId));
            titleList.add("最佳");
            fragmentList.add(MatchLibBasketballBestFragment.newInstance(sportType));
        }

        // SlidingTabLayout pairs titles with pages by position, so pages are installed only when
        // the two lists line up.
        if (titleList.size() == fragmentList.size()) {
            containerVp.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragmentList));
            // A limit equal to the page count keeps every fragment alive, so switching tabs never
            // recreates one and season events reach all of them.
            containerVp.setOffscreenPageLimit(fragmentList.size());
            tabLayout.setViewPager(containerVp, titleList);
            // ViewPager clamps an out-of-range index; for example tabIndex 5 on basketball, with
            // four pages, lands on page 3 (最佳).
            containerVp.setCurrentItem(tabIndex);
        }
    }

    @Override
    protected void bindEvent() {
        backIv.setOnClickListener(view -> finish());

        titleSeasonLl.setOnClickListener(v -> {
            // Taps before the season list has loaded do nothing.
            if (seasonList == null || seasonList.isEmpty()) {
                return;
            } else {
                VibratorManager.INSTANCE.vibrate();
                showDateSelectDialog(seasonList);
            }
        });
        followLayout.setOnClickListener(v -> {
            if (leagueInfo == null) {
                return;
            }
            VibratorManager.INSTANCE.vibrate();
            // Flag 0 adds and flag 1 removes; any other flag, such as 2, sends no request.
            if (leagueInfo.getFollowFlag() == 0) {
                matchLibDetailVM.addLeagueAttention(leagueId, sportType);
            } else if (leagueInfo.getFollowFlag() == 1) {
                matchLibDetailVM.removeLeagueAttention(leagueId, sportType);
            }
        });


        //点击失败重试
        placeholderView.setPageErrorRetryListener(v -> {
            // Reloads detail only if it never succeeded but always reloads seasons, since only
            // seasons build the pages.
            showPageLoading();
            if (leagueInfo == null) {
                matchLibDetailVM.getLeagueDetail(leagueId);
            }
            matchLibDetailVM.getSeasonList(leagueId);
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Goes from 0 when expanded to 1 when fully collapsed; for example offset -150
                // with range 300 gives 0.5, so the header sits at 0.5 alpha and the title bar at
                // 0.25.
                float alphaScroll = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                topRootLl.setAlpha(1 - alphaScroll);//顶部的文字和logo渐变消失
                // The title bar fades only up to half opacity while scrolling and jumps to fully
                // opaque once the bar is completely collapsed.
                if (alphaScroll != 1.0f) {
                    detailTitleTv.setAlpha(alphaScroll / 2);
                } else {
                    detailTitleTv.setAlpha(1f);
                }
            }
        });

        matchLibDetailVM.seasonListResult.observe(this, listLiveDataResult -> {
            hideDialogLoading();
            hidePageLoading();
            if (listLiveDataResult.isSucceeded()) {
                // Results replace the list rather than append to it, so a retry does not duplicate
                // seasons.
                seasonList.clear();
                seasonList.addAll(listLiveDataResult.getData());
                if (seasonList.isEmpty()) {
                    // With no seasons, no pages are built and the empty state covers the screen.
                    showPageEmpty("");
                } else {
                    boolean isMatch = false;
                    for (MatchLibSeason season : seasonList) {
                        // A null entry or null seasonId never matches here; TextUtils.equals
                        // treats two nulls as equal, but null entries are skipped first.
                        if (season != null && TextUtils.equals(seasonId, season.getSeasonId())) {
                            selectSeason = season;
                            seasonId = selectSeason.getSeasonId();
                            titleSeasonNameTv.setText(season.getSeasonName());
                            isMatch = true;
                            break;
                        }
                    }
                    // With no match, for example an empty or unknown intent season id, the first
                    // season in the list becomes current.
                    if (!isMatch) {
                        selectSeason = seasonList.get(0);
                        seasonId = selectSeason.getSeasonId();
                        titleSeasonNameTv.setText(selectSeason.getSeasonName());
                    }
                    // Pages are built only after seasonId is resolved, so the overview fragment
                    // receives a season that exists in the list.
                    initViewPager();
                }
            } else {
                // Failure shows the error page even if league detail succeeded, and retry then
                // reloads the seasons.
                showPageError(listLiveDataResult.getErrorMsg());
            }
        });

        matchLibDetailVM.leagueInfoResult.observe(this, leagueInfoLiveDataResult -> {
            hideDialogLoading();
            hidePageLoading();
            if (leagueInfoLiveDataResult.isSucceeded()) {
                leagueInfo = leagueInfoLiveDataResult.getData();
                // The header fills in independently of the pages, so it can appear before or after
                // the tabs.
                setLeagueInfoView(leagueInfo);
            } else {
                // A detail failure also covers the screen with the error page, even when seasons
                // loaded.
                showPageError(leagueInfoLiveDataResult.getErrorMsg());
            }
        });

        matchLibDetailVM.addLeagueAttentionResult.observe(this, listLiveDataResult -> {
            hideDialogLoading();
            hidePageLoading();
            // On success the follow flag is updated locally without reloading detail.
            if (listLiveDataResult.isSucceeded()) {
                AttentionResultBean data = listLiveDataResult.getData();
                // A successful result with null data changes nothing and shows no toast.
                if (data != null) {
                    if (leagueInfo != null) {
                        leagueInfo.setFollowFlag(1);
                        setFollowView(leagueInfo.getFollowFlag());
                    }
                    // Shows the count and limit the server returned, for example "(3/10)".
                    ToastUtils.showToast("添加热门成功" + "（" + data.getNum() + "/" + data.getMaxNum() + ")");
                    //发送通知
                    LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class)
                            .post(new LeagueAttentionEvent());
                }
            } else {
                // On failure the flag and follow button stay as they were.
                ToastUtils.showToast(listLiveDataResult.getErrorMsg());
            }
        });

        matchLibDetailVM.removeLeagueAttentionResult.observe(this, listLiveDataResult -> {
            hideDialogLoading();
            hidePageLoading();
            if (listLiveDataResult.isSucceeded()) {
                AttentionResultBean data = listLiveDataResult.getData();
                if (data != null) {
                    if (leagueInfo != null) {
                        // Mirrors the add observer and resets the flag to 0, so the button
                        // switches back to its add state.
                        leagueInfo.setFollowFlag(0);
                        setFollowView(leagueInfo.getFollowFlag());
                    }
                    // Like the add path, this toast and the attention event happen only when data
                    // is non-null.
                    ToastUtils.showToast("移出热门成功" + "（" + data.getNum() + "/" + data.getMaxNum() + ")");
                    //发送通知
                    LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class)
                            .post(new LeagueAttentionEvent());
                }
            } else {
                ToastUtils.showToast(listLiveDataResult.getErrorMsg());
            }
        });

        // Observed with this activity as lifecycle owner, so it stops receiving once the screen is
        // destroyed.
        LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).observe(this, new Observer<TabTypeIndex>() {
            @Override
            public void onChanged(TabTypeIndex tabTypeIndex) {
                int index = tabTypeIndex.originSource;
                // Page 1 is the schedule tab (赛程) for both sports, so either source value jumps
                // there.
                if (index == 1 || index == 2) {
                    containerVp.setCurrentItem(1);
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Flag 1 shows a clickable remove button and flag 2 a non-clickable added state; any other
     * value, including 0, shows the add button with its icon.
     */
    private void setFollowView(int followFlag) {
        if (followFlag == 1) {
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(R.drawable.r_o));
            followTextTv.setText("- 移除");
            followTextTv.setTextColor(Color.parseColor("#80ffffff"));
            followIconIv.setVisibility(View.INVISIBLE);
        } else if (followFlag == 2) {
            followLayout.setClickable(false);
            followLayout.setBackground(getDrawable(R.drawable.r_o));
            followTextTv.setText("已添加");
            followTextTv.setTextColor(Color.parseColor("#80ffffff"));
            followIconIv.setVisibility(View.INVISIBLE);
        } else {
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(R.drawable.r_3));
            followTextTv.setText("添加");
            followTextTv.setTextColor(Color.parseColor("#ffffff"));
            followIconIv.setVisibility(View.VISIBLE);
        }
    }

    private void setLeagueInfoView(LeagueInfo info) {
        if (info == null) return;
        // The same logo loads into both the expanded header and the collapsed title bar so they
        // match during the fade.
        ImgLoadUtil.loadImageWithMipmapPlaceholder(this, info.getLogoUrl(), iconIv);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(this, info.getLogoUrl(), titleIconIv);
        setFollowView(info.getFollowFlag());
        // Saves the Chinese league name with "规则" appended to shared preferences, and overwrites
        // it on each detail load.
        SpUtil.putString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME", info.getCnName() + "规则");
        nameCnTv.setText(info.getCnName());
        titleLeagueNameTv.setText(info.getCnName());
        nameEnTv.setText(info.getEnName());
        // Empty counts keep the "--" placeholders from initView instead of showing a bare label.
        if (!TextUtils.isEmpty(info.getTeamNum())) {
            teamNumTv.setText("球队" + info.getTeamNum());
        }
        if (!TextUtils.isEmpty(info.getPlayerNum())) {
            playerNumTv.setText("球员" + info.getPlayerNum());
        }
        // Matches the label choice in initView, so type 1 shows market value and every other type
        // shows foreign players.
        if (sportType == 1) {
            //足球
            if (!TextUtils.isEmpty(info.getPlayerValue())) {
                worthTv.setText("身价" + info.getPlayerValue() + "欧元");
            }
        } else {
            if (!TextUtils.isEmpty(info.getForeignNum())) {
                worthTv.setText("外援" + info.getForeignNum() + "人");
            }
        }

        //顶部留出状态栏高度
        clAppBar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        // Runs after the padding so the status bar becomes transparent only once the header has
        // space under it.
        changeStatusBarColor();
        info.getLeagueColor();
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusColor(int statusBarColor) {
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .statusBarColorInt(statusBarColor)
                    .navigationBarColor(R.color.color_181920)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .statusBarColorInt(statusBarColor)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }

    /**
     * 赛季选择框
     */
    private void showDateSelectDialog(List<MatchLibSeason> list) {
        // Does nothing without seasons; the same list object and current selection go to the
        // dialog.
        if (list == null || list.isEmpty()) {
            return;
        }
        SeasonSelectDialog seasonSelectDialog = new SeasonSelectDialog();
        seasonSelectDialog
                .setSeasonList(list)
                .setSelectSeason(selectSeason)
                .setOnSeasonSelectListener(season -> {
                    // A null choice is ignored, leaving the current season unchanged.
                    if (season == null) return;
                    selectSeason = season;
                    // Updates the season getSeasonId returns, so anything reading it afterwards
                    // sees the new choice.
                    seasonId = season.getSeasonId();
                    titleSeasonNameTv.setText(season.getSeasonName());
                    //发送通知
                    LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                            .post(season);
                })
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Returns the resolved or last chosen season, or the raw intent value before the season list
     * has loaded.
     */
    public String getSeasonId() {
        return seasonId;
    }

    public String getNameCnTvText() {
        // Returns an empty string if views are not bound yet, and the placeholder text before
        // detail loads.
        return nameCnTv != null ? nameCnTv.getText().toString() : "";
    }
}
