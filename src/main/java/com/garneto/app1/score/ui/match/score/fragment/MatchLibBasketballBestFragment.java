/*
 * Hosts two tabs, teams and players, each a MatchLibBasketballBestChildFragment. Each child is
 * created the first time its tab is picked and after that is only shown or hidden, not rebuilt.
 * Tab clicks swap the visible child and restyle the two tab labels, and initData opens the team
 * tab. seasonId and sportType are kept here only to pass into children when they are created.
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

//最佳
public class MatchLibBasketballBestFragment extends BaseRefreshIntervalFragment {
    private TextView tvTeam;
    private TextView tvPlayer;
    private MatchLibDetailVM matchLibDetailVM;
    private int sportType = 0;
    private String seasonId = "";
    /**
     * Child now visible; null until the first changeFragment call.
     */
    private Fragment currentFragment;

    /**
     * Looks the child up by tag and adds a new one only if none exists, so each tab keeps its
     * loaded data across switches. On the first call, with no current child yet, every other child
     * already in the manager is hidden.
     */
    private void changeFragment(int bestType, String tag) {
        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment find = supportFragmentManager.findFragmentByTag(tag);
        if (find == null) {
            find = MatchLibBasketballBestChildFragment.newInstance(seasonId, sportType, bestType);
            transaction.add(R.id.fl_best_container, find, tag);
        }
        if (currentFragment != null) transaction.hide(currentFragment);
        else for (Fragment child : supportFragmentManager.getFragments()) {
            if (child != find) transaction.hide(child);
        }
        transaction.show(find);
        currentFragment = find;
        // commitAllowingStateLoss does not throw if the state has already been saved, but the
        // change can then be lost.
        transaction.commitAllowingStateLoss();
    }


    public static MatchLibBasketballBestFragment newInstance(int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibBasketballBestFragment fragment = new MatchLibBasketballBestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // Each tab shows its child with bestType 1 under "team" or 2 under "player", then
        // highlights its own label and dims the other.
        tvTeam.setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            changeFragment(1, "team");
            tvTeam.setSelected(true);
            tvPlayer.setSelected(false);
            tvTeam.setTextColor(getResources().getColor(R.color.white));
            tvPlayer.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
        });

        tvPlayer.setOnClickListener(v -> {
            VibratorManager.INSTANCE.vibrate();
            changeFragment(2, "player");
            tvTeam.setSelected(false);
            tvPlayer.setSelected(true);
            tvTeam.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
            tvPlayer.setTextColor(getResources().getColor(R.color.white));
        });
        // Only the stored seasonId changes here. Existing children receive the same event and
        // reload themselves, and a child created later starts with this season.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, season -> {
            Log.d("打印赛季选择器消息分发", "收到消息11");
            if (season != null) {
                seasonId = season.getSeasonId();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_bh;
    }

    @Override
    protected void initData() {
        // The season comes from the host activity only when it is a MatchLibDetailActivity;
        // otherwise it stays empty.
        if (getActivity() instanceof MatchLibDetailActivity)
            seasonId = ((MatchLibDetailActivity) getActivity()).getSeasonId();
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
        changeFragment(1, "team");
    }

    @Override
    public void initVM() {
        matchLibDetailVM = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected void initView() {
        tvTeam = findView(R.id.tvTeam);
        tvPlayer = findView(R.id.tvCountry);
        // The starting label styles match the team tab that initData shows.
        tvTeam.setSelected(true);
        tvTeam.setTextColor(getResources().getColor(R.color.white));
        tvPlayer.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
