/*
 * Binds each circle's name, drawn in fake bold, and its icon into layout k_y4 rows. It also sets
 * equal left and right margins sized so that five items share the screen width.
 */
package com.garneto.app1.circle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.circle.model.entity.CircleHotItemBean;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;

import java.util.List;

public class CircleHotAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {

    /**
     * Read once in the constructor and reused for every row.
     */
    private int screenWidth;

    public CircleHotAdapter(@Nullable List<CircleHotItemBean> data) {
        super(R.layout.k_y4, data);
        screenWidth = ScreenUtils.getAppScreenWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int position) {
        TextView tv = (TextView) helper.getView(R.id.name_author);
        tv.setText(item.circleName);
        tv.getPaint().setFakeBoldText(true);
        ImageView ivAvatar = (ImageView) helper.getView(R.id.avatar_author);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.icon, ivAvatar);
        // Each slot is one fifth of the screen minus 14dp, and half of what is left after a 54dp
        // item becomes each side margin. For example, on a 1080px screen at density 3: (1080 - 42)
        // / 5 = 207.6, then 207.6 - 162 = 45.6, so ver = 22px on each side.
        float px51 = (1.0f * (screenWidth - DisplayUtil.dpToPx(14f))) / 5f;
        float arvG = (px51 - DensityUtil.dp2px(54f)) / 1;
        int ver = (int) (arvG / 2f);
        // Margins are set only when the row's params are RecyclerView.LayoutParams; otherwise the
        // row keeps its layout margins.
        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.rightMargin = ver;
            layoutParams.leftMargin = ver;
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
}
