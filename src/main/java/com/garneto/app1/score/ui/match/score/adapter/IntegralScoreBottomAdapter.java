/*
 * Binds the legend under a standings table, one row per promotion. Each row gets a colour block
 * with the promotion's English name on it and the Chinese name beside it.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.Promotion;
import com.garneto.app1.score.R;

import java.util.List;

//底部标签
public class IntegralScoreBottomAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder> {
    public IntegralScoreBottomAdapter(@Nullable List<Promotion> list) {
        // The list may be null, as allowed by the annotation.
        super(R.layout.k_8e, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Promotion item, int position) {
        // On a recycled view, a color that fails to parse clears the background set by the
        // previous binding.
        View bg_block = helper.getView(R.id.bg_block);
        try {
            bg_block.setBackgroundColor(Color.parseColor(item.getPromotionColour()));
        } catch (Exception e) {
            // 颜色无效时保留默认背景
            bg_block.setBackgroundColor(Color.TRANSPARENT);
        }
        // An empty or null English name writes an empty string, so a recycled block does not keep
        // the text of an earlier promotion.
        if (!TextUtils.isEmpty(item.getPromotionEnName())) {
            helper.setText(R.id.bg_block, item.getPromotionEnName());
        } else {
            helper.setText(R.id.bg_block, "");
        }
        helper.setText(R.id.tv_name, item.getPromotionCnName());
    }
}
