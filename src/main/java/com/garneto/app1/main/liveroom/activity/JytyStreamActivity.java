/*
 * Runs one live-room screen: it loads a room's details, then builds the player, the side fragments
 * and the tabs from the result. initVM creates the view models and the shared LiveRoomParams.
 * initView sizes the player area, and bindEvent wires LiveData observers and bus events, most of
 * whose keys end in uuId so they reach only this instance. initData asks for the room info; a
 * successful reply runs handlerSuccess, and after a 100 ms delay parseUrl and startPlay create or
 * reuse a DanmukuVideoView. onPause can hand the same view object to PIPManager under vid, and
 * onResume or startPlay takes it back. Definition switches from the user or from speed checks all
 * pass through DefinitionChange.
 */
package com.garneto.app1.main.liveroom.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorDanmuSettingView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.anchor.ResolutionOptionsView;
import com.dueeeke.videocontroller.component.anchor.ResolutionPromptView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.util.SideBlackBarManager;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.tencent.superplayer.SuperPlayerView;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.base.manager.PCLiveAnimationFragment;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.data.live.data.entity.LiveAd;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.garneto.app1.baselib.utils.AndroidBug5497Workaround;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.cast.engine.DeviceListDialog;
import com.garneto.app1.cast.engine.DlnaManager;
import com.garneto.app1.common.api.DomainCacheManager;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.CommonFragmentLeakStateAdapter;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.data.bean.LiveVideo;
import com.garneto.app1.common.data.bean.RangeL;
import com.garneto.app1.common.dialog.InputTextMsgDialog;
import com.garneto.app1.common.dialog.PermissionDialog;
import com.garneto.app1.common.dialog.PromptDialog;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.AttentionLiveManager;
import com.garneto.app1.common.manager.BaseLiveVideoManager;
import com.garneto.app1.common.manager.LiveLoginLimitManager;
import com.garneto.app1.common.manager.LiveNetSpeedManager;
import com.garneto.app1.common.manager.LiveVideoManager;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.manager.VirtualLiveVideoManager;
import com.garneto.app1.common.manager.levitation.FloatWindowManager;
import com.garneto.app1.common.manager.levitation.LivePIPView;
import com.garneto.app1.common.manager.levitation.PIPManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.common.utils.ButtonUtils;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.webview.LiveWebview;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.common.widget.dialog.ChoiceDialog;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;
import com.garneto.app1.config.anchor.AnchorDetailConfig;
import com.garneto.app1.config.api.CommonApi;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.fragment.LiveAboutVideoFragment;
import com.garneto.app1.main.liveroom.fragment.LiveChatFragment;
import com.garneto.app1.main.liveroom.fragment.LiveMatchDetailFragment;
import com.garneto.app1.main.liveroom.fragment.LiveOfflineFragment;
import com.garneto.app1.main.liveroom.fragment.LivePrivateChatFragment;
import com.garneto.app1.main.liveroom.vm.PCLiveVM;
import com.garneto.app1.main.manager.LiveBtManager;
import com.garneto.app1.main.ui.fragment.AnchorInfoNewFragment;
import com.garneto.app1.main.vm.LiveMatchDetailVM;
import com.garneto.app1.main.widget.AnchorAdView;
import com.garneto.app1.main.widget.LiveFansTextView;
import com.garneto.app1.main.widget.LiveFollowTextView;
import com.garneto.app1.main.widget.TextViewVertical;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.routerApi.IReportProvider;
import com.garneto.app1.utils.ActiveStatusManager;
import com.garneto.app1.utils.CacheVideoHeightManager;
import com.garneto.app1.utils.PermissionUtils;
import com.garneto.app1.utils.TraficcUtil;
import com.garneto.app1.widget.QrCodeDownloadView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Device;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Live-room activity built on BaseLiveActivity; params, uuId, providerMap, onStartTime,
 * isCloneSelf, mContext and getStatusHeight come from that base. Most state sits in fields filled
 * in stages by initVM, initView, bindEvent and handlerSuccess, so handlers that touch those fields
 * assume the earlier stages have run.
 */
public class JytyStreamActivity extends BaseLiveActivity {
    /**
     * Controller shared by every player view this screen shows. onPause swaps a view onto a
     * LivePIPController, and onResume puts this one back; destroyComponent resets it and sets it
     * to null.
     */
    private StandardVideoController standardVideoController;
    /**
     * The player currently on screen. It may be a fresh instance from startPlay or an object taken
     * back from PIPManager, so its identity can change during the activity's life.
     */
    private DanmukuVideoView videoView;
    /**
     * 视频播放父容器
     */
    private ViewGroup videoLayoutParent;
    /**
     * 用于控制横竖屏切换时视频放大或缩小
     */
    private FrameLayout videoContainer, layoutBt;
    private LinearLayout layoutBtTitle;
    private PCLiveVM mPresenter;
    /**
     * Recommended anchors from the last successful detail load, exposed through
     * liveProvider.getRecommendAnchors; null until handlerSuccess runs.
     */
    private List<LiveDetailEntityV4.RecommendAnchorBean> recordList;
    /**
     * isForbidden is set from the room's hide flag in parseUrl; it mutes the player and masks it
     * with the animation page. isLiving starts as canPlay() in handlerSuccess and is overwritten
     * by the live-status bus event; it gates danmaku, the float window and
     * liveProvider.isPlayable.
     */
    private boolean isForbidden, isLiving;
    /**
     * True once onPause has handed videoView to PIPManager; destroyComponent then skips releasing
     * the view so the floating window keeps playing, and onResume clears it again.
     */
    boolean isShowPIP;
    /**
     * vid is the anchor id followed by the room record id, and it keys the view stored in
     * PIPManager. For example, anchor "12" with record "345" gives "12345".
     */
    private String animationUrl, vid;
    private STCircleImageView iVPhoto;
    private TextView nickName;
    private LiveFollowTextView layoutFollow;
    private LiveFansTextView liveFansTextView;
    protected AttentionLiveManager attentionManager;
    private  ImageView liveImage;
    private LiveMatchDetailVM liveMatchDetailVM;
    /**
     * Sport type delivered by liveMatchDetailVM.matchData; initTab adds a data tab only for 1 or
     * 2, and keeps the default 0 when loading fails.
     */
    private int sportId;

    /**
     * Follow request for this room's anchor: guests are sent to login and nothing is sent when the
     * anchor is the current user. The outcome returns through followResultData in bindEvent.
     */
    protected void followAction() {
        if (LoginManager.getUserInfo() == null) {//游客
            LiveDetailsHelper.navigateToLogin(this);
        } else {
            if (PCLiveVM.isSelf(liveRoomParams.getAnchorUserId())) {
                return;
            }
            mPresenter.follow(liveRoomParams.getAnchorUserId());
        }
    }
    /**
     * Creates both view models and the LiveRoomParams that every fragment of this room receives.
     * liveProvider is registered in providerMap under uuId through a WeakReference, so lookups do
     * not keep it reachable. initView reads the screen width stored here, so this must run first.
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(PCLiveVM.class);
        providerMap.put(uuId, new WeakReference<>(liveProvider));
        liveRoomParams = new LiveRoomParams();
        liveRoomParams.setAnchorId(params.getAnchorId());
        liveRoomParams.setLiveUUID(uuId);
        liveRoomParams.setRandomUserId(mPresenter.getRandomId());
        liveMatchDetailVM = getViewModel(LiveMatchDetailVM.class);
        liveRoomParams.setScreenWidth(ScreenUtils.getScreenWidth(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jyty_stream;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;


    }

    private PlaceholderView placeholder;
    private TextViewVertical textViewVertical;
    private TextView tvAnchorId;
    /**
     * 状态栏占位视图
     */
    private View statusView;

