/*
 * Shows a player's detail screen for basketball or football, picked by a boolean intent extra. The
 * player id and sport flag come from the intent, and the view model is asked for player info and
 * for a season list. Both results arrive through LiveData observers, in either order. Player info
 * fills the header, stores the team id and builds the two-tab pager (general and matches). The
 * season list sets the current season and hands it to the match fragment; the match fragment may
 * not exist yet, so both paths check for it before passing the season along. App bar scrolling
 * cross-fades two header blocks.
 */
package com.garneto.app1.score.ui.match.score.basketball;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.baselib.api.data.BasketBallPlayerInfo;
import com.garneto.app1.baselib.api.data.MatchLibTeamSeason;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.fragment.BasketballPlayerGernalFragment;
import com.garneto.app1.score.ui.detail.fragment.BasketballPlayerMatchFragment;
import com.garneto.app1.score.ui.detail.fragment.FootballPlayerGernalFragment;
import com.garneto.app1.score.ui.match.dialog.TeamSeasonSelectDialog;
import com.garneto.app1.score.ui.match.score.presenter.BasketBallPlayerDetailVM;

import java.util.ArrayList;
import java.util.List;

public class BasketBallPlayerDetailActivity extends SystemBarActivity {

    private ImageView iv_back;
    /**
     * Read from the "playerId" extra; stays null when the intent is null, and is then passed on
     * unchanged to the view model and fragments.
     */
    private String palyerId;
    /**
     * Empty until player info arrives, then the text form of the numeric team id, so the team link
     * does nothing before loading.
     */
    private String teamId;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    private BasketBallPlayerDetailVM detailVM;
    private ImageView iv_avatar;
    private ImageView iv_match_bg;
    private TextView tv_player_name_cn;
    private TextView tv_player_name_en;
    private TextView tv_club_no;
    private TextView tv_pos_name;
    private AppBarLayout appBarLayout;
    private LinearLayout ll_middle_layout;
    private ConstraintLayout cl_detail;
    private TextView tv_player_name;
    private CoordinatorLayout clAppBar;
    private TextView tv_time_slect;
    /**
     * Set by the season observer; the dialog only opens once this holds at least one entry.
     */
    private List<MatchLibTeamSeason> seasonList;
    /**
     * Defaults to the first season in the loaded list and is replaced by whatever the dialog
     * returns.
     */
    private MatchLibTeamSeason selectSeason = null;
    /**
     * Null until player info builds the tabs, so any season push before that is skipped and then
     * resent from setPlayerInfo.
     */
    private BasketballPlayerMatchFragment playerMathfragment;
    /**
     * Defaults to true when the extra is absent; it picks the general fragment type, the header
     * background and the sportId sent to the team screen (2 or 1).
     */
    private boolean isBasketball = true;
    private ImageView iv_player_avator;
    /**
     * Holds the general tab fragment; its runtime type follows isBasketball, and the cast in
     * setPlayerInfo relies on that.
     */
    private Fragment fragment;

    @Override
    protected boolean hasImmersionBar() {
        // Reports no immersion bar to the base class; initView sets up the system bars itself
        // through changeStatusBarColor.
        return false;
    }

    private void changeStatusBarColor() {
        // Transparent status and navigation bars with no system-window fitting let the layout draw
        // under the status bar; the padding set in initView makes up for it.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(R.color.transparent).navigationBarColor(R.color.transparent).init();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        // With no intent the fields keep their defaults: a null player id and basketball mode.
        if (intent == null) {
            return;
        }
        palyerId = intent.getStringExtra("playerId");
        isBasketball = intent.getBooleanExtra("isBasketball", true);
    }

    /**
     * Puts the id and sport flag under the same keys that getIntentData reads back.
     */
    public static void startInstance(Context context, String id, boolean isBasketball) {
        Intent intent = new Intent(context, BasketBallPlayerDetailActivity.class);
        intent.putExtra("playerId", id);
        intent.putExtra("isBasketball", isBasketball);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_13;
    }

