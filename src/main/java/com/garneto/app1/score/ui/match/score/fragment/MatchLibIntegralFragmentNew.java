/*
 * Shows the standings of one season as a row of group tabs, each backed by a child fragment placed
 * in a shared container. initData asks MatchLibIntegralVM for the season's groups, and the
 * integralTabData observer hands them to updateTabUI, which builds the tab row and shows the first
 * group through changeFragment. Groups with promotionFlag set get a
 * MatchLibIntegralFragmentNewTaoTai child and hide the float tab. Other groups get a
 * MatchLibIntegralFragmentNewSub child, whose rows can be re-queried from the float tab. sportType
 * and seasonId come from getIntentData, and a season-select event can replace seasonId and reload
 * all tabs.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.HidePageLoading;
import com.garneto.app1.baselib.api.data.IntegralTabBean;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.AnimUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibIntegralVM;
import com.garneto.app1.score.ui.match.widget.MatchFloatTab;
import com.garneto.app1.utils.DpUtil;

import java.util.List;

public class MatchLibIntegralFragmentNew extends BaseRefreshIntervalFragment {

    /**
     * Code sent to the standings child when a float-tab option is picked; it starts at 1 and is
     * also reused on later tab clicks, while the first tab shown after a load always uses 1.
     */
    private int floatTabType = 1;
    /**
     * Defaults to 1 until getIntentData reads the argument; it is passed to the float tab and to
     * every child fragment created or updated here.
     */
    private int sportType = 1;

    private MatchLibIntegralVM mPresenter;
    private SmartRefreshLayout smartRefresh;
    private NestedScrollView nestedScrollView;
    /**
     * Comes from the host activity or the season-select event; it stays null if neither supplies
     * it, and children then receive null.
     */
    private String seasonId;

    private LinearLayout tabLayoutContainer;

    private PlaceholderView placeholder;

    private MatchFloatTab matchFloatTab;

    private FrameLayout fl_integral_container;

    /**
     * The child currently shown; the next changeFragment hides it before showing the new target.
     */
    private Fragment currentFragment;


    protected LifecycleHandler lifecycleHandler;

    /**
     * The argument key must match the one read back in getIntentData.
     */
    public static MatchLibIntegralFragmentNew newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibIntegralFragmentNew fragment = new MatchLibIntegralFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    // The float tab is only used for regular standings, not for promotion (knockout) groups
    private boolean isNeedShowFloatView = false;

    private void showMatchFloatTabs() {
        if (matchFloatTab != null) {
            AnimUtil.showView(matchFloatTab, 50L);

        }
    }

    private void changeFragment(String groupId, String tabName, int type, boolean promotionFlag) {
        // Read by the touch listener on ACTION_UP, so the float tab only fades back in while a
        // non-promotion group is shown.
        isNeedShowFloatView = promotionFlag ? false : true;

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Children are looked up by tab name, so two groups with the same name share one fragment,
        // which is re-pointed at the later group through setParms.
        Fragment targetFragment = fragmentManager.findFragmentByTag(tabName);

        if (!promotionFlag) {
            if (targetFragment == null) {
                // A new child gets its parameters as arguments; a reused one receives them through
                // setParms and reloads through initData.
                targetFragment = MatchLibIntegralFragmentNewSub.newInstance(groupId, seasonId, type, tabName, sportType);
                transaction.add(R.id.fl_integral_container, targetFragment, tabName);
            } else {
                ((MatchLibIntegralFragmentNewSub) targetFragment).setParms(groupId, seasonId, type, sportType);
                ((MatchLibIntegralFragmentNewSub) targetFragment).initData();
            }
        } else {
            // Promotion groups never use the float tab, so it is hidden as soon as one is chosen.
            matchFloatTab.setVisibility(View.GONE);
            if (targetFragment == null) {
                targetFragment = MatchLibIntegralFragmentNewTaoTai.newInstance(groupId, seasonId, type, tabName, sportType);
                transaction.add(R.id.fl_integral_container, targetFragment, tabName);
            } else {
                ((MatchLibIntegralFragmentNewTaoTai) targetFragment).setParms(groupId, seasonId, type, sportType);
                ((MatchLibIntegralFragmentNewTaoTai) targetFragment).initData();
            }
        }


        // With no current child, as on the first switch or after the fragment manager restored
        // children on its own, every child except the target is hidden. Re-clicking the active tab
        // hides and then shows the same fragment in one transaction, so it ends up visible.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        } else {
            for (Fragment child : fragmentManager.getFragments()) {
                if (child != targetFragment) {
                    transaction.hide(child);
                }
            }
        }
        transaction.show(targetFragment);
        currentFragment = targetFragment;
        // Allows switching even after the host saved its state; a switch made then is not kept if
        // that state is later restored.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_dy;
    }

    @Override
    protected void initView() {

        smartRefresh = findViewById(R.id.srl_integral_refresh_layout);
        smartRefresh.setRefreshHeader(getRefreshHeader());
        nestedScrollView = findViewById(R.id.nestedScrollView);
        tabLayoutContainer = findViewById(R.id.ll_tab_container);
        fl_integral_container = findViewById(R.id.fl_integral_container);

        placeholder = findViewById(R.id.placeholder);
        matchFloatTab = findViewById(R.id.matchFloatTabIntegral);
        matchFloatTab.setSportType(sportType);
        // Hide the float tab while scrolling, show it again when the gesture ends
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE: {
                        matchFloatTab.setVisibility(View.GONE);
                        break;
                    }
                    case MotionEvent.ACTION_SCROLL: {
                        matchFloatTab.setVisibility(View.GONE);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        if (isNeedShowFloatView) {
                            showMatchFloatTabs();
                        }
                        break;
                    }
                }
                return false;
            }
        });
        enableLoadMore(false);

    }

    @Override
    protected void initData() {
        // Called on first load and on every season change; the answer arrives through the
        // integralTabData observer registered in bindEvent.
        showPageLoading();
        mPresenter.getIntegralTabs(seasonId);
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefresh;
    }

    @Override
    protected void bindEvent() {
        mPresenter.integralTabData.observe(this, new Observer<LiveDataResult<List<IntegralTabBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<IntegralTabBean>> listLiveDataResult) {
                // Loading is cleared on every result. A missing result or missing data shows the
                // empty page, with the server message when one exists, and hides both the tab row
                // and the float tab.
                hidePageLoading();
                if (listLiveDataResult != null && listLiveDataResult.getData() != null) {
                    List<IntegralTabBean> data = listLiveDataResult.getData();
                    updateTabUI(data);
                } else {

                    if (listLiveDataResult != null) {
                        showPageEmpty(listLiveDataResult.getErrorMsg());
                    } else {
                        showPageEmpty();
                    }

                    tabLayoutContainer.setVisibility(View.GONE);
                    matchFloatTab.setVisibility(View.GONE);
                }


            }
        });


        // Football codes map to 1 through 5 and basketball codes to 10 through 12; any other code
        // keeps the previous value. The value goes to the shown child and is reused on later tab
        // clicks.
        matchFloatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnMatchTabSelectedListener() {
            @Override
            public void tabSelected(String selectedText, int selectedMatchType) {
                if (selectedMatchType == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    floatTabType = 1;
                } else if (selectedMatchType == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    floatTabType = 2;
                } else if (selectedMatchType == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    floatTabType = 3;
                } else if (selectedMatchType == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    floatTabType = 4;
                } else if (selectedMatchType == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    floatTabType = 5;
                } else if (selectedMatchType == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    floatTabType = 10;
                } else if (selectedMatchType == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    floatTabType = 11;
                } else if (selectedMatchType == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    floatTabType = 12;
                }

                ((MatchLibIntegralFragmentNewSub) currentFragment).updateDataByFloatBtn(floatTabType);

            }
        });

        // The standings child posts this event when its list arrives, so the loading indicator
        // shown here is cleared as well.
        LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class)
                .observe(this, new Observer<HidePageLoading>() {
                    @Override
                    public void onChanged(HidePageLoading hidePageLoading) {
                        hidePageLoading();
                    }
                });


        // Null seasons and empty ids are ignored. A valid one replaces seasonId and reloads the
        // tab list, and existing children pick up the new id through setParms when the tabs are
        // rebuilt.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason matchLibSeason) {
                if (matchLibSeason != null && !TextUtils.isEmpty(matchLibSeason.getSeasonId())) {
                    seasonId = matchLibSeason.getSeasonId();
                    initData();
                }
            }
        });

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Without arguments sportType keeps its default of 1.
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
        // Only MatchLibDetailActivity supplies a season here; under any other host seasonId stays
        // unset until a season event arrives.
        if (getActivity() instanceof MatchLibDetailActivity) {
            seasonId = ((MatchLibDetailActivity) getActivity()).getSeasonId();
        }

    }

    @Override
    protected void onRefreshData() {
        // Unlike initData, a pull-to-refresh requests the tabs again without showing the page
        // loading view.
        mPresenter.getIntegralTabs(seasonId);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Rebuilds the tab row from scratch on each result. With one group the row stays hidden but
     * that group's child is still shown. With three groups, three equal-width tabs appear and
     * group 0 is selected and shown with type 1.
     */
    private void updateTabUI(List<IntegralTabBean> data) {
        if (data == null || data.size() <= 0) {
            tabLayoutContainer.setVisibility(View.GONE);
            matchFloatTab.setVisibility(View.GONE);
            showPageEmpty("暂无数据");
            return;
        }

        tabLayoutContainer.removeAllViews();
        tabLayoutContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < data.size(); i++) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.k_36, null);
            TextView tv_tab_view = inflate.findViewById(R.id.tv_tab_view);
            tv_tab_view.setText(data.get(i).getGroupName());
            // A single group needs no tab row, so the container is hidden again right after being
            // made visible.
            if (data.size() == 1 && i == 0) {
                tabLayoutContainer.setVisibility(View.GONE);
                changeFragment(data.get(i).getGroupId(), data.get(i).getGroupName(), 1, data.get(i).promotionFlag);
            } else {
                if (i == 0) {
                    tv_tab_view.setSelected(true);
                    tv_tab_view.setTextColor(getResources().getColor(R.color.white));
                    // The first group always loads with type 1 here, whatever float-tab option was
                    // chosen before.
                    changeFragment(data.get(i).getGroupId(), data.get(i).getGroupName(), 1, data.get(i).promotionFlag);
                } else {
                    tv_tab_view.setSelected(false);
                    tv_tab_view.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
                }
            }
            tabLayoutContainer.addView(tv_tab_view);
            // After addView to the LinearLayout the params are LinearLayout.LayoutParams; zero
            // width with weight 1 splits the row evenly, and the height is fixed at 32dp.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_tab_view.getLayoutParams();
            lp.width = 0;
            lp.weight = 1;
            lp.height = DpUtil.dp2px(32);
            tv_tab_view.setLayoutParams(lp);

            // A copy of the loop index that the click listener can capture, so each tab keeps its
            // own position.
            int finalI1 = i;


            tv_tab_view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // A click switches to that group with the current floatTabType and then
                    // restyles the row so only the clicked tab looks selected.
                    VibratorManager.INSTANCE.vibrate();
                    int selectedIndex = finalI1;
                    changeFragment(data.get(selectedIndex).getGroupId(), data.get(selectedIndex).getGroupName(), floatTabType, data.get(selectedIndex).promotionFlag);
                    updateTabUIWhenChange(selectedIndex);
                }
            });
        }

    }

    /**
     * Restyles tabs by position; it relies on updateTabUI having added exactly one TextView per
     * group in list order.
     */
    private void updateTabUIWhenChange(int selectedIndex) {
        if (tabLayoutContainer == null || tabLayoutContainer.getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < tabLayoutContainer.getChildCount(); i++) {
            TextView textView = (TextView) tabLayoutContainer.getChildAt(i);
            if (i == selectedIndex) {
                textView.setSelected(true);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setSelected(false);
                textView.setTextColor(getResources().getColor(R.color.color_8D8E90));
            }
        }
    }

}
