/*
 * A title bar that inflates a fixed layout into itself and sets up its center title, right text,
 * left and right icons, background color and underline from XML attributes. Each constructor leads
 * to initAttributes, which first copies the attribute values into fields, then inflates the
 * layout, finds the child views and applies each value only when it was given or is positive.
 * Values that were not set leave the layout's own defaults in place. getRightTextTv exposes the
 * right TextView so callers can change it after construction.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.SubStringUtil;

public class CommonTitleView extends FrameLayout {
    private String centerText, rightText;
    private int centerTextColor, rightTextColor, centerTextSize, rightTextSize;
    private int leftSrcId, rightSrcId;
    private int backgroundColor;
    private boolean hasRightTextColor, hasBackgroundColor;
    private boolean showUnderline, fullCenterTitle;

    private FrameLayout rootLayout;
    private TextView centerTextView, rightTextView;
    private ImageView leftBackView, rightImageView;

    /**
     * Each constructor chains to the three-argument one, so initAttributes runs exactly once per
     * instance.
     */
    public CommonTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }
    /**
     * Returns the view looked up during construction, so callers can set text, color or listeners
     * on the right side later.
     */
    public TextView getRightTextTv(){
        return rightTextView;
    }
    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }
    /**
     * With null attrs every field keeps its Java default (null, 0, false). Only inflation, the
     * bold title and the layout defaults then take effect.
     */
    private void initAttributes(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
            centerText = array.getString(R.styleable.CommonTitleView_ctvCenterText);
            // A size of 0 means "not set"; only values above 0 are applied further down, as raw
            // pixels.
            centerTextSize = array.getDimensionPixelSize(R.styleable.CommonTitleView_ctvCenterTextSize, 0);
            // This default is used when attributes exist but this color is absent; it is then
            // applied by the attrs check further down.
            centerTextColor = array.getColor(R.styleable.CommonTitleView_ctvCenterTextColor, 0xFF555555);
            rightText = array.getString(R.styleable.CommonTitleView_ctvRightText);
            // Whether the right text color and the background color were given is tracked
            // separately, so any color, white included, is applied.
            rightTextColor = array.getColor(R.styleable.CommonTitleView_ctvRightTextColor, -1);
            hasRightTextColor = array.hasValue(R.styleable.CommonTitleView_ctvRightTextColor);
            rightTextSize = array.getDimensionPixelSize(R.styleable.CommonTitleView_ctvRightTextSize, 0);

            // Resource id 0 stands for "no icon"; the image is only replaced when the id is
            // greater than 0.
            leftSrcId = array.getResourceId(R.styleable.CommonTitleView_ctvLeftSrc, 0);
            rightSrcId = array.getResourceId(R.styleable.CommonTitleView_ctvRightSrc, 0);

            // The underline defaults to shown. It is hidden only when attrs exist and this flag is
            // false.
            showUnderline = array.getBoolean(R.styleable.CommonTitleView_ctvShowUnderline, true);
            backgroundColor = array.getColor(R.styleable.CommonTitleView_ctvBackgroundColor, -1);
            hasBackgroundColor = array.hasValue(R.styleable.CommonTitleView_ctvBackgroundColor);
            fullCenterTitle = array.getBoolean(R.styleable.CommonTitleView_ctvFullCenterTitle, false);
            array.recycle();
        }

        // The layout is attached to this view, so the ids below are searched within the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.k_h, this, true);
        rootLayout = findViewById(R.id.fl_common_root);
        centerTextView = findViewById(R.id.tv_common_title_center_title);
        rightTextView = findViewById(R.id.tv_common_title_right);
        leftBackView = findViewById(R.id.iv_common_title_left_back);
        rightImageView = findViewById(R.id.iv_common_title_right);
        View underline = findViewById(R.id.divider_common_title_underline);
        //标题粗体
        centerTextView.getPaint().setFakeBoldText(true);
        //背景
        if (hasBackgroundColor) {
            rootLayout.setBackgroundColor(backgroundColor);
        }
        if (!TextUtils.isEmpty(centerText)) {
            // Unless fullCenterTitle is set, the text goes through SubStringUtil.truncate with a
            // limit of 10 before display.
            centerTextView.setText(fullCenterTitle ? centerText : SubStringUtil.truncate(centerText, 10));
        }

        // Applied whenever attrs were given. Without attrs the layout's own color stays.
        if (attrs != null) {
            centerTextView.setTextColor(centerTextColor);
        }
        if (centerTextSize > 0) {
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize already converted the
            // attribute to pixels.
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setText(rightText);
        }
        if (hasRightTextColor) {
            rightTextView.setTextColor(rightTextColor);
        }
        if (rightTextSize > 0) {
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }

        if (leftSrcId > 0) {
            leftBackView.setImageResource(leftSrcId);

        }
        if (rightSrcId > 0) {
            rightImageView.setImageResource(rightSrcId);
        }
        if (attrs != null && !showUnderline) {
            // INVISIBLE rather than GONE keeps the divider's space in the layout.
            underline.setVisibility(INVISIBLE);

        }

    }

}
