/*
 * Shows a four-item rank selector whose selected index sets which decorative images are visible
 * and how far a background image is shifted. Clicks are handled here first and then passed to an
 * optional external listener, so callers see the index after the visuals have changed.
 * getTypeSelected reads the index straight from the selector.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.information.R;

public class MaterialRankTab extends FrameLayout {

    private ImageView leftImage, centerImage, rightImage, bgImage;
    private Selector rankSelector;
    private Selector.OnItemClickListener itemClickListener;

    public MaterialRankTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.k_zo, this, true);
        rankSelector = findViewById(R.id.selector_rank);
        leftImage = findViewById(R.id.iv_left);
        rightImage = findViewById(R.id.iv_right);
        centerImage = findViewById(R.id.iv_center);
        bgImage = findViewById(R.id.bg_01);
        // The left image is hidden by hand because setSelectItem(0) runs before the click listener
        // is attached, so the index-0 branch does not run at startup. The background margin keeps
        // its layout value until the first click.
        leftImage.setVisibility(GONE);
        rankSelector.setItems(AppUtils.getString2(R.string.x_a),
                StringChartEncrypt.sl, AppUtils.getString2(R.string.l_2), AppUtils.getString2(R.string.m_q));
        rankSelector.setSelectItem(0);
        rankSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // An index above 3 leaves the images unchanged but still moves the background and
                // notifies the listener.
                if (position == 0) {
                    leftImage.setVisibility(GONE);
                    centerImage.setVisibility(VISIBLE);
                    rightImage.setVisibility(VISIBLE);
                } else if (position == 1) {
                    rightImage.setVisibility(VISIBLE);
                    centerImage.setVisibility(GONE);
                    leftImage.setVisibility(GONE);
                } else if (position == 2) {
                    leftImage.setVisibility(VISIBLE);
                    centerImage.setVisibility(GONE);
                    rightImage.setVisibility(GONE);
                } else if (position == 3) {
                    rightImage.setVisibility(GONE);
                    centerImage.setVisibility(VISIBLE);
                    leftImage.setVisibility(VISIBLE);
                }

                // The background moves one dp_40 step per index: if that dimension resolves to 120
                // px, index 2 gives a left margin of 240 px and index 0 gives 0.
                int margin = (int) (position * AppUtils.getDimension2(R.dimen.dp_40));
                setLayoutMargin(margin);
                if (itemClickListener != null) {
                    itemClickListener.onItem(position);
                }
            }
        });
    }

    private void setLayoutMargin(int margin) {
        if (bgImage != null) {
            // The cast resolves to FrameLayout.LayoutParams, so the background image must sit in a
            // FrameLayout for leftMargin to apply.
            LayoutParams params = (LayoutParams) bgImage.getLayoutParams();
            params.leftMargin = margin;
            bgImage.setLayoutParams(params);
        }
    }

    public int getTypeSelected() {
        return rankSelector.getCurrentSelected();
    }

    public void setOnItemClickListener(Selector.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
