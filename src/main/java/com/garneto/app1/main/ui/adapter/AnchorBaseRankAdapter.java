/*
 * Binds ranking rows: the displayed rank, nickname, popularity count, avatar, level badge and a
 * follow-state widget. The anchor id "-100" marks a row that hides the popularity, level and
 * follow parts. Clicks on the follow widget are reported through the adapter's child-click
 * listener.
 */
package com.garneto.app1.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class AnchorBaseRankAdapter extends BaseQuickAdapter<AnchorRankBean, BaseViewHolder> {

    public AnchorBaseRankAdapter(@Nullable List<AnchorRankBean> data) {
        super(R.layout.j_0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRankBean item, int position) {
        // equals is called on the values themselves, so anchorId and isShow must be non-null, and
        // fansType must be non-null whenever isShow is not "1".
        boolean isShowAttention = !item.getAnchorId().equals("-100");
        helper.setVisibleGone(R.id.tv_rank_fans, isShowAttention);
        helper.setVisibleGone(R.id.iv_rank_level, isShowAttention);

        TextView tv_rank_name = helper.getView(R.id.tv_rank_name);

        tv_rank_name.setText(item.getNickname());
        // The rank text starts at 4, so data row 0 shows "4". The first three places are not drawn
        // by this adapter.
        helper.setText(R.id.tv_rank_pos, "" + (position + 4))
                .setText(R.id.tv_rank_fans, "人气" + StringUtils.formatCount(item.getExperience()));

        ImageView iv_rank_header = helper.getView(R.id.iv_rank_header);
        ImgLoadUtil.loadImageResizedWithPlaceholder(mContext, item.getHeadImageUrl(),
                iv_rank_header, R.drawable.e_nm, DisplayUtil.dpToPx(40), DisplayUtil.dpToPx(40));
        ImageView iv_rank_level = helper.getView(R.id.iv_rank_level);
        ImgLoadUtil.loadImageResized(mContext, item.getLevelLogo(), iv_rank_level, DisplayUtil.dpToPx(41), DisplayUtil.dpToPx(24));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_rank_name.getLayoutParams();
        // The name margin is 2 dp when either the popularity count is shown or a level logo
        // exists, and 8 dp otherwise.
        layoutParams.setMarginStart(DisplayUtil.dpToPx(isShowAttention || !TextUtils.isEmpty(item.getLevelLogo()) ? 2 : 8));
        tv_rank_name.setLayoutParams(layoutParams);
        // This replaces the visibility set above, so the level badge ends up visible exactly when
        // a logo URL is present, even on a "-100" row.
        helper.setVisibleGone(R.id.iv_rank_level, !TextUtils.isEmpty(item.getLevelLogo()));

        AnchorRankAttentionView rankAttentionView = helper.getView(R.id.attention_rank);
        helper.addOnClickListener(R.id.attention_rank);
        rankAttentionView.setVisibility(isShowAttention ? View.VISIBLE : View.GONE);
        // The follow widget gets mode 0 when isShow is "1". Otherwise it gets mode 1 when fansType
        // is "1" and mode 2 for any other value.
        if (item.getIsShow().equals("1")) {
            rankAttentionView.setAttentionIsBottom(0);
        } else {
            rankAttentionView.setAttentionIsBottom(item.getFansType().equals("1") ? 1 : 2);
        }
    }
}
