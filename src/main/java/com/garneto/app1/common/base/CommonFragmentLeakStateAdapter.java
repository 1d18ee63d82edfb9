/*
 * Pager adapter that owns its fragment list, filled one at a time through addFragment, with titles
 * given at construction and replaceable through setTitleArr. destroy empties the list so the count
 * drops to zero. As with any PagerAdapter, an attached pager sees additions or clearing only after
 * notifyDataSetChanged.
 */
package com.garneto.app1.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonFragmentLeakStateAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private String[] titleArr;

    public CommonFragmentLeakStateAdapter(FragmentManager fm, List<String> titleList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Titles are copied into an array, and a null list throws here.
        this.titleArr = titleList.toArray(new String[]{});
    }

    public void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
    }

    /**
     * Only drops this adapter's references; fragments already added to the FragmentManager are not
     * removed here.
     */
    public void destroy() {
        fragmentList.clear();
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty title array must cover every page index, or the lookup throws.
        return titleArr == null || titleArr.length == 0 ? "" : titleArr[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // Restore failures are printed and swallowed instead of crashing.
            super.restoreState(state, loader);
        } catch (Exception e) {
            // 恢复状态失败时忽略异常
            e.printStackTrace();
        }
    }

    public void setTitleArr(List<String> titleArr) {
        // Replaces all titles with a copy of the given list.
        this.titleArr = titleArr.toArray(new String[]{});
    }

}
