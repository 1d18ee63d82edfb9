/*
 * Shows one team's detail page: a header filled from the team's base info, a follow toggle, a
 * season picker and a four-page tabbed pager. On start it reads the team and sport ids from the
 * intent, then asks the view model for base info and for the season list. The pager is built only
 * when the season list arrives, because every page is created with the chosen seasonId. Picking
 * another season updates selectSeason and seasonId first, then asks each page to reload. The
 * follow state lives in isFlow and is changed only through setFollowView, which keeps the text,
 * icon and background in step with it.
 */
package com.garneto.app1.score.ui.match.score.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.api.data.MatchLibTeamBaseInfo;
import com.garneto.app1.baselib.api.data.MatchLibTeamSeason;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.dialog.TeamSeasonSelectDialog;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibTeamDetailDataBasketBallFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibTeamDetailDataFooterBallFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibTeamDetailInfoFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibTeamDetailLineupBasketBallFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibTeamDetailLineupFooterBallFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibTeamDetailScheduleFragment;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibTeamDetailVM;
import com.garneto.app1.score.utils.StringUtils;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/SCORE/MatchLibDetailTeamActivity")
public class MatchLibTeamDetailActivity extends BaseRefreshActivity {
    public ViewPager containerVp;
    private SlidingTabLayout tabLayout;
    private ImageView backIv;
    private LinearLayout followLayout;
    public TextView followTextTv;
    private ImageView followIconIv;
    //1足球 其他籃球
    public int sportId;
    /**
     * Page the pager opens on once built; nothing in this class changes it, so the first page is
     * always shown first.
     */
    private int tabIndex = 0;
    public TextView nameCnTv;
    public TextView nameEnTv;
    public TextView teamNumTv;
    public TextView playerNumTv;
    public TextView worthTv;
    /**
     * Filled from the selected season's getSeasonIdArray when the season list arrives or a season
     * is picked, not from the MATCH_SEASON_ID extra that launch adds.
     */
    public String seasonId;
    /**
     * 球队id
     */
    public int teamId;
    private ImageView iconIv;
    private MatchLibTeamDetailVM vm;
    private ImageView ivMatch;
    private FrameLayout rootFl;
    public FrameLayout frameContainer;
    private PlaceholderView placeholderView;
    /**
     * Backing list for the season dialog; it is cleared and refilled in place on each successful
     * season response, so the dialog always sees the latest list.
     */
    private List<MatchLibTeamSeason> seasonList = new ArrayList<>();

    /**
     * Stays null until a successful, non-empty season list arrives; the dialog and getSelectSeason
     * return it as is.
     */
    private MatchLibTeamSeason selectSeason = null;
    /**
     * Current follow state shown in the header; the follow click reads it to decide between follow
     * and unfollow.
     */
    private boolean isFlow = false;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout clAppBar;
    private RelativeLayout detailTitleTv;
    private ImageView titleIconIv;
    public TextView titleLeagueNameTv;
    private LinearLayout topRootLl;
    public TextView titleSeasonNameTv;
    private LinearLayout titleSeasonLl;

