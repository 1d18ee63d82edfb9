/*
 * Binds rows for a player's most used heroes as a two-type list. Type 0 uses layout p_e and shows
 * only a header label. Type 1 uses p_m and shows one hero's stats. Each item's getItemType decides
 * which layout it gets, so the data list decides where the header sits. The adapter starts with an
 * empty list that its caller fills.
 */
package com.garneto.app1.match.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.DefaultV;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.PlayerDetailHeroData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PlayerCommonHeroAdapter extends BaseMultiItemQuickAdapter<PlayerDetailHeroData, BaseViewHolder> {

    public PlayerCommonHeroAdapter() {
        super(new ArrayList<>());
        addItemType(0, R.layout.p_e);
        addItemType(1, R.layout.p_m);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, PlayerDetailHeroData item, int position) {
        // Any type other than 1 falls to the header branch, which only sets the label from
        // StringChartEncrypt.sl.
        if (item.getItemType() == 1) {
            //英雄战绩
            helper.setText(R.id.tv_times, DefaultV.defaultZero(item.playCount));
            ImgLoadUtil.loadImageWithPlaceholderK6b(mContext, item.heroLogo, helper.getView(R.id.iv_hero_logo));
            helper.setText(R.id.tv_hero_name, DefaultV.defaultZero(item.heroName));
            helper.setText(R.id.tv_wt, DefaultV.defaultZero(item.adWR) + "%");
            // Win and loss counts are joined with letter suffixes; for example, 3 wins and 2
            // losses give "3W-2L".
            helper.setText(R.id.tv_win_lost, item.winNum + "W-" + item.loseNum + "L");
            helper.setText(R.id.tv_kda, DefaultV.defaultZero(item.kda));
            // The three per-round values are joined raw as kpr/dpr/apr, without the
            // DefaultV.defaultZero step the other fields use.
            helper.setText(R.id.tv_kda_desc, item.kpr + "/" + item.dpr + "/" + item.apr);

        } else {
            //常用英雄 title
            helper.setText(R.id.tv_sl, StringChartEncrypt.sl);
        }
    }

}