    @Override
    protected void bindEvent() {
        // Cross-fade the collapsed header and the detail block while the app bar scrolls
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The fraction of the scroll range used so far, for example offset -150 with range 300
            // gives 0.5, so both blocks sit at half opacity; at -300 the middle block is fully
            // shown and the detail block is hidden.
            float progress = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
            ll_middle_layout.setAlpha(progress);
            cl_detail.setAlpha(1 - progress);
        });

        detailVM.playerInfo.observe(this, new LiveDataObserver<BasketBallPlayerInfo>() {
            @Override
            public void onSuccess(BasketBallPlayerInfo info) {
                setPlayerInfo(info);
            }
        });
        detailVM.timeSlect.observe(this, new LiveDataObserver<List<MatchLibTeamSeason>>() {
            @Override
            public void onSuccess(List<MatchLibTeamSeason> seasons) {
                // A null or empty list is ignored, so the previous season state and label stay as
                // they were.
                if (seasons == null || seasons.size() <= 0) {
                    return;
                }
                seasonList = seasons;
                selectSeason = seasons.get(0);
                tv_time_slect.setText(seasons.get(0).getYear());
                // The seasons can arrive before player info has created the match fragment; in
                // that case setPlayerInfo hands over the stored season later.
                if (playerMathfragment != null) {
                    playerMathfragment.setSeason(selectSeason);
                }
            }
        });
        tv_time_slect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                showDateSelectDialog();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.ll_palyer_numer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only after player info has set teamId; the team screen is opened with sportId 2
                // for basketball and 1 for football, clearing any copy of it already above in the
                // task.
                if (!TextUtils.isEmpty(teamId)) {
                    ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", isBasketball ? 2 : 1)
                            .withSerializable("teamId", Integer.parseInt(teamId))
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(mContext);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests are independent, and their results are combined only through the null
        // checks in the observers and setPlayerInfo.
        detailVM.getBasketBallPlayerInfo(palyerId, isBasketball);
        detailVM.getPlayerCarrerTimeSelect(palyerId, isBasketball);
    }

    @Override
    protected void initVM() {
        super.initVM();
        detailVM = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void initView() {
        xTabLayout = (SlidingTabLayout) findView(R.id.x_tab);
        viewPager = (ViewPager) findView(R.id.viewPager);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_player_avator = findViewById(R.id.iv_player_avator);
        tv_time_slect = findViewById(R.id.tv_time_slect);
        tv_player_name_cn = findViewById(R.id.tv_player_name_cn);
        tv_player_name_en = findViewById(R.id.tv_player_name_en);
        tv_player_name = findViewById(R.id.tv_player_name);
        tv_club_no = findViewById(R.id.tv_club_no);
        tv_pos_name = findViewById(R.id.tv_pos_name);
        iv_back = findViewById(R.id.iv_back);
        iv_match_bg = findViewById(R.id.iv_match_bg);
        appBarLayout = (AppBarLayout) findView(R.id.app_bar_layout);
        clAppBar = (CoordinatorLayout) findView(R.id.cl_app_bar);
        ll_middle_layout = (LinearLayout) findView(R.id.ll_middle_layout);
        cl_detail = (ConstraintLayout) findView(R.id.cl_detail);
        // The header background drawable is chosen by sport.
        iv_match_bg.setBackgroundResource(isBasketball ? R.drawable.k_fx : R.drawable.k_ff);
        // Top padding equal to the status bar height keeps content below the transparent status
        // bar.
        clAppBar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        changeStatusBarColor();
    }


    /**
     * Builds new instances on every call and overwrites both fragment fields; teamId must already
     * be set because the general fragment receives it at creation.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (isBasketball) {
            fragment = BasketballPlayerGernalFragment.newInstance(palyerId, teamId);
        } else {
            fragment = FootballPlayerGernalFragment.newInstance(palyerId, teamId);
        }
        fragments.add(fragment);
        playerMathfragment = BasketballPlayerMatchFragment.newInstance(palyerId, isBasketball);
        fragments.add(playerMathfragment);
        return fragments;
    }

    private List<String> getTitles() {
        List<String> titles = new ArrayList<>(2);
        titles.add("概况");
        titles.add("比赛");
        return titles;
    }


    private void initTabFragment() {
        List<Fragment> fragments = getFragments();
        List<String> titles = getTitles();
        BaseFragmentStateAdapter stateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(stateAdapter);
        // A limit equal to the page count (2) keeps both pages alive, so the match page keeps its
        // state when switching tabs.
        viewPager.setOffscreenPageLimit(stateAdapter.getCount());
        xTabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                VibratorManager.INSTANCE.vibrate();
                // The season picker applies only to the matches tab at position 1 and is hidden on
                // the general tab.
                tv_time_slect.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void setPlayerInfo(BasketBallPlayerInfo playerInfo) {
        if (playerInfo != null) {
            ImgLoadUtil.loadImageWithPlaceholderK66(this, playerInfo.playerLogo, iv_avatar);
            ImgLoadUtil.loadImageWithPlaceholderK66(this, playerInfo.playerLogo, iv_player_avator);
            tv_player_name_cn.setText(playerInfo.cnPlayerName);
            tv_player_name.setText(playerInfo.cnPlayerName);
            tv_player_name_en.setText(playerInfo.enPlayerName);
            tv_club_no.setText(playerInfo.shirtNumber + "");
            tv_pos_name.setText(playerInfo.position);
            // Stored before the tabs are built because the general fragment takes teamId at
            // creation, for example teamId 123 becomes "123".
            this.teamId = playerInfo.teamId + "";
            // This runs on every player info emission, each time replacing the adapter and both
            // fragments.
            initTabFragment();
            // The cast matches the type that getFragments chose for the same flag.
            if (isBasketball) {
                ((BasketballPlayerGernalFragment) fragment).setPlayerInfo(playerInfo);
            } else {
                ((FootballPlayerGernalFragment) fragment).setPlayerInfo(playerInfo);
            }
            // Covers seasons that arrived first, sending the stored selection to the newly created
            // match fragment.
            if (playerMathfragment != null && seasonList != null) {
                playerMathfragment.setSeason(selectSeason);
            }
        }
    }

    private void showDateSelectDialog() {
        // Nothing to choose from until the season observer has stored a non-empty list.
        if (seasonList == null || seasonList.isEmpty()) {
            return;
        }
        TeamSeasonSelectDialog selectDialog = new TeamSeasonSelectDialog();

        selectDialog.setSeasonList(seasonList).setSelectSeason(selectSeason).setOnSeasonSelectListener(season -> {
            // A null pick leaves the current season and label unchanged.
            if (season == null) {
                return;
            }
            selectSeason = season;
            tv_time_slect.setText(season.getYear());
            if (playerMathfragment != null) {
                playerMathfragment.setSeason(selectSeason);
            }

        }).showDialog(getSupportFragmentManager());

    }

}
