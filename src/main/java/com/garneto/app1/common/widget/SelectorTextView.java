/*
 * A skinnable TextView that changes its text, size and bold style with its selected state, using
 * values from XML attributes or set in code. obtainStyleAttr reads them once at construction, with
 * -1 marking an unset size or style. setSelected applies them before passing the state to the
 * superclass. Containers that call setSelected on their children, such as Selector's click
 * handling, drive this change when an item is this view.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;
import com.garneto.app1.baselib.R;

public class SelectorTextView extends SkinCompatTextView {
    private float unSelectedTextSize;
    private float selectedTextSize;
    private String selectedText;
    private String unSelectedText;
    private float selectedBold;
    private float unSelectedBold;

    public SelectorTextView(Context context) {
        this(context, null);
    }

    public SelectorTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyleAttr(context, attrs, defStyleAttr);
    }

    /**
     * 初始化自定义属性
     */
    private void obtainStyleAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectorTextView, defStyleAttr, 0);
            selectedText = typedArray.getString(R.styleable.SelectorTextView_selectedText);
            unSelectedText = typedArray.getString(R.styleable.SelectorTextView_unselectedText);
            // getDimension returns pixels; -1 is the default that means "not set".
            unSelectedTextSize = typedArray.getDimension(R.styleable.SelectorTextView_unselectedTextSize, -1);
            selectedTextSize = typedArray.getDimension(R.styleable.SelectorTextView_selectedTextSize, -1);
            // Read as integer flags: 1 means bold and any other set value means normal.
            unSelectedBold = (float) typedArray.getInteger(R.styleable.SelectorTextView_unselectedBold, -1);
            selectedBold = (float) typedArray.getInteger(R.styleable.SelectorTextView_selectedBold, -1);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
    }

    public String getSelectedText() {
        return selectedText;
    }

    public String getUnSelectedText() {
        return unSelectedText;
    }

    @Override
    public void setSelected(boolean selected) {
        // Text and this first size pass run only when both texts are non-null; an empty string
        // keeps the current text.
        if (selectedText != null && unSelectedText != null) {
            if (selected) {
                if (!TextUtils.isEmpty(selectedText)) {
                    setText(selectedText);
                }
                if (selectedTextSize != -1) {
                    // setTextSize(float) reads its argument as scaled pixels, while the stored
                    // value is in pixels.
                    setTextSize(selectedTextSize);
                }
            } else {
                if (!TextUtils.isEmpty(unSelectedText)) {
                    setText(unSelectedText);
                }
                if (unSelectedTextSize != -1) {
                    setTextSize(unSelectedTextSize);
                }
            }
        }
        // When both sizes are set, the size is set again in pixels and replaces the earlier call.
        // For example, a selected size of 16px gives 16px text.
        if (selectedTextSize != -1 && unSelectedTextSize != -1) {
            if (selected) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
            }
        }
        if (selectedBold != -1 && unSelectedBold != -1) {
            if (selected) {
                // Example: selectedBold 1 and unSelectedBold 0 give bold text when selected and
                // normal text otherwise.
                if (selectedBold == 1.0) {
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            } else {
                if (unSelectedBold == 1.0) {
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
        // Called last, so the state change and the drawable state refresh it triggers see the new
        // text and style.
        super.setSelected(selected);
    }

    public void setSelectedText(String selectedText) {
        // Takes effect on the next setSelected call; the text currently shown does not change
        // here.
        this.selectedText = selectedText;
    }

    public void setUnSelectedText(String unSelectedText) {
        this.unSelectedText = unSelectedText;
    }
}
