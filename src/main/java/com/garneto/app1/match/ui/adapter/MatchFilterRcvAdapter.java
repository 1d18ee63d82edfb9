/*
 * Binds league filter rows that show the league name and its count. The row, its check icon and
 * both texts are marked according to item.isSelected(), and the colours come from
 * SkinCompatResources so they follow the active skin.
 */
package com.garneto.app1.match.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchFilter;

import java.util.List;

public class MatchFilterRcvAdapter extends BaseQuickAdapter<MatchFilter, BaseViewHolder> {

    public MatchFilterRcvAdapter(List<MatchFilter> data) {
        super(R.layout.w_x, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MatchFilter item, int position) {
        holder.itemView.setSelected(item.isSelected());
        holder.setText(R.id.tv_filter_name, item.getLeagueName());
        // Appending "" passes a string, because an int on its own would pick the overload that
        // treats it as a string resource id.
        holder.setText(R.id.tv_filter_num, item.getNumber() + "");
        ImageView chooseImg = holder.getView(R.id.ic_check);
        TextView filterTv = holder.getView(R.id.tv_filter_name);
        TextView numTv = holder.getView(R.id.tv_filter_num);
        chooseImg.setSelected(item.isSelected());
        // Colours are set in both branches on every bind, so recycled rows don't keep the other
        // state. When the row is not selected, the count gets a different colour from the name.
        if (item.isSelected()) {
            filterTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_67B6FF_A4D3FF));
            numTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_67B6FF_A4D3FF));
        } else {
            filterTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_B6BFCE_66FFFFFF));
            numTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_d0d7e5_4cffffff));
        }
    }
}