    /**
     * Sends teamId as a String extra; getIntentData first reads it as a String and only falls back
     * to an int extra when that String is empty.
     */
    public static void launch(Activity activity, String seasonId, String teamId, int sportId) {
        Intent intent = new Intent(activity, MatchLibTeamDetailActivity.class);
        intent.putExtra("MATCH_SEASON_ID", seasonId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("sportId", sportId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_bo;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initImmersionBar() {
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.5f)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(com.garneto.app1.baselib.R.color.transparent)
                .init();
        } else {
            // Custom skins tint the status bar with getStatusBarColor, but the second
            // statusBarColor call on the same builder sets it to transparent again.
            ImmersionBar.with(this).statusBarColor(getStatusBarColor())
                .statusBarColor(R.color.transparent)
                .navigationBarColor(com.garneto.app1.baselib.R.color.transparent)
                .init();
        }
    }

    @Override
    public void initVM() {
        vm = new MatchLibTeamDetailVM(getApplication(), this, getSupportFragmentManager());
    }

    public String getSeasonId() {
        return seasonId;
    }

    @Override
    protected void getIntentData() {
        if (getIntent() != null) {
            // Falls back to 1 when no sportId extra is present, which selects the football pages
            // and background.
            sportId = getIntent().getIntExtra("sportId", 1);
            String homeTeamId = getIntent().getStringExtra("teamId");
            if (!StringUtils.isEmpty(homeTeamId)) {
                // Uses 1 as the fallback passed to the parser for text that is not a number.
                teamId = StringParser.parseInt(homeTeamId, 1);
            } else {
                teamId = getIntent().getIntExtra("teamId", 1);
            }
        }
    }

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

        // Background artwork depends on the sport: this image checks for 2, while the background
        // resource below checks for 1.
        ivMatch.setImageResource(2 == sportId ? R.drawable.k_fx : R.drawable.k_ff);
        if (sportId == 1) {
            findView(R.id.iv_match_bg).setBackgroundResource(R.mipmap.l);
        } else {
            findView(R.id.iv_match_bg).setBackgroundResource(R.mipmap.r);
        }
        // The status bar is made transparent and not fitted, so content draws under it; top
        // padding equal to the status bar height keeps the app bar contents below it.
        clAppBar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        changeStatusBarColor();
        containerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Gives haptic feedback on every page change, whether from a swipe or a tab tap.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests go out together; their results come back through the baseInfo and seasons
        // observers set up in bindEvent.
        vm.getBaweInfo(teamId, sportId);
        vm.getSeasonList(teamId, sportId);
    }

    /**
     * Builds the four pages in a fixed order; the third and fourth pages use football fragments
     * when sportId is 1 and basketball fragments for any other value. Each page gets the seasonId
     * current at build time.
     */
    private void initViewPager() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titleList.add("\u6982\u51b5");
        fragmentList.add(MatchLibTeamDetailInfoFragment.newInstance(teamId, seasonId, sportId));
        titleList.add("\u8d5b\u7a0b");
        fragmentList.add(MatchLibTeamDetailScheduleFragment.newInstance(teamId, seasonId, sportId));
        titleList.add("\u6570\u636e");
        if (sportId == 1) {
            fragmentList.add(MatchLibTeamDetailDataFooterBallFragment.newInstance(teamId, seasonId, sportId));
        } else {
            fragmentList.add(MatchLibTeamDetailDataBasketBallFragment.newInstance(teamId, seasonId, sportId));
        }
        titleList.add("\u9635\u5bb9");
        if (sportId == 1) {
            fragmentList.add(MatchLibTeamDetailLineupFooterBallFragment.newInstance(teamId, seasonId, sportId));
        } else {
            fragmentList.add(MatchLibTeamDetailLineupBasketBallFragment.newInstance(teamId, seasonId, sportId));
        }

