/*
 * Shows one league's detail page: a header with logo, name, date range, prize pool and city; a
 * pager of league fragments; and a button that adds the league to the followed list or removes it.
 * Intent extras supply the league id, the sport id, the starting follow flag and the current
 * followed list. initData asks MatchDataVM for the detail, and the observer set up in bindVM
 * stores the result in dataItem and fills the header. A tap on the button edits matchLibs on a
 * worker thread and hands the list to MatchLibVM. Only that save's success flips
 * dataItem.isFollow, redraws the button, updates the hot-schedule cache and posts a change event.
 */
package com.garneto.app1.match.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.HotScheduleManager;
import com.garneto.app1.baselib.api.MatchLibVM;
import com.garneto.app1.baselib.data.MatchDataItem;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.DefaultV;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsActivity;
import com.garneto.app1.match.ui.adapter.CommonVpStateAdapter;
import com.garneto.app1.match.ui.fragment.CompetitionTeamFragment;
import com.garneto.app1.match.ui.fragment.DataRankingFragment;
import com.garneto.app1.match.ui.fragment.MatchIntegralFragment;
import com.garneto.app1.match.ui.fragment.TournamentMatchListFragment;
import com.garneto.app1.match.vm.MatchDataVM;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/ROUTER_GAME_DETAIL")
public class GameDataDetailActivity extends BaseESportsActivity {
    /**
     * Both come from the intent and stay 0 if the extras are missing. They key the detail request,
     * the tab fragments and the header background.
     */
    private long leagueId;
    private int sportId;

    private NoScrollViewPager viewPager;
    private SlidingTabLayout tabLayout;

    private MatchDataVM detailVM;
    private ImageView ivLogo;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvReward;
    private TextView tvLocation;
    /**
     * The detail returned by MatchDataVM. It is null until the first non-null successful response,
     * and its isFollow value (0 or 1) drives the follow button.
     */
    private MatchDataItem dataItem;

    private ImageView iv_add;
    private LinearLayout ll_add;
    private TextView tv_add;

    /**
     * The follow state from the intent. It is copied into dataItem.isFollow when the detail
     * arrives.
     */
    private boolean isFollow;
    /**
     * The entry built from dataItem. It is appended to matchLibs when the user follows.
     */
    private MatchLib matchLib;
    /**
     * The followed leagues from the intent. This can be null, and followAction then starts an
     * empty list.
     */
    private List<MatchLib> matchLibs;
    private MatchLibVM matchLibVM;
    private ImageView iv_top_bg;

    //收藏
    private void followAction() {
        // Taps that come before the detail has loaded are ignored.
        if (dataItem == null) return;
        VibratorManager.INSTANCE.vibrate();

        if (matchLibs == null) matchLibs = new ArrayList<>();

        // The saveLibData observer in bindVM hides this dialog after both success and failure.
        showDialogLoading();
        RxJavaUtils.executeTask(new RxAsyncTask<String, String>("") {
            @Override
            public String doInThread(String o) {
                // Unfollowing removes the first entry whose tournament id equals dataItem.id
                // parsed as a long. For example, id "42" removes the entry with tournament id 42.
                // If nothing matches, the list is saved unchanged. isFollow itself is not changed
                // here.
                if (dataItem.isFollow == 1) {
                    MatchLib libData = null;
                    for (MatchLib library : matchLibs) {
                        if (library.getTournamentId() == StringParser.parseLong(dataItem.id)) {
                            libData = library;
                            break;
                        }
                    }

                    if (libData != null) matchLibs.remove(libData);
                } else {
                    // Following appends matchLib, which was built when the detail loaded.
                    matchLibs.add(matchLib);
                }

                return "";
            }

            @Override
            public void doInUIThread(String aVoid) {
                // The save runs on the UI thread after the list edit has finished, and its result
                // arrives through saveLibData.
                matchLibVM.saveFollow(matchLibs);
            }
        });
    }

