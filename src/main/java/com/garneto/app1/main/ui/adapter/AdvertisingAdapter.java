/*
 * Shows a list of banner images at 60×60 dp, each with a delete icon that removes its entry from
 * the adapter's data and redraws the list. The delete is local to the adapter's list.
 */
package com.garneto.app1.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class AdvertisingAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {
    public AdvertisingAdapter(@Nullable List<CommonBannerInfo> data) {
        super(R.layout.j_l, data);
    }


    /**
     * Only delegates to the base class.
     */
    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, int position) {
        ImageView ivAdvertisingIcon = helper.getView(R.id.iv_advertising_icon);
        ImageView ivAdvertisingDel = helper.getView(R.id.iv_advertising_del);
        ImgLoadUtil.loadImageResized(mContext, item.getImgUrl(), ivAdvertisingIcon, DisplayUtil.dpToPx(60), DisplayUtil.dpToPx(60));
        ivAdvertisingDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound. The size check stops a
                // stale position from removing past the end of the list, and notifyDataSetChanged
                // rebinds every row so later rows get their new positions.
                if (getData() != null && getData().size() > position) {
                    getData().remove(position);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
