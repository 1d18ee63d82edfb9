/*
 * Mobile live-room screen that plays an anchor's stream above a right-side drawer holding info and
 * chat fragments. The view model is set in initVM, and initData then requests live details for the
 * anchor id. The result comes back through the liveData observer wired in bindEvent. On success,
 * onSuccess either starts playback and adds the fragments, or hands the anchor to LiveLauncher and
 * closes. The player created there follows onPause, onResume and onDestroy.
 */
package com.garneto.app1.main.liveroom.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.tencent.superplayer.SuperPlayerView;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LiveVideoManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.fragment.MobileLiveChatFragment;
import com.garneto.app1.main.liveroom.fragment.MobileLiveInfoFragment;
import com.garneto.app1.main.liveroom.vm.MobileLiveVM;
import com.garneto.app1.main.widget.LiveRoomGestureDialog;

public class MobileLiveActivity extends BaseRefreshActivity {

    private MobileLiveVM mPresenter;
    private LiveParams params;
    private ViewGroup layoutPlayer;
    private ViewGroup layoutFragment;
    private ImageView ivClose;
    private DrawerLayout drawerLayout;
    private PlaceholderView placeholderView;
    private LiveRoomGestureDialog gestureDialog;
    private SuperPlayerView player;
    /**
     * Key of a boolean read and written through SpUtil. Once the gesture tip has been shown it is
     * stored as true, so the tip does not appear again while that value is kept.
     */
    private static final String KEY_GESTURE_TIP = "KEY_GESTURE_TIP_";

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initView() {
        layoutPlayer = findViewById(R.id.layout_player);
        layoutFragment = findViewById(R.id.layout_fragment);
        drawerLayout = findViewById(R.id.layout_drawer);
        placeholderView = findViewById(R.id.placeholder);
        ivClose = findViewById(R.id.iv_close);

        // The cast assumes the close icon's parent is a FrameLayout; any other parent throws
        // ClassCastException. The top margin moves the icon below the status bar, because
        // hideStatusBar lets content draw behind the bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivClose.getLayoutParams();
        layoutParams.topMargin = getStatusHeight();
        ivClose.setLayoutParams(layoutParams);

        // Sets the drawer panel to the full app screen width, so the open drawer spans the screen.
        ViewGroup.LayoutParams layoutParams1 = layoutFragment.getLayoutParams();
        layoutParams1.width = ScreenUtils.getAppScreenWidth();
        layoutFragment.setLayoutParams(layoutParams1);

        // The drawer starts open from the right, so the panel holding the fragments is visible at
        // once.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        hideStatusBar(getWindow(), false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void hideStatusBar(Window window, boolean charDark) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int decorFitsSystemWindows = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int statusUI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && charDark) {
            statusUI = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(decorFitsSystemWindows | statusUI);
    }

    @Override
    public int getLayoutId() {
        return R.layout.o_0;
    }

    @Override
    protected void initData() {
        // Depends on mPresenter and params being set by initVM. The retry listener calls this
        // method again, which reshows the loading dialog and repeats the request.
        showDialogLoading();
        mPresenter.getLiveInfo(params.getAnchorId());
    }

