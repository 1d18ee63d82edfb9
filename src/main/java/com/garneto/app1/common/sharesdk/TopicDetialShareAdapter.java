/*
 * Binds each InfoShareBean in the share grid to the item layout. It sets the icon from the bean's
 * drawable resource, and when the bean is selected it shows the icon's selected state and the
 * selected title instead of the normal one.
 */
package com.garneto.app1.common.sharesdk;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;

import java.util.List;

public class TopicDetialShareAdapter extends BaseQuickAdapter<InfoShareBean, BaseViewHolder> {

    public TopicDetialShareAdapter(@Nullable List<InfoShareBean> data) {
        super(R.layout.item_topic_detail_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoShareBean item, int position) {
        if (item == null) {
            return;
        }

        item.getType();

        // Lookup or binding errors are printed and skipped, so a bad item leaves its cell unbound
        // instead of failing the list.
        try {
            ImageView shareIcon = helper.getView(R.id.iv_info_share_icon);
            TextView shareTitle = helper.getView(R.id.tv_info_share_type);
            shareIcon.setBackgroundResource(item.getIconRes());
            shareIcon.setSelected(item.isSelected());
            shareTitle.setText(item.isSelected() ? item.getSelectedTitle() : item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
