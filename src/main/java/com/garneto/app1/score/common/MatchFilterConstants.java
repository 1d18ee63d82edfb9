/*
 * Constants and static helpers that save each sport's match-filter selection in SpUtil storage as
 * JSON. A storage key is a sport prefix plus a status word from getCacheKey, such as
 * "football_uncoming". saveCacheFilterIds and saveCacheFilter write a MatchFilterConfig under that
 * key, loadMatchFilterConfig reads it back, and getCacheFilterIds checks the stored config against
 * the caller's filter id, save type and date before returning its ids. loadMatchFilterConfig(int,
 * int) and deleteConfig pass their type through covert2FilterType first, while getCacheFilterIds
 * and the save methods use filterType as given. A second key family, built in getFullFlag and
 * saveFullFlag, keeps one tip string per sport and filter id.
 */
package com.garneto.app1.score.common;

import android.text.TextUtils;
import android.util.Log;

import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.utils.JsonUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;

/**
 * 赛事筛选-枚举类
 */

public class MatchFilterConstants {
    /**
     * String names for bus events about the filter selection and its counts; only the values are
     * defined here.
     */
    public static final String EVENT_BUS_SELECT = "MatchEventFilterRxBusEvent";
    public static final String EVENT_BUS_COUNT = "MatchEventFilterPostData";
    public static final String EVENT_BUS_ODS_COUNT = "MatchEventFilterPostOdsData";
    public static final String MATCH_EVENT_FILTER_COMPLETE = "complete";//选择
    public static final String MATCH_EVENT_FILTER_UNCOMING = "uncoming";
    public static final String MATCH_EVENT_FILTER_GOING = "going";
    public static final String MATCH_EVENT_FILTER_FINISH = "finish";
    public static final String MATCH_EVENT_FILTER_ALL = "all";//过滤全部

    /**
     * String key names; none of these is used by the helpers in this class.
     */
    public static final String KEY_FILTER_TYPE = "filterType";//球类型
    public static final String KEY_FILTER_NAME = "fitlerName";//过滤器名称
    public static final String KEY_FILTER_ID = "filterId";//主过滤器ID或者次级分类TAB ID
    public static final String KEY_DATE = "date";
    public static final String KEY_STATUS = "status";
    public static final String KEY_WORD_SORT = "wordType";//接口排序使用的类型
    public static final String KEY_TOAST_TIP = "KEY_TOAST_TIP";


    public static final String STATUS_ALL = "all";
    public static final String STATUS_HOT = "hot";
    public static final String STATUS_UNCOMING = "uncoming";
    public static final String STATUS_GOING = "going";
    public static final String STATUS_FINISH = "finish";

    /**
     * Sport prefixes that getCacheKey joins with a status word; a sport without a prefix gets an
     * empty one.
     */
    public static final String HEADER_FOOTBALL = "football_";
    public static final String HEADER_BASKETBALL = "basketball_";
    public static final String HEADER_BASEBALL = "baseball_";
    public static final String HEADER_TENNISBALL = "tennisball_";

    /**
     * Numeric status codes. getCacheKeyStatus maps each to its status word, and the save methods
     * store a non-zero code as its decimal string and STATUS_ALL as "".
     */
    public interface Status {
        int STATUS_ALL = 0;
        int STATUS_UNCOMING = 1;
        int STATUS_GOING = 2;
        int STATUS_FINISHED = 3;
        int STATUS_HOT = 5;//热门
    }


    /**
     * Sport codes used to build cache keys; MatchType holds the same five values, so
     * covert2FilterType maps each known code to itself.
     */
    public interface FilterType {
        int ESPORT = -2;//电竞
        int FOOTBALL = 1;
        int BASKETBALL = 2;
        int BASEBALL = 3;
        int TENNISBALL = 5;
    }

    public interface MatchType {
        int ESPORT = -2;//电竞
        int FOOTBALL = 1;
        int BASKETBALL = 2;
        int BASEBALL = 3;
        int TENNISBALL = 5;
    }

