/*
 * Rebuilds a score list so that matches are grouped under league header rows, keeping each
 * league's open or closed state between calls. sortByLeague pulls the MatchScheduleScoreBean rows
 * out of the list and sorts them with a comparator over league name, status and time. It then
 * walks the sorted matches and creates a LeagueListItem whenever the league name changes. The
 * leagueMap field lives as long as the helper, so a league collapsed in one pass stays collapsed
 * when the list is rebuilt.
 */
package com.garneto.app1.score.ui.match.scorelist.ui;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.match.LeagueListItem;
import com.garneto.app1.score.common.utils.PinYinUtil;
import com.garneto.app1.score.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeagueSortHelper {
    /**
     * Holds the last LeagueListItem built for each league name; only its isOpen flag is read back,
     * to carry the open state into the next rebuild.
     */
    private Map<String, LeagueListItem> leagueMap = new HashMap<>();

    /**
     * 按联赛排序
     */
    public List<MultiItemEntity> sortByLeague(BaseScoreListFragment fragment,List<MultiItemEntity> list) {

        // Only sort type 2 with sport type 1 is regrouped; any other combination, and a null list,
        // returns the argument untouched.
        if (fragment.getSortType() == 2 && fragment.getSportType() == 1) {

            if (list != null) {
                List<MatchScheduleScoreBean> matchScheduleScoreBeans = new ArrayList<>();
                // Only match rows survive this filter; any other item in the list, such as header
                // rows from an earlier pass, is dropped and rebuilt below.
                for (MultiItemEntity o : list) {
                    if (o instanceof MatchScheduleScoreBean) {
                        matchScheduleScoreBeans.add((MatchScheduleScoreBean) o);
                    }
                }
                Collections.sort(matchScheduleScoreBeans, new Comparator<MatchScheduleScoreBean>() {
                    @Override
                    public int compare(MatchScheduleScoreBean o1, MatchScheduleScoreBean o2) {

                        // Leagues whose isNumberOrChar is true sort ahead of all others, and among
                        // them the smaller getFirstChar value comes first; only a tie on that
                        // value falls through to the name comparison.
                        if (o1.getMatch().isNumberOrChar() && !o2.getMatch().isNumberOrChar()) {
                            return -1;
                        } else if (!o1.getMatch().isNumberOrChar() && o2.getMatch().isNumberOrChar()) {
                            return 1;
                        } else if (o1.getMatch().isNumberOrChar() && o2.getMatch().isNumberOrChar()) {
                            //按顺序、字母排序
                            int result = o1.getMatch().getFirstChar() - o2.getMatch().getFirstChar();
                            if (result != 0) {
                                return result;
                            }
                        }
                        // Names are compared one character at a time by their pinyin spelling.
                        // Names that match up to the shorter name's length are ordered by length,
                        // and only equal names fall through to status and time.
                        String str1 = o1.getMatch().getAllLeagueName();
                        String str2 = o2.getMatch().getAllLeagueName();
                        int len1 = str1.length();
                        int len2 = str2.length();
                        // max is the shorter of the two lengths, so charAt never runs past the end
                        // of either name.
                        int max = (len1 > len2) ? len2 : len1;

                        int result = 0;
                        for (int i = 0; i < max; i++) {
                            String word1 = String.valueOf(str1.charAt(i));
                            word1 = PinYinUtil.chineseToSpell(word1);
                            String word2 = String.valueOf(str2.charAt(i));
                            word2 = PinYinUtil.chineseToSpell(word2);
                            result = word1.compareTo(word2);
                            if (result != 0) {
                                return result;
                            }
                        }

                        //联赛名一样
                        if (len1 != len2) {
                            // Example: for names "AB" and "ABC" the loop matches both characters,
                            // and this returns 2 - 3 = -1, putting "AB" first.
                            return len1 - len2;
                        } else {
                            // Within one league, equal status orders by matchTime, earliest first.
                            // Otherwise status 2 comes first, then 1, then 3, and all other
                            // statuses follow in ascending order.
                            if (o1.getMatch().getStatus() == o2.getMatch().getStatus()) {
                                return (int) (o1.match.matchTime - o2.match.matchTime);
                            } else {
                                if (o1.getMatch().getStatus() == 2) {
                                    return -1;
                                } else if (o2.getMatch().getStatus() == 2) {
                                    return 1;
                                } else if (o1.getMatch().getStatus() == 1) {
                                    return -1;
                                } else if (o2.getMatch().getStatus() == 1) {
                                    return 1;
                                } else if (o1.getMatch().getStatus() == 3) {
                                    return -1;
                                } else if (o2.getMatch().getStatus() == 3) {
                                    return 1;
                                } else {
                                    return Integer.compare(o1.getMatch().getStatus(), o2.getMatch().getStatus());
                                }
                            }
                        }

                    }
                });
                List<LeagueListItem> leagueListItems = new ArrayList<>();
                List<MultiItemEntity> datas = new ArrayList<>();
                LeagueListItem leagueListItem = null;
                // i indexes the sorted matches, so each match is compared only with the one just
                // before it; the first match always opens a group.
                for (int i = 0; i < matchScheduleScoreBeans.size(); i++) {
                    MatchScheduleScoreBean currentMatchScheduleScoreBean = matchScheduleScoreBeans.get(i);
                    int index = i - 1;
                    MatchScheduleScoreBean previousMatchScheduleScoreBean = null;
                    if (index >= 0) {
                        previousMatchScheduleScoreBean = matchScheduleScoreBeans.get(index);
                    }
                    String previousLeagueName = previousMatchScheduleScoreBean == null ? "" : previousMatchScheduleScoreBean.match.getLeagueName();
                    // A new header is built each time getLeagueName differs from the previous
                    // match's, so one league forms a single group only where the sort placed its
                    // matches next to each other.
                    if (previousMatchScheduleScoreBean == null || !previousLeagueName.equals(currentMatchScheduleScoreBean.match.getLeagueName())) {
                        leagueListItem = LeagueListItem.buildLeagueListItem(currentMatchScheduleScoreBean.match);
                        // startPosition is an index into the sorted match list, not into datas.
                        // For leagues X, X, Y the Y header gets 2, even though it sits at datas
                        // index 3 when X is open.
                        leagueListItem.startPosition = i;
                        datas.add(leagueListItem);

                        leagueListItems.add(leagueListItem);

                        LeagueListItem hasExitsLeageuListItem = leagueMap.get(leagueListItem.leagueName);
                        if (hasExitsLeageuListItem != null) {
                            leagueListItem.isOpen = hasExitsLeageuListItem.isOpen;
                        }

                        leagueMap.put(leagueListItem.leagueName, leagueListItem);
                    }
                    // Every match is stored in its header's itemList, keyed by matchId, but only
                    // matches of an open league are placed among the visible rows.
                    leagueListItem.itemList.put(currentMatchScheduleScoreBean.match.matchId, currentMatchScheduleScoreBean);
                    if (leagueListItem.isOpen) {
                        datas.add(currentMatchScheduleScoreBean);
                    }
                }
                // The caller's list is cleared and refilled rather than replaced, so anyone
                // holding that reference sees the new order, and the same object is returned.
                list.clear();
                list.addAll(datas);
            }
        }

        return list;

    }
}
