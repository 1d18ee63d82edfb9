/*
 * Same comparison bar as ComparedFootballView, inflating the same k_3x layout but with its own
 * drawables: n_tz when the right side leads or both values are empty, n_te when the left leads or
 * they tie. A Model's texts go to the end and middle labels, and the bar's filled part shows the
 * larger value out of their sum.
 */
package com.garneto.app1.score.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.score.R;

import java.lang.reflect.Method;

/**
 * 近期各项指标排名
 */
public class ComparedView extends FrameLayout {
    private ViewHolder mHolder;

    public ComparedView(@NonNull Context context) {
        this(context, null);
    }

    public ComparedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComparedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Private reflective helper: calls a ProgressBar method found by name with a Drawable and a
     * boolean argument and returns its Drawable, or null after printing the trace on any failure.
     */
    private static Drawable getMethod(String shadowName, Object view, Object[] keyProgresses) {
        try {
            Method m = ProgressBar.class.getDeclaredMethod(shadowName, Drawable.class, boolean.class);
            m.setAccessible(true);
            return (Drawable) m.invoke(view, keyProgresses);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void initView(Context context) {
        // With a null parent the XML root loses its layout_ attributes, so addView applies
        // FrameLayout defaults of match_parent in both directions.
        View view = LayoutInflater.from(context).inflate(R.layout.k_3x, null);
        mHolder = new ViewHolder(view);
        addView(view);
    }

    @SuppressLint("NewApi")
    public static void setProgressDrawable(@NonNull ProgressBar view, @DrawableRes int drawableResId) {
        view.setProgressDrawableTiled(view.getResources().getDrawable(drawableResId));
    }

    public void setData(Model model) {
        // middleText wins whenever it is non-null, even if empty; only a null middleText lets
        // middleSpanText show.
        mHolder.middle.setText(model.middleText == null ? model.middleSpanText : model.middleText);
        mHolder.start.setText(model.leftText);
        mHolder.end.setText(model.rightText);
        // A total of zero or less, such as both values 0, leaves nothing to split, so the bar
        // becomes an all-secondary track with no primary fill.
        if ((model.leftValue + model.rightValue) <= 0) {
            mHolder.progress.setMax(1);
            mHolder.progress.setSecondaryProgress(1);
            mHolder.progress.setProgress(0); //设置不显示
            setProgressDrawable(mHolder.progress, R.drawable.n_tz); //改变背景
            mHolder.end.setSelected(false);
            mHolder.start.setSelected(false);
            return;
        }
        // Secondary progress equals max so it always fills the track; the primary progress on top
        // shows the leading side, e.g. left 2 and right 5 give max 7 and progress 5.
        mHolder.progress.setMax(model.leftValue + model.rightValue);
        mHolder.progress.setSecondaryProgress(model.leftValue + model.rightValue);
        if (model.rightValue > model.leftValue) {
            setProgressDrawable(mHolder.progress, R.drawable.n_tz); //改变背景
            mHolder.progress.setProgress(model.rightValue);
        } else {
            setProgressDrawable(mHolder.progress, R.drawable.n_te); //改变背景
            mHolder.progress.setProgress(model.leftValue);
        }

        // Equal values select neither label.
        mHolder.end.setSelected(model.rightValue > model.leftValue);
        mHolder.start.setSelected(model.rightValue < model.leftValue);
    }

    public class ViewHolder {
        public TextView start;
        public TextView middle;
        public TextView end;
        public ProgressBar progress;

        public ViewHolder(View view) {
            middle = view.findViewById(R.id.tv_compared_middle);
            start = view.findViewById(R.id.tv_compared_left);
            end = view.findViewById(R.id.tv_compared_right);
            progress = view.findViewById(R.id.pb_content);
        }
    }

    /**
     * progress进度显示模型类
     * 显示在左边和右边的进度值
     * 字符串中间的标签内容
     * leftText
     * rightText
     * middleText
     * <p>
     * middleSpanText 如果 middleText 没有数据那么由 middleSpanText 接管显示
     */
    public static class Model {
        /**
         * Both values are summed to form the bar's max, and the larger one is drawn as progress.
         */
        public String leftText;
        public int leftValue;

        public String rightText;
        public int rightValue;

        public String middleText;
        public SpannableString middleSpanText;
    }
}
