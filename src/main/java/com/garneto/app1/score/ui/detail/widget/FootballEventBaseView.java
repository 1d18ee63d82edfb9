/*
 * Abstract icon-and-count badge. The constructor inflates the layout named by the subclass's
 * getLayoutResId into itself and finds iv_event and tv_count in it. setData then shows the icon
 * for an event code plus an "xN" count. Subclasses choose the layout and may replace the
 * code-to-icon mapping.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.score.R;

public abstract class FootballEventBaseView extends LinearLayout {
    private ImageView ivEvent;
    private TextView tvCount;

    public FootballEventBaseView(Context context) {
        this(context, null);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
        ivEvent = findViewById(R.id.iv_event);
        tvCount = findViewById(R.id.tv_count);
    }

    /**
     * Called from the constructor before subclass fields are set, so it has to return a constant.
     */
    protected abstract int getLayoutResId();

    /**
     * Codes 1 to 11 each map to one image; any other code returns 0.
     */
    protected int imgResId(int vl){
        int resId = 0;
        switch (vl) {
            case 1://进球
                resId = R.drawable.e_4d;
                break;
            case 2:
                resId = R.drawable.e_28;
                break;
            case 3:
                resId = R.drawable.e_25;
                break;
            case 4:
                resId = R.mipmap.s_l;
                break;
            case 5:
                resId = R.drawable.e_8o;
                break;
            case 6:
                resId = R.drawable.e_f3;
                break;
            case 7:
                resId = R.drawable.e_f2;
                break;
            case 8:
                resId = R.drawable.e_f8;
                break;
            case 9:
                resId = R.drawable.e_fd;
                break;
            case 10:
                resId = R.drawable.e_6m;
                break;
            case 11:
                resId = R.drawable.e_46;
                break;
        }
        return resId;
    }

    public void setData(int descResID, int num) {
        ivEvent.setImageResource(imgResId(descResID));
        // A count of 1 or less clears and hides the text, so 2 shows "x2" while 1 shows only the
        // icon.
        if (num > 1) {
            String s = "x" + num;
            tvCount.setText(s);
            tvCount.setVisibility(VISIBLE);
        } else {
            tvCount.setText("");
            tvCount.setVisibility(GONE);
        }

    }

}
