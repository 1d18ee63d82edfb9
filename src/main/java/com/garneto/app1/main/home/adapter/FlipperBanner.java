/*
 * Banner view that joins the skin framework through SkinCompatSupportable but does nothing when a
 * skin is applied. The shorter constructors pass null attributes and a zero default style to the
 * three-argument one, and setAdapter only delegates.
 */
package com.garneto.app1.main.home.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

public class FlipperBanner extends Banner implements SkinCompatSupportable {

    public FlipperBanner(Context context) {
        this(context, null);
    }

    @Override
    public Banner setAdapter(BannerAdapter adapter) {
        return super.setAdapter(adapter);
    }

    public FlipperBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipperBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
    }

}
