/*
 * Test screen that plays a fixed video in a DKVideoView. onCreate inflates the layout and finds
 * the player view. When getIntent() is non-null, it builds a StandardVideoController with prepare,
 * completion, error, title, on-demand control and gesture layers plus a Glide-loaded cover, and
 * configures a NewsVideoController with its default components and cutout adaptation. The view
 * then gets VOD_URL, is muted, and forwards its play-state callbacks to mOnStateChangeListener,
 * which logs the video size.
 */
package com.garneto.app.xmsport.ui.test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.util.PlayerLog;
import com.garneto.app.R;

public class TestPlayerActivity extends AppCompatActivity {

    private static final String VOD_URL = "http://vfx.mtime.cn/Video/2019/03/18/mp4/190318231014076505.mp4";
    private static final String THUMB = "https://cms-bucket.nosdn.127.net/eb411c2810f04ffa8aaafc42052b233820180418095416.jpeg";

    /**
     * Assigned in onCreate; mOnStateChangeListener reads it when a play state arrives, so the
     * callbacks rely on onCreate having set it first.
     */
    private DKVideoView mVideoView;

    /**
     * Kept as a field and called only through the forwarding listener registered in onCreate; its
     * player-state callback does nothing.
     */
    private DKVideoView.OnStateChangeListener mOnStateChangeListener = new DKVideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            //播放状态为 3 时打印视频尺寸
            if (playState == 3) {
                // getVideoSize returns an array whose index 0 is logged as the width and index 1
                // as the height.
                int[] size = mVideoView.getVideoSize();
                PlayerLog.d("视频宽：" + size[0]);
                PlayerLog.d("视频高：" + size[1]);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i);
        mVideoView = (DKVideoView) findViewById(R.id.player);
        Intent intent = getIntent();
        if (intent != null) {

            StandardVideoController controller = new StandardVideoController(this);
            controller.setEnableOrientation(true);
            PrepareView prepareView = new PrepareView(this);//准备播放界面
            ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
            // Glide.with(this) ties the asynchronous cover load to this activity's lifecycle, and
            // the image fills the prepare view's thumb ImageView once it is loaded.
            Glide.with(this).load(THUMB).into(thumb);
            controller.addControlComponent(prepareView); //播放界面控制层
            CompleteView completeView = new CompleteView(this);//自动完成播放界面
            controller.addControlComponent(completeView);//完成界面
            controller.addControlComponent(new ErrorView(this)); //错误界面
            TitleView titleView = new TitleView(this);//标题界面
            controller.addControlComponent(titleView);
            controller.addControlComponent(new VodControlView(this)); //点播控制界面
            controller.addControlComponent(new GestureView(this));  //滑动手势层
            controller.setCanChangePosition(true);  //重要：是否让拖动进度条
            titleView.setTitle("啊打发十分");

            NewsVideoController newsController = new NewsVideoController(this);
            // Adds the packaged default component set with the title 叶问4, rather than adding
            // components one at a time as above.
            newsController.addDefaultControlComponent("叶问4", false);  //简单粗暴，使用默认包装好的控制层
            newsController.setAdaptCutout(true); //设置是否适配刘海屏
            // The view is given newsController as its controller.
            mVideoView.setVideoController(newsController);

            mVideoView.setUrl(VOD_URL); //设置视频地址
            mVideoView.setMute(true);
            // Only onPlayStateChanged is forwarded to the field listener; player-state changes
            // stop here.
            mVideoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    mOnStateChangeListener.onPlayStateChanged(playState);
                }
            });
        }
    }

}
