/*
 * Shows one text advert over a video player as a control component: setAd fills a single TextView
 * with the advert's text, colours and click action, and places it at one of nine spots through
 * layout gravity. The player callbacks from IControlComponent are empty, so playback, progress and
 * lock changes never touch the view; only setAd shows or hides the text. Each constructor inflates
 * the layout and finds tv_content, so setAd works on any instance.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.garneto.app1.baselib.data.live.data.entity.LiveAd;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.main.R;

/** 主播 广告视图 */
public class AnchorAdView extends FrameLayout implements IControlComponent {
    private TextView contentView;
    private ControlWrapper controlWrapper;
    public AnchorAdView(@NonNull Context context) {
        super(context);
        setVisibility(View.VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.q_x, this, true);
        contentView = findViewById(R.id.tv_content);
    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.q_x, this, true);
        contentView = findViewById(R.id.tv_content);
    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.q_x, this, true);
        contentView = findViewById(R.id.tv_content);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void adjustView(int orientation, int offset) {

    }

    @Override
    public void hide(Animation anim) {

    }

    @Override
    public void show(Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    public void setAd(LiveAd ad){
        // A null advert or one flagged hidden hides only the text view; the frame itself stays
        // visible and the click listener from an earlier call is kept.
        if(ad == null || ad.isHidden()){
            contentView.setVisibility(GONE);
            return;
        }
        contentView.setVisibility(VISIBLE);
        // The cast needs tv_content's params to be FrameLayout params, which holds when its parent
        // is a FrameLayout such as this view.
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // Any position outside 1 to 9, including -1, reaches positionToGravity's bottom-left
        // default.
        lp.gravity = positionToGravity(StringParser.parseInt(ad.getPosition(), -1));
        contentView.setLayoutParams(lp);

        contentView.setText(ad.getContent());
        // The second arguments are opaque white for the text and white at alpha 0x33, about 20%
        // opacity, for the background.
        contentView.setTextColor(StringParser.parseColor(ad.getFtColor(), 0xFFFFFFFF));
        contentView.setBackgroundColor(StringParser.parseColor(ad.getBgColor(), 0x33FFFFFF));

        // url and browse type are copied into finals so the listener uses the values from this
        // call; each call replaces the previous listener.
        final String url = ad.getUrl();
        final boolean isBrowse = "2".equals(ad.getBrowseType());
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null url makes the click do nothing; browse type "2" hands the url
                // to AppUtils.openUrl, any other type opens it in WebActivity.
                if(!TextUtils.isEmpty(url)){
                    if(isBrowse){
                        AppUtils.openUrl(url);
                    }else{
                        WebActivity.start(getContext(), url, "", true, false, 1);
                    }
                }
            }
        });
    }

    /**
     * Maps the 1 to 9 grid below to gravity flags. TOP, BOTTOM, LEFT and RIGHT set every bit of
     * their axis, so OR-ing one with CENTER keeps centring only on the other axis: position 2
     * gives CENTER|TOP, the top edge, horizontally centred.
     */
    private int positionToGravity(int position){
        // 1左上，2中上，3右上，  4左中，5正中，6右中，  7左下，8中下，9右下
        if(position == 1){
            return Gravity.LEFT|Gravity.TOP;
        }else if(position == 2){
            return Gravity.CENTER|Gravity.TOP;
        }else if(position == 3){
            return Gravity.RIGHT|Gravity.TOP;
        }else if(position == 4){
            return Gravity.LEFT|Gravity.CENTER;
        }else if(position == 5){
            return Gravity.CENTER;
        }else if(position == 6){
            return Gravity.RIGHT|Gravity.CENTER;
        }else if(position == 7){
            return Gravity.LEFT|Gravity.BOTTOM;
        }else if(position == 8){
            return Gravity.CENTER|Gravity.BOTTOM;
        }else if(position == 9){
            return Gravity.RIGHT|Gravity.BOTTOM;
        }
        return Gravity.LEFT|Gravity.BOTTOM;
    }
}
