/*
 * Shows the offline view of a live room: a panel the height of the video with either a horizontal
 * list of recommended anchors or a default view, plus a notice for the anchor's next match. Live
 * or offline state is read at start from the activity's provider in BaseLiveActivity.providerMap,
 * keyed by the room's live UUID, and is then updated by live-status events on the same UUID. When
 * next-match data arrives, a repeating runnable slides a banner in and out every 15 minutes. It
 * stops when the room is live or the user dismisses the banner, and a dismissal is stored per
 * anchor and match id.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.garneto.app1.baselib.data.live.data.entity.NextNoticeMatch;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.activity.BaseLiveActivity;
import com.garneto.app1.main.liveroom.activity.ILiveProvider;
import com.garneto.app1.main.ui.adapter.LiveRecommendAnchorAdapter;
import com.garneto.app1.main.vm.LiveOfflineVM;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 主播离线页面：推荐主播列表与下一场直播预告
 */
public class LiveOfflineFragment extends BaseRefreshFragment {

    private ViewGroup layoutOffline;
    private FrameLayout layoutNextLive;

    private ViewGroup layoutNextLiveTip;
    private TextView tvOfflineTip;
    private TextView tvNextLiveSwitch;

    private LiveRoomParams params;

    private String matchId;

    private LiveOfflineVM mPresenter;

    private ViewGroup layoutNexLiveParent;
    private ViewGroup layoutRecommendOffline;
    private ViewGroup layoutDefaultOffline;
    private RecyclerView recyclerView;
    private LiveRecommendAnchorAdapter adapter;

    private Handler mHandler = new LifecycleHandler(this);
    /**
     * Each run checks again. While the banner is allowed and the room is not live, it shows the
     * banner, plays the slide animation and schedules itself again. Otherwise it shows the default
     * view and the list and does not schedule itself, which ends the loop.
     */
    private final Runnable nexMatchRunnable = new Runnable() {
        @Override
        public void run() {
            if (enableShowNextLive() && !isLiving()) {
                layoutNextLive.setVisibility(View.VISIBLE);
                layoutRecommendOffline.setVisibility(View.VISIBLE);
                layoutDefaultOffline.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                starAnimation();
                // 15 * 60 * 1000 = 900,000 ms, so the banner comes back every 15 minutes.
                mHandler.postDelayed(this, 15 * 60 * 1000);
            } else {
                layoutNextLive.setVisibility(View.GONE);
                layoutRecommendOffline.setVisibility(View.GONE);
                layoutDefaultOffline.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    };

    public LiveOfflineFragment() {
    }

    public static LiveOfflineFragment newInstance(LiveRoomParams params) {
        LiveOfflineFragment fragment = new LiveOfflineFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // The key includes this room's live UUID, so only status events for this room reach
        // onLiveStateChanged.
        LiveEventBus.get("KEY__LIVE_STATUS__" + params.getLiveUUID(), Boolean.class).observe(this, isLive -> {
            onLiveStateChanged(isLive);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the tapped anchor's room; the local params here hides the params field.
            String anchorId = ((LiveDetailEntityV4.RecommendAnchorBean) adapter.getData().get(position)).getAnchorId();
            LiveParams params = new LiveParams(anchorId);
            LiveLauncher.launchLiveRoom(getActivity(), params);
        });

        mPresenter.nextMatchData2.observe(this, result -> {
            if (result.isSuccess() && result.getData() != null) {
                NextNoticeMatch match = result.getData();
                // matchId must be set before the runnable runs, because enableShowNextLive and
                // setNextMatchViewGone build their preference key from it.
                matchId = match.getMatchId();
                initNextLiveView(match);
                layoutNextLiveTip.setVisibility(View.VISIBLE);
                tvOfflineTip.setVisibility(View.GONE);
                // Removing callbacks before posting keeps a second result from starting a second
                // copy of the 15-minute loop.
                mHandler.removeCallbacks(nexMatchRunnable);
                mHandler.post(nexMatchRunnable);
            } else {
                // A failed result or a result with no data shows only the plain offline tip, and
                // the loop is not started.
                tvOfflineTip.setVisibility(View.VISIBLE);
                layoutNextLiveTip.setVisibility(View.GONE);
            }
        });
        
        // Sticky observation also delivers the last tab name posted before this fragment
        // subscribed. The next-live area is visible only on the "聊天" tab; INVISIBLE keeps its
        // space in the layout on other tabs.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class).observeSticky(this, tabName -> {
            if ("聊天".equals(tabName)) {
                layoutNexLiveParent.setVisibility(View.VISIBLE);
            } else {
                layoutNexLiveParent.setVisibility(View.INVISIBLE);
            }
        });

        // Dismissal hides the banner, saves false under the anchor and match key so later runs
        // skip it, and cancels any pending run.
        tvNextLiveSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutNextLive.setVisibility(View.GONE);
                setNextMatchViewGone();
                mHandler.removeCallbacks(nexMatchRunnable);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_offline;
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    protected void initData() {
        mPresenter.getNextNoticeMatch(params.getAnchorId());
        // Sets the first state from the provider without waiting for a live-status event.
        onLiveStateChanged(isLiving());
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveOfflineVM.class);
        params = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        layoutOffline = (ViewGroup) findViewById(R.id.layout_offline);

        ViewGroup.LayoutParams layoutParams = layoutOffline.getLayoutParams();
        // The offline panel takes the video's height.
        layoutParams.height = params.getVideoHeight();
        layoutOffline.setLayoutParams(layoutParams);

        layoutNexLiveParent = (ViewGroup) findViewById(R.id.layout_next_live_parent);

        layoutRecommendOffline = findViewById(R.id.layout_recommend_offline);
        layoutDefaultOffline = findViewById(R.id.layout_default_offline);

        layoutNextLive = (FrameLayout) findView(R.id.frame_next_match);
        tvNextLiveSwitch = (TextView)findView(R.id.tv_not_hint);
        tvOfflineTip = (TextView) findView(R.id.tv_anchor_leave);
        layoutNextLiveTip = (ViewGroup)findView(R.id.rl_next_match_desc);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveRecommendAnchorAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending run so the 15-minute loop stops with the view.
        if (mHandler != null && nexMatchRunnable != null) {
            mHandler.removeCallbacks(nexMatchRunnable);
        }
    }

