/*
 * Drives one shared list video player that moves between the rows of a RecyclerView fed by a
 * BaseQuickAdapter. attach must run first: it stores the activity and list, builds the player with
 * its controller components, then installs scroll and detach listeners. When scrolling stops, the
 * first row whose player container is fully visible goes to playIfWifi, and startPlay reads the
 * URL, title and thumbnail through PlayInfo, moves the player into that row and records
 * playingPosition. When a row holding the player is detached outside fullscreen, release runs,
 * which also forces portrait and resets playingPosition to -1.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsListTitleView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.player.DKVideoViewManager;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionWindow;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.community.bean.PlayInfo;

public class AutoPlayPresenter {
    /**
     * Single player reused for every row; it stays null until attach builds it, and each start
     * detaches it from its previous row before adding it to the new one.
     */
    protected DKVideoView videoView;
    private NewsVideoController controller;
    private NewsErrorView errorView;
    private CompleteView completeView;
    private NewsListTitleView titleView;
    private NewsVodControlView vodControlView;
    protected NewsPrepareView prepareView;

    /**
     * Data position of the playing row, counted after headers, or -1 when nothing plays; startPlay
     * uses it to ignore a second start of the same row and to release the previous one.
     */
    protected int playingPosition = -1;
    /**
     * Gates only the idle-scroll auto start; playPosition and playPositionAt play regardless of
     * this flag.
     */
    private boolean autoPlayEnabled = true;

    protected PlayInfo playInfo;
    protected Activity activity;
    protected RecyclerView recyclerView;

    /**
     * Subclass hooks: onControllerCreated runs at the end of initViews once every component is
     * added, and onPlayStarted runs after start with the adapter item and its data position.
     */
    protected void onControllerCreated(NewsVideoController controller) {}
    protected void onPlayStarted(BaseViewHolder holder, Object data, int position) {}

    /**
     * Private, so instances come only from the constructor that takes a PlayInfo, which startPlay
     * reads from on every start.
     */
    private AutoPlayPresenter() {}

    public AutoPlayPresenter(PlayInfo playInfo) {
        this.playInfo = playInfo;
    }

    /**
     * Always plays from offset 0 and does nothing without Wi-Fi, so auto play never starts on
     * other connections.
     */
    private void playIfWifi(BaseViewHolder helper) {
        if (NetWorkUtils.isWifiConnected()) {
            startPlay(helper, 0);
        }
    }

    private void bindListeners() {
        // With no activity or list, no listeners are installed and auto play never starts.
        if (recyclerView == null || activity == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the idle state is handled, so the player is not swapped while the list is
                // dragged or settling.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        if (recyclerView == null) {
                            return;
                        }
                        if (!autoPlayEnabled) {
                            return;
                        }
                        // Children are checked in child index order, and the loop returns at the
                        // first fully visible container even when playIfWifi then declines to
                        // play.
                        int childCount = recyclerView.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View childAt = recyclerView.getChildAt(index);
                            if (childAt == null) {
                                continue;
                            }
                            try {
                                // Each row view must carry its BaseViewHolder as its tag; a
                                // missing tag or a row without player_container throws, is logged,
                                // and the loop moves on to the next child.
                                BaseViewHolder helper = (BaseViewHolder) childAt.getTag();
                                Rect rect = new Rect();
                                helper.getView(R.id.player_container).getLocalVisibleRect(rect);
                                int height = helper.getView(R.id.player_container).getHeight();
                                // Fully visible means the visible rect runs from 0 to the full
                                // height: a 400 px container with 100 px clipped at the top gives
                                // rect.top 100 and is skipped, and a container of height 0 never
                                // qualifies.
                                if (rect.top == 0 && height != 0 && rect.bottom == height) {
                                    playIfWifi(helper);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {}

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // The player is inserted at index 0 of this container by startPlay, so only that
                // child is compared.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer != null) {
                    View v = playerContainer.getChildAt(0);
                    // A fullscreen player is left alone, so recycling its row does not stop a
                    // fullscreen video.
                    if (v != null && v == videoView && !videoView.isFullScreen()) {
                        release();
                    }
                }
            }
        });

        // 轻微滚动一次以触发空闲状态下的自动播放检测
        recyclerView.smoothScrollBy(0, 1);
        recyclerView.smoothScrollBy(0, -1);
    }

    private DKVideoViewManager getVideoManager() {
        return DKVideoViewManager.instance();
    }

    private void initViews() {
        try {
            if (activity == null) {
                return;
            }
            videoView = new DKVideoView(activity);
            // The state listener is attached before any controller exists, so it covers every
            // state change of this player.
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (activity == null) {
                        return;
                    }
                    // Player state 11 hides the floating suspension window and every other player
                    // state shows it, each only if the window permits it.
                    if (11 == playerState) {
                        SuspensionWindow.getInstance().hideIfPermitted(activity);
                    } else {
                        SuspensionWindow.getInstance().showIfPermitted(activity);
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // Play state 0 takes the player out of its row and clears playingPosition, so
                    // the same row can be started again later.
                    if (playState == 0) {
                        removeFromParent(videoView);
                        playingPosition = -1;
                    }
                }
            });
            controller = new NewsVideoController(activity);
            prepareView = new NewsPrepareView(activity);
            // This presenter-owned prepare view is added first; each row's own prepare view is
            // added later by startPlay.
            prepareView.setClickStart();

            controller.addControlComponent(prepareView);
            errorView = new NewsErrorView(activity);
            controller.addControlComponent(errorView);
            completeView = new CompleteView(activity);
            controller.addControlComponent(completeView);
            titleView = new NewsListTitleView(activity);
            controller.addControlComponent(titleView);
            vodControlView = new NewsVodControlView(activity);
            controller.addControlComponent(vodControlView);
            controller.addControlComponent(new NewsGestureView(activity));
            controller.setSimplePortraitMode(false);
            // Orientation is enabled here and in startPlay, and release turns it off again.
            controller.setEnableOrientation(true);
            videoView.setVideoController(controller);
            prepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                @Override
                public void onLoadThumb(android.widget.ImageView thumb, String url) {
                    ImgLoadUtil.loadImageWithPlaceholderE24(activity, url, thumb);
                }
            });
            // Reached only when every step above succeeded; an exception skips the hook and is
            // only logged.
            onControllerCreated(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the given row: the position excludes headers, an already playing row is ignored, any
     * other playing row is released first, and every failure is caught and logged.
     */
    private void startPlay(BaseViewHolder helper, long playPosition) {
        if (helper == null) {
            return;
        }
        try {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            // With one header, layout position 3 gives data position 2, the index passed to
            // adapter.getItem.
            final int position = helper.getLayoutPosition() - adapter.getHeaderLayoutCount();
            if (playingPosition == position) {
                return;
            }

            // Releasing first stops the old video, resets orientation and drops the manager entry
            // before the player is rebound.
            if (playingPosition != -1) {
                release();
            }

            NewsPrepareView prepareView = helper.getView(R.id.newsPrepareView);
            // A row without its own prepare view aborts here, after the previous video has already
            // been released.
            if (prepareView == null) {
                return;
            }

            Object data = adapter.getItem(position);
            String playUrl = playInfo.getVideoUrl(data);
            String title = playInfo.getTitle(data);
            String thumbUrl = playInfo.getThumbUrl(data);
            // Null fields become empty strings so the player, title and thumbnail loaders never
            // receive null.
            playUrl = playUrl == null ? "" : playUrl;
            title = title == null ? "" : title;
            thumbUrl = thumbUrl == null ? "" : thumbUrl;
            videoView.setUrl(playUrl);
            titleView.setTitle(title);
            // The row's own prepare view joins the controller so the thumbnail and start button
            // shown are that row's.
            controller.addControlComponent(prepareView, true);
            controller.setEnableOrientation(true);

            // A view that still has a parent cannot be added to another one, so the player leaves
            // its old container before being added here.
            removeFromParent(videoView);
            prepareView.setThumbURL(thumbUrl);
            if(this.prepareView != null){
                this.prepareView.setThumbURL(thumbUrl);
            }
            ImageView img = videoView.getVideoBgView();
            if(img != null){
                ImgLoadUtil.loadBlurredBackground(activity, thumbUrl, img);
            }

            FrameLayout container = helper.getView(R.id.player_container);
            // Index 0 keeps the player beneath the row's other children and matches the child the
            // detach listener checks.
            container.addView(videoView, 0);
            // Registered under the tag "list", which release removes again.
            getVideoManager().add(videoView, "list");
            videoView.setLooping(true);
            // An offset is applied only when positive, so 0 starts from the beginning.
            if (playPosition > 0) {
                videoView.skipPositionWhenPlay(playPosition);
            }
            videoView.start();
            unmute();
            // Set only after start succeeds; an exception earlier leaves playingPosition at -1
            // after the release above.
            playingPosition = position;
            onPlayStarted(helper, data, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a FrameLayout parent is handled; any other parent keeps the view.
        if (parent instanceof FrameLayout) {
            ((FrameLayout)parent).removeView(view);
        }
    }

    /**
     * Order matters: fields must be set before initViews and bindListeners, which both return
     * early on a null activity.
     */
    public void attach(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        initViews();
        bindListeners();
    }

    public void pause() {
        release();
    }

    /**
     * Each part is null-checked and the whole body is caught, so calling this before attach or
     * twice only resets state.
     */
    public void release() {
        try {
            if(controller != null){
                controller.setEnableOrientation(false);
            }
            if (videoView != null) {
                videoView.release();
                // Fullscreen is exited after the player is released.
                if (videoView.isFullScreen()) {
                    videoView.stopFullScreen();
                }
            }
            if(activity != null){
                // Forces portrait whenever the requested orientation is anything else, undoing
                // rotation from fullscreen.
                if(activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
            playingPosition = -1;
            getVideoManager().remove("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends playback for good, when the screen is destroyed: the player is released and the
     * presenter lets go of the activity.
     */
    public void destroy() {
        release();
        // With the activity cleared, later player state callbacks and a fresh initViews return
        // early.
        activity = null;
    }

    public void setAutoPlayEnabled(boolean enabled) {
        // Read on the next idle scroll; a video already playing keeps playing.
        autoPlayEnabled = enabled;
    }

    /**
     * Called on every start, so each video begins with sound; protected so a subclass can change
     * this.
     */
    protected void unmute() {
        if (videoView != null) {
            videoView.setMute(false);
        }
    }

    public void playPosition(int position) {
        playPositionAt(position, 0);
    }

    /**
     * Takes a data position and adds the header count to find the row: with two headers, position
     * 0 is layout position 2. Rows not currently laid out have no holder, so nothing plays.
     */
    public void playPositionAt(int position, long playSkipMs) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder vh = null;
        try {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // A non-BaseQuickAdapter leaves the holder null, so the call returns without playing.
            if (adapter != null && adapter instanceof BaseQuickAdapter) {
                final int finalPos = position + ((BaseQuickAdapter) adapter).getHeaderLayoutCount();
                vh = recyclerView.findViewHolderForLayoutPosition(finalPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (vh == null || !(vh instanceof BaseViewHolder)) {
            return;
        }
        startPlay((BaseViewHolder)vh, playSkipMs);
    }
}
