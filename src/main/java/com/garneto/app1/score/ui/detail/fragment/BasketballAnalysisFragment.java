/*
 * Hosts the basketball analysis screen as two swipeable tabs over child fragments that share one
 * MatchTeamInfo. newInstance copies the match fields into that object and stores it under "data".
 * getIntentData reads it back and falls back to an empty object. initView then builds the pages
 * and their titles, links them to the tab bar and vibrates on each tab change.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <a>篮球-分析</a>
 */
public class BasketballAnalysisFragment extends BaseRefreshFragment {

    /**
     * Never null after getIntentData; the same instance is passed to both child pages.
     */
    private MatchTeamInfo matchTeamInfo;

    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle arguments = getArguments();
        // A missing "data" entry gives a blank info object instead of null, so the child pages
        // always receive an instance.
        matchTeamInfo = (MatchTeamInfo) arguments.get("data");
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
    }

    /**
     * Page order must match getTitles: index 0 is BBBasicAnaFragment and index 1 is
     * BBProAnaFragment, paired with the first and second titles.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>(2);
        fragmentList.add(BBBasicAnaFragment.newInstance(matchTeamInfo));
        fragmentList.add(BBProAnaFragment.newInstance(matchTeamInfo));
        return fragmentList;
    }
    /**
     * Returns null when matchItem is null, so callers must check the result. The numeric match id
     * is stored as a String, so 1024 becomes "1024".
     */
    public static BasketballAnalysisFragment newInstance(MatchItemBean matchItem) {
        if (matchItem == null) {
            return null;
        }
        MatchTeamInfo info = new MatchTeamInfo();
        info.setMatchId(String.valueOf(matchItem.getMatchId()));
        info.setLeagueId(matchItem.getLeagueId());
        info.setAsiaRate(matchItem.getAsiaRate());
        info.setHostTeamId(matchItem.getHostTeamId());
        info.setHostTeamName(matchItem.getHostTeamName());
        info.setHostTeamLogo(matchItem.getHostTeamLogo());
        info.setGuestTeamId(matchItem.getGuestTeamId());
        info.setGuestTeamName(matchItem.getGuestTeamName());
        info.setGuestTeamLogo(matchItem.getGuestTeamLogo());
        BasketballAnalysisFragment basketballAnalysisFragment = new BasketballAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", info);//将info序列化传进bundle对象
        basketballAnalysisFragment.setArguments(bundle);//将数据传进Fragment对象
        return basketballAnalysisFragment;
    }

    private List<String> getTitles() {
        List<String> titleList = new ArrayList<>(2);
        titleList.add(AppUtils.getString2(R.string.t_f));
        titleList.add(AppUtils.getString2(R.string.t_o));
        return titleList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_2i;
    }

    @Override
    protected void initView() {
        xTabLayout = findView(R.id.x_tab);
        viewPager = findView(R.id.viewPager);

        List<Fragment> fragmentList = getFragments();
        List<String> titleList = getTitles();
        // 设置adapter
        BaseFragmentStateAdapter fragmentStateAdapter = new BaseFragmentStateAdapter(getChildFragmentManager(),
            fragmentList);
        viewPager.setAdapter(fragmentStateAdapter);
        // 设置预缓存
        viewPager.setOffscreenPageLimit(fragmentStateAdapter.getCount());

        xTabLayout.setViewPager(viewPager, titleList);

        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only a change of tab vibrates; reselecting the current tab does nothing.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens on the first page.
        viewPager.setCurrentItem(0);

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }
}