    /**
     * Treats a missing entry or a collected weak reference as not live.
     */
    private boolean isLiving() {
        WeakReference<ILiveProvider> reference = BaseLiveActivity.providerMap.get(params.getLiveUUID());
        if (reference != null && reference.get() != null) {
            return reference.get().isPlayable();
        }
        return false;
    }

    /**
     * Returns null when no provider is reachable; onLiveStateChanged handles null the same as an
     * empty list.
     */
    private List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendLive() {
        WeakReference<ILiveProvider> reference = BaseLiveActivity.providerMap.get(params.getLiveUUID());
        if (reference != null && reference.get() != null) {
            return reference.get().getRecommendAnchors();
        }
        return null;
    }

    private boolean enableShowNextLive() {
        // Key is anchorId + "_" + matchId, so anchor "12" with match "34" reads "12_34"; the
        // default is true until the banner is dismissed.
        return SpUtil.getBoolean(params.getAnchorId() + "_" + matchId, true);
    }

    private void setNextMatchViewGone() {
        SpUtil.putBoolean(params.getAnchorId() + "_" + matchId, false);
    }

    private void initNextLiveView(NextNoticeMatch model) {
        TextView matchName = layoutNextLiveTip.findViewById(R.id.tv_next_match);
        TextView nextTime = layoutNextLiveTip.findViewById(R.id.tv_next_time);
        TextView matchDes = layoutNextLiveTip.findViewById(R.id.tv_subscribe_match);
        matchName.setText("下一场直播 : " + model.getTournamentName());
        // The match time arrives as a string, is parsed to a long and then formatted, and the same
        // text goes into both views.
        long matchTime= StringParser.parseLong(model.getMatchTime());
        String dateStr = TimeUtils.Companion.formatMatchTime(matchTime);
        nextTime.setText(dateStr);
        // The small tip row shows team names passed through SubStringUtil.subString with 7; the
        // banner below gets the full names and the logos.
        matchDes.setText(SubStringUtil.subString(model.getHostTeamName(), 7) + " vs " + SubStringUtil.subString(model.getGuestTeamName(), 7));

        TextView tvNextMatch = layoutNextLive.findViewById(R.id.tv_next_match);
        TextView tvNextTime = layoutNextLive.findViewById(R.id.tv_next_time);
        TextView tvHomeName = layoutNextLive.findViewById(R.id.tv_next_match_host);
        TextView tvAwayName = layoutNextLive.findViewById(R.id.tv_next_match_guest);
        ImageView homeHead = layoutNextLive.findViewById(R.id.iv_next_match_host);
        ImageView awayHead = layoutNextLive.findViewById(R.id.iv_next_match_guest);
        tvNextMatch.setText("下一场直播 丨 " + model.getTournamentName());
        tvNextTime.setText(dateStr);
        tvHomeName.setText(model.getHostTeamName());
        tvAwayName.setText(model.getGuestTeamName());
        ImgLoadUtil.loadTeamLogo(mContext, model.getHostTeamLogo(), homeHead);
        ImgLoadUtil.loadTeamLogo(mContext, model.getGuestTeamLogo(), awayHead);
    }

    /**
     * Plays three steps in a row: 500 ms sliding in from -screenWidth to 0, 5000 ms from 0 to 0 as
     * a pause, then 500 ms back out to -screenWidth. That is 6000 ms in all, and the banner ends
     * off screen while still VISIBLE.
     */
    private void starAnimation() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutNextLive, "translationX", -screenWidth, 0);
        animator.setDuration(500);
        ObjectAnimator translate = ObjectAnimator.ofFloat(layoutNextLive, "translationX", 0, 0);
        translate.setDuration(5000);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(layoutNextLive, "translationX", 0, -screenWidth);
        animator1.setDuration(500);
        animatorSet.playSequentially(animator, translate, animator1);
        animatorSet.start();
    }

    /**
     * When offline, the recommended list is shown if the provider has anchors; a null or empty
     * list shows the default view.
     */
    private void onLiveStateChanged(boolean isPlay) {
        if (!isPlay) {
            layoutOffline.setVisibility(View.VISIBLE);
            List<LiveDetailEntityV4.RecommendAnchorBean> list = getRecommendLive();
            if (list == null || list.isEmpty()) {
                layoutRecommendOffline.setVisibility(View.GONE);
                layoutDefaultOffline.setVisibility(View.VISIBLE);
            } else {
                adapter.setNewData(list);
                layoutRecommendOffline.setVisibility(View.VISIBLE);
                layoutDefaultOffline.setVisibility(View.GONE);
            }
        } else {
            layoutOffline.setVisibility(View.GONE);
        }
    }

}
