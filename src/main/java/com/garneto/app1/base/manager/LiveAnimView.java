/*
 * Runs two independent play queues, banners and big pictures, each showing one gift view at a time
 * inside the given RelativeLayout. A play call queues the gift and starts that queue only if
 * nothing is showing. Each shown view posts a timed step to the main-thread handler that removes
 * it and shows the next queued gift, so the chain stops when a queue runs dry. init must come
 * before any play call, and clear or disabling cancels every pending step.
 */
package com.garneto.app1.base.manager;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garneto.app1.baselib.data.Gift;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Plays gift effects over a live room's content layout. Small gifts slide in as a banner row at
 * the lower left, one after another; big gifts show their animation picture in the middle, one
 * after another. While disabled, nothing plays and queued gifts are dropped.
 */
public class LiveAnimView {
    private static final long BANNER_MILLIS = 2500;
    private static final long BIG_MILLIS = 3500;

    /**
     * Every timed step runs on the main thread, since the views are added and removed there; clear
     * relies on this handler holding all pending steps.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Queue<Gift> bannerQueue = new ArrayDeque<>();
    private final Queue<Gift> bigQueue = new ArrayDeque<>();
    private RelativeLayout contentLayout;
    /**
     * viewWidth and viewHeight of 0 or less make the layout code fall back to the container's
     * width or to MATCH_PARENT.
     */
    private int viewWidth;
    private int viewHeight;
    private int areaFlag;
    private boolean enabled = true;
    private View bannerView;
    private View bigView;

    /**
     * Until this runs, contentLayout is null and every play call returns without queuing anything.
     */
    public void init(RelativeLayout contentLayout, int viewWidth, int viewHeight, int areaFlag) {
        this.contentLayout = contentLayout;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.areaFlag = areaFlag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            clear();
        }
    }

    public void clear() {
        // Pending steps are cancelled first, so a step that is already posted cannot show a new
        // gift after the queues are emptied.
        handler.removeCallbacksAndMessages(null);
        bannerQueue.clear();
        bigQueue.clear();
        removeBanner();
        removeBig();
    }

    /**
     * The normal, wealth, lucky and noble gifts all take the same banner queue and look the same.
     */
    public void playNormalGift(Gift gift) {
        enqueueBanner(gift);
    }

    public void playWealthGift(Gift gift) {
        enqueueBanner(gift);
    }

    public void playLuckyGift(Gift gift) {
        enqueueBanner(gift);
    }

    public void playNobleGift(Gift gift) {
        enqueueBanner(gift);
    }

    public void playBigGift(Gift gift) {
        if (!enabled || contentLayout == null) {
            return;
        }
        bigQueue.add(gift);
        // A non-null bigView means a gift is on screen, and its timed step will poll this new gift
        // later, so starting here too would show two at once.
        if (bigView == null) {
            showNextBig();
        }
    }

    private void enqueueBanner(Gift gift) {
        if (!enabled || contentLayout == null) {
            return;
        }
        bannerQueue.add(gift);
        // Same rule as the big queue: only an idle queue starts itself, and the posted step keeps
        // it moving.
        if (bannerView == null) {
            showNextBanner();
        }
    }

    private void showNextBanner() {
        // An empty queue returns null here, which ends the chain and leaves bannerView null, so
        // the next enqueue restarts it.
        Gift gift = bannerQueue.poll();
        if (gift == null || contentLayout == null) {
            return;
        }
        // Six density-independent pixels, e.g. density 2.0 gives 12 px of side padding, 6 px top
        // and bottom, and a 60 by 60 px icon.
        int pad = (int) (6 * contentLayout.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(contentLayout.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(0x99000000);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        ImageView icon = new ImageView(contentLayout.getContext());
        // The still image is preferred; the animation URL is used only when the image URL is null
        // or empty, and with neither set the icon stays blank.
        String url = TextUtils.isEmpty(gift.getImgUrl()) ? gift.getAnimationUrl() : gift.getImgUrl();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(contentLayout.getContext().getApplicationContext()).load(url).into(icon);
        }
        row.addView(icon, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        TextView text = new TextView(contentLayout.getContext());
        text.setTextColor(Color.WHITE);
        text.setText(gift.getName() == null ? "" : gift.getName());
        row.addView(text);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The banner's top sits half the given height down, e.g. 1920 gives 960; with no height it
        // sits at the top.
        params.topMargin = viewHeight > 0 ? viewHeight / 2 : 0;
        contentLayout.addView(row, params);
        bannerView = row;
        // The row starts one full width off the left edge, the given width or else the container's
        // measured width, and slides to 0 over 300 ms.
        row.setTranslationX(-(viewWidth > 0 ? viewWidth : contentLayout.getWidth()));
        row.animate().translationX(0).setDuration(300).start();
        // Removing before showing keeps at most one banner in the layout; the next one starts 2500
        // ms after this one was added.
        handler.postDelayed(() -> {
            removeBanner();
            showNextBanner();
        }, BANNER_MILLIS);
    }

    private void showNextBig() {
        Gift gift = bigQueue.poll();
        if (gift == null || contentLayout == null) {
            return;
        }
        ImageView image = new ImageView(contentLayout.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // bigAnimationUrl is preferred, with animationUrl as the fallback when it is null or
        // empty.
        String url = TextUtils.isEmpty(gift.getBigAnimationUrl()) ? gift.getAnimationUrl() : gift.getBigAnimationUrl();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(contentLayout.getContext().getApplicationContext()).load(url).into(image);
        }
        // A positive given size is used; otherwise the picture fills the container on that axis,
        // and FIT_CENTER keeps its aspect ratio inside that box.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                viewWidth > 0 ? viewWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                viewHeight > 0 ? viewHeight : ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.addView(image, params);
        bigView = image;
        // Each big picture stays 3500 ms before the next queued one replaces it.
        handler.postDelayed(() -> {
            removeBig();
            showNextBig();
        }, BIG_MILLIS);
    }

    private void removeBanner() {
        if (bannerView != null && contentLayout != null) {
            contentLayout.removeView(bannerView);
        }
        // The field is cleared even when nothing was removed, so later idle checks see the queue
        // as idle.
        bannerView = null;
    }

    private void removeBig() {
        if (bigView != null && contentLayout != null) {
            contentLayout.removeView(bigView);
        }
        bigView = null;
    }
}
