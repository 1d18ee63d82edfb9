/*
 * Binds subscribed-expert rows with the same layout and the same field mapping as
 * MaterialSpecialSearchResultAdapter. convert sets the name, streak, new-count and weekly-hit
 * texts, the follow state and the avatar, then fills the one label slot. The follow button and the
 * avatar report clicks as item-child clicks through the base adapter.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.FollowLayout1;
import com.garneto.app1.information.R;
import com.garneto.app1.material.entity.MaterialLabel;
import com.garneto.app1.material.entity.MaterialLabelCreator;
import com.garneto.app1.material.model.entity.FocusListBean;
import com.garneto.app1.material.widget.MaterialLabelView;

import java.util.List;

public class SubscribeAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {

    public SubscribeAdapter(List<FocusListBean.FocusBean> data) {
        super(R.layout.k_et, data);
    }

    //平台标签
    private void setPlatFormLabel(BaseViewHolder helper, FocusListBean.FocusBean item) {
        // The numeric labels are stringified with + "". A non-null platform label takes priority,
        // and the level label is used only when the platform one is null.
        MaterialLabel pl = MaterialLabelCreator.platform(item.platformLabel + "");
        MaterialLabel ll = MaterialLabelCreator.level(item.levelLabel + "");
        MaterialLabelView oldMaterialLabel = helper.getView(R.id.layout_label);
        // Visibility is set on every path, so a recycled row cannot keep a stale label. The view
        // becomes GONE when neither label resolves.
        if (pl != null) {
            oldMaterialLabel.setVisibility(View.VISIBLE);
            oldMaterialLabel.setLabel(pl);
        } else {
            if (ll != null) {
                oldMaterialLabel.setVisibility(View.VISIBLE);
                oldMaterialLabel.setLabel(ll);
            } else {
                oldMaterialLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusListBean.FocusBean item, int position) {
        helper.setText(R.id.tv_expert_name, item.nickname);
        // setVisible toggles between VISIBLE and INVISIBLE, so a zero streak or zero new count
        // keeps the view's space in the row.
        helper.setVisible(R.id.tv_expert_win, item.continuousRed > 0);
        helper.setVisible(R.id.tv_expert_notification, item.newCount > 0);
        // The weekly text is weekNum, the m_d string, then weekWin. For example, 0 and 2 give "0"
        // + m_d + "2", and that text stays shown because weekWin is nonzero.
        helper.setText(R.id.tv_expert_win, item.continuousRed + AppUtils.getString2(R.string.m_q))
                .setText(R.id.tv_expert_hit, item.weekNum + AppUtils.getString2(R.string.m_d) + item.weekWin);
        helper.setVisibleGone(R.id.tv_expert_hit,item.weekNum != 0 || item.weekWin !=0);
        FollowLayout1 followLayout1 = helper.getView(R.id.flow_expert_attention);
        followLayout1.setTextTheme(1);
        // The selected state is re-applied from isAttention on every bind, so a recycled row does
        // not show the previous item's follow state.
        followLayout1.setSelected(item.isAttention);
        ImageView heardImg = helper.getView(R.id.iv_expert_icon);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext,item.headImgUrl,heardImg);
        helper.addOnClickListener(R.id.flow_expert_attention,R.id.iv_expert_icon);
        // The avatar background is set after the image load call, on each bind.
        heardImg.setBackground(mContext.getResources().getDrawable(R.drawable.n_n));
        setPlatFormLabel(helper,item);
    }
}
