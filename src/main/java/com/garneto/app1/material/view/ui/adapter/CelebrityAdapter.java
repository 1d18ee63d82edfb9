/*
 * Binds ranking entries into rows of an expert list: nickname, an optional description, a
 * new-content indicator, one label, follow state and avatar. Taps on the avatar and the follow
 * view are registered as child clicks, so the hosting screen handles them through the adapter's
 * item-child click listener.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.FollowLayout1;
import com.garneto.app1.information.R;
import com.garneto.app1.material.entity.MaterialLabel;
import com.garneto.app1.material.entity.MaterialLabelCreator;
import com.garneto.app1.material.model.entity.ProphecyListBean;
import com.garneto.app1.material.widget.MaterialLabelView;

import java.util.List;

public class CelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    public CelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.k_me, data);
    }

    /**
     * Shows at most one label, with the platform label taking priority over the level label; when
     * MaterialLabelCreator returns null for both, the label view is hidden. Concatenating with an
     * empty string hands each creator a String whatever the getter returns.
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
        FollowLayout1 follow = (FollowLayout1) helper.getView(R.id.flow_expert_attention);
        ImageView iv_expert_icon = (ImageView) helper.getView(R.id.iv_expert_icon);
        TextView tv_material_num = (TextView) helper.getView(R.id.tv_expert_notification);


        helper.addOnClickListener(R.id.iv_expert_icon, R.id.flow_expert_attention);
        helper.setText(R.id.tv_expert_name, item.getNickname())
                .setText(R.id.tv_expert_desc, item.getPersonalDesc());
        // The description row is collapsed when the text is null or empty.
        helper.setVisibleGone(R.id.tv_expert_desc, !TextUtils.isEmpty(item.getPersonalDesc()));
        // Reset to GONE before the newCount check because rows are recycled, and a row that once
        // showed the indicator would otherwise keep it; it reappears only for a count above zero.
        tv_material_num.setVisibility(View.GONE);
        if (item.getNewCount() > 0) {
            tv_material_num.setVisibility(View.VISIBLE);
        }
        setLabel(helper, item);

        // The follow view's selected state mirrors isAttention for this entry.
        follow.setSelected(item.isAttention);

        // 加载图片
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.headImgUrl, iv_expert_icon);
    }

}
