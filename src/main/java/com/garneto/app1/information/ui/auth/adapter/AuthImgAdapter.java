/*
 * Binds a grid of picked authentication images, where each AuthImgBean row shows either a fixed
 * placeholder when it has no URI yet or the loaded image with a delete button. Tapping delete does
 * not change the list here. It passes the adapter's whole backing list and the row position to the
 * DataChangedListener set through setOnDataChangedListener, and leaves any removal and refresh to
 * that listener.
 */
package com.garneto.app1.information.ui.auth.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.auth.data.AuthImgBean;

import java.util.List;

public class AuthImgAdapter extends BaseQuickAdapter<AuthImgBean, BaseViewHolder> {
    private DataChangedListener listener = null;
    private int itemWidth;

    public AuthImgAdapter() {
        super(R.layout.k_yq);
        int screenWidth = ScreenUtils.getScreenWidth(AppContext.getContext());
        itemWidth = (screenWidth - DensityUtil.dp2px(36)) / 3;
    }

    public void setOnDataChangedListener(DataChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthImgBean item, int pos) {
        ImageView iv = helper.getView(R.id.ivAuthImg);
        ImageView ivDelete = helper.getView(R.id.ivDelete);
        // A null URI marks the add-image slot: the placeholder is stretched with FIT_XY and the
        // delete button is hidden, so only rows with a real image offer removal.
        if (item.getUri() == null) {
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(R.mipmap.k_h);
            ivDelete.setVisibility(View.GONE);
        } else {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImgLoadUtil.loadImageUri(mContext, item.getUri(), iv, R.mipmap.k_h);
            ivDelete.setVisibility(View.VISIBLE);
        }
        // pos is captured when the row is bound, so the listener gets the position from that bind;
        // with no listener set, the tap does nothing.
        ivDelete.setOnClickListener(v -> {
            List<AuthImgBean> data = getData();
            if (listener != null) {
                listener.onDataChanged(data, pos);
            }
        });
    }

    public interface DataChangedListener {
        void onDataChanged(List<AuthImgBean> data, int pos);

    }
}
