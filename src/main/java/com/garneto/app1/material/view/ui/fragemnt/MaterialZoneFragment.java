/*
 * Builds a profile's material tabs from the PersonalInfo passed to newInstance. There is a publish
 * tab when getIsProphecyAuthor() is 1, a subscription tab always, and a consumption tab only when
 * the profile belongs to the logged-in user. initVM reads the argument before initView builds the
 * pager. getTabTitles and getTabFragments must apply the same conditions in the same order so
 * titles pair with pages.
 */
package com.garneto.app1.material.view.ui.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.material.view.ui.home.MaterialConsumeFragment;
import com.garneto.app1.material.view.ui.home.MaterialSubscribeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Used for : 资料专区
 **/
public class MaterialZoneFragment extends BaseFragment {

    private PersonalInfo personalInfo;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;

    /**
     * Stored under "personalInfo", the key initVM reads back.
     */
    public static MaterialZoneFragment newInstance(PersonalInfo info) {
        MaterialZoneFragment fragment = new MaterialZoneFragment();
        Bundle args = new Bundle();
        args.putSerializable("personalInfo", info);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.t_d;
    }

    /**
     * An author viewing their own profile gets three pages; another user without author status
     * gets only the subscription page.
     */
    protected List<Fragment> getTabFragments() {

        MaterialParams materialParams = new MaterialParams();
        materialParams.setUserId(personalInfo.getId());
        List<Fragment> fragments = new ArrayList<>();
        if (1 == personalInfo.getIsProphecyAuthor()) {
            fragments.add(MaterialPublishFragment.newInstance(personalInfo));
        }
        fragments.add(MaterialSubscribeFragment.newInstance(materialParams));
        if (isSelf(personalInfo.getId())) {
            fragments.add(MaterialConsumeFragment.newInstance(materialParams));
        }
        return fragments;
    }

    protected List<String> getTabTitles() {
        List<String> pageTitle = new ArrayList<>();
        if (1 == personalInfo.getIsProphecyAuthor()) {
            pageTitle.add(getString(R.string.m_z));
        }
        pageTitle.add(getString(R.string.m_1));
        if (isSelf(personalInfo.getId())) {
            pageTitle.add(getString(R.string.m_x));
        }
        return pageTitle;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initVM() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // A missing bundle or value falls back to a blank PersonalInfo, so personalInfo is never
        // null after this.
        personalInfo = (PersonalInfo) arguments.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void initView() {
        xTabLayout = findView(R.id.xTab);
        viewPager = findView(R.id.viewPager);

        if (personalInfo == null) {
            showPageEmpty(getString(R.string.m_y));
            return;
        }

        List<String> pageTitle = getTabTitles();
        List<Fragment> fragments = getTabFragments();
        // Any empty list, or titles and pages of different lengths, leaves the pager without an
        // adapter.
        if (!isNotEmpty(pageTitle) || !isNotEmpty(fragments) || pageTitle.size() != fragments.size()) {
            return;
        }
        xTabLayout.setSnapOnTabClick(true);
        CommonFragmentStateAdapter mFragmentStateAdapter
                = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, pageTitle);
        viewPager.setAdapter(mFragmentStateAdapter);
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setCurrentItem(0);
        // This later call leaves the offscreen limit at the total page count, so every tab page is
        // kept once created.
        viewPager.setOffscreenPageLimit(mFragmentStateAdapter.getCount());
        xTabLayout.setViewPager(viewPager, pageTitle);
        xTabLayout.setGradientIndicatorDrawable(R.drawable.o_1);
    }

    /**
     * Compares the logged-in uid as a decimal string: uid 42 matches "42" but not "042". An empty
     * id or a uid of 0 never matches.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) return false;
        long uid = LoginManager.getUid2();
        if (uid == 0) {
            return false;
        }
        return String.valueOf(uid).equals(userId);
    }

    protected boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

}
