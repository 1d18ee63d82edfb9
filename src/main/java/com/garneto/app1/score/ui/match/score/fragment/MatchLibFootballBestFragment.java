/*
 * Hosts the team and player ranking pages behind two toggle labels, showing one child at a time in
 * a single container. Each child is created on first use under the tag "team" or "player" with
 * bestType 1 or 2, then kept and only hidden or shown. The season id comes from the host activity
 * when data loads and is updated from the event bus. It reaches a child only through arguments
 * when that child is first created; the children follow later season changes through their own bus
 * observers.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.common.base.BaseRefreshIntervalFragment;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibDetailVM;

public class MatchLibFootballBestFragment extends BaseRefreshIntervalFragment {
    private TextView tvTeam, tvPlayer;
    private int sportType = 0;
    private String seasonId = "";
    private Fragment currentFragment;
    private MatchLibDetailVM matchLibDetailVM;

    @Override
    protected void bindEvent() {
        // Both labels vibrate, switch the child and swap the selected state and text colour, white
        // for the active label and the skinned colour for the other.
        tvTeam.setOnClickListener(view -> {
            VibratorManager.INSTANCE.vibrate();
            changeFragment(1, "team");
            tvTeam.setSelected(true);
            tvPlayer.setSelected(false);
            tvTeam.setTextColor(getResources().getColor(R.color.white));
            tvPlayer.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
        });

        tvPlayer.setOnClickListener(view -> {
            VibratorManager.INSTANCE.vibrate();
            changeFragment(2, "player");
            tvTeam.setSelected(false);
            tvPlayer.setSelected(true);
            tvTeam.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
            tvPlayer.setTextColor(getResources().getColor(R.color.white));
        });

        // Keeps seasonId current so a child created later starts with the latest season; a null
        // season is ignored.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, matchSeason -> {
                    Log.d("打印赛季选择器消息分发", "收到消息" + 2);

                    if (matchSeason != null) {
                        seasonId = matchSeason.getSeasonId();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_bh;
    }

    @Override
    protected void initData() {
        // The season is read only when hosted by MatchLibDetailActivity; otherwise it stays empty
        // until a season event arrives.
        if (getActivity() instanceof MatchLibDetailActivity) {
            seasonId = ((MatchLibDetailActivity) getActivity()).getSeasonId();
        }

        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
        // The team page is shown first, matching the selected state set in initView.
        changeFragment(1, "team");
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initVM() {
        matchLibDetailVM = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected void initView() {
        tvTeam = findView(R.id.tvTeam);
        tvPlayer = findView(R.id.tvCountry);
        tvTeam.setSelected(true);
        tvPlayer.setSelected(false);
        tvTeam.setTextColor(getResources().getColor(R.color.white));
        tvPlayer.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
    }

    @Override
    protected void processClick(View v) {
    }

    /**
     * Finds the child by tag and adds a new one only if none exists, so repeated clicks reuse the
     * same instance and its loaded data. While currentFragment is null, every other child already
     * held by the child manager is hidden; afterwards only the previous one is.
     * commitAllowingStateLoss lets the switch go through even after state has been saved, at the
     * cost of losing it if that state is restored.
     */
    private void changeFragment(int bestType, String tag) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = MatchLibFootballBestChildFragment.newInstance(seasonId, sportType,
                    bestType);
            fragmentTransaction.add(R.id.fl_best_container, fragment, tag);
        }
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        } else {
            for (Fragment child : fragmentManager.getFragments()) {
                if (child != fragment) {
                    fragmentTransaction.hide(child);
                }
            }
        }
        fragmentTransaction.show(fragment);
        currentFragment = fragment;
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Only the sport type is passed; the season is resolved later in initData.
     */
    public static MatchLibFootballBestFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibFootballBestFragment fragment = new MatchLibFootballBestFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
