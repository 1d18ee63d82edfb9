/*
 * Plays one video described by a LiveVideoParams passed in the intent, with an anchor information
 * fragment below it and a live-room advertising manager around it. initVM reads the params,
 * falling back to an empty instance. initView sizes the status strip and a 16:9 player, builds the
 * player controller and adds the fragment, and initData starts playback. startPlay resolves the
 * play URL, honours a per-league restriction and starts muted, and onNewIntent reuses it when new
 * params arrive. Player state changes drive the advertising overlay and a suspension window, while
 * the lifecycle overrides pause, resume and release the player.
 */
package com.garneto.app1.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveActivitiesParam;
import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionWindow;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.data.LiveVideoParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.manager.LiveRoomAdvertisingManager;
import com.garneto.app1.main.ui.fragment.AnchorInfoNewFragment;
import com.garneto.app1.main.vm.AdvertisingVM;
import com.garneto.app1.main.vm.LiveVideoVM;

@Route(path = "/LIVE/LiveVideoActivity")
public class LiveVideoNewActivity extends BaseRefreshActivity {

    private DKVideoView dkVideoView;
    private NewsVideoController newsVideoController;
    private NewsTitleView titleView;
    private LiveVideoVM mPresenter;
    /**
     * Set to a non-null object by initVM and replaced by onNewIntent when a new intent carries
     * params.
     */
    private LiveVideoParams params;

    private LiveRoomAdvertisingManager liveAdvertisingManager;
    private RecyclerView rvActivitiesTop;
    private View statusView;