    /**
     * Main filter id of each sport, as returned by getMainFilterId; FOOTBALL_HOT is not counted as
     * a main id by isMainFilterId.
     */
    public interface FilterId {
        int FOOTBALL_MAIN = 1;
        int BASKETBALL_MAIN = 20;
        int BASEBALL_MAIN = 40;
        int TENNISBALL_MAIN = 30;
        int FOOTBALL_HOT = 9;
    }

    /**
     * 过滤全部联赛事件
     */
    public interface SelectType {
        int NONE = 0;
        int ALL = 1;
        int UNALL = 2;
    }

    /**
     * 过滤联赛的盘口筛选器
     */
    public interface OddType {
        int ODD_TYPE_ALL = 0;//全部
        int ODD_TYPE_RQ = 1;//让球
        int ODD_TYPE_DX = 2;//大小
    }

    /**
     * 读取缓存的赛事筛选ID
     */
    public static ArrayList<String> getCacheFilterIds(int filterType, int status, String date, int filterId, int saveType) {
        // Stays empty unless a stored config passes every check below, so callers never receive
        // null.
        ArrayList<String> resFilterIds = new ArrayList<>();
        // filterType is used here as given, not passed through covert2FilterType.
        String key = getCacheKey(filterType, status);
        MatchFilterConfig cacheConfig = loadMatchFilterConfig(key);
        if (cacheConfig != null) {
            // The stored status is the decimal string of the code, so this is true for "1"
            // (upcoming) or "3" (finished); the all status is stored as "" and takes the else
            // branch.
            boolean needFindConfig = String.valueOf(Status.STATUS_UNCOMING).equals(cacheConfig.status) || String.valueOf(Status.STATUS_FINISHED).equals(cacheConfig.status);
            // 这几种存储类型读取次级分类TAB ID
            boolean isTab = saveType == 4
                    || saveType == 5
                    || saveType == 3;
            if (needFindConfig) {
                // Ids are returned only when the stored config was saved for the same filter id
                // and save type; save types 3, 4 and 5 read the tab ids, and all others read the
                // league ids.
                if (cacheConfig.id == filterId && cacheConfig.saveType == saveType) {
                    // Upcoming and finished selections are tied to a date: a null or different
                    // date deletes the stored entry, so the next read finds nothing.
                    if (date != null && date.equals(cacheConfig.date)) {
                        ArrayList<String> resIds;
                        if (isTab) {
                            // A missing tab list counts as empty, while a missing league list is
                            // skipped by the null check below.
                            resIds = cacheConfig.getTabIdList() == null ? new ArrayList<>() : cacheConfig.getTabIdList();
                        } else {
                            resIds = cacheConfig.getLeagueIdList();
                        }
                        if (resIds != null) {
                            resFilterIds.addAll(resIds);
                        }
                    } else {
                        SpUtil.remove(key);
                    }
                }
            } else {
                // For other statuses there is no date check, but a config saved as select-all
                // yields no ids.
                if (!cacheConfig.isAll && filterId == cacheConfig.id && cacheConfig.saveType == saveType) {
                    ArrayList<String> resIds;
                    if (isTab) {
                        resIds = cacheConfig.getTabIdList() == null ? new ArrayList<>() : cacheConfig.getTabIdList();
                    } else {
                        resIds = cacheConfig.getLeagueIdList();
                    }
                    if (resIds != null) {
                        resFilterIds.addAll(resIds);
                    }
                }
            }
        }
        return resFilterIds;
    }

    /**
     * 获取对应运动的赛事默认过滤
     */
    public static MatchFilterConfig loadMatchFilterConfig(int filterType, int status) {
        // Example: type 1 with status 5 gives the key "football_hot"; an unknown type converts to
        // -1, whose empty prefix leaves keys such as "all".
        String cacheKey = MatchFilterConstants.getCacheKey(MatchFilterConstants.covert2FilterType(filterType), status);
        MatchFilterConfig matchFilterConfig = MatchFilterConstants.loadMatchFilterConfig(cacheKey);
        // When nothing is stored, a fresh config marked select-all is returned, so the result is
        // never null.
        if (matchFilterConfig == null) {
            matchFilterConfig = new MatchFilterConfig();
            matchFilterConfig.isAll = true;
        } else {
            // For the football hot key, the league ids are cleared on the returned config only;
            // the stored entry is unchanged.
            if (cacheKey != null && cacheKey.equals("football_hot")) {
                matchFilterConfig.setLeagueIdList(new ArrayList<>());
            }
        }
        return matchFilterConfig;
    }

