/*
 * Binds each found cast device to a row that shows its name, a status image and a selectable icon.
 * The owning dialog sets a selected position and a connection type, then refreshes. For type 1,
 * the selected row gets a spinning loading image. For type 2, it gets a still image, a red name
 * and a selected icon. Every other row hides the status image. The type is reset to -1 once drawn,
 * so it affects a single bind of the selected row.
 */
package com.garneto.app1.cast.engine;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.garneto.app1.baselib.R;

import java.util.List;

public class LeboCastDeviceRcvAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {
    /**
     * The value -1 matches no adapter position, so no row is marked until setSelectPos is called.
     */
    private int mPos = -1;
    private int mType = -1;

    public LeboCastDeviceRcvAdapter(int layoutResId, List<LelinkServiceInfo> data) {
        super(layoutResId, data);
    }

    private RotateAnimation getClockwiseRotateAnim() {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f/0.5f spins the image around its
        // centre. It turns once every 500 ms, repeats forever (-1) and holds its last frame.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setDuration(500L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    public void setConnectionType(int type) {
        mType = type;
    }

    public void setSelectPos(int position) {
        mPos = position;
    }

    @Override
    protected void convert(BaseViewHolder holder, LelinkServiceInfo item, int pos) {
        if (item == null) {
            return;
        }
        TextView deviceName = holder.getView(R.id.tv_device_name);
        ImageView loadingIv = holder.getView(R.id.iv_loading);
        ImageView deviceIconIv = holder.getView(R.id.iv_icon);
        deviceName.setText(item.getName());
        // type 1: connecting, type 2: connected
        if (mPos == pos && mType == 1) {
            loadingIv.setVisibility(View.VISIBLE);
            loadingIv.setImageResource(R.mipmap.k_q);
            loadingIv.startAnimation(getClockwiseRotateAnim());
            deviceName.setTextColor(0xFF333333);
            deviceIconIv.setSelected(false);
            // Resetting consumes the state, so a later rebind of this row, for example after
            // scrolling, takes the else branch and hides the spinner.
            mType = -1;
        } else if (mPos == pos && mType == 2) {
            deviceIconIv.setSelected(true);
            deviceName.setTextColor(0xFFEA3434);
            loadingIv.setVisibility(View.VISIBLE);
            loadingIv.clearAnimation();
            loadingIv.setImageResource(R.mipmap.k_t);
            // The same one-shot reset applies here: the connected look is drawn once per
            // setConnectionType(2).
            mType = -1;
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so names stay aligned across
            // rows.
            loadingIv.setVisibility(View.INVISIBLE);
            deviceName.setTextColor(0xFF333333);
            deviceIconIv.setSelected(false);
        }
    }
}