    /**
     * Uses the IJK player backend and stacks watermark, completion, error, prepare, title,
     * on-demand control and gesture components on one controller. titleView is kept in a field so
     * startPlay can set the title later.
     */
    private void initDKVideoPlayer() {

        dkVideoView.setPlayerFactory(IjkPlayerFactory.create());
        newsVideoController = new NewsVideoController(this);
        CompleteView completeView = new CompleteView(this);
        NewsErrorView errorView = new NewsErrorView(this);
        NewsPrepareView prepareView = new NewsPrepareView(this);
        prepareView.setClickStart();

        titleView = new NewsTitleView(this);
        NewsVodControlView vodControlView = new NewsVodControlView(this);
        vodControlView.setmMuteButtonVisible(false);

        GestureView gestureView = new GestureView(this);
        WatermarkView watermarkView = new WatermarkView(this);

        newsVideoController.addControlComponent(watermarkView, completeView, errorView, prepareView, titleView, vodControlView, gestureView);
        newsVideoController.setCanChangePosition(true);
        newsVideoController.setAdaptCutout(true);
        newsVideoController.setEnableOrientation(true);
        dkVideoView.setVideoController(newsVideoController);

        // State value 11 both dismisses the advertising overlay and hides the suspension window;
        // every other state asks the window to show. The listener reads liveAdvertisingManager,
        // which initView creates before calling this method.
        dkVideoView.addOnStateChangeListener(new DKVideoView.OnStateChangeListener() {

            @Override
            public void onPlayerStateChanged(int playerState) {
                if (playerState == 11) {
                    liveAdvertisingManager.dismissIf(true);
                }

                if (playerState == 11) {
                    SuspensionWindow.getInstance().hideIfPermitted(LiveVideoNewActivity.this);
                } else {
                    SuspensionWindow.getInstance().showIfPermitted(LiveVideoNewActivity.this);
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
            }
        });
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment takes the user and anchor ids from params, so params must already hold the
        // launch values when initView runs.
        AnchorInfoNewFragment anchorInfoNewFragment = AnchorInfoNewFragment.newInstance(params.getUserId(), params.getAnchorId());
        fragmentTransaction.add(R.id.layout_content, anchorInfoNewFragment).commit();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean getStatusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_video_new;
    }


    /**
     * Params travel as a Serializable extra under the key "params", the same key read by initVM
     * and onNewIntent.
     */
    public static void startActivity(Context context, LiveVideoParams liveVideoParams) {
        Intent intent = new Intent(context, LiveVideoNewActivity.class);
        intent.putExtra("params", liveVideoParams);
        context.startActivity(intent);
    }

    private void startPlay() {
        try {
            if (params == null) {
                ToastUtils.show("暂未找到视频地址");
            }
            // The thumbnail view is looked up inside the controller by id. Any failure there is
            // caught and printed so it does not stop the rest of startPlay.
            if (!TextUtils.isEmpty(params.getThumbUrl())) {
                try {
                    ImageView thumb = (ImageView) newsVideoController.findViewById(R.id.thumb);
                    ImgLoadUtil.loadImage(this, params.getThumbUrl(), thumb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (null != titleView) {
                titleView.setTitle(params.getTitle());
            }

            // leagueId is turned into a string by concatenation for the restriction lookup; a
            // restricted league or an empty play URL leaves the player untouched.
            boolean isLeagueCanPlay = !UserResourceRepository.isLeagueRestricted(params.getLeagueId() + "");
            String url = "";
            if (!TextUtils.isEmpty(params.getPlayUrl()) && isLeagueCanPlay) {
                // rtmp URLs are used as they are; any other URL goes through judgeEnvSplitUrl to
                // gain a scheme if it lacks one.
                if (!params.getPlayUrl().startsWith("rtmp://")) {
                    url = judgeEnvSplitUrl(params.getPlayUrl());
                } else {
                    url = params.getPlayUrl();
                }
                //播放
                dkVideoView.release();
                // The release call just above drops the current stream, so a URL arriving through
                // onNewIntent replaces it; playback then starts muted.
                dkVideoView.setUrl(url);

                dkVideoView.setMute(true);
                dkVideoView.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String judgeEnvSplitUrl(String rtmpUrl) {
        if (!rtmpUrl.startsWith("http://") && !rtmpUrl.startsWith("https://")) {
            if (DebugUtils.isRelease()) {
                rtmpUrl = "https:" + rtmpUrl;
            } else {
                rtmpUrl = "http:" + rtmpUrl;
            }
        }

        return rtmpUrl;
    }

    @Override
    protected void initData() {
        startPlay();
    }


    @Override
    public void initVM() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves params null, and it is then replaced below by an empty
            // instance so later getters have an object to read.
            params = (LiveVideoParams) intent.getSerializableExtra("params");
        }
        if (params == null) {
            params = new LiveVideoParams();
        }

        mPresenter = getViewModel(LiveVideoVM.class);
    }

    @Override
    protected void initView() {
        // Advertising is scoped to this anchor; the manager draws into the rlActivities container.
        LiveActivitiesParam param = new LiveActivitiesParam();
        param.setAnchorId(params.getAnchorId());
        AdvertisingVM advertisingVM = getViewModel(AdvertisingVM.class);
        this.liveAdvertisingManager = new LiveRoomAdvertisingManager(LiveVideoNewActivity.this, advertisingVM, (RelativeLayout) findView(R.id.rlActivities), param, null);
        rvActivitiesTop = (RecyclerView) findView(R.id.rvActivitiesTop);
        statusView =  findViewById(R.id.statusView);
        dkVideoView = (DKVideoView) findViewById(R.id.dkVideoView);

        //设置statusView的高度
        int statusHeight = getStatusHeight();
        // The strip's height is set to the status bar height from getStatusHeight, reserving that
        // space above the player.
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.height = statusHeight;
        statusView.setLayoutParams(layoutParams);

        //设置dkVideoView的宽高比例
        ViewGroup.LayoutParams dkVideoViewLayoutParams = dkVideoView.getLayoutParams();
        // Height is width × 9/16, truncated to an int: a 1080-pixel-wide screen gives 607.5, so
        // 607.
        dkVideoViewLayoutParams.height = (int) (ScreenUtils.getAppScreenWidth() * (9f / 16));
        dkVideoView.setLayoutParams(dkVideoViewLayoutParams);

        ///播放器的属性初始化
        initDKVideoPlayer();

        // The controller and titleView built just above must exist before startPlay runs, because
        // it fills in their thumbnail and title.
        initFragment();
    }

    @Override
    protected void bindEvent() {
        //登录成功的事件
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Each login success event refreshes the advertising content; the observer is tied
                // to this activity's lifecycle.
                liveAdvertisingManager.refreshIf(true);
            }
        });
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The player is released first, then the advertising managers are destroyed, and the base
        // class teardown runs last.
        if (dkVideoView != null) {
            dkVideoView.release();
        }
        liveAdvertisingManager.destroyManagers();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            LiveVideoParams temParams = (LiveVideoParams) intent.getSerializableExtra("params");
            // An intent without params keeps the current video playing; with params, the new ones
            // replace the old and startPlay restarts the player.
            if (temParams != null) {
                params = temParams;
                startPlay();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume follow the activity lifecycle; the null checks cover calls made before
        // initView assigned the view.
        if (dkVideoView != null) {
            dkVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dkVideoView != null) {
            dkVideoView.resume();
        }
    }
}