    /**
     * Builds the managers and looks up the views. The player parent height is the screen width at
     * a 16:9 ratio: a width of 1080 gives 1080 * 9 / 16.0 = 607.5, cast to 607 px. The same height
     * is stored in liveRoomParams and CacheVideoHeightManager for other readers.
     */
    @Override
    protected void initView() {
        inputDialog = new InputTextMsgDialog(this);
        attentionManager = new AttentionLiveManager(mContext, getSupportFragmentManager(), this);
        liveLoginManager = new LiveLoginLimitManager(this, getSupportFragmentManager());
        liveLoginManager.setDefinitionChangeListener(definitionChangeListener);
        netSpeedManager = new LiveNetSpeedManager();
        netSpeedManager.setSpeedEvent(speedEvent);
        // Starts the DLNA control point; onConnectListener keeps the cast button's selected state
        // in step with the connection, and onDestroy releases the manager.
        DlnaManager.getInstance().initControlPoint();
        DlnaManager.getInstance().addOnConnectListener(onConnectListener);
        videoLayoutParent = (ViewGroup) findViewById(R.id.ll_live_video_container);
        ivLeftImage = (ImageView) findViewById(R.id.ivLeftImage);
        placeholder = (PlaceholderView) findViewById(R.id.placeholder);
        liveImage = (ImageView) findViewById(R.id.liveImage);
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        layoutFollow = (LiveFollowTextView) findViewById(R.id.layout_follow_view);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        statusView = findViewById(R.id.statusView);
        // Must run before bindEvent, which attaches listeners to titleView, backView,
        // liveControlView and resolutionOptionsView created inside it.
        initVideoController();
        videoContainer = (FrameLayout) findView(R.id.fl_live_video_container);
        layoutBtTitle = (LinearLayout) findView(R.id.layout_bt_title);
        layoutBt = (FrameLayout) findView(R.id.layout_live_bt);
        ViewGroup.LayoutParams statusParams = statusView.getLayoutParams();
        // The status placeholder takes the status bar height so the content below starts under the
        // bar.
        statusParams.height = getStatusHeight();
        statusView.setLayoutParams(statusParams);
        int videoHeight = (int) (liveRoomParams.getScreenWidth() * 9 / 16.0f);
        liveRoomParams.setVideoHeight(videoHeight);
        ViewGroup.LayoutParams parentParams = videoLayoutParent.getLayoutParams();
        parentParams.height = videoHeight;
        videoLayoutParent.setLayoutParams(parentParams);
        CacheVideoHeightManager.setVideoHeight(videoHeight);
        textViewVertical = findViewById(R.id.textViewVertical);
        tvAnchorId = findViewById(R.id.tv_anchor_id);
        iVPhoto = findViewById(R.id.iv_photo);
        nickName = findViewById(R.id.tv_nick);
        liveFansTextView = findViewById(R.id.tv_fans_num);
    }

    @Override
    protected void processClick(View v) {
    }

    /**
     * Order of back handling: presses within 600 ms of onStartTime are ignored, full screen is
     * left first, and then the float permission prompt may be shown. The currentTime > onStartTime
     * check skips the guard when the clock is behind the start time.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime > onStartTime && currentTime - onStartTime < 600) {//防止进入后加载未完成就快速点击返回键
            return;
        }
        if (videoView != null && videoView.isFullScreen()) {
            stopFullScreen();
            return;
        }
        // The prompt shows while the preference key is absent and the float permission is missing.
        // Dismissing the dialog writes the key, so this press never closes the screen but a later
        // one reaches super.onBackPressed.
        if (!SpUtil.containsKey("SP_LIVE_FLOAT_WINDOW_PROMPT") && !FloatWindowManager.getInstance().checkFloatPermission(this)) {
            BaseDialogFragment dialog = new PromptDialog().setTitle("开启悬浮窗权限可使用\n小屏播放功能").setConfirmText("去设置").setCancelText("我知道了")
                    .setConfirmClickListener(() -> {
                        FloatWindowManager.getInstance().requestFloatPermission(getContext());
                    });
            dialog.setOnDismissListener(() -> {
                SpUtil.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
            });
            dialog.showDialog(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * When the player view is on screen it is released and attached again. The PIP instance for
     * vid is reclaimed if PIPManager has one; otherwise the current view is bound back to
     * standardVideoController. Playback then restarts, and guests resume the login-limit polling
     * that onStop stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ViewUtils.INSTANCE.isViewShown(videoView)) {
            videoView.release();
            if (PIPManager.getInstance().hasPip()) {
                PIPManager.getInstance().setPlaying(false);
                videoView = (DanmukuVideoView) PIPManager.getInstance().getPip(vid);
                videoView.setVideoController(standardVideoController);
                addView(videoContainer, videoView);
            } else if (videoView != null) {
                videoView.setVideoController(standardVideoController);
                addView(videoContainer, videoView);
            }
            videoView.start();
            // With the view back in this screen, destroyComponent may release it again.
            isShowPIP = false;
        }
        if (!LoginManager.isLogin() && liveLoginManager != null) {
            liveLoginManager.startPolling();
        }
        ActiveStatusManager.INSTANCE.setLiving(true);
    }

    /**
     * The float window is used only while the room is live, this is not a cloned view of the
     * user's own room, the user has not been kicked out, and the system float window setting is
     * enabled.
     */
    private boolean enableFloatWindow() {
        return isLiving && !isCloneSelf && !isKickout
                && FloatWindowManager.getInstance().isFloatWindowEnabled(getBaseContext());
    }

    /**
     * Leaves full screen and pauses playback unless the float window will carry it. When the float
     * window is allowed and the view is not full screen, the same view gets a LivePIPController
     * with a LivePIPView for this anchor, loses its on-screen danmaku and is stored in PIPManager
     * under vid. onResume and startPlay later take that object back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ActiveStatusManager.INSTANCE.setLiving(false);
        if (ViewUtils.INSTANCE.isViewShown(videoView)) {
            if (standardVideoController != null && videoView != null && videoView.isFullScreen()) {
                standardVideoController.toggleFullScreen(this);
            }
            if (videoView != null && (!enableFloatWindow() || videoView.isFullScreen())) {
                videoView.pause();
            }
        }
        if (!enableFloatWindow()) {
            return;
        }
        if (videoView != null && !videoView.isFullScreen()) {
            LivePIPController pipController = new LivePIPController(AppUtils.getApplication());
            pipController.disableOrientation();
            LivePIPView pipView = new LivePIPView(AppUtils.getApplication());
            pipView.setAnchorId(params.getAnchorId());
            pipController.addControlComponent(pipView);
            videoView.setVideoController(pipController);
            videoView.clearDanmuOnScreen();
            PIPManager.getInstance().addPip(vid, videoView);
            isShowPIP = true;
        }
    }

    /**
     * Stops the login-limit polling and saves its state; onResume and startPlay restart it for
     * guests.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (liveLoginManager != null) {
            liveLoginManager.stopPollingAndSave();
        }
    }

    /**
     * Adds the offline, match-detail and animation fragments into fixed containers. addFragment
     * removes any fragment with the same tag first, so a second successful load does not stack
     * copies. The match fragment needs a match id that is neither empty nor "0", so this must run
     * after handlerSuccess has set matchId.
     */
    private void initFragments() {
        addFragment(LiveOfflineFragment.newInstance(liveRoomParams), R.id.layout_live_offline, LiveOfflineFragment.class.getName());
        if (AnchorDetailConfig.isMatchShown()) {
            String matchId = liveRoomParams.getMatchId();
            if (!TextUtils.isEmpty(matchId) && !"0".equals(matchId)) {
                addFragment(LiveMatchDetailFragment.newInstance(liveRoomParams), R.id.layout_live_match, LiveMatchDetailFragment.class.getName());
            }
        }
        addFragment(PCLiveAnimationFragment.newInstance(liveRoomParams), R.id.layout_live_animation, PCLiveAnimationFragment.class.getName());
    }


    /**
     * Created again on each successful load, wired to the bottom title and content layouts, and
     * released in destroyComponent.
     */
    private LiveBtManager liveBtManager;

