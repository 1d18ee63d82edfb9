/*
 * A comparison row for one statistic: a title, the left and right value texts, and two bars that
 * share a fixed total width in proportion to each side's score. setData stores the model, sets the
 * texts, and picks bar backgrounds and text colors by which side's share is larger or whether they
 * are equal. It then sizes the bars. barWidth is computed once in initView from the screen width.
 * applySkin re-runs setData on the stored model so skin colors are read again.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ScreenUtils;

public class MatchCompareView extends LinearLayout implements SkinCompatSupportable {
    /**
     * Plain holder for one row. The integer scores act only as weights for the bar split and
     * colors.
     */
    public static class Model {
        public String title;
        public String leftValue;
        public String rightValue;
        public int leftScore;
        public int rightScore;
    }
    private Model model;
    private TextView leftValueView;
    private TextView rightValueView;
    private TextView titleView;
    private TextView leftBarView;
    private TextView rightBarView;
    private int sportType;

    public MatchCompareView(Context context) {
        this(context, null);
    }

    public MatchCompareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCompareView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MatchCompareView, defStyle, 0);
        // sport_type defaults to 1 when the attribute is absent.
        sportType = typedArray.getInteger(R.styleable.MatchCompareView_sport_type, 1);
        typedArray.recycle();
        initView();
    }

    public void setData(Model model) {
        this.model = model;
        titleView.setText(model.title);
        leftValueView.setText(model.leftValue);
        rightValueView.setText(model.rightValue);
        // Example: leftScore 3 and rightScore 1 give sum 4, with ratios 0.75 and 0.25.
        int sum = model.leftScore + model.rightScore;
        float leftRatio = (float)model.leftScore * 1f / sum;
        float rightRatio = (float)model.rightScore * 1f / sum;
        // Equal, left-larger and right-larger cases each get their own pair of bar drawables.
        if (leftRatio == rightRatio) {
            leftBarView.setBackgroundResource(R.drawable.k_qw);
            rightBarView.setBackgroundResource(R.drawable.k_tt);
        } else if (leftRatio > rightRatio) {
            leftBarView.setBackgroundResource(R.drawable.k_qw);
            rightBarView.setBackgroundResource(R.drawable.k_tz);
        } else {
            leftBarView.setBackgroundResource(R.drawable.k_t1);
            rightBarView.setBackgroundResource(R.drawable.k_tt);
        }

        // 设置字体的颜色
        if (leftRatio > rightRatio) {
            rightValueView.setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_8b8885_66ffffff));
            leftValueView.setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_333333_99ffffff));
        } else if (leftRatio < rightRatio) {
            leftValueView.setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_8b8885_66ffffff));
            rightValueView.setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_333333_99ffffff));
        } else {
            leftValueView.setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_333333_99ffffff));
            rightValueView.setTextColor(SkinCompatResources.getColor(getContext(),R.color.skin_333333_99ffffff));
        }

        // Continuing the example, a barWidth of 400 gives bars of 300 and 100 px. The int cast
        // drops any fraction.
        leftBarView.setWidth((int)(leftRatio * barWidth));
        rightBarView.setWidth((int)(rightRatio * barWidth));
    }
    /**
     * Set in initView, which the constructor runs before any setData call.
     */
    private int barWidth;
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.a_q, this);
        leftValueView = findViewById(R.id.tv_left_value);
        rightValueView = findViewById(R.id.tv_right_value);
        titleView = findViewById(R.id.tv_title);
        leftBarView = findViewById(R.id.v_left);
        rightBarView = findViewById(R.id.v_right);
        // Half the screen width minus the dp_26 dimension.
        barWidth = ScreenUtils.getScreenWidth(getContext()) / 2 - (int)AppUtils.getDimension2(R.dimen.dp_26);
    }

    @Override
    public void applySkin() {
        // The model is null until setData has run, so a skin change before then does nothing.
        if (null != model && null != titleView) {
            setData(model);
        }
    }
}
