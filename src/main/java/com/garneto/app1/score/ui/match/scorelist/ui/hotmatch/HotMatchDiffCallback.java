/*
 * Lets DiffUtil turn the adapter's current rows into a new list of hot-match beans. Rows count as
 * the same item when their match ids are equal. Their contents count as unchanged only when every
 * score, time, focus and badge field compared here matches. A null list counts as empty. Each old
 * entry is cast to HotMatchScoreBean, so the old list must hold only that type or a
 * ClassCastException is thrown.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.hotmatch;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.score.data.HotMatchScoreBean;

import java.util.List;

public class HotMatchDiffCallback extends DiffUtil.Callback {
    /**
     * The old list is typed as MultiItemEntity because it is the adapter's own data list.
     */
    private List<MultiItemEntity> oldList;
    private List<HotMatchScoreBean> newList;

    public  HotMatchDiffCallback(List<MultiItemEntity> oldList, List<HotMatchScoreBean> newList){
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        if(oldList == null){
            return 0;
        }
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        if(newList == null){
            return 0;
        }
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        HotMatchScoreBean oldOne = null;
        if(oldItemPosition < getOldListSize()){
            oldOne  = (HotMatchScoreBean) oldList.get(oldItemPosition);
        }
        HotMatchScoreBean  newOne = null;
        if(newItemPosition < getNewListSize()){
            newOne  = newList.get(newItemPosition);
        }

        return oldOne != null && newOne != null && oldOne.match.matchId == newOne.match.matchId;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        HotMatchScoreBean oldOne = null;
        if(oldItemPosition < getOldListSize()){
            oldOne  = (HotMatchScoreBean) oldList.get(oldItemPosition);
        }
        HotMatchScoreBean newOne = null;
        if(newItemPosition < getNewListSize()){
            newOne  = newList.get(newItemPosition);
        }
        if(oldOne == null || newOne == null){
            return false;
        }
        MatchScheduleListItemBean oldMatch = oldOne.match;
        MatchScheduleListItemBean newMatch = newOne.match;
        if(oldMatch.timePlayed != newMatch.timePlayed){
            return false;
        }

        if(oldMatch.matchTime != newMatch.matchTime){
            return false;
        }
        if(oldMatch.focus != newMatch.focus){
            return false;
        }
        if(oldOne.match.getHasHot() != newOne.match.getHasHot()){
            return false;
        }
        if(oldOne.match.getHasTips() != newOne.match.getHasTips()){
            return false;
        }
        if(oldOne.match.getHasLive() != newOne.match.getHasLive()){
            return false;
        }
        if(oldOne.match.getAnimUrl() != newOne.match.getAnimUrl()){
            return false;
        }
        // The game, normal-time and corner scores are compared for both sides.
        if(oldOne.match.hostGameScore != newOne.match.hostGameScore){
            return false;
        }
        if(oldOne.match.guestGameScore != newOne.match.guestGameScore){
            return false;
        }
        if(oldOne.match.homeTeamNormalScore != newOne.match.homeTeamNormalScore){
            return false;
        }
        if(oldOne.match.awayTeamNormalScore != newOne.match.awayTeamNormalScore){
            return false;
        }
        if(oldOne.match.hostCorner != newOne.match.hostCorner){
            return false;
        }
        if(oldOne.match.guestCorner != newOne.match.guestCorner){
            return false;
        }


        return true;
    }
}
