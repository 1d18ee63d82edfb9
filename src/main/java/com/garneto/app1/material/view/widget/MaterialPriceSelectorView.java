/*
 * Hosts three price sub-selectors behind a switch, and reports the chosen price plus a pay-type
 * code derived from it. The switch index decides which sub-selector is visible, which tip string
 * is shown and which sub-selector getPrice reads, so getPrice and getPayType both follow
 * getCurrentSelected. Every switch change clears all three sub-selectors. setPublishRule pushes
 * limits and rule data into the sub-selectors and then returns the switch to index 0.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialPublishRule;

public class MaterialPriceSelectorView extends LinearLayout {

    private MaterialPriceSelector priceSwitch;
    private MaterialPriceQzSelectorView qzSelector;
    private MaterialPriceQzSelectorView bzfSelector;
    private MaterialPriceQpSelectorView qpSelector;
    private TextView tipText;
    private TextView qzText;
    private TextView bzfText;

    public MaterialPriceSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.k_ni, this, true);
        priceSwitch = findViewById(R.id.price_switch);
        qzSelector = findViewById(R.id.selector_qz);
        bzfSelector = findViewById(R.id.selector_bzf);
        qpSelector = findViewById(R.id.selector_qp);
        tipText = findViewById(R.id.tv_tip);
        qzText = findViewById(R.id.tvQz);
        bzfText = findViewById(R.id.tvBzf);
        // The click listener is installed before setSelectItem(0), so the switch starts at index 0
        // and getPrice reads the first sub-selector.
        priceSwitch.bindClickListeners();
        priceSwitch.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // Any index other than 0 or 1 falls to the last branch, so the third sub-selector
                // covers every remaining switch position.
                if (position == 0) {
                    qzSelector.setVisibility(VISIBLE);
                    bzfSelector.setVisibility(GONE);
                    qpSelector.setVisibility(GONE);
                    tipText.setText(AppUtils.getString2(R.string.l_z));
                } else if (position == 1) {
                    qzSelector.setVisibility(GONE);
                    bzfSelector.setVisibility(VISIBLE);
                    qpSelector.setVisibility(GONE);
                    tipText.setText(AppUtils.getString2(R.string.l_1));
                } else {
                    qzSelector.setVisibility(GONE);
                    bzfSelector.setVisibility(GONE);
                    qpSelector.setVisibility(VISIBLE);
                    tipText.setText(AppUtils.getString2(R.string.l_x));
                }
                // All three are cleared after each switch, so a pick made in one sub-selector is
                // dropped when the user changes tabs.
                qzSelector.clearSelection();
                bzfSelector.clearSelection();
                qpSelector.clearSelection();
            }
        });
        priceSwitch.setSelectItem(0);
    }

    //0 免费 2强制价格 3保证金价格 1强票定价
    public String getPayType() {
        String price = getPrice();
        // An empty or "0" price wins over the switch index: index 1 with price "0" returns "0",
        // while index 1 with price "18" returns "3".
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            return "0";
        }

        if (priceSwitch.getCurrentSelected() == 0) {
            return "2";
        } else if (priceSwitch.getCurrentSelected() == 1) {
            return "3";
        } else {
            return "1";
        }
    }

    public String getPrice() {
        int curIndex = priceSwitch.getCurrentSelected();
        if (curIndex == 0) {
            return qzSelector.getSelectedPrice();
        } else if (curIndex == 1) {
            return bzfSelector.getSelectedPrice();
        } else {
            return qpSelector.getSelectedPrice();
        }
    }

    //规则重置
    public void setPublishRule(MaterialPublishRule rule) {
        // Both limits go through StringParser.toLong, and the second sub-selector reuses the first
        // one's limit. Only the first two sub-selectors get createPrices and setNewData; the third
        // only gets its maximum.
        long qzLimit = StringParser.toLong(rule.getQzLimit());
        long qpLimit = StringParser.toLong(rule.getQpLimit());
        qpSelector.setMaxInput(qpLimit);
        qzSelector.setMaxInput(qzLimit);
        bzfSelector.setMaxInput(qzLimit);
        qzSelector.createPrices();
        qzSelector.setNewData(rule);
        bzfSelector.createPrices();
        bzfSelector.setNewData(rule);
        priceSwitch.setSelectItem(0);
    }

}
