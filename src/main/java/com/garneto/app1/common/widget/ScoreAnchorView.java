/*
 * Shows an anchor image, loaded at a fixed square size, layered with an image view whose drawable
 * is a frame animation, and it takes part in skin switching. The constructor chain runs initView,
 * which inflates the h_6 layout and caches the two image views, the pixel size and the animation
 * drawable; every later call relies on these fields being set. setAnchor and setAnchor2 change
 * only the anchor image, while applySkin and stopAnimation share the animating flag and the
 * animation view.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.skin.SkinUpdateManager;

public class ScoreAnchorView extends FrameLayout implements SkinCompatSupportable {

    private ImageView animView;
    private ImageView anchorView;

    private AnimationDrawable animDrawable;
    /**
     * Pixel size taken from the dp_18 dimension, used as both width and height when loading the
     * anchor image.
     */
    private int anchorSize;

    private boolean animating = false;

    public ScoreAnchorView(@NonNull Context context) {
        this(context, null);
    }

    public ScoreAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreAnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.h_6, this, true);
        animView = (ImageView) findViewById(R.id.iv_anim);
        anchorView = (ImageView) findViewById(R.id.iv_anchor);
        anchorSize = (int) AppUtils.getDimension2(R.dimen.dp_18);
        // The cast assumes the iv_anim view in the layout holds an AnimationDrawable; any other
        // drawable type throws here during construction.
        animDrawable = (AnimationDrawable) animView.getDrawable();
    }

    @Override
    public void applySkin() {
        // Either branch ends in stopAnimation, so a skin change leaves the animation stopped and
        // its view invisible.
        if (animView != null) {
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                stopAnimation(false);
            } else {
                stopAnimation(animating);
            }
        }
    }

    public void stopAnimation(boolean animate) {
        // The flag is cleared before stopping, so a later applySkin sees the animation as idle.
        animating = false;
        if (animDrawable != null) {
            animDrawable.stop();
        }
        animView.setVisibility(INVISIBLE);
    }

    public void setAnchor(String anchorUrl) {
        ImgLoadUtil.loadImageResizedWithDefaultPlaceholder(getContext(),
                anchorUrl, anchorView, anchorSize, anchorSize);
    }

    public void setAnchor2(int resid) {
        anchorView.setImageResource(resid);
    }

}