    /**
     * 收到数据成功：栏目区和视频区都展示
     *
     * @param detailEntityV4 数据实体
     */
    private void handlerSuccess(LiveDetailEntityV4 detailEntityV4) {
        // Copies room, match and anchor fields into liveRoomParams before initFragments, because
        // the fragments are built from that object. The match-info request started here later
        // drives initTab through matchData.
        this.detailEntityV4 = detailEntityV4;
        recordList = detailEntityV4.getNoPlayRecommendList();
        //赋值liveRoomParams
        liveRoomParams.setChatId(detailEntityV4.getChatId());//关联聊天室id
        liveRoomParams.setRoomId(detailEntityV4.getRoomId());//房间id
        liveRoomParams.setRoomRecordId(detailEntityV4.getRoomRecordId() + "");//场次记录id
        liveRoomParams.setRoomNotice(detailEntityV4.getRoomDesc());//房间介绍
        liveRoomParams.setMatchId(detailEntityV4.getMatchId());//关联赛事 ID
        liveRoomParams.setShowImType(detailEntityV4.getShowImType());//聊天室显示类型
        liveRoomParams.setTitle(detailEntityV4.getLiveTitle());
        liveRoomParams.setTest(detailEntityV4.isTest());
        liveRoomParams.setStb(detailEntityV4.getStb());
        //加载赛事信息
        liveMatchDetailVM.loadMatchInfo(liveRoomParams.getMatchId());
        LiveDetailEntityV4.AnchorDetailBean anchorDetailBean = detailEntityV4.getAnchorDetail();
        if (null != anchorDetailBean) {
            liveRoomParams.setAnchorUserId(anchorDetailBean.getUserId());
            liveRoomParams.setAnchorLevelUrl(anchorDetailBean.getLevelImg());
            liveRoomParams.setAnchorHeadUrl(anchorDetailBean.getHeadImageUrl());
            liveRoomParams.setAnchorName(anchorDetailBean.getNickname());
        }
        // When the detail carries no room id, the anchor's own room id is used.
        if (TextUtils.isEmpty(liveRoomParams.getRoomId())) {
            liveRoomParams.setRoomId(anchorDetailBean.getRoomId());
        }
        //主播id设置完成加载
        initFragments();

        // A fansType of "1" means the user already follows; it and the parsed fan count seed the
        // fans view and every follow button. A logged-in viewer who does not follow and is not the
        // anchor gets the attention timer, which later prompts a follow.
        int isFollow = StringParser.parseIntSafe(anchorDetailBean.getFansType());
        boolean lastFollow = isFollow == 1;
        long fansCount = StringParser.parseLongSafe(anchorDetailBean.getFans());
        liveFansTextView.setLastFollowState(lastFollow);
        liveFansTextView.setFansCount(fansCount);
        onFollowStateChanged(lastFollow, liveRoomParams.getAnchorUserId());
        //未登录或者是自己，则不用自动关注
        if (!lastFollow && LoginManager.isLogin() && !PCLiveVM.isSelf(liveRoomParams.getAnchorUserId())) {
            attentionManager.setData(liveRoomParams.getAnchorName(), liveRoomParams.getAnchorHeadUrl(), liveRoomParams.getAnchorLevelUrl());
            attentionManager.setAttentionState(params.getFrom());
            attentionManager.startTimer();
        }
        isLiving = detailEntityV4.canPlay();
        // Set here, before the delayed parseUrl, because startPlay uses vid to look up a floating
        // player.
        vid = liveRoomParams.getAnchorId() + liveRoomParams.getRoomRecordId();
        loadImage(liveRoomParams.getAnchorHeadUrl(), DisplayUtil.dpToPx(27), DisplayUtil.dpToPx(27), iVPhoto);
        nickName.setText(liveRoomParams.getAnchorName());
        // A playable room posts parseUrl 100 ms later on liveHandler, which onDestroy clears. It
        // fills the title view, starts the view-model timer behind the 30 s and 60 s reports,
        // fetches the ad and builds the share bean. A room that cannot play closes any floating
        // player.
        if (isLiving) {
            liveHandler.postDelayed(() -> parseUrl(detailEntityV4), 100);
            titleView.setTitle(detailEntityV4.getLiveTitle());
            loadImage(liveRoomParams.getAnchorHeadUrl(), DisplayUtil.dpToPx(36), DisplayUtil.dpToPx(36), titleView.getIvAnchor());
            titleView.getAnchorNameView().setText(liveRoomParams.getAnchorName());
            // A hot count that is null or the literal text "null" is shown as "0".
            titleView.getFollowCountView().setText(detailEntityV4.getHotCount() != null && !detailEntityV4.getHotCount().equals("null") ? detailEntityV4.getHotCount() : "0");
            ivLeftImage.setVisibility(View.GONE);
            liveImage.setVisibility(View.GONE);
            mPresenter.startTimer();
            mPresenter.getLiveAd(liveRoomParams.getAnchorId());
            mShareSdkParamBean = mPresenter.getShareBean(detailEntityV4, liveRoomParams);
        } else {
            PIPManager.getInstance().close();
        }
        liveBtManager = new LiveBtManager();
        liveBtManager.init(JytyStreamActivity.this, mPresenter, liveRoomParams, layoutBtTitle, layoutBt);
        // updateText, the bandwidth report and the QR code run on every successful load, live or
        // not.
        updateText(detailEntityV4);
        initBandwidthReport();
        generateQRCode(detailEntityV4.getIsGreenLive());
    }

    /**
     * 加载圆形头像
     */
    protected void loadImage(String url, int width, int height, ImageView imageView) {
        // Loads the URL as a circle resized to width by height pixels, with the default avatar
        // used both while loading and on failure; callers pass 27 dp for the header photo and 36
        // dp for the title bar.
        int defaultRes = R.drawable.ic_avatar_default;
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(defaultRes).error(defaultRes).override(width, height);
        ImgLoadUtil.loadWithOptions(mContext, url, imageView, defaultRes, options);
    }

    /**
     * Called with the average speed measured by netSpeedManager, which also becomes the manager's
     * check interval. In "自动" mode it asks DefinitionChange to switch (from = 2) only when the
     * auto URL differs from the playing one. In a fixed definition it warns when that definition's
     * range lower bound x is above the speed: x = 500 with a speed of 300 shows the toast.
     */
    private LiveNetSpeedManager.SpeedEvent speedEvent = new LiveNetSpeedManager.SpeedEvent() {
        @Override
        public void onAverageSpeed(long speed) {
            if (liveVideoManager != null && videoView != null) {
                liveVideoManager.setInterval(speed);
                String currentDefinition = DefaultV.defaultIfNullEmpty(videoView.getDefinitionName());
                Logan.i("0xAuto/change", "currentDefinition=" + currentDefinition);
                if ("自动".equals(currentDefinition)) {
                    if (definitionChangeListener != null) {
                        String url = liveVideoManager.getUrl("自动");
                        if (!TextUtils.isEmpty(url) && !url.equals(videoView.getmUrl())) {
                            definitionChangeListener.onChange("自动", 2);
                        }
                    }
                } else {
                    RangeL rangeL = BaseLiveVideoManager.getRangeByName(videoView.getDefinitionName());
                    if (rangeL != null && rangeL.x > speed) {
                        showToastMsgLong("您当前网络不佳，建议调整清晰度或选择自动切换");
                    }
                }
            }
        }
    };

    /**
     * Connect state 2 marks the cast button selected; any other state clears it.
     */
    private DlnaManager.OnConnectListener onConnectListener = new DlnaManager.OnConnectListener() {
        @Override
        public void onConnect(Device device, int connectState) {
            if (null != titleView && null != titleView.getShareSreenView()) {
                titleView.getShareSreenView().setSelected(connectState == 2);
            }
        }
    };


    /**
     * Leaving full screen closes the input dialog that the control view's emoji and keyboard
     * buttons open.
     */
    private void screenChange(boolean isFullScreen) {
        if (!isFullScreen) {
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
        }
    }

