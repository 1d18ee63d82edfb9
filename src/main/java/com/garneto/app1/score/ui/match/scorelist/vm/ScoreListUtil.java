/*
 * Builds the filter defaults, request parameter maps and date choices for the score list screens,
 * and merges live push updates into the list's match beans. The param builders read the fragment's
 * sport, date, sort, status and league state plus a MatchFilterConfig, and write the config back
 * to the MatchFilterConstants cache when it carries no league ids. The check* methods look up a
 * match's cached push object in the per-sport data manager by a prefixed key, then hand it to an
 * update method. Each update method first compares update timestamps, then uses a computeWhoScore
 * variant to decide whether scores rose and which side scored.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.Utils;
import com.garneto.app1.common.im.entity.BaseballScore;
import com.garneto.app1.common.im.entity.BasketballScore;
import com.garneto.app1.common.im.entity.FootballScore;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.im.entity.TennisballScore;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.common.widget.calendar.CalendarDialog;
import com.garneto.app1.common.widget.xpopup.XPopup;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.match.manager.BaseballDataManager;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;
import com.garneto.app1.score.ui.match.manager.BasketballTimeManager;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.manager.ScoreDataManager;
import com.garneto.app1.score.ui.match.manager.TennisDataManager;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.garneto.app1.score.utils.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreListUtil {
    public static int delay_Milli = 5_000, date_Count = 7;
    public static int delay_Milli2 = 1 * 1000;

    /**
     * Returns one bean per day with today marked as selected, using the sportType argument as the
     * day count. With type 2 and a count of 7 the list runs from today to today+6, with the first
     * entry selected. Any other type yields today-6 up to today, with the last entry selected. A
     * count of 0 or less gives an empty list.
     */
    public static List<FilterHeaderView.MatchDateBean> buildDateList(int type, int sportType) {
        List<FilterHeaderView.MatchDateBean> listDate = new ArrayList<>();
        Date dateNow = new Date(System.currentTimeMillis());
        if (type == 2) {
            for (int i = 0; i < sportType; i++) {
                listDate.add(new FilterHeaderView.MatchDateBean(TimeUtils.offsetDays(dateNow, i), i == 0));
            }
        } else if (type == 3) {
            for (int i = sportType - 1, x = 0; i >= x; i--) {
                listDate.add(new FilterHeaderView.MatchDateBean(TimeUtils.offsetDays(dateNow, -i), i == 0));
            }
        } else {
            for (int i = sportType - 1, x = 0; i >= x; i--) {
                listDate.add(new FilterHeaderView.MatchDateBean(TimeUtils.offsetDays(dateNow, -i), i == 0));
            }
        }
        return listDate;
    }

    /**
     * Type 0 and type 9 get a config for the current date, with an empty name field and an empty
     * list, their type number passed through and the first flag set to true for 0 and false for 9.
     * Any other type gets a config from the no-arg constructor.
     */
    public static MatchFilterConfig buildDefault(int type) {
        MatchFilterConfig filterConfig = new MatchFilterConfig();
        if (type == 0) {
            filterConfig = new MatchFilterConfig(true, "", TimeUtils.getCurrentDate(), 0, "全部", new ArrayList<>());
        } else if (type == 9) {
            filterConfig = new MatchFilterConfig(false, "", TimeUtils.getCurrentDate(), 9, "热门", new ArrayList<>());
        }
        return filterConfig;
    }

    /**
     * 参数
     */
    public static Map<String, Object> buildParamMap(BaseScoreListFragment sf, MatchFilterConfig matchFilterConfig) {
        // Builds the list request for a fragment: sport, date, odds book id, sort, then status and
        // league or filter keys layered on top, where later puts override earlier ones. A null
        // fragment yields an empty map, and then the config is neither read nor cached.
        Map<String, Object> pmap = new HashMap<>();
        if (sf == null) {
            return pmap;
        }
        pmap.put("sportType", sf.getSportType());
        pmap.put("date", sf.getCurrentDate());
        pmap.put("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_ods_company_id()));
        pmap.put("sortType", sf.getSortType());
        // Only a positive fragment status is sent, so status 0 or a negative status go out as an
        // empty string.
        if (sf.getStatus() > 0) {
            pmap.put("status", String.valueOf(sf.getStatus()));
        } else {
            pmap.put("status", "");
        }
        // A fixed league (anything other than -1) sends tournamentId with isAll=1 and clears
        // status. The config block below is then skipped entirely, so no matchIds, leagueIds or
        // filterType are sent and nothing is cached.
        if (sf.getLeagueId() != -1) {
            pmap.put("tournamentId", String.valueOf(sf.getLeagueId()));
            pmap.put("isAll", String.valueOf(1));
            pmap.put("status", "");
        }

        if (matchFilterConfig != null && sf.getLeagueId() == -1) {
            // Save types 3, 4 and 5 behave the same: the config's league id list goes out as
            // matchIds, but only when the config is not "all" and the list is non-null. An empty
            // non-null list is still sent.
            if (matchFilterConfig.saveType == 4) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    pmap.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else if (matchFilterConfig.saveType == 5) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    pmap.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else if (matchFilterConfig.saveType == 3) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    pmap.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else {
                // For all other save types, a non-empty list goes out as leagueIds whether or not
                // the config is "all". Only a positive filter id is sent as filterType.
                if (matchFilterConfig.getLeagueIdList() != null && matchFilterConfig.getLeagueIdList().size() > 0) {
                    pmap.put("leagueIds", matchFilterConfig.getLeagueIdList());
                }
                if (matchFilterConfig.getFilterId() > 0) {
                    pmap.put("filterType", String.valueOf(matchFilterConfig.getFilterId()));
                }
            }

            // Status 5 overrides both earlier decisions: status is cleared and filterType becomes
            // "9" for sport type 1 and "10" otherwise. This replaces any filterType taken from the
            // config.
            if (sf.getLeagueId() == -1 && sf.getStatus() == 5) {
                pmap.put("status", "");
                if (sf.getSportType() == 1) {
                    pmap.put("filterType", "9");
                } else {
                    pmap.put("filterType", "10");
                }
            }

            // Only configs with a null or empty league list are written to the filter cache, keyed
            // by the converted sport type and the fragment status.
            if (matchFilterConfig.getLeagueIdList() == null || matchFilterConfig.getLeagueIdList().size() == 0) {
                MatchFilterConstants.saveCacheFilter(MatchFilterConstants.covert2FilterType(sf.getSportType()),
                        sf.getStatus(), matchFilterConfig);
            }
        } else {
            MatchFilterConfig config = new MatchFilterConfig();
        }
        return pmap;
    }

    /**
     * 足球默认参数
     */
    public static Map<String, Object> buildParamMap(MatchFilterConfig matchFilterConfig) {
        // Same request shape as the fragment overload, but with the sport, date and status fixed:
        // sport type 1, today's date, an empty status and both isFormated and isComplete set to 1.
        // Status 5 and tournament handling are absent here.
        Map<String, Object> pmap = new HashMap<>();
        Integer one = 1;
        pmap.put("sportType", one);
        pmap.put("date", TimeUtils.getCurrentDate());
        Constants.ScoreSetConstant.Companion companion = Constants.ScoreSetConstant.Companion;
        pmap.put("bookId", String.valueOf(companion.getFootball_ods_company_id()));
        // The stored match_sort flag picks the sort: true gives 1 and false gives 2.
        pmap.put("sortType", companion.getMatch_sort() ? 1 : 2);
        pmap.put("status", "");
        pmap.put("isFormated", one);
        pmap.put("isComplete", one);
        if (matchFilterConfig != null) {
            if (matchFilterConfig.saveType == 4) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    pmap.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else if (matchFilterConfig.saveType == 5) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    pmap.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else if (matchFilterConfig.saveType == 3) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    pmap.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else {
                // Unlike the fragment overload, leagueIds here also requires the config not to be
                // "all". So an "all" config with leagues sends none.
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null
                        && matchFilterConfig.getLeagueIdList().size() > 0) {
                    pmap.put("leagueIds", matchFilterConfig.getLeagueIdList());
                }
                if (matchFilterConfig.getFilterId() > 0) {
                    pmap.put("filterType", String.valueOf(matchFilterConfig.getFilterId()));
                }
            }

            if (matchFilterConfig.getLeagueIdList() == null || matchFilterConfig.getLeagueIdList().size() == 0) {
                MatchFilterConstants.saveCacheFilter(MatchFilterConstants.covert2FilterType(1), 0, matchFilterConfig);
            }
        } else {
            // A null config still refreshes the cache, by storing a fresh no-arg config under
            // sport 1 and status 0.
            MatchFilterConfig config = new MatchFilterConfig();
            MatchFilterConstants.saveCacheFilter(MatchFilterConstants.covert2FilterType(1), 0, config);
        }
        return pmap;
    }


    /**
     * 检测推送缓存中的棒球比分更新
     */
    public static void checkBaseballDataUpdate(MatchScheduleListItemBean beanCheck) {
        // Reads the baseball manager's push cache under "BaseballScore_" plus the match id. Only a
        // BaseballScore object there is applied. Any other type, or a missing key, leaves the bean
        // untouched.
        BaseballDataManager baseballDataManager = BaseballDataManager.getInstance();
        Map<String, Object> map = baseballDataManager.getPushDataCache();
        Object object = map.get("BaseballScore_" + beanCheck.matchId);
        if (object instanceof BaseballScore && object != null) {
            updateBallScore(beanCheck, (BaseballScore) object);
        }
    }


    /**
     * 检测篮球比赛时间更新
     */
    public static void checkBasketballDataTimeUpdate(MatchScheduleListItemBean beanCheck) {
        // Fetches the last pushed status and time for this match from BasketballTimeManager.
        // Nothing happens when there is none or when the bean's status code counts as not yet
        // started.
        PsStatus basketballScore1 = BasketballTimeManager.INSTANCE.getValue(BasketballTimeManager.INSTANCE.getKey(beanCheck.matchId));
        if (basketballScore1 != null) {
            if (!ConstantStatusCode.isUnComing(beanCheck.statusCode)
            ) {
                // When the cached entry is at least as new (equal timestamps included), its played
                // time, timestamp, status code and status replace the bean's. Otherwise the newer
                // bean is passed to addBeanByList.
                if (basketballScore1.updateTimestamp >= beanCheck.updateTimestamp) {
                    beanCheck.timePlayed = basketballScore1.getTimePlayed();
                    beanCheck.updateTimestamp = basketballScore1.getUpdateTimestamp();
                    beanCheck.statusCode = basketballScore1.getStatusCode();
                    beanCheck.status = basketballScore1.getStatus();
                } else {
                    BasketballTimeManager.INSTANCE.addBeanByList(beanCheck);
                }
            }

        }
    }

    /**
     * 检测推送缓存中的篮球比分更新
     */
    public static void checkBasketballDataUpdate(MatchScheduleListItemBean beanCheck) {
        // Two cache entries are applied in order: the "PushScore_" total score first, then the
        // "BasketballScore_" per-period data. The second step compares against the totals just
        // written, so swapping them changes which values its score check starts from.
        BasketballDataManager basketballDataManager = BasketballDataManager.getInstance();
        Map<String, Object> map = basketballDataManager.getPushDataCache();
        Object basketballScore = map.get("PushScore_" + beanCheck.matchId);
        if (basketballScore instanceof PsScore && basketballScore != null) {
            updateScoreBasketball(beanCheck, (PsScore) basketballScore);
        }
        Object basketballScore1 = map.get("BasketballScore_" + beanCheck.matchId);
        if (basketballScore1 instanceof BasketballScore && basketballScore1 != null) {
            updateBasketBallScore(beanCheck, (BasketballScore) basketballScore1);
        }
    }

    /**
     * 检测推送缓存中的足球比分更新
     */
    public static void checkFootballDataUpdate(MatchScheduleListItemBean beanCheck) {
        // Applies the "PushScore_" normal-time score, then the "FootballScore_" details
        // (half-time, cards, corners, extra periods). The first call moves the bean's timestamp
        // forward, and the second one needs a strictly newer timestamp. So with equal timestamps
        // in both entries the second is skipped.
        FootballDataManager footballDataManager = FootballDataManager.getInstance();
        Map<String, Object> map = footballDataManager.getPushDataCache();
        Object footballScore = map.get("PushScore_" + beanCheck.matchId);
        if (footballScore instanceof PsScore && footballScore != null) {
            updateScore(beanCheck, (PsScore) footballScore);
        }
        Object footballScore1 = map.get("FootballScore_" + beanCheck.matchId);

        if (footballScore1 instanceof FootballScore && footballScore1 != null) {
            updateBallScore(beanCheck, (FootballScore) footballScore1);
        }
    }

    /**
     * 检测推送缓存中的网球比分更新
     */
    public static void checkTennisDataUpdate(MatchScheduleListItemBean beanCheck) {
        // Reads the tennis manager's push cache under "TennisballScore_" plus the match id, and
        // applies it only if it is a TennisballScore.
        TennisDataManager tennisDataManager = TennisDataManager.getInstance();
        Map<String, Object> map = tennisDataManager.getPushDataCache();
        Object tennisballScore1 = map.get("TennisballScore_" + beanCheck.matchId);

        if (tennisballScore1 instanceof TennisballScore && tennisballScore1 != null) {
            updateBallScore(beanCheck, (TennisballScore) tennisballScore1);
        }
    }


    /**
     * 对比筛选类
     */
    public static boolean compareMatchFilterConfig(MatchFilterConfig a, MatchFilterConfig b) {
        // Two nulls are equal, and exactly one null is unequal. Otherwise only id, type, isAll and
        // name are compared, so configs that differ just in date or league list count as equal.
        // The id, type and name fields of a must be non-null, or the equals calls throw.
        if (a == null && b == null) {
            return true;
        }
        if (a == null) {
            return false;
        }
        if (b == null) {
            return false;
        }
        if (!a.id.equals(b.id)) {
            return false;
        }
        if (!a.type.equals(b.type)) {
            return false;
        }
        if (a.isAll != (b.isAll)) {
            return false;
        }
        if (!a.getName().equals(b.getName())) {
            return false;
        }
        return true;
    }

    /**
     * 返回{主队比分, 客队比分, 得分方, 数据是否有效}
     */
    public static List<Integer> computeWhoScoreBaseball(int oldHost, int newHost, int oldAway, int newAway) {
        // Same decision as computeWhoScore, plus a fourth entry telling whether the data is
        // usable. A drop in either score is treated as bad data: the old scores are returned with
        // who 0 and flag 0. For example, old 3-2 and new 2-2 returns {3, 2, 0, 0}.
        int who = 0;
        boolean isNew = false;
        if (newHost < oldHost || newAway < oldAway) { // 脏数据
            newHost = oldHost;
            newAway = oldAway;
        } else if (newHost > oldHost) {
            who = 1; // 主队得分
            isNew = true;
        } else if (newAway > oldAway) {
            who = 2; // 客队得分
            isNew = true;
        } else {
            // Unchanged scores still count as valid. Who is 1 if the host has any runs, else 2 if
            // the guest has any, else 0. For example, 0-0 to 0-0 returns {0, 0, 0, 1}.
            isNew = true;
            if (newHost > 0) {
                who = 1;
            } else if (newAway > 0) {
                who = 2;
            }
        }
        // Returns a fixed-size list from Arrays.asList, so callers can read and set its entries
        // but not add or remove them.
        return Arrays.asList(newHost, newAway, who, isNew ? 1 : 0);
    }

    /**
     * 返回{主队比分, 客队比分, 得分方}
     */
    public static List<Integer> computeWhoScoreBasketball(int oldHost, int newHost, int oldAway, int newAway) {
        // Returns the scores to keep and the scoring side. A drop in either score keeps the old
        // pair with who 0. A rise on the host side is checked first, so old 10-8 and new 12-10
        // returns {12, 10, 1}, crediting the host even though both rose.
        int who = 0;
        if (newHost < oldHost || newAway < oldAway) {// 脏数据，保持原比分
        } else if (newHost > oldHost) {
            who = 1; // 主队得分
            oldHost = newHost;
            oldAway = newAway;
        } else if (newAway > oldAway) {
            who = 2; // 客队得分
            oldHost = newHost;
            oldAway = newAway;
        } else {
            // When both scores are unchanged, the old pair is kept but who still becomes 1 if the
            // host score is positive, else 2 if the guest score is positive. So callers with who >
            // 0 rewrite the same values.
            if (newHost > 0) {
                who = 1;
            } else if (newAway > 0) {
                who = 2;
            }
        }
        // Returns a new mutable list in the order host, guest, who.
        List<Integer> list = new ArrayList<>();
        list.add(oldHost);
        list.add(oldAway);
        list.add(who);
        return list;
    }

    /**
     * 创建或设置val
     */
    public static MatchScheduleTodayPeriodItemScoreBean createPeriodOrSetValue(MatchScheduleTodayPeriodItemScoreBean currentItem, MatchScheduleTodayPeriodItemScoreBean newItems) {
        // A null new period leaves the current one as it is, which may be null. A null current one
        // is replaced by a copy of the new team values. Otherwise each team value is merged
        // through matchNewData.
        if (newItems != null) {
            if (currentItem == null) {
                currentItem = new MatchScheduleTodayPeriodItemScoreBean(newItems.team1, newItems.team2);
            } else {
                currentItem.team1 = matchNewData(currentItem.team1, newItems.team1);
                currentItem.team2 = matchNewData(currentItem.team2, newItems.team2);
            }
        }
        return currentItem;
    }

    public static String getFilterStatus(String filterStatus) {
        // Maps the string filter codes "1", "2" and "3". Any other string, including an empty one,
        // maps to "all". A null argument throws, because switching on a null String does. This
        // mapping differs from getMatchStatus, where 1 and 2 are swapped.
        switch (filterStatus) {
            case "1":
                return "uncoming";
            case "2":
                return "going";
            case "3":
                return "finish";
            default:
                return "all";
        }
    }

    /**
     * 比分相同时，只有比赛时间前进才判定得分方
     */
    public static int[] computeWhoScore(int oldHost, int newHost, int oldAway, int newAway, long lastTimePlayed, long timePlayed) {
        // Works like the four-argument computeWhoScore, except for unchanged non-zero scores.
        // There a side is only credited when the played time has moved forward. For example, 1-0
        // to 1-0 with the time going from 600 to 630 returns {1, 0, 1}, but with the time staying
        // at 600 it returns {1, 0, 0}.
        int who = 0;
        if (newHost < oldHost || newAway < oldAway) {// 脏数据，保持原比分
        } else if (newHost > oldHost) {
            who = 1; // 主队得分
            oldHost = newHost;
            oldAway = newAway;
        } else if (newAway > oldAway) {
            who = 2; // 客队得分
            oldHost = newHost;
            oldAway = newAway;
        } else {
            if (newHost > 0 && timePlayed - lastTimePlayed > 0) {
                who = 1;
            } else if (newAway > 0 && timePlayed - lastTimePlayed > 0) {
                who = 2;
            }
        }
        return new int[]{oldHost, oldAway, who};
    }

    /**
     * Reads the current-period score for one side. It returns 0 when the bean has no period or no
     * current entry, and it throws if the bean itself is null.
     */
    public static int getHostGuestTeamScore(MatchScheduleListItemBean listItemBean, boolean isHost) {
        MatchScheduleTodayPeriodBean period = listItemBean.getPeriod();
        if (period == null) {
            return 0;
        }
        final MatchScheduleTodayPeriodItemScoreBean current1 = period.getCurrent();
        if (current1 == null) {
            return 0;
        }
        int host = current1.getTeam1();
        int away = current1.getTeam2();
        if (isHost) {
            return host;
        }
        return away;
    }

    /**
     * 获取当前比分，取当前阶段比分和总比分中较大的值
     */
    public static int getScore(Boolean isHost, MatchScheduleListItemBean score) {
        // Takes the larger of the current-period score and the bean's total for the requested
        // side. For example, a current period of 20 and a total of 85 gives 85. A null bean gives
        // 0. A null isHost throws, because the Boolean is unboxed.
        int tempScore = 0;
        if (score != null) {
            MatchScheduleTodayPeriodBean period = score.period;
            if (period != null && period.getCurrent() != null) {
                tempScore = period.getCurrent().getTeam2();
                if (isHost) {
                    tempScore = period.getCurrent().getTeam1();
                }
            }
            int tempHostScore = score.guestTeamScore;
            if (isHost) {
                tempHostScore = score.hostTeamScore;
            }
            if (tempScore < tempHostScore) {
                tempScore = tempHostScore;
            }
        }
        return tempScore;
    }

    /**
     * 关注的比赛按状态2、1、3、4的顺序排列，并记录matchId
     */
    public static List<MultiItemEntity> handlerCollectionDatalist(List<MatchScheduleListItemBean> datalist, List<Integer> collectedList) {
        // Sorts followed matches into four buckets by status. Every bean is marked with focus 1
        // and has its match id appended to collectedList, including beans whose status is outside
        // 1 to 4. Those beans are left out of the returned list. The datalist argument must not be
        // null.
        List<MultiItemEntity> manylist2 = new ArrayList<>();
        List<MultiItemEntity> manylist1 = new ArrayList<>();
        List<MultiItemEntity> manylist3 = new ArrayList<>();
        List<MultiItemEntity> manylist4 = new ArrayList<>();
        if (!datalist.isEmpty()) {
            for (MatchScheduleListItemBean listItem : datalist) {
                listItem.focus = 1;
                collectedList.add(listItem.matchId);
                MatchScheduleScoreBean scoreItem = ScoreDataManager.buildMultiItemEntity(listItem);
                switch (listItem.status) {
                    case 2:
                        manylist2.add(scoreItem);
                        break;
                    case 1:
                        manylist1.add(scoreItem);
                        break;
                    case 3:
                        manylist3.add(scoreItem);
                        break;
                    case 4:
                        manylist4.add(scoreItem);
                        break;
                }
            }
        }
        // The buckets are joined in the order status 2, 1, 3, 4, and each keeps its input order.
        List<MultiItemEntity> totalList = new ArrayList<>();
        totalList.addAll(manylist2);
        totalList.addAll(manylist1);
        totalList.addAll(manylist3);
        totalList.addAll(manylist4);
        return totalList;
    }

    public static String getMatchStatus(int oldTab) {
        String m_status;
        // Maps tab numbers to status strings: 1 is "going", 2 is "uncoming", 3 is "finish", and
        // anything else is "all".
        switch (oldTab) {
            case 1:
                m_status = "going";
                break;
            case 2:
                m_status = "uncoming";
                break;
            case 3:
                m_status = "finish";
                break;
            default:
                m_status = "all";
        }
        return m_status;
    }

    public static MatchFilterConfig loadFootFilterConfig() {
        // Loads the cached filter for sport 1 and status 0. A missing entry is replaced with the
        // type-0 default.
        MatchFilterConfig cacheLeagueFilter = MatchFilterConstants.loadMatchFilterConfig(1, 0);
        if (cacheLeagueFilter == null) {
            cacheLeagueFilter = buildDefault(0);
        } else if (!cacheLeagueFilter.getDate().equals(TimeUtils.getCurrentDate())) {
            cacheLeagueFilter = buildDefault(0);
            cacheLeagueFilter.setAll(false);
        }
        // The chosen config is written back on every call, so the cache always holds today's
        // result after this runs.
        MatchFilterConstants.saveCacheFilter(1, 0, cacheLeagueFilter);
        return cacheLeagueFilter;
    }

    /**
     * 选择那一天
     */
    public static void postSelectedDateData(int mSportType, BaseScoreListFragment thisFragment, String pickDate, String mCurrentDate) {
        // Validates a picked date string against today and reloads only when it differs from the
        // current date. Both date arguments must be non-null, because pickDate is parsed and
        // mCurrentDate.equals is called.
        if (thisFragment == null) {
            return;
        }
        Date dPick = TimeUtils.parseDate(pickDate);
        // Sport type 2 accepts only today or later, and every other type accepts only today or
        // earlier. A rejected date shows a toast and returns without reloading. Today is compared
        // after formatting the current date and parsing it back.
        if (mSportType == 2) {
            if (dPick.before(TimeUtils.parseDate((TimeUtils.formatDate(new Date()))))) {
                thisFragment.showToast("当天没有任何比赛");
                return;
            }
        } else {
            if (dPick.after(TimeUtils.parseDate((TimeUtils.formatDate(new Date()))))) {
                thisFragment.showToast("当天没有任何比赛");
                return;
            }
        }
        // Picking the date already shown does nothing. Otherwise the fragment reloads and, when it
        // has a header view, that view's selected date is moved to the picked day.
        if (!mCurrentDate.equals(pickDate)) {
            if (mSportType == 2) {
                TimeUtils.getNextDays(dPick.getTime(), 5L);
            } else if (mSportType == 3) {
                TimeUtils.getPreviousDays(dPick.getTime(), 5L);
            }
            thisFragment.reloadData();
            if (thisFragment.getFilterHeaderView() != null) {
                thisFragment.getFilterHeaderView().setSelectedDate(dPick);
            }
        }
    }

    /**
     * 选择日期
     */
    public static void showDateSet(Activity activity, boolean futureEnable, final Utils.Callback<String> callback) {
        // Opens a calendar popup limited to a 30-day window and reports the picked day through the
        // callback as a zero-padded y-MM-dd string. A null callback makes selection a no-op.
        CalendarDialog dialog = new CalendarDialog(activity);
        dialog.setOnDateSelectListener((y, m, d, c) -> {
            String strM = String.valueOf(m);
            String strD = String.valueOf(d);
            // Pads one-digit months and days, so m 3 and d 7 give "y-03-07". Months are written as
            // received from the listener, without any offset.
            String strDate = y + "-" + (m < 10 ? "0" + strM : strM) + "-" + (d < 10 ? "0" + strD : strD);
            if (callback != null) {
                callback.onCall(strDate);
            }
        });
        long mCur = System.currentTimeMillis();
        // 可选范围为30天
        if (futureEnable) {
            // 30L keeps the product in long arithmetic: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000
            // ms, which is more than an int can hold. futureEnable picks the 30 days after now,
            // otherwise the 30 days before now.
            dialog.setDateRange(mCur, mCur + 30L * 24 * 60 * 60 * 1000);
        } else {
            dialog.setDateRange(mCur - 30L * 24 * 60 * 60 * 1000, mCur);
        }
        // The dialog is shown through an XPopup builder with a shadow background.
        new XPopup.Builder(activity).setHasShadowBg(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * update
     */
    public static void updateBallScore(MatchScheduleListItemBean beanMatch, FootballScore receparse) {
        // Merges a football detail push only when its timestamp is strictly newer. The timestamp
        // is moved forward first. Every counter is then raised but never lowered, so an older or
        // smaller value in the push cannot undo a larger one already shown.
        if (receparse != null) {
            if (receparse.updateTimestamp > beanMatch.updateTimestamp) {
                beanMatch.updateTimestamp = receparse.updateTimestamp;
                // Each half-time score side is taken only if it is larger than the bean's value.
                if (receparse.getHalfScore() != null) {
                    if (receparse.getHalfScore().getTeam1() > beanMatch.hostHalfScore) {
                        beanMatch.hostHalfScore = receparse.getHalfScore().getTeam1();
                    }
                }
                if (receparse.getHalfScore() != null) {
                    if (receparse.getHalfScore().getTeam2() > beanMatch.guestHalfScore) {
                        beanMatch.guestHalfScore = receparse.getHalfScore().getTeam2();
                    }
                }
                if (receparse.getCornerKicks() != null) {
                    // Corners, yellows and reds share one penalty stats bean. It is created with
                    // zeroed counters when the bean has none and stored back after each block, so
                    // a later block builds on the counts set by an earlier one.
                    MatchScheduleTodayStatsResponseItemBean homePostOrPushBean = beanMatch.penalty;
                    if (homePostOrPushBean == null) {
                        homePostOrPushBean = new MatchScheduleTodayStatsResponseItemBean(receparse.getMatchId(), 0, 0, 0, 0, 0, 0);
                    }
                    if (receparse.getCornerKicks().getTeam1() > homePostOrPushBean.getHostCorner()) {
                        homePostOrPushBean.setHostCorner(receparse.getCornerKicks().getTeam1());
                    }
                    if (receparse.getCornerKicks().getTeam2() > homePostOrPushBean.getGuestCorner()) {
                        homePostOrPushBean.setGuestCorner(receparse.getCornerKicks().getTeam2());
                    }

                    beanMatch.penalty = homePostOrPushBean;// 角球
                }
                if (receparse.getYellowCards() != null) {
                    MatchScheduleTodayStatsResponseItemBean homePostOrPushBean = beanMatch.penalty;
                    if (homePostOrPushBean == null) {
                        homePostOrPushBean = new MatchScheduleTodayStatsResponseItemBean(receparse.getMatchId(), 0, 0, 0, 0, 0, 0);
                    }
                    if (receparse.getYellowCards().getTeam1() > homePostOrPushBean.getHostYellow()) {
                        homePostOrPushBean.setHostYellow(receparse.getYellowCards().getTeam1());// 主队进黄卡
                    }
                    if (receparse.getYellowCards().getTeam2() > homePostOrPushBean.getGuestYellow()) {
                        homePostOrPushBean.setGuestYellow(receparse.getYellowCards().getTeam2());// 客队进黄卡
                    }

                    beanMatch.penalty = homePostOrPushBean;
                }
                if (receparse.getRedCards() != null) {
                    MatchScheduleTodayStatsResponseItemBean penaltyBean = beanMatch.penalty;
                    if (penaltyBean == null) {
                        penaltyBean = new MatchScheduleTodayStatsResponseItemBean(receparse.getMatchId(), 0, 0, 0, 0, 0, 0);
                    }
                    // Red cards go through computeWhoScore. Both counts are written together, and
                    // only when the counts did not drop and at least one is non-zero.
                    int[] ints = computeWhoScore(penaltyBean.getHostRed(), receparse.getRedCards().getTeam1(), penaltyBean.getGuestRed(), receparse.getRedCards().getTeam2());
                    if (ints[2] > 0) {
                        penaltyBean.setHostRed(ints[0]); // 主队进红卡
                        penaltyBean.setGuestRed(ints[1]);// 客队进红卡
                    }

                    beanMatch.penalty = penaltyBean;
                }

                // Period data is built only in a penalty or overtime state, or when the push
                // carries overtime or penalty scores. The normal-time entry is then raised to the
                // bean's current totals.
                if (ConstantStatusCode.isPenalties(beanMatch.statusCode) || ConstantStatusCode.isOverTime(1, beanMatch.statusCode)
                        || receparse.getOvertime() != null
                        || receparse.getPenalties() != null
                ) {
                    MatchScheduleTodayPeriodBean footBallSocreBean = beanMatch.period;
                    if (footBallSocreBean == null) {
                        footBallSocreBean = new MatchScheduleTodayPeriodBean();
                    }
                    final MatchScheduleTodayPeriodItemScoreBean msgpei = footBallSocreBean.Normaltime;
                    if (msgpei == null) {
                        footBallSocreBean.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(beanMatch.hostTeamScore, beanMatch.guestTeamScore);
                    } else {
                        if (msgpei.getTeam1() < beanMatch.hostTeamScore) {
                            msgpei.setTeam1(beanMatch.hostTeamScore);// 主队
                        }
                        if (msgpei.getTeam2() < beanMatch.guestTeamScore) {
                            msgpei.setTeam2(beanMatch.guestTeamScore);// 客队
                        }
                        footBallSocreBean.Normaltime = msgpei;
                    }
                    // Missing overtime and penalty entries start at 0-0 and are always stored, so
                    // in this state the period bean ends up with all three of normal time,
                    // overtime and penalties set.
                    MatchScheduleTodayPeriodItemScoreBean msgot = footBallSocreBean.Overtime;
                    if (msgot == null) {
                        msgot = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                    }
                    if (receparse.getOvertime() != null) {
                        if (msgot.getTeam1() < receparse.getOvertime().getTeam1()) {
                            msgot.setTeam1(receparse.getOvertime().getTeam1());// 主队
                        }
                        if (msgot.getTeam2() < receparse.getOvertime().getTeam2()) {
                            msgot.setTeam2(receparse.getOvertime().getTeam2());// 客队
                        }
                    }

                    footBallSocreBean.Overtime = msgot;
                    MatchScheduleTodayPeriodItemScoreBean msgpenalty = footBallSocreBean.Penalties;
                    if (msgpenalty == null) {
                        msgpenalty = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                    }

                    if (receparse.getPenalties() != null) {
                        if (msgpenalty.getTeam1() < receparse.getPenalties().getTeam1()) {
                            msgpenalty.setTeam1(receparse.getPenalties().getTeam1());// 主队
                        }
                        if (msgpenalty.getTeam2() < receparse.getPenalties().getTeam2()) {
                            msgpenalty.setTeam2(receparse.getPenalties().getTeam2());// 客队
                        }
                    }

                    footBallSocreBean.Penalties = msgpenalty;
                    beanMatch.period = footBallSocreBean;
                }
            }
        }
    }


    public static void updateScore(MatchScheduleListItemBean listItem, PsScore score) {
        // Applies a normal-time score push only when its timestamp is strictly newer. Before that,
        // the bean's matchTime is copied into the push object.
        if (score != null) {
            long timestamp = score.updateTimestamp;
            if (timestamp > listItem.updateTimestamp) { // 数据要更新了!
                score.matchTime = listItem.matchTime;
                listItem.updateTimestamp = timestamp;
                // Only the side flag is taken from computeWhoScore. When it is positive, the raw
                // pushed scores are copied over. A drop in either score gives 0, so such a push
                // only advances the timestamp.
                int who = computeWhoScore(listItem.hostTeamScore, score.hostTeamNormalTimeScore, listItem.guestTeamScore, score.guestTeamNormalTimeScore)[2];
                if (who > 0) {
                    score.matchTime = listItem.matchTime;
                    score.setHostScore(who == 1); // 主队得分
                    listItem.hostTeamScore = score.hostTeamNormalTimeScore;
                    listItem.guestTeamScore = score.guestTeamNormalTimeScore;
                }
            }
        }
    }

    public static void updateScoreBasketball(MatchScheduleListItemBean listItem, PsScore score) {
        // Equal timestamps are accepted here, unlike the football and tennis updates. When a side
        // is credited, the push object is marked with that side and the bean gets the pair
        // returned by computeWhoScoreBasketball.
        if (score != null) {
            if (score.updateTimestamp >= listItem.updateTimestamp) { // 数据要更新了!
                listItem.updateTimestamp = score.updateTimestamp;
                List<Integer> ints = computeWhoScoreBasketball(listItem.hostTeamScore, score.hostTeamScore, listItem.guestTeamScore, score.guestTeamScore);
                int who = ints.get(2);
                if (who > 0) {
                    score.matchTime = listItem.matchTime;
                    score.setHostScore(who == 1); // 主队得分
                    listItem.hostTeamScore = ints.get(0);
                    listItem.guestTeamScore = ints.get(1);
                }
            }
        }
    }

    public static void updateBasketBallScore(MatchScheduleListItemBean listItem, BasketballScore score) {
        // Accepts pushes at least as new as the bean, and sets the bean's timestamp before
        // checking that the match ids agree. Matching pushes merge overtime, current and periods 1
        // to 6 into the period bean through matchNewData.
        if (score != null) {
            if (score.updateTimestamp >= listItem.updateTimestamp) { // 数据要更新了!
                listItem.updateTimestamp = score.updateTimestamp;
                if (listItem.matchId == score.matchId) {
                    MatchScheduleTodayPeriodBean footBallSocreBean = listItem.period;
                    if (footBallSocreBean == null) {
                        footBallSocreBean = new MatchScheduleTodayPeriodBean();
                    }
                    // 篮球
                    footBallSocreBean.Overtime = createPeriodOrSetValue(footBallSocreBean.Overtime, score.getOvertime());
                    footBallSocreBean.Current = createPeriodOrSetValue(footBallSocreBean.Current, score.getCurrent());
                    footBallSocreBean.Period1 = createPeriodOrSetValue(footBallSocreBean.Period1, score.getPeriod1());
                    footBallSocreBean.Period2 = createPeriodOrSetValue(footBallSocreBean.Period2, score.getPeriod2());
                    footBallSocreBean.Period3 = createPeriodOrSetValue(footBallSocreBean.Period3, score.getPeriod3());
                    footBallSocreBean.Period4 = createPeriodOrSetValue(footBallSocreBean.Period4, score.getPeriod4());
                    footBallSocreBean.Period5 = createPeriodOrSetValue(footBallSocreBean.Period5, score.getPeriod5());
                    footBallSocreBean.Period6 = createPeriodOrSetValue(footBallSocreBean.Period6, score.getPeriod6());
                    final MatchScheduleTodayPeriodItemScoreBean current1 = footBallSocreBean.Current;
                    if (current1 != null) {
                        // The old totals come from getScore, which is the larger of the current
                        // period and the stored total. Here that larger value is compared with the
                        // merged current period, and the totals are rewritten only when a side is
                        // credited.
                        final List<Integer> ints = computeWhoScoreBasketball(getScore(true, listItem), current1.team1, getScore(false, listItem), current1.team2);
                        if (ints.get(2) > 0) {
                            listItem.guestTeamScore = ints.get(1);
                            listItem.hostTeamScore = ints.get(0);
                        }
                    }
                    listItem.period = footBallSocreBean;
                }
            }
        }
    }


    public static void updateBallScore(MatchScheduleListItemBean listItem, BaseballScore score) {
        // Baseball pushes at least as new as the bean are compared after converting each side's
        // current disk and score with baseballScoreCovert. The bean's old scores come from its
        // current period, not from hostTeamScore or guestTeamScore.
        if (score != null) {
            if (score.updateTimestamp >= listItem.updateTimestamp) { // 数据要更新了!
                listItem.updateTimestamp = score.updateTimestamp;
                if (listItem.matchId == score.getMatchId()) {
                    int hostTeamScore = getHostGuestTeamScore(listItem, true);
                    int guestTeamScore = getHostGuestTeamScore(listItem, false);
                    List<Integer> ints = computeWhoScoreBaseball(
                            ScoreAnimationHelper.baseballScoreCovert(listItem.getHostCurrentDisk(), hostTeamScore),
                            ScoreAnimationHelper.baseballScoreCovert(score.getHostCurrentDisk(), score.getHostTeamScore()),
                            ScoreAnimationHelper.baseballScoreCovert(listItem.getGuestCurrentDisk(), guestTeamScore),
                            ScoreAnimationHelper.baseballScoreCovert(score.getGuestCurrentDisk(), score.getGuestTeamScore())
                    );
                    if (ints != null && ints.size() >= 3) {
                        // Requires both a scoring side and the valid flag. The scores written are
                        // the raw pushed ones, not the converted values. Null or empty game scores
                        // are stored as empty strings. The current disks, side and status code are
                        // copied together with the scores.
                        if (ints.get(2) > 0 && ints.get(3) > 0) {
                            listItem.setHostTeamScore(score.getHostTeamScore());
                            listItem.setGuestTeamScore(score.getGuestTeamScore());
                            String hostGameScore = score.getHostGameScore();
                            String guestGameScore = score.getGuestGameScore();
                            listItem.setHostGameScore(TextUtils.isEmpty(hostGameScore) ? "" : hostGameScore);
                            listItem.setGuestGameScore(TextUtils.isEmpty(guestGameScore) ? "" : guestGameScore);
                            listItem.setGuestCurrentDisk(score.getGuestCurrentDisk());
                            listItem.setHostCurrentDisk(score.getHostCurrentDisk());
                            listItem.setSide(score.getSide());
                            listItem.setStatusCode(score.getStatusCode());
                        }
                    }
                }
            }
        }
    }

    public static void updateBallScore(MatchScheduleListItemBean listItem, TennisballScore score) {
        // Tennis pushes must be strictly newer. Each side's game score, current disk and team
        // score are folded into one comparable number by tennisScoreCovert before the scoring side
        // is decided.
        if (score != null) {
            if (score.updateTimestamp > listItem.updateTimestamp) { // 数据要更新了!
                listItem.updateTimestamp = score.updateTimestamp;
                int who = computeWhoScore(
                        ScoreAnimationHelper.tennisScoreCovert(listItem.hostGameScore, listItem.hostCurrentDisk, listItem.hostTeamScore),
                        ScoreAnimationHelper.tennisScoreCovert(score.getHostGameScore(), score.getHostCurrentDisk(), score.getHostTeamScore()),
                        ScoreAnimationHelper.tennisScoreCovert(listItem.guestGameScore, listItem.guestCurrentDisk, listItem.guestTeamScore),
                        ScoreAnimationHelper.tennisScoreCovert(score.getGuestGameScore(), score.getGuestCurrentDisk(), score.getGuestTeamScore())
                )[2];
                if (who > 0) {
                    listItem.hostTeamScore = score.getHostTeamScore();
                    listItem.guestTeamScore = score.getGuestTeamScore();

                    // gameScore joins the pushed host and guest game scores with ":". isScorePush
                    // is set to true only on this credited path, so a push whose converted scores
                    // dropped leaves it untouched.
                    listItem.gameScore = score.getHostGameScore() + ":" + score.getGuestGameScore();
                    listItem.hostGameScore = score.getHostGameScore();
                    listItem.guestGameScore = score.getGuestGameScore();

                    listItem.isScorePush = true;
                    listItem.guestCurrentDisk = score.getGuestCurrentDisk();
                    listItem.hostCurrentDisk = score.getHostCurrentDisk();
                    listItem.side = score.getSide();
                    listItem.statusCode = score.getStatusCode();
                }
            }
        }
    }


    /**
     * 返回{主队比分, 客队比分, 得分方}
     */
    public static int[] computeWhoScore(int oldHost, int newHost, int oldAway, int newAway) {
        // Returns {host, guest, who}, with who 1 for the host, 2 for the guest and 0 for none. Old
        // 1-0 and new 2-0 returns {2, 0, 1}. Old 2-1 and new 1-1 is bad data and returns {2, 1,
        // 0}.
        int who = 0;
        if (newHost < oldHost || newAway < oldAway) { // 脏数据
            newHost = oldHost;
            newAway = oldAway;
        } else if (newHost > oldHost) {
            who = 1;// 主队得分
            oldHost = newHost;
            oldAway = newAway;
        } else if (newAway > oldAway) {
            who = 2; // 客队得分
            oldHost = newHost;
            oldAway = newAway;
        } else {
            // With unchanged scores the returned pair is the same, but who is 1 whenever the host
            // has scored at all. For example, 1-1 to 1-1 returns {1, 1, 1}, so callers that check
            // who > 0 will rewrite equal values.
            if (newHost > 0) {
                who = 1;
            } else if (newAway > 0) {
                who = 2;
            }
        }
        return new int[]{oldHost, oldAway, who};
    }

    /**
     * 创建或者设置值
     */
    public static MatchScheduleTodayPeriodItemBean createPeriodOrSetValue(MatchScheduleTodayPeriodItemBean matchScheduleTodayPeriodItemBean, MatchScheduleTodayPeriodItemBean newItems) {
        // Same merge as the score-bean overload, applied to period item beans. A null new item
        // leaves the current value, null included.
        if (newItems != null) {
            if (matchScheduleTodayPeriodItemBean == null) {
                matchScheduleTodayPeriodItemBean = new MatchScheduleTodayPeriodItemBean(newItems.team1, newItems.team2);
            } else {
                matchScheduleTodayPeriodItemBean.team1 = matchNewData(matchScheduleTodayPeriodItemBean.team1, newItems.team1);
                matchScheduleTodayPeriodItemBean.team2 = matchNewData(matchScheduleTodayPeriodItemBean.team2, newItems.team2);
            }
        }
        return matchScheduleTodayPeriodItemBean;
    }

    /**
     * 新的值比老的值大或大于0时采用新的值,否则保留老的值
     *
     * @param nowScore 老的值
     * @param newScore 新的值
     * @return 采用的值
     */
    public static int matchNewData(int nowScore, int newScore) {
        // Keeps the old value only when the new one is both smaller and not positive. Old 5 with
        // new 0 keeps 5, old 5 with new 3 takes 3, and old -2 with new -1 takes -1.
        boolean matchValue = newScore < nowScore && newScore <= 0;
        return matchValue ? nowScore : newScore;
    }
}
