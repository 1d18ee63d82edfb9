package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.TitleView;

/**
 * Stand-in for the DKPlayer fork's title bar of a match's live player (see {@link TitleView}),
 * with a cast button and the signal name, whose tap asks to switch signal.
 */
public class MatchTitleView extends TitleView {

    public interface OnSwitchListener {
        void onSwitch(TextView tv);
    }

    private final ImageView shareScreen;
    private final TextView signalName;
    private OnClickListener backListener;
    private OnSwitchListener switchListener;

    public MatchTitleView(Context context) {
        this(context, null);
    }

    public MatchTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shareScreen = addImage(Gravity.TOP | Gravity.END, Color.rgb(142, 68, 173), null);
        signalName = addText(Gravity.BOTTOM | Gravity.END, "");
        signalName.setOnClickListener(v -> {
            if (switchListener != null) {
                switchListener.onSwitch(signalName);
            }
        });
    }

    @Override
    protected void onBackClicked() {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            super.onBackClicked();
        } else if (backListener != null) {
            backListener.onClick(back);
        }
    }

    public void setOnBackListener(OnClickListener listener) {
        backListener = listener;
    }

    /** The cast button. */
    public ImageView getShareSreenView() {
        return shareScreen;
    }

    public void setSignalName(String name) {
        signalName.setText(name);
    }

    public void showSignalNameView(boolean show) {
        signalName.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        switchListener = listener;
    }
}
