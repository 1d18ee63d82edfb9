/*
 * Shows short-video tiles whose thumbnail heights follow each video's aspect ratio, with the title
 * and formatted like and view counts.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.entity.ObriBexList;

import java.util.List;

public class ObriBexHomeAapter extends BaseQuickAdapter<ObriBexList, BaseViewHolder> {

    private int itemWidth;

    public ObriBexHomeAapter(@Nullable List<ObriBexList> data, Context context) {
        super(R.layout.k_ht, data);
        // Tile width is half the screen width minus the dp_17 dimension; with a 1080px screen and
        // a 51px dimension it is 540 - 51 = 489.
        itemWidth = (int) (ScreenUtils.getScreenWidth(context) * 1f/2f - context.getResources().getDimension(R.dimen.dp_17));
    }

    private final int[] thumbs = new int[]{
            R.drawable.a_f,R.drawable.a_2,R.drawable.a_o,R.drawable.a_q,R.drawable.a_t};

    /**
     * Picks one of the five drawables at random as the loading placeholder, so tiles show varied
     * placeholders; the fallback return runs only if the pick throws.
     */
    private int getRandomThumbs() {
        try {
            int i = new java.util.Random().nextInt(thumbs.length);
            return thumbs[i];
        }catch (Exception e){
            e.printStackTrace();
        }
        return com.garneto.app1.baselib.R.drawable.a_o;
    }

    @Override
    protected void convert(BaseViewHolder helper, ObriBexList item, int position) {
        ImageView thumb = helper.getView(R.id.iv_thumb);
        ViewGroup.LayoutParams layoutParams = thumb.getLayoutParams();
        int realW = item.getWidth();
        int realH = item.getHigh();
        // Height keeps the video's aspect ratio at itemWidth: 720x1280 gives 1280/720*489,
        // truncated to 869. A zero or negative size falls back to the dp_217 dimension.
        if(realW>0 && realH>0){
            layoutParams.height = (int) (realH*1f/realW*itemWidth);
        }else {
            layoutParams.height = (int) helper.itemView.getResources().getDimension(R.dimen.dp_217);
        }
        thumb.setLayoutParams(layoutParams);

        String title = item.getTitle();
        helper.setText(R.id.tv_title, title );
        helper.setText(R.id.tv_dianzan_num,
                NumberFormat.formatCount(StringParser.parseNumber(item.getLikeCount())));
        helper.setText(R.id.tv_browse_num,
                NumberFormat.formatCount(StringParser.parseNumber(item.getPageViews())));

        // The cover is requested at exactly the tile size computed above.
        ImgLoadUtil.loadImageResizedWithPlaceholder(mContext, item.getCoverPicture(), thumb,
                getRandomThumbs(), itemWidth, layoutParams.height);

    }
}
