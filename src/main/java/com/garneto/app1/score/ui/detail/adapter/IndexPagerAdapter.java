package com.garneto.app1.score.ui.detail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garneto.app1.common.base.CommonFragmentAdapter;

import java.util.List;

/**
 * Pages of the odds tab, one per odds kind, titled in the same order.
 */
public class IndexPagerAdapter extends CommonFragmentAdapter {

    public IndexPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
