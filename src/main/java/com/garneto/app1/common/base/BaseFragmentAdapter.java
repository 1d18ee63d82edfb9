/*
 * Pager adapter that serves a list of fragments with optional titles and can replace the whole set
 * at runtime. setFragments removes the old fragments from the manager and executes that at once.
 * It then stores the new list and notifies the pager, and getItemPosition makes the pages that are
 * no longer listed get rebuilt.
 */
package com.garneto.app1.common.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.garneto.app1.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab + ViewPager 公用Adapter
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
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

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments missing from the current list report POSITION_NONE, so after setFragments the
        // pager discards their pages and asks getItem for new ones.
        return fragmentList.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (!CollectionUtils.isEmpty(mTitles)) {
            // Titles need an entry for every page position; a null or empty list gives empty
            // titles.
            return mTitles.get(position);
        }
        return "";
    }

    public BaseFragmentAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> titles) {
        super(fragmentManager);
        mTitles = titles;
        // At this point the field still holds its empty initial list, so the removal transaction
        // removes nothing.
        setFragments(fragmentManager, fragmentList, titles);
    }

    public void setFragments(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        mTitles = titles;
        if (this.fragmentList != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragmentList) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Executing at once clears the old fragments before notifyDataSetChanged, so the pager
            // creates pages from the new list instead of finding the old ones again.
            fragmentManager.executePendingTransactions();
        }
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }
}
