/*
 * Binds anchor search results into a vertical list with a head image, nickname, fan count, a
 * follow toggle and a live-state badge. Vertical margins are set per position, giving 8 dp above
 * the first row and below the last, with 5 dp between rows. Taps on the follow layout are passed
 * to the adapter's child-click listener rather than handled here.
 */
package com.garneto.app1.main.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchAnchor;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.common.widget.FollowLayout;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveSearchResultAnchorAdapter extends BaseQuickAdapter<LiveSearchAnchor, BaseViewHolder> {


    public LiveSearchResultAnchorAdapter(List<LiveSearchAnchor> data) {
        super(R.layout.z_v, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSearchAnchor item, int position) {
        View itemView = helper.itemView;
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The first-row check comes before the last-row check, so a single result gets the 8 dp
        // top margin but no 8 dp bottom margin.
        if (position == 0) {
            layoutParams.setMargins(DisplayUtil.dpToPxAlias(11.5f), DisplayUtil.dpToPxAlias(8), DisplayUtil.dpToPxAlias(11.5f), DisplayUtil.dpToPxAlias(0));
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(DisplayUtil.dpToPxAlias(11.5f), DisplayUtil.dpToPxAlias(5), DisplayUtil.dpToPxAlias(11.5f), DisplayUtil.dpToPxAlias(8));
        } else {
            layoutParams.setMargins(DisplayUtil.dpToPxAlias(11.5f), DisplayUtil.dpToPxAlias(5), DisplayUtil.dpToPxAlias(11.5f), 0);
        }
        itemView.setLayoutParams(layoutParams);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(R.id.headerImage));
        helper.setText(R.id.tvNickname, item.getNickname());
        // The fan value is parsed as a long, shortened by NumberFormat and prefixed with the fans
        // label.
        helper.setText(R.id.tvProfile, "粉丝数 " + NumberFormat.formatLongCount(StringParser.toLong(item.getFans())));
        FollowLayout layoutFollow = helper.getView(R.id.layout_follow);
        layoutFollow.setTextTheme(1);
        // The follow control is selected only when isAttention equals "1"; any other value,
        // including null, leaves it unselected.
        layoutFollow.setSelected("1".equals(item.getIsAttention()));
        ImageView ivLiveLevelIcon = helper.getView(R.id.iv_anchor_level_icon);

        ivLiveLevelIcon.setVisibility(View.GONE);
        View rlOnLine = helper.getView(R.id.rlOnline);
        ImageView ivOnLine = helper.getView(R.id.ivOnLine);

        // A live state of "1" picks one background and icon pair, and any other value picks the
        // other pair.
        if ("1".equals(item.getIsLive())) {
            rlOnLine.setBackgroundResource(R.drawable.k_t3);
            ImgLoadUtil.loadImageResource(mContext, R.drawable.e_1e, ivOnLine);
        } else {
            rlOnLine.setBackgroundResource(R.drawable.k_t6);
            ImgLoadUtil.loadImageResource(mContext, R.drawable.e_1m, ivOnLine);
        }

        helper.addOnClickListener(R.id.layout_follow);
    }
}
