/*
 * Shows a live-stream control overlay on top of a player. It inflates a layout with play, refresh,
 * fullscreen, danmu, settings, emoji and text-input controls, and forwards their clicks to the
 * ControlWrapper it receives in attach. The player drives it through the IControlComponent
 * callbacks. onPlayStateChanged sets its visibility and the play buttons' selected state,
 * onPlayerStateChanged switches between the portrait and landscape bar layouts and informs an
 * optional orientation listener, and adjustView pads the bottom bar around an optional QR-code
 * view. The danmu mode is one integer from 0 to 2, kept in the danmu button's tag and saved to
 * shared preferences, and every wrapper call needs attach to have run first.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.ralnoria.util.ToastUtils;
import com.dueeeke.videocontroller.QrCodeViewTarget;
import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.controller.IDanmuSettingComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.dueeeke.videoplayer.util.SideBlackBarManager;

/**
 * 直播控制面板
 */
public class AnchorLiveControlView extends FrameLayout implements IControlComponent
        , View.OnClickListener, IDanmuSettingComponent {
    private static final String TAG = "AnchorLiveControlView";
    private LinearLayout layoutLandscaop;
    private LinearLayout layoutPortrait;
    private ImageView mFullScreen;
    private TextView tvOnlineNun;
    private ImageView ivDanmu, ivSetting, ivEmoji;
    private TextView tvText;

    /**
     * Set in attach. Every click handler and every danmu change calls through it, so these paths
     * need attach to have run first.
     */
    private ControlWrapper mControlWrapper;

    private int playerState;

    /**
     * Bottom bar that adjustView and adjustQrCodeView move aside for the QR-code view. Its layout
     * params must be MarginLayoutParams, because both methods cast them.
     */
    private RelativeLayout mBottomContainer;
    private ImageView mPlayButton;
    private ImageView centerPlayBt;
    private ImageView ivRefresh, ivRefresh2;


    public AnchorLiveControlView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starts hidden. Only onPlayStateChanged state 3, show, or unlocking make it visible.
        setVisibility(GONE);
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.s_i, this, true);
        layoutLandscaop = findViewById(R.id.layout_landscape);
        layoutPortrait = findViewById(R.id.layout_portrait);
        mFullScreen = findViewById(R.id.fullscreen);
        tvOnlineNun = findViewById(R.id.tv_online_num);
        ivDanmu = findViewById(R.id.iv_danmu);
        ivDanmu.setOnClickListener(this);
        ivRefresh = findViewById(R.id.iv_refresh);
        ivRefresh2 = findViewById(R.id.iv_refresh2);
        ivSetting = findViewById(R.id.iv_setting);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        centerPlayBt = findViewById(R.id.iv_play_center);
        centerPlayBt.setOnClickListener(this);
        ivEmoji = findViewById(R.id.iv_emoji);
        ivEmoji.setOnClickListener(this);
        tvText = findViewById(R.id.tv_text);
        tvText.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivRefresh2.setOnClickListener(this);
        ivSetting.setOnClickListener(this);

    }

    /**
     * Optional. When it is null, adjustView uses plain symmetric padding and adjustQrCodeView
     * returns without doing anything.
     */
    private QrCodeViewTarget qrCodeViewTarget;

    public void setQrCodeViewTarget(QrCodeViewTarget qrCodeViewTarget) {
        this.qrCodeViewTarget = qrCodeViewTarget;
    }


    // 根据二维码位置调整底部容器的边距，横屏时加上侧边黑边宽度
    private void adjustQrCodeView(boolean isLandscape) {
        if (mBottomContainer == null) return;
        if (qrCodeViewTarget == null) return;
        if (isLandscape) {
            // The margin is set inside the callback passed to calculateBlackBarsForVideo, so it
            // uses the black-bar width the manager reports when the callback runs. Only the margin
            // on the QR code's side is written; the other side keeps its earlier value.
            SideBlackBarManager.getInstance().calculateBlackBarsForVideo(() -> {
                if (TextUtils.equals(qrCodeViewTarget.getLocation(), "0")) {//左侧
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
                    int leftMargin = layoutParams.leftMargin;
                    // For example, a black bar 40 px wide and a big QR width of 200 px give a left
                    // margin of 240 px.
                    layoutParams.leftMargin = SideBlackBarManager.getInstance().getSideBlackBarWidth() + qrCodeViewTarget.getBigWidth();
                    // Layout params are set again only when the margin actually changed, so
                    // repeated calls with the same sizes do not request a new layout.
                    if (layoutParams.leftMargin != leftMargin)
                        mBottomContainer.setLayoutParams(layoutParams);
                } else {//右侧
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
                    int rightMargin = layoutParams.rightMargin;
                    layoutParams.rightMargin = SideBlackBarManager.getInstance().getSideBlackBarWidth() + qrCodeViewTarget.getBigWidth();
                    if (layoutParams.rightMargin != rightMargin)
                        mBottomContainer.setLayoutParams(layoutParams);
                }
            });
        } else {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
            // Portrait clears both margins, and skips the set call when both are already zero.
            if (margin.leftMargin == 0 && margin.rightMargin == 0) return;
            margin.rightMargin = 0;
            margin.leftMargin = 0;
            mBottomContainer.setLayoutParams(margin);
        }

    }

    private void initDanmuStyle(ImageView ivDanmu, Integer danmuSwictch) {
        try {
            Integer danmuSwictchInt = danmuSwictch;
            if (danmuSwictchInt == null) {
                danmuSwictchInt = 0;
            }
            if (danmuSwictchInt == 0) {
                ivDanmu.setImageResource(R.drawable.l_2);
                mControlWrapper.showDanmu();
                mControlWrapper.setDanmuMaxLines(2);
                ivDanmu.setTag(0);
            } else if (danmuSwictchInt == 1) {
                ivDanmu.setImageResource(R.drawable.l_x);
                mControlWrapper.showDanmu();
                mControlWrapper.setDanmuMaxLines(0);
                ivDanmu.setTag(1);
            } else if (danmuSwictchInt == 2) {
                ivDanmu.setImageResource(R.drawable.l_n);
                mControlWrapper.hideDanmu();
                ivDanmu.setTag(2);
            }


            // Saves whatever the tag holds. A mode outside 0–2 leaves the tag unchanged, so the
            // earlier mode is saved again. If no tag was set yet, unboxing null throws, and the
            // catch below only logs it, the same as a wrapper call made before attach.
            SharedPreferenceUtil.getInstance(getContext()).putInt("key_danmu_swictch", (Integer) ivDanmu.getTag());
        } catch (Exception e) {
            Log.e(TAG, "initDanmuStyle: ", e);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     * 弹幕设置
     */
    private void setDanmuByTag(ImageView ivDanmu, Integer danmuSwictch) {
        initDanmuStyle(ivDanmu, danmuSwictch);
        // Reports the mode to the wrapper after styling, with null reported as 0. attach and
        // onDanmuStateChange only apply the style and do not report.
        mControlWrapper.onDanmuStateChange(danmuSwictch == null ? 0 : danmuSwictch);
    }

    /**
     * 设置播放状态，播放or暂停
     *
     * @param isPlaying 是否播放
     */
    private void setPlayBtStatu(boolean isPlaying) {
        // Keeps the center and bottom play buttons in the same selected state.
        centerPlayBt.setSelected(isPlaying);
        mPlayButton.setSelected(isPlaying);
    }

    @Override
    public void attach(@NonNull ControlWrapper mControlWrapper) {
        this.mControlWrapper = mControlWrapper;
        // Restores the saved danmu mode on attach. It styles the button and the wrapper without
        // reporting a change through the wrapper's onDanmuStateChange.
        if (mControlWrapper != null && ivDanmu != null) {
            int danmuSwictch = SharedPreferenceUtil.getInstance(getContext()).getInt("key_danmu_swictch");
            initDanmuStyle(ivDanmu, danmuSwictch);
        }
    }

    /**
     * Returns the online-count TextView so callers can set its text, since this class never writes
     * to it.
     */
    public TextView getFollowCountView() {
        return tvOnlineNun;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void adjustView(int orientation, int screenType) {
        // In landscape, dp_81 pads the side opposite the QR view. dp_26 is the symmetric padding
        // used when there is no QR view. Orientations other than the three handled below leave
        // padding and margins untouched.
        int dp81 = (int) getResources().getDimension(R.dimen.dp_81);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            int leftPadding = 0, rightPadding = 0;
            if (qrCodeViewTarget != null) {
                boolean isLeft = TextUtils.equals(qrCodeViewTarget.getLocation(), "0");
                rightPadding = isLeft ? qrCodeViewTarget.getNormalWidth() : 0;
                leftPadding = isLeft ? 0 : qrCodeViewTarget.getNormalWidth();
            }
            // The arguments are passed right value first, then left value. So a QR view on the
            // left ("0") gives the bar a left padding equal to getNormalWidth and no right
            // padding, and one on the right gives the reverse.
            mBottomContainer.setPadding(rightPadding, 0, leftPadding, 0);
            adjustQrCodeView(false);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            int leftPadding = (int) getResources().getDimension(R.dimen.dp_26);
            int rightPadding = leftPadding;
            if (qrCodeViewTarget != null) {
                boolean isLeft = TextUtils.equals(qrCodeViewTarget.getLocation(), "0");
                // With the QR view on the left, the bar gets 0 left padding and dp_81 right
                // padding; on the right, the reverse. Without a QR view, both sides keep dp_26.
                rightPadding = isLeft ? (dp81) : 0;
                leftPadding = isLeft ? 0 : dp81;
            }
            mBottomContainer.setPadding(leftPadding, 0, rightPadding, 0);
            adjustQrCodeView(true);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            // Reverse landscape applies exactly the same padding and margins as landscape.
            int leftPadding = (int) getResources().getDimension(R.dimen.dp_26);
            int rightPadding = leftPadding;
            if (qrCodeViewTarget != null) {
                boolean isLeft = TextUtils.equals(qrCodeViewTarget.getLocation(), "0");
                rightPadding = isLeft ? (dp81) : 0;
                leftPadding = isLeft ? 0 : dp81;
            }
            mBottomContainer.setPadding(leftPadding, 0, rightPadding, 0);
            adjustQrCodeView(true);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // 除状态 6 和 1 外，非全屏时显示中间播放按钮
        if (playState != 6 && playState != 1) {
            // In fullscreen the center button keeps its current visibility. onPlayerStateChanged
            // hides it when state 11 arrives.
            if (!mControlWrapper.isFullScreen()) {
                centerPlayBt.setVisibility(VISIBLE);
            }
        } else if (centerPlayBt.getVisibility() == VISIBLE) {
            centerPlayBt.setVisibility(GONE);
        }

        // Only state 3 makes the panel visible, and it also shows the wrapper's inner views.
        // States 4, 6 and 7 update the play buttons without changing visibility, and the other
        // listed states hide the panel. Unlisted states change nothing in this switch.
        switch (playState) {
            case 0:
                setVisibility(View.GONE);
                break;
            case 1:
                setVisibility(View.GONE);
                break;
            case 2:
                setVisibility(View.GONE);
                break;
            case 3:
                setVisibility(View.VISIBLE);
                mControlWrapper.showInner();
                setPlayBtStatu(true);
                break;
            case 4:
                setPlayBtStatu(false);
                break;
            case 5:
                setVisibility(View.GONE);
                break;
            case 6:
                // States 6 and 7 read the actual playing flag from the wrapper instead of assuming
                // a value.
                setPlayBtStatu(mControlWrapper.isPlaying());
                break;
            case 7:
                setPlayBtStatu(mControlWrapper.isPlaying());
                break;
            case -1:
                setVisibility(View.GONE);
                break;
            case 8:
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        // Stores the latest player state. Only 10 and 11 change the layout.
        this.playerState = playerState;
        switch (playerState) {
            // State 10 deselects the fullscreen button, hides both bar layouts, shows the center
            // play and second refresh buttons, and reports non-landscape to the listener.
            case 10:
                mFullScreen.setSelected(false);
                layoutPortrait.setVisibility(View.GONE);
                layoutLandscaop.setVisibility(View.GONE);
                centerPlayBt.setVisibility(VISIBLE);
                ivRefresh2.setVisibility(VISIBLE);
                if (screenOrientationChangeListener != null) {
                    screenOrientationChangeListener.onChange(false);
                }
                break;
            // State 11 selects the fullscreen button, shows only the landscape layout, hides the
            // center play and second refresh buttons, and reports landscape.
            case 11:
                mFullScreen.setSelected(true);
                layoutPortrait.setVisibility(View.GONE);
                layoutLandscaop.setVisibility(VISIBLE);
                centerPlayBt.setVisibility(View.GONE);
                ivRefresh2.setVisibility(GONE);
                if (screenOrientationChangeListener != null) {
                    screenOrientationChangeListener.onChange(true);
                }
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the whole panel and unlocking shows it, both without animation.
        if (isLocked) {
            hide(null);
        } else {
            show(null);
        }
    }

    /**
     * 全屏/退出
     */
    private void toggleFullScreen() {
        // The wrapper needs the Activity, found by scanning up from this view's Context, to toggle
        // fullscreen.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void showSetting(boolean show) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
        // Shows and animates only when the panel is currently GONE, so repeated calls do not
        // restart the animation. An INVISIBLE panel is left as it is.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }


    @Override
    public void hide(Animation anim) {
        // Hides only from VISIBLE, and the animation is started after the panel has already been
        // set to GONE.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.iv_play || id == R.id.iv_play_center) {
            //播放暂停
            mControlWrapper.togglePlay();
        } else if (id == R.id.iv_refresh || id == R.id.iv_refresh2) {
            //刷新
            mControlWrapper.replay(true);
        } else if (id == R.id.iv_danmu) {
            try {
                // The button's tag holds the current mode, and each click moves it one step: 0 or
                // no tag to 1, 1 to 2, and 2 to 0. Each step shows a matching toast. Failures are
                // printed, not rethrown.
                Integer danmuSwictch = (Integer) v.getTag();
                if (danmuSwictch == null || danmuSwictch == 0) {
                    setDanmuByTag(((ImageView) v), 1);
                    ToastUtils.show(PlayerConstant.Had_Open_DanMu);
                } else if (danmuSwictch == 1) {
                    setDanmuByTag(((ImageView) v), 2);
                    ToastUtils.show(PlayerConstant.Had_Close_DanMu);
                } else if (danmuSwictch == 2) {
                    setDanmuByTag(((ImageView) v), 0);
                    ToastUtils.show(PlayerConstant.Had_Open_Simple_DanMu);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.iv_setting) {
            //弹幕设置
            mControlWrapper.hideInner();
            // Hides the inner controls before opening the danmu settings panel.
            mControlWrapper.showDanmuSetting(true);
        } else if (id == R.id.iv_emoji) {
            // Emoji and text clicks hide the inner views only when a listener is set. Without a
            // listener, the only effect is the fade-out call below.
            if (null != emojiListener) {
                emojiListener.onClick(v);
                mControlWrapper.hideInner();
            }
        } else if (id == R.id.tv_text) {
            if (null != keyBoardListener) {
                keyBoardListener.onClick(v);
                mControlWrapper.hideInner();
            }
        }


        // Every click, including ids not matched above, ends by calling startFadeOut on the
        // wrapper.
        mControlWrapper.startFadeOut();
    }


    /**
     * Notified from onPlayerStateChanged, with true for state 11 and false for state 10. When it
     * is null, no listener is told.
     */
    private ScreenOrientationChangeListener screenOrientationChangeListener;

    public void setOnScreenOrientationListener(ScreenOrientationChangeListener listener) {
        screenOrientationChangeListener = listener;
    }

    public void setOnEmojiBtListener(View.OnClickListener listener) {
        emojiListener = listener;
    }

    public void setOnKeyboardListner(View.OnClickListener listener) {
        keyBoardListener = listener;
    }

    public interface ScreenOrientationChangeListener {
        void onChange(boolean isLandscape);
    }

    /**
     * Set through setOnEmojiBtListener and setOnKeyboardListner. onClick checks each one for null
     * before using it.
     */
    private View.OnClickListener emojiListener;
    private View.OnClickListener keyBoardListener;


    @Override
    public void onDanmuStateChange(int state) {
        // Applies a mode pushed in from outside without reporting it back to the wrapper, unlike
        // the click path through setDanmuByTag.
        if (ivDanmu != null) {
            initDanmuStyle(ivDanmu, state);
        }
    }

}
