package com.garneto.app1.common.manager.levitation;

import android.view.View;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.garneto.app1.common.baseapp.AppContext;

/**
 * Keeps a live room's player playing in a floating window after the room is left, under the
 * room's key (vid), so that coming back to the same room takes the running player back.
 */
public class PIPManager {
    private static PIPManager instance;
    private final PipWindow window = new PipWindow();
    private String vid;
    private View pip;
    private boolean playing;

    public static PIPManager getInstance() {
        if (instance == null) {
            instance = new PIPManager();
        }
        return instance;
    }

    /**
     * Shows the player in the floating window. Another room's player there is released first.
     */
    public void addPip(String vid, View view) {
        if (pip != null && pip != view) {
            close();
        }
        this.vid = vid;
        this.pip = view;
        this.playing = window.show(AppContext.getContext(), view);
    }

    public boolean hasPip() {
        return pip != null;
    }

    /**
     * The player kept for this key, taken out of the floating window; null for another key.
     */
    public View getPip(String vid) {
        if (pip == null || vid == null || !vid.equals(this.vid)) {
            return null;
        }
        window.detach();
        View view = pip;
        pip = null;
        this.vid = null;
        return view;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        if (!playing && window.isShowing()) {
            window.detach();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Closes the window and releases the player.
     */
    public void close() {
        window.hide();
        if (pip instanceof DKVideoView) {
            ((DKVideoView<?>) pip).release();
        }
        pip = null;
        vid = null;
        playing = false;
    }

    public void reset() {
        close();
    }

    public void release() {
        close();
    }
}
