/*
 * Binds share-target rows: each InfoShareBean's id from 1 to 4 selects its own icon and label, and
 * any other id gets a default pair. Each row's root is registered as a child-click view, so the
 * host's item child click listener receives the tap. The last row gets extra bottom spacing.
 */
package com.garneto.app1.information.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.bean.InfoShareBean;

import java.util.List;

/**
 * 分享适配器
 */
public class InfoShareAdapter extends BaseQuickAdapter<InfoShareBean, BaseViewHolder> {

    /**
     * Every row uses the same single layout.
     */
    public InfoShareAdapter(@Nullable List<InfoShareBean> data) {
        super(R.layout.a_y, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoShareBean item, int position) {
        // A null item leaves the recycled row showing whatever it was last bound to, with no click
        // registration redone.
        if (item == null) {
            return;
        }
        int id = item.getId();
        int imageId ;
        ImageView ivIcon = holder.getView(R.id.iv_info_share_icon);
        TextView tvTypeText = holder.getView(R.id.tv_info_share_type);
        // Registered on every bind, so the adapter's item child click listener receives taps on
        // the row root.
        holder.addOnClickListener(R.id.ll_share_root_view);
        // The icon is set as the view background, not its image source; for example, id 3 shows
        // the third icon and label, while id 0 or 7 shows the default pair.
        switch (id){
            case 1:
                imageId = R.drawable.e_ov;
                ivIcon.setBackgroundResource(imageId);
                tvTypeText.setText(AppUtils.getString2(R.string.j_i));
                break;
            case 2:
                imageId = R.drawable.e_ob;
                ivIcon.setBackgroundResource(imageId);
                tvTypeText.setText(AppUtils.getString2(R.string.f_y));
                break;
            case 3:
                imageId = R.drawable.e_oa;
                ivIcon.setBackgroundResource(imageId);
                tvTypeText.setText(AppUtils.getString2(R.string.f_w));
                break;
            case 4:
                imageId = R.drawable.e_o5;
                ivIcon.setBackgroundResource(imageId);
                tvTypeText.setText(AppUtils.getString2(R.string.f_m));
                break;
            default:
                imageId = R.drawable.e_o8;
                ivIcon.setBackgroundResource(imageId);
                tvTypeText.setText(AppUtils.getString2(R.string.f_e));
                break;
        }
        // The cast requires the row root to be the RecyclerView item view. The last row gets
        // DensityUtil.dp2px(20) bottom margin, and the others are reset to 0 because views are
        // recycled.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.ll_share_root_view).getLayoutParams();
        if (position == (getItemCount() - 1)) {
            layoutParams.bottomMargin = DensityUtil.dp2px(20);
        } else {
            layoutParams.bottomMargin = 0;
        }

    }

}
