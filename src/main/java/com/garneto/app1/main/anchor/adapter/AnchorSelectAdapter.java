/*
 * Binds anchor choices, one row each with a head image, a nickname, a description and an action
 * button. The button's caption depends on the adapter-wide status.
 */
package com.garneto.app1.main.anchor.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class AnchorSelectAdapter extends BaseQuickAdapter<AnchorInfo2, BaseViewHolder> {
    /**
     * The status is shared by all rows. setStatus only stores it, so rows show the new caption
     * only when they are bound again.
     */
    protected String status;

    public AnchorSelectAdapter(@Nullable List<AnchorInfo2> data, String status) {
        super(R.layout.z_z, data);
        this.status = status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo2 item, int position) {
        // A null item is skipped and the recycled row keeps its old text and image.
        if (item == null) {
            return;
        }
        // A status of "3" labels the button as playback and every other value, including null,
        // labels it as enter.
        if ("3".equals(status)) {
            helper.setText(R.id.tv_enter, "回放");
        } else {
            helper.setText(R.id.tv_enter, "进入");
        }

        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_anchor));

        helper.setText(R.id.tv_name, item.getNickname());
        // An empty or null system description is replaced by a fixed placeholder notice.
        helper.setText(R.id.tv_desc, TextUtils.isEmpty(item.getSystemDesc()) ? "暂无公告" : item.getSystemDesc());

    }
}