        if (titleList.size() == fragmentList.size()) {
            CommonFragmentStateAdapter adapter;
            adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragmentList);
            containerVp.setAdapter(adapter);
            // A limit equal to the page count keeps all four pages attached when swiped away,
            // instead of ViewPager destroying them.
            containerVp.setOffscreenPageLimit(fragmentList.size());
            // Tab titles come from titleList in the same order as the fragments, so both lists
            // must stay aligned.
            tabLayout.setViewPager(containerVp, titleList);
            containerVp.setCurrentItem(tabIndex);
        }

    }

    @Override
    protected void bindEvent() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        followTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                // Signed-out users are sent to the login screen with request code 3000, and the
                // follow state is left unchanged.
                if (!LoginManager.isLogin()) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(MatchLibTeamDetailActivity.this, 3000);
                    return;
                }
                // The view is switched right after the view model call, with a toast, without
                // waiting for any response here.
                if (isFlow) {
                    vm.unfollow(teamId, sportId);
                    setFollowView(false, true);
                } else {
                    vm.follow(teamId, sportId);
                    setFollowView(true, true);
                }
            }
        });

        titleSeasonNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                showDateSelectDialog(seasonList);
            }
        });

        vm.baseInfo.observe(this, new Observer<LiveDataResult<MatchLibTeamBaseInfo>>() {
            @Override
            public void onChanged(LiveDataResult<MatchLibTeamBaseInfo> matchLibTeamBaseInfoLiveDataResult) {
                // Fills both the expanded header and the collapsed title bar from the same logo
                // and names. The base info's follow flag is applied without a toast.
                MatchLibTeamBaseInfo data = matchLibTeamBaseInfoLiveDataResult.getData();
                ImgLoadUtil.loadImageNoTransition(getContext(), data.getLogoUrl(), iconIv);
                ImgLoadUtil.loadImageNoTransition(getContext(), data.getLogoUrl(), titleIconIv);
                titleLeagueNameTv.setText(data.getCnName());
                nameEnTv.setText(data.getEnName());
                nameCnTv.setText(data.getCnName());
                setFollowView(data.isFollowFlag(), false);
            }
        });

        vm.seasons.observe(this, new Observer<LiveDataResult<List<MatchLibTeamSeason>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchLibTeamSeason>> listLiveDataResult) {
                // Both loading states are cleared before the result is checked, so they go away on
                // success and on error alike.
                hideDialogLoading();
                hidePageLoading();
                if (listLiveDataResult.isSucceeded()) {
                    seasonList.clear();
                    seasonList.addAll(listLiveDataResult.getData());
                    if (seasonList.isEmpty()) {
                        showPageEmpty("");
                        return;
                    }
                    // Takes the first season marked as active by default. For example, with
                    // seasons A, B (default), C, season B is selected.
                    for (MatchLibTeamSeason item : seasonList) {
                        if (!item.isDefaultActive()) {
                            continue;
                        }
                        selectSeason = item;
                        seasonId = selectSeason.getSeasonIdArray();
                        titleSeasonNameTv.setText(selectSeason.getYear());
                        break;
                    }
                    // When no season is marked default, the first one is used. The list is known
                    // to be non-empty here, since an empty list returned above.
                    if (selectSeason == null && seasonList.size() > 0) {
                        selectSeason = seasonList.get(0);
                        seasonId = selectSeason.getSeasonIdArray();
                        titleSeasonNameTv.setText(selectSeason.getYear());
                    }
                    // Runs again on each successful response, rebuilding the pager with the
                    // current seasonId.
                    initViewPager();
                    // The pager starts on page 0, the info fragment, so that page gets the
                    // selected season's year at once for its transfer data.
                    if (containerVp.getCurrentItem() == 0) {
                        CommonFragmentStateAdapter adapter = (CommonFragmentStateAdapter) containerVp.getAdapter();
                        MatchLibTeamDetailInfoFragment item = (MatchLibTeamDetailInfoFragment) adapter.getItem(containerVp.getCurrentItem());
                        item.loadPlayerTranfer(selectSeason.getYear());
                    }
                } else {
                    showPageError(listLiveDataResult.getErrorMsg());
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Offset runs from 0 when expanded to minus the total scroll range when collapsed,
                // so alphaOffset runs from 0 to 1. For example, with a range of 400 and an offset
                // of -100, alphaOffset is 0.25, the header alpha is 0.75 and the title alpha is
                // 0.125.
                float alphaOffset = (float) Math.abs(offset) / appBarLayout.getTotalScrollRange();
                topRootLl.setAlpha(1.0f - alphaOffset);
                if (alphaOffset != 1.0f) {
                    // Before full collapse the title bar reaches at most half opacity, then jumps
                    // to fully opaque once alphaOffset reaches exactly 1.
                    detailTitleTv.setAlpha(alphaOffset / 2f);
                } else {
                    detailTitleTv.setAlpha(1.0f);
                }
            }
        });
    }

    @Override
    protected void processClick(View view) {
        // Shows the dialog loading indicator for any click passed here; it does nothing else.
        showDialogLoading();
    }

    /**
     * isFlowTemp is the new follow state; isNeedToast marks a change the user made. Only such a
     * change shows a toast or routes to login when signed out. Calls from base info pass false, so
     * the server state is always applied.
     */
    private void setFollowView(boolean isFlowTemp, boolean isNeedToast) {
        //检查当前是否登录状态
        if (!LoginManager.isLogin() && isNeedToast) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this, 3000);
            return;
        }
        // The state is stored before the views are styled, so the next follow click reads the
        // value now shown.
        isFlow = isFlowTemp;
        if (isFlow) {
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(R.drawable.r_o));
            followTextTv.setText("- \u53d6\u6d88");
            followTextTv.setTextColor(Color.parseColor("#80ffffff"));
            // The add icon is hidden while followed; INVISIBLE keeps its space so the layout does
            // not shift.
            followIconIv.setVisibility(View.INVISIBLE);
            if (isNeedToast) {
                ToastUtils.show("\u5173\u6ce8\u6210\u529f,\u60a8\u5c06\u4f1a\u6536\u5230\u8be5\u7403\u961f\u7684\u6bd4\u8d5b\u63a8\u9001");
            }
        } else {
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(R.drawable.r_3));
            followTextTv.setText("\u5173\u6ce8");
            followTextTv.setTextColor(Color.parseColor("#ffffff"));
            followIconIv.setVisibility(View.VISIBLE);
            if (isNeedToast) {
                ToastUtils.show("\u53d6\u6d88\u5173\u6ce8\u7403\u961f");
            }
        }
    }

    /**
     * 设置状态栏
     */
    private void setStatusColor(int color) {
        // Unlike changeStatusBarColor, this fits system windows and uses a solid status bar color
        // with white navigation and dark navigation icons.
        ImmersionBar.with(this).statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .statusBarColorInt(color)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init();
    }

    /**
     * 选择赛季
     */
    private void showDateSelectDialog(List<MatchLibTeamSeason> seasonList) {
        // Does nothing while seasons are not loaded or the list is empty, so tapping the season
        // title before data arrives opens no dialog.
        if (seasonList == null || seasonList.isEmpty()) {
            return;
        }
        TeamSeasonSelectDialog dialog = new TeamSeasonSelectDialog();
        dialog.setSeasonList(seasonList)
            .setSelectSeason(selectSeason)
            .setOnSeasonSelectListener(season -> {
                // A null pick from the dialog leaves the current selection and pages untouched.
                if (season == null){
                    return;
                }
                this.selectSeason = season;
                titleSeasonNameTv.setText(selectSeason.getYear());
                // seasonId and selectSeason are updated before the reload loop, so any page that
                // reads them from this activity during initDataExt gets the new season.
                seasonId = season.getSeasonIdArray();
                CommonFragmentStateAdapter adapter = (CommonFragmentStateAdapter) containerVp.getAdapter();
                // Reloads every page, not only the visible one. Each page must extend
                // BaseRefreshFragment or this cast fails.
                for (int i = 0; i < adapter.getCount(); i++) {
                    ((BaseRefreshFragment) adapter.getItem(i)).initDataExt();
                }
            }).showDialog(getSupportFragmentManager());
    }

    private void changeStatusBarColor() {
        // Dark status bar icons on a transparent, unfitted status bar; this is applied from
        // initView, after the views are found.
        ImmersionBar.with(this).statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.transparent)
            .init();
    }

    /**
     * Exposes the season picked in the dialog or from the season list; it is null until a
     * successful, non-empty season list arrives.
     */
    public MatchLibTeamSeason getSelectSeason() {
        return selectSeason;
    }

    /**
     * Exposes the view model created in initVM, for code that needs the same instance this
     * activity observes.
     */
    public MatchLibTeamDetailVM getVm() {
        return vm;
    }
}
