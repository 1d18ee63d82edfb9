/*
 * Shows one analysis row: three title texts across the top, a left and a right number, and two
 * progress bars. The two-argument constructor inflates the layout and caches the views, and the
 * one-argument constructor routes through it. setProgressDetailData then copies a TechProgressBean
 * into them. The bean's isShowLeft flag picks which bar is visible and which number is
 * highlighted.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneto.app1.baselib.api.entity.TechProgressBean;
import com.garneto.app1.score.R;

/**
 * 指数--分析（文字居中，进度左右）
 */
public class IndexMatchTechProgressView extends RelativeLayout {

    /**
     * Kept so setProgressDetailData can resolve colour resources.
     */
    private Context mContext;
    private TextView tvTopLeft, tvTopCenter, tvTopRight;
    private TextView tvLeft, tvRight;
    private ProgressBar pbLeft, pbRight;

    /**
     * Delegating with null attrs makes this path also run initViews; no three-argument constructor
     * exists.
     */
    public IndexMatchTechProgressView(Context context) {
        this(context, null);

    }

    /**
     * Call only after construction; bean must be non-null, since every field is read directly.
     */
    public void setProgressDetailData(TechProgressBean bean) {
        tvTopLeft.setText(bean.getTopLeft());
        tvTopCenter.setText(bean.getTopCenter());
        tvTopRight.setText(bean.getTopRight());

        tvLeft.setText(bean.getLeft());
        tvRight.setText(bean.getRight());
        // Exactly one bar is visible: when isShowLeft is true the left bar shows and the left
        // number is dark (4a4a4a) while the right is grey; otherwise the roles swap.
        if (bean.isShowLeft()) {
            pbLeft.setVisibility(VISIBLE);
            pbRight.setVisibility(GONE);
            tvLeft.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            tvRight.setTextColor(mContext.getResources().getColor(R.color.color_FF999999));
        } else {
            pbLeft.setVisibility(GONE);
            pbRight.setVisibility(VISIBLE);
            tvRight.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            tvLeft.setTextColor(mContext.getResources().getColor(R.color.color_FF999999));
        }
        // With max fixed at 100, progress values act as percentages, e.g. getLeftProgress() of 65
        // fills 65% of the bar. Both bars are set whichever one is visible.
        pbLeft.setMax(100);
        pbLeft.setProgress(bean.getLeftProgress());
        pbRight.setMax(100);
        pbRight.setProgress(bean.getRightProgress());
    }

    public IndexMatchTechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    /**
     * removeAllViews keeps repeated calls from stacking layouts; the view is inflated unattached
     * and added explicitly, so lookups go through the returned view.
     */
    private void initViews() {
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.k_32, this, false);
        addView(view);
        tvTopLeft = view.findViewById(R.id.tv_top_title_left);
        tvTopCenter = view.findViewById(R.id.tv_top_title_center);
        tvTopRight = view.findViewById(R.id.tv_top_title_right);

        tvLeft = view.findViewById(R.id.tv_left_num);
        tvRight = view.findViewById(R.id.tv_right_num);
        pbLeft = view.findViewById(R.id.progress_view);
        pbRight = view.findViewById(R.id.progress_view_revert);
    }
}
