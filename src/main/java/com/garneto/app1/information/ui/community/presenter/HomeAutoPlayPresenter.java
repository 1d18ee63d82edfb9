/*
 * Adds home-feed behaviour to the shared auto-play presenter. A tap on the simple-mode view,
 * whether added to the controller or set on the prepare view, is passed to the RecyclerView
 * adapter's item click listener as if the row itself had been clicked. Each started play reports
 * its adapter position to an optional observer. The class relies on inherited state (recyclerView,
 * activity, playingPosition, prepareView, videoView) that the parent class fills in.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsSimpleModeView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.garneto.app1.information.ui.community.bean.PlayInfo;

/**
 * 主页新闻Item专属视频播放管理类
 *
 */
public class HomeAutoPlayPresenter extends AutoPlayPresenter {

    private CurrentPlayingObserver currentPlayingObserver;

    public HomeAutoPlayPresenter(PlayInfo playInfo) {
        super(playInfo);
    }

    /**
     * Negative positions are ignored, and nothing happens unless the adapter is a BaseQuickAdapter
     * with a listener set. The listener receives a null view, so it must work from the adapter and
     * position alone.
     */
    private void performItemClick(int position) {
        if (position < 0) return;
        if (recyclerView != null) {
            if (recyclerView.getAdapter() != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof BaseQuickAdapter) {
                    BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
                    BaseQuickAdapter.OnItemClickListener listener = baseQuickAdapter.getOnItemClickListener();
                    if (listener != null) {
                        listener.onItemClick(baseQuickAdapter, null, position);
                    }
                }
            }
        }
    }

    @Override
    protected void onControllerCreated(NewsVideoController controller) {
        super.onControllerCreated(controller);
        // The parent call runs before this check, so it also receives a null controller.
        if (controller == null) return;
        NewsSimpleModeView newsSimpleModeView = new NewsSimpleModeView(activity);
        newsSimpleModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // playingPosition is read when the tap happens, not when the view is built, so one
                // controller view follows whichever item is playing at that moment.
                performItemClick(playingPosition);
            }
        });
        controller.addControlComponent(newsSimpleModeView);
        controller.setSimplePortraitMode(true);
    }

    @Override
    protected void onPlayStarted(BaseViewHolder baseViewHolder, Object item, int position) {
        super.onPlayStarted(baseViewHolder, item, position);
        if (prepareView != null) {
            // A new listener is set on every start and captures that start's position, replacing
            // the one for the previous item.
            prepareView.setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performItemClick(position);
                }
            });
        }
        if (currentPlayingObserver != null) {
            // Called once per start with the adapter position of the item that began playing.
            currentPlayingObserver.onPlayingPositionChanged(position);
        }
    }

    @Override
    protected void unmute() {
        if (videoView != null) {
            // Applies the shared static mute flag instead of forcing sound on, so the mute state
            // carries from one feed item to the next.
            videoView.setMute(NewsVideoController.isMute);
        }
    }

    public long getPlayPosition() {
        // Returns 0 when no video view is attached.
        return videoView != null ? videoView.getCurrentPosition() : 0;
    }

    public void setCurrentPlayingObserver(CurrentPlayingObserver currentPlayingObserver) {
        this.currentPlayingObserver = currentPlayingObserver;
    }

    public interface CurrentPlayingObserver {
        void onPlayingPositionChanged(int position);
    }
}
