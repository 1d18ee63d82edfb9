/*
 * Holds one PipWindow and the key (vid) of what it shows. The video and animation entry points all
 * go through start, which first stops whatever the window held, so at most one match plays there.
 * Stopping releases a video player or resets a web view.
 */
package com.garneto.app1.common.manager.levitation;

import android.view.View;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.webview.MatchWebView;

/**
 * Keeps a match's video or animation running in a floating window after its page is left.
 */
public class PIPManagerMatch {
    private static PIPManagerMatch instance;
    private final PipWindow window = new PipWindow();
    private String vid;

    public static PIPManagerMatch getInstance() {
        if (instance == null) {
            instance = new PIPManagerMatch();
        }
        return instance;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public String getVid() {
        return vid;
    }

    private void start(String vid, View view) {
        stopFloatWindow();
        this.vid = vid;
        // The return value of show is not kept, so without the overlay permission vid is still set
        // while isShowing answers false.
        window.show(AppContext.getContext(), view);
    }

    public void startVideoFloatWindow(String vid, DKVideoView<?> videoView) {
        start(vid, videoView);
    }

    public void showVideoWindow(String vid, DKVideoView<?> videoView) {
        startVideoFloatWindow(vid, videoView);
    }

    public void startAnimFloatWindow(String vid, MatchWebView webView) {
        start(vid, webView);
    }

    public void showAnimWindow(String vid, MatchWebView webView) {
        startAnimFloatWindow(vid, webView);
    }

    /**
     * Closes the window and stops what played in it.
     */
    public void stopFloatWindow() {
        View content = window.detach();
        // detach returns null when nothing was shown, so neither branch runs and only vid is
        // cleared.
        if (content instanceof DKVideoView) {
            ((DKVideoView<?>) content).release();
        } else if (content instanceof MatchWebView) {
            ((MatchWebView) content).reset();
        }
        vid = null;
    }

    public void close() {
        stopFloatWindow();
    }
}
