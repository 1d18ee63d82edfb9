/*
 * Drives the match-score home screen: a ViewPager of sport tabs whose titles and fragments are
 * built in initViewPagerInfo. The tabs are optional league tabs from WorldCupDataManager, then
 * football, basketball, esports and "其他" tabs, each behind a config flag. On a page change, setTab
 * maps the tab title to a push parse mode, a list room id and the static postionType, then posts
 * refresh and attention events over LiveEventBus and re-joins chat rooms through joinChatRoom. A
 * bottom data-tracking panel is inflated into ll_banner_container and shows either all tracking
 * items or those for followed matches (selectAll 1 or 2). That panel is fed by observers on
 * FootballMatchOutsVM and FollowedVM, so a followed-list result first triggers a
 * collection-tracking load and only then a render.
 */
package com.garneto.app1.score.ui.home.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.baselib.api.WorldCupDataManager;
import com.garneto.app1.baselib.api.data.TeamDataTracking;
import com.garneto.app1.baselib.api.data.WorldCupBean;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.common.api.bean.ScoreLeagueTabBean;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.im.ImPsParser;
import com.garneto.app1.common.im.iminterface.PsUtils;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.config.match.MatchConfig;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.config.match.MatchOtherConfig;
import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.ui.MatchHomeESportsFragment;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchAttentionEvent;
import com.garneto.app1.score.common.event.MatchCollectEvent;
import com.garneto.app1.score.common.utils.SimpleAnimationListener;
import com.garneto.app1.score.component.manager.MatchPushManager;
import com.garneto.app1.score.ui.detail.adapter.FlipperTextAdapter;
import com.garneto.app1.score.ui.detail.vm.FootballMatchOutsVM;
import com.garneto.app1.score.ui.match.filter.MatchFilterActivity;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.score.ScoreUtils;
import com.garneto.app1.score.ui.match.score.adapter.DatatrackingListAdapter;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchCollectionListActivity;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchOtherFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.anima.AnimationViewUtils;
import com.garneto.app1.score.ui.match.scorelist.ui.baseball.BaseballIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.BasketballIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.MatchTopBasketLeagueFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.football.DataTrackingProvider;
import com.garneto.app1.score.ui.match.scorelist.ui.football.FootballIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.football.MatchTopFootballLeagueFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.tennis.TennisIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.worldcup.WorldCupFragmentFactory;
import com.garneto.app1.score.ui.match.scorelist.vm.FollowedVM;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.ui.match.widget.ScoreModelSelectionView;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.score.utils.EsportsTabUtil;
import com.garneto.app1.score.utils.OtherTabUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事
 */
@Route(path = "/SCORE/MatchHomeFragment")
public class MatchHomeFragment extends BaseFragment {
    private ScoreModelSelectionView scoreModelSelectionView;
    private ImageView ivMatchFilter, ivSortFilter;
    private FrameLayout rl_esport_guide;
    private RelativeLayout rlSkinLayout;
    private ViewPager viewPager;
    private SlidingTabLayout scoreTabLayout;
    private boolean isShowTabShadow;
    private TextView tvMatchSchedule;
    /**
     * Only bindAdapterData changes this, and only for a logged-in user. The collection observer in
     * initData renders only while it is 2.
     */
    private int selectAll = 1;//是否展示全部数据 1是全部 2是收藏
    private FootballMatchOutsVM footballMatchOutsVM;
    private FollowedVM followedVM;
    private Banner tv_content;
    private RecyclerView recyclerView;
    private FrameLayout fl_banner_bg;

    private TextView tv_all_data1;
    private TextView tv_all_data2;
    private ImageView tv_collection_data1;
    private ImageView tv_collection_data2;
    private FrameLayout ll_banner_container;
    private View container_bg;
    private View tv_empty;

    /**
     * Index of the selected ViewPager page, written only in onPageSelected. joinChatRoom,
     * isCurLeagueTab, isFootBallTab and geTipToastString compare it with the *_pos fields.
     */
    private int mPosition = 0;
    /**
     * Room joined before the latest setTab call; joinChatRoom leaves it when moving to a
     * non-football, non-basketball page.
     */
    private String mLastRoomId = "0";
    /**
     * Room for the current list; the 300 ms delayed join in joinChatRoom reads it when the
     * runnable runs, so a change inside that window joins the newer id.
     */
    private String mRoomId = "0";
    /**
     * Start page taken from the "currentTab" argument, 0 when absent. It is used once in
     * initViewPagerInfo to select the initial tab.
     */
    private int currentPage = 0;
    private int count = 0;
    /**
     * Kept index-aligned with titleList: each tab adds a title and a fragment together, so
     * fragments.get(i) is the page titled titleList.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> sportList = new ArrayList<>();
    /**
     * Computed in initView from the football config flags and read whenever the football filter
     * icon is toggled.
     */
    private boolean hideFootballFilter = false;
    private boolean hideBasketballFilter = false;
    private Handler handler = null;
    /**
     * Last esports list layout flag received from KEY_change_esport_Typesetting, stored and
     * forwarded to MatchNoticeManager in one expression.
     */
    private boolean isHorizontalSport = true;
    /**
     * Default tab indexes. initViewPagerInfo rewrites football, basketball, esports and other to
     * the index each tab really gets, and a position keeps its default when its tab is not added.
     * Example: one league tab plus all four flags gives [league, 足球, 篮球, 电竞, 其他], so
     * football_pos=1, basketball_pos=2, esport_pos=3, other_pos=4. tennisball_pos and baseball_pos
     * are not reassigned in this class.
     */
    int football_pos = 0;
    int basketball_pos = 1;
    int tennisball_pos = 3;
    int baseball_pos = 4;
    int esport_pos = 2;
    int other_pos = 5;
    private int sportType;
    private FlipperTextAdapter flipperTextAdapter;
    private ImageView homeSearchIv;
    private View flDatatracking;
    GestureDetector gestureDetector;

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Both view models are kept in fields because bindEvent, initData, onResume and the panel code
     * read their LiveData directly.
     */
    @Override
    protected void initVM() {
        super.initVM();
        footballMatchOutsVM = getViewModel(FootballMatchOutsVM.class);
        followedVM = getViewModel(FollowedVM.class);
    }

