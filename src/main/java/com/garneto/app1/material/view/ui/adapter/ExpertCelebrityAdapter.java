/*
 * Binds ranking entries into rows of a ranked expert list, adding a place badge, a hit count and
 * one statistic to the name, label, follow state and avatar. The statistic depends on secondIndex,
 * which setItemType sets and setRedTab reads on each bind. The place badge comes from the row
 * position: the first three rows get a drawable, and later rows get their one-based number.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.FollowLayout1;
import com.garneto.app1.information.R;
import com.garneto.app1.material.entity.MaterialLabel;
import com.garneto.app1.material.entity.MaterialLabelCreator;
import com.garneto.app1.material.model.entity.ProphecyListBean;
import com.garneto.app1.material.widget.MaterialLabelView;

import java.util.List;

public class ExpertCelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    /**
     * Chooses the statistic setRedTab shows: 1 the win rate, 2 the response rate, 3 the continuous
     * string together with its description, and any other value hides it; starts at 1.
     */
    private int secondIndex = 1;

    public ExpertCelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.k_mm, data);
    }

    /**
     * Shows at most one label, preferring the platform label over the level label, and hides the
     * view when neither creator returns one.
     */
    private void setLabel(BaseViewHolder helper, ProphecyListBean.RankingBean item) {
        MaterialLabel platformLabel = MaterialLabelCreator.platform("" + item.getPlatformLabel());
        MaterialLabel levelLabel = MaterialLabelCreator.level("" + item.getLevelLabel());

        MaterialLabelView labelView = helper.getView(R.id.layout_label);
        if (platformLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(platformLabel);
        } else if (levelLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(levelLabel);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        FollowLayout1 follow = helper.getView(R.id.flow_expert_attention);
        ImageView iv_expert_icon = helper.getView(R.id.iv_expert_icon);
        TextView tv_expert_rank = helper.getView(R.id.tv_expert_rank);
        TextView tv_material_num = helper.getView(R.id.tv_expert_notification);
        TextView tv_expert_hit_count = helper.getView(R.id.tv_expert_hit);
        TextView tv_expert_type = helper.getView(R.id.tv_expert_type);
        TextView tv_expert_type_desc = helper.getView(R.id.tv_expert_type_desc);

        // Joins the parsed sumCount and winCount around a separator character; winCount is turned
        // into text first so StringParser.parseInt receives a String.
        tv_expert_hit_count.setText(StringParser.parseInt(item.sumCount) + "中" + StringParser.parseInt(item.winCount + ""));
        setRedTab(tv_expert_type_desc, tv_expert_type, item);


        helper.addOnClickListener(R.id.iv_expert_icon, R.id.flow_expert_attention);
        helper.setText(R.id.tv_expert_name, item.getNickname());

        tv_material_num.setVisibility(View.GONE);
        if (item.getNewCount() > 0) {
            tv_material_num.setVisibility(View.VISIBLE);
        }

        // Badge text, badge background and avatar background are reset on every bind, because the
        // holder may still show another row's rank.
        tv_expert_rank.setText("");
        tv_expert_rank.setBackground(null);
        iv_expert_icon.setBackground(mContext.getResources().getDrawable(R.drawable.n_n));
        // Positions 0, 1 and 2 get three distinct badge drawables with no text; from position 3
        // on, the badge shows position plus one, so position 3 shows 4.
        int rank = position;
        if (rank == 0) {
            tv_expert_rank.setBackground(ContextCompat.getDrawable(mContext, R.drawable.e_4s));
        } else if (rank == 1) {
            tv_expert_rank.setBackground(ContextCompat.getDrawable(mContext, R.drawable.e_8n));
        } else if (rank == 2) {
            tv_expert_rank.setBackground(ContextCompat.getDrawable(mContext, R.drawable.e_di));
        } else {
            tv_expert_rank.setText((rank+1 +""));
        }

        setLabel(helper, item);
        follow.setSelected(item.isAttention);
        // 加载图片
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.headImgUrl, iv_expert_icon);
    }

    /**
     * Starts from the value view visible and the description gone, then fills the value for the
     * current secondIndex; an empty win or response rate shows 0%.
     */
    private void setRedTab(TextView tv_expert_type_desc, TextView tv_expert_type, ProphecyListBean.RankingBean item) {
        tv_expert_type.setVisibility(View.VISIBLE);
        tv_expert_type_desc.setVisibility(View.GONE);

        if (secondIndex == 1) {
            tv_expert_type.setText(!TextUtils.isEmpty(item.getWRate()) ? item.getWRate() + "%" : "0%");
        } else if (secondIndex == 2) {
            tv_expert_type.setText(!TextUtils.isEmpty(item.getResponseRate()) ? item.getResponseRate() + "%" : "0%");
        } else if (secondIndex == 3) {
            tv_expert_type.setText(item.getContinuousRedStr());
            tv_expert_type_desc.setVisibility(View.VISIBLE);
        } else {
            tv_expert_type.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the index; rows already bound keep their old statistic until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setItemType(int secondIndex) {
        this.secondIndex = secondIndex;
    }
}
