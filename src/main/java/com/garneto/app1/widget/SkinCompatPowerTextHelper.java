/*
 * Keeps the resource ids behind a TextView's text color, hint color and compound drawables, so
 * they can be resolved again through the skin library's resource classes. loadAttributes fills the
 * ids from the view's attributes and its textAppearance style, then applies both colors at once.
 * loadTextAppearance replaces the color ids from a given style. applySkin, and applyColors, which
 * only calls it, resolve the two colors again. getCompoundDrawables resolves the drawable ids and
 * returns them for the caller to set. An id of 0 means nothing to apply, and ids pass through the
 * inherited checkResourceId before they are resolved.
 */
package com.garneto.app1.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatHelper;
import com.github.zalsabex.supportappcompat.content.res.SkinCompatVectorResources;
import com.garneto.app1.baselib.R;

/**
 * The annotations limit this class to API 17 and above, where start and end compound drawables
 * exist.
 */
@TargetApi(17)
@RequiresApi(17)
public class SkinCompatPowerTextHelper extends SkinCompatHelper {

    /**
     * The one view this helper reads attributes from and writes colors to.
     */
    private final TextView textView;
    private int drawableStartResId = 0;
    private int drawableEndResId = 0;
    private int textColorResId = 0;
    private int textColorHintResId = 0;
    protected int drawableBottomResId = 0;
    protected int drawableLeftResId = 0;
    protected int drawableRightResId = 0;
    protected int drawableTopResId = 0;

    public SkinCompatPowerTextHelper(TextView textView) {
        this.textView = textView;
    }

