/*
 * Supplies the fixed three-entry price list of type "QP" to the base grid selector and adds no
 * other behavior.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.garneto.app1.material.model.entity.MaterialPublishPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * QP 类型的价格选择
 */

public class MaterialPriceQpSelectorView extends MaterialPriceBaseSelectorView {

    public MaterialPriceQpSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, and the base constructor calls createPrices before returning.
     */
    public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Three enabled entries of type "QP": "0" first, then two with the same label. Runs from the
     * base constructor before this class's fields exist.
     */
    @Override
    protected List<MaterialPublishPrice> createPrices() {
        List<MaterialPublishPrice> priceList = new ArrayList<>();
        MaterialPublishPrice model1 = new MaterialPublishPrice();
        model1.setPrice("0");
        model1.setEnable(true);
        model1.setType("QP");

        MaterialPublishPrice model2 = new MaterialPublishPrice();
        model2.setPrice("输入0-");
        model2.setEnable(true);
        model2.setType("QP");

        MaterialPublishPrice model3 = new MaterialPublishPrice();
        model3.setPrice("输入0-");
        model3.setEnable(true);
        model3.setType("QP");

        // List order sets grid position: "0" sits at position 0 and the two same-labelled entries
        // at 1 and 2, so selecting either of the last two gives getSelectedPrice the same string.
        priceList.add(model1);
        priceList.add(model2);
        priceList.add(model3);
        return priceList;
    }

}
