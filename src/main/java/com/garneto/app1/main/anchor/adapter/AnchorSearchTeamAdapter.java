/*
 * Binds team search results, one row per team showing the logo, the team name, the English team
 * name and a results line built from the team's counts and the label constants.
 */
package com.garneto.app1.main.anchor.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.Teams;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class AnchorSearchTeamAdapter extends BaseQuickAdapter<Teams, BaseViewHolder> {

    public AnchorSearchTeamAdapter(@Nullable List<Teams> data) {
        super(R.layout.z_h, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Teams item, int position) {
        // A null item is skipped and the recycled view keeps its previous content.
        if (item == null) {
            return;
        }

        ImgLoadUtil.loadImageNoTransition(mContext, item.getTeamLogo(), (ImageView) helper.getView(R.id.logo));
        helper.setText(R.id.cName, item.getTeamName());
        helper.setText(R.id.eName, item.getEnTeamName());
        // For sport id 1 the line includes draws, as win count, WIN label, draw count, DRAW label,
        // loss count, LOSE label. For example, 3, 1 and 2 give "3"+WIN+"1"+DRAW+"2"+LOSE. Other
        // sports leave out the draw pair.
        if (item.getSportId() == 1) {
            helper.setText(R.id.wdl, item.getWin() + StringChartEncrypt.BTTING_ITEM_WIN + item.getDraw() + StringChartEncrypt.BTTING_ITEM_DRAW + item.getLost() + StringChartEncrypt.BTTING_ITEM_LOSE);
        } else {
            helper.setText(R.id.wdl, item.getWin() + StringChartEncrypt.BTTING_ITEM_WIN + item.getLost() + StringChartEncrypt.BTTING_ITEM_LOSE);
        }
    }
}
