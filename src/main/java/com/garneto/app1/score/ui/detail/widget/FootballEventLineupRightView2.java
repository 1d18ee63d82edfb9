/*
 * Event badge inflating k_a3 that supplies its own icon set for the same event codes. It keeps the
 * base class's count display and its iv_event and tv_count lookups.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.garneto.app1.score.R;

public class FootballEventLineupRightView2 extends FootballEventBaseView {

    public FootballEventLineupRightView2(Context context) {
        this(context, null);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.k_a3;
    }

    /**
     * Uses the same codes 1 to 11 as the base mapping. Codes 8 and 9 resolve to the same images as
     * there, the other codes to different ones, and any unlisted code gives 0.
     */
    @Override
    protected int imgResId(int vl){
        int resId = 0;
        switch (vl) {
            case 1://进球
                resId = R.drawable.e_4a;
                break;
            case 2:
                resId = R.drawable.e_2v;
                break;
            case 3:
                resId = R.drawable.e_2h;
                break;
            case 4:
                resId = R.drawable.e_a3;
                break;
            case 5:
                resId = R.drawable.e_84;
                break;
            case 6:
                resId = R.drawable.e_fs;
                break;
            case 7:
                resId = R.drawable.e_ft;
                break;
            case 8:
                resId = R.drawable.e_f8;
                break;
            case 9:
                resId = R.drawable.e_fd;
                break;
            case 10:
                resId = R.drawable.e_6e;
                break;
            case 11:
                resId = R.drawable.e_43;
                break;
        }
        return resId;
    }
}
