/*
 * Shows the detail page for one esports team. It reads leagueId and sportId from the launching
 * intent and asks CompetitionTeamVM for the team's data. From that result it fills a collapsible
 * header and rebuilds the rows for the info tab, while three fixed tab fragments sit in a pager
 * that cannot be swiped. The follow button toggles the team's follow state through CommonMatchVM;
 * without a login it opens the login screen and keeps a pending flag that the login-success event
 * later consumes. The header's colours and icons switch between an expanded and a collapsed look
 * as the app bar scrolls, and the top background depends on sportId.
 */
package com.garneto.app1.match.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.CompetetionDataBean;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.vm.CommonMatchVM;
import com.garneto.app1.common.widget.AppBarStateChangeListener;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsActivity;
import com.garneto.app1.match.model.CompetetionTeamInfoBean;
import com.garneto.app1.match.ui.adapter.CommonVpStateAdapter;
import com.garneto.app1.match.ui.fragment.CompetetionTeamDataFragment;
import com.garneto.app1.match.ui.fragment.CompetetionTeamInfoFragment;
import com.garneto.app1.match.ui.fragment.CompetetionTeamMatchFragment;
import com.garneto.app1.match.vm.CompetitionTeamVM;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
public class CompetetionTeamDataDetailActivity extends BaseESportsActivity {
    private ImageView iv_back;
    private ImageView iv_title_logo;
    private ImageView iv_team_logo;
    private ImageView iv_collection;
    /**
     * Last team data received from teamVM; it is null until the first successful non-null result,
     * and both the follow click and the login replay do nothing while it is null.
     */
    private CompetetionDataBean competetionDataBean;
    private TextView tv_center_text;
    private TextView tv_rank_no;
    private TextView tv_score;
    private TextView tv_team_area;
    private TextView tv_publish_time;

    private CompetitionTeamVM teamVM;
    private CommonMatchVM commonVM;
    /**
     * Read from the intent extras, defaulting to 0 when absent; both ids go to each tab fragment
     * and to the data request.
     */
    private int leagueId;
    private int sportId;
    // Set when a follow was requested before login, so it is sent after login succeeds
    private boolean isCollection = false;
    /**
     * Rows for the info tab; this same instance is handed to CompetetionTeamInfoFragment at pager
     * setup and is later cleared and refilled by setHeadViewData.
     */
    private List<CompetetionTeamInfoBean> lists = new ArrayList<>();

    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    private FrameLayout fl_bg;
    private FrameLayout fl_title;
    private FrameLayout fl_tablayout_bg;
    private AppBarLayout app_bar_layout;

