package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CompatibleScrollView extends NestedScrollView {

    private OnScrollistener onScrollistener;

    public CompatibleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnScrollistener getOnScrollistener() {
        return onScrollistener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is optional and is only called once it has been set.
        // It receives the previous vertical offset first and the new one second.
        if (onScrollistener != null) {
            onScrollistener.onScrolled(oldt, t);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollistener(OnScrollistener onScrollistener) {
        this.onScrollistener = onScrollistener;
    }

    public CompatibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatibleScrollView(Context context) {
        super(context);
    }

    public interface OnScrollistener{
        void onScrolled(int scrollY, int h);
    }
}
