/*
 * Binds AttentionItemData rows into a BaseQuickAdapter list of followed experts. convert fills
 * each recycled row with the nickname, the streak and weekly-hit texts, the follow toggle state
 * and the avatar. setPlatFormLabel then picks at most one badge. Taps on the follow layout and the
 * avatar are only registered as child clicks, so the hosting screen reacts to them through the
 * adapter's item-child click listener.
 */
package com.garneto.app1.user.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.FollowLayout;
import com.garneto.app1.material.entity.MaterialLabel;
import com.garneto.app1.material.entity.MaterialLabelCreator;
import com.garneto.app1.material.widget.MaterialLabelView;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.AttentionItemData;

import java.util.List;

public class AttentionExpertAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    /**
     * Every row inflates the same fixed layout, and the given list becomes the adapter's data.
     */
    public AttentionExpertAdapter(@Nullable List<AttentionItemData> data) {
        super(R.layout.k_hy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.addOnClickListener(R.id.flow_expert_attention);
        helper.setText(R.id.tv_expert_name, item.getNickname());//设置昵称
        // The streak and notification views are visible only for positive counts. The streak text
        // is still written below even when hidden, so a recycled row never keeps another item's
        // text.
        helper.setVisible(R.id.tv_expert_win, item.getContinuousRed() > 0);
        helper.setVisible(R.id.tv_expert_notification, item.getNewCount() > 0);
        helper.setText(R.id.tv_expert_win, item.getContinuousRed() + AppUtils.getString2(R.string.k_eb)); //设置连红
        helper.setText(R.id.tv_expert_hit, item.getWeekCount() + AppUtils.getString2(R.string.k_ed) + item.getWeekWinCount());
        // The weekly line is removed from layout only when both counts are zero. For example, week
        // count 0 with win count 3 still shows it.
        helper.setVisibleGone(R.id.tv_expert_hit, item.getWeekCount() != 0 || item.getWeekWinCount() != 0);

        FollowLayout flow_expert_attention = helper.getView(R.id.flow_expert_attention);
        flow_expert_attention.setTextTheme(1); //背景色
        // Selection mirrors isIsAttention, so FollowLayout draws the followed or unfollowed look.
        // It is set on every bind because rows are reused.
        flow_expert_attention.setSelected(item.isIsAttention()); //点击状态
        //头像
        ImageView iv_expert_icon = helper.getView(R.id.iv_expert_icon);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getHeadImgUrl(), iv_expert_icon);
        helper.addOnClickListener(R.id.flow_expert_attention, R.id.iv_expert_icon);
        // The background drawable is set on the avatar view after the image load is started.
        iv_expert_icon.setBackground(mContext.getResources().getDrawable(R.drawable.n_n));
        setPlatFormLabel(helper, item);
    }

    /**
     * The platform label takes priority: when both creators return a label, only the platform one
     * is shown. The view is set to GONE only when both are null, and every branch sets visibility
     * so recycled rows are reset.
     */
    private void setPlatFormLabel(BaseViewHolder helper, AttentionItemData item ) {
        MaterialLabel platFormLabel = MaterialLabelCreator.platform(item.getPlatformLabel());
        MaterialLabel levelLabel = MaterialLabelCreator.level(item.getLevelLabel());
        MaterialLabelView labelView = helper.getView(R.id.layout_label);
        if (platFormLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(platFormLabel);
        } else {
            if (levelLabel != null) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setLabel(levelLabel);
            } else {
                labelView.setVisibility(View.GONE);
            }
        }
    }
}
