/*
 * Stand-in for the pingerx banner library's BannerView (com.pingerx.banner): a ViewPager of pages,
 * one per item, each inflated and bound by a holder from the given creator. v = set the pages.
 * It does not turn pages by itself.
 */
package com.pingerx.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pingerx.banner.holder.BannerHolderCreator;
import com.pingerx.banner.holder.BaseBannerHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerView<T> extends FrameLayout {

    private final ViewPager viewPager;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item. */
    public void setPages(List<? extends T> data, BannerHolderCreator<T, ?> creator) {
        final List<T> pages = new ArrayList<>(data);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                BaseBannerHolder<? super T> holder = creator.createViewHolder();
                View page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
                T item = pages.get(position);
                holder.onBindData(page, item);
                page.setOnClickListener(v -> holder.onPageClick(page, position, item));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
