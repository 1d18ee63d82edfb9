package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dueeeke.videocontroller.component.ControlComponentView;
import com.dueeeke.videoplayer.controller.IDanmuSettingComponent;

/**
 * Stand-in for the DKPlayer fork's danmaku settings panel: shown when the controls ask for it,
 * closed by its close button.
 */
public class AnchorDanmuSettingView extends ControlComponentView implements IDanmuSettingComponent {

    public AnchorDanmuSettingView(Context context) {
        this(context, null);
    }

    public AnchorDanmuSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(200, 0, 0, 0));
        addText(Gravity.CENTER, "弹幕设置");
        addImage(Gravity.TOP | Gravity.END, Color.GRAY, v -> showSetting(false));
    }

    @Override
    protected boolean isShownIn(int playState) {
        return false;
    }

    @Override
    public void showSetting(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onDanmuStateChange(int state) {
    }
}
