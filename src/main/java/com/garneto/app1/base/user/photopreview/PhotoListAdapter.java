/*
 * Pages through a list of strings, loading each into a zoomable PhotoView with ImgLoadUtil and
 * showing them in a ViewPager. Page views come from a pool of four holders keyed by position. A
 * tap on any photo slides the top and bottom toolbars out of view or back in. mIsToolbarHide is
 * the one toggle that all pages share.
 */
package com.garneto.app1.base.user.photopreview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.utils.ImgLoadUtil;

import java.util.List;

public class PhotoListAdapter extends PagerAdapter {
    private List<String> mData;
    /**
     * Keyed by position % 4, so positions 1, 5 and 9 share slot 1; a slot holds only the most
     * recently inflated holder.
     */
    private SparseArray<ViewHolder> mCacheViews;
    private LinearLayout mBottomToolbar;
    private LinearLayout mTopToolbar;
    /**
     * Flipped on every photo tap and read to pick the slide direction, so it must match where the
     * toolbars really are.
     */
    private boolean mIsToolbarHide = false;

    /**
     * The chained constructor leaves the data null, so getCount is 0 until setData supplies a
     * list; the toolbars are set only here.
     */
    public PhotoListAdapter(LinearLayout bottomToolbar, LinearLayout topToolbar) {
        this(null);
        this.mBottomToolbar = bottomToolbar;
        this.mTopToolbar = topToolbar;
    }

    public PhotoListAdapter(List<String> data) {
        this.mData = data;
        this.mCacheViews = new SparseArray<>();
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and re-instantiate every page after
        // notifyDataSetChanged, so setData refreshes the pages already on screen.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Item views are recycled across a small pool of four holders
        int key = position % 4;
        ViewHolder holder = mCacheViews.get(key);
        // A cached holder is reused only if its view is detached; e.g. position 5 maps to slot 1,
        // and if page 1 is still in the container a fresh view replaces that slot.
        if (holder == null || holder.root.getParent() != null) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.h_l, null);
            holder = new ViewHolder(view);
            mCacheViews.put(key, holder);
        }
        // Relies on position being below getCount, which ViewPager ensures.
        ImgLoadUtil.loadImageNoTransition(container.getContext(), mData.get(position), holder.photoView);
        container.addView(holder.root);
        // The listener is reattached on each instantiate because a recycled holder may still carry
        // the one set for an earlier position.
        holder.photoView.setOnClickListener(v -> {
            // translationYBy is relative: hiding moves the top bar up and the bottom bar down by
            // their measured heights, and showing reverses both by the same amounts.
            if (mIsToolbarHide) {
                mTopToolbar.animate().setInterpolator(new FastOutSlowInInterpolator())
                        .translationYBy(mTopToolbar.getMeasuredHeight()).start();

                mBottomToolbar.animate()
                        .translationYBy(-mBottomToolbar.getMeasuredHeight())
                        .setInterpolator(new FastOutSlowInInterpolator()).start();
            } else {
                mTopToolbar.animate()
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .translationYBy(-mTopToolbar.getMeasuredHeight()).start();

                mBottomToolbar.animate()
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .translationYBy(mBottomToolbar.getMeasuredHeight()).start();
            }
            mIsToolbarHide = !mIsToolbarHide;
        });
        return holder.root;
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Caches the inflated root and its photo_view child so findViewById runs once per inflation.
     */
    private static class ViewHolder {
        View root;
        PhotoView photoView;

        public ViewHolder(View root) {
            this.root = root;
            this.photoView = root.findViewById(R.id.photo_view);
        }
    }
}
