/*
 * Binds per-game battle rows of a DotaDataBattle list: a title row for contentItemType and a data
 * row for every other type. The shared matchType, set through setMatchType, decides whether the
 * LOL-only dragon columns and the "一塔/首小龙" header are used. Any other value, including the default
 * 0 before the setter is called, gets the plain "一塔" header with no dragon columns. Null items are
 * skipped before routing.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.dota.DotaDataBattle;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DotaDataBattleRightRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataBattle, BaseViewHolder> {
    /**
     * Only compared against MatchEnum.LOL.code, so every non-LOL game shares one layout path.
     */
    private int matchType;

    public DotaDataBattleRightRcvAdapter() {
        super(new ArrayList<>());
        addItemType(ListItemType.contentItemType, R.layout.u_h);
        addItemType(ListItemType.defaultItemType, R.layout.u_5);
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    private void setCommonData(BaseViewHolder helper, DotaDataBattle item) {
        // The win icon's selected state drives its look. Only an isWinner of exactly 1 selects it;
        // any other value, such as 0, leaves it unselected.
        helper.getView(R.id.iv_item_win).setSelected(item.getIsWinner()==1);
        // A null or empty score becomes "0", so a left score of "2" with an empty right score
        // shows "2-0" instead of "2-".
        String leftScore = TextUtils.isEmpty(item.getLeftScore()) ? "0" : item.getLeftScore();
        String rightScore = TextUtils.isEmpty(item.getRightScore()) ? "0" : item.getRightScore();
        String score = leftScore + "-" + rightScore;
        helper.setText(R.id.tv_item_score, score);
        helper.setText(R.id.tv_item_duration, item.getDurationStr());
        // These getters return drawable resource ids that are passed straight to setImageResource,
        // not image URLs.
        helper.setImageResource(R.id.iv_item_first_blood, item.getFirstBloodId());
        helper.setImageResource(R.id.iv_item_five_kill, item.getFiveKillId());
        helper.setImageResource(R.id.iv_item_ten_kill, item.getTenKillId());
        helper.setImageResource(R.id.iv_item_first_tower, item.getFirstTowerId());
        // The small and big dragon views are shown and filled only for LOL. For other games,
        // setGone with false removes them so the columns close up.
        if (matchType == MatchEnum.LOL.code) {
            helper.setVisible(R.id.iv_item_small_dragon, true);
            helper.setVisible(R.id.fl_item_big_dragon, true);
            helper.setImageResource(R.id.iv_item_small_dragon, item.getSmallDragonId());
            helper.setImageResource(R.id.iv_item_big_dragon, item.getBigDragonId());
        } else {
            helper.setGone(R.id.iv_item_small_dragon, false);
            helper.setGone(R.id.fl_item_big_dragon, false);
        }
    }

    private void setTitleData(BaseViewHolder helper, DotaDataBattle item) {
        if (matchType == MatchEnum.LOL.code) {
            helper.setText(R.id.tv_item_first_tower, "一塔/首小龙");
        } else {
            helper.setText(R.id.tv_item_first_tower, "一塔");
        }
        // The big-dragon header column appears only for LOL, matching the data rows bound in
        // setCommonData.
        helper.setGone(R.id.tv_item_big_dragon, matchType == MatchEnum.LOL.code);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DotaDataBattle item, int position) {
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
