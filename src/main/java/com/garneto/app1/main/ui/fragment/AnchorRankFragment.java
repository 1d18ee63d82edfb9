/*
 * Shows a two-page ranking view for one live room: a ViewPager holds two AnchorRankDayWeekFragment
 * pages (type 0 and type 1), and a Selector labelled "日榜"/"周榜" is kept in step with it.
 * newInstance writes the room parameters under "params" and initVM reads them back. They supply
 * the anchor id for both pages and the live UUID that scopes the tab-change event. Both pages
 * reload when this room's tab event names "排行榜" and when initData runs. The selected page reloads
 * each time the pager changes page.
 */
package com.garneto.app1.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.vm.AnchorRankVM;
import com.garneto.app1.manager.VibratorManager;

import java.util.ArrayList;
import java.util.List;

public class AnchorRankFragment extends BaseRefreshFragment {
    private ViewPager viewPager;
    private Selector selectorView;
    private AnchorRankVM mPresenter;
    private LiveRoomParams params;
    /**
     * Index 0 is the day page and index 1 the week page; the pager adapter, loadData and
     * onPageSelected all read this same list, so its order must match the selector items.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void getLocalData() {
        loadData();
    }

    /**
     * Resets the type on both pages and forces both to reload. It does nothing while the list is
     * empty, and any exception, such as a missing second page or a different fragment class, is
     * printed and swallowed.
     */
    private void loadData() {
        try {
            if (fragments != null && !fragments.isEmpty()) {
                AnchorRankDayWeekFragment fragment = (AnchorRankDayWeekFragment) fragments.get(0);
                fragment.setType(0);
                fragment.loadData(true);
                AnchorRankDayWeekFragment fragment2 = (AnchorRankDayWeekFragment) fragments.get(1);
                fragment2.setType(1);
                fragment2.loadData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AnchorRankFragment newInstance(LiveRoomParams params) {
        AnchorRankFragment fragment = new AnchorRankFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // The key is suffixed with the room's live UUID so only this room's tab changes arrive;
        // this needs params to have been assigned by initVM beforehand.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        if ("排行榜".equals(data)) {
                            loadData();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_rank;
    }

    @Override
    protected void initData() {
        getLocalData();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorRankVM.class);
        params = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        // Falls back to an empty LiveRoomParams so later calls on params, such as getLiveUUID and
        // getAnchorId, do not hit null.
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        // Runs before the pages are added below, so when the list is still empty, as on first
        // creation, loadData returns without loading anything.
        getLocalData();
        viewPager = findView(R.id.vp_anchor_rank);
        selectorView = findView(R.id.selector_view);
        selectorView.setItems("日榜", "周榜");
        AnchorRankDayWeekFragment dayFragment = AnchorRankDayWeekFragment.newInstance(params.getAnchorId(), 0);
        fragments.add(dayFragment);
        AnchorRankDayWeekFragment weekFragment = AnchorRankDayWeekFragment.newInstance(params.getAnchorId(), 1);
        fragments.add(weekFragment);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both pages alive, so neither is torn down
        // while the other is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        selectorView.setSelectItemNoAction(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting page i re-applies type i (0 for day, 1 for week) and reloads only that
                // page.
                selectorView.setSelectItemNoAction(i);
                try {
                    Fragment fragment = fragments.get(i);
                    if (fragment != null && fragment instanceof AnchorRankDayWeekFragment) {
                        if (i == 0) {
                            ((AnchorRankDayWeekFragment) fragment).setType(0);
                            ((AnchorRankDayWeekFragment) fragment).loadData(true);
                        } else {
                            ((AnchorRankDayWeekFragment) fragment).setType(1);
                            ((AnchorRankDayWeekFragment) fragment).loadData(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        selectorView.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int index) {
                // Taps only move the pager; the reload happens in onPageSelected once the page
                // actually changes.
                viewPager.setCurrentItem(index);
            }
        });

        VibratorManager.INSTANCE.hookView(selectorView);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View view) {

    }

    public class FragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            // Keeps the fragment's own list reference, so getCount and getItem follow any change
            // made to fragments.
            mFragments = fragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }
    }
}
