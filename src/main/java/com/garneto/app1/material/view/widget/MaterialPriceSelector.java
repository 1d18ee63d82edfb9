/*
 * Extends Selector so that a click is passed on only when it targets a different child whose index
 * is not in canSelectItems; a blocked index shows a toast message instead.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.information.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格选择视图
 */

public class MaterialPriceSelector extends Selector {

    public MaterialPriceSelector(Context context) {
        this(context, null);
    }

    public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<Integer> canSelectItems = new ArrayList<>();

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        View itemChild = getChildAt(getCurrentSelected());
        // A click on the currently selected child is ignored entirely, before any other check.
        if (itemChild != null && v == itemChild) {
            return;
        }
        // Indices in this list are refused with a toast; a null or empty list lets every other
        // click reach Selector.
        if (canSelectItems != null && !canSelectItems.isEmpty()) {
            for (int i = 0; i < canSelectItems.size(); i++) {
                int itemIndex = canSelectItems.get(i);
                if (index == itemIndex) {
                    ToastUtils.showToast(AppUtils.getString2(R.string.l_n));
                    return;
                }
            }
        }
        super.onClick(v);
    }

    public void setCanSelectItems(List<Integer> canSelectItems) {
        this.canSelectItems = canSelectItems;
    }
}
