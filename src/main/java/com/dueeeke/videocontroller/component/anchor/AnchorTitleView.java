/*
 * Builds the title bar overlay for a live-anchor video player: it inflates one layout, caches its
 * child views, and hands several of them out through getters so the host can fill in the anchor
 * name and online count and attach click handling. After attach, the control wrapper drives it:
 * play-state and lock callbacks switch the whole bar on or off, player-state callbacks choose
 * which sub-areas show and re-render the title, and adjustView sets side padding by orientation. A
 * weakly held observer registered in attach writes definition changes into the resolution label.
 * The title string and isOpenFlag are the state that setText and the more button read.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videocontroller.MarqueeTextView;
import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.observable.VideoObserver;

import java.lang.ref.WeakReference;

public class AnchorTitleView extends FrameLayout implements IControlComponent {
    private RelativeLayout mTitleContainer;
    private ViewGroup layoutCenter,hotLl,layoutLandscape;
    private TextView tvName,tvFollow,tvOnlineNun,resolutionTv;
    private ImageView ivAnchor, ivFollow, ivMore, ivShareScreen,back;
    private FrameLayout resolutionFl;
    private SelectLinearLayout layoutFollow;
    private MarqueeTextView mTitle;
    /**
     * Kept non-null, because setTitle maps null to the empty string, so setText can call length()
     * without a check.
     */
    private String title = "";
    /**
     * Decides whether the more button shows; it is true from the constructor and reapplied on
     * every player-state change, so a value set through setFlag survives those callbacks.
     */
    private Boolean isOpenFlag;

    private ControlWrapper mControlWrapper;

    public AnchorTitleView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden; it becomes visible only when a play-state, player-state or lock callback,
        // or show, makes it so.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.m_y, this, true);

        mTitleContainer=findViewById(R.id.title_container);
        layoutCenter=findViewById(R.id.layout_center);
        layoutLandscape=findViewById(R.id.layout_title_landscape);
        hotLl=findViewById(R.id.hot_ll);
        tvName=findViewById(R.id.tv_anchor_name);
        ivAnchor=findViewById(R.id.iv_anchor);
        ivFollow=findViewById(R.id.iv_follow);
        tvFollow=findViewById(R.id.tv_follow);
        tvOnlineNun=findViewById(R.id.tv_online_num);
        layoutFollow=findViewById(R.id.layout_follow);
        // Selecting follow relabels the button, hides the follow icon and then simulates an avatar
        // tap; because the block is selected and still visible at that moment, that tap hides the
        // follow block and the name, so following collapses the block at once.
        layoutFollow.setListener(new SelectLinearLayout.onSeclectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                if(isSelected){
                    tvFollow.setText(PlayerConstant.Had_Attention);
                    ivFollow.setVisibility(GONE);
                    ivAnchor.performClick();
                }else{
                    tvFollow.setText(PlayerConstant.Attention);
                    ivFollow.setVisibility(VISIBLE);

                }
            }
        });
        layoutFollow.setSelected(false);
        layoutLandscape.setVisibility(GONE);
        resolutionFl=findViewById(R.id.fl_controller_resolution);
        resolutionTv=findViewById(R.id.tv_controller_resolution);
        ivMore=findViewById(R.id.iv_more);
        ivShareScreen=findViewById(R.id.iv_share_screen);
        back=findViewById(R.id.back);
        back.setVisibility(INVISIBLE);
        mTitle=findViewById(R.id.title);
        ivAnchor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility 0 is View.VISIBLE, so ll==0 tests whether the follow block is
                // showing. When followed, each avatar tap toggles the block and the name together;
                // when not followed, a tap only reopens them if hidden and never hides them, so
                // the follow button stays reachable.
                int ll=layoutFollow.getVisibility();
                if(layoutFollow.isSelected()){
                    if(ll==0){
               //隐藏
                        layoutFollow.setVisibility(View.GONE);
                        tvName.setVisibility(View.GONE);

                    }else{
                        layoutFollow.setVisibility(View.VISIBLE);
                        tvName.setVisibility(View.VISIBLE);

                    }
                }else if(ll!=0){
                    layoutFollow.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                }

            }
        });

        isOpenFlag=true;
    }

    /**
     * Holds the title view only through a WeakReference, so the registration with the wrapper does
     * not by itself keep the view reachable; once the view is collected, definition updates are
     * dropped.
     */
    private static class WeakObserver extends VideoObserver{
        private WeakReference<AnchorTitleView> res;
        public WeakObserver(WeakReference<AnchorTitleView> res) {
            this.res=res;
        }
        @Override
        public void onDefinitionChange(String definition) {
            AnchorTitleView view=res.get();
            if(view!=null&&view.resolutionTv!=null){
                view.resolutionTv.setText(definition==null?"":definition);
            }
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
        // A new observer is registered on each attach call; nothing here unregisters it.
        mControlWrapper.registerObsever(new WeakObserver(new WeakReference<AnchorTitleView>(AnchorTitleView.this)));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Codes -1, 1, 2, 3 and 5 show the bar and 0 and 8 hide it; any other code leaves
        // visibility unchanged.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 3:
            case 5:
                setVisibility(VISIBLE);
                break;
            case 0:
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // This can only show the bar, never hide it; hiding comes from the play-state, lock and
        // hide paths.
        if (mControlWrapper.isShowing()) {
            setVisibility(VISIBLE);
        }
        // State 11 shows the hot area and the center block, and every other state hides them and
        // sets end-ellipsizing on the title. Both branches re-render the title, because the cut in
        // setText depends on isFullScreen, which may have changed with the player state.
        if (playerState == 11) {
            if(isOpenFlag){
                ivMore.setVisibility(VISIBLE);
            }else{
                ivMore.setVisibility(GONE);
            }
            mTitle.setNeedFocus(true);
            layoutLandscape.setVisibility(GONE);
            hotLl.setVisibility(VISIBLE);
            layoutCenter.setVisibility(VISIBLE);
            setText();
        } else {
            if(isOpenFlag){
                ivMore.setVisibility(VISIBLE);
            }else{
                ivMore.setVisibility(GONE);
            }
            mTitle.setNeedFocus(true);
            mTitle.setEllipsize(TextUtils.TruncateAt.END);
            layoutLandscape.setVisibility(GONE);
            hotLl.setVisibility(GONE);
            layoutCenter.setVisibility(GONE);
            setText();
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the whole bar, and unlocking always shows it again, whatever the play
        // state was.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setTitle(String title) {
        // Stores the title and renders it at once; the stored value is rendered again on each
        // later player-state change.
        this.title = title==null?"":title;
        setText();
    }

    private void setText(){
        try {
            // Titles longer than 10 characters are cut outside full screen, e.g. "ABCDEFGHIJKL"
            // (12) shows as "ABCDEFGHIJ..." while exactly 10 characters show unchanged. This needs
            // attach to have run first; before that the isFullScreen call throws, the catch
            // swallows it and the text is left as it was.
            if(title.length()>10&&!mControlWrapper.isFullScreen()){
                mTitle.setText(title.substring(0,10)+"...");
            }else{
                mTitle.setText(title);
            }

        }catch (Exception e){

        }
    }



    /**
     * 设置返回按钮点击事件监听
     */
    public void setOnBackClickListener(OnClickListener l) {
        this.listener=l;
    }
   private OnClickListener listener;

    public TextView getAnchorNameView(){
        return tvName;
    }

    public TextView getFollowCountView(){
        return tvOnlineNun;
    }

    public View getFollowView(){
        return layoutFollow;
    }

    public ImageView getIvAnchor() {
        return ivAnchor;
    }

    public ImageView getMoreView(){
        return ivMore;
    }

    public FrameLayout getResolutionFl() {
        return resolutionFl;
    }

    public ImageView getShareSreenView(){
        return ivShareScreen;
    }

    /**
     * Applies to the more button at once and returns this for chaining.
     */
    public AnchorTitleView setFlag(Boolean isOpenFlag){
        this.isOpenFlag=isOpenFlag;
        if(isOpenFlag){
            ivMore.setVisibility(VISIBLE);
        }else{
            ivMore.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public void hide(Animation anim) {
        // Hides only when currently VISIBLE and an animation is given; with a null animation the
        // bar stays as it is.
        if ((getVisibility() == VISIBLE)&& anim != null) {
            setVisibility(GONE);
            startAnimation(anim);
        }
    }

    @Override
    public void show(Animation anim) {
        // Acts only from GONE, so an INVISIBLE bar is left invisible; the animation is optional
        // here.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void adjustView(int orientation, int vp) {
        // Value 1 clears the padding, while 0 and 8 get the same dp_26 side padding; any other
        // value leaves the padding as it was.
        if(orientation==1){
            // 竖屏

            mTitleContainer.setPadding(0,0,0,0);
        }else if(orientation==0){
            // 横屏

            int margin=(int)getResources().getDimension(R.dimen.dp_26);
            mTitleContainer.setPadding(margin,0,margin,0);
        }else if(orientation==8){
            // 反向横屏

            int margin=(int)getResources().getDimension(R.dimen.dp_26);
            mTitleContainer.setPadding(margin,0,margin,0);
        }
    }

}
