/*
 * Binds ObriBex beans into release-list cells: the like count, a cover thumbnail whose height
 * depends on orientation, a marker whose visibility follows the deleted flag, and, for landscape
 * videos only, a blurred copy of the cover.
 */
package com.garneto.app1.micro_video.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.information.R;
import com.garneto.app1.micro_video.bean.ObriBex;

import java.util.List;
import java.util.Random;

public class ObriBexReleaseAdapter extends BaseQuickAdapter<ObriBex, BaseViewHolder> {

    private final int[] thumbs = new int[]{R.drawable.a_f, R.drawable.a_2, R.drawable.a_o, R.drawable.a_q, R.drawable.a_t};

    public ObriBexReleaseAdapter(@Nullable List<ObriBex> data) {
        super(R.layout.k_e4, data);
    }

    private @DrawableRes
    int getRandomThumbs() {
        // Fallback used only if picking a random entry from thumbs throws.
        int resId = com.garneto.app1.baselib.R.drawable.a_o;
        try {
            int index = new Random().nextInt(thumbs.length);
            resId = thumbs[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }

    @Override
    protected void convert(BaseViewHolder holder, ObriBex bean, int position) {
        holder.setText(R.id.tv_dianzan_num, NumberFormat.format(StringParser.toInt(bean.getLikeCount())));
        ImageView ivThumb = holder.getView(R.id.iv_thumb);
        ViewGroup.LayoutParams layoutParams = ivThumb.getLayoutParams();
        // Only a width strictly greater than the height counts as landscape; a square or zero size
        // takes the portrait branch.
        boolean isHorizontal = bean.getWidth() > bean.getHigh();
        if (isHorizontal) {
            //水品
            layoutParams.height = (int) holder.itemView.getResources().getDimension(R.dimen.dp_82);
        } else {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so portrait covers fill the cell height
            // while landscape covers are fixed at dp_82.
            layoutParams.height = -1;
        }
        ivThumb.setLayoutParams(layoutParams);
        String coverPicture = bean.getCoverPicture();
        ImgLoadUtil.loadImage(mContext, coverPicture, ivThumb, getRandomThumbs());
        holder.setGone(R.id.iv_danmage, bean.isDeleted());//该视频状态
        // The blur view is loaded only for landscape covers, with 20 passed to loadBlurImage as
        // its blur setting.
        if (isHorizontal) {
            ImageView ivBlur = holder.getView(R.id.iv_blur);
            ImgLoadUtil.loadBlurImage(mContext, coverPicture, ivBlur, 20);
        }
    }
}
