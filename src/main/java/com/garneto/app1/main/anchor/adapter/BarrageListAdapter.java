/*
 * Binds barrage style packs into a list. Each row shows a level label, three image parts loaded as
 * left, middle and right pieces, and a count, with a highlight background when the pack is
 * selected.
 */
package com.garneto.app1.main.anchor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.match.LivePackData;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class BarrageListAdapter extends BaseQuickAdapter<LivePackData, BaseViewHolder> {

    public BarrageListAdapter(@Nullable List<LivePackData> data) {
        super(R.layout.j_i, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePackData item, int position) {
        RelativeLayout mRlBarrageLayout = helper.getView(R.id.rl_barrage_layout);
        ImageView ivLeft = helper.getView(R.id.iv_barrage_left),
                ivMid = helper.getView(R.id.iv_barrage_mid),
                ivRight = helper.getView(R.id.iv_barrage_right);
        TextView tvLvel = helper.getView(R.id.tv_barrage_level),
                tvCount = helper.getView(R.id.tvCount);

        // The background is set in both branches so that a recycled row loses the highlight when
        // its pack is not selected.
        if (item.isSelected()) {
            mRlBarrageLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.v_2));
        } else {
            mRlBarrageLayout.setBackground(null);
        }

        // The level and count are prefixed literally. For example, sorted 3 and count 5 show "V3"
        // and "X5".
        tvLvel.setText("V"+item.getSorted());
        // Each piece is loaded with placeholder resource 0, so nothing is drawn while it loads.
        ImgLoadUtil.loadImageWithPlaceholderResource(mContext,item.getColorBarrageLeftUrl(), ivLeft , 0);
        ImgLoadUtil.loadImageWithPlaceholderResource(mContext, item.getColorBarrageBottomUrl() , ivMid, 0);
        ImgLoadUtil.loadImageWithPlaceholderResource(mContext, item.getColorBarrageRightUrl(), ivRight , 0);
        tvCount.setText("X"+ item.getCount());

    }
}
