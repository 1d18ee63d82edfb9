/*
 * Full-size, skin-aware placeholder that overlays loading, empty and error panels and remembers
 * which one it last showed. Construction inflates view_placeholder into this view and leaves it
 * hidden. Callers then pick a panel through showLoading, showEmpty or showError, and each of these
 * calls showState to record the state, show the view and toggle the three containers. showLoading
 * also drives an endless rotation of the loading image through one shared ObjectAnimator, which
 * startRotation replaces and stopAndHide cancels. The other methods expose or restyle the
 * empty-state widgets and the background, and attach a retry listener.
 */
package com.garneto.app1.baselib.widget.placeholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.hook.HookedClickListenerProxy;

public class PlaceholderView extends SkinCompatFrameLayout {

    /**
     * State codes stored in state and matched by the switch in showState; isErrorState compares
     * against STATE_ERROR.
     */
    protected final int STATE_LOADING = 0;
    protected final int STATE_EMPTY = 1;
    protected final int STATE_ERROR = 2;

    protected ImageView loadingImage;
    protected ImageView emptyImage;
    protected ImageView errorImage;

    protected LinearLayout errorContainer;
    protected LinearLayout emptyContainer;
    protected LinearLayout loadingContainer;

    protected TextView errorText;
    protected TextView retryText;
    protected TextView emptyText;

    //空页面操作按钮
    protected TextView emptyButton;

    /**
     * Last code passed to showState. It starts as loading even though the view stays hidden until
     * a show call, and stopAndHide does not reset it, so isErrorState keeps returning true after
     * an error panel is hidden.
     */
    protected int state = STATE_LOADING;

    protected FrameLayout placeholderLayout;

    /**
     * The one rotation animator; null until the first showLoading.
     */
    private ObjectAnimator rotateAnimator;


    public PlaceholderView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs once per
        // instance.
        this(context, null);
    }

    public PlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Hidden until a show method runs.
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.view_placeholder, this);
        placeholderLayout = findViewById(R.id.placeholderLayout);
        loadingImage = findViewById(R.id.iv_place_holder_loading);
        errorContainer = findViewById(R.id.ll_place_holder_error_container);
        emptyContainer = findViewById(R.id.ll_place_holder_empty_container);
        loadingContainer = findViewById(R.id.ll_place_holder_loading_container);
        errorText = findViewById(R.id.tv_place_holder_error);
        retryText = findViewById(R.id.tv_place_holder_retry);
        emptyText = findViewById(R.id.tv_place_holder_empty);
        emptyImage = findViewById(R.id.iv_place_holder_empty);
        errorImage = findViewById(R.id.iv_place_holder_error);
        emptyButton = findViewById(R.id.btn_place_holder_empty);
    }

    public void stopAndHide() {
        // clearAnimation stops only view animations; the property animator is cancelled separately
        // below, so both are stopped before the view is hidden.
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        this.setVisibility(View.GONE);
    }

    public boolean isErrorState() {
        return state == STATE_ERROR;
    }

    protected void showState(int state) {
        // The loading image's background is fetched again through SkinCompatResources on every
        // state change, whichever state is chosen.
        loadingImage.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_placeholder_loading));
        // Recorded before the switch, so an unknown code is still stored and still makes the view
        // visible, while the default branch leaves the containers as they were.
        this.state = state;
        this.setVisibility(View.VISIBLE);
        switch (state) {
            case STATE_LOADING:
                // Each container is null-checked, so a layout that lacks one of these ids does not
                // cause a crash here.
                if (loadingContainer != null) {
                    loadingContainer.setVisibility(View.VISIBLE);
                }
                if (emptyContainer != null) {
                    emptyContainer.setVisibility(View.GONE);
                }
                if (errorContainer != null) {
                    errorContainer.setVisibility(View.GONE);
                }
                break;
            case STATE_EMPTY:
                if (loadingContainer != null) {
                    loadingContainer.setVisibility(View.GONE);
                }
                if (emptyContainer != null) {
                    emptyContainer.setVisibility(View.VISIBLE);
                }
                if (errorContainer != null) {
                    errorContainer.setVisibility(View.GONE);
                }
                break;
            case STATE_ERROR:
                if (loadingContainer != null) {
                    loadingContainer.setVisibility(View.GONE);
                }
                if (emptyContainer != null) {
                    emptyContainer.setVisibility(View.GONE);
                }
                if (errorContainer != null) {
                    errorContainer.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    public void showEmpty(String emptyMsg) {
        // A null or empty message keeps the current empty text.
        if (!TextUtils.isEmpty(emptyMsg)) {
            emptyText.setText(emptyMsg);
        }
        showState(STATE_EMPTY);
    }

    public void showError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            errorText.setText(errorMsg);
        }
        showState(STATE_ERROR);
    }

    public void showLoading() {
        // Rotation starts before the panel is shown. It keeps running when another state is shown
        // later, until stopAndHide or the next showLoading cancels it.
        startRotation(loadingImage);
        showState(STATE_LOADING);
    }

    protected void startRotation(ImageView imageView) {
        //判断是否需要设置动画
        if (imageView == null) {
            return;
        }
        // Cancelling the previous animator keeps repeated showLoading calls from stacking
        // animators on the same image.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // 属性动画
        rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 359f).setDuration(1000);
        // 永久旋转 : ValueAnimator 类提供了将此值设置为INFINITE的方法，来实现永久动画
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE); // INFINITE : -1
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    /**
     * Returns the inner widget itself, so callers can restyle it or attach listeners; null if the
     * layout has no matching id.
     */
    public TextView getEmptyButton() {
        return emptyButton;
    }

    public ImageView getEmptyImageView() {
        return emptyImage;
    }

    public TextView getEmptyTextView() {
        return emptyText;
    }

    /**
     * 设置根布局的背景颜色
     */
    public void setBgColor(@ColorInt int colorInt) {
        // Colors placeholderLayout, not this view, so the outer frame's own background is left
        // unchanged.
        if (placeholderLayout!=null){
            placeholderLayout.setBackgroundColor(colorInt);
        }
    }

    public void setBgDraw( Drawable drawable) {
        if (placeholderLayout!=null) {
            placeholderLayout.setBackground(drawable);
        }
    }

    /**
     * Takes a drawable resource id; does nothing when the empty image view is missing.
     */
    public void setEmptyImage(@DrawableRes int drawableRes) {
        if (emptyImage != null) {
            emptyImage.setImageResource(drawableRes);
        }
    }

    /**
     * Adds to the current top margin instead of replacing it: a 16px margin followed by two calls
     * with 10 ends at 36px. The cast requires the empty text's parent to supply
     * LinearLayout.LayoutParams; otherwise a ClassCastException is thrown.
     */
    public void setEmptyTvMarginTop(int topOffSet) {
        if (emptyText != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyText.getLayoutParams();
            layoutParams.topMargin += topOffSet;
            emptyText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Takes a resolved color value, not a resource id, because it goes straight to
     * setTextColor(int).
     */
    public void setEmptyTvTextColor(int textColor) {
        if (emptyText != null) {
            emptyText.setTextColor(textColor);
        }
    }

    public void setEmptyTvTextSize(float textSize) {
        if (emptyText != null) {
            // The size is read in sp, so it scales with the user's font-size setting.
            emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setPageErrorRetryListener(OnClickListener listener) {
        retryText.setVisibility(VISIBLE);
        // The listener is wrapped in HookedClickListenerProxy before it is attached, and setting
        // it also makes the retry text visible.
        HookedClickListenerProxy proxyClickListener = new HookedClickListenerProxy(listener);
        retryText.setOnClickListener(proxyClickListener);
    }
}