    @Override
    protected void bindEvent() {
        // Both loading indicators are hidden for every result, whether it succeeded or failed.
        // Failures show the error message on the placeholder page.
        mPresenter.liveData.observe(this, new Observer<LiveDataResult<LiveDetailEntityV4>>() {
            @Override
            public void onChanged(LiveDataResult<LiveDetailEntityV4> result) {
                hideDialogLoading();
                hidePageLoading();
                if (result.isSucceeded()) {
                    onSuccess(result.getData());
                } else {
                    showPageError(result.getErrorMsg());
                }
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void onSuccess(LiveDetailEntityV4 data) {
        // When the stream cannot be played here, control passes to the else branch, which
        // relaunches through LiveLauncher.
        if(data.canPlay()){
            LiveVideoManager liveVideoManager = new LiveVideoManager();
            liveVideoManager.play(data.getPlayAddr());


            // The URL is looked up by a named quality. An empty result skips the player and shows
            // a page error instead.
            String playUrl = liveVideoManager.getUrl("原画质");
            if (!TextUtils.isEmpty(playUrl)) {
                player = new SuperPlayerView(this);
                BaseVideoController controller = new StandardVideoController(this);
                player.setVideoController(controller);
                controller.setEnableOrientation(false);
                player.setUrl(playUrl);
                player.start();
                // removeAllViews clears any earlier player view from the container before this one
                // is added.
                layoutPlayer.removeAllViews();
                layoutPlayer.addView(player);
                // The fragments and the gesture tip are set up only after playback has started.
                initFragment(data);
                showGestureDialog();
            }else {
                showPageError("获取播放地址失败，请稍后再试");
            }
        }else{
            // The new LiveParams carries only the anchor id, so no other field of the original
            // params is passed on. This screen then closes.
            LiveParams params = new LiveParams();
            params.setAnchorId(this.params.getAnchorId());
            LiveLauncher.startLive(this, params);
            finish();
        }



    }

    private void showGestureDialog() {
        boolean hasShow = SpUtil.getBoolean(KEY_GESTURE_TIP, false);
        if (!hasShow) {
            gestureDialog = new LiveRoomGestureDialog(this);
            gestureDialog.show();
            SpUtil.putBoolean(KEY_GESTURE_TIP, true);
        }
    }

    /**
     * Builds one LiveRoomParams and shares it between both fragments. The anchor fields are filled
     * only when anchorDetail is not null. The room id falls back to the anchor detail's value when
     * the response's own room id is empty.
     */
    private void initFragment(LiveDetailEntityV4 liveInfo) {
        LiveRoomParams liveRoomParams = new LiveRoomParams();
        liveRoomParams.setAnchorId(params.getAnchorId());
        liveRoomParams.setChatId(liveInfo.getChatId());
        liveRoomParams.setRoomId(liveInfo.getRoomId());

        LiveDetailEntityV4.AnchorDetailBean anchorDetail = liveInfo.getAnchorDetail();
        if (anchorDetail != null) {
            liveRoomParams.setAnchorUserId(anchorDetail.getUserId());
            liveRoomParams.setAnchorName(anchorDetail.getNickname());
            liveRoomParams.setAnchorHeadUrl(anchorDetail.getHeadImageUrl());
            liveRoomParams.setAnchorLevelUrl(anchorDetail.getLevelImg());
            liveRoomParams.setAnchorHot(liveInfo.getAnchorHot());
            if (TextUtils.isEmpty(liveRoomParams.getRoomId())) {
                liveRoomParams.setRoomId(anchorDetail.getRoomId());
            }
        }
        MobileLiveInfoFragment infoFragment = MobileLiveInfoFragment.newInstance(liveRoomParams);
        MobileLiveChatFragment chatFragment = MobileLiveChatFragment.newInstance(liveRoomParams);
        // Both fragments go into the same container: info is added first and chat second, so chat
        // sits on top.
        addFragment(infoFragment, R.id.layout_fragment, infoFragment.getClass().getName());
        addFragment(chatFragment, R.id.layout_fragment, chatFragment.getClass().getName());
    }

    /**
     * The tag lookup skips a fragment that is already present, so a retry does not add duplicates.
     * commitAllowingStateLoss does not throw after state is saved, but such a commit can be lost
     * if the activity is restored.
     */
    protected void addFragment(Fragment fragment, int layoutId, String tagName) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment findFragment = fragmentManager.findFragmentByTag(tagName);
        if (findFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(layoutId, fragment, tagName);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MobileLiveVM.class);
        // Falls back to an empty LiveParams when none is found, so params is never null by the
        // time initData uses it.
        params = ParamsUtil.getParams(getIntent(), LiveParams.class);
        if (params == null) {
            params = new LiveParams();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // Dismisses a showing dialog, so it is not left attached to the window of a destroyed
        // activity.
        Dialog dialog = gestureDialog;
        if (dialog != null && dialog.isShowing()) {
            gestureDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // player stays null until a stream URL has loaded, so pausing and resuming do nothing
        // before playback begins.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }
}
