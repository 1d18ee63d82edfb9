/*
 * Keeps a checked flag on a skin-aware TextView and shows it as one of two text colours, taken
 * from the check_color and uncheck_color attributes; both default to R.color.white. The checked
 * attribute gives the starting state. setChecked and switchCheck change the flag later and also
 * set the view's selected state.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;
import com.garneto.app1.baselib.R;

/**
*
 * 来个选中效果
 *
 *
* */

public class CheckableTextView extends SkinCompatTextView {
    @ColorInt
    private int checkColor;
    @ColorInt
    private int unCheckColor;

   /**
    * Starts from the XML value; initView only colours the text, so the selected state stays unset
    * until setChecked changes the flag.
    */
   private boolean checked = false;

    public CheckableTextView(Context context) {
        this(context, null);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CheckableTextView, defStyleAttr, 0);

        initAttributes(context, a);
        a.recycle();
        initView();
    }

    private void initAttributes(Context context, TypedArray typedArray) {
        checked = typedArray.getBoolean(R.styleable.CheckableTextView_checked, false);
        try {
            // Resolved through the skin resources so that it follows the active skin; if that
            // throws, the plain resource colour is used instead. The unchecked colour always comes
            // from plain resources.
            checkColor = SkinCompatResources.getColor(getContext(), typedArray.getResourceId(R.styleable.CheckableTextView_check_color, R.color.white));
        } catch (Exception e) {
            checkColor = context.getResources().getColor(typedArray.getResourceId(R.styleable.CheckableTextView_check_color, R.color.white));
        }
        unCheckColor = context.getResources().getColor(typedArray.getResourceId(R.styleable.CheckableTextView_uncheck_color, R.color.white));
    }


    private void initView() {
        if (checked) {
            setTextColor(checkColor);
        } else {
            setTextColor(unCheckColor);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // A repeated value returns early, so neither the selected state nor the colour is touched.
        if (this.checked == checked) return;
        setSelected(checked);
        this.checked = checked;
        if (checked) {
            setTextColor(checkColor);
        } else {
            setTextColor(unCheckColor);
        }
    }

    public void switchCheck() {
        setChecked(!checked);
    }

}
