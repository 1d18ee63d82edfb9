/*
 * Binds each picked image item to a thumbnail cell in a horizontal list. The cell loads the image
 * from the item's URI and exposes its delete button as a child click. The adapter handles that
 * click through its child-click listener, which is registered elsewhere.
 */
package com.garneto.app1.information.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.bean.InfoPublishImgBean;

import java.util.List;

public class ChoiceImgAdapter extends BaseQuickAdapter<InfoPublishImgBean, BaseViewHolder> {

    public ChoiceImgAdapter(@Nullable List<InfoPublishImgBean> data) {
        super(R.layout.k_mt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoPublishImgBean item,int position) {
        // The URI is turned into a string before loading, so getUri must not return null.
        ImgLoadUtil.loadImageWithMipmapKh(mContext,item.getUri().toString(),(ImageView) helper.getView(R.id.iv_img_multi_publish));
        // Registers the delete icon so that taps on it reach the adapter's child-click callback
        // for this position.
        helper.addOnClickListener(R.id.iv_info_publish_del);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The right margin is applied on every bind, so recycled cells always keep the 12dp
        // spacing.
        layoutParams.rightMargin = (int)helper.itemView.getResources().getDimension(R.dimen.dp_12);

        helper.itemView.setLayoutParams(layoutParams);
    }
}
