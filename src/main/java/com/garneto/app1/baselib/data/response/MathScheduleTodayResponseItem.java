/*
 * Holds one bucket of schedule items, a separately stored count, and a list of match ids that
 * getMatchIds rebuilds from the items when needed.
 */
package com.garneto.app1.baselib.data.response;

import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;

import java.util.ArrayList;
import java.util.List;

public class MathScheduleTodayResponseItem {


    public int count ;
    public List<MatchScheduleListItemBean> matches = new ArrayList<MatchScheduleListItemBean>() ;
    public List<Integer> matchIds = new ArrayList<Integer>() ;



    /**
     * Keeps the given list references, so changes made through the caller's lists show up here.
     */
    public MathScheduleTodayResponseItem(int count, List<MatchScheduleListItemBean> list, List<Integer> matchIds  ) {
        this.count = count;
        this.matches = list;
        this.matchIds = matchIds ;
    }


    public MathScheduleTodayResponseItem()
    {
        super();
        matchIds = new ArrayList <>();
        matches = new ArrayList <>();
        matchIds = new ArrayList <>();
    }

    public int getCount()
    {
        return count;
    }

    public List<Integer> getMatchIds()
    {
        // Only the sizes are compared. Three matches and two ids rebuild the list as three ids in
        // match order, but two ids that differ from two matches are kept as they are. A null or
        // empty matches list never triggers a rebuild.
        if(matches != null && matches.size() > 0 && (matchIds == null || matchIds.size() != matches.size())) {
            matchIds = new ArrayList <>();
            for (MatchScheduleListItemBean bean : matches) {
                matchIds.add(bean.matchId);
            }
        }
        // This ensures a non-null return even when the constructor was given null ids and matches
        // is empty.
        if(matchIds == null)
            matchIds = new ArrayList <>() ;

        return matchIds;
    }

    public List<MatchScheduleListItemBean> getMatches()
    {
        return matches;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setMatches(List<MatchScheduleListItemBean> list)
    {
        this.matches = list;
    }

    @Override
    public String toString() {
        return "MathScheduleTodayResponseItem{" +
                "count=" + count +
                ", matches=" + matches +
                ", matchIds=" + matchIds +
                '}';
    }
}
