/*
 * Binds company entries, each showing a head letter, a name, a district and an optional type
 * label. Each row also has an edit icon whose selected state mirrors the item, and taps on that
 * icon go to the base adapter's child-click listener.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.entity.CusDataBean;
import com.garneto.app1.score.R;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<CusDataBean, BaseViewHolder> {

    public CompanyAdapter(@Nullable List<CusDataBean> data) {
        super(R.layout.k_42, data);

    }


    @Override
    protected void convert(BaseViewHolder holder, CusDataBean item, int position) {
        String headLetter = item.getHeadLetter();
        // The separator line's visibility is tied to the item's isLast flag.
        holder.setVisibleGone(R.id.tv_line, item.isLast());
        holder.setText(R.id.tv_num, headLetter);
        holder.setText(R.id.tv_book, item.getCnName());
        holder.setText(R.id.tv_nation, item.getDistrict());
        String type = item.getMainOrg();
        holder.setText(R.id.tv_type, type);
        // With this library's setVisible, an empty type label becomes INVISIBLE and keeps its
        // space instead of collapsing.
        holder.setVisible(R.id.tv_type, !TextUtils.isEmpty(type));
        ImageView ivEdit = holder.getView(R.id.iv_edit);
        // The selected state lets the icon's state-list drawable reflect whether the entry is
        // chosen.
        ivEdit.setSelected(item.isSelected());
        // Taps on the edit icon are delivered through the adapter's child-click listener, not the
        // row click.
        holder.addOnClickListener(R.id.iv_edit);
    }
}
