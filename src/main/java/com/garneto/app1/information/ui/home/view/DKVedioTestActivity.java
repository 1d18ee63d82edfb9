/*
 * Shows one remote video in a DanmukuVideoView driven by a StandardVideoController, with a close
 * button that finishes the screen. The player starts as soon as the view is set up, is released in
 * onPause and is started again in onResume.
 */
package com.garneto.app1.information.ui.home.view;

import android.os.Handler;
import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ComponentBuilder;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.information.R;

public class DKVedioTestActivity extends BaseRefreshActivity {

    private DanmukuVideoView dkVideoView;
    String url = "https://video.media-host.example/static/avatar/1523aedd6565a3921310bc546ca8f338.mp4";
    String imgUrl = "http://static.image-host.example/static/avatar/5d74ab06a21d7dfcee518865f4e2e9be.jpg";

    private Handler mHandler = new Handler();


    /**
     * Posts a task that re-posts itself every 100 ms on mHandler and does nothing else; it keeps
     * looping until its callbacks are removed from the handler.
     */
    private void simulateDanmu() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, 100);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_1;
    }

    @Override
    protected void initImmersionBar() {
        // Sets dark status-bar icons, the colour from getStatusBarColor for the status bar, and a
        // transparent navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColor())
                .navigationBarColor(R.color.transparent_00)
                .init();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        findViewById(R.id.rl_finish_av).setOnClickListener(v -> finish());
        dkVideoView = findViewById(R.id.videoplayer);
        BaseVideoController controller = new StandardVideoController(this);
        // The controller must be attached and the URL set before start is called.
        controller.addControlComponent(ComponentBuilder.anchorComponent(this));
        dkVideoView.setVideoController(controller);
        dkVideoView.setUrl("https://video.media-host.example/static/avatar/1d5dcf0c6b5e7104f978b5f21af1dc9e.mp4");

        dkVideoView.start();
    }




    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing frees the player while the screen is hidden; onResume calls start again to
        // bring playback back.
        dkVideoView.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dkVideoView.start();
    }
}
