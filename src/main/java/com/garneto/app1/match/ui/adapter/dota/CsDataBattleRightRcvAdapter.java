/*
 * Fills the right column of the battle list. Each match row shows a win marker, the score, the map
 * name and four icons whose drawable ids come from the item. Header rows are registered with their
 * own layout, but setTitleData leaves that layout as it is.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.dota.CsDataBattle;

import java.util.ArrayList;

public class CsDataBattleRightRcvAdapter extends BaseMultiItemQuickAdapter<CsDataBattle, BaseViewHolder> {
    public CsDataBattleRightRcvAdapter() {
        super(new ArrayList<>());
        addItemType(ListItemType.contentItemType, R.layout.u_x);
        addItemType(ListItemType.defaultItemType, R.layout.u_1);
    }

    private void setCommonData(BaseViewHolder helper, CsDataBattle item) {
        ImageView winImageView = helper.getView(R.id.iv_item_win);
        // The win marker uses the view's selected state, which is on only when getIsWinner()
        // returns 1.
        winImageView.setSelected(item.getIsWinner() == 1);

        String leftScore = item.getLeftScore();
        String rightScore = item.getRightScore();
        // Null or empty scores become "", so the dash always appears. For example, "16" and null
        // give "16-".
        leftScore = TextUtils.isEmpty(leftScore) ? "" : leftScore;
        rightScore = TextUtils.isEmpty(rightScore) ? "" : rightScore;
        String score = leftScore + "-" + rightScore;
        helper.setText(R.id.tv_item_score, score);

        helper.setText(R.id.tv_item_map, item.getMapName());
        // Icons are set straight from resource ids stored on the item, with no lookup here.
        helper.setImageResource(R.id.iv_item_r1, item.getR1Id());
        helper.setImageResource(R.id.iv_item_r10, item.getR16Id());
        helper.setImageResource(R.id.iv_item_first_five, item.getFirstFiveId());
        helper.setImageResource(R.id.iv_item_first_ten, item.getFirstTenId());
    }

    /**
     * Header rows take all their content from the layout, and this method sets nothing.
     */
    private void setTitleData(BaseViewHolder helper, CsDataBattle item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, CsDataBattle item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == ListItemType.contentItemType) {
            setTitleData(helper, item);
        } else {
            setCommonData(helper, item);
        }
    }
}
