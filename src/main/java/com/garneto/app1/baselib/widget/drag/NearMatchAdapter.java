/*
 * Binds MatchLib entries to the i_a row layout with logo, alias and a "今日N场" count, hiding entries
 * flagged isEmpty and switching right_view by position parity.
 */
package com.garneto.app1.baselib.widget.drag;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;

import java.util.List;

public class NearMatchAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {
    private int dp_30 = (int) AppUtils.getDimension2(R.dimen.dp_30);


    public NearMatchAdapter(@Nullable List<MatchLib> data) {
        super(R.layout.i_a, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLib item, int position) {
        // Entries flagged isEmpty are still bound, but their root is GONE so they take no space.
        if (item.isEmpty){
            helper.getView(R.id.root).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.root).setVisibility(View.VISIBLE);
        }
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        ImgLoadUtil.loadImageResizedWithPlaceholder(iv_logo.getContext(), item.getLogoUrl(), iv_logo, R.mipmap.e_b, dp_30, dp_30);
        helper.setText(R.id.tv_name,item.getCnAlias());
        helper.setText(R.id.tv_num,"今日"+item.getMatchNum()+"场");

        // right_view is hidden at even positions and shown at odd ones: positions 0, 2 and 4 hide
        // it, while 1, 3 and 5 show it.
        if (position % 2 == 0){
            helper.setVisible(R.id.right_view,false);
        }else {
            helper.setVisible(R.id.right_view,true);
        }
    }
}
