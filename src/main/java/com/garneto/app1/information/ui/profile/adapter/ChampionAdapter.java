/*
 * Fills each row of a one-layout list with an image loaded through ImgLoadUtil and a fixed season
 * label. The ChampionBean item and its position are not read.
 */
package com.garneto.app1.information.ui.profile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.profile.data.ChampionBean;

public class ChampionAdapter extends BaseQuickAdapter<ChampionBean, BaseViewHolder> {

    /**
     * Every row is inflated from k_za, so that layout must contain the ivChampion ImageView and
     * the tvTime TextView that convert casts to.
     */
    public ChampionAdapter() {
        super(R.layout.k_za);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChampionBean item, int pos) {
        ImageView ivChampion = (ImageView) helper.getView(R.id.ivChampion);
        TextView tvTime = (TextView) helper.getView(R.id.tvTime);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, "", ivChampion);
        tvTime.setText("2014/2015");
    }
}
