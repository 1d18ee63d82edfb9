/*
 * Routed football data fragment that fetches match info for the matchId given to newInstance and
 * shows one analysis page without a tab strip. The base initData reads the id and calls loadData.
 * The bindEvent observer stores the returned bean and calls the base success handler, which calls
 * initTabPages and attaches the adapter. Failures go to loadMatchInfoFailure.
 */
package com.garneto.app1.score.ui.detail.fragment.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.fragment.FootballAnalysisFragment;

/**
 * desc : 足球数据中心
 */
@Route(path = "/SCORE/LiveDataFootballFragment")
public class LiveDataFootballFragment extends LiveScoreBaseFragment {


    public static LiveDataFootballFragment newInstance(String matchId) {
        LiveDataFootballFragment fragment = new LiveDataFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean hideTabLayout() {
        // True hides the inner tab strip in the base initView. initTabPages also hides its outer
        // container.
        return true;
    }

    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onFailed(int code, String message) {
                loadMatchInfoFailure(code, message);
            }

            @Override
            public void onSuccess(MatchItemBean liveMatchBean) {
                // The bean must be set before loadMatchInfoSuccess, since initTabPages hands it to
                // FootballAnalysisFragment.
                matchItemBean = liveMatchBean;
                loadMatchInfoSuccess();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initTabPages() {
        llSlidingTabLayout.setVisibility(View.GONE);
        // Each success rebuilds the page list from empty, so repeated emissions do not duplicate
        // pages.
        titles.clear();
        fragments.clear();
        // This is a pixel margin and is only applied to RelativeLayout parameters. With any other
        // parent the layout is left unchanged.
        ViewGroup.LayoutParams p = viewPager.getLayoutParams();
        if (p instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) p).topMargin = 25;
        }

        titles.add(AppUtils.getString(R.string.w_0));
        fragments.add(FootballAnalysisFragment.newInstance(matchItemBean));
    }

    @Override
    protected void loadData() {
        // The id is parsed from the string argument, and 0 is used when that parse fails.
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }
}
