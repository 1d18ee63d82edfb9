/*
 * Binds followed-expert rows from FocusListBean.FocusBean entries. convert fills the name, streak,
 * new-count and weekly-hit texts, the follow button state and the avatar. It then delegates the
 * single label slot to setPlatFormLabel. Clicks on the follow button and the avatar are registered
 * as child clicks, so the adapter's item-child click listener receives them rather than the row.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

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

public class MaterialSpecialSearchResultAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {

    public MaterialSpecialSearchResultAdapter(@Nullable List<FocusListBean.FocusBean> data) {
        super(R.layout.k_et, data);
    }

    /**
     * Shows one label at most, and the platform label wins over the level label. Both numeric
     * fields are turned into strings with + "" before they reach MaterialLabelCreator.
     */
    private void setPlatFormLabel(BaseViewHolder helper, FocusListBean.FocusBean item) {
        MaterialLabel pl = MaterialLabelCreator.platform(item.platformLabel + "");
        MaterialLabel ll = MaterialLabelCreator.level(item.levelLabel + "");
        MaterialLabelView oldMaterialLabel = helper.getView(R.id.layout_label);
        // Every branch sets the visibility explicitly. A recycled row therefore never keeps a
        // label from an earlier item, and the view is hidden when both creators return null.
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
        // These setVisible calls switch between VISIBLE and INVISIBLE, so the hidden streak and
        // notification views still take up their space.
        helper.setVisible(R.id.tv_expert_win, item.continuousRed > 0);
        helper.setVisible(R.id.tv_expert_notification, item.newCount > 0);
        helper.setText(R.id.tv_expert_win, item.continuousRed + AppUtils.getString2(R.string.m_q));
        // The hit text is weekNum, then the m_d string, then weekWin. For example, 5 and 3 give
        // "5" + m_d + "3". It is hidden only when both values are 0.
        helper.setText(R.id.tv_expert_hit, item.weekNum + AppUtils.getString2(R.string.m_d) + item.weekWin);
        helper.setVisibleGone(R.id.tv_expert_hit,item.weekNum != 0 || item.weekWin !=0);
        FollowLayout1 followLayout1 = helper.getView(R.id.flow_expert_attention);
        // The follow layout's selected state mirrors isAttention on each bind, because recycled
        // views carry the previous item's state.
        followLayout1.setTextTheme(1);
        followLayout1.setSelected(item.isAttention);
        ImageView heardImg = helper.getView(R.id.iv_expert_icon);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext,item.headImgUrl,heardImg);
        helper.addOnClickListener(R.id.flow_expert_attention,R.id.iv_expert_icon);
        heardImg.setBackground(mContext.getResources().getDrawable(R.drawable.n_n));
        setPlatFormLabel(helper,item);
    }
}
