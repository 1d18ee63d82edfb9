/*
 * Binds AnchorSpecial items as images in a horizontal group RecyclerView that snaps one page at a
 * time. A tap reports the item and its position to onAnchorSelected.
 */
package com.garneto.app1.main.ui.adapter.helper;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.AnchorSpecial;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class AnchorSpecialGroupHelper extends HorizentalRecycleViewGroupHelper<AnchorSpecial> {

    public AnchorSpecialGroupHelper(RecyclerView recyclerView, List<AnchorSpecial> list, OnAnchorItemClickListener<AnchorSpecial> itemClickListener) {
        super(recyclerView, list, itemClickListener);
        // attachToRecyclerView throws IllegalStateException if the RecyclerView already has an
        // OnFlingListener, so a PagerSnapHelper is attached only when none is set, as happens when
        // a new helper is built on an already snapped RecyclerView.
        if(recyclerView.getOnFlingListener() == null){
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.f_l;
    }

    @Override
    public void convertItem(BaseViewHolder helper, final AnchorSpecial anchorSpecial, final int position) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onAnchorSelected(anchorSpecial, position);
            }
        });
        // The root of layout f_l must be an ImageView or this cast throws ClassCastException; the
        // image loads with mipmap h_d as its placeholder.
        ImageView imageView = (ImageView) helper.itemView;

        ImgLoadUtil.loadImageWithPlaceholder(recyclerView.getContext(),anchorSpecial.getImage(), imageView, R.mipmap.h_d);
    }

    @Override
    public void bindHeaderView(View headContent) {

    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }
}
