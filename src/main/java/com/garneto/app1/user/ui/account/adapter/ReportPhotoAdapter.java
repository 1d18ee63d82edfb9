/*
 * Shows the report photo grid. A bean with no uri is drawn as the add tile, and any other bean
 * loads its photo and gets a delete button. The adapter keeps a second list of picker items in the
 * same order as its data, so setNewData must be used to set both together. A delete tap removes
 * the same index from both lists and then rebinds the last cell.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.ReportPhotoBean;
import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

public class ReportPhotoAdapter extends BaseQuickAdapter<ReportPhotoBean, BaseViewHolder> {

    /**
     * Picker items indexed like the adapter data, so index i in each list refers to the same
     * photo. This is null until setNewData runs, and stays null if it was given null.
     */
    List<Item> photeItemList;

    public ReportPhotoAdapter() {
        super(R.layout.item_report_photo);
    }

    public void setNewData(@Nullable List<ReportPhotoBean> data, List<Item> photoItemList) {
        super.setNewData(data);
        this.photeItemList = photoItemList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportPhotoBean bean, int position) {
        ImageView img = helper.getView(R.id.ivReportType);
        // A null uri marks the add tile. It is stretched with FIT_XY, while real photos are
        // center-cropped.
        if (bean.getReportPhotoUri() == null) {
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(R.mipmap.ic_add_report_photo);
        } else {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImgLoadUtil.loadImageUri(mContext, bean.getReportPhotoUri(), img, R.mipmap.ic_add_report_photo);
        }
        // Every cell except the last gets a delete button. With 3 items, positions 0 and 1 show it
        // and position 2 does not.
        if (position < getItemCount() - 1) {
            helper.setVisible(R.id.frameDelete, true);
            helper.getView(R.id.frameDelete).setEnabled(true);
            helper.getView(R.id.frameDelete).setOnClickListener(v -> {
                // The size check covers a picker list shorter than the adapter data, so only the
                // adapter entry is removed in that case.
                if (photeItemList != null && photeItemList.size() > position) {
                    photeItemList.remove(position);
                }
                remove(position);
                // Rebinds the new last cell so its delete button and visibility are worked out
                // again.
                notifyItemChanged(mData.size() - 1);
            });
        } else {
            helper.setVisible(R.id.frameDelete, false);
            helper.getView(R.id.frameDelete).setEnabled(false);
        }
        // Cells at position 5 or higher are hidden, so at most five tiles show even when the data
        // holds more.
        if (position < 5){
            ViewUtils.setViewVisibility(helper.itemView, View.VISIBLE);
        }else {
            ViewUtils.setViewVisibility(helper.itemView, View.GONE);
        }
    }


}
