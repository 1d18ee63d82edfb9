/*
 * Hosts three LiveRankFansDataFragment pages in a ViewPager, linked to a SlidingTabLayout. Each
 * page is created with its own loadType. Page selection toggles two divider views, and each page
 * loads its own ranking.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.main.R;

import java.util.ArrayList;
import java.util.List;

public class LiveRankFansFragment extends BaseFragment {

    public static LiveRankFansFragment newInstance() {
        Bundle args = new Bundle();
        LiveRankFansFragment fragment = new LiveRankFansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ViewPager viewPager;
    private View viewLine1;
    private View viewLine2;

    @Override
    protected void initView() {
        SlidingTabLayout tabLayout = findView(R.id.tabLayout);
        viewLine1 = findViewById(R.id.view_line_1);
        viewLine2 = findViewById(R.id.view_line_2);
        viewPager = findView(R.id.viewpager);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titles.add("周榜");
        titles.add("月榜");
        titles.add("总榜");
        // Tab order and loadType differ: position 0 uses loadType 2 (week countdown), position 1
        // uses 3 (month countdown), and position 2 uses 0 (no countdown row).
        fragmentList.add(LiveRankFansDataFragment.newInstance(2));
        fragmentList.add(LiveRankFansDataFragment.newInstance(3));
        fragmentList.add(LiveRankFansDataFragment.newInstance(0));
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
        // Set to false, so a tab click does not jump to the page with snapping.
        tabLayout.setSnapOnTabClick(false);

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


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // viewLine1 shows only on the third page (position 2) and viewLine2 only on the
                // first (position 0). Both are hidden on the middle page. The listener fires only
                // on page changes, so the lines keep their layout values until the first swipe or
                // tab click.
                boolean isView1 = position == 2;
                boolean isView2 = position == 0;
                viewLine1.setVisibility(isView1 ? View.VISIBLE : View.GONE);
                viewLine2.setVisibility(isView2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_rank_fans;
    }

    @Override
    protected void processClick(View view) {

    }
}
