/*
 * Binds MatchLineupItemBean rows, each showing shirt number, a name cut to six characters, usual
 * position, reason and picture, with striped backgrounds. updateData swaps in the given list and
 * refreshes the view. getCount reports the full size of the list, with no cap. The header layout
 * is used but not filled.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.List;

public class FBSadAdapter extends AnaCommonAdapter<MatchLineupItemBean> {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.k_4s;
    }

    @Override
    protected int getHeadViewLayoutId() {
        return R.layout.k_4b;
    }

    @Override
    protected void setHeadView(View view, ViewGroup parent) {

    }

    @Override
    public void updateData(List<MatchLineupItemBean> data) {
        // Keeps the given list reference directly. A null list makes getCount return zero rows.
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    protected void setView(int position, View contentView, ViewGroup parent, MatchLineupItemBean item) {
        if (item == null)
            return;
        TextView tvNum = contentView.findViewById(R.id.tv_01);
        TextView tvName = contentView.findViewById(R.id.tv_002);
        TextView tvPosition = contentView.findViewById(R.id.tv_03);
        TextView tvReason = contentView.findViewById(R.id.tv_06);
        View vBgRoot = contentView.findViewById(R.id.rlBgRoot);
        tvNum.setText(item.getShirtNumber());
        // A name longer than six characters shows its first six followed by "...": a
        // nine-character name shows six plus the ellipsis. Null or short names are set unchanged.
        if (item.getPlayerName()!=null&&item.getPlayerName().length()>6){
            tvName.setText(item.getPlayerName().substring(0,6)+"...");
        }else{
            tvName.setText(item.getPlayerName());
        }
        tvPosition.setText(item.getPositionOften());
        tvReason.setText(item.getReason());
        ImageView ivImg = contentView.findViewById(R.id.iv_img);
        // The picture loads with the parent view's context and the default placeholder.
        ImgLoadUtil.loadImageWithDefaultPlaceholder(parent.getContext(), item.getPicUrl(), ivImg);
        // Even positions get the first background and odd positions the second, striping the rows.
        if (position % 2 == 0) {
            vBgRoot.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getAppContext(),R.color.skin_ffffff_0affffff));
        } else {
            vBgRoot.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getAppContext(),R.color.skin_F6F7F9_05ffffff));
        }
    }
}
