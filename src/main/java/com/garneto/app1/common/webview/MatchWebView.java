/*
 * Stacks a WebView and overlay children in z-order: cover, loading spinner, error text, a
 * tap-catching view and a top bar, with any video controller added later on top of all of them.
 * load resets the state flags, shows the spinner if allowed and starts the page; the WebViewClient
 * then sets pageStarted, then loadFinished, or loadFailed through showError. The flags ignore
 * about:blank, so the blank page that resetContent loads never counts as a finished load. reset
 * clears content, listeners and controller so the view can be reused for another match, and
 * destroy also destroys the inner WebView.
 */
package com.garneto.app1.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.lang.ref.WeakReference;

/**
 * Shows a match's animation page: a WebView with a loading mark, an error view that retries, a
 * bar with a back button and the viewing-angle switch, an optional cover, and room for a video
 * controller when the view goes to the floating window.
 */
public class MatchWebView extends FrameLayout {
    private WebView webView;
    private ProgressBar loadingView;
    private TextView errorView;
    /**
     * Drawn over the page but under the spinner and error text, so a shown cover hides the
     * animation until setShowCover(false).
     */
    private ImageView coverView;
    private LinearLayout topBar;
    private TextView backView;
    private TextView switchView;
    private View clickView;
    private BaseVideoController videoController;

    /**
     * Weak, so this view does not keep the activity from being collected; getActivity returns null
     * once it is.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Switch set by setShowLoading; load shows the spinner only when both this and its own
     * withLoading argument are true.
     */
    private boolean showLoading = true;
    /**
     * Only stored and read back; this view does not change its layout for it.
     */
    private boolean fullScreen;
    /**
     * loadFinished becomes true only after pageStarted and with no main-frame error, so it marks a
     * real page shown rather than a blank or failed one.
     */
    private boolean loadFinished;
    private boolean loadFailed;
    private boolean pageStarted;
    /**
     * The URL last passed to load; the error view's default retry uses it, and resetContent clears
     * it.
     */
    private String url;
    /**
     * sportType and is45 are only stored and returned by their getters; nothing in this view acts
     * on them.
     */
    private int sportType;
    private boolean is45;

    private OnClickListener backListener;
    private OnPageErrorRetryListener pageErrorRetryListener;
    private OnSwitchListener onSwitchListener;

    public MatchWebView(Context context) {
        this(context, null);
    }

