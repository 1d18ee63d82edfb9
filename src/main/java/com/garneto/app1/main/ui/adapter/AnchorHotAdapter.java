/*
 * Binds a horizontal row of popular anchors, each with an avatar on a skin-aware background and a
 * bold nickname. The side margin is computed once from the screen width so that about 5.5 items
 * fit across the row.
 */
package com.garneto.app1.main.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHot;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.ArrayList;

/**
 * 热门主播
 */
public class AnchorHotAdapter extends BaseQuickAdapter<AnchorHot, BaseViewHolder> {
    private int margin;
    /**
     * Avatar size in pixels, used for both the width and height of the image load.
     */
    private int dp_40=(int) AppUtils.getDimension2(R.dimen.dp_40);

    public AnchorHotAdapter(Context context) {
        super(R.layout.f_b, new ArrayList<AnchorHot>());
       // Fits 5.5 items into the screen minus 24 dp, subtracts the 44 dp item width, then halves
       // the rest for each side. For example, at 1080 px with 72 px and 132 px for those dimens:
       // 1008 / 5.5 ≈ 183.3, minus 132 gives 51.3, cast to 51, so the margin is 25 per side. On
       // narrow screens a negative result is clamped to 0.
       margin =(int) ((ScreenUtils.getAppScreenWidth(context) - AppUtils.getDimension2(R.dimen.dp_24)) / 5.5f - AppUtils.getDimension2(R.dimen.dp_44)) / 2;
       if(margin<0){
           margin=0;
       }
    }

    @Override
    protected void convert(final BaseViewHolder helper, AnchorHot item, int position) {
        // This cast assumes the row is laid out by a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.leftMargin = layoutParams.rightMargin = margin;
        helper.itemView.setLayoutParams(layoutParams);
        ImageView imageView = helper.itemView.findViewById(R.id.iv_anchor);
        // The background is fetched through the skin resources on every bind, so it follows the
        // active skin.
        imageView.setBackground(SkinCompatResources.getDrawable(imageView.getContext(), R.drawable.k_v));
        ((TextView) helper.itemView.findViewById(R.id.tv_name)).setText(item.getNickName());
        ((TextView) helper.itemView.findViewById(R.id.tv_name)).getPaint().setFakeBoldText(true);
        // The dimension is read again if it was 0 when the field was initialised, so the image is
        // not loaded at zero size.
        if(dp_40==0){
            dp_40=(int) AppUtils.getDimension2(R.dimen.dp_40);
        }

        ImgLoadUtil.loadImageResizedWithDefaultPlaceholder(helper.itemView.getContext(), item.getHeadImageUrl(), imageView, dp_40, dp_40);
    }
}
