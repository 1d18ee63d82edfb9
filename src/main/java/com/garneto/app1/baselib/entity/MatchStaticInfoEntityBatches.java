/*
 * Backs MatchStaticInfoEntityDao.getByMatchIdListInBatches: walks matchIdList in steps of
 * batchSize, queries each subList view through getByMatchIdList and collects the rows in order.
 */
package com.garneto.app1.baselib.entity;

import java.util.ArrayList;
import java.util.List;

public final class MatchStaticInfoEntityBatches {
    public static List queryByMatchIdListInBatches(MatchStaticInfoEntityDao dao, List matchIdList, int batchSize) {
        List vaResult = new ArrayList<>();
        // batchSize must be positive for the loop to advance and end.
        for (int i = 0; i < matchIdList.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIdList.size());
            List vaSubList = matchIdList.subList(i, end);
            vaResult.addAll(dao.getByMatchIdList(vaSubList));
        }
        return vaResult;
    }
}
