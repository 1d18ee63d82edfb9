/*
 * Hosts three tabbed follow lists for one user in a ViewPager driven by a SlidingTabLayout.
 * getIntentData reads the user id and initView finds the two views. initData then fills titles and
 * fragments in matching order before attaching the adapter and the tabs, so the entries at the
 * same index form one tab.
 */
package com.garneto.app1.user.ui.account.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注---页面
 */
public class AttentionFragment extends BaseFragment {

    /**
     * Paired by index with fragments; the tab at position i shows titles.get(i) over
     * fragments.get(i).
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private SlidingTabLayout tabAttentionList;
    private ViewPager vpAttentionList;
    private String uid;


    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            uid = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_h6;
    }

    @Override
    public void initVM() {

    }

    /**
     * Stores userId under the key that getIntentData reads back.
     */
    public static Fragment Instance(String userId) {
        Fragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        tabAttentionList = (SlidingTabLayout) findViewById(R.id.x_tab_layout_attention_list);
        vpAttentionList = (ViewPager) findViewById(R.id.vp_attention_list);
    }

    @Override
    protected void initData() {
        titles.add(AppUtils.getString2(R.string.k_x4));
        titles.add(AppUtils.getString2(R.string.k_x3));
        titles.add(AppUtils.getString2(R.string.k_xs));

        // The first page uses AttentionListFragment with type 2; the other two use
        // AttentionNoneFragment with types 4 and 1. All three get the same uid.
        fragments.add(AttentionListFragment.Instance(2, uid));
        fragments.add(AttentionNoneFragment.Instance(4, uid));
        fragments.add(AttentionNoneFragment.Instance(1, uid));


        // The child fragment manager is used because the pages are nested inside this fragment.
        CommonFragmentStateAdapter mFragmentStateAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        vpAttentionList.setAdapter(mFragmentStateAdapter);
        tabAttentionList.setViewPager(vpAttentionList, titles);
        VibratorManager.INSTANCE.hookViews(tabAttentionList);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {

    }
}
