/*
 * Binds expert ranking entries into expert rows of a horizontal list: each row gets its avatar
 * over a fixed background, a marker when the entry has new items, a hit line and the nickname.
 * Every bind also sets the row's right margin from the screen width, so the rows are spaced evenly
 * across the screen.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.ProphecyListBean;

import java.util.List;

public class MaterialDetailHotExpertAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    public MaterialDetailHotExpertAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.item_material_expert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        ImageView iv = helper.itemView.findViewById(R.id.iv_anchor);
        TextView tv_red_continuous = helper.itemView.findViewById(R.id.tv_red_continuous);
        TextView tv_percent = helper.itemView.findViewById(R.id.tv_percent);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);

        iv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_expert_avatar));
        ImgLoadUtil.loadImage(mContext, item.getHeadImgUrl(), iv);

        // INVISIBLE rather than GONE keeps the marker's space, so rows with and without new items
        // line up.
        if (item.getNewCount() > 0) {
            tv_red_continuous.setVisibility(View.VISIBLE);
        } else {
            tv_red_continuous.setVisibility(View.INVISIBLE);
        }

        // The line is sumCount, then the separator string, then winCount appended by string
        // concatenation.
        tv_percent.setText(StringParser.toStr(item.sumCount) + AppUtils.getString(R.string.expert_hit_separator) + item.winCount);
        // The check runs on the composed text, so the percent view is hidden only when the whole
        // concatenation is empty.
        if (TextUtils.isEmpty(tv_percent.getText())) {
            tv_percent.setVisibility(View.INVISIBLE);
        } else {
            tv_percent.setVisibility(View.VISIBLE);
        }

        tv_name.setText(item.getNickname());

        // spread five items across the screen width using the right margin
        float itemW = (ScreenUtils.getScreenWidth()
                - mContext.getResources().getDimension(R.dimen.dp_60) * 5
                - mContext.getResources().getDimension(R.dimen.dp_12)) * 1.0f / 5;
        // The margin is the screen width minus five dp_60 widths and one dp_12, divided by five;
        // for example 1080px, 180px and 36px give (1080 - 900 - 36) / 5 = 28.8. Rows whose params
        // are not RecyclerView.LayoutParams keep their margin.
        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            // The cast truncates, so 28.8 becomes a 28px margin; setLayoutParams then requests a
            // new layout with the changed margin.
            layoutParams.rightMargin = (int) itemW;
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
}
