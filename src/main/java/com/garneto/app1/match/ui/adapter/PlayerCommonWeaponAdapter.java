/*
 * Binds rows for a player's most used weapons. Item type 1 (layout p_n) gets weapon stats. Type 0
 * (layout p_z) is registered but convert sets nothing on it, so its layout shows as inflated.
 */
package com.garneto.app1.match.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.DefaultV;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.PlayerDetailWeaponData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PlayerCommonWeaponAdapter extends BaseMultiItemQuickAdapter<PlayerDetailWeaponData, BaseViewHolder> {

    public PlayerCommonWeaponAdapter() {
        super(new ArrayList<>());
        addItemType(0, R.layout.p_z);
        addItemType(1, R.layout.p_n);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, PlayerDetailWeaponData item, int position) {
        // The rank label is the adapter position itself. When a type 0 row sits at position 0, the
        // first weapon row at position 1 reads "1".
        if (item.getItemType() == 1) {
            //武器战绩
            helper.setText(R.id.tv_rank, String.valueOf(position));
            ImgLoadUtil.loadImageWithPlaceholderK6b(mContext, item.weaponLogo, helper.getView(R.id.iv_weapon_logo));
            helper.setText(R.id.tv_weapon_name, DefaultV.defaultEmpty(item.weaponName));
            helper.setText(R.id.tv_kill_count, DefaultV.defaultZero(item.killCount));
            // The kill rate goes through DefaultV.defaultZero and then gets a percent sign; for
            // example, 45 shows as "45%".
            helper.setText(R.id.tv_kill_rate, DefaultV.defaultZero(item.killRate) + "%");

        }
    }

}
