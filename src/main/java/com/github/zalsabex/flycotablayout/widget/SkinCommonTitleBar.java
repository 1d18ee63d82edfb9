/*
 * Subclasses a title bar so that its background, text colors and side images are looked up through
 * the skin resources. The constructor reads six resource ids from the CommonTitleBar styleable and
 * checks each one. It applies them once, and only then creates and loads the background helper.
 * applySkin looks up the same stored ids against the current skin and then refreshes the
 * background, and any id that is 0 is never applied.
 */
package com.github.zalsabex.flycotablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatHelper;
import com.github.zalsabex.supportappcompat.content.res.SkinCompatVectorResources;
import com.github.zalsabex.supportappcompat.widget.SkinCompatBackgroundHelper;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.CommonTitleBar;

public class SkinCommonTitleBar extends CommonTitleBar {

    /**
     * Assigned only after super() and readStyledAttributes return, so it is null while both run.
     * This is why applySkin and setBackgroundResource check it first.
     */
    private SkinCompatBackgroundHelper backgroundHelper;

    /**
     * Each field holds an id passed through SkinCompatHelper.checkResourceId; 0 means unset and is skipped when
     * applying.
     */
    private int titleBarColor = 0;
    private int statusBarColor = 0;
    private int centerTextColor = 0;
    private int rightTextColor = 0;
    private int leftImageResource = 0;
    private int rightImageResource = 0;

    public SkinCommonTitleBar(Context context) {
        this(context, null);
    }

    public SkinCommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: attribute colors are applied while backgroundHelper is still null, and
     * the helper loads its background attributes last.
     */
    public SkinCommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyledAttributes(context, attrs);

        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    private void readStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            // Resource ids are stored rather than resolved colors so that applyResourceColors can
            // resolve them again against whichever skin is current.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
            titleBarColor = typedArray.getResourceId(R.styleable.CommonTitleBar_titleBarColor, 0);
            titleBarColor = SkinCompatHelper.checkResourceId(titleBarColor);

            statusBarColor = typedArray.getResourceId(R.styleable.CommonTitleBar_statusBarColor, 0);
            statusBarColor = SkinCompatHelper.checkResourceId(statusBarColor);

            centerTextColor = typedArray.getResourceId(R.styleable.CommonTitleBar_centerTextColor, 0);
            centerTextColor = SkinCompatHelper.checkResourceId(centerTextColor);

            rightTextColor = typedArray.getResourceId(R.styleable.CommonTitleBar_rightTextColor, 0);
            rightTextColor = SkinCompatHelper.checkResourceId(rightTextColor);

            leftImageResource = typedArray.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0);
            leftImageResource = SkinCompatHelper.checkResourceId(leftImageResource);

            rightImageResource = typedArray.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0);
            rightImageResource = SkinCompatHelper.checkResourceId(rightImageResource);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        // Runs after recycling, because it uses only the stored ids.
        applyResourceColors();
    }

    @Override
    public void applySkin() {
        // Color and image ids are applied first, then the helper's background.
        applyResourceColors();

        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
    }

    /**
     * Each nonzero id is resolved through the skin resources and passed to the matching base class
     * setter.
     */
    private void applyResourceColors() {
        if (titleBarColor != 0) {
            setBackgroundColor(SkinCompatResources.getColor(getContext(), titleBarColor));
        }
        // Both this id and titleBarColor go to setBackgroundColor. When both are set, the status
        // bar color is applied second, so it is the one the view keeps.
        if (statusBarColor != 0) {
            setBackgroundColor(SkinCompatResources.getColor(getContext(), statusBarColor));
        }
        if (centerTextColor != 0) {
            setCenterTextColor(SkinCompatResources.getColor(getContext(), centerTextColor));
        }
        if (rightTextColor != 0) {
            setRightTextColor(SkinCompatResources.getColor(getContext(), rightTextColor));
        }
        // Images are resolved as drawables through SkinCompatVectorResources, not as colors.
        if (leftImageResource != 0) {
            setLeftImageResource(SkinCompatVectorResources.getDrawableCompat(getContext(), leftImageResource));
        }
        if (rightImageResource != 0) {
            setRightImageResource(SkinCompatVectorResources.getDrawableCompat(getContext(), rightImageResource));
        }
    }

    /**
     * The base view is always updated. The helper is told about the new id only once it exists, so
     * calls made earlier reach only the base view.
     */
    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // May be called from the super constructor before the helper exists
        if (backgroundHelper != null)
            backgroundHelper.onSetBackgroundResource(resId);
    }
}
