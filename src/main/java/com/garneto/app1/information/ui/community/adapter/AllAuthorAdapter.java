/*
 * Binds author entries (AuthorBeanList.ListBean) to list rows. Each row shows the nickname, three
 * counts with label prefixes, the avatar and a follow toggle. Taps on the toggle, avatar and name
 * go to the adapter's item-child click listener.
 */
package com.garneto.app1.information.ui.community.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.community.bean.AuthorBeanList;

import java.util.List;

public class AllAuthorAdapter extends BaseQuickAdapter<AuthorBeanList.ListBean, BaseViewHolder> {
    private Context mContext;

    public AllAuthorAdapter(Context context, @Nullable List<AuthorBeanList.ListBean> data) {
        super(R.layout.k_yf, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorBeanList.ListBean item, int layoutPosition) {
        ImageView ivUserHeader = helper.getView(R.id.ivUserHeader);
        helper.setText(R.id.tv_name, item.getNickname());
        // Each count appears as a localized prefix string followed directly by the number, with no
        // separator added here.
        helper.setText(R.id.tv_populars, AppUtils.getString(R.string.q_a) + item.getPopularity());
        helper.setText(R.id.tv_fans, AppUtils.getString(R.string.q_8) + item.getFollowerCount());
        helper.setText(R.id.tv_post_count, AppUtils.getString(R.string.q_h) + item.getPostCount());
        TextView tvAttention = helper.getView(R.id.tv_attention);

        // The three views are registered every time a row is bound, so taps on rows reused for
        // other items still reach the listener.
        helper.addOnClickListener(R.id.tv_attention, R.id.ivUserHeader, R.id.tv_name);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getHeadImgUrl(), ivUserHeader);
        // The selected state mirrors isIsAttention, so the attention view's look can depend on
        // whether the author is followed.
        tvAttention.setSelected(item.isIsAttention());
    }
}
