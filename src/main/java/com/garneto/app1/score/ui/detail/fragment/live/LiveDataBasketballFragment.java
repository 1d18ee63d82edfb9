/*
 * Routed fragment that loads one match by id and shows a single analysis page with no visible
 * tabs. newInstance stores the matchId. The base initData reads it and calls loadData, which asks
 * the view model for match info. The observer set up in bindEvent passes the outcome to the base
 * success or failure handler, and the success handler calls initTabPages to build the page list.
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

@Route(path = "/SCORE/LiveDataBasketballFragment")
public class LiveDataBasketballFragment extends LiveScoreBaseFragment {


    public static LiveDataBasketballFragment newInstance(String matchId) {
        LiveDataBasketballFragment fragment = new LiveDataBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected boolean hideTabLayout() {
        // Returning true makes the base initView hide the inner slidingTabLayout.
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
                // The bean is stored before loadMatchInfoSuccess because initTabPages passes
                // matchItemBean to the page it creates.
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
        // The lists are cleared because every successful emission rebuilds the pages, and
        // otherwise the pages would be added again each time.
        llSlidingTabLayout.setVisibility(View.GONE);
        titles.clear();
        fragments.clear();
        // The top margin is only set when the pager sits in a RelativeLayout. The raw LayoutParams
        // value of 25 is in pixels.
        ViewGroup.LayoutParams p = viewPager.getLayoutParams();
        if (p instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) p).topMargin = 25;
        }

        titles.add(AppUtils.getString(R.string.w_0));
        fragments.add(FootballAnalysisFragment.newInstance(matchItemBean));
    }


    @Override
    protected void loadData() {
        // If matchId is missing or not numeric, getMatchId falls back to 0.
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }
}