    /**
     * Casting needs the playing URL; an empty one shows a toast instead of the device list. The
     * room id goes with the URL, and startPlay later checks it through isSameTag.
     */
    private void showDeviceListDialog(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showMessageRes(R.string.cast_url_empty);
            return;
        }
        new DeviceListDialog().setVideoUrl(url, liveRoomParams.getRoomId()).showDialog(getSupportFragmentManager());
    }

    /**
     * Toggles only from the windowed state, so repeated calls do nothing; any exception is printed
     * and swallowed.
     */
    private void startFullScreen() {
        try {
            if (standardVideoController != null && videoView != null) {
                if (!videoView.isFullScreen()) {
                    standardVideoController.toggleFullScreen(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of startFullScreen: toggles only while in full screen, so it is safe to call from
     * back, cast, status and exit events alike.
     */
    private void stopFullScreen() {
        try {
            if (standardVideoController != null && videoView != null) {
                if (videoView.isFullScreen()) {
                    standardVideoController.toggleFullScreen(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the stb value as the anchor ID label. The hot count is formatted only while the player
     * is visible: counts above 10000 are divided by 10000 to two decimals with rounding mode 4
     * (half up) and get the suffix "万". For example, "25678" becomes 2.5678, then 2.57, shown as
     * "2.57万", while "10000" is shown as is. A non-numeric count throws in BigDecimal, and the
     * exception is only printed.
     */
    public void updateText(LiveDetailEntityV4 detailEntityV4) {
        String title = null;
        if (null != tvAnchorId && null != liveRoomParams) {
            tvAnchorId.setText("主播ID:" + liveRoomParams.getStb());
        }
        if (videoView != null && videoView.getVisibility() == View.VISIBLE && liveControlView != null) {
            try {
                title = detailEntityV4.getHotCount();
                if (TextUtils.isEmpty(title)) {
                    title = "0";
                }
                BigDecimal bigDecimal = new BigDecimal(title);
                if (bigDecimal.intValue() > 10000) {
                    BigDecimal two = new BigDecimal((double) 10000);
                    bigDecimal = bigDecimal.divide(two, 2, 4);
                    titleView.getFollowCountView().setText(bigDecimal.floatValue() + "万");
                } else {
                    titleView.getFollowCountView().setText((detailEntityV4.getHotCount() != null ? "" + detailEntityV4.getHotCount() : "0"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the controller and every control component once; they are attached to a player only
     * in addVideoController. The title flag is the negation of the "riskFlag" preference (default
     * true), the same value that decides the related-video tab in initTab.
     */
    private void initVideoController() {
        standardVideoController = new AnchorVideoController(this);
        standardVideoController.setEnableOrientation(false);//禁止旋转
        standardVideoController.setAdaptCutout(true);//设置是否适配刘海屏
        standardVideoController.setCanChangePosition(false);//不能调整位置，防止手势冲突
        prepareView = new MatchPrepareView(this);
        errorView = new MatchErrorView(this);
        liveControlView = new AnchorLiveControlView(this);
        titleView = new AnchorTitleView(this).setFlag(!SpUtil.getBoolean("riskFlag", true));
        backView = new AnchorBackView(this);
        completeView = new AnchorCompleteView(this);
        matchGestureView = new MatchGestureView(this);
        settingView = new AnchorDanmuSettingView(this);
        resolutionOptionsView = new ResolutionOptionsView(this);
        resolutionPromptView = new ResolutionPromptView(this);
        watermarkView = new WatermarkView(this);
        adView = new AnchorAdView(this);
        titleView.getResolutionFl().setOnClickListener((v) -> {
            resolutionOptionsView.showResolutionOptions(true);
        });

    }

    /**
     * Wires every observer and click handler. Bus keys ending in uuId reach only this room
     * instance, while the login, cast, attention and material keys are shared across the app.
     */
    @Override
    protected void bindEvent() {
        //liveMatchDetailVM
        liveMatchDetailVM.matchData.observe(this, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> listLiveDataResult) {
                // The tabs are built on both outcomes; only success updates sportId, so a failed
                // load keeps its previous value, 0 at first.
                if (listLiveDataResult.isSucceeded()) {
                    sportId = listLiveDataResult.getData();
                    initTab();
                }else{
                    initTab();
                }
            }
        });
        //绑定主播信息回调
        mPresenter.liveData.observe(this, detailResult -> {
            // Failure shows the error page, whose retry calls initData again, and closes any
            // floating player.
            if (detailResult.isSucceeded()) {
                hidePageLoading();
                handlerSuccess(detailResult.getData());
            } else {
                hidePageLoading();
                showPageError(detailResult.getErrorMsg());
                PIPManager.getInstance().close();
            }
        });
        setPageErrorRetryListener(v -> initData());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A position past the title list posts an empty title instead of throwing.
                String title = titles != null && titles.size() > position ? titles.get(position) : "";
                LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + uuId, String.class).post(DefaultV.defaultIfNullEmpty(title));//tab切换事件
            }
        });
        LiveEventBus.get("event_danma" + uuId, ChatMsgBody.class).observe(this, new Observer<ChatMsgBody>() {
            @Override
            public void onChanged(ChatMsgBody chatMsgBody) {
                // Danmaku are shown only while live and with non-empty content. msgType 0 is text
                // in an optional colour, and 11 is a bubble drawn from three images.
                if (isLiving && null != chatMsgBody && !TextUtils.isEmpty(chatMsgBody.getContent())) {
                    int color = -1;
                    String content = null;
                    // Link messages have "**" removed, and other messages have "&nbsp;" removed.
                    // The content is known to be non-empty from the check above.
                    if ("1".equals(chatMsgBody.getIsLink())) {
                        content = DefaultV.defaultIfNullEmpty(chatMsgBody.getContent());
                        if (content.contains("**")) {
                            content = content.replace("**", "");
                        }
                    } else {
                        content = chatMsgBody.getContent();
                        if (content.contains("&nbsp;")) {
                            content = content.replaceAll("&nbsp;", "");
                        }
                    }
                    if (chatMsgBody.getMsgType() == 0) {
                        String colorStr = chatMsgBody.getContentColor();
                        // An empty colour or one of the listed dark greys keeps -1, which as an
                        // ARGB int is opaque white; an unparseable colour also keeps -1.
                        if (TextUtils.isEmpty(colorStr) || "#32343a".equalsIgnoreCase(colorStr) || "#ff32343a".equalsIgnoreCase(colorStr) || "#505B71".equalsIgnoreCase(colorStr)) {
                            color = -1;
                        } else {
                            try {
                                color = Color.parseColor(colorStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                            videoView.addDanmu(content, color);
                        }
                    } else if (chatMsgBody.getMsgType() == 11) {//气泡
                        String fContent = content;
                        // The bubble bitmaps arrive asynchronously, so the callback checks
                        // isFinishing and needs exactly three bitmaps: left, center and right in
                        // that order.
                        mPresenter.createBubbleDanmuBitmap(chatMsgBody.getLeftUrl(), chatMsgBody.getCenterUrl(), chatMsgBody.getRightUrl(), list -> {
                            if (isFinishing()) {//activity已释放
                                return;
                            }
                            if (null != list && list.size() == 3) {
                                if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                                    videoView.addBubbleDanma(fContent, list.get(0), list.get(1), list.get(2));
                                }
                            }
                        });
                    }
                }
            }
        });
        ivLeftImage.setOnClickListener(v -> onBackPressed());
        // Logged-in users with a share bean open the share sheet; choosing share type 7 reports
        // the anchor with reason 4. The report provider is looked up by route and attached on the
        // first share, before that callback can be used.
        titleView.getMoreView().setOnClickListener(v -> {
            if (LoginManager.isLogin()) {
                if (mShareSdkParamBean != null) {
                    ShareSdkUtils.share(this, mShareSdkParamBean, ptype -> {
                        if (ptype == 7) {
                            if (reportProvider != null) {
                                reportProvider.reportAnchor(liveRoomParams.getAnchorUserId(), 4);
                            }
                        }
                    });
                    if (reportProvider == null) {
                        reportProvider = (IReportProvider) ARouter.getInstance().build("/INFORMATION/ireport_provider")
                                .navigation();
                        if (reportProvider != null) {
                            reportProvider.attach(this);
                        }
                    }
                } else {
                    showToastMsgShort("网络异常,请稍后再试！");
                }
            } else {
                NavigationUtils.navigateToLogin(this);
            }
        });
        backView.setOnBackClickListener(v -> onBackPressed());
        // Follow or unfollow is chosen from the button's selected state, which
        // onFollowStateChanged keeps current.
        titleView.getFollowView().setOnClickListener(v -> {
            if (!LoginManager.isLogin()) {
                NavigationUtils.navigateToLogin(this);
                return;
            }
            if (PCLiveVM.isSelf(liveRoomParams.getAnchorUserId())) {
                return;
            }
            if (v.isSelected()) {
                mPresenter.unFollow(liveRoomParams.getAnchorUserId());
            } else {
                mPresenter.follow(liveRoomParams.getAnchorUserId());
            }
        });
        // Clicks within 800 ms of the last one are dropped. A selected button means casting is
        // active, so the user confirms stopping it; otherwise the device list opens with the
        // current URL.
        titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime < 800) return;
                lastClickTime = System.currentTimeMillis();
                stopFullScreen();
                if (titleView.getShareSreenView().isSelected()) {
                    ChoiceDialog dialog = new ChoiceDialog(JytyStreamActivity.this, "关闭投屏?");
                    dialog.setListener(new ChoiceDialog.SureOrCancelListener() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void sure() {
                            dialog.dismiss();
                            DlnaManager.getInstance().stopPlayback();
                        }
                    });
                    dialog.show();
                } else {
                    if (videoView != null) {
                        String url = videoView.getmUrl();
                        showDeviceListDialog(url);
                    }
                }
            }
        });
        if (inputDialog != null) {
            inputDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void send(String msg) {
                    // Typed messages are posted on a bus key without uuId, for whichever component
                    // sends them.
                    LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).post(msg);
                }
            });
        }
        // Both input buttons close an open dialog first and reopen it; emoji passes false and
        // keyboard passes true to showInput.
        liveControlView.setOnEmojiBtListener((view) -> {
            try {
                if (inputDialog != null) {
                    if (inputDialog.isShowing()) {
                        inputDialog.dismiss();
                    }
                    inputDialog.showInput(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        liveControlView.setOnKeyboardListner((view) -> {
            try {
                if (inputDialog != null) {
                    if (inputDialog.isShowing()) {
                        inputDialog.dismiss();
                    }
                    inputDialog.showInput(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        liveControlView.setOnScreenOrientationListener(new AnchorLiveControlView.ScreenOrientationChangeListener() {
            @Override
            public void onChange(boolean full) {
                screenChange(full);
            }
        });
        // The online count is forwarded only while the player is visible, as in the 60-tick poll
        // that requests it.
        mPresenter.onlineCountData.observe(this, countData -> {
            try {
                if (countData != null && countData.isSucceeded()) {
                    if (videoView != null && videoView.getVisibility() == View.VISIBLE && liveControlView != null) {
                        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).post(countData.getData());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // playUrlData answers getVideoPlayUrl from parseUrl's robot branch. A non-empty URL is
        // registered as the selected resolution, and playback starts from the default resolution
        // with a Referer header even when the reply is empty.
        mPresenter.playUrlData.observe(this, sourceDataListLiveDataResult -> {
            if (sourceDataListLiveDataResult != null && liveVideoManager != null) {
                String url = sourceDataListLiveDataResult.getData();
                if (!TextUtils.isEmpty(url)) {
                    liveVideoManager.onResolutionSelected(url);
                }
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", DomainCacheManager.getInstance().getSecondaryUrl());
                startPlay(liveVideoManager.getDefaultResolution(), headers);
            }
        });
        // The assignment in the condition stores the new status first. Going offline shows the
        // back image, informs the login-limit manager, stops the timer and speed checks, leaves
        // full screen, and pauses and releases the player. Going live only sets the flag.
        LiveEventBus.get("KEY__LIVE_STATUS__" + uuId, Boolean.class).observe(this, isLiving -> {
            try {
                if (!(this.isLiving = isLiving)) {
                    ivLeftImage.setVisibility(View.VISIBLE);
                    liveLoginManager.onLoginChecked(this.isLiving);
                    mPresenter.stopTimer();
                    if (netSpeedManager != null) {
                        netSpeedManager.resetSpeedTimer();
                        netSpeedManager.setSpeedEvent(null);
                    }
                    if (videoView != null) {
                        stopFullScreen();
                        if (standardVideoController != null)
                            standardVideoController.setEnableOrientation(false);
                        videoView.pause();
                        videoView.release();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + uuId, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                if (titleView != null && !TextUtils.isEmpty(title)) {
                    titleView.setTitle(title);
                }
            }
        });
        // isKickout is set before finish so enableFloatWindow stays false in the following
        // onPause, and the player is not moved to a floating window.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showToastMsgShort("您已被踢出房间");
                isKickout = true;//被踢出房间
                finish();
            }
        });
        // Guests get a toast and a false result; logged-in users are routed to DefinitionChange
        // with from = 1, whose result is returned.
        resolutionOptionsView.setOnDefinitionClickListener(new ResolutionOptionsView.OnDefinitionClickListener() {
            @Override
            public boolean onChangeDefinition(String definition) {
                if (!LoginManager.isLogin()) {
                    ToastUtils.showMessage("请登录后设置分辨率");
                } else {
                    if (definitionChangeListener != null) {
                        return definitionChangeListener.onChange(definition, 1);
                    }
                }
                return false;
            }
        });
        // Each tick divisible by 30 reports the online time as time * 1000, and each tick
        // divisible by 60 with a visible player polls the online count. For example, tick 60
        // triggers both, and tick 90 only reports 90000.
        mPresenter.timerData.observe(this, new Observer<LiveDataResult<Long>>() {
            @Override
            public void onChanged(LiveDataResult<Long> longLiveDataResult) {
                Long time = longLiveDataResult.getData();
                Logan.i("0xLiveTimer", "time=" + time);
                if (time % 30 == 0) {
                    Logan.i("0xLiveTimer", "执行每30秒上报");
                    mPresenter.getOnlineTime(params.getAnchorId(), time * 1000);
                }
                if (time % 60 == 0 && videoView != null && videoView.getVisibility() == View.VISIBLE) {
                    mPresenter.getOnlineCount(liveRoomParams.getRoomId());

                }
            }
        });
        LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + uuId, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                stopFullScreen();
            }
        });
        // After login the wealth and follow state are refreshed, and the login-limit manager is
        // told 500 ms later on liveHandler, which onDestroy clears.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                mPresenter.refreshWealth();
                mPresenter.getFollowState(params.getAnchorId());
                liveHandler.postDelayed(() -> refreshLoginState(), 500);
            }

            private void refreshLoginState() {
                if (liveLoginManager != null) {
                    liveLoginManager.onLoginSuccess(true);
                }
            }
        });
        // Only a confirmed follow is broadcast here; a reply saying "not following" changes
        // nothing.
        mPresenter.followStateData.observe(this, followResult -> {
            if (followResult.isSucceeded() && followResult.getData()) {
                FollowState.postFollowChangeEvent(true, liveRoomParams.getAnchorUserId());
            }
        });
        // Follow and unfollow replies show a toast, stop the attention prompt after a follow, and
        // broadcast the change, which this activity also receives through
        // registerFollowChangeEvent.
        mPresenter.followResultData.observe(this, followResult -> {
            if (followResult.isSucceeded()) {
                boolean isFollowed = followResult.getData();
                if (isFollowed) {
                    showToastMsgLong("关注成功");
                } else {
                    showToastMsgLong("已取消");
                }
                if (isFollowed) {
                    attentionManager.stop();
                }
                FollowState.postFollowChangeEvent(isFollowed, liveRoomParams.getAnchorUserId());
            } else {
                showToastMsgLong(followResult.getErrorMsg());
            }
        });
        // Changes for other anchors are ignored, so only this room's follow buttons update.
        FollowState.registerFollowChangeEvent(this, followState -> {
            if (followState != null) {
                String anchorId = followState.getUserId();
                if (!liveRoomParams.getAnchorUserId().equals(anchorId)) {
                    return;
                }
                onFollowStateChanged(followState.isFollow(), followState.getUserId());
            }
        });
        // The attention dialog's visibility is broadcast on a shared key for other components.
        attentionManager.setShowTypeListener(new AttentionLiveManager.OnDialogShowType() {
            @Override
            public void onDialogShow(boolean isShow) {
                LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).post(isShow);
            }
        });
        attentionManager.addAttentionListener(v -> {
            attentionManager.dismissDialog();
            followAction();
        });
        // Fast repeated taps on the follow view are ignored before followAction runs.
        layoutFollow.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(v.getId())) {
                return;
            }
            followAction();
        });
        VibratorManager.INSTANCE.hookViews(layoutFollow);
        // An ad state change reloads the ad for this anchor, and adData then updates adView.
        LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mPresenter.getLiveAd(liveRoomParams.getAnchorId());
            }
        });
        mPresenter.adData.observe(this, new Observer<LiveDataResult<LiveAd>>() {
            @Override
            public void onChanged(LiveDataResult<LiveAd> liveAdLiveDataResult) {
                if (liveAdLiveDataResult.isSucceeded() && adView != null) {
                    adView.setAd(liveAdLiveDataResult.getData());
                }
            }
        });
        // Reopens this anchor's room through LiveLauncher with flag 131072.
        LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(params.getAnchorId());
                liveParams.setFlag(131072);
                LiveLauncher.launch(JytyStreamActivity.this, liveParams);

            }
        });
        // A reconnect event replays through errorView.
        LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + uuId, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                errorView.replay();
            }
        });
        LiveEventBus.get("key_cast_connect_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (titleView != null && titleView.getShareSreenView() != null) {
                    titleView.getShareSreenView().setSelected(aBoolean);
                }
            }
        });
        // Shows or hides the hot icon on the "有料" tab, when that tab exists.
        LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).observe(this, (status) -> {
            int position = titles.indexOf("有料");
            if (position != -1) {
                slidingTabLayout.setVisibleRightIcon(position, status, R.drawable.ic_tab_hot);
                slidingTabLayout.setRightIconMargin(position, 4, -7);
            }
        });
    }

    /**
     * Rebuilds the tab list and adapter from scratch each time matchData emits. The order is chat,
     * private chat, anchor, related videos and data, each shown only when its config allows. The
     * offscreen limit equals the tab count so every page stays alive, and gravity 17 is
     * Gravity.CENTER. The tab named in params is then selected.
     */
    private void initTab() {
        titles.clear();
        AndroidBug5497Workaround.assistActivity(this);
        CommonFragmentLeakStateAdapter adapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), titles);
        if (AnchorDetailConfig.isChatShown()) {
            titles.add("聊天");
            adapter.addFragment(LiveChatFragment.newInstance(liveRoomParams));
        }
        if (AnchorDetailConfig.isPrivateChatShown()) {
            titles.add("私聊");
            adapter.addFragment(LivePrivateChatFragment.newInstance(AnchorDetailConfig.getPrivateChatParam()));
        }
        if (BaseConfig.isEnabled(ConfigId.anchorInfoTab())) {
            titles.add("主播");
            adapter.addFragment(AnchorInfoNewFragment.newInstance(liveRoomParams.getAnchorUserId(), params.getAnchorId()));
        }
        AnchorDetailConfig.isAboutVideoShown();
        if (!SpUtil.getBoolean("riskFlag", true)) {
            titles.add("相关视频");
            adapter.addFragment(LiveAboutVideoFragment.newInstance(liveRoomParams));
        }
        Log.d("LiveTab", "initTab: " + sportId);
        // A data tab is added only for sport 1 or 2, using an ARouter route with the match id,
        // anchor id and screen width.
        if (sportId > 0) {
            //1-足球 2-篮球
            if (1 == sportId) {
                titles.add("数据");
                adapter.addFragment((BaseFragment) ARouter.getInstance().build("/SCORE/LiveDataFootballFragment")
                        .withString("matchId", "" + liveRoomParams.getMatchId())
                        .withString("anchorId", params.getAnchorId())
                        .withInt("screenWidth", liveRoomParams.getScreenWidth()).navigation());
            } else if (2 == sportId) {
                titles.add("数据");
                adapter.addFragment((BaseFragment) ARouter.getInstance().build("/SCORE/LiveDataBasketballFragment")
                        .withString("matchId", "" + liveRoomParams.getMatchId())
                        .withString("anchorId", params.getAnchorId())
                        .withInt("screenWidth", liveRoomParams.getScreenWidth()).navigation());
            }
        }
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(titles.size());
        slidingTabLayout.setViewPager(viewPager, titles);
        slidingTabLayout.setTabLayoutGravity(17);
        selectTab(params.getTabName());
        VibratorManager.INSTANCE.hookViews(slidingTabLayout);
    }


    /**
     * The dialog is shown only when PermissionUtils.isPermission1Granted() returns true; otherwise
     * nothing happens.
     */
    public void applyPermission() {
        if (!PermissionUtils.isPermission1Granted()) {
            return;
        }
        showPermissionDialog();
    }

    /**
     * Cancel stores true through setPermission1, and confirm stores false and then requests
     * READ_PHONE_STATE with request code 1204, which onRequestPermissionsResult checks.
     */
    private void showPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(getContext());
        dialog.setSureOrCancelListener(new PermissionDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
                PermissionUtils.setPermission1(true);
            }

            @Override
            public void sure() {
                dialog.dismiss();
                PermissionUtils.setPermission1(false);
                EasyPermissions.requestPermissions(JytyStreamActivity.this, "这个应用程序需要申请以下权限", 1204, "android.permission.READ_PHONE_STATE");
            }
        });
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Posts true when the new orientation is landscape (ORIENTATION_LANDSCAPE is 2) and false
     * otherwise.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + uuId, Boolean.class)
                .post(newConfig.orientation == 2);
    }

    /**
     * Only request code 1204, used in showPermissionDialog, is passed to EasyPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1204) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * Chooses the video manager and the starting URL. A hide flag of "1" marks the room as
     * forbidden, and an empty animation URL falls back to the bundled empty page. Robot anchors
     * use VirtualLiveVideoManager: with hasHighVideo "2" and a video id the URL is fetched and
     * playback continues in the playUrlData observer; otherwise the default resolution plays with
     * a Referer header. Other anchors play without headers: guests get "高清", falling back to
     * "原画质", and logged-in users get "原画质".
     */
    private void parseUrl(LiveDetailEntityV4 value) {
        isForbidden = "1".equals(value.getIsHide());
        if (TextUtils.isEmpty(animationUrl = value.getAnimUrl())) {                //动画地址
            animationUrl = "file:///android_asset/empty_page.html";
        }
        String url = value.getPlayAddr();
        //主播播放地址
        if ("1".equals(value.getAnchorDetail().getIsRobot())) {
            liveVideoManager = new VirtualLiveVideoManager();
            liveVideoManager.play(url);
            String videoId = value.getVid();
            if (("2".equals(value.getHasHighVideo())) && !TextUtils.isEmpty(videoId)) {//有高清视频
                mPresenter.getVideoPlayUrl(videoId);
            } else {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", DomainCacheManager.getInstance().getSecondaryUrl());
                startPlay(liveVideoManager.getDefaultResolution(), headers);
            }
        } else {
            liveVideoManager = new LiveVideoManager();
            liveVideoManager.play(url);
            if (!LoginManager.isLogin()) {
                url = liveVideoManager.getUrl("高清");
                if (TextUtils.isEmpty(url)) {
                    url = liveVideoManager.getUrl("原画质");
                }
            } else {
                url = liveVideoManager.getUrl("原画质");
            }
            startPlay(url, null);
        }
    }

    /**
     * Reuses the floating player only when getFrom() is 100 and PIPManager holds one for vid; the
     * controller then copies that player's states so the UI matches what is already playing.
     * Otherwise any floating player is closed and a new view is built whose definition name comes
     * from the URL. Forbidden rooms get a black web-view mask with the animation page and are
     * muted.
     */
    private void startPlay(String mUrl, Map<String, String> headers) {
        String url = DefaultV.defaultIfNullEmpty(mUrl);
        standardVideoController.setEnableOrientation(true);
        View pip = params.getFrom() == 100 ? PIPManager.getInstance().getPip(vid) : null;
        if (pip != null) {
            PIPManager.getInstance().setPlaying(false);
            videoView = (DanmukuVideoView) pip;
            if (isForbidden) {
                videoView.setMute(true);//禁音
            } else {
                videoView.setMute(false);
            }
            addVideoController(videoView);
            standardVideoController.setPlayerState(videoView.getCurrentPlayerState());
            standardVideoController.setPlayState(videoView.getCurrentPlayState());
            addView(videoContainer, videoView);
        } else {
            PIPManager.getInstance().close();
            videoView = new DanmukuVideoView(AppContext.getContext());
            videoView.setDefinitionName(liveVideoManager.getResolutionKey(url));
            videoView.setUrl(url, headers);
            addVideoController(videoView);
            if (isForbidden) {
                LiveWebview webview = new LiveWebview(AppContext.getContext());
                webview.setBackgroundColor(Color.BLACK);
                webview.loadPage(animationUrl);
                videoView.addMask(webview);
            }
            addView(videoContainer, videoView);
            videoView.start();
            if (isForbidden) {
                videoView.setMute(true);//禁音
            }
        }
        // Only a launch with getFrom() of 100 that asks for it opens in full screen.
        if (params.getFrom() == 100 && params.isOpenFullScreen()) {
            startFullScreen();
        }
        //resolution目前按照opt支持的分辨率展示
        if (resolutionOptionsView != null && liveLoginManager != null && videoView != null) {
            resolutionOptionsView.setResolutionList(liveVideoManager.getControllerResolutions());
            resolutionOptionsView.setCurrentDefinition(videoView.getDefinitionName());
        }
        // Speed checks, and so auto switching, run only for rooms that are not forbidden.
        if (netSpeedManager != null && videoView != null) {
            if (!isForbidden) netSpeedManager.startSpeedTimer();
        }
        if (null != titleView && null != titleView.getShareSreenView()) {
            // A header map means the source needs a Referer, so the cast button is hidden. The
            // button shows as selected only when DLNA is playing this room's tag.
            if (null != headers && !headers.isEmpty()) {
                titleView.getShareSreenView().setVisibility(View.GONE);
            }
            boolean isSharePlay = DlnaManager.getInstance().isPlaying() && DlnaManager.getInstance().isSameTag(liveRoomParams.getRoomId());
            titleView.getShareSreenView().setSelected(isSharePlay);
        }
        // Guests start login-limit polling once playback begins.
        if (!LoginManager.isLogin() && liveLoginManager != null) {
            liveLoginManager.startPolling();
        }
    }

    /**
     * 添加视频控制器
     */
    private void addVideoController(SuperPlayerView danmukuVideoView) {
        // Forbidden rooms get only the back view; other rooms get the full set of components. Any
        // player state change lets the login-limit manager decide whether to show its dialog.
        if (null != danmukuVideoView) {
            if (isForbidden) {
                standardVideoController.addControlComponent(backView);
            } else {
                standardVideoController.addControlComponent(backView, prepareView, errorView, liveControlView, titleView, completeView, matchGestureView, settingView, resolutionOptionsView, resolutionPromptView, adView, watermarkView);
            }
            danmukuVideoView.setVideoController(standardVideoController);
            danmukuVideoView.setOnStateChangeListener(new SuperPlayerView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (liveLoginManager != null) {
                        liveLoginManager.showDialogIfNeeded();
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                }
            });
        }
    }

    /**
     * Removes the view from its current parent first, because Android throws when a child that
     * already has a parent is added. This matters when a view comes back from the floating window.
     */
    private void addView(ViewGroup videoContainer, View videoView) {
        if ((null != videoContainer && null != videoView)) {
            ViewParent parent = videoView.getParent();
            if (null != parent && parent instanceof ViewGroup) {
                ViewGroup parentGroup = (ViewGroup) parent;
                parentGroup.removeView(videoView);
            }
            videoContainer.addView(videoView);
        }
    }

    /**
     * Tells this room's components that the screen is closing and stops the speed checks;
     * onDestroy repeats part of this teardown.
     */
    @Override
    public void finish() {
        super.finish();
        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + uuId, String.class).post("");
        if (null != netSpeedManager) {
            netSpeedManager.resetSpeedTimer();
            netSpeedManager.setSpeedEvent(null);
        }
    }

    /**
     * Teardown order: polling, control components, then both handlers' queued work, which ends the
     * bandwidth report loop and the delayed parseUrl and login tasks. The attention manager and
     * destroyComponent run inside a try so that a failure there still lets DLNA be released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveLoginManager != null) {
            liveLoginManager.stopPollingAndSave();
        }
        if (null != standardVideoController) {
            standardVideoController.removeAllControlComponent();
        }
        // This removes the pending bandwidth report runnable and any pending liveHandler tasks.
        mHandler.removeCallbacksAndMessages(null);
        liveHandler.removeCallbacksAndMessages(null);
        try {
            attentionManager.destroy();
            destroyComponent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DlnaManager.getInstance().release();
    }

    /**
     * Sends the page event, stops the timer, login dialog, speed checks and input dialog, and
     * releases the player unless it was handed to the floating window. The controller is then
     * reset and nulled.
     */
    private void destroyComponent() {
        UmengUtil.onPageEvent(mContext, liveRoomParams.getMatchId(), 0, "live");
        mPresenter.stopTimer();
        if (liveLoginManager != null) {
            liveLoginManager.dismissAndSave();
        }
        if (netSpeedManager != null) {
            netSpeedManager.resetSpeedTimer();
            netSpeedManager.setSpeedEvent(null);
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (videoView != null && !isShowPIP) {
            videoView.release();
        }
        if (liveBtManager != null) {
            liveBtManager.release();
        }
        if (standardVideoController != null) {
            standardVideoController.reset();
            standardVideoController = null;
        }
    }

    /**
     * Removes any fragment with the same tag before adding, so a reload replaces it.
     * commitAllowingStateLoss lets the commit go through after state is saved, and exceptions are
     * only printed.
     */
    private void addFragment(Fragment fragment, int containerViewID, String name) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment2 = fm.findFragmentByTag(name);
            if (null != fragment2) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(fragment2);
                transaction.commitAllowingStateLoss();
            }
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(containerViewID, fragment, name);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also the page-error retry action; the reply arrives on mPresenter.liveData and runs
     * handlerSuccess.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getLiveInfo(params.getAnchorId());
        if (LoginManager.isLogin()) {
            mPresenter.refreshWealth();
        }
    }

    /**
     * Answers from the activity's current fields and is held weakly in providerMap under uuId.
     */
    private ILiveProvider liveProvider = new ILiveProvider() {
        @Override
        public boolean isPlayable() {
            return isLiving;
        }

        @Override
        public List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors() {
            return recordList;
        }
    };
    /**
     * Handler created with the looper of the thread constructing the activity; it carries only the
     * bandwidth report loop.
     */
    private Handler mHandler = new Handler();
    /**
     * Empty names and names not in titles are ignored, leaving the adapter's first page selected.
     */
    private void selectTab(String tabName) {
        if (null != titles && !TextUtils.isEmpty(tabName) && titles.contains(tabName)) {
            int index = titles.indexOf(tabName);
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        }
    }
    private ShareSdkParamBean mShareSdkParamBean;

    private IReportProvider reportProvider;

    //是否被踢出房间
    private boolean isKickout;
    /**
     * Shared with the adapter and the tab layout; initTab clears and refills it, and indexOf on it
     * locates the "有料" tab.
     */
    private List<String> titles = new ArrayList<>();
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    private AnchorLiveControlView liveControlView;
    private AnchorTitleView titleView;
    private AnchorBackView backView;
    private AnchorCompleteView completeView;
    private MatchGestureView matchGestureView;
    private AnchorDanmuSettingView settingView;
    private ResolutionOptionsView resolutionOptionsView;
    private ResolutionPromptView resolutionPromptView;
    private WatermarkView watermarkView;
    private AnchorAdView adView;
    private InputTextMsgDialog inputDialog;
    private MatchPrepareView prepareView;
    private MatchErrorView errorView;
    private LiveLoginLimitManager liveLoginManager;
    private BaseLiveVideoManager liveVideoManager;
    private LiveNetSpeedManager netSpeedManager;

    private ImageView ivLeftImage;
    /**
     * Definition-change listener that holds the activity weakly, so the login-limit manager and
     * other holders do not keep it reachable.
     */
    private static class DefinitionChange implements LiveVideo.OnDefinitionChangeListener {
        private WeakReference<JytyStreamActivity> activityRef = null;

        public DefinitionChange(JytyStreamActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * @param definition 将要切换的分辨率
         * @param from       从哪里发起的分辨率切换请求：1-用户操作，2-速率变更
         * @return 是否切换了播放地址
         */
        @Override
        public boolean onChange(String definition, int from) {
            // Updates the definition name and option view even when the URL is the same. It
            // restarts the player with the old headers only when the new URL is non-empty and
            // differs, and returns true only in that case. The activity is always told the outcome
            // through onChanged.
            definition = DefaultV.defaultIfNullEmpty(definition);
            JytyStreamActivity activity = activityRef.get();
            boolean change = false;
            if (null != activity && activity.liveVideoManager != null && !TextUtils.isEmpty(definition) && null != activity.videoView) {
                if (!definition.equals(activity.videoView.getDefinitionName())) {
                    activity.videoView.setDefinitionName(definition);
                    if (null != activity.resolutionOptionsView) {
                        activity.resolutionOptionsView.setCurrentDefinition(definition);
                    }
                }
                String url = activity.liveVideoManager.getUrl(definition);
                if (!TextUtils.isEmpty(url) && !url.equals(activity.videoView.getmUrl())) {
                    Map<String, String> headers = activity.videoView.getHeaders();
                    activity.videoView.release();
                    activity.videoView.setUrl(url, headers);
                    activity.videoView.start();
                    change = true;
                    Logan.i("0xAuto/change", "defintion=" + DefaultV.defaultIfNullEmpty(definition) + "url=" + DefaultV.defaultIfNullEmpty(url) + "/from=" + from);
                }
            }
            if (activity != null) {
                activity.onChanged(change, definition, from);
            }
            return change;
        }
    }

    /**
     * Sources 0 and 1 behave alike: a switch shows the prompt, and an "自动" choice that switched
     * nothing closes the option list. Source 2, a speed change, only shows the prompt after a real
     * switch.
     */
    private void onChanged(boolean change, String definition, int from) {
        if (0 == from) {
            if (change) {
                if (null != resolutionPromptView) {
                    resolutionPromptView.show(definition);
                }
            } else if ("自动".equals(definition)) {
                if (null != resolutionOptionsView) {
                    resolutionOptionsView.showResolutionOptions(false);
                }
            }
        } else if (1 == from) {//点击分辨率
            if (change) {
                if (null != resolutionPromptView) {
                    resolutionPromptView.show(definition);
                }
            } else if ("自动".equals(definition)) {
                if (null != resolutionOptionsView) {
                    resolutionOptionsView.showResolutionOptions(false);
                }
            }
        } else if (2 == from) {//网络改变
            if (change) {
                if (null != resolutionPromptView) {
                    resolutionPromptView.show(definition);
                }
            }
        }
    }

    /**
     * Pushes the follow state to the follow view, the fans view and the title follow button; the
     * self flag lets the views handle the user's own room.
     */
    private void onFollowStateChanged(boolean isFollow, String userId) {
        SpUtil.getBoolean("anchor_fans_count_show", false);
        layoutFollow.setFollow(isFollow, PCLiveVM.isSelf(userId));
        liveFansTextView.setFollow(isFollow, PCLiveVM.isSelf(userId));
        if (null != titleView && null != titleView.getFollowView()) {
            titleView.getFollowView().setSelected(isFollow);
        }
    }

    private LiveDetailEntityV4 detailEntityV4;


    /**
     * Created when the field is initialised, with this activity held weakly; initView passes it to
     * the login-limit manager.
     */
    private DefinitionChange definitionChangeListener = new DefinitionChange(this);

    /**
     * Total received kilobytes at the last report; each report sends the difference from this
     * value.
     */
    private long lastBandwidth;

    /**
     * Starts the report loop only when the switch is on and the interval is non-zero; the interval
     * is a postDelayed delay in ms, so 60000 reports once a minute. Otherwise any queued report is
     * removed.
     */
    private void initBandwidthReport() {
        if (isBanwidthSwitchOpen() && getBanwidthSwitchIntervals() != 0) {
            lastBandwidth = TraficcUtil.getTotalRxKilobytes(this);
            mHandler.postDelayed(reportRunable, getBanwidthSwitchIntervals());
        } else {
            mHandler.removeCallbacks(reportRunable);
        }
    }

    private int getBanwidthSwitchIntervals() {
        return SpUtil.getInt("flow_config_up_Intervals", 0);
    }

    private boolean isBanwidthSwitchOpen() {
        return SpUtil.getBoolean("flow_config_switch", false);
    }

    /**
     * Main-looper handler for the delayed parseUrl and login refresh; onDestroy clears it.
     */
    private Handler liveHandler = new Handler(Looper.getMainLooper());
    private CommonApi commonApi = new CommonApi();

    /**
     * Schedules the next run first, so the loop continues even when the checks below return early.
     * A report needs anchor, match and league ids, and Integer.valueOf throws on ids that are not
     * numeric. For example, a last total of 10000 KB and a current total of 12500 KB reports 2500.
     */
    private Runnable reportRunable = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(reportRunable, getBanwidthSwitchIntervals());
            if (detailEntityV4 == null || StringUtils.isEmpty(detailEntityV4.getAnchorId()) || StringUtils.isEmpty(detailEntityV4.getMatchId()) || detailEntityV4.getLeagueId() == null) {
                return;
            }
            long currentKb = TraficcUtil.getTotalRxKilobytes(JytyStreamActivity.this);
            commonApi.reportBandwidth(0, Integer.valueOf(detailEntityV4.getAnchorId())
                    , Integer.valueOf(detailEntityV4.getMatchId()), String.valueOf(detailEntityV4.getLeagueId())
                    , (currentKb - lastBandwidth));
            lastBandwidth = currentKb;
        }
    };

    /**
     * @param greenStatus 绿色直播类型，为0时显示下载二维码
     */
    private void generateQRCode(int greenStatus) {
        // The side bar is cleared first, so an earlier QR code disappears even when none is added
        // now.
        SideBlackBarManager.getInstance().clear();
        String downloadUrl = AndroidSpUtils.getString("SP_IM_DOWNLOAD_URL", "");
        // 绿色直播类型 后台返回的数据
        if (greenStatus == 0 && !TextUtils.isEmpty(downloadUrl)) {
            if (!downloadUrl.startsWith("http://") && !downloadUrl.startsWith("https://")) {
                if (!downloadUrl.contains("www")) {
                    downloadUrl = "https://www." + downloadUrl;
                } else {
                    downloadUrl = "https://" + downloadUrl;
                }
            }
            if (downloadUrl.endsWith("/")) {
                downloadUrl = downloadUrl.substring(0, downloadUrl.length() - 1);
            }
            if (LoginManager.isLogin()) {
                downloadUrl += "?channel=" + LoginManager.getUid2() + "&tag=" + liveRoomParams.getStb();
            } else {
                downloadUrl += "?tag=" + liveRoomParams.getStb();
            }
            String logo = AndroidSpUtils.getString("SP_IM_DOWNLOAD_LOGO", "");
            String content = AndroidSpUtils.getString("SP_IM_DOWNLOAD_LOCATION", "");
            String text = AndroidSpUtils.getString("SP_IM_DOWNLOAD_TEXT", "");
            // The same QR view is given to both the controller and the control view.
            QrCodeDownloadView view = new QrCodeDownloadView(this);
            view.loadQrCode(downloadUrl, logo, text, content);
            standardVideoController.setQrCodeViewTarget(view);
            liveControlView.setQrCodeViewTarget(view);
        }
    }
}
