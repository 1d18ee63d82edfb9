package com.garneto.app1.common.widget.refresh.refreshhead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "more" hint shown at the end of a horizontal list while it is pulled past its end; the
 * text changes once the pull is long enough to let go.
 */
public class NiceRefreshHeader extends AppCompatTextView {

    public NiceRefreshHeader(Context context) {
        this(context, null);
    }

    public NiceRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setEms(1);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(Color.parseColor("#999999"));
        setText("左滑查看更多");
    }

    /**
     * ready is true once letting go would refresh.
     */
    public void onPull(boolean ready) {
        setText(ready ? "释放查看更多" : "左滑查看更多");
    }
}
