/*
 * Binds map ranking rows: a rounded map image, two win rates, the map name and a match count, each
 * formatted as text.
 */
package com.garneto.app1.match.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MapRankingBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MapRandingRcvAdapter extends BaseQuickAdapter<MapRankingBean, BaseViewHolder> {
    public MapRandingRcvAdapter(List<MapRankingBean> data) {
        super(R.layout.p_y,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MapRankingBean item, int position) {
        ImgLoadUtil.loadImageRounded(mContext,item.mapLogoUrl,(ImageView) helper.getView(R.id.iv_mag_bg),0,12,false);
       // The "%" and "场" suffixes also turn the numbers into strings, so an adWRCt of 55 shows as
       // "55%".
       helper.setText(R.id.tv_ct_rate,item.adWRCt+"%");
       helper.setText(R.id.tv_map_name,item.mapName);
       helper.setText(R.id.tv_game_turn,item.matchCount+"场");
       helper.setText(R.id.tv_t_rate,item.adWRT+"%");
    }
}
