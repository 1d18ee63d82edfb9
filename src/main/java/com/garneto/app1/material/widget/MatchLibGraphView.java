/*
 * Shows a non-looping banner of MatchLibBarView pages, one per list item, with each item passed to
 * its bar view as a raw List. setData2 stores the list, builds the pages, sets the indicator's
 * bottom margin to 25dp, starts the banner and then jumps to the requested page. The indicator
 * drawables are set once in initView.
 */
package com.garneto.app1.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.MatchLibBarView;
import com.garneto.app1.common.widget.banner.MZBannerView;
import com.garneto.app1.common.widget.banner.holder.MZHolderCreator;
import com.garneto.app1.common.widget.banner.holder.MZViewHolder;

import java.util.List;

public class MatchLibGraphView<T> extends FrameLayout {

    /**
     * Assigned by initView from every constructor and added as the only child.
     */
    private MZBannerView bannerView;
    private List<T> data;
    private OnItemClickListener<T> listener;

    public interface OnItemClickListener<K> {
    }

    public MatchLibGraphView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context){
        bannerView = (MZBannerView) LayoutInflater
                .from(context)
                .inflate(R.layout.k_n, this, false);

        addView(bannerView);

        bannerView.setIndicatorRes(R.drawable.d_8, R.drawable.d_5);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener){
        if (listener != null){
            if (bannerView != null){
                bannerView.addPageChangeListener(listener);
            }
        }
    }

    /**
     * A null or empty list returns early and keeps the old pages. With 3 items and defaultIndex 2,
     * the third page shows and dots are visible. With 1 item, no dots are shown. Any exception is
     * printed, and the remaining steps are skipped.
     */
    public void setData2(List<T> data, int defaultIndex) {
        if (data == null || data.isEmpty()) {
            return;
        }

        this.data = data;
        try {
            bannerView.setCanLoop(false);
            bannerView.setIndicatorVisible(data.size() > 1);
            bannerView.setPages(data, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });

            // The dp_25 dimension is converted to pixels and truncated to int.
            int height = (int) bannerView.getContext().getResources().getDimension(R.dimen.dp_25);
            bannerView.setIndicatorMargin(0, 0, 0, height);

            bannerView.start();

            // Runs after start, once the pages exist.
            bannerView.setCurrentItem(defaultIndex);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public class BannerViewHolder implements MZViewHolder<T> {

        public BannerViewHolder() {
        }

        @Override
        public View createView(Context context, int position) {
            // Every page is a new MatchLibBarView whatever its position.
            View view = new MatchLibBarView(context);

            return view;
        }

        @Override
        public void onBind(Context context, int position, T data, View view) {

            // Each item T must be a List at runtime, or the cast below throws.
            if (data == null || view == null) {
                return;
            }

            if (view instanceof MatchLibBarView){
                ((MatchLibBarView) view).setData((List) data);
            }
        }
    }
}
