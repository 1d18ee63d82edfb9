/*
 * Shows at most ten expert ranking entries, and the last visible position is a "more" entry in
 * place of that expert. getItemCount caps the count, and convert compares the position against the
 * capped count. With 15 entries, rows 0 to 8 show experts and row 9 is the more entry; with 4
 * entries, row 3 is. Each expert row shows an avatar, a shortened nickname, a new-item marker, and
 * either the response-rate text or a label.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.material.entity.MaterialLabel;
import com.garneto.app1.material.entity.MaterialLabelCreator;
import com.garneto.app1.material.model.entity.ProphecyListBean;
import com.garneto.app1.material.widget.MaterialLabelView;

public class MaterialRankProAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    /**
     * Public upper bound on the visible rows, the more entry included.
     */
    public static final int maxCount = 10;
    private int dp_1;
    private int dp_32;

    public MaterialRankProAdapter() {
        super(R.layout.item_material_expert);
        // Converted to pixels once here and used as the avatar load size.
        dp_1 = (int) AppUtils.getDimension(R.dimen.dp_1);
        dp_32 = (int) AppUtils.getDimension(R.dimen.dp_32);
    }


    /**
     * Reports only the data size, capped at maxCount; for example 15 entries report 10 and an
     * empty list reports 0.
     */
    @Override
    public int getItemCount() {
        if (getData().isEmpty()) {
            return 0;
        } else {
            if (getData().size() > maxCount) {
                return maxCount;
            } else {
                return getData().size();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        // Any exception during binding is printed, and the row stays as far as it was bound.
        try {
            ImageView iv = helper.itemView.findViewById(R.id.iv_anchor);
            ImageView iv_anchor_bg = helper.itemView.findViewById(R.id.iv_anchor_bg);
            TextView tv_red_continuous = helper.itemView.findViewById(R.id.tv_red_continuous);
            TextView tv_percent = helper.itemView.findViewById(R.id.tv_percent);
            MaterialLabelView layout_label = helper.itemView.findViewById(R.id.layout_label);

            // These views are reset before branching, so a recycled row does not keep the previous
            // expert's marker or text.
            tv_red_continuous.setVisibility(View.GONE);
            tv_percent.setText("");

            TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
            // the last visible item is the "more" entry
            if (position == getItemCount() - 1) {
                // The data of the entry at this position is not shown; only the more icon and text
                // are.
                iv_anchor_bg.setVisibility(View.INVISIBLE);
                iv.setImageDrawable(SkinCompatResources.getDrawable(mContext, R.drawable.ic_expert_more));
                tv_name.setText(AppUtils.getString(R.string.expert_more));
                tv_red_continuous.setVisibility(View.GONE);
                tv_percent.setText("");
                layout_label.setVisibility(View.GONE);
                tv_percent.setVisibility(View.INVISIBLE);
            } else {
                // A non-positive count hides the marker with GONE, so it takes no space in this
                // layout.
                if (item.getNewCount() > 0) {
                    tv_red_continuous.setVisibility(View.VISIBLE);
                } else {
                    tv_red_continuous.setVisibility(View.GONE);
                }
                iv_anchor_bg.setVisibility(View.VISIBLE);
                iv_anchor_bg.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.bg_expert_avatar));
                // The avatar is loaded at dp_32 by dp_32 pixels.
                ImgLoadUtil.loadImageWithSize(mContext, item.getHeadImgUrl(), iv, dp_32, dp_32);

                tv_name.setText(SubStringUtil.subString(item.getNickname(), 6));
                String responseRate = item.getResponseRate();
                // A null responseRate shows neither a label nor a percentage. If the text contains the
                // marker, a label replaces the percentage, and the platform label takes precedence
                // over the level label.
                if (responseRate != null && responseRate.contains(AppUtils.getString(R.string.rank_label_marker))) {
                    tv_percent.setVisibility(View.INVISIBLE);
                    MaterialLabel materialLabel;
                    MaterialLabel levelLabel;
                    // The label ids are converted to strings by concatenation before lookup in
                    // MaterialLabelCreator.
                    materialLabel = MaterialLabelCreator.platform(item.getPlatformLabel() + "");
                    levelLabel = MaterialLabelCreator.level(item.getLevelLabel() + "");
                    if (materialLabel != null) {
                        layout_label.setVisibility(View.VISIBLE);
                        layout_label.setLabel(materialLabel);
                    } else if (levelLabel != null) {
                        layout_label.setVisibility(View.VISIBLE);
                        layout_label.setLabel(levelLabel);
                    } else {
                        layout_label.setVisibility(View.GONE);
                    }
                } else {
                    tv_percent.setVisibility(View.VISIBLE);
                    layout_label.setVisibility(View.GONE);
                    tv_percent.setText(responseRate);
                }
                // In the label branch the text was cleared at the start, so this keeps the percent
                // view INVISIBLE. A null or empty responseRate also ends up hidden here.
                if (TextUtils.isEmpty(tv_percent.getText())) {
                    tv_percent.setVisibility(View.INVISIBLE);
                } else {
                    tv_percent.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
