/*
 * Shows the community section as a ViewPager with a sliding tab strip. Its pages are built once,
 * when initView runs, from two config switches: a hot tab and a follow tab, each added only when
 * its flag is enabled. Selecting a page calls that page's initData, so each page loads its content
 * when the user reaches it. A separate collect button opens the collection screen. The titles and
 * fragments lists stay index-aligned and are shared by the adapter, the tab strip and the page
 * listener.
 */
package com.garneto.app1.information.ui.community.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.manager.VibratorManager;

import java.util.ArrayList;

/**
 * 文件描述：社区总界面
 */
public class CommunityHomeFragment extends BaseRefreshFragment {

    /**
     * Runs parallel to titles, so entry i is the page for tab i. Both lists are appended together
     * in intTabAndFragment, which keeps their order and size matched.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommonFragmentStateAdapter adapter;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    private RelativeLayout rlCollect;
    private ArrayList<String> titles = new ArrayList<>();

    private void initClickEvent() {
        rlCollect.setOnClickListener(view -> {
            try {
                // Any exception from the navigation is printed and swallowed, so a failed jump
                // does not propagate out of the click listener.
                NavigateToDetailUtil.navigateToCollection(getContext(), 1);
            } catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    private void initViews() {
        xTabLayout = findView(R.id.xtablayout_info);
        viewPager = findView(R.id.viewPager_info);
        //设置默认页Fragment
        intTabAndFragment();
        // rlCollect is looked up only here, and initClickEvent dereferences it, so initViews must
        // have run before initClickEvent is called.
        rlCollect = findView(R.id.rl_right_collect);
    }

    /**
     * 默认页(热门与关注)
     */
    private void intTabAndFragment() {
        // With both flags off, both lists stay empty and the pager gets no pages. With only the
        // follow flag on, the follow page becomes page 0.
        if(IndexCommunityConfig.isHotEnabled()) {
            titles.add("热门");
            fragments.add(CommunityHotFragmentNew.newInstance());
        }
        if(IndexCommunityConfig.isFollowEnabled()) {
            titles.add("关注");
            fragments.add(CommunityFollowFragment.newInstance());
        }
        adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Sets the off-screen limit to the page count, so every page is kept attached while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        xTabLayout.setViewPager(viewPager, titles);
        //Tab切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Ignores positions beyond the list. Only the two known page types are refreshed,
                // each through its own initData.
                if(i < fragments.size()){
                    Fragment item = fragments.get(i);
                    if(item instanceof CommunityHotFragmentNew){
                        CommunityHotFragmentNew x = (CommunityHotFragmentNew)item;
                        x.initData();
                    }else if(item instanceof CommunityFollowFragment){
                        CommunityFollowFragment x = (CommunityFollowFragment)item;
                        x.initData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        VibratorManager.INSTANCE.hookViews(xTabLayout);
    }


    /**
     * 获取fragment实例
     *
     * @return CommunityHomeFragment
     */
    public static CommunityHomeFragment newInstance() {
        return new CommunityHomeFragment();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        initClickEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.t_1;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
