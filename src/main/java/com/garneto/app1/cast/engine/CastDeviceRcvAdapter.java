/*
 * Binds each CastDevice row of the device list. It writes the device's friendly name, then maps
 * the row's status to three things: the loading icon (spinning, still or hidden), the name's text
 * color and the selected state of the device icon. A row whose CastDevice or wrapped device is
 * null is not bound at all.
 */
package com.garneto.app1.cast.engine;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;
import com.garneto.app1.cast.util.CastDevice;

import java.util.List;

public class CastDeviceRcvAdapter extends BaseQuickAdapter<CastDevice, BaseViewHolder> {

    public CastDeviceRcvAdapter(int layoutResId, List<CastDevice> data) {
        super(layoutResId, data);
    }

    /**
     * Builds a new spin on each call: one full turn about the view's center every 500 ms at
     * constant speed. It repeats until clearAnimation is called, and fill-after keeps the last
     * angle if it ever ends.
     */
    private RotateAnimation getClockwiseRotateAnim() {
        RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(true);
        return anim;
    }

    @Override
    protected void convert(BaseViewHolder helper, CastDevice item, int position) {
        // Returning early leaves a recycled row's views exactly as the previous item bound them.
        if (item == null || item.getDevice() == null) {
            return;
        }
        TextView nameTv = helper.getView(R.id.tv_device_name);
        ImageView loadingIv = helper.getView(R.id.iv_loading);
        ImageView iconIv = helper.getView(R.id.iv_icon);
        nameTv.setText(item.getDevice().getFriendlyName());
        // 1: connecting, 2: connected, otherwise disconnected
        if (item.getStatus() == 1) {
            loadingIv.setVisibility(View.VISIBLE);
            loadingIv.setImageResource(R.mipmap.k_q);
            // Every bind of a connecting row starts a new animation, so rebinding restarts the
            // spin from 0 degrees.
            loadingIv.startAnimation(getClockwiseRotateAnim());
            nameTv.setTextColor(0xff333333);
            iconIv.setSelected(false);
        } else if (item.getStatus() == 2) {
            iconIv.setSelected(true);
            nameTv.setTextColor(
                    mContext.getResources().getColor(R.color.color_theme_text_color));
            loadingIv.setVisibility(View.VISIBLE);
            // The spin from the connecting state has to be cleared here, or the connected image
            // would keep rotating.
            loadingIv.clearAnimation();
            loadingIv.setImageResource(R.mipmap.k_t);
        } else {
            loadingIv.clearAnimation();
            // INVISIBLE keeps the icon's space, so the name does not shift between states.
            loadingIv.setVisibility(View.INVISIBLE);
            nameTv.setTextColor(0xff333333);
            iconIv.setSelected(false);
        }
    }
}
