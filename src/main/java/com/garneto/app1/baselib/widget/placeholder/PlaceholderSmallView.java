/*
 * Shows a small placeholder panel on a white background that starts hidden and switches between
 * loading, empty and error sub-layouts. All three constructors run init, which inflates the layout
 * and looks up the views that the show methods later use. showError and showLoading both go
 * through showState, which picks one sub-layout and then makes the whole view visible. hide only
 * collapses the outer view and leaves the last chosen sub-layout as it was.
 */
package com.garneto.app1.baselib.widget.placeholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.ViewUtils;

/**
 * description:
 * 小的占位页面
 */
public class PlaceholderSmallView extends FrameLayout {

    /**
     * Looked up from view_placeholder_small in init; null until init has run, or if the layout has
     * no matching id.
     */
    private LinearLayout errorLayout;
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;
    private TextView errorText;
    private TextView retryText;
    private ContentLoadingProgressBar loadingBar;

    private TextView emptyText;

    public PlaceholderSmallView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PlaceholderSmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public PlaceholderSmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Starts gone, so nothing appears until a show method is called.
        this.setVisibility(GONE);
        this.setBackgroundColor(ViewUtils.INSTANCE.getColor(R.color.white));
        // Inflating with this view as the root attaches the layout's children directly to it,
        // which is why the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_placeholder_small, this);
        errorLayout = findViewById(R.id.errorContainer);
        emptyLayout = findViewById(R.id.emptyContainer);
        loadingLayout = findViewById(R.id.loadingContainer);
        retryText = findViewById(R.id.tvErrorRetry);
        errorText = findViewById(R.id.tvError);
        emptyText = findViewById(R.id.tvEmpty);
        loadingBar = findViewById(R.id.contentLoadingProgressBar);
    }

    /**
     * The flags are checked in the order loading, empty, error, so showState(true, false, true)
     * shows loading. If all three are false, no sub-layout changes but the outer view still
     * becomes visible.
     */
    private void showState(boolean isLoading, boolean isEmpty, boolean isError) {
        if (isLoading) {
            ViewUtils.INSTANCE.visible(loadingLayout);
            ViewUtils.INSTANCE.gone(emptyLayout);
            ViewUtils.INSTANCE.gone(errorLayout);
        } else if (isEmpty) {
            ViewUtils.INSTANCE.visible(emptyLayout);
            ViewUtils.INSTANCE.gone(loadingLayout);
            ViewUtils.INSTANCE.gone(errorLayout);
        } else if (isError) {
            ViewUtils.INSTANCE.visible(errorLayout);
            ViewUtils.INSTANCE.gone(loadingLayout);
            ViewUtils.INSTANCE.gone(emptyLayout);
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void showError(String errorMsg) {
        // A null or empty message keeps the text the error view already had, whether from an
        // earlier call or from the layout.
        if (!TextUtils.isEmpty(errorMsg)) {
            errorText.setText(errorMsg);
        }
        showState(false, false, true);
    }

    public void showLoading() {
        try {
            // Multiplies the spinner's indeterminate drawable by the color resource before the
            // loading layout is shown. On any exception the stack trace is printed and the same
            // tint and showState steps run again.
            loadingBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.color_ff8a02), PorterDuff.Mode.MULTIPLY);
            showState(true, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            loadingBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.color_ff8a02), PorterDuff.Mode.MULTIPLY);
            showState(true, false, false);
        }
    }

    /**
     * Setting a listener also forces the retry text visible; nothing in this class hides it again.
     */
    public void setPageErrorRetryListener(OnClickListener listener) {
        retryText.setVisibility(VISIBLE);
        retryText.setOnClickListener(listener);
    }
}
