/*
 * Hosts one sport's score pages in a ViewPager under a sliding tab strip, with a badge showing how
 * many matches are followed. Subclasses supply the titles, page fragments, sport type and
 * settings-button choice; initData builds the adapter from them, selects page 0 and loads the
 * badge count. On each page change the fragment publishes tab state on LiveEventBus and fills
 * MatchHomeDataManager with the page index, sport type, status and date before asking the selected
 * BaseScoreListFragment to refresh. Login, logout, collect and count events reach
 * updateAttentionCount, directly or through the followed-match request, and that method is the one
 * place that writes the badge text. handler and followedVM are created in initVM and used later by
 * initData and the observers.
 */
package com.garneto.app1.score.ui.match.scorelist.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.bean.ScoreLeagueTabBean;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.AttentionCountEvent;
import com.garneto.app1.score.common.event.MatchAttentionEvent;
import com.garneto.app1.score.common.event.MatchCollectEvent;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.score.ScoreUtils;
import com.garneto.app1.score.ui.match.scorelist.vm.FollowedVM;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.utils.Constants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIndexFragment extends BaseFragment {
    protected FollowedVM followedVM;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPager viewPagerScore;
    private Handler handler;
    private SlidingTabLayout slidingTabLayout;
    private TextView attentionCountTv;
    private ImageView ivMatchFilter;

    private PlaceholderView placeholder;

    private int itemIndex = 0;

    /**
     * The badge can appear only when MatchFootballConfig.isFootballFlag9() is true and this is not
     * a league tab. In every other case it is forced to GONE whatever isShow says, and a missing
     * view makes this a no-op.
     */
    private void setAttentionCountTvVisible(boolean isShow) {
        if (attentionCountTv == null) {
            return;
        }
        if (MatchFootballConfig.isFootballFlag9() && !isLeagueTab()) {
            if (isShow) {
                attentionCountTv.setVisibility(View.VISIBLE);
            } else {
                attentionCountTv.setVisibility(View.GONE);
            }
        } else {
            attentionCountTv.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_fe;
    }

    public void attentionCountEvent(AttentionCountEvent event) {
        // The null check on attentionCountTv protects updateAttentionCount, which writes to the
        // view without checking it.
        if (event.type == getSportType() && attentionCountTv != null
                && event.leagueId == -1) {//联赛的关注数不用传events数据进来展示
            updateAttentionCount(event.count);
        }
    }

    @Override
    protected void bindEvent() {
        // Each bus observer is bound to this fragment's lifecycle, so events stop arriving once it
        // is destroyed.
        LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", MatchAttentionEvent.class).observe(this, new Observer<MatchAttentionEvent>() {
            @Override
            public void onChanged(MatchAttentionEvent event) {
                matchAttentionEvent(event);
            }
        });
        LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).observe(this, new Observer<AttentionCountEvent>() {
            @Override
            public void onChanged(AttentionCountEvent event) {
                attentionCountEvent(event);
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEventBusObserver);
        //注册登录成功后的广播
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginEventBusObserver);

        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, new Observer<MatchCollectEvent>() {
            @Override
            public void onChanged(MatchCollectEvent events) {
                loadLocalAttentionCount();
            }
        });
        //是否点击过评分
        LiveEventBus.get("inthe_score", Boolean.class).observe(this, b -> {
            Boolean b1 = b;
            // A null Boolean posted on this key is stored as false.
            if (b == null) {
                b1 = false;
            }
            MatchHomeDataManager.getInstance().setClickScore(b1);
        });
        viewPagerScore.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Only sport type 1 at positions 0, 1, 2 or 5 posts true. Any other position, or
                // any other sport, posts false.
                if (getSportType() == 1 && (position == 0 || position == 1 || position == 2 || position == 5)) {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                } else {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                }
                // Saves the chosen position so it can be read back from SpUtil under this key.
                SpUtil.putInt("KEY_MAIN_SCORE_FOOTBALL_TBA_SELECTED", position);

                Fragment fragment = fragments.get(position);
                itemIndex = position;
                // Posts true only when the first page is selected.
                LiveEventBus.get("SCORE_HOT_TENNIS_FLAG", Boolean.class).post(position == 0);

                // The instanceof test already rejects null, so only score-list pages update the
                // shared state and refresh.
                if (fragment != null && fragment instanceof BaseScoreListFragment) {
                    BaseScoreListFragment fragment1 = (BaseScoreListFragment) fragment;
                    String currentDate = fragment1.getCurrentDate();
                    // MatchHomeDataManager is fully filled (index, sport type, status, date)
                    // before refreshData is called. All of these steps happen only for
                    // BaseScoreListFragment pages.
                    MatchHomeDataManager.getInstance().getCurrMatchBean().currIndex = fragment1.index;
                    MatchHomeDataManager.getInstance().setSportType(getSportType());
                    // For sports 1 and 2 the position maps to a status as 0→0, 1→5, 2→2, 3→1, 4→3.
                    // For example, selecting page 1 stores status 5. A position above 4 leaves the
                    // previous status in place.
                    if (getSportType() == 1 || getSportType() == 2) {
                        if (position == 0) {
                            //热门 0
                            MatchHomeDataManager.getInstance().setSportStatus(0);
                        } else if (position == 2) {
                            //赛程 2
                            MatchHomeDataManager.getInstance().setSportStatus(2);
                        } else if (position == 3) {
                            MatchHomeDataManager.getInstance().setSportStatus(1);
                        } else if (position == 4) {
                            MatchHomeDataManager.getInstance().setSportStatus(3);
                        } else if (position == 1) {
                            MatchHomeDataManager.getInstance().setSportStatus(5);
                        }
                    } else {
                        // For other sports, positions 0 and 1 both map to 0, 2 to 1 and 3 to 3.
                        // Higher positions keep the old status.
                        if (position == 0 || position == 1) {
                            //全部 0
                            MatchHomeDataManager.getInstance().setSportStatus(0);
                        } else if (position == 2) {
                            //直播 1
                            MatchHomeDataManager.getInstance().setSportStatus(1);
                        } else if (position == 3) {
                            //完场 3
                            MatchHomeDataManager.getInstance().setSportStatus(3);
                        }
                    }

                    MatchHomeDataManager.getInstance().setMatchDate(currentDate);
                    fragment1.refreshData(RefreshType.TAB_LOADING);
                    notifyByTabChangeToIvMatchFilter();

                }


                // On the attention tab the badge is hidden and false is posted on the filter event
                // key. On any other tab true is posted, and the badge shows only if its stored
                // text is non-blank and not "0". This relies on updateAttentionCount writing the
                // text even while the badge is hidden.
                if (itemIndex == attIndex()) {
                    setAttentionCountTvVisible(false);
                    LiveEventBus.get("KEY_MatchFilterEvent1").post(false);
                } else {
                    LiveEventBus.get("KEY_MatchFilterEvent1").post(true);
                    String countStr = attentionCountTv.getText().toString();
                    if (!TextUtils.isEmpty(countStr) && countStr.trim().length() > 0 && !"0".equals(countStr)) {
                        setAttentionCountTvVisible(true);
                    } else {
                        setAttentionCountTvVisible(false);
                    }
                }
            }
        });
    }

    /**
     * Logout hides the badge at once. Unless the attention tab is open, it re-requests the
     * followed list; that request passes getLayoutId() where initData passes -1.
     */
    private Observer<LogoutEvent> logoutEventBusObserver = event -> {
        setAttentionCountTvVisible(false);
        if (itemIndex != attIndex()) {
            followedVM.getMatchAttention(getSportType(), getSortType(), getLayoutId(), RefreshType.NO_LOADING);
        }
    };
    /**
     * Login triggers the same request, skipped on the attention tab. A successful result reaches
     * loadLocalAttentionCount through the attentionDataList observer.
     */
    private Observer<UserInfo> loginEventBusObserver = info -> {
        if (itemIndex != attIndex()) {
            followedVM.getMatchAttention(getSportType(), getSortType(), getLayoutId(), RefreshType.NO_LOADING);
        }
    };


    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void initView() {
        getView().setBackgroundColor(Color.TRANSPARENT);
        // The second call overrides the first, so the background ends up as the transparent color
        // resource.
        getView().setBackgroundColor(AppUtils.getColor(R.color.transparent));
        viewPagerScore = (ViewPager) findView(R.id.viewPagerScore);
        slidingTabLayout = (SlidingTabLayout) findView(R.id.slidingTabLayout);
        slidingTabLayout.setSnapOnTabClick(true);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        attentionCountTv = (TextView) findView(R.id.attentionCountTv);
        ivMatchFilter = (ImageView) findView(R.id.ivMatchFilter);

        View view = findView(R.id.tvSet);
        // The settings button is shown or hidden once, from showSettingBtn(). Its click opens the
        // match settings for this sport.
        view.setVisibility(showSettingBtn() ? View.VISIBLE : View.GONE);
        view.setOnClickListener((v) -> {
            ScoreUtils.gotoMatchSettings(getSportType(), getActivity());
        });

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every tab tap posts true on the toast key. Reselecting the current tab does
                // nothing.
                LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").post(true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    @Override
    protected void initData() {
        // Both lists are cleared before being refilled, so a second initData call does not
        // duplicate pages or titles.
        titles.clear();
        fragments.clear();
        titles.addAll(getTitles());
        fragments.addAll(getFragments());
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(
                getChildFragmentManager(), fragments, titles);
        viewPagerScore.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPagerScore, titles);
        viewPagerScore.setCurrentItem(0, false);
        loadLocalAttentionCount();
        // After 500 ms the offscreen limit is raised to the page count, which keeps every page
        // alive once built. Because the post goes through the LifecycleHandler created in initVM,
        // handler must already exist here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPagerScore.setOffscreenPageLimit(fragments.size());
            }
        }, 500);
        // Sport type 1 skips this first followed-match request. Other sports fetch without a
        // loading indicator, passing -1 instead of a layout id.
        if (getSportType() != 1) {
            followedVM.getMatchAttention(getSportType(), getSortType(), -1, RefreshType.NO_LOADING);
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        //全局点击反馈
        VibratorManager.INSTANCE.hookView(slidingTabLayout);
    }


    @Override
    protected void initVM() {
        super.initVM();
        // These objects must be created before bindEvent, initData and the observers run, since
        // each of them uses handler or followedVM.
        handler = new LifecycleHandler(BaseIndexFragment.this);
        followedVM = getViewModel(FollowedVM.class);
        followedVM.setOwner(BaseIndexFragment.this);

    }

    @Override
    @CallSuper
    protected void observeEvent() {
        super.observeEvent();
        // Only a successful fetch refreshes the badge, and it recounts from local storage rather
        // than using the list it received. A failure just defers to the base observer.
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> bean) {
                loadLocalAttentionCount();
            }
        });
    }

    protected abstract List<ScoreLeagueTabBean> getTitlesLeague();

    protected abstract List<String> getTitles();

    protected abstract List<BaseScoreListFragment> getFragments();

    protected abstract boolean showSettingBtn();

    protected abstract int getSportType();

    protected int getSortType() {
        // Returns 1 when the match_sort setting is on and 2 otherwise. The value is passed
        // straight to getMatchAttention.
        return Constants.ScoreSetConstant.Companion.getMatch_sort() ? 1 : 2;
    }

    /**
     * 关注的tab
     *
     * @return 关注的tab索引
     */
    protected int attIndex() {
        // Default position of the attention tab. It is compared with itemIndex to hide the badge
        // and to decide whether the filter button shows.
        return 5;
    }

    /**
     * 热门的tab
     *
     * @return 热门的tab索引
     */
    protected int hotIndex() {
        // Default position of the hot tab. It is used only by isNeedIvMatchFilter.
        return 1;
    }

    /**
     * 是否是联赛tab
     *
     * @return true：是
     */
    public boolean isLeagueTab() {
        // Subclasses that return true keep the badge hidden for good and always count as needing
        // the filter button.
        return false;
    }

    @SuppressLint("CheckResult")
    protected void loadLocalAttentionCount() {

        // Reads followed ids on the io scheduler and updates the badge on the main thread. A
        // logged-in user is looked up by user id with an empty device id, and a guest by device id
        // with an empty user id. A null list counts as 0. A failed lookup leaves the badge as it
        // was.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, List<String>>() {
                    @Override
                    public List<String> apply(@NonNull String s) {
                        UserInfo ui = LoginManager.getUserInfo();
                        String mobileId = "";
                        String deviceId = "";
                        if (ui != null) {
                            mobileId = BaseHttpApi.loadUserId();
                        } else {
                            deviceId = BaseHttpApi.getDeviceId();
                        }
                        return FollowedRepository.getFollowedMatchIds(mobileId, deviceId, getSportType());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        updateAttentionCount(list == null ? 0 : list.size());
                    }
                }, throwable -> throwable.printStackTrace());

    }

    public void matchAttentionEvent(MatchAttentionEvent evt) {
        // Events for another sport are ignored. A matching event jumps to the first page without
        // animation, which also fires onPageSelected.
        if (evt.matchType == getSportType()) {
            viewPagerScore.setCurrentItem(0, false);
        }
    }

    public Fragment getCurFragment() {
        // Returns null when itemIndex is past the end of the list, for example before initData has
        // filled it.
        if (fragments.size() <= itemIndex) {
            return null;
        }
        return fragments.get(itemIndex);
    }

    /**
     * 切换tab后需要判断页面过滤自由是否隐藏
     */
    public void notifyByTabChangeToIvMatchFilter() {
        // The filter button is needed on the attention tab, on the hot tab, or on any league tab.
        // Needing it posts false (do not hide); otherwise true is posted.
        if (isNeedIvMatchFilter()) {
            LiveEventBus.get("key_hide_filter_button").post(false);
        } else {
            LiveEventBus.get("key_hide_filter_button").post(true);
        }
    }

    /**
     * 切换tab后页面是否显示过滤按钮
     */
    public boolean isNeedIvMatchFilter() {
        return itemIndex == attIndex()
                || itemIndex == hotIndex()
                || isLeagueTab();
    }

    public int getCurItemIndex() {
        return itemIndex;
    }

    public String getTabText() {
        // Returns null when itemIndex has no title yet, mirroring getCurFragment.
        if (titles.size() <= itemIndex) {
            return null;
        }
        return titles.get(itemIndex);
    }

    protected void updateAttentionCount(int count) {
        // Visibility is decided before the text is written. A positive count shows the badge
        // except on the attention tab.
        if (count > 0 && itemIndex != attIndex()) {
            setAttentionCountTvVisible(true);
        } else {
            setAttentionCountTvVisible(false);
        }
        String value = "";
        // Counts above 99 are capped in the text. For example, 150 shows "99+", 7 shows "7", and 0
        // writes "0" but hides the badge.
        if (count > 99) {
            value = "99+";
            attentionCountTv.setText(value);
        } else {
            value = String.valueOf(count);
            attentionCountTv.setText(value);
        }
        if (count <= 0) {
            setAttentionCountTvVisible(false);
        }
    }

    public View getTabView() {
        return slidingTabLayout;
    }
}