    public static int getMainFilterId(int filterType) {
        // Unknown types, ESPORT included, fall through to the baseball main id 40.
        switch (filterType) {
            case FilterType.FOOTBALL:
                return FilterId.FOOTBALL_MAIN;
            case FilterType.BASKETBALL:
                return FilterId.BASKETBALL_MAIN;
            case FilterType.BASEBALL:
                return FilterId.BASEBALL_MAIN;
            case FilterType.TENNISBALL:
                return FilterId.TENNISBALL_MAIN;
        }
        return FilterId.BASEBALL_MAIN;
    }

    /**
     * 需要次级分类的是篮球和足球
     */
    public static boolean isNeedTabs(int filterType) {
        if (filterType == FilterType.BASKETBALL || filterType == FilterType.FOOTBALL) {
            return true;
        }
        return false;
    }


    /**
     * 篮球、足球的主过滤器需要二级联赛过滤
     */
    public static boolean isNeedWords(int filterType, int filterId) {
        // The filterId, not the type, is checked against the main ids; for example, football with
        // filter id 9 (FOOTBALL_HOT) returns false.
        if ((filterType == FilterType.BASKETBALL || filterType == FilterType.FOOTBALL) && isMainFilterId(filterId)) {
            return true;
        }
        return false;
    }

    public static boolean isMainFilterId(int filterType) {
        // The value is compared with FilterId values: 1, 20, 30, 40 or 0 count as main.
        return filterType == FilterId.FOOTBALL_MAIN || filterType == FilterId.BASEBALL_MAIN || filterType == FilterId.BASKETBALL_MAIN || filterType == FilterId.TENNISBALL_MAIN || filterType == 0;
    }

    /**
     * Type转换FilterType
     */
    public static int covert2FilterType(int type) {
        // The two interfaces share their values, so known codes map to themselves; anything else
        // gives -1, which getCacheKeyHeader turns into an empty prefix.
        switch (type) {
            case MatchType.ESPORT:
                return FilterType.ESPORT;
            case MatchType.FOOTBALL:
                return FilterType.FOOTBALL;
            case MatchType.BASEBALL:
                return FilterType.BASEBALL;
            case MatchType.TENNISBALL:
                return FilterType.TENNISBALL;
            case MatchType.BASKETBALL:
                return FilterType.BASKETBALL;
            default:
                return -1;
        }
    }

    public static int covert2SportType(int filterType) {
        // ESPORT is not matched and, like any unknown code, becomes baseball.
        switch (filterType) {
            case FilterType.FOOTBALL:
                return MatchType.FOOTBALL;
            case FilterType.BASKETBALL:
                return MatchType.BASKETBALL;
            case FilterType.BASEBALL:
                return MatchType.BASEBALL;
            case FilterType.TENNISBALL:
                return MatchType.TENNISBALL;
            default:
                return MatchType.BASEBALL;
        }
    }

    public static String getCacheKeyHeader(int filterType) {
        // Starts empty, so ESPORT, -1 and other unmatched types build keys from the status word
        // alone.
        String cacheKeyHeader = "";
        switch (filterType) {
            case FilterType.FOOTBALL:
                cacheKeyHeader = HEADER_FOOTBALL;
                break;
            case FilterType.BASKETBALL:
                cacheKeyHeader = HEADER_BASKETBALL;
                break;
            case FilterType.BASEBALL:
                cacheKeyHeader = HEADER_BASEBALL;
                break;
            case FilterType.TENNISBALL:
                cacheKeyHeader = HEADER_TENNISBALL;
                break;
            default:
                break;
        }
        return cacheKeyHeader;
    }

    public static String getCacheKeyStatus(int status) {
        // Defaults to "all", so status 0 and any unmatched code share the all key.
        String cacheStatus = STATUS_ALL;
        switch (status) {
            case Status.STATUS_UNCOMING:
                cacheStatus = STATUS_UNCOMING;
                break;
            case Status.STATUS_GOING:
                cacheStatus = STATUS_GOING;
                break;
            case Status.STATUS_FINISHED:
                cacheStatus = STATUS_FINISH;
                break;
            case Status.STATUS_HOT:
                cacheStatus = STATUS_HOT;
                break;
            default:
                break;
        }
        return cacheStatus;
    }