    @Override
    protected void initView() {
        // LifecycleHandler is built with this fragment; later posts go through the null-checked
        // handler field.
        handler = new LifecycleHandler(this);
        rlSkinLayout = findView(R.id.rl_skin_bg_match_layout);
        viewPager = findView(R.id.viewPager);
        scoreTabLayout = findView(R.id.scoreTabLayout);
        scoreModelSelectionView = findView(R.id.scoreModelSelectionView);
        rl_esport_guide = findView(R.id.rl_esport_guide);
        ivMatchFilter = findView(R.id.ivMatchFilter);
        tvMatchSchedule = findView(R.id.tvMatchSchedule);
        homeSearchIv = findView(R.id.iv_match_home_search);
        ivSortFilter = findView(R.id.ivSortFilter);
        // postionType is static, so it outlives a fragment instance; resetting it here makes a new
        // view start from football (1).
        postionType = 1;
        // True when flag13 is off, or when flag16 and flag17 are both off. Example: flag13 on,
        // flag16 off, flag17 on gives false, so the football filter may show.
        hideFootballFilter = !MatchFootballConfig.isFootballFlag13() || (!MatchFootballConfig.isFootballFlag16() && !MatchFootballConfig.isFootballFlag17());
        ivMatchFilter.setVisibility(hideFootballFilter ? View.GONE : View.VISIBLE);
        ivSortFilter.setVisibility(View.VISIBLE);
        // The filter icon ends hidden here; the tab and event handlers below decide later
        // visibility.
        ivMatchFilter.setVisibility(View.GONE);
        // Top padding equal to the status bar height keeps the skin layout below the status bar.
        rlSkinLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);
        // Inflates the tracking panel and assigns tv_content, recyclerView, tv_empty, container_bg
        // and the selector views; covertBannerAdapter and bindAdapterData write into those fields,
        // which stay null until this runs.
        initFootBallDataTracking();
    }

    /**
     * Sport code derived from the page index in onPageSelected (1 football, 2 basketball, 5 tennis
     * or other, 6 esports, 3 baseball, 0 when no index matches). It only decides the esports toast
     * and the sort icon there.
     */
    private int sportType1 = 1;

    @Override
    protected void bindEvent() {
        // Sub-sport switch for the "其他" tab: 1 selects tennis (mode 5), 2 selects baseball (mode
        // 3). baseAndTennisType remembers the choice so setTab restores the same sub-sport when
        // that tab is selected again. Any other value leaves the state unchanged and only re-sends
        // the current postionType to MatchHomeDataManager.
        LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                String umengStr = "";
                if (integer == 1) {
                    //网球
                    ImPsParser.setParseMode(5);
                    mRoomId = PsUtils.getInstance().getListRoomId(5);
                    PsUtils.getInstance().notifyListRoomJoined(5);
                    postionType = 5;
                    baseAndTennisType = 5;
                    umengStr = "首页-赛事-网球";
                } else if (integer == 2) {
                    //棒球
                    ImPsParser.setParseMode(3);
                    mRoomId = PsUtils.getInstance().getListRoomId(3);
                    PsUtils.getInstance().notifyListRoomJoined(3);
                    postionType = 3;
                    baseAndTennisType = 3;
                    umengStr = "首页-赛事-棒球";
                }
                // The analytics page event is sent only when one of the two sub-sports was chosen.
                if (!TextUtils.isEmpty(umengStr)) {
                    UmengUtil.onPageEventSimple(getContext(), umengStr);
                }
                MatchHomeDataManager.getInstance().setSportType(postionType);
            }
        });

        // Maps the selected esports game to a list parse mode: CS to 101, LOL to 102, KOG to 103,
        // and any other code to 104, the same mode setTab uses for the esports tab. It then
        // re-joins rooms with the new mRoomId.
        LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class).observe(this, integer -> {
            int type = 104;
            if (MatchEnum.CS.code == integer) {
                type = 101;
            } else if (MatchEnum.KOG.code == integer) {
                type = 103;
            } else if (MatchEnum.LOL.code == integer) {
                type = 102;
            }
            ImPsParser.setParseMode(type);
            mRoomId = PsUtils.getInstance().getListRoomId(type);
            PsUtils.getInstance().notifyListRoomJoined(type);
            joinChatRoom();
        });

        homeSearchIv.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), HotSearchActivity.class);
            startActivity(intent);
        });

        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class)
                .observe(this, (aBoolean) -> MatchNoticeManager.setEsportListTypesetting(isHorizontalSport = aBoolean));
        // The panel is shown only when the posted flag marks a football tab, the
        // FOOTBALL_DATA_TRACKING setting is on (default true), and all-tracking data has already
        // loaded; otherwise it is hidden.
        LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean && SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true) && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
                setFootballDataTracking(true);
            } else {
                setFootballDataTracking(false);
            }
        });
        // A collect change refetches the followed list; its result reaches attentionDataList in
        // initData, which then loads collection tracking.
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, matchCollectEvent -> {
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
        });
        scoreTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab counts as football when it is a league tab whose bean has sport type 1, or
                // when its title is "足球". This fragment observes the posted flag itself to toggle
                // the tracking panel.
                WorldCupBean worldCupBean = WorldCupDataManager.getInstance().containsName(titleList.get(position));
                if ((worldCupBean != null && worldCupBean.getSportType() == 1) || titleList.get(position).equals("足球")) {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                } else {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                }
                changeTopBg(position);
            }
            @Override
            public void onTabReselect(int position) {
                /*
                 * 当前item不变的情况，重新点击进行事件分发
                 * */
                LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);

            }
        });
        // The observer is a field initializer, so it already exists when bindEvent registers it.
        LiveEventBus.get("KEY_MatchFilterEvent1", Boolean.class).observe(this, openOrCloseFilterIconObserver);
        // A null value is treated as false. Esports types (-2, 6 to 9) and baseball or tennis (3,
        // 5) return early: the icon is hidden when the matching tab bean has a tournament id, and
        // shown when there is no bean or no id. All other types fall through to the generic rules,
        // and the icon ends hidden.
        LiveEventBus.get("key_hide_filter_button", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean == null) {
                aBoolean = false;
            }
            switch (postionType) {
                case -2://电竞
                case 6:
                case 7:
                case 8:
                case 9:
                    ScoreLeagueTabBean eSports = EsportsTabUtil.INSTANCE.getESportsLiveData().getValue();
                    if (eSports != null) {
                        if (!TextUtils.isEmpty(eSports.getTournamentId())) {
                            ivMatchFilter.setVisibility(View.GONE);
                        } else {
                            ivMatchFilter.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivMatchFilter.setVisibility(View.VISIBLE);
                    }
                    return;
                case 3://棒球
                case 5://网球
                    ScoreLeagueTabBean otherTabBean = OtherTabUtil.INSTANCE.getOtherLiveData().getValue();
                    if (otherTabBean != null) {
                        if (!TextUtils.isEmpty(otherTabBean.getTournamentId())) {
                            ivMatchFilter.setVisibility(View.GONE);
                        } else {
                            ivMatchFilter.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivMatchFilter.setVisibility(View.VISIBLE);
                    }
                    return;
                default:
                    break;
            }
            if (!aBoolean) {
                ivMatchFilter.setVisibility(View.GONE);
            } else if (mPosition <= 0 && football_pos != 0) {
                ivMatchFilter.setVisibility(View.GONE);
            } else {
                ivMatchFilter.setVisibility(View.GONE);
                if (1 == postionType) {
                    ivMatchFilter.setVisibility(hideFootballFilter ? View.GONE : View.VISIBLE);
                } else if (2 == postionType) {
                    ivMatchFilter.setVisibility(hideBasketballFilter ? View.GONE : View.VISIBLE);
                }
            }
            ivMatchFilter.setVisibility(View.GONE);
        });
        // On the esports tab, filtering is delegated to the esports list through
        // MATCH_MATCH_FILTER with an empty payload. Other tabs open MatchFilterActivity with the
        // current bean's sport type, status and date, plus the sub-tab text.
        ivMatchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("电竞".equals(titleList.get(mPosition))) {
                    LiveEventBus.get("MATCH_MATCH_FILTER", String.class).post("");
                } else {
                    MatchFilterActivity.startToMatchFilter(getActivity(), getSportType(), getSportStatus(), getMatchDate(), geTipToastString());
                }
            }
        });
        ivSortFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreModelSelectionView.show();
            }
        });
        // Tapping the selector view itself, outside a choice, closes it.
        scoreModelSelectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreModelSelectionView.hide();
            }
        });
        // With flag1 off, the score model is forced to 0 both in memory and in the "f_score_model"
        // preference, so the icon below always shows mode 0.
        if (!MatchFootballConfig.isFootballFlag1()) {
            Constants.ScoreSetConstant.Companion.setScore_model(0);
            SpUtil.putInt("f_score_model", 0);
        }
        // Only modes 0, 1 and 2 have icons; any other value keeps the layout's default image.
        if (Constants.ScoreSetConstant.Companion.getScore_model() == 0) {
            ivSortFilter.setImageResource(R.drawable.e_xw);
        } else if (Constants.ScoreSetConstant.Companion.getScore_model() == 1) {
            ivSortFilter.setImageResource(R.drawable.e_xx);
        } else if (Constants.ScoreSetConstant.Companion.getScore_model() == 2) {
            ivSortFilter.setImageResource(R.drawable.e_xn);
        }
        // Each choice closes the selector and updates the icon. The sort event is broadcast only
        // when the listener reports action true, so the list re-sorts only then.
        scoreModelSelectionView.setOnScoreModeSelectionListener(new ScoreModelSelectionView.OnScoreModeSelectionListener() {
            @Override
            public void onScoreModeSelection(ScoreModelSelectionView.ScoreModeSelection scoreModeSelection, boolean action) {
                scoreModelSelectionView.hide();
                if (scoreModeSelection.scoreMode == 0) {
                    ivSortFilter.setImageResource(R.drawable.e_xw);
                } else if (scoreModeSelection.scoreMode == 1) {
                    ivSortFilter.setImageResource(R.drawable.e_xx);
                } else if (scoreModeSelection.scoreMode == 2) {
                    ivSortFilter.setImageResource(R.drawable.e_xn);
                }
                if (action) {
                    LiveEventBus.get("key_home_sort_event", Boolean.class).post(true);
                }
            }
        });
        tvMatchSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click acts only while the label reads "回查", the text that
                // openOrCloseFilterIconObserver and onPageSelected set.
                if (tvMatchSchedule.getText().equals("回查")) {
                    goMatchCollectionListActivity();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reset to 0 so an index matching none of the positions does not keep the previous
                // page's code.
                sportType1 = 0;
                mPosition = position;

                if (position == football_pos) {
                    sportType1 = 1;
                } else if (position == basketball_pos) {
                    sportType1 = 2;
                } else if (position == tennisball_pos) {
                    sportType1 = 5;
                } else if (position == esport_pos) {
                    sportType1 = 6;
                } else if (position == baseball_pos) {
                    sportType1 = 3;
                } else if (position == other_pos) {
                    sportType1 = 5;
                }

                // The esports page posts 6 to KEY_BAR_SCOLL_TOTAST in place of the sub-tab tip.
                // Example: with [足球, 篮球, 电竞, 其他], position 2 equals esport_pos, so sportType1 is 6
                // and 6 is posted.
                if (position == esport_pos) {
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(6);
                } else {
                    showToastTipBall();
                }
                WorldCupBean worldCupBean = WorldCupDataManager.getInstance().containsName(titleList.get(position));
                // The sort icon shows only on the plain football tab or on a league tab whose bean
                // has sport type 1; on any other page it is hidden and an open selector is closed.
                if ((sportType1 == 1 && worldCupBean == null) || (worldCupBean != null && worldCupBean.getSportType() == 1)) {
                    ivSortFilter.setVisibility(View.VISIBLE);
                } else {
                    ivSortFilter.setVisibility(View.GONE);
                    scoreModelSelectionView.hide();
                }
                rl_esport_guide.setVisibility(View.GONE);
                // postionType still holds the previous tab's type at this point, because setTab
                // below updates it. Baseball (3) goes to KEY_FAST_ATTENTION; every other type goes
                // to KEY_MATCH_ATTENTION_EVENT.
                if (3 != postionType) {
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", MatchAttentionEvent.class).post(new MatchAttentionEvent(postionType));
                } else {
                    LiveEventBus.get("KEY_FAST_ATTENTION").post(new MatchAttentionEvent(postionType));
                }
                // Updates the parse mode, room ids, postionType and tab preference for the new
                // page, then triggers a data refresh and a room re-join.
                setTab(position);
                String currTitle = titleList.get(position);
                MatchHomeDataManager.setSocreCurrPage(currTitle);
                // Hidden on every page change; only openOrCloseFilterIconObserver makes the label
                // visible again.
                tvMatchSchedule.setVisibility(View.GONE);
                if (getSportStatus() == 4 || worldCupBean != null) {
                    ivMatchFilter.setVisibility(View.GONE);
                } else {
                    ivMatchFilter.setVisibility(View.GONE);
                }
                ivMatchFilter.setImageResource(R.drawable.n_e3);
                if ("篮球".equals(currTitle)) {
                    if (hideBasketballFilter || isCurLeagueTab()) {
                        ivMatchFilter.setVisibility(View.GONE);
                    } else {
                        ivMatchFilter.setVisibility(View.GONE);
                    }
                } else if ("电竞".equals(currTitle)) {
                    ivMatchFilter.setVisibility(View.GONE);
                    // The esports guide shows until the user taps it or 10 * 1000 ms pass. Either
                    // way, MATCH_ESPORT_GUIDE is saved as true, so the guide is not shown again.
                    if (!SpUtil.getBoolean("MATCH_ESPORT_GUIDE")) {
                        rl_esport_guide.setVisibility(View.VISIBLE);
                        rl_esport_guide.postDelayed(() -> {
                            rl_esport_guide.setVisibility(View.GONE);
                            SpUtil.putBoolean("MATCH_ESPORT_GUIDE", true);
                        }, 10 * 1000);
                    }
                } else if ("热门".equals(currTitle)) {
                    homeSearchIv.setVisibility(View.VISIBLE);
                    ivMatchFilter.setVisibility(View.GONE);
                    ivMatchFilter.setImageResource(R.drawable.e_o1);
                } else {
                    tvMatchSchedule.setText("回查");
                    tvMatchSchedule.setBackgroundResource(R.drawable.n_l);
                    tvMatchSchedule.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_skin_txt));
                    if (hideFootballFilter || isCurLeagueTab()) {
                        ivMatchFilter.setVisibility(View.GONE);
                    } else {
                        if (worldCupBean == null || football_pos == 0) {
                            ivMatchFilter.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });

        rl_esport_guide.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                rl_esport_guide.setVisibility(View.GONE);
                SpUtil.putBoolean("MATCH_ESPORT_GUIDE", true);
            }
        });
        // Registered on the view lifecycle owner, unlike the observers above, which use the
        // fragment itself.
        LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").observe(getViewLifecycleOwner(), o -> showToastTipBall());
    }

    /**
     * Asks the current page's fragment whether it is on a league sub-tab. It is false when
     * ListUtil.getItem yields null or the page is neither league fragment type.
     */
    private boolean isCurLeagueTab() {
        Fragment fragment = ListUtil.getItem(fragments, mPosition);
        if (fragment != null && fragment instanceof MatchTopBasketLeagueFragment) {
            return ((MatchTopBasketLeagueFragment) fragment).isCurLeagueTab();
        } else if (fragment != null && fragment instanceof MatchTopFootballLeagueFragment) {
            return ((MatchTopFootballLeagueFragment) fragment).isCurLeagueTab();
        }
        return false;
    }

    /**
     * false shows "回查" for tennis, baseball, football and basketball and hides the sort icon;
     * other types hide the label. true hides the label and restores the sort icon only for
     * football (1).
     */
    private Observer openOrCloseFilterIconObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (!aBoolean) {
                tvMatchSchedule.setText("回查");
                //网球、棒球、足球、篮球展示回查按钮
                if (postionType == 5 ||
                        postionType == 3 ||
                        postionType == 1 ||
                        postionType == 2) {
                    tvMatchSchedule.setVisibility(View.VISIBLE);
                    ivSortFilter.setVisibility(View.GONE);
                } else {
                    tvMatchSchedule.setVisibility(View.GONE);
                }
            } else {
                tvMatchSchedule.setVisibility(View.GONE);
                if (postionType == 1) {
                    ivSortFilter.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * These three getters read the bean MatchHomeDataManager holds for the current list; they feed
     * the filter screen launch.
     */
    private String getMatchDate() {
        return MatchHomeDataManager.getInstance().getCurrMatchBean().matchDate;
    }

    private int getSportStatus() {
        return MatchHomeDataManager.getInstance().getCurrMatchBean().sportStatus;
    }

    private int getSportType() {
        return MatchHomeDataManager.getInstance().getCurrMatchBean().sportType;
    }

    @Override
    protected void initData() {
        // Both ids start at the football list room, so the first joinChatRoom has nothing
        // different to leave.
        mLastRoomId = mRoomId = PsUtils.getInstance().getListRoomId(1);
        // The first tab (football) shows without a page change, so its list parser is set up
        // here rather than in setTab.
        PsUtils.getInstance().notifyListRoomJoined(1);
        // Runs before initViewPagerInfo, so basketball_pos still has its default 1 and mPosition
        // is 0; with 0 <= 1 this joins the football and basketball rooms.
        joinChatRoom();
        initViewPagerInfo();

        List<Integer> list = new ArrayList<>();

        footballMatchOutsVM.loadDataTracking(list);
        // The followed list is requested only for a logged-in user; guests never get collection
        // tracking.
        if (LoginManager.getUserInfo() != null) {
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
        }
        // All-tracking data is rendered only while the FOOTBALL_DATA_TRACKING setting is on.
        footballMatchOutsVM.bindTeamDataTracking.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking teamDataTracking) {
                if (teamDataTracking != null && footballMatchOutsVM.bindTeamDataTracking.getValue() != null && SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
                    covertBannerAdapter(teamDataTracking);
                }
            }
        });

        // Collection tracking is drawn only while the collection view is selected, so a late
        // result does not replace the all-data view.
        footballMatchOutsVM.bindTeamDataTrackingCollection.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking teamDataTracking) {
                if (teamDataTracking != null && selectAll == 2) {
                    covertBannerAdapter(teamDataTracking);
                }
            }
        });

        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> matchScheduleListItemBeans) {
                // A null list is ignored. While the collection view is selected, an empty list
                // shows the empty view and clears the banner instead of loading tracking data.
                if (matchScheduleListItemBeans != null) {
                    // Match ids are collected in list order, duplicates included, and become the
                    // request for collection tracking.
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; i < matchScheduleListItemBeans.size(); i++) {
                        list.add(matchScheduleListItemBeans.get(i).matchId);
                    }
                    if (list.size() > 0) {
                        footballMatchOutsVM.loadDataTrackingCollection(list);
                    } else if (selectAll == 2) {
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_content.setAdapter(new FlipperTextAdapter(new ArrayList<>(), getContext()));
                    }
                }
            }
        });
    }

    private void initViewPagerInfo() {
        // Both lists are cleared together so a rerun rebuilds them aligned and without duplicates.
        titleList.clear();
        fragments.clear();
        List<WorldCupBean> worldCupBeans = WorldCupDataManager.getInstance().getWorldCupBeans();
        if (worldCupBeans != null && worldCupBeans.size() > 0) {
            for (WorldCupBean worldCupSeasonV2Bean : worldCupBeans) {
                BaseFragment baseFragment = WorldCupFragmentFactory.buildWorldCupFragment(worldCupSeasonV2Bean);
                // A league bean is skipped when it or its fragment is null, which keeps titles and
                // fragments aligned.
                if (worldCupSeasonV2Bean != null && baseFragment != null) {
                    titleList.add(worldCupSeasonV2Bean.getLeagueName());
                    fragments.add(baseFragment);
                }
            }
            // The sort icon follows the first league bean's sport type, because a league tab comes
            // first when any exists.
            if (worldCupBeans.get(0).getSportType() == 1) {
                ivSortFilter.setVisibility(View.VISIBLE);
            } else {
                ivSortFilter.setVisibility(View.GONE);
            }
            ivMatchFilter.setVisibility(View.GONE);
        }

        // Each enabled tab records its index as size - 1 right after it is added. Example: with no
        // league tabs and all flags on, football 0, basketball 1, esports 2, other 3.
        if (MatchConfig.isMatchFlag5()) {
            titleList.add("足球");
            fragments.add(FootballIndexFragment.newInstance());
            football_pos = titleList.size() - 1;
        }
        if (MatchConfig.isMatchFlag3()) {
            titleList.add("篮球");
            fragments.add(BasketballIndexFragment.newInstance());
            basketball_pos = titleList.size() - 1;
        }
        if (MatchConfig.isMatchFlag4()) {
            titleList.add("电竞");
            fragments.add(new MatchHomeESportsFragment());
            esport_pos = titleList.size() - 1;
        }
        if (MatchOtherConfig.isOtherMatchFlag1()) {
            titleList.add("其他");
            fragments.add(MatchOtherFragment.newInstance());
            other_pos = titleList.size() - 1;
        }

        // Built on the child fragment manager so the pages are nested inside this fragment.
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titleList);

        viewPager.setAdapter(adapter);
        scoreTabLayout.setViewPager(viewPager, titleList);
        currentPage = getArguments().getInt("currentTab", 0);
        WorldCupBean currentBean = WorldCupDataManager.getInstance().containsName(titleList.get(currentPage));
        // Uses the same football rule as onTabSelect so the tracking panel matches the start page
        // before any tab is tapped.
        if ((currentBean != null && currentBean.getSportType() == 1) || titleList.get(currentPage).equals("足球")) {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
        } else {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
        }
        // Shows the sort icon when the start page is the first tab and that tab is football.
        if (currentPage == 0 && football_pos == 0) {
            ivSortFilter.setVisibility(View.VISIBLE);
        }
        if (getActivity() != null) {
            // Activity.runOnUiThread runs the block at once on the main thread, or posts it
            // otherwise. The size check keeps a stale currentTab argument from selecting a missing
            // page.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (titleList != null && !titleList.isEmpty() && titleList.size() > currentPage) {
                            scoreTabLayout.onPageSelected(currentPage);
                            viewPager.setCurrentItem(currentPage);
                            String currTitle = titleList.get(currentPage);
                            MatchHomeDataManager.getInstance().setSocreCurrPage(currTitle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (handler != null) {
            // After 500 ms all pages are kept alive once created: 4 tabs give a limit of 3. With
            // one tab the value is 0, which ViewPager raises to its minimum of 1.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        viewPager.setOffscreenPageLimit(fragments.size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
        scoreTabLayout.setCurrentTab(currentPage);
        changeTopBg(currentPage);
    }

    /**
     * Up to and including basketball_pos, both the football and basketball list rooms are joined
     * and nothing is left. Further positions leave mLastRoomId and join mRoomId 300 ms later. No
     * join happens when the handler is null. Example: on [足球, 篮球, 电竞, 其他], page 2 leaves the
     * previous room and then joins the esports room.
     */
    private void joinChatRoom() {
        if (mPosition <= basketball_pos) {
            MatchPushManager.getInstance().joinChatRoom(PsUtils.getInstance().getListRoomId(1));
            MatchPushManager.getInstance().joinChatRoom(PsUtils.getInstance().getListRoomId(2));
        } else {
            if (mRoomId != mLastRoomId) {
                MatchPushManager.getInstance().leaveChatRoom(mLastRoomId);
            }
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MatchPushManager.getInstance().joinChatRoom(mRoomId);
                    }
                }, 300);
            }
        }
    }

    private void changeTopBg(int position) {

    }

    private void goMatchCollectionListActivity() {
        // Passes the static postionType, so the list opened is for the sport last set by setTab or
        // the sub-sport event.
        MatchCollectionListActivity.start(getActivity(), postionType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3004 is the request code of the login navigation in bindAdapterData; after a successful
        // login the followed list is loaded so collection tracking can fill in.
        if (resultCode == Activity.RESULT_OK && requestCode == 3004) {
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qq;
    }

    @Override
    protected void processClick(View v) {

    }


    /**
     * Returns the sub-tab text of the fragment type tied to the current page, or "" when no
     * position matches or no such fragment is in the list. For football it returns the first match
     * found; the other branches keep scanning, so the last match wins.
     */
    private String geTipToastString() {
        String tab = "";
        if (mPosition == football_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchTopFootballLeagueFragment) {
                    return ((MatchTopFootballLeagueFragment) fragment).getTabText();
                }
            }
        } else if (mPosition == basketball_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchTopBasketLeagueFragment) {
                    tab = ((MatchTopBasketLeagueFragment) fragment).getTabText();
                }
            }
        } else if (mPosition == esport_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchHomeESportsFragment) {
                    tab = ((MatchHomeESportsFragment) fragment).getTabText();
                }
            }
        } else if (mPosition == other_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchOtherFragment) {
                    tab = ((MatchOtherFragment) fragment).getTabText();
                }
            }
        } else if (mPosition == tennisball_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof TennisIndexFragment) {
                    tab = ((TennisIndexFragment) fragment).getTabText();
                }
            }
        } else if (mPosition == basketball_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseballIndexFragment) {
                    tab = ((BaseballIndexFragment) fragment).getTabText();
                }
            }
        }
        return tab;
    }

    private void showToastTipBall() {
        // A tip is posted only when there is sub-tab text to show.
        if (!StringUtils.isEmpty(geTipToastString())) {
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(geTipToastString());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-posts the stored shadow flag when the fragment becomes visible again, so the host
        // restores the tab shadow this fragment last requested.
        if (!hidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(isShowTabShadow);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // recyclerView is null until initFootBallDataTracking has run. Otherwise the cached data
        // for the selected view is redrawn: all tracking for 1, collection tracking for 2.
        if (isFootBallTab() && recyclerView != null && SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
            setFootballDataTracking(true);
            if (selectAll == 1 && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
                covertBannerAdapter(footballMatchOutsVM.bindTeamDataTracking.getValue());
            } else if (selectAll == 2 && footballMatchOutsVM.bindTeamDataTrackingCollection.getValue() != null) {
                covertBannerAdapter(footballMatchOutsVM.bindTeamDataTrackingCollection.getValue());
            }
        } else {
            setFootballDataTracking(false);
        }
        // Re-attaches the vibration hook to the tab bar each time the fragment resumes.
        VibratorManager.INSTANCE.hookView(scoreTabLayout);
    }

    /**
     * Fades the dim background from 0.2 to 1 and grows the panel from 0 to llListHeight, both over
     * 200 ms, after swapping the banner row for the full list. The alpha is set to 1 again at the
     * end of the animation.
     */
    private void openDatatrackingDialog() {
        AnimationViewUtils.modViewAlpha(container_bg, 0.2f, 1f, 200, null);
        findView(R.id.ll_list).setVisibility(View.VISIBLE);
        findView(R.id.ll_banner).setVisibility(View.GONE);
        container_bg.setVisibility(View.VISIBLE);
        AnimationViewUtils.modViewHeight(flDatatracking, 0, llListHeight, 200, new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                container_bg.setAlpha(1);
            }
        });
    }

    /**
     * Reverses the open animation. Only when it ends are the list and banner swapped back and the
     * panel's height reset to llListHeight, so the next open or drag starts from full height
     * instead of 0.
     */
    private void closeDatatrackingDialog() {
        AnimationViewUtils.modViewAlpha(container_bg, 1f, 0.2f, 200, null);
        AnimationViewUtils.modViewHeight(flDatatracking, flDatatracking.getHeight(), 0, 200, new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                findView(R.id.ll_list).setVisibility(View.GONE);
                findView(R.id.ll_banner).setVisibility(View.VISIBLE);
                container_bg.setVisibility(View.GONE);
                container_bg.setAlpha(1);
                ViewGroup.LayoutParams layoutParams = flDatatracking.getLayoutParams();
                layoutParams.height = llListHeight;
                flDatatracking.setLayoutParams(layoutParams);
            }
        });
    }

    private void setTab(int position) {

        // Saved before the bounds check, so mLastRoomId is updated even when the position is out
        // of range.
        mLastRoomId = mRoomId;
        if (titleList.size() <= position) {
            return;
        }
        String s = titleList.get(position);
        // Title to state: 足球 mode 1 and type 1, 篮球 mode 2 and type 2, 电竞 mode 104 and type -2, 网球
        // mode 5 and type 5, 棒球 mode 3 and type 3. Titles that match none, such as league tabs,
        // keep the previous mode, room and postionType.
        if ("足球".equals(s)) {
            ImPsParser.setParseMode(1);
            mRoomId = PsUtils.getInstance().getListRoomId(1);
            PsUtils.getInstance().notifyListRoomJoined(1);
            postionType = 1;
        } else if ("篮球".equals(s)) {
            ImPsParser.setParseMode(2);
            mRoomId = PsUtils.getInstance().getListRoomId(2);
            PsUtils.getInstance().notifyListRoomJoined(2);
            postionType = 2;
        } else if ("电竞".equals(s)) {
            postionType = -2;
            ImPsParser.setParseMode(104);
            mRoomId = PsUtils.getInstance().getListRoomId(104);
            PsUtils.getInstance().notifyListRoomJoined(104);
        } else if ("热门".equals(s)) {
            // No room change here, so mRoomId stays equal to mLastRoomId for this page.
            postionType = -1;
        } else if ("其他".equals(s)) {
            // Restores the sub-sport last chosen through KEY_MATCH_BASE_TENNIS: 5 (the default)
            // for tennis, 3 for baseball.
            if (baseAndTennisType == 5) {
                ImPsParser.setParseMode(5);
                mRoomId = PsUtils.getInstance().getListRoomId(5);
                PsUtils.getInstance().notifyListRoomJoined(5);
                postionType = 5;
            } else if (baseAndTennisType == 3) {
                ImPsParser.setParseMode(3);
                mRoomId = PsUtils.getInstance().getListRoomId(3);
                PsUtils.getInstance().notifyListRoomJoined(3);
                postionType = 3;
            }
        } else if ("网球".equals(s)) {
            ImPsParser.setParseMode(5);
            mRoomId = PsUtils.getInstance().getListRoomId(5);
            PsUtils.getInstance().notifyListRoomJoined(5);
            postionType = 5;
        } else if ("棒球".equals(s)) {
            ImPsParser.setParseMode(3);
            mRoomId = PsUtils.getInstance().getListRoomId(3);
            PsUtils.getInstance().notifyListRoomJoined(3);
            postionType = 3;
        }
        // The chosen title is persisted before the refresh event, so listeners that read
        // CUR_HOME_TAB_NAME see the new tab.
        SpUtil.putString("CUR_HOME_TAB_NAME", s);
        MatchHomeDataManager.getInstance().setSportType(postionType);
        sendUmengPageEvent(position);
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class).post(new TimeToRefreshScoreDataEvent());
        joinChatRoom();
    }

    private void sendUmengPageEvent(int position) {
        if (titleList.size() <= position) {
            return;
        }
        // Only the four titles below have event names; any other title passes an empty string.
        String type = titleList.get(position);
        String umengStr = "";
        if ("热门".equals(type)) {
            umengStr = "首页-赛事-热门";
        } else if ("足球".equals(type)) {
            umengStr = "首页-赛事-足球";
        } else if ("篮球".equals(type)) {
            umengStr = "首页-赛事-篮球";
        } else if ("电竞".equals(type)) {
            umengStr = "首页-赛事-电竞";
        }
        UmengUtil.onPageEventSimple(getContext(), umengStr);
    }

    private void initFootBallDataTracking() {
        ll_banner_container = findView(R.id.ll_banner_container);
        // Inflated without a parent, then added to the bottom of ll_banner_container at full width
        // and wrap-content height.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.k_22, null);
        tv_content = inflate.findViewById(R.id.tv_content);
        recyclerView = inflate.findViewById(R.id.recycler_view);
        fl_banner_bg = inflate.findViewById(R.id.fl_banner_bg);
        tv_empty = inflate.findViewById(R.id.tv_empty);
        container_bg = findViewById(R.id.container_bg);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        // Tapping the dim background behind the open list closes it.
        container_bg.setOnClickListener(v -> {
            closeDatatrackingDialog();
        });
        ll_banner_container.addView(inflate, layoutParams);
        tv_content.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The banner background follows the item type: n_24 when the description contains
                // either StringChartEncrypt constant or "大", otherwise n_2f. covertBannerAdapter
                // applies the same rule to item 0. The cast relies on FlipperTextAdapter holding
                // TeamDataTrackingV3 items.
                TeamDataTracking.TeamDataTrackingV3 data = (TeamDataTracking.TeamDataTrackingV3) tv_content.getAdapter().getData(position);
                if (data.getTypeDes().contains(StringChartEncrypt.BTTING_ITEM_WIN) || data.getTypeDes().contains(StringChartEncrypt.win) || data.getTypeDes().contains("大")) {
                    fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.n_24));
                } else {
                    fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.n_2f));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        inflate.findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreUtils.gotoMatchSettings(10, getContext());
            }
        });

        // Each pair of views (tv_all_data1/2, tv_collection_data1/2) does the same thing: vibrate,
        // then switch between all (1) and collection (2) data.
        tv_all_data1 = inflate.findViewById(R.id.tv_all_data1);
        tv_all_data1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                bindAdapterData(1);
            }
        });
        tv_all_data2 = inflate.findViewById(R.id.tv_all_data2);
        tv_all_data2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                bindAdapterData(1);
            }
        });

        tv_collection_data1 = inflate.findViewById(R.id.tv_collection_data1);
        tv_collection_data1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                bindAdapterData(2);
            }
        });

        tv_collection_data2 = inflate.findViewById(R.id.tv_collection_data2);
        tv_collection_data2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                bindAdapterData(2);
            }
        });
        // tv_banner_layer and iv_arrow are looked up in the fragment's own layout, while
        // ll_banner, which closes the list, comes from the inflated panel.
        findView(R.id.tv_banner_layer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDatatrackingDialog();
            }
        });
        findView(R.id.iv_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDatatrackingDialog();
            }
        });
        inflate.findViewById(R.id.ll_banner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDatatrackingDialog();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        flDatatracking = findView(R.id.flDatatracking);
        View touchView = inflate.findViewById(R.id.touch_switch);
        touchView.setOnTouchListener(new View.OnTouchListener() {

            private float startY;
            private float startX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Drag-down-to-close. DOWN records the raw start point and captures the panel's
                // current height as llListHeight. MOVE shrinks the height by the downward
                // distance, floored at 0, and ignores upward moves. UP or CANCEL closes the panel
                // when the drag went more than 100 dp down and was more vertical than horizontal;
                // otherwise it animates back to llListHeight. Example: 150 dp straight down
                // closes, 60 dp springs back.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        startY = event.getRawY();
                        llListHeight = flDatatracking.getHeight();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float moveX = (event.getRawX() - startX);
                        float moveY = (event.getRawY() - startY);
                        if (event.getRawY() - startY > DisplayUtil.dpToPx(100) && Math.abs(moveY) > Math.abs(moveX)) {
                            closeDatatrackingDialog();
                        } else {
                            AnimationViewUtils.modViewHeight(flDatatracking, flDatatracking.getHeight(), llListHeight, 200, null);
                        }
                        startX = 0;
                        startY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getRawY();
                        float dragY = (event.getRawY() - startY);
                        if (dragY > 0) {
                            ViewGroup.LayoutParams params = flDatatracking.getLayoutParams();
                            params.height = llListHeight - dragY > 0 ? (int) (llListHeight - dragY) : 0;
                            flDatatracking.setLayoutParams(params);
                        }
                        break;
                }
                return true; //返回true，不向下传递事件
            }
        });
        // Starts with the all-data view selected.
        bindAdapterData(1);
    }

    /**
     * Open height and restore height of the list panel: 340 dp in pixels at first, then the panel
     * height captured on each touch-down.
     */
    int llListHeight = DisplayUtil.dpToPx(340);//列表显示最大高度

    private void bindAdapterData(int type) {

        // Guests keep selectAll unchanged, so a guest choosing the collection view is sent to
        // login while the all-data view stays selected.
        if (LoginManager.getUserInfo() != null) {
            selectAll = type;
        }
        if (type == 1) {
            tv_all_data1.setSelected(true);
            tv_all_data2.setSelected(true);
            tv_collection_data1.setSelected(false);
            tv_collection_data2.setSelected(false);
            if (footballMatchOutsVM != null && footballMatchOutsVM.bindTeamDataTracking != null && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
                covertBannerAdapter(footballMatchOutsVM.bindTeamDataTracking.getValue());
            }
        } else {
            // Returns before any selection change; the 3004 result comes back through
            // onActivityResult.
            if (LoginManager.getUserInfo() == null) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3004);
                return;
            }
            // Refetches the followed list so fresh collection data arrives through the observers,
            // while any cached collection result is drawn right away below.
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
            tv_all_data1.setSelected(false);
            tv_all_data2.setSelected(false);
            tv_collection_data1.setSelected(true);
            tv_collection_data2.setSelected(true);
            if (footballMatchOutsVM.bindTeamDataTrackingCollection != null && footballMatchOutsVM.bindTeamDataTrackingCollection.getValue() != null) {
                covertBannerAdapter(footballMatchOutsVM.bindTeamDataTrackingCollection.getValue());
            }
        }
    }

    private void covertBannerAdapter(TeamDataTracking value) {
        // Whether the panel is shown depends on the all-tracking value being loaded, even when
        // collection data is being drawn.
        if (isFootBallTab() && SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true) && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
            setFootballDataTracking(true);
        } else {
            setFootballDataTracking(false);
        }
        // A null or empty filtered list hides both the list and the flipper and shows the empty
        // view.
        ArrayList<TeamDataTracking.TeamDataTrackingV3> filterList = DataTrackingProvider.INSTANCE.getAfterFilterData(value);
        recyclerView.setAdapter(new DatatrackingListAdapter(filterList));
        if (filterList == null || filterList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(new DatatrackingListAdapter(filterList));
        if (filterList == null || filterList.size() == 0) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
        }
        // The flipper ignores swipes and advances on its own after start().
        tv_content.setUserInputEnabled(false);
        tv_content.setAdapter(new FlipperTextAdapter(filterList, getContext()));
        tv_content.start();
        if (tv_content.getAdapter().getItemCount() != 0) {
            TeamDataTracking.TeamDataTrackingV3 datas = (TeamDataTracking.TeamDataTrackingV3) tv_content.getAdapter().getData(0);
            if (datas.getTypeDes().contains(StringChartEncrypt.BTTING_ITEM_WIN) || datas.getTypeDes().contains(StringChartEncrypt.win) || datas.getTypeDes().contains("大")) {
                fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.n_24));
            } else {
                fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.n_2f));
            }
        }
    }

    /**
     * Static, so it is shared by every instance and kept across fragment recreation. The
     * hide-filter observer also treats 6 to 9 as esports types.
     */
    private static int postionType = 1;//赛事类型 1足球 2篮球 3棒球 5网球 -2电竞 -1热门

    /**
     * When the football tab was not added, football_pos keeps its default 0, so this is then true
     * for page 0.
     */
    private boolean isFootBallTab() {
        return mPosition == football_pos;
    }

    private void setFootballDataTracking(boolean b) {
        if (b) {
            ll_banner_container.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dpToPx(0);
        } else {
            ll_banner_container.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dpToPx(0);
        }
        // The shadow is requested when the panel is off. The flag is kept so onHiddenChanged can
        // post it again.
        isShowTabShadow = !b;
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(isShowTabShadow);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the push manager's state together with this fragment.
        MatchPushManager.getInstance().destroy();
    }

    @Override
    public void onNetworkChanger(boolean isConnect) {
        super.onNetworkChanger(isConnect);
        // Passes connectivity changes on so the push manager can react to them.
        MatchPushManager.getInstance().onNetWorkChange(isConnect);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sub-sport for the "其他" tab, 5 for tennis or 3 for baseball. It is written by
     * KEY_MATCH_BASE_TENNIS and read by setTab.
     */
    private int baseAndTennisType = 5;
}
