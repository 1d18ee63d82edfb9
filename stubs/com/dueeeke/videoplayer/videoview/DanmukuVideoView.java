package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.superplayer.SuperPlayerView;

/**
 * Stand-in for the DKPlayer fork's live player view with danmaku, a mask over the video and a
 * named definition. No danmaku renderer is rebuilt, so danmaku added are not drawn.
 */
public class DanmukuVideoView extends SuperPlayerView {

    private View mask;
    private String definitionName;

    public DanmukuVideoView(Context context) {
        super(context);
    }

    public DanmukuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDanmu(String text, int color) {
    }

    /**
     * A danmaku drawn in a bubble made of a left, a middle and a right image.
     */
    public void addBubbleDanma(String text, Bitmap left, Bitmap center, Bitmap right) {
    }

    public void clearDanmuOnScreen() {
    }

    /**
     * Lays the view over the video, under the controller.
     */
    public void addMask(View view) {
        removeMask();
        mask = view;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        addView(view, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeMask() {
        if (mask != null) {
            removeView(mask);
            mask = null;
        }
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    public String getDefinitionName() {
        return definitionName;
    }
}
