/*
 * Shows a round anchor image at a fixed square size, with an optional round border view, both from
 * the h_3 layout. initView runs during construction and caches the views and the pixel size.
 * setAnchor loads an image from a URL into the anchor view, and setBorderVisible toggles the
 * border.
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

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;

public class ScoreDetailAnchorView extends FrameLayout {

    private ImageView animView;
    private STCircleImageView anchorView;
    private STCircleImageView borderView;

    private AnimationDrawable animDrawable;

    private int anchorSize;

    public ScoreDetailAnchorView(@NonNull Context context) {
        this(context, null);
    }

    public ScoreDetailAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreDetailAnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.h_3, this, true);
        animView = (ImageView) findViewById(R.id.iv_anim);
        anchorView = (STCircleImageView) findViewById(R.id.iv_anchor);
        borderView = (STCircleImageView) findViewById(R.id.tv_border);
        // Pixel size from the dp_38 dimension, used as both target width and height in setAnchor.
        anchorSize = (int) AppUtils.getDimension2(R.dimen.dp_38);
        animDrawable = (AnimationDrawable) animView.getDrawable();
    }

    /**
     * 设置边框是否显示
     */
    public void setBorderVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden border takes no layout space.
        borderView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAnchor(String anchorUrl) {
        // Loads with the helper's default placeholder, resized to anchorSize on both sides.
        ImgLoadUtil.loadImageResizedWithDefaultPlaceholder(getContext(),
                anchorUrl, anchorView, anchorSize, anchorSize);
    }
}
