/*
 * Binds each circle's logo and name into layout k_y3 rows and insets the divider under every row
 * except the last.
 */
package com.garneto.app1.circle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.circle.model.entity.CircleHotItemBean;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;

import java.util.List;

/**
 * 版块更多
 */

public class CircleSelectAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {

    public CircleSelectAdapter(@Nullable List<CircleHotItemBean> data) {
        super(R.layout.k_y3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int position) {
        ImageView ivCircleLogo = (ImageView) helper.getView(R.id.ivCircleLogo);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.icon, ivCircleLogo);
        helper.setText(R.id.tvCircleName, item.circleName);
        View line = helper.getView(R.id.line);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
        // The margin is set on every bind, because recycled holders would otherwise keep a
        // previous row's margin. The last row's divider spans the full width, and the others start
        // dp_14 from the left. The cast requires the divider's parent to be a LinearLayout.
        if (position == getItemCount() - 1) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins((int) mContext.getResources().getDimension(R.dimen.dp_14), 0, 0, 0);
        }
        line.setLayoutParams(params);
    }

}
