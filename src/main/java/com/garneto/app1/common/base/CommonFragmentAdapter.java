/*
 * Pager adapter over a caller-supplied fragment list, with optional page titles given as an array
 * or a list. FragmentPagerAdapter keeps each created fragment in the FragmentManager, and the
 * behavior flag resumes only the current page. State restore is wrapped so that a failure does not
 * crash the pager.
 */
package com.garneto.app1.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;
    private String[] titleArr;

    public CommonFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        // With this behavior only the visible page reaches RESUMED; the other pages stay at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titleArr) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleArr = titleArr;
    }

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleArrList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        // The title list is copied into an array, so later changes to the list are not seen.
        this.titleArr = titleArrList.toArray(new String[]{});
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // There is no bounds check, so the list must not shrink below the count the pager was last
        // given.
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty title array must be at least as long as the fragment list, or indexing past
        // its end throws. A null or empty array gives every page an empty title.
        return titleArr == null || titleArr.length == 0 ? "" : titleArr[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // A failed restore is printed and ignored, so the pager starts without the saved
            // fragment state instead of crashing.
            super.restoreState(state, loader);
        } catch (Exception e) {
            // 恢复状态失败时忽略异常
            e.printStackTrace();
        }
    }
}
