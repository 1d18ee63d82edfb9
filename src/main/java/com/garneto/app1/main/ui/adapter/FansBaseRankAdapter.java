/*
 * Binds AnchorRankBean rows of a fan ranking whose displayed rank starts at 4. Each row shows the
 * nickname, a 壕气 amount, an avatar and an attention button. The amount and the button are hidden
 * for the entry whose anchorId is "-100". Taps on the button reach BaseQuickAdapter's item-child
 * click listener.
 */
package com.garneto.app1.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.AnchorRankAttentionView;
import com.garneto.app1.main.R;

import java.util.List;

public class FansBaseRankAdapter extends BaseQuickAdapter<AnchorRankBean, BaseViewHolder> {


    public FansBaseRankAdapter(@Nullable List<AnchorRankBean> data) {
        super(R.layout.f_z, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRankBean item, int position) {
        // anchorId 为 "-100" 表示占位条目
        boolean noAnchor = !item.getAnchorId().equals("-100");
        // noAnchor is true for real entries, and it drives both this call and the attention
        // button's visibility.
        helper.setVisibleGone(R.id.tv_rank_fans, noAnchor);
        TextView name = helper.getView(R.id.tv_rank_name);
        name.setText(item.getNickname());
        String formatNumber = StringUtils.formatNumber(item.getPrice());
        // The price is first formatted by formatNumber, and that string is then passed to
        // formatFansCount.
        String fansCount = StringUtils.formatFansCount(formatNumber);
        // Position 0 shows 4 and position 1 shows 5.
        helper.setText(R.id.tv_rank_pos, (position + 4) + "")
                .setText(R.id.tv_rank_fans, "壕气 " + fansCount);
        ImageView header = helper.getView(R.id.iv_rank_header);
        ImgLoadUtil.loadImageResizedWithPlaceholder(mContext, item.getHeadImageUrl(), header, R.drawable.e_nm, DisplayUtil.dpToPx(40), DisplayUtil.dpToPx(40));

        AnchorRankAttentionView view = helper.getView(R.id.attention_rank);
        view.setVisibility(noAnchor ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.attention_rank);
        // isShow "1" selects mode 0. Otherwise fansType "1" selects 1, and any other fansType
        // selects 2.
        if (item.getIsShow().equals("1")) {
            view.setAttentionIsBottom(0);
        } else {
            view.setAttentionIsBottom(item.getFansType().equals("1") ? 1 : 2);
        }
    }
}
