/*
 * Hosts the match lists for one sport, and optionally one league, as five tabbed pages in a
 * swipeable pager. It also keeps a badge showing how many matches the user follows for that sport.
 * Arguments from newInstance are read in getIntentData, and initView then builds the pager. The
 * badge count is read from MatchListManager in initData and again whenever the sport's
 * collection-change event fires. It is hidden on logout. A page listener records the current tab
 * for getTabText, and an outside listener can be attached before or after the view exists.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.manager.MatchListManager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsFragment;
import com.garneto.app1.match.ui.adapter.CommonVpStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明： 电竞 整个bar的内容
 */
public class MatchHomeSubESportsFragment extends BaseESportsFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private TextView attentionCountTv;

    private int matchType = 0;
    /**
     * -1 means no league filter. It is also the default when the argument is absent.
     */
    private int leagueId = -1;

    /**
     * Tab titles, in the same order as the five pages built in initViewPager.
     */
    private String[] titleArr = new String[]{"完整", "进行中", "赛程", "赛果", "关注"};
    private ViewPager.OnPageChangeListener onPageChangeListener;


    public static MatchHomeSubESportsFragment newInstance(MatchEnum matchEnum, int leagueId) {
        Bundle args = new Bundle();
        args.putInt("matchType", matchEnum.code);
        args.putInt("leagueId", leagueId);
        MatchHomeSubESportsFragment fragment = new MatchHomeSubESportsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is kept in a field in case the pager does not exist yet, so initViewPager can
     * attach it later. If the pager already exists, it is attached right away.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        matchType = getArguments().getInt("matchType");
        leagueId = getArguments().getInt("leagueId", -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l_d;
    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void initData() {
        setCollectionNum();
    }

    /**
     * 获取最新的列表 total。
     */
    private void setCollectionNum() {
        // Returns early when the badge view has not been found yet, so early calls do nothing.
        if (attentionCountTv == null) {
            return;
        }
        List<MatchItem> attention = MatchListManager.getInstance().getMatches(matchType);
        int size = attention.size();
        if (size == 0) {
            attentionCountTv.setVisibility(View.INVISIBLE);
        } else if (size > 99) {
            attentionCountTv.setVisibility(View.VISIBLE);
            attentionCountTv.setText("99");
        } else {
            attentionCountTv.setVisibility(View.VISIBLE);
            attentionCountTv.setText(String.valueOf(attention.size()));
        }
    }

    @Override
    protected void initView() {
        tabLayout = findView(R.id.stl_match_sub_tab);
        viewPager = findView(R.id.vp_match_sub);
        attentionCountTv = findView(R.id.attentionCountTv);
        if (getLeagueId() != -1) {

            findViewById(R.id.tvSet).setVisibility(View.GONE);
        }else {
            findViewById(R.id.tvSet).setVisibility(View.GONE);
        }
        initViewPager();
    }

    public String getTabText() {
        // Guards the array index, so a position beyond the five titles returns an empty string
        // instead of throwing.
        if (titleArr.length > mCurTabPosition) {
            return titleArr[mCurTabPosition];
        }

        return "";
    }

    /**
     * Updated only by the page listener added in initViewPager, so it stays 0 until the user
     * changes page.
     */
    int mCurTabPosition = 0;

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The list-type arguments go 0, 2, 1, 3, 4. The second tab passes 2 and the third passes
        // 1, matching their titles rather than their positions.
        fragmentList.add(MatchListESportsFragment.newInstance(matchType, 0, leagueId));
        fragmentList.add(MatchListESportsFragment.newInstance(matchType, 2, leagueId));
        fragmentList.add(MatchListESportsFragment.newInstance(matchType, 1, leagueId));
        fragmentList.add(MatchListESportsFragment.newInstance(matchType, 3, leagueId));
        fragmentList.add(MatchListESportsFragment.newInstance(matchType, 4, leagueId));

        CommonVpStateAdapter matchHomeFragmentPagerAdapter = new CommonVpStateAdapter(
                getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(matchHomeFragmentPagerAdapter);
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, titleArr);
        tabLayout.setSnapOnTabClick(true);
        if (onPageChangeListener != null) {
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurTabPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void observeEvent() {
        // The event key ends with the sport code, so only changes for this fragment's sport
        // refresh the badge.
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + matchType, Boolean.class)
                .observe(this, aBoolean -> setCollectionNum());

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, logoutEvent -> attentionCountTv.setVisibility(View.INVISIBLE));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume, after the base onResume, using the tab layout found in
        // initView.
        VibratorManager.INSTANCE.hookView(tabLayout);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tvSet).setOnClickListener(view -> {
            // Posts an empty string. The event name alone signals the request.
            LiveEventBus.get("MATCH_NOTICE_CONFIG", String.class).post("");
        });

    }

    public int getLeagueId() {
        return leagueId;
    }
}
