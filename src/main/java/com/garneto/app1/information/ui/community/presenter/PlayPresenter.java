/*
 * Wires one DKVideoView to the Ijk player and a news-style controller, then loads videos into it
 * and starts them muted. initPlayer must run first, because it stores the view, context,
 * controller and title view that later calls use. release, pause and resume do nothing before
 * that. setVideoData and startMutedPlayback print any exception instead of throwing it.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralnoria.util.ToastUtils;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;

public class PlayPresenter {

    private NewsVideoController videoController;
    private DKVideoView videoView;
    private Context context;
    private NewsTitleView titleView;

    /**
     * 初始化播放器及控制组件
     *
     * @param context
     * @param videoView  播放控件
     * @param landscape  传给标题栏 setPortratHintBack
     */
    public void initPlayer(Context context, DKVideoView videoView, boolean landscape) {
        // Any exception is printed and swallowed. Fields assigned before the failure stay set, so
        // later calls may find a controller that was only partly built.
        try {
            this.videoView = videoView;
            this.context = context;
            videoView.setPlayerFactory(IjkPlayerFactory.create());
            videoController = new NewsVideoController(context);
            //播放结束，重播界面
            CompleteView completeView = new CompleteView(context);
            //播放异常出错界面
            NewsErrorView errorView = new NewsErrorView(context);
            //准备开始界面
            NewsPrepareView news_prepare_view = new NewsPrepareView(context);
            news_prepare_view.setClickStart();
            //标题
            titleView = new NewsTitleView(context);
            // The landscape flag is only passed on to the title view, and it is the title view
            // that reacts to it.
            titleView.setPortratHintBack(landscape);
            //点播底部
            NewsVodControlView newsVodControlView = new NewsVodControlView(context);
            // Hides the mute button in the bottom bar. Mute is set in code instead, by
            // startMutedPlayback.
            newsVodControlView.setmMuteButtonVisible(false);
            //手势界面
            GestureView gestureView = new GestureView(context);
            // Every component is attached to the controller here, before the controller is set on
            // the video view.
            videoController.addControlComponent(completeView, errorView, news_prepare_view, titleView, newsVodControlView, gestureView);
            videoController.setCanChangePosition(true);
            videoController.setAdaptCutout(true);
            videoController.setEnableOrientation(true);//可旋转
            videoView.setVideoController(videoController);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setVideoData(String url, String videoCover, String videoTitle) {
        try {
            // An empty URL only shows a toast; the method goes on to release the view and set the
            // URL anyway.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show(AppUtils.getString(R.string.d_m));
            }
            if (!TextUtils.isEmpty(videoCover)) {
                try {
                    // The cover image is looked up by id inside the controller's view tree. If the
                    // lookup or load fails, the error is printed and the title and URL are still
                    // set.
                    ImageView thumb = (ImageView) videoController.findViewById(R.id.thumb);
                    ImgLoadUtil.loadImageWithPlaceholderE24(context,videoCover,thumb);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (titleView != null) {
                // A null title is shown as an empty string.
                titleView.setTitle(videoTitle == null ? "" : videoTitle);
            }
            // The current playback is released before the new URL is set, so the old video stops
            // before the new one is loaded.
            videoView.release();
            videoView.setUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (videoView != null) {
            videoView.release();
        }
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    public void startMutedPlayback() {
        try {
            // Mute is set before every start. Called before initPlayer, videoView is null, and the
            // resulting exception is caught and printed.
            videoView.setMute(true);
            videoView.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void playVideo(String url, String coverUrl, String title) {
        // Loads the data and then starts playback, so every video played through this method
        // starts muted.
        setVideoData(url, coverUrl, title);
        startMutedPlayback();
    }
}