    /**
     * Builds the three tabs in a fixed order that must match the tabs array. The fragments take
     * leagueId and sportId as they are when this runs, so the intent values must already have been
     * read.
     */
    private void initViewPager() {
        String[] tabs = {"数据", "比赛", "资料"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CompetetionTeamDataFragment.newInstance(leagueId, sportId));
        fragments.add(CompetetionTeamMatchFragment.newInstance(leagueId, sportId));
        fragments.add(CompetetionTeamInfoFragment.newInstance(leagueId, sportId, lists));
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), fragments));
        // Keeping every page alive means switching tabs never recreates a fragment; with three
        // pages the limit is 3.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabs);
        // Swiping is turned off, so pages change through tab clicks, which snap straight to the
        // chosen page.
        viewPager.setScroll(false);
        tabLayout.setSnapOnTabClick(true);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change triggers a vibration.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Starts this screen with the two ids as int extras under the keys getIntentData reads; a
     * launch that omits them leaves both ids at 0.
     */
    public static void newInstance(Activity activity, int leagueId, int sportId) {
        Intent intent = new Intent(activity, CompetetionTeamDataDetailActivity.class);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        activity.startActivity(intent);
    }


    @Override
    protected void observeEvent() {
        // Replays a follow request that was started before login. The request runs 800 ms after
        // the event, and only if the flag is set and team data exists; clearing the flag means one
        // login sends at most one request.
        LiveEventBus.get("USER_LOGIN_SUCCESS", Boolean.class).observe(this, aBoolean -> {
            viewPager.postDelayed(() -> {
                if (isCollection && competetionDataBean != null) {
                    // Passing isFollow == 0 asks to follow when the team is not followed and to
                    // unfollow when it is, the same choice the click handler makes.
                    commonVM.competitionTeamCollectionReq(competetionDataBean.id, sportId, competetionDataBean.isFollow == 0);
                    isCollection = false;
                }
            }, 800);

        });
    }

    @Override
    protected void bindVM() {
        teamVM.competetionTeamDataResult.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onSuccess(CompetetionDataBean competetionDataBean) {
                // A null result is ignored, so the header keeps whatever it showed before.
                if (competetionDataBean == null)
                    return;
                CompetetionTeamDataDetailActivity.this.competetionDataBean = competetionDataBean;
                setHeadViewData(competetionDataBean);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
            }
        });

        commonVM.getCompetitionTeamCollectResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String s) {
                // Flips the stored state locally instead of refetching: isFollow 0 gives abs(1 -
                // 0) = 1, and 1 gives abs(1 - 1) = 0. The toast and the icon then read the flipped
                // value.
                competetionDataBean.isFollow = Math.abs(1 - competetionDataBean.isFollow);
                ToastUtils.show(competetionDataBean.isFollow == 1 ? "关注成功" : "取消关注成功");
                iv_collection.setImageResource(competetionDataBean.isFollow == 0 ? R.drawable.e_6f : R.drawable.e_6o);
            }
        });
    }

    /**
     * Writes the team fields into the header and rebuilds the info rows. Zero ranks and empty
     * strings show as a dash, so worldRank 12 shows "12" and worldRank 0 shows "-". A non-empty
     * establishDate is parsed and shown again as year-month-day.
     */
    private void setHeadViewData(CompetetionDataBean competetionDataBean) {
        tv_center_text.setText(competetionDataBean.getCompetetionTeamName());
        ImgLoadUtil.loadImage(this, competetionDataBean.logoUrl, iv_team_logo);
        ImgLoadUtil.loadImage(this, competetionDataBean.logoUrl, iv_title_logo);
        tv_rank_no.setText(competetionDataBean.worldRank == 0 ? "-" : competetionDataBean.worldRank + "");
        tv_score.setText(competetionDataBean.tournamentRank == 0 ? "-" : competetionDataBean.tournamentRank + "");
        tv_team_area.setText(TextUtils.isEmpty(competetionDataBean.countryName) ? "-" : competetionDataBean.countryName);
        tv_publish_time.setText(TextUtils.isEmpty(competetionDataBean.establishDate) ? "-" : TimeUtil.formatDate(TimeUtil.parseDate(competetionDataBean.establishDate), "yyyy-MM-dd"));
        // Uses the same isFollow test as the follow result handler, so both keep the button icon
        // in step with the stored state.
        iv_collection.setImageResource(competetionDataBean.isFollow == 0 ? R.drawable.e_6f : R.drawable.e_6o);

        // Clearing first stops repeated results from stacking duplicate rows; the list always ends
        // with four rows in a fixed order.
        lists.clear();

        CompetetionTeamInfoBean competetionTeamInfoBean = new CompetetionTeamInfoBean();
        competetionTeamInfoBean.leftText = "全称";
        competetionTeamInfoBean.leftDrawable = (R.drawable.e_36);
        // The first row carries the logo URL in middleText alongside the full name on the right.
        competetionTeamInfoBean.middleText = competetionDataBean.logoUrl;
        competetionTeamInfoBean.rightText = competetionDataBean.getCompetetionTeamName();
        lists.add(competetionTeamInfoBean);
        CompetetionTeamInfoBean competetionTeamInfoBean2 = new CompetetionTeamInfoBean();
        competetionTeamInfoBean2.leftText = "赛区";
        competetionTeamInfoBean2.leftDrawable = (R.drawable.e_bt);
        competetionTeamInfoBean2.rightText = TextUtils.isEmpty(competetionDataBean.region) ? "-" : competetionDataBean.region;
        lists.add(competetionTeamInfoBean2);
        CompetetionTeamInfoBean competetionTeamInfoBean3 = new CompetetionTeamInfoBean();
        competetionTeamInfoBean3.leftText = "选手年龄";
        competetionTeamInfoBean3.leftDrawable = (R.drawable.e_al);
        competetionTeamInfoBean3.rightText = TextUtils.isEmpty(competetionDataBean.playerAge) ? "-" : competetionDataBean.playerAge;
        lists.add(competetionTeamInfoBean3);
        CompetetionTeamInfoBean competetionTeamInfoBean4 = new CompetetionTeamInfoBean();
        competetionTeamInfoBean4.leftText = "总" + StringChartEncrypt.jq;

        competetionTeamInfoBean4.leftDrawable = (R.drawable.e_48);
        // Empty earnings show a dash, the same fallback the other rows use.
        competetionTeamInfoBean4.rightText = !TextUtils.isEmpty(competetionDataBean.totalEarnings) ? competetionDataBean.totalEarnings : "-";
        lists.add(competetionTeamInfoBean4);

    }


    @Override
    protected void initImmersionBar() {
        // Both branches draw the header under a transparent status bar, with a white navigation
        // bar and dark navigation icons. Only the status bar text colour differs: light on the
        // default skin and dark on any other skin.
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
    protected void initView() {
        // Views are looked up before initViewPager runs, since it needs the pager and the tab
        // layout assigned.
        viewPager = findViewById(R.id.vp_match_sub);
        tabLayout = findViewById(R.id.stl_match_sub_tab);
        iv_back = findViewById(R.id.iv_back);
        iv_team_logo = findViewById(R.id.iv_team_logo);
        iv_title_logo = findViewById(R.id.iv_title_logo);
        tv_center_text = findViewById(R.id.tv_center_text);
        tv_rank_no = findViewById(R.id.tv_rank_no);
        tv_score = findViewById(R.id.tv_score);
        tv_team_area = findViewById(R.id.tv_team_area);
        tv_publish_time = findViewById(R.id.tv_publish_time);
        iv_collection = findViewById(R.id.iv_collection);
        fl_bg = findViewById(R.id.fl_bg);
        fl_title = findViewById(R.id.fl_title);
        fl_tablayout_bg = findViewById(R.id.fl_tablayout_bg);
        app_bar_layout = findViewById(R.id.app_bar_layout);
        initViewPager();
    }


    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);
        commonVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(view -> {
            finish();
        });
        iv_collection.setOnClickListener(view -> {
            // Clicks before the team data arrives do nothing, because the request needs the team
            // id and the current follow state.
            if (competetionDataBean == null) return;
            boolean aBoolean = LoginManager.isLogin();
            // Without a login no request is sent; the flag lets observeEvent send it once the
            // login-success event arrives.
            if (!aBoolean) {
                RouterIntent.openLoginRegister(getBaseActivity());
                isCollection = true;
                return;
            }
            commonVM.competitionTeamCollectionReq(competetionDataBean.id, sportId, competetionDataBean.isFollow == 0);
        });

        // Swaps the header between two looks. Collapsed shows the small title logo on a solid
        // skin-coloured bar; any other state hides the logo and restores the transparent bar, the
        // white title and the per-sport background from setTopBg.
        app_bar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    iv_title_logo.setVisibility(View.VISIBLE);
                    tv_center_text.setTextColor(SkinCompatResources.getInstance().getColor(R.color.skin_505B71_CCFFFFFF));
                    // On the default skin the next call replaces this icon, so the collapsed back
                    // icon depends on the active skin.
                    iv_back.setImageResource(R.drawable.k_62);
                    if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                        iv_back.setImageResource(R.drawable.k_8t);
                    }
                    fl_title.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_181920));
                    fl_tablayout_bg.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_181920));
                    // Resource 0 removes the tab strip's own background, so the solid colour
                    // behind it shows through.
                    tabLayout.setBackgroundResource(0);
                    tabLayout.setTextSelectColor(AppUtils.getColorRes(R.color.color_FFCC1B));
                    tabLayout.setTextUnSelectColor(SkinCompatResources.getColor(getContext(), R.color.color_ffFAFAFA));


                } else {
                    iv_title_logo.setVisibility(View.GONE);
                    tv_center_text.setTextColor(AppUtils.getColorRes(R.color.color_white));
                    fl_title.setBackgroundColor(0);
                    iv_back.setImageResource(R.drawable.k_8t);
                    tabLayout.setBackgroundResource(R.drawable.j_v);
                    // Restores the sport backgrounds, because the collapsed state painted
                    // fl_tablayout_bg with a solid colour.
                    setTopBg();
                    tabLayout.setTextSelectColor(AppUtils.getColorRes(R.color.color_FFCC1B));
                    tabLayout.setTextUnSelectColor(SkinCompatResources.getColor(getContext(), R.color.white_99));
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The sport background is set before any data arrives, since it depends only on sportId.
        setTopBg();
        // The result comes back through competetionTeamDataResult, which bindVM observes.
        teamVM.getCompetetionTeamData(sportId, leagueId, -1, 1);
    }


    private void setTopBg() {
        // A sportId that matches none of the four codes, including the default 0, leaves both
        // backgrounds unchanged.
        if (sportId == MatchEnum.DOTA.code) {
            fl_bg.setBackgroundResource(R.drawable.k_o2);
            fl_tablayout_bg.setBackgroundResource(R.drawable.k_ot);
        } else if (sportId == MatchEnum.CS.code) {
            fl_bg.setBackgroundResource(R.drawable.k_o1);
            fl_tablayout_bg.setBackgroundResource(R.drawable.k_ox);
        } else if (sportId == MatchEnum.LOL.code) {
            fl_bg.setBackgroundResource(R.drawable.k_oo);
            fl_tablayout_bg.setBackgroundResource(R.drawable.k_o4);
        } else if (sportId == MatchEnum.KOG.code) {
            fl_bg.setBackgroundResource(R.drawable.k_oq);
            fl_tablayout_bg.setBackgroundResource(R.drawable.k_of);
        }

    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        leagueId = intent.getIntExtra("leagueId", 0);
        sportId = intent.getIntExtra("sportId", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y_a;
    }

}
