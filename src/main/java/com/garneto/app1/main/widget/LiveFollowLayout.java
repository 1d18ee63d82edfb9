/*
 * Inflates a follow badge (add icon, fan-type label and fan-count label) into this frame and gives
 * it a skinned background. Every constructor runs `initView`, so the child views exist right after
 * construction.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.main.R;

public class LiveFollowLayout extends FrameLayout {

    private ImageView addIcon;
    private TextView fanTypeView;
    private TextView fansCountView;
    private long fansCount;

    private boolean lastFollowState;

    public LiveFollowLayout(@NonNull Context context) {
        super(context);
        initView();
    }


    /**
     * With attach set to true, the layout's views become children of this frame, so the
     * `findViewById` calls below find them.
     */
    private void initView() {
        LayoutInflater.from(getContext()).
                inflate(R.layout.j_a, this, true);

        addIcon = findViewById(R.id.iv_add);
        fanTypeView = findViewById(R.id.tv_fan_type);
        fansCountView = findViewById(R.id.tv_fans_count);

        // The background comes from `SkinCompatResources`, so it follows the active skin's version
        // of this drawable.
        setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.b_0));

    }

    /**
     * Only stores the number; no child view is updated here.
     */
    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;


    }

    /**
     * `false` uses `GONE`, so the count label also stops taking space in the layout.
     */
    public void setFansCountVisibility(boolean visibility) {
        fansCountView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setLastFollowState(boolean lastFollowState) {
        this.lastFollowState = lastFollowState;
    }

    public LiveFollowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveFollowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initView();
    }
}