    private void initViewPager() {
        // Fragments and titles must stay index-aligned. KOG gets three pages; every other sport
        // gets four, with a team page before the ranking page.
        List list = new ArrayList<>();
        list.add(MatchIntegralFragment.newInstance(sportId, leagueId + "", false));
        list.add(TournamentMatchListFragment.newInstance(sportId, leagueId + ""));

        String[] mTitles;
        if (sportId == MatchEnum.KOG.code) {
            mTitles = new String[]{"赛况", "比赛", "数据榜"};
            list.add(DataRankingFragment.newInstance(leagueId, sportId));
        } else {
            mTitles = new String[]{"赛况", "比赛", "战队", "数据榜"};
            list.add(CompetitionTeamFragment.newInstance(leagueId, sportId));
            list.add(DataRankingFragment.newInstance(leagueId, sportId));
        }

        CommonVpStateAdapter mAdapter = new CommonVpStateAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(mAdapter);
        // Setting the offscreen limit to the fragment count keeps every page alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setViewPager(viewPager, mTitles);
        viewPager.setScroll(true);
        tabLayout.setSnapOnTabClick(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Gives haptic feedback on each page change.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void setCollectionStatus() {
        // When isFollow is 0, the button shows its add state: the icon is visible and the text is
        // solid white. Any other value hides the icon and uses white at alpha 0x80.
        ll_add.setBackgroundResource(dataItem.isFollow == 0 ? R.drawable.r_3 : R.drawable.k_my);
        iv_add.setVisibility(dataItem.isFollow == 0 ? View.VISIBLE : View.GONE);
        tv_add.setText(dataItem.isFollow == 0 ? "添加" : "已添加");
        tv_add.setTextColor(Color.parseColor(dataItem.isFollow == 0 ? "#ffffff" : "#80ffffff"));
    }

    private void setViewData() {
        ImgLoadUtil.loadImageWithPlaceholder(this, dataItem.logoUrl, ivLogo);
        tvName.setText(dataItem.cnName);
        // When DefaultV.defaultEmpty yields an empty end time, the range is shown as the start
        // time followed by " - ?".
        tvTime.setText(dataItem.startTime + " - " + (TextUtils.isEmpty(DefaultV.defaultEmpty(dataItem.endTime)) ? "?" : dataItem.endTime));
        tvReward.setText(dataItem.pricePool);
        tvLocation.setText(dataItem.cityName);

        setCollectionStatus();
    }

    @Override
    protected void bindVM() {
        detailVM.getGameDataDetailResult.observe(this, new LiveDataObserver<MatchDataItem>() {
            @Override
            public void onSuccess(MatchDataItem newsList) {
                // A null payload leaves the screen unchanged. Otherwise the intent's follow flag
                // replaces whatever isFollow the response carried, and matchLib is rebuilt from
                // the new item.
                if (newsList != null) {
                    dataItem = newsList;
                    dataItem.isFollow = isFollow ? 1 : 0;
                    matchLib = MatchLib.getMatchLib(dataItem);
                    setViewData();
                }
            }

            @Override
            public void onFailed(int code, @Nullable String errorMsg) {
                super.onFailed(code, errorMsg);
                ToastUtils.show(errorMsg);
            }
        });

        matchLibVM.saveLibData.observe(this, listLiveDataResult -> {
            hideDialogLoading();
            if (listLiveDataResult.isSucceeded()) {
                // Math.abs(1 - x) toggles the flag: 1 becomes 0, and 0 becomes 1.
                dataItem.isFollow = Math.abs(1 - dataItem.isFollow);
                ToastUtils.show(dataItem.isFollow == 1 ? "关注成功" : "取消关注成功");

                setCollectionStatus();

                // The cache update and the event run only on success. The event carries the
                // tournament id parsed as a long.
                HotScheduleManager.saveSelectCache(matchLibs);
                LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long.class).post(StringParser.parseLong(dataItem.id));
            } else {
                // On failure, isFollow and the button keep their previous state.
                showToastMsgLong("操作失败");
            }
        });
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        // Without an intent the fields keep their defaults: ids 0, not followed, list null.
        if (intent == null) return;
        leagueId = intent.getLongExtra("leagueId", 0);
        sportId = intent.getIntExtra("sportId", 0);
        isFollow = intent.getBooleanExtra("isFollow", false);
        matchLibs = intent.getParcelableArrayListExtra("matchLibs");
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.y_5;
    }

    @Override
    protected void initData() {
        // Picks a header background by sport. Any other sport id leaves iv_top_bg unchanged.
        if (sportId == MatchEnum.DOTA.code) {
            iv_top_bg.setImageResource(R.drawable.k_qy);
        } else if (sportId == MatchEnum.CS.code) {
            iv_top_bg.setImageResource(R.drawable.k_tl);
        } else if (sportId == MatchEnum.LOL.code) {
            iv_top_bg.setImageResource(R.drawable.k_qv);
        } else if (sportId == MatchEnum.KOG.code) {
            iv_top_bg.setImageResource(R.drawable.k_qd);
        }

        // The detail result is handled by the getGameDataDetailResult observer set up in bindVM.
        detailVM.getGameDataDetail(leagueId, sportId);
    }

    @Override
    protected void initImmersionBar() {
        // Draws the content under transparent status and navigation bars, with dark icons and dark
        // status text.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initVM() {
        detailVM = getViewModel(MatchDataVM.class);
        matchLibVM = getViewModel(MatchLibVM.class);
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp_match_sub);
        tabLayout = findViewById(R.id.stl_match_sub_tab);
        ivLogo = findViewById(R.id.iv_league_logo);
        tvName = findViewById(R.id.tv_league_name);
        tvTime = findViewById(R.id.tv_league_time);
        tvReward = findViewById(R.id.tv_league_reward);
        tvLocation = findViewById(R.id.tv_league_location);
        iv_top_bg = findViewById(R.id.iv_top_bg);
        ll_add = findViewById(R.id.ll_add);
        iv_add = findViewById(R.id.iv_add);
        tv_add = findViewById(R.id.tv_add);

        // Runs last because it needs viewPager and tabLayout from the lookups above, and sportId
        // and leagueId from getIntentData.
        initViewPager();
    }

    @Override
    protected void setListener() {
        findView(R.id.iv_common_title_left_back).setOnClickListener(view -> finish());

        // Each tap on the follow button starts one add-or-remove round trip.
        ll_add.setOnClickListener(view -> followAction());
    }
}
