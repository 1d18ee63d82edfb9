/*
 * State-saving pager adapter over a caller-supplied fragment list, with optional page titles.
 */
package com.garneto.app1.common.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garneto.app1.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于FragmentStatePagerAdapter的 Tab + ViewPager Adapter
 */
public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentStateAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // Keeps the caller's list by reference; with the default getItemPosition, existing pages
        // are reported as unchanged when that list is edited.
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (!CollectionUtils.isEmpty(mTitles)) {
            // Titles need an entry for every position; null or empty titles give empty strings.
            return mTitles.get(position);
        }
        return "";
    }

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        mTitles = titles;
        this.fragmentList = fragmentList;
    }
}
