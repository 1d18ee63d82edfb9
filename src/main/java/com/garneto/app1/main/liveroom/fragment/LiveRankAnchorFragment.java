/*
 * Hosts three ranking boards in a ViewPager under a SlidingTabLayout, each a
 * LiveRankAnchorDataFragment built with its own loadType, and toggles two divider views as the
 * selected page changes.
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

public class LiveRankAnchorFragment extends BaseFragment {

    private ViewPager viewPager;
    private View viewLine1,viewLine2;



    public static LiveRankAnchorFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveRankAnchorFragment fragment = new LiveRankAnchorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        SlidingTabLayout tabLayout = findView(R.id.tabLayout);
        viewLine1 = findViewById(R.id.view_line_1);
        viewLine2 = findViewById(R.id.view_line_2);
        viewPager = findView(R.id.viewpager);

        // Titles and fragments are added in matching order, so tab i shows page i: weekly board
        // with loadType 2, monthly with 3, total with 0.
        String[] titleArray = {"周榜", "月榜", "总榜"};
        List<String> mTitleList = new ArrayList<>();
        List<Fragment> mFragment = new ArrayList<>();
        mTitleList.add(titleArray[0]);
        mTitleList.add(titleArray[1]);
        mTitleList.add(titleArray[2]);
        mFragment.add(LiveRankAnchorDataFragment.newInstance(2));
        mFragment.add(LiveRankAnchorDataFragment.newInstance(3));
        mFragment.add(LiveRankAnchorDataFragment.newInstance(0));
        // The child fragment manager ties the pages to this fragment.
        viewPager.setAdapter(new BaseFragmentStateAdapter(getChildFragmentManager(), mFragment));
        tabLayout.setViewPager(viewPager, mTitleList);

        tabLayout.setSnapOnTabClick(false);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void bindEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // view_line_1 shows only on page 2, the total board, and view_line_2 only on page
                // 0, the weekly board; page 1 hides both. Until the first page change, the layout
                // sets their visibility.
                boolean s1 = i == 2;
                boolean s2 = i == 0;
                viewLine1.setVisibility(s1 ? View.VISIBLE : View.GONE);
                viewLine2.setVisibility(s2 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_f;
    }
}