    public MatchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        webView = new WebView(context);
        webView.setBackgroundColor(Color.BLACK);
        // Children are added in z-order, each drawn over the ones before it: page, cover, spinner,
        // error, tap catcher, top bar.
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setVisibility(GONE);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setTextColor(Color.WHITE);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        // Without a retry listener, the error view reloads the last URL with the spinner; if that
        // URL is empty, load shows the error again at once.
        errorView.setOnClickListener(v -> {
            if (pageErrorRetryListener != null) {
                pageErrorRetryListener.onRetry(v);
            } else {
                load(url, true);
            }
        });
        addView(errorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A full-size view that, while visible, takes the taps meant for the page; see
        // setClickViewListener.
        clickView = new View(context);
        clickView.setVisibility(GONE);
        addView(clickView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 8dp converted to pixels, for example 24 at density 3.0.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(pad, pad, pad, pad);
        topBar.setVisibility(GONE);
        backView = new TextView(context);
        backView.setText("返回");
        backView.setTextColor(Color.WHITE);
        backView.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onClick(v);
            }
        });
        // Zero width with weight 1 makes the back text fill the row, which pushes the switch to
        // the right edge.
        topBar.addView(backView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        switchView = new TextView(context);
        switchView.setTextColor(Color.WHITE);
        switchView.setVisibility(GONE);
        // The listener gets the switch TextView itself, whose label setSignalName sets.
        switchView.setOnClickListener(v -> {
            if (onSwitchListener != null) {
                onSwitchListener.onSwitch(switchView);
            }
        });
        topBar.addView(switchView);
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        initSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // pageStarted marks that a real page began, not the about:blank that resetContent
                // loads and not a start while url is null.
                if (url != null && !"about:blank".equals(pageUrl)) {
                    pageStarted = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // The spinner hides on every finish, including after an error or a blank page.
                loadingView.setVisibility(GONE);
                // loadFailed is checked because onPageFinished still fires after a main-frame
                // error, and a failed page must not count as finished.
                if (!loadFailed && pageStarted && url != null && !"about:blank".equals(pageUrl)) {
                    loadFinished = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures show the error view; a failed picture or script inside
                // the page leaves it hidden.
                if (request.isForMainFrame()) {
                    showError();
                }
            }
        });
    }

    /**
     * Settings plus the host activity; showBar shows the back bar.
     */
    public void initSettings(boolean showBar, Activity activity) {
        // Runs initSettings again, replacing the client the constructor installed.
        initSettings();
        bindActivity(showBar, activity);
    }

    public void bindActivity(boolean showBar, Activity activity) {
        activityRef = new WeakReference<>(activity);
        // The bar only follows showBar; a back tap still goes to backListener, not to the bound
        // activity.
        topBar.setVisibility(showBar ? VISIBLE : GONE);
    }

    public Activity getActivity() {
        // Null when bindActivity was never called or the activity has been collected.
        return activityRef == null ? null : activityRef.get();
    }

    private void showError() {
        // Setting loadFailed stops a later onPageFinished for the same load from setting
        // loadFinished.
        loadFailed = true;
        loadFinished = false;
        loadingView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    private void load(String animUrl, boolean withLoading) {
        // Every flag is reset before loading so state from the previous URL cannot carry over; an
        // empty URL goes straight to the error view without touching the WebView.
        url = animUrl;
        loadFinished = false;
        loadFailed = false;
        pageStarted = false;
        errorView.setVisibility(GONE);
        if (TextUtils.isEmpty(animUrl)) {
            showError();
            return;
        }
        // The spinner shows only when this call asks for it and setShowLoading has not turned it
        // off; preload passes false, so it stays hidden there.
        loadingView.setVisibility(withLoading && showLoading ? VISIBLE : GONE);
        webView.loadUrl(animUrl);
    }

    public void loadAnimUrl(String animUrl, int sportType, boolean is45) {
        this.sportType = sportType;
        this.is45 = is45;
        load(animUrl, true);
    }

    /**
     * loadAnim and loadAnimation behave exactly like loadAnimUrl.
     */
    public void loadAnim(String animUrl, int sportType, boolean is45) {
        loadAnimUrl(animUrl, sportType, is45);
    }

    public void loadAnimation(String animUrl, int sportType, boolean is45) {
        loadAnimUrl(animUrl, sportType, is45);
    }

    /**
     * Loads the page in the background, without the loading mark.
     */
    public void preload(String animUrl, int sportType, boolean is45) {
        this.sportType = sportType;
        this.is45 = is45;
        load(animUrl, false);
    }

    /**
     * True only between a successful onPageFinished and the next load, error or reset.
     */
    public boolean isLoadFinished() {
        return loadFinished;
    }

    public String getUrl() {
        return url;
    }

    public int getSportType() {
        return sportType;
    }

    public boolean isIs45() {
        return is45;
    }

    /**
     * Back to an empty page with no listeners, ready to be reused.
     */
    public void reset() {
        // Content is cleared first, then the listeners; setVideoController(null) also takes the
        // controller view off this layout.
        resetContent();
        backListener = null;
        pageErrorRetryListener = null;
        onSwitchListener = null;
        setVideoController(null);
    }

    public void resetContent() {
        // Stops the current load before replacing it with about:blank, which the client's checks
        // ignore, so no flag is set by it.
        webView.stopLoading();
        webView.loadUrl("about:blank");
        url = null;
        loadFinished = false;
        loadFailed = false;
        pageStarted = false;
        errorView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    public void setBackListener(OnClickListener backListener) {
        this.backListener = backListener;
    }

    public void setPageErrorRetryListener(OnPageErrorRetryListener pageErrorRetryListener) {
        this.pageErrorRetryListener = pageErrorRetryListener;
    }

    /**
     * A tap anywhere on the page goes to the listener instead of the page.
     */
    public void setClickViewListener(OnClickListener listener) {
        clickView.setOnClickListener(listener);
        // The catcher is visible only while a listener is set, so passing null gives taps back to
        // the page.
        clickView.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        // Turning loading off hides a spinner that is already showing, even mid-load.
        if (!showLoading) {
            loadingView.setVisibility(GONE);
        }
    }

    public void setShowCover(boolean showCover, String coverUrl) {
        // Hiding the cover leaves its last image in place for the next time it is shown.
        coverView.setVisibility(showCover ? VISIBLE : GONE);
        if (showCover && !TextUtils.isEmpty(coverUrl)) {
            // The request is bound to the application context, not an activity's lifecycle; an
            // empty URL keeps whatever image the cover held before.
            Glide.with(getContext().getApplicationContext()).load(coverUrl).into(coverView);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void showSwitchView(boolean show) {
        switchView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSignalName(String name) {
        switchView.setText(name);
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    /**
     * Lays a controller (such as the floating window's) over the page; null removes it.
     */
    public void setVideoController(BaseVideoController controller) {
        // The old controller is removed before the field changes, so this view holds at most one
        // controller child.
        if (videoController != null) {
            removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            // A view has only one parent, so the controller is taken off its current one, such as
            // the floating window, before being added full size above every other child.
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public BaseVideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
        // reset runs first so loading stops and listeners are dropped before the inner WebView is
        // destroyed.
        reset();
        webView.destroy();
    }

    public interface OnPageErrorRetryListener {
        void onRetry(View view);
    }

    public interface OnSwitchListener {
        void onSwitch(TextView textView);
    }
}