    public static String getCacheKey(int filterType, int status) {
        // Example: BASKETBALL (2) with STATUS_GOING (2) gives "basketball_going", and ESPORT with
        // STATUS_HOT gives "hot".
        return getCacheKeyHeader(filterType) + getCacheKeyStatus(status);
    }


    public static String getFullFlag(int filterType, int filterId) {
        // Key example: type 1 with filter id 9 gives "FILTER__MATCH_TOAST1-9"; when nothing is
        // stored, the default is "全部".
        String result = SpUtil.getString("FILTER__MATCH_TOAST" + filterType + "-" + filterId, "全部");
        // A stored value containing a dash yields its second dash-separated part; for example,
        // "a-b-c" returns "b".
        if (result.contains("-")) {
            return result.split("-")[1];
        }
        return result;
    }


    public static void saveFullFlag(int filterType, int filterId, String tip) {
        // Writes under the same key that getFullFlag reads, storing the tip as given.
        SpUtil.putString("FILTER__MATCH_TOAST" + filterType + "-" + filterId, tip);
    }


    public static void deleteConfig(int filterType, int status) {
        // Converts the type first, as loadMatchFilterConfig(int, int) does, so both address the
        // same key.
        String key = MatchFilterConstants.getCacheKey(MatchFilterConstants.covert2FilterType(filterType), status);
        SpUtil.remove(key);
    }


    //缓存存储联赛
    public static MatchFilterConfig saveCacheFilterIds(int filterType, int status, String date,
                                                       int filterId, String fitlerName, boolean isAll,
                                                       ArrayList<String> leagueIdList,
                                                       ArrayList<String> competitionTabs, int saveType) {
        String key = getCacheKey(filterType, status);
        // A name containing StringChartEncrypt.j_cai or "热门" forces isAll to false whatever the
        // caller passed, so getCacheFilterIds can still return the ids for statuses without a date
        // check.
        if (fitlerName.contains(StringChartEncrypt.j_cai) || fitlerName.contains("热门")) {
            isAll = false;
        }
        // Status 0 is stored as "" and any other code as its decimal string, which is what
        // getCacheFilterIds compares against; null tabs become an empty list.
        MatchFilterConfig config = new MatchFilterConfig(isAll, saveType, status == 0 ? "" : String.valueOf(status),
                date, fitlerName, competitionTabs == null ? new ArrayList<>() : competitionTabs,
                filterType, filterId, leagueIdList);
        // The serialized config replaces whatever was stored under the key.
        SpUtil.putString(key, com.garneto.app1.baselib.utils.JsonUtils.toJson2(config));
        return config;
    }

    public static void saveCacheFilter(int filterType, int status, MatchFilterConfig config) {
        // The key uses filterType as given, as in saveCacheFilterIds.
        String key = getCacheKey(filterType, status);

        // 状态为全部时存空字符串
        config.setStatus(status == 0 ? "" : String.valueOf(status));
        // Applies the same name rule as saveCacheFilterIds, but to the caller's own config object,
        // so the caller sees its status and isAll changed.
        if (config.getName().contains(StringChartEncrypt.j_cai) || config.getName().contains("热门")) {
            config.isAll = false;
        }
        if (!config.isAll && config.getFilterId() == 0) {
            Log.getStackTraceString(new Throwable());
        }
        // Replaces any earlier entry under the key.
        SpUtil.putString(key, JsonUtil.toJson(config));
    }

    public static MatchFilterConfig loadMatchFilterConfig(String key) {
        MatchFilterConfig config = null;
        // An empty key, or nothing stored under it, returns null.
        if (!TextUtils.isEmpty(key)) {
            String json = SpUtil.getString(key, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    // Malformed JSON is caught and printed, and null is returned as if nothing
                    // were stored.
                    config = JsonUtils.fromJson2(json, MatchFilterConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return config;
    }
}
