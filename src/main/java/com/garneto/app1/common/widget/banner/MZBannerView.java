/*
 * Wraps a ViewPager and a row of dot images in a RelativeLayout. When looping, the pager is given
 * LOOP_ROUNDS copies of the data and parked in the middle, and every pager position is reduced
 * modulo the data size before it reaches the dots, the page holders or the added page-change
 * listeners. Autoplay is a Runnable on the main-thread Handler that advances one page and reposts
 * itself while running is set; start, pause and detaching from the window control it. setPages
 * must be called before any page shows, since it installs the adapter and builds the dots.
 */
package com.garneto.app1.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.common.widget.banner.holder.MZHolderCreator;
import com.garneto.app1.common.widget.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner with dot indicators. With looping on (and two or more pages) it wraps round
 * and, once started, turns a page every delay. Positions given to listeners are data indexes.
 */
public class MZBannerView<T> extends RelativeLayout {
    /**
     * Looping pages count the data size times this; starting at half, e.g. 3 items give 1500
     * positions and a start of 750, leaves 250 rounds to swipe through in either direction.
     */
    private static final int LOOP_ROUNDS = 500;

    public enum IndicatorAlign {
        LEFT, CENTER, RIGHT
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final List<ImageView> indicators = new ArrayList<>();
    private final List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> data = new ArrayList<>();
    private MZHolderCreator holderCreator;
    private BannerPageClickListener bannerPageClickListener;
    private boolean canLoop = true;
    private boolean running;
    /**
     * Milliseconds between automatic page turns; a change takes effect from the next post.
     */
    private int delayedTime = 3000;
    private int unselectedRes;
    private int selectedRes;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // The check ends the chain as soon as pause clears running or the data drops to one
            // page; nothing reposts after that.
            if (running && getRealCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, delayedTime);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setClipChildren(false);
        setClipChildren(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicatorContainer, params);
        // Every callback converts the pager position to a data index first, so outside listeners
        // never see loop positions; scroll state changes pass through unchanged.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                updateIndicators(real);
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int getRealCount() {
        return data == null ? 0 : data.size();
    }

    private boolean looping() {
        return canLoop && getRealCount() > 1;
    }

    private int toReal(int position) {
        int count = getRealCount();
        // Empty data maps every position to 0 instead of dividing by zero.
        return count == 0 ? 0 : position % count;
    }

    public void setPages(List<T> pages, MZHolderCreator creator) {
        this.data = pages == null ? new ArrayList<>() : pages;
        this.holderCreator = creator;
        viewPager.setAdapter(new BannerAdapter());
        // The start is a multiple of the data size, so it maps to data index 0, which is why the
        // dots are set to 0 below.
        int start = looping() ? getRealCount() * (LOOP_ROUNDS / 2) : 0;
        viewPager.setCurrentItem(start, false);
        buildIndicators();
        updateIndicators(0);
    }

    public void start() {
        // Cancelling first keeps at most one turnPage post pending, even if start is called twice.
        pause();
        if (looping()) {
            running = true;
            handler.postDelayed(turnPage, delayedTime);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }

    public void setCanLoop(boolean canLoop) {
        // The shown data index is kept so the pager returns to the same page after its count
        // changes, e.g. index 2 of 3 becomes position 752 with looping on or 2 with it off.
        int real = toReal(viewPager.getCurrentItem());
        this.canLoop = canLoop;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            int base = looping() ? getRealCount() * (LOOP_ROUNDS / 2) : 0;
            viewPager.setCurrentItem(base + real, false);
        }
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setCurrentItem(int position) {
        int count = getRealCount();
        if (count == 0) {
            return;
        }
        // base is the first position of the current round, so the move stays near where the pager
        // is: with 3 items at 752, base is 750 and setCurrentItem(1) goes to 751. Out-of-range
        // positions are clamped to the first or last item.
        int base = looping() ? viewPager.getCurrentItem() - toReal(viewPager.getCurrentItem()) : 0;
        viewPager.setCurrentItem(base + Math.max(0, Math.min(position, count - 1)), false);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            pageChangeListeners.add(listener);
        }
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.bannerPageClickListener = listener;
    }

    public void setViewPagerTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(false, transformer);
    }

    /**
     * Lets the pages beside the current one show at the sides.
     */
    public void setPagePadding(int left, int right) {
        viewPager.setClipToPadding(false);
        viewPager.setPadding(left, viewPager.getPaddingTop(), right, viewPager.getPaddingBottom());
    }

    public void setPageMargin(int left, int right) {
        setPagePadding(left, right);
        // The gap between pages is a quarter of the combined side padding, e.g. 40 and 40 give 20.
        viewPager.setPageMargin((left + right) / 4);
    }

    public void setIndicatorRes(int unselectedRes, int selectedRes) {
        this.unselectedRes = unselectedRes;
        this.selectedRes = selectedRes;
        // Redraws the dots at once for the page now shown.
        updateIndicators(toReal(viewPager.getCurrentItem()));
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        indicatorContainer.setPadding(left, top, right, bottom);
    }

    public void setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicatorContainer.setLayoutParams(params);
    }

    public void setIndicatorAlign(IndicatorAlign align, int margin) {
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        // All three horizontal rules are removed first so only the one chosen below applies.
        params.removeRule(CENTER_HORIZONTAL);
        params.removeRule(ALIGN_PARENT_LEFT);
        params.removeRule(ALIGN_PARENT_RIGHT);
        if (align == IndicatorAlign.LEFT) {
            params.addRule(ALIGN_PARENT_LEFT);
            params.leftMargin = margin;
        } else if (align == IndicatorAlign.RIGHT) {
            params.addRule(ALIGN_PARENT_RIGHT);
            params.rightMargin = margin;
        } else {
            params.addRule(CENTER_HORIZONTAL);
        }
        indicatorContainer.setLayoutParams(params);
    }

    private void buildIndicators() {
        indicatorContainer.removeAllViews();
        indicators.clear();
        // Three dp of padding on each side of a dot, e.g. 6 px on a density-2 screen, spaces the
        // dots 6 dp apart.
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicatorContainer.addView(dot);
            indicators.add(dot);
        }
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < indicators.size(); i++) {
            int res = i == selected ? selectedRes : unselectedRes;
            // A resource of 0 means none was set, so that dot keeps its current image.
            if (res != 0) {
                indicators.get(i).setImageResource(res);
            }
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reports the whole loop space when looping, else one position per item.
            return looping() ? getRealCount() * LOOP_ROUNDS : getRealCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = toReal(position);
            // A new holder is made for every page instantiated, so holders are not shared between
            // pages.
            MZViewHolder<T> holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext(), real);
            holder.onBind(container.getContext(), real, data.get(real), view);
            // The click listener is read when the page is built; pages already created keep
            // whatever listener was set at that time.
            if (bannerPageClickListener != null) {
                view.setOnClickListener(v -> bannerPageClickListener.onPageClick(v, real));
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
