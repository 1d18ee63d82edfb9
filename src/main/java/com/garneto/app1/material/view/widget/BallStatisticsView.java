/*
 * Builds a compound statistics widget. The constructor reads the BallStatisticsView styled
 * attributes, inflates the k_1t layout into this LinearLayout, and applies the texts, title color,
 * text sizes, circle size and title top margin to the inflated children. After that, setData and
 * the single-purpose setters change those values at runtime. They reuse the view references and
 * layout-params objects cached during construction, so every setter relies on applyAttributes
 * having run.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.information.R;

/**
 *  球盘统计图
 */
public class BallStatisticsView extends LinearLayout {

    private TextView countView;

    private TextView titleView;

    private RelativeLayout circleLayout;

    /**
     * Cached params of rlCircle; setCircleRadius mutates this same object and reapplies it.
     */
    private ViewGroup.LayoutParams circleLayoutParams;

    /**
     * Held as LinearLayout params so setTitleMargin can change topMargin. The cast that fills it
     * fails unless tvTitle's params are LinearLayout.LayoutParams.
     */
    private LinearLayout.LayoutParams titleLayoutParams;

    private TextView unitView;

    private TextView valueView;

    public BallStatisticsView(Context context) {
        this(context, null);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values resolve from the XML attrs, then from the defStyleAttr theme attribute, with no
        // default style resource. The pooled array is recycled right after applyAttributes and
        // must not be read afterwards.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BallStatisticsView, defStyleAttr, 0);
        applyAttributes(typedArray);
        typedArray.recycle();
    }

    private void applyAttributes(TypedArray typedArray) {

        String mTitle = typedArray.getString(R.styleable.BallStatisticsView_bsv_title);

        int mTitle_Color = typedArray.getColor(R.styleable.BallStatisticsView_bsv_title_color, getResources().getColor(R.color.color_999999));

        // getDimension returns pixels, so the sp defaults are converted to pixels here to match;
        // the text sizes are converted back to sp further down.
        float mTitle_Size = typedArray.getDimension(R.styleable.BallStatisticsView_bsv_title_size, DisplayUtil.spToPx(14f));

        String mValue = typedArray.getString(R.styleable.BallStatisticsView_bsv_value);

        float mValue_Size = typedArray.getDimension(R.styleable.BallStatisticsView_bsv_value_size, DisplayUtil.spToPx(24f));

        String mUnit = typedArray.getString(R.styleable.BallStatisticsView_bsv_unit);

        float mUnit_Size = typedArray.getDimension(R.styleable.BallStatisticsView_bsv_unit_size, DisplayUtil.spToPx(14f));

        String mCount = typedArray.getString(R.styleable.BallStatisticsView_bsv_count);

        float mCount_Size = typedArray.getDimension(R.styleable.BallStatisticsView_bsv_count_size, DisplayUtil.spToPx(12f));

        float mCircle_Radius = typedArray.getDimension(R.styleable.BallStatisticsView_bsv_circle_radius, DisplayUtil.dpToPx(80f));

        // The default top margin is negative 5dp, so unless overridden the title is shifted up by
        // that much.
        float mTitle_Margin = typedArray.getDimension(R.styleable.BallStatisticsView_bsv_title_margin, -DisplayUtil.dpToPx(5f));

        // Inflating with this as root attaches the layout's children to this view, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.k_1t, this);

        circleLayout = findViewById(R.id.rlCircle);
        countView = findViewById(R.id.tvCount);
        valueView = findViewById(R.id.tvRate);
        unitView = findViewById(R.id.tvUnit);

        titleView = findViewById(R.id.tvTitle);
        titleView.setText(mTitle);
        titleView.setTextColor(mTitle_Color);
        // TextView.setTextSize(float) takes sp, so each pixel size from the attributes is turned
        // back into sp. For example, the 14sp default goes to pixels and back to 14sp.
        titleView.setTextSize(DisplayUtil.pxToSp(mTitle_Size));
        valueView.setText(mValue);
        valueView.setTextSize(DisplayUtil.pxToSp(mValue_Size));
        unitView.setText(mUnit);
        unitView.setTextSize(DisplayUtil.pxToSp(mUnit_Size));
        countView.setText(mCount);
        countView.setTextSize(DisplayUtil.pxToSp(mCount_Size));

        circleLayoutParams = circleLayout.getLayoutParams();
        // The one value sets both width and height, so the circle area is a square of that many
        // pixels; the int cast drops the fraction.
        circleLayoutParams.width = circleLayoutParams.height = (int) mCircle_Radius;
        circleLayout.setLayoutParams(circleLayoutParams);

        titleLayoutParams = (LayoutParams) titleView.getLayoutParams();
        // The int cast truncates toward zero, so a margin of -5.6px becomes -5px.
        titleLayoutParams.topMargin = (int) mTitle_Margin;
        titleView.setLayoutParams(titleLayoutParams);

    }

    /**
     * Takes pixels, unlike the text-size setters, and applies the value as both width and height
     * of the circle layout.
     */
    public void setCircleRadius(float radius) {
        circleLayoutParams.width = circleLayoutParams.height = (int) radius;
        circleLayout.setLayoutParams(circleLayoutParams);
    }

    /**
     * The size goes straight to setTextSize, so it is read in sp, not in pixels as the XML
     * attributes are; the other size setters behave the same.
     */
    public void setCountSize(float size) {
        countView.setTextSize(size);
    }

    /**
     * Copies all four Model strings onto the views in one go, leaving sizes and colors as they
     * are; model must not be null.
     */
    public void setData(Model model) {
        String title = model.title;
        String value = model.value;
        String unit = model.unit;
        String count = model.count;

        this.titleView.setText(title);
        this.valueView.setText(value);
        this.countView.setText(count);
        this.unitView.setText(unit);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleMargin(float margin) {
        titleLayoutParams.topMargin = (int) margin;
        titleView.setLayoutParams(titleLayoutParams);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setTittleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setUnit(String unit) {
        unitView.setText(unit);
    }

    public void setUnitSize(float size) {
        unitView.setTextSize(size);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setValueSize(float size) {
        valueView.setTextSize(size);
    }

    /**
     * Plain holder of the four strings that setData shows; none of them is checked.
     */
    public static class Model {

        public String title;
        public String value;
        public String unit;
        public String count;

        public interface Type {

        }

    }

}
