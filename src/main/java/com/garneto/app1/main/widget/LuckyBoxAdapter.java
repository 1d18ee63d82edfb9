/*
 * Binds each LuckyBox to a grid cell of one image and one label, picking the look from its open
 * status: "1" shows the reward, "2" shows an open prompt, and any other status shows either a
 * mm:ss countdown for the next box or a waiting label. Each branch sets the label text, text
 * color, background and image scale again, because BaseQuickAdapter reuses cell views and a cell
 * would otherwise keep the previous box's look.
 */
package com.garneto.app1.main.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.LuckyBox;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class LuckyBoxAdapter extends BaseQuickAdapter<LuckyBox, BaseViewHolder> {

    public LuckyBoxAdapter(@Nullable List<LuckyBox> data) {
        // Layout z_2 must hold the iv_box and tv_box views that convert looks up.
        super(R.layout.z_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyBox item, int position) {
        // A null entry leaves the reused cell showing whatever it was last bound to.
        if (item == null) {
            return;
        }

        ImageView ivBox = helper.getView(R.id.iv_box);
        TextView tvBox = helper.getView(R.id.tv_box);
        String openStatus = item.getOpenStatus();

        if ("1".equals(openStatus)) {
            String type = item.getType();

            // 类型 2、3：显示名称和图片
            if ("2".equals(type) || "3".equals(type)) {
                tvBox.setText(item.getName());
                ImgLoadUtil.loadImage(mContext, item.getImgUrl(), ivBox);
                // Reset to 1 because the price branch and the openable state enlarge the image to
                // 1.5.
                ivBox.setScaleY(1);
                ivBox.setScaleX(1);
            }
            // 普通球票宝箱
            else {
                tvBox.setText(item.getPrice() + "球票");
                ivBox.setImageResource(R.drawable.k_i2);
                ivBox.setScaleY(1.5f);
                ivBox.setScaleX(1.5f);
            }

            // 文字过长时截断
            String text = tvBox.getText().toString();
            // Applies to both reward labels: a price of 100 gives "100球票" (5 chars), shown as
            // "100球...", while a text of four chars or fewer stays as it is.
            if (!TextUtils.isEmpty(text) && text.length() > 4) {
                text = text.substring(0, 4) + "...";
                tvBox.setText(text);
            }

            // Clears the drawable backgrounds that the other states set on the label.
            tvBox.setTextColor(Color.parseColor("#343434"));
            tvBox.setBackgroundColor(Color.TRANSPARENT);
        }
        // 可开启的宝箱
        else if ("2".equals(openStatus)) {
            tvBox.setText("开宝箱");
            tvBox.setTextColor(Color.parseColor("#ffffff"));
            tvBox.setBackgroundResource(R.drawable.i_3);

            ivBox.setScaleY(1.5f);
            ivBox.setScaleX(1.5f);

            if (item.isLast()) { // 最后一个宝箱
                ImgLoadUtil.loadImageResource(mContext, R.drawable.k_in, ivBox);
            } else {
                ImgLoadUtil.loadImageResource(mContext, R.drawable.k_ix, ivBox);
            }
        }
        // 待开启的宝箱
        else {
            ivBox.setScaleY(1f);
            ivBox.setScaleX(1f);

            // 下一个宝箱，显示倒计时
            if (item.isNext()) {
                // openTime is parsed to a long and formatted as mm:ss;
                // LuckyBoxDialog.updateCountdown later rewrites this label the same way without
                // rebinding the cell.
                String time = DateUtil.formatTime(StringParser.toLong(item.getOpenTime()), "mm:ss");
                tvBox.setText(time);
                tvBox.setTextColor(Color.parseColor("#ffffff"));
                tvBox.setBackgroundResource(R.drawable.i_b);
                if (item.isLast()) { // 最后一个宝箱
                    ivBox.setImageResource(R.drawable.k_ie);
                } else {
                    ivBox.setImageResource(R.drawable.k_im);
                }
            }
            // 还需等待的宝箱
            else {
                // Both branches show the same grey label on the same background and differ only in
                // the image.
                if (item.isLast()) { // 最后一个宝箱
                    tvBox.setText("再等一下");
                    tvBox.setTextColor(0xffb6bccb);
                    tvBox.setBackgroundResource(R.drawable.s_l);
                    ivBox.setImageResource(R.drawable.k_iz);
                } else {
                    tvBox.setText("再等一下");
                    tvBox.setTextColor(0xffb6bccb);
                    tvBox.setBackgroundResource(R.drawable.s_l);
                    ivBox.setImageResource(R.drawable.k_it);
                }
            }
        }
    }
}
