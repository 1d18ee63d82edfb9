package com.garneto.app1.common.manager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dueeeke.videoplayer.player.DKVideoView;

import java.lang.ref.WeakReference;

/**
 * Watch-time limit of the match player for guests: while the bound player plays in player mode,
 * the guest's watching time is counted and the login prompts of LiveLoginLimitManager follow.
 */
public class VideoPlayManager {
    private static VideoPlayManager instance;
    private LiveLoginLimitManager limitManager;
    private WeakReference<DKVideoView<?>> playerRef;
    private boolean live;
    private boolean playerMode;

    public static VideoPlayManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayManager();
        }
        return instance;
    }

    public void bind(FragmentActivity activity, FragmentManager fragmentManager, DKVideoView<?> player, boolean live) {
        release();
        limitManager = new LiveLoginLimitManager(activity, fragmentManager);
        playerRef = new WeakReference<>(player);
        this.live = live;
    }

    public void bindPlayer(FragmentActivity activity, FragmentManager fragmentManager, DKVideoView<?> player, boolean live) {
        bind(activity, fragmentManager, player, live);
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isLive() {
        return live;
    }

    /**
     * Whether the page is showing the player (rather than the score view).
     */
    public void setPlayerMode(boolean playerMode) {
        this.playerMode = playerMode;
        if (!playerMode) {
            stopAll();
        }
    }

    /**
     * Playback began: a guest's watching time starts counting.
     */
    public void onPlayStart() {
        playerMode = true;
        refreshState();
    }

    /**
     * A logged-in user is no longer limited; a guest watching a playing player is counted again.
     */
    public void refreshState() {
        if (limitManager == null) {
            return;
        }
        if (LoginManager.isLogin()) {
            limitManager.onLoginSuccess(true);
            return;
        }
        DKVideoView<?> player = playerRef == null ? null : playerRef.get();
        if (playerMode && player != null && player.isPlaying()) {
            limitManager.startPolling();
        }
    }

    /**
     * A guest's floating player shows the login tip.
     */
    public boolean isLoginTipNeeded() {
        return !LoginManager.isLogin();
    }

    /**
     * Stops counting and keeps the time watched so far.
     */
    public void stopAll() {
        if (limitManager != null) {
            limitManager.stopPollingAndSave();
        }
    }

    public void release() {
        if (limitManager != null) {
            limitManager.dismissAndSave();
        }
        limitManager = null;
        playerRef = null;
        playerMode = false;
    }
}
