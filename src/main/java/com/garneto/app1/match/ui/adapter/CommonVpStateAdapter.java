/*
 * Supplies a ViewPager with a fixed list of fragments and optional tab titles, using
 * FragmentStatePagerAdapter so that only the visible page's fragment is resumed. Titles come from
 * an array or list passed to the constructor.
 */
package com.garneto.app1.match.ui.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonVpStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList;
    private String[] titleArr;

    public CommonVpStateAdapter(@NonNull FragmentManager fm, List<Fragment> list){
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps pages that are off screen at most in the
        // STARTED state, so only the current page reaches onResume.
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = list;
    }

    public CommonVpStateAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] cmArr) {
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleArr = cmArr;
    }

    public CommonVpStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> data) {
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        String[] dst = new String[data.size()]; // 创建一个与原始List对象大小相同的String数组
        // toArray fills the presized array, giving titles in the same order as the list's entries.
        this.titleArr = data.toArray(dst);
    }

    @Override
    public int getCount() {
        // A null fragment list gives a pager with no pages.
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
        // With no titles each tab is labelled with an empty string; otherwise the title at the
        // page's index is used.
        return titleArr == null || titleArr.length == 0 ? "" : titleArr[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Any exception thrown while restoring the saved page state is printed and swallowed, so
        // the pager carries on with whatever state it ends up holding.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
