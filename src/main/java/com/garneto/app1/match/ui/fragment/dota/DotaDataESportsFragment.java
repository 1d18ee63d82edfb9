/*
 * Hosts two tabs of Dota match data, each a child fragment built from the same match info.
 * getIntentData reads the MatchInfo from the arguments and substitutes an empty one when it is
 * absent. initView finds the tab layout and the pager and wires them together through
 * initViewPager. The fragment loads no data itself; each tab fetches its own.
 */
package com.garneto.app1.match.ui.fragment.dota;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsFragment;
import com.garneto.app1.match.ui.adapter.CommonVpStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dota - 详细数据 - fragment
 *
 */
@Route(path = "/E_MATCH/DOTA_DATA_FRAGMENT")
public class DotaDataESportsFragment extends BaseESportsFragment {

    /**
     * tab 选择器
     */
    private SlidingTabLayout tabLayout;

    /**
     * VP
     */
    private ViewPager viewPager;

    /**
     * 比赛信息  bean
     */
    private MatchInfo matchInfo;

    /**
     * 初始 vp - 初始完成之后，初始 tab
     */
    private void initViewPager() {

        // Titles are matched to pages by position, so this array must stay in the same order as
        // fragmentList below.
        String[] tabArray = {"历史交手", "近期数据"};

        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(DotaDataHistoryESportsFragment.newInstance(matchInfo));

        fragmentList.add(DotaDataRecentESportsFragment.newInstance(matchInfo));

        // The child fragment manager ties the tab pages to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), fragmentList));

        tabLayout.setViewPager(viewPager, tabArray);

        // Tab clicks jump straight to the page instead of animating the scroll.
        tabLayout.setSnapOnTabClick(true);

        // With the limit equal to the page count (2), both tabs stay alive once they are created,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        VibratorManager.INSTANCE.hookView(tabLayout);
    }

    public static DotaDataESportsFragment newInstance(MatchInfo info) {

        DotaDataESportsFragment fragment = new DotaDataESportsFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable("MATCH_INFO", info);

        fragment.setArguments(bundle);
        return fragment;
    }

    // 获取传递的参数
    @Override
    protected void getIntentData() {

        Bundle arguments = getArguments();

        if (arguments == null) {
            return;
        }

        matchInfo = arguments.getParcelable("MATCH_INFO");

        // The fallback keeps matchInfo non-null for the child fragments created in initViewPager.
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    // 获取布局 id
    @Override
    protected int getLayoutId() {
        return R.layout.l_x;
    }

    @Override
    protected void initView() {

        tabLayout = findView(R.id.stl_tabLayout);

        viewPager = findView(R.id.vp_viewPager);

        // 初始 vp
        initViewPager();
    }

    @Override
    protected void initData() {
        // 具体数据交由其内部的 tab 自己完成初始
    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * 订阅 - 事件
     */
    @Override
    protected void observeEvent() {

    }
}
