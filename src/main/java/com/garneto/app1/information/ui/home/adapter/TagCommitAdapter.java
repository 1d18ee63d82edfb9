package com.garneto.app1.information.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.bean.IndexLableLetterBean;

import java.util.ArrayList;

/**
 * The layout is fixed in the constructor by isCheckStyle and cannot be switched afterwards.
 */
public class TagCommitAdapter extends BaseQuickAdapter<IndexLableLetterBean, BaseViewHolder> {

    /**
     * 标签信息
     *
     * @param list 标签列表
     */
    public TagCommitAdapter(@Nullable ArrayList<IndexLableLetterBean> list) {
        // Defaults to the non-check layout k_ny.
        this(list, false);
    }

    /**
     * 标签信息
     *
     * @param list         标签列表
     * @param isCheckStyle 是否使用选中样式的布局
     */
    public TagCommitAdapter(@Nullable ArrayList<IndexLableLetterBean> list, boolean isCheckStyle) {
        super(isCheckStyle ? R.layout.k_nm : R.layout.k_ny, list);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int pos) {
        if (item == null) {
            return;
        }

        TextView titleV = helper.getView(R.id.tv_title_in_side);
        titleV.setText(item.getLable());

        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getPicUrl(), (ImageView) helper.getView(R.id.iv_icon_in_side));

        // Taps on the tag root reach the base adapter's child-click listener, not an item-click
        // listener.
        helper.addOnClickListener(R.id.rl_tag_root_view);

    }

}
