package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.player.DKVideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the DKPlayer fork's base controller: a view laid over a {@link DKVideoView} that
 * holds the control components, hands each state change of the player on to them, and shows or
 * hides them (a tap toggles; shown controls fade out after four seconds). A component added as
 * private gets the states without being laid into the controller, and leaves it when the player
 * goes back to idle.
 */
public abstract class BaseVideoController extends FrameLayout {

    private static final int DEFAULT_TIMEOUT = 4000;

    private final Map<IControlComponent, Boolean> components = new LinkedHashMap<>();
    private final List<VideoObserver<View>> observers = new CopyOnWriteArrayList<>();
    private final VideoObserver<View> observable = new VideoObserver<View>() {
        @Override
        public void onStart(View videoView) {
            for (VideoObserver<View> observer : observers) {
                observer.onStart(videoView);
            }
        }

        @Override
        public void onDefinitionChange(String definition) {
            for (VideoObserver<View> observer : observers) {
                observer.onDefinitionChange(definition);
            }
        }
    };
    private final Runnable fadeOut = this::hide;

    protected ControlWrapper mControlWrapper;
    private boolean showing;
    private boolean enableOrientation;
    private boolean adaptCutout;
    private boolean canChangePosition = true;
    private boolean gestureEnabled = true;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (showing) {
                hide();
            } else {
                show();
            }
        });
    }

    /**
     * Called by the player view when this controller is set on it.
     */
    public void setMediaPlayer(DKVideoView<?> player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            addView(view, 0);
        }
    }

    public void removeAllControlComponent() {
        for (IControlComponent component : components.keySet()) {
            removeView(component.getView());
        }
        components.clear();
    }

    private void removeAllPrivateComponents() {
        Iterator<Map.Entry<IControlComponent, Boolean>> it = components.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue()) {
                it.remove();
            }
        }
    }

    /** The components, in the order they were added. */
    protected List<IControlComponent> getControlComponents() {
        return new ArrayList<>(components.keySet());
    }

    /**
     * One of the DKVideoView STATE_ values; the player calls this on every change.
     */
    public void setPlayState(int playState) {
        for (IControlComponent component : getControlComponents()) {
            component.onPlayStateChanged(playState);
        }
        switch (playState) {
            case DKVideoView.STATE_IDLE:
                showing = false;
                removeAllPrivateComponents();
                break;
            case DKVideoView.STATE_PLAYBACK_COMPLETED:
            case DKVideoView.STATE_ERROR:
                showing = false;
                break;
            default:
                break;
        }
    }

    /**
     * One of the DKVideoView PLAYER_ values; the player calls this on every change. The
     * components are also laid out for the orientation that goes with it.
     */
    public void setPlayerState(int playerState) {
        int orientation = playerState == DKVideoView.PLAYER_FULL_SCREEN
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        for (IControlComponent component : getControlComponents()) {
            component.onPlayerStateChanged(playerState);
            component.adjustView(orientation, 0);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        Animation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(300);
        for (IControlComponent component : getControlComponents()) {
            component.show(anim);
        }
        startFadeOut();
    }

    public void hide() {
        removeCallbacks(fadeOut);
        showing = false;
        Animation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(300);
        for (IControlComponent component : getControlComponents()) {
            component.hide(anim);
        }
    }

    public void startFadeOut() {
        removeCallbacks(fadeOut);
        postDelayed(fadeOut, DEFAULT_TIMEOUT);
    }

    void onDanmuStateChange(int state) {
        for (IControlComponent component : getControlComponents()) {
            if (component instanceof IDanmuSettingComponent) {
                ((IDanmuSettingComponent) component).onDanmuStateChange(state);
            }
        }
    }

    void showDanmuSetting(boolean show) {
        for (IControlComponent component : getControlComponents()) {
            if (component instanceof IDanmuSettingComponent) {
                ((IDanmuSettingComponent) component).showSetting(show);
            }
        }
    }

    void registerObserver(VideoObserver<View> observer) {
        observers.add(observer);
    }

    VideoObserver<View> getObservable() {
        return observable;
    }

    public void toggleFullScreen(Activity activity) {
        if (mControlWrapper != null) {
            mControlWrapper.toggleFullScreen(activity);
        }
    }

    /**
     * Whether turning the device turns the player to full screen and back.
     */
    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public void disableOrientation() {
        setEnableOrientation(false);
    }

    /** Whether the controls keep clear of a display cutout. */
    public void setAdaptCutout(boolean adaptCutout) {
        this.adaptCutout = adaptCutout;
    }

    /** Whether a swipe may move the play position. */
    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }
}
