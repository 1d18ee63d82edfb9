/*
 * Pager adapter over a caller-supplied fragment list with optional titles, built on
 * FragmentStatePagerAdapter. That base class removes fragments that leave the pager's range and
 * keeps only their saved state, which suits long lists better than the retained-fragment adapters.
 * Only the current page is resumed, and a failed state restore is ignored.
 */
package com.garneto.app1.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonFragmentStateAdapter extends FragmentStatePagerAdapter {


    private String[] titleArr;
    private final List<Fragment> fragmentList;


    public CommonFragmentStateAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Without titles, every page title is an empty string.
        this.fragmentList = fragmentList;
    }

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleArr = titles;
    }

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleArr) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        // The title list is copied into an array, so later changes to the list are not seen.
        this.titleArr = titleArr.toArray(new String[]{});
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list is read directly, so it must still hold every position the pager was told
        // about.
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty title array must be at least as long as the fragment list, or the lookup
        // throws.
        return titleArr == null || titleArr.length == 0 ? "" : titleArr[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // A failed restore is printed and skipped, so the pager rebuilds its pages without the
            // saved state.
            super.restoreState(state, loader);
        } catch (Exception e) {
            // 恢复状态失败时忽略异常
            e.printStackTrace();
        }
    }
}