    /**
     * Applies the text color tint to view.
     */
    private void applyTextColor() {
        // The checked id is stored back, so what checkResourceId returns is kept for the next
        // apply.
        textColorResId = checkResourceId(textColorResId);
        if (textColorResId != 0) {
            // Any failure to resolve or set the color is caught and dropped, leaving the view's
            // current text color.
            try {
                ColorStateList colorStateList = SkinCompatResources.getColorStateList(textView.getContext(), textColorResId);
                textView.setTextColor(colorStateList);
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Applies the hint text color tint to view.
     */
    private void applyHintColor() {
        // Same steps as applyTextColor, for the hint color.
        textColorHintResId = checkResourceId(textColorHintResId);
        if (textColorHintResId != 0) {
            try {
                ColorStateList colorStateList = SkinCompatResources.getColorStateList(textView.getContext(), textColorHintResId);
                textView.setHintTextColor(colorStateList);
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * 应用所有颜色
     */
    public void applySkin() {
        applyTextColor();
        applyHintColor();
    }

    /**
     * Builds the four drawables in left, top, right, bottom order, with null for each slot that
     * has no id or does not resolve.
     */
    public Drawable[] getCompoundDrawables() {
        drawableLeftResId = checkResourceId(drawableLeftResId);
        Drawable drawableLeft = null;
        if (drawableLeftResId != 0) {
            drawableLeft = SkinCompatVectorResources.getDrawableCompat(textView.getContext(), drawableLeftResId);
        }
        drawableTopResId = checkResourceId(drawableTopResId);
        Drawable drawableTop = null;
        if (drawableTopResId != 0) {
            drawableTop = SkinCompatVectorResources.getDrawableCompat(textView.getContext(), drawableTopResId);
        }
        drawableRightResId = checkResourceId(drawableRightResId);
        Drawable drawableRight = null;
        if (drawableRightResId != 0) {
            drawableRight = SkinCompatVectorResources.getDrawableCompat(textView.getContext(), drawableRightResId);
        }
        drawableBottomResId = checkResourceId(drawableBottomResId);
        Drawable drawableBottom = null;
        if (drawableBottomResId != 0) {
            drawableBottom = SkinCompatVectorResources.getDrawableCompat(textView.getContext(), drawableBottomResId);
        }
        Drawable drawableStart = null;
        if (drawableStartResId != 0) {
            drawableStart = SkinCompatVectorResources.getDrawableCompat(textView.getContext(), drawableStartResId);
        }
        // A resolved start drawable replaces the left one, and an end drawable the right one,
        // whatever the layout direction. With both drawableStart and drawableLeft set, the left
        // slot gets the start image.
        if (drawableStart != null) {
            drawableLeft = drawableStart;
        }
        Drawable drawableEnd = null;
        if (drawableEndResId != 0) {
            drawableEnd = SkinCompatVectorResources.getDrawableCompat(textView.getContext(), drawableEndResId);
        }
        if (drawableEnd != null) {
            drawableRight = drawableEnd;
        }
        // Returns null only when every id is 0, so a caller can skip setting drawables altogether.
        if (drawableLeftResId != 0
                || drawableTopResId != 0
                || drawableRightResId != 0
                || drawableBottomResId != 0
                || drawableStartResId != 0
                || drawableEndResId != 0) {
            return new Drawable[]{drawableLeft, drawableTop, drawableRight, drawableBottom};
        }
        return null;
    }

    /**
     * 加载属性
     *
     * @param attrs        属性集
     * @param defStyleAttr 样式属性
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = textView.getContext();
        TypedArray textParams = context.obtainStyledAttributes(attrs,
                R.styleable.SkinCompatTextHelper, defStyleAttr, 0);
        // Start and end ids are checked here, once at load. The other four ids are checked only
        // when getCompoundDrawables runs.
        if (textParams.hasValue(R.styleable.SkinCompatTextHelper_android_drawableStart)) {
            drawableStartResId = textParams.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableStart, 0);
            drawableStartResId = checkResourceId(drawableStartResId);
        }
        if (textParams.hasValue(R.styleable.SkinCompatTextHelper_android_drawableEnd)) {
            drawableEndResId = textParams.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableEnd, 0);
            drawableEndResId = checkResourceId(drawableEndResId);
        }
        // The textAppearance style itself is read further down, after textParams is recycled.
        int ap = textParams.getResourceId(
                R.styleable.SkinCompatTextHelper_android_textAppearance, 0);
        if (textParams.hasValue(R.styleable.SkinCompatTextHelper_android_drawableLeft)) {
            drawableLeftResId = textParams.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableLeft, 0);
        }
        if (textParams.hasValue(R.styleable.SkinCompatTextHelper_android_drawableTop)) {
            drawableTopResId = textParams.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableTop, 0);
        }
        if (textParams.hasValue(R.styleable.SkinCompatTextHelper_android_drawableRight)) {
            drawableRightResId = textParams.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableRight, 0);
        }
        if (textParams.hasValue(R.styleable.SkinCompatTextHelper_android_drawableBottom)) {
            drawableBottomResId = textParams.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableBottom, 0);
        }

        textParams.recycle();
        // The style's colors are read before the view's own attributes below, so a color set
        // directly on the view overrides the one from its textAppearance.
        if (ap != 0) {
            TypedArray appearance = context.obtainStyledAttributes(ap, R.styleable.SkinTextAppearance);
            if (appearance.hasValue(R.styleable.SkinTextAppearance_android_textColor)) {
                textColorResId = appearance.getResourceId(
                        R.styleable.SkinTextAppearance_android_textColor, 0);
            }
            if (appearance.hasValue(R.styleable.SkinTextAppearance_android_textColorHint)) {
                textColorHintResId = appearance.getResourceId(
                        R.styleable.SkinTextAppearance_android_textColorHint, 0);
            }
            appearance.recycle();
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SkinTextAppearance,
                defStyleAttr, 0);
        if (a.hasValue(R.styleable.SkinTextAppearance_android_textColor)) {
            textColorResId = a.getResourceId(R.styleable.SkinTextAppearance_android_textColor, 0);
        }
        if (a.hasValue(R.styleable.SkinTextAppearance_android_textColorHint)) {
            textColorHintResId = a.getResourceId(R.styleable.SkinTextAppearance_android_textColorHint, 0);
        }
        a.recycle();
        // Colors are applied at once; drawables are only resolved when getCompoundDrawables is
        // called.
        applySkin();
    }

    /**
     * 应用主题，重新加载属性
     *
     * @param context         上下文
     * @param textAppearance 文本外观
     */
    public void loadTextAppearance(Context context, int textAppearance) {
        // Only ids the style defines are replaced; a color the style leaves out keeps its earlier
        // id.
        TypedArray appearance = context.obtainStyledAttributes(textAppearance, R.styleable.SkinTextAppearance);
        if (appearance.hasValue(R.styleable.SkinTextAppearance_android_textColor)) {
            textColorResId = appearance.getResourceId(
                    R.styleable.SkinTextAppearance_android_textColor, 0);
        }
        if (appearance.hasValue(R.styleable.SkinTextAppearance_android_textColorHint)) {
            textColorHintResId = appearance.getResourceId(
                    R.styleable.SkinTextAppearance_android_textColorHint, 0);
        }
        appearance.recycle();
        // Both colors are applied straight away, the same as applySkin.
        applyTextColor();
        applyHintColor();
    }

    public void applyColors() {
        applySkin();
    }
}
