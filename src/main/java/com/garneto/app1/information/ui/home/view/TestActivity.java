/*
 * Plays a video whose address arrives in the launching intent's "url" extra, handing playback to a
 * PlayPresenter attached to the layout's DKVideoView. The presenter is created in initVM, set up
 * and started in initView, then paused, resumed and released from the matching lifecycle
 * callbacks. Each callback skips the presenter while it is null.
 */
package com.garneto.app1.information.ui.home.view;

import android.view.View;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.community.presenter.PlayPresenter;

public class TestActivity extends BaseRefreshActivity {


    private DKVideoView dkVideoView;
    private PlayPresenter playPresenter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColor())
                .navigationBarColor(R.color.transparent_00)
                .init();
    }

    @Override
    protected void initVM() {
        super.initVM();
        playPresenter = new PlayPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.g_e;
    }


    @Override
    protected void initView() {
        dkVideoView = findViewById(R.id.dkVideoView);
        String data = getIntent().getStringExtra("url");
        getIntent().getStringExtra("imgUrl");
        findViewById(R.id.rl_finish_av).setOnClickListener(view -> {
            finish();
        });
        // If initVM has not run first, the presenter is null and no player is set up or started.
        if (playPresenter != null) {
            playPresenter.initPlayer(this, dkVideoView, true);
            playPresenter.playVideo(data, "", "");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing in onDestroy frees the player when the screen goes away.
        if (playPresenter != null) {
            playPresenter.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playPresenter != null) {
            // Pausing here and resuming in onResume ties playback to the screen being visible.
            playPresenter.pause();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (playPresenter != null) {
            playPresenter.resume();
        }
    }


}
