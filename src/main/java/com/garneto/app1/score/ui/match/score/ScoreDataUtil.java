/*
 * Helpers for the score lists. They count MatchScheduleScoreBean items by dataType and put
 * in-progress (type 2) entries first. They also load a saved MatchFilterConfig from shared
 * preferences under a key made of a filter prefix plus the status name from getMatchStatus. That
 * key is built the same way as the key ScoreUtils.clear removes, so a cleared filter stops
 * loading.
 */
package com.garneto.app1.score.ui.match.score;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.utils.JsonUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScoreDataUtil {
    /**
     * Returns counts in a fixed order: [all, going, overed, attention, light], with dataType 2, 1,
     * 3 and 4 going to slots 1, 2, 3 and 4. For types [1, 2, 2, 7] it gives [4, 2, 1, 0, 0],
     * because dataAll counts every bean whatever its type. Entities that are not beans are
     * skipped, and a null list gives all zeros.
     */
    public static int[] loadDataLength(List<MultiItemEntity> itemDataList) {
        int dataAll = 0;
        int dataGoing = 0;
        int dataOvered = 0;
        int dataAttention = 0;
        int dataLight = 0;

        if (itemDataList != null) {
            for (MultiItemEntity matchScheduleBean : itemDataList) {
                if (matchScheduleBean instanceof MatchScheduleScoreBean) {
                    switch (((MatchScheduleScoreBean) matchScheduleBean).getDataType()) {
                        case 1:
                            dataOvered++;
                            break;
                        case 2:
                            dataGoing++;
                            break;
                        case 3:
                            dataAttention++;
                            break;
                        case 4:
                            dataLight++;
                            break;
                    }
                    dataAll++;
                }
            }
        }
        return new int[]{dataAll, dataGoing, dataOvered, dataAttention, dataLight};
    }

    public static MatchFilterConfig loadFilterConfig(String match_filter, int type) {
        // The key is the prefix plus the status name, e.g. prefix "basketball_" with type 1 reads
        // "basketball_going". Any exception while parsing is printed, and the method then returns
        // null.
        String json = SpUtil.getString(match_filter + getMatchStatus(type), "");
        if (json != null) {
            try {
                return JsonUtils.fromJson2(json, MatchFilterConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 对数据进行排序
     */
    public static void sortDataList(List<MultiItemEntity> listAll) {
        if (listAll == null) return;
        // Beans with dataType 2 sort first and the rest follow in ascending dataType, e.g. [1, 3,
        // 2, 4] becomes [2, 1, 3, 4]. Non-bean items keep their positions in the list.
        List<MultiItemEntity> beans = new ArrayList<>();
        for (MultiItemEntity item : listAll) {
            if (item instanceof MatchScheduleScoreBean) beans.add(item);
        }
        // The list holds only beans, so the final return 0 is not reached here. The subtraction
        // sorts every type other than 2 in ascending order.
        Collections.sort(beans, new Comparator<MultiItemEntity>() {
            @Override
            public int compare(MultiItemEntity o1, MultiItemEntity o2) {
                if (o1 instanceof MatchScheduleScoreBean && o2 instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean m1 = (MatchScheduleScoreBean) o1;
                    MatchScheduleScoreBean m2 = (MatchScheduleScoreBean) o2;
                    if (m1.dataType == 2 && m2.dataType != 2) {
                        return -1;
                    } else if (m1.dataType != 2 && m2.dataType == 2) {
                        return 1;
                    } else {
                        return m1.dataType - m2.dataType;
                    }
                } else
                    return 0;
            }
        });
        // Writes the sorted beans back, in order, into the indices that held beans. The number of
        // bean slots equals beans.size(), so b stays in range.
        int b = 0;
        for (int i = 0; i < listAll.size(); i++) {
            if (listAll.get(i) instanceof MatchScheduleScoreBean) listAll.set(i, beans.get(b++));
        }
    }

    /**
     * Gives status names for list types 0 to 3, and "all" for any other type. It matches
     * ScoreUtils.getMatchStatus, and both must return the same names for saved filters to be found
     * and cleared.
     */
    public static String getMatchStatus(int type) {
        switch (type) {
            case 0:
                return "all";
            case 1:
                return "going";
            case 3:
                return "finish";
            case 2:
                return "uncoming";
            default:
                return "all";
        }
    }

}
