package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the DKPlayer fork's player view. No renderer or media engine is rebuilt: the view
 * keeps the url and headers it is given and goes through the play states a player does, telling
 * its controller and its listeners of each change. start() goes from idle through preparing and
 * prepared to playing (an empty url ends in error); pause(), resume(), replay() and release() move
 * between playing, paused and idle. Nothing is decoded, so the position stays where playback was
 * asked to begin and the video has no size.
 *
 * @param <P> the media engine type of the original; no engine is held here
 */
public class DKVideoView<P> extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /**
     * Hears the play states (STATE_ values) and the player states (PLAYER_ values).
     */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final ImageView videoBgView;
    private final List<OnStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private String mUrl;
    private Map<String, String> headers;
    private PlayerFactory playerFactory;
    private BaseVideoController videoController;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    private boolean mute;
    private boolean looping;
    private long currentPosition;

    public DKVideoView(Context context) {
        this(context, null);
    }

    public DKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoBgView = new ImageView(context);
        videoBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoBgView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        this.mUrl = url;
        this.headers = headers;
    }

    public String getmUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * From idle, an error or a finished clip: prepares and plays the url. While paused: resumes.
     */
    public void start() {
        if (playState == STATE_PAUSED) {
            resume();
        } else if (playState == STATE_IDLE || playState == STATE_ERROR || playState == STATE_PLAYBACK_COMPLETED) {
            startPlay();
        }
    }

    private void startPlay() {
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        VideoPlayObservable.notifyStart(this);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Plays the url again, from the start when resetPosition is set.
     */
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            currentPosition = 0;
        }
        startPlay();
    }

    public void release() {
        currentPosition = 0;
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public int getCurrentPlayerState() {
        return playerState;
    }

    public void setMute(boolean isMute) {
        this.mute = isMute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Playback begins at this position (ms).
     */
    public void skipPositionWhenPlay(long position) {
        this.currentPosition = position;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    /** Width and height of the video, 0 while nothing is decoded. */
    public int[] getVideoSize() {
        return new int[]{0, 0};
    }

    /**
     * The image behind the video, shown while there is no picture.
     */
    public ImageView getVideoBgView() {
        return videoBgView;
    }

    /**
     * Lays the controller over the video (null takes the controller away) and tells it the
     * current states.
     */
    public void setVideoController(BaseVideoController controller) {
        if (videoController != null) {
            removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            ViewGroup parent = (ViewGroup) controller.getParent();
            if (parent != null) {
                parent.removeView(controller);
            }
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setPlayerState(playerState);
            controller.setPlayState(playState);
        }
    }

    public BaseVideoController getVideoController() {
        return videoController;
    }

    /**
     * Replaces the listeners with this one.
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        listeners.clear();
        addOnStateChangeListener(listener);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    protected void setPlayState(int playState) {
        this.playState = playState;
        if (videoController != null) {
            videoController.setPlayState(playState);
        }
        for (OnStateChangeListener listener : listeners) {
            listener.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        this.playerState = playerState;
        if (videoController != null) {
            videoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener listener : listeners) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    public void startFullScreen() {
        if (!isFullScreen()) {
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (isFullScreen()) {
            setPlayerState(PLAYER_NORMAL);
        }
    }

    /** Danmaku calls; a view without danmaku ignores them. */
    public void showDanmu() {
    }

    public void hideDanmu() {
    }

    public void setDanmuMaxLines(int maxLines) {
    }
}
