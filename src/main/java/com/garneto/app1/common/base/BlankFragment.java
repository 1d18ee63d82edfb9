/*
 * Fragment that only inflates the fragment_blank layout. It does no view setup, loads no data and
 * binds no events; newInstance just calls the empty constructor.
 */
package com.garneto.app1.common.base;

import com.garneto.app1.baselib.R;

public class BlankFragment extends BaseFragment {

    public BlankFragment() {
        // Required empty public constructor
    }

    public static BlankFragment newInstance() {
        return new BlankFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }


}
