/*
 * Shows the football score area as a league tab strip above a two-page pager, where page 0 holds a
 * FootballIndexFragment and page 1 a FootBallIndexNoHotFragment. initView finds the two views, and
 * initData builds both pages and then the league tabs. Selecting league tab 0 shows page 0; any
 * other tab shows page 1. Each selection publishes the chosen tab and refreshes the visible list.
 * onResume shows a one-time guide and rebuilds the tabs when ScoreTabUtil reports that the
 * football tab list changed, while getTabText and isCurLeagueTab read the current tab and page for
 * callers.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.common.api.bean.ScoreLeagueTabBean;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.util.ScoreTabUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchTopFootballLeagueFragment extends BaseFragment {

    private NoScrollViewPager vpMatchContainer;
    private CommonFragmentStateAdapter adapter;
    private SlidingTabLayout sTabLayoutLeague;
    /**
     * The order fixes the pager pages: index 0 is the hot page and index 1 the no-hot page. The
     * tab listener, getTabText and isCurLeagueTab all index into this list by pager position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab beans in the same order as the titles in the strip, so a selected position maps straight
     * to its bean; setLeagueTab reloads them.
     */
    private List<ScoreLeagueTabBean> tabs;
    /**
     * Separator used by getTabText, so the parts join as, for example, 足球-<league title>-<sub
     * tab>.
     */
    String tabLink = "-";

    /**
     * Shows the guide at most once, because the shared-preference flag is set before the guide
     * appears, so even an undismissed guide is not repeated. The first page highlights the league
     * tab strip. When it is removed, a second guide highlights the hot page's own tab view, and is
     * skipped if that view is not available.
     */
    private void checkLeagueGuide() {
        if (!AndroidSpUtils.getBoolean("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", false)) {
            AndroidSpUtils.putBoolean("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", true);
            NewbieGuide.with(getActivity()).setLabel("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB").alwaysShow(true).setOnGuideChangedListener(new OnGuideChangedListener() {
                @Override
                public void onShowed(Controller controller) {
                }

                @Override
                public void onRemoved(Controller controller) {
                    View toReLayout = getFirstFragmentTabView();
                    if (toReLayout == null) {
                        return;
                    }
                    NewbieGuide.with(getActivity()).setLabel("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB").alwaysShow(true).addGuidePage(GuidePage.newInstance().addHighLight(toReLayout, new RelativeGuide(R.layout.guide_football_index_tab, Gravity.BOTTOM, 30))).show();
                }
            }).addGuidePage(GuidePage.newInstance().addHighLight(sTabLayoutLeague, new RelativeGuide(R.layout.guide_football_league_tab, Gravity.BOTTOM, 30))).show();
        }
    }

    /**
     * Returns null when pager page 0 is missing or is not a BaseIndexFragment, which the guide
     * callback treats as nothing to highlight.
     */
    private View getFirstFragmentTabView() {
        final Fragment fragment = ListUtil.get(fragments, 0);
        if (fragment instanceof BaseIndexFragment) {
            return ((BaseIndexFragment) fragment).getTabView();
        }
        return null;
    }

    /**
     * @return 足球联赛 tab 标题
     */
    private List<ScoreLeagueTabBean> getTitlesLeague() {
        return ScoreTabUtil.INSTANCE.getFootballTab();
    }

    public static MatchTopFootballLeagueFragment newInstance() {
        return new MatchTopFootballLeagueFragment();
    }

    /**
     * With no tabs the strip is hidden and no select listener is attached; otherwise the titles
     * come from the beans and a listener is installed over this bean list.
     */
    private void setLeagueTab() {
        tabs = getTitlesLeague();
        if (ListUtil.isEmpty(tabs)) {
            sTabLayoutLeague.setVisibility(View.GONE);
            sTabLayoutLeague.getDrawingCache();
        } else {
            sTabLayoutLeague.setVisibility(View.VISIBLE);
            sTabLayoutLeague.setTitles(ScoreTabUtil.INSTANCE.getTabName(tabs));
            sTabLayoutLeague.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Publishes the chosen bean through the football LiveData before switching
                    // pages, so observers see the new league.
                    final ScoreLeagueTabBean tab = tabs.get(position);
                    ScoreTabUtil.INSTANCE.getFootballLiveData().setValue(tab);

                    Fragment fragment = null;
                    // Tab 0 uses the hot page and every other tab shares the no-hot page. For
                    // example, position 3 posts false to key_hide_filter_button and shows page 1.
                    if (position == 0) {
                        showWithHotFragment();
                        final Fragment f = ListUtil.get(fragments, 0);
                        if (f instanceof BaseIndexFragment) {
                            ((BaseIndexFragment) f).notifyByTabChangeToIvMatchFilter();
                            fragment = ((BaseIndexFragment) f).getCurFragment();
                        }
                    } else {
                        LiveEventBus.get("key_hide_filter_button").post(false);
                        showNoHotFragment();
                        final Fragment f = ListUtil.get(fragments, 1);
                        if (f instanceof BaseIndexFragment) {
                            ((BaseIndexFragment) f).notifyByTabChangeToIvMatchFilter();
                            fragment = ((FootBallIndexNoHotFragment) f).getCurFragment();
                        }
                    }

                    // Whichever page is shown, its current inner list reloads with TAB_LOADING if
                    // it is a BaseScoreListFragment; otherwise nothing is refreshed.
                    if (fragment instanceof BaseScoreListFragment) {
                        ((BaseScoreListFragment) fragment).refreshData(RefreshType.TAB_LOADING);
                    }

                    LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").post(true);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
    }

    /**
     * Switches only when the pager already has child views, so a selection made before the pager
     * has children leaves the page unchanged.
     */
    private void showNoHotFragment() {
        if (vpMatchContainer.getChildCount() > 0) {
            vpMatchContainer.setCurrentItem(1);
        }
    }

    private void showWithHotFragment() {
        vpMatchContainer.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_top_football_league;
    }

    /**
     * Returns an empty string before initView has found the strip. Otherwise the text starts with
     * 足球, adds the selected league title only while the strip is visible, then adds the sub-tab
     * text if the current page is a FootballIndexFragment.
     */
    public String getTabText() {
        List<String> tabText = new ArrayList<>();
        tabText.add("足球");

        if(sTabLayoutLeague == null) return "";
        if (sTabLayoutLeague.getVisibility() == View.VISIBLE) {
            int index = sTabLayoutLeague.getCurrentTab();
            tabText.add(sTabLayoutLeague.getTitleView(index).getText().toString());

            // 加入子tab
            int curPosition = vpMatchContainer.getCurrentItem();
            Fragment fragment = fragments.get(curPosition);
            if (fragment instanceof FootballIndexFragment) {
                tabText.add(((FootballIndexFragment) fragment).getTabText());
            }

        } else {
            int curPosition = vpMatchContainer.getCurrentItem();
            Fragment fragment = fragments.get(curPosition);
            if (fragment instanceof FootballIndexFragment) {
                tabText.add(((FootballIndexFragment) fragment).getTabText());
            }
        }
        return StringUtils.join(tabLink,tabText);
    }

    @Override
    protected void initData() {
        ScoreTabUtil.INSTANCE.setFootballTabChanged(false);
        fragments.add(FootballIndexFragment.newInstance());
        fragments.add(FootBallIndexNoHotFragment.newInstance());
        adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        vpMatchContainer.setAdapter(adapter);
        showWithHotFragment();
        setLeagueTab();
    }

    @Override
    protected void initView() {
        sTabLayoutLeague = getView().findViewById(R.id.sTabLayoutLeague);
        vpMatchContainer = getView().findViewById(R.id.vpMatchContainer);
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * True only while the strip is visible and the pager shows the no-hot page.
     */
    public boolean isCurLeagueTab() {
        return sTabLayoutLeague != null &&
                sTabLayoutLeague.getVisibility() == View.VISIBLE &&
                fragments.get(vpMatchContainer.getCurrentItem()) instanceof FootBallIndexNoHotFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        checkLeagueGuide();

        VibratorManager.INSTANCE.hookView(sTabLayoutLeague);

        // The adapter check skips the rebuild until initData has run. After reloading, the strip
        // and the pager both return to position 0 so the selected tab and the shown page agree.
        if (ScoreTabUtil.INSTANCE.isFootballTabChanged()) {
            ScoreTabUtil.INSTANCE.setFootballTabChanged(false);
            if(adapter!=null){
                tabs = getTitlesLeague();
                if (ListUtil.isEmpty(tabs)) {
                    sTabLayoutLeague.setVisibility(View.GONE);
                    sTabLayoutLeague.getDrawingCache();
                } else {
                    sTabLayoutLeague.setVisibility(View.VISIBLE);
                    sTabLayoutLeague.setTitles(ScoreTabUtil.INSTANCE.getTabName(tabs));
                    // setLeagueTab loads the tab list again and installs a new select listener
                    // over the new bean list.
                    setLeagueTab();
                }
                sTabLayoutLeague.setCurrentTab(0);
                vpMatchContainer.setCurrentItem(0);
            }
        }
    }
}
