/*
 * Hosts two copies of the team-match list fragment in a pager that cannot be swiped, one made with
 * isRecentMatch true and one with false, so the user can only change page through the two text
 * tabs. League and sport ids come in through the bundle built by newInstance and are passed
 * unchanged to both children. initView must run before initData, because initData wires the tab
 * listeners and styles the views that initView looks up. Each tab click vibrates, moves the pager,
 * and swaps background, selected state and text colour between the two tabs.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsFragment;
import com.garneto.app1.match.ui.adapter.CommonVpStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 赛事信息-队伍赛事分为最近赛事和最新赛事，Fragment分别用两个RecyclerView实现
 */
public class CompetetionTeamMatchFragment extends BaseESportsFragment {
    private NoScrollViewPager  viewPager;
    private int leagueId,sportId;

    private TextView tvTeam,tvPlayer;//队伍 、 选手

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        // Page 0 is the list made with isRecentMatch true and page 1 the one with false; the tab
        // listeners below depend on this order.
        list.add(CompetetionTeamRecentMatchFragment.newInstance(leagueId, sportId, true));
        list.add(CompetetionTeamRecentMatchFragment.newInstance(leagueId, sportId, false));
        CommonVpStateAdapter fragmentAdapter = new CommonVpStateAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the list size, 2, so both pages stay alive and switching tabs does not
        // rebuild a child.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setScroll(false);
        // The team tab shows page 0. The two listeners mirror each other, so any change to one
        // styling step has to be made in both.
        tvTeam.setOnClickListener(view -> {
            VibratorManager.INSTANCE.vibrate();
            viewPager.setCurrentItem(0);
            tvTeam.setBackground(SkinCompatResources.getDrawable(mContext,R.drawable.e_s));
            tvPlayer.setBackground(SkinCompatResources.getDrawable(mContext,R.color.transparent));
            tvTeam.setSelected(true);
            tvPlayer.setSelected(false);
            tvTeam.setTextColor(getResources().getColor(R.color.white));
            tvPlayer.setTextColor(getResources().getColor(R.color.color_959db0));
        });

        tvPlayer.setOnClickListener(view -> {
            VibratorManager.INSTANCE.vibrate();
            tvTeam.setBackground(SkinCompatResources.getDrawable(mContext,R.color.transparent));
            tvPlayer.setBackground(SkinCompatResources.getDrawable(mContext,R.drawable.e_s));
            viewPager.setCurrentItem(1);
            tvTeam.setSelected(false);
            tvPlayer.setSelected(true);
            tvTeam.setTextColor(getResources().getColor(R.color.color_959db0));
            tvPlayer.setTextColor(getResources().getColor(R.color.white));
        });
    }

    public static CompetetionTeamMatchFragment newInstance(int leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        CompetetionTeamMatchFragment fragment = new CompetetionTeamMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The keys must match those written in newInstance; getInt returns 0 for a missing key.
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r_n;
    }

    @Override
    protected void initData() {
        initViewPager();
        // initViewPager sets no selection or text colour, so the starting team-selected look is
        // applied here, matching the backgrounds set in initView.
        tvTeam.setSelected(true);
        tvPlayer.setSelected(false);
        tvTeam.setTextColor(getResources().getColor(R.color.white));
        tvPlayer.setTextColor(getResources().getColor(R.color.color_959db0));
    }

    @Override
    protected void initView() {
        tvTeam = (TextView) findView(R.id.tvTeam);
        // The second tab is bound to the view with id tvCountry and stored as tvPlayer.
        tvPlayer = (TextView) findView(R.id.tvCountry);
        viewPager = (NoScrollViewPager) findView(R.id.vp_match_sub);
        tvTeam.setBackground(SkinCompatResources.getDrawable(mContext,R.drawable.e_s));
        tvPlayer.setBackground(SkinCompatResources.getDrawable(mContext,R.color.transparent));
    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void setListener() {

    }
}
