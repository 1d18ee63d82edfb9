/*
 * Binds ObriBex beans into two-column feed cards. The thumbnail height follows the video's aspect
 * ratio at a fixed card width, and the card shows the title, like count and view count. The cover
 * is then loaded at exactly the computed size, with a randomly chosen placeholder.
 */
package com.garneto.app1.micro_video.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.micro_video.bean.ObriBex;

import java.util.List;
import java.util.Random;

public class ObriBexHomeAapter extends BaseQuickAdapter<ObriBex, BaseViewHolder> {

    private final int[] thumbs = new int[]{R.drawable.a_f, R.drawable.a_2, R.drawable.a_o, R.drawable.a_q, R.drawable.a_t};

    private int itemWidth;

    public ObriBexHomeAapter(@Nullable List<ObriBex> data, Context context) {
        super(R.layout.k_eo, data);
        // Half the screen width minus dp_6, computed once in the constructor; for example, a 1080
        // px screen with dp_6 at 18 px gives 540 - 18 = 522.
        itemWidth = (int) ((ScreenUtils.getScreenWidth(context) * 1F / 2F) - context.getResources().getDimension(R.dimen.dp_6));
    }

    private @DrawableRes
    int getRandomThumbs() {
        // This baselib fallback is returned only if the random pick throws. A new Random on each
        // call lets each bind pick on its own from the five thumbs.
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
        ImageView ivThumb = holder.getView(R.id.iv_thumb);
        ViewGroup.LayoutParams params = ivThumb.getLayoutParams();
        int width = bean.getWidth();
        int high = bean.getHigh();
        int imgViewHight;
        if (width > 0 && high > 0) {
            //根据比例调整图片大小
            imgViewHight = (int) ((1F * high / width) * itemWidth);
            params.height = imgViewHight;
        } else {
            imgViewHight = (int) holder.itemView.getResources().getDimension(R.dimen.dp_217);
            params.height = imgViewHight;
        }
        ivThumb.setLayoutParams(params);
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_dianzan_num, NumberFormat.format(StringParser.toInt(bean.getLikeCount())));
        holder.setText(R.id.tv_browse_num, NumberFormat.format(StringParser.toInt(bean.getPageViews())));
        // Loads at itemWidth by the height just set, so the request size matches the view.
        ImgLoadUtil.loadImageWithSize(mContext, bean.getCoverPicture(), ivThumb, getRandomThumbs(), itemWidth, imgViewHight);
    }
}
