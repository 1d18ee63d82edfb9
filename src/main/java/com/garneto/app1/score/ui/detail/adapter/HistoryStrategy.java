/*
 * Adds to AnalysisStrategy a helper that builds zero-width, full-height LinearLayout params sized
 * by weight. Every cell except the last gets a 4dp right gap.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public abstract class HistoryStrategy extends AnalysisStrategy {

    protected LinearLayout.LayoutParams getLayoutParmas(int weight, boolean isLast) {
        //创建布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        //设置填充布局权重值
        params.weight = weight;
        if (!isLast) {
            params.rightMargin = DensityUtil.dp2px(4.0F);
        } else {
            params.rightMargin = 0;
        }
        return params;
    }

}
