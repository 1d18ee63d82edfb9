/*
 * Binds AnchorContribution rows of a contribution ranking: avatar, rank marker, score, nickname,
 * noble and wealth badges, rank-type icon and a row click. Rows 0 to 2 get their own background
 * drawables on both the rank label and the avatar. Later rows get a transparent label holding the
 * formatted 1-based rank, and their avatar has no background. An entry whose userId equals a fixed
 * placeholder string is drawn as an empty slot with no click handler. Every other row forwards
 * taps to the listener set through setOnClickListener.
 */
package com.garneto.app1.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.AnchorContribution;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.main.R;

import java.util.List;

public class AnchorRankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {

    private OnClickListener mOnClickListener;
    private List<AnchorContribution> data;

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    private static final int MAX = 50;

    public AnchorRankAdapter(@Nullable List<AnchorContribution> data) {
        super(R.layout.f_i, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AnchorContribution item, int position) {
        // A null entry leaves the recycled row's previous content untouched.
        if (item == null) return;

        // 头像——用户
        ImageView ivHeader = helper.getView(R.id.iv_header);
        ImgLoadUtil.loadImageWithPlaceholder(mContext, item.getHeadImgUrl(), ivHeader, R.mipmap.h_q);

        TextView tv_top = helper.getView(R.id.tv_pos);
        // Cleared first because only rows from position 3 on set text. Without this, a top-three
        // row recycled from a lower row would keep that row's number.
        tv_top.setText("");
        if (position == 0) {
            tv_top.setBackgroundResource(R.drawable.e_4s);
            ivHeader.setBackgroundResource(R.drawable.e_vl);
        } else if (position == 1) {
            tv_top.setBackgroundResource(R.drawable.e_8n);
            ivHeader.setBackgroundResource(R.drawable.e_v0);
        } else if (position == 2) {
            tv_top.setBackgroundResource(R.drawable.e_di);
            ivHeader.setBackgroundResource(R.drawable.e_vi);
        } else {
            tv_top.setBackgroundResource(R.color.transparent);
            // Position 9 passes "10" to StringUtils.formatRank.
            tv_top.setText(StringUtils.formatRank(String.valueOf(position + 1)));
            ivHeader.setBackground(null);
        }

        // 占位条目：只显示“暂无用户”
        if (item.getUserId().equals("没有用户,占位置用的")) {
            // The early return below skips the rank type, so a placeholder keeps the rank-type
            // icon the recycled view last had.
            helper.getView(R.id.tv_rank_not_user_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_score, "").setText(R.id.tv_rank_user_name, "");
            helper.getView(R.id.iv_rank_vip).setVisibility(View.GONE);
            helper.getView(R.id.iv_rank_wealth).setVisibility(View.GONE);
            helper.getView(R.id.ll_root_view).setOnClickListener(null);
            // Score, name, badges and the click listener of a recycled row are cleared; returns
            // before the rank type is bound.
            return;
        }else{
            // Hidden again for real users because the view may come from a placeholder row.
            helper.getView(R.id.tv_rank_not_user_name).setVisibility(View.GONE);
        }

        // BaseViewHolder.setText returns the holder, which is why the score and nickname calls can
        // be chained.
        helper.setText(R.id.tv_score, StringUtils.formatNumber(item.getAnchorContribution()))
                .setText(R.id.tv_rank_user_name, item.getNickname());


        ImageView img_vip = helper.getView(R.id.iv_rank_vip);
        // Each badge is loaded only when its URL is non-empty and is hidden otherwise, so a
        // recycled row does not keep another user's badge.
        if (!TextUtils.isEmpty(item.getNobleImg())) {
            img_vip.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(mContext, item.getNobleImg(), img_vip);
        } else {
            img_vip.setVisibility(View.GONE);
        }

        ImageView img_wealth = helper.getView(R.id.iv_rank_wealth);
        if (!TextUtils.isEmpty(item.getWealthImg())) {
            img_wealth.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(mContext, item.getWealthImg(), img_wealth);
        } else {
            img_wealth.setVisibility(View.GONE);
        }

        // Rank types 1 and 2 have their own drawables. Any other value, 0 included, falls through
        // to the third.
        if (item.getRankType() == 1) {
            helper.getView(R.id.iv_rank_type).setBackgroundResource(R.drawable.e_ad);
        } else if (item.getRankType() == 2) {
            helper.getView(R.id.iv_rank_type).setBackgroundResource(R.drawable.e_aa);
        } else {
            helper.getView(R.id.iv_rank_type).setBackgroundResource(R.drawable.e_fx);
        }

        View ll_root_view = helper.getView(R.id.ll_root_view);
        // The listener is replaced on every bind so that it refers to this row's item.
        ll_root_view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A tap reaches the callback only when a listener is registered and the item is
                // not the placeholder entry.
                if (mOnClickListener != null && !item.getUserId().equals("没有用户,占位置用的")) {
                    mOnClickListener.onContributionClick(item);
                }
            }
        });

    }

    /**
     * Receives the item of the tapped row.
     */
    public interface OnClickListener {

        void onContributionClick(AnchorContribution attribute);

    }

}
