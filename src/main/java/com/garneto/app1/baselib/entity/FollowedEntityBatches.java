/*
 * Splits a list of match ids into consecutive slices of batchSize, runs one DAO query per slice
 * for either a device or a user, and concatenates the returned rows in slice order.
 */
package com.garneto.app1.baselib.entity;

import java.util.ArrayList;
import java.util.List;

public final class FollowedEntityBatches {
    /**
     * batchSize must be positive for the loop to advance and end; an empty id list makes no query
     * and returns an empty list.
     */
    public static List queryByDeviceIdInBatches(FollowedEntityDao dao, List matchIdList, String deviceId, int batchSize) {
        List result = new ArrayList<>();
        for (int i = 0; i < matchIdList.size(); i += batchSize) {
            // Clamps the last slice, e.g. 1200 ids with batchSize 500 give [0,500), [500,1000),
            // [1000,1200).
            int end = Math.min(i + batchSize, matchIdList.size());
            List nums = matchIdList.subList(i, end);
            result.addAll(dao.getByMatchIdListAndDeviceId(nums, deviceId));
        }
        return result;
    }

    public static List queryByUserIdInBatches(FollowedEntityDao dao, List matchIdList, String userId, int batchSize) {
        List result = new ArrayList<>();
        for (int i = 0; i < matchIdList.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIdList.size());
            List nums = matchIdList.subList(i, end);
            result.addAll(dao.getByMatchIdListAndUserId(nums, userId));
        }
        return result;
    }
}
