/*
 * Tracks behavior records by user, upload content and behavior type, resetting a record whenever
 * its month-day entry date is not today. recordBehavior looks a record up, then returns, resets or
 * creates it. Of the two nested callbacks, one marks a record uploaded and the other resets a
 * stale record without creating one. Every write goes through insertBehaviorAsync with no
 * callback.
 */
package com.garneto.app1.baselib.repository;

import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.BehaviorEntity;
import com.garneto.app1.common.utils.TimeUtil;

public class BehaviorRepository {

    /**
     * callback may be null; it only ever receives onSuccess, and null there means the lookup
     * failed.
     */
    public static void recordBehavior(BehaviorEntity behaviorEntity, DatabaseManager.DatabaseCallback<BehaviorEntity> callback) {
        DatabaseManager.getInstance().findBehaviorAsync(behaviorEntity.getUserId(), behaviorEntity.getUploadContent(), behaviorEntity.getBehaviorType(),new DatabaseManager.DatabaseCallback<BehaviorEntity>() {
            @Override
            public void onSuccess(BehaviorEntity existing) {
                // Dates are month-day text with no year, so a record from 03-15 of an earlier year
                // still counts as today on 03-15.
                if (existing != null && existing.getEntryDate() != null && existing.getEntryDate().equals(TimeUtil.formatTime(System.currentTimeMillis(), "MM-dd"))) {
                    if (callback != null) callback.onSuccess(existing);
                } else {
                    // A stale record keeps its identity but restarts the day: upload count 0,
                    // success flag false, content taken from the new behavior.
                    if (existing != null) {
                        existing.setEntryDate(TimeUtil.formatTime(System.currentTimeMillis(), "MM-dd"));
                        existing.setUploadTimes(0);
                        existing.setUploadContent(behaviorEntity.getUploadContent());
                        existing.setIsUploadSuccess(false);
                        // The write gets no callback, so the caller is answered without learning
                        // the result of the write.
                        DatabaseManager.getInstance().insertBehaviorAsync(existing,null);
                        if (callback != null) callback.onSuccess(existing);
                    }else {
                        BehaviorEntity entity = new BehaviorEntity();
                        entity.setUserId(behaviorEntity.getUserId());
                        entity.setUploadTimes(0);
                        entity.setEntryDate(TimeUtil.formatTime(System.currentTimeMillis(),"MM-dd"));

                        entity.setBehaviorType(behaviorEntity.getBehaviorType());
                        entity.setUploadContent(behaviorEntity.getUploadContent());
                        entity.setIsUploadSuccess(false);

                        entity.setReservedField1(behaviorEntity.getReservedField1());
                        entity.setReservedField2(behaviorEntity.getReservedField2());
                        entity.setReservedField3(behaviorEntity.getReservedField3());
                        entity.setReservedField4(behaviorEntity.getReservedField4());

                        DatabaseManager.getInstance().insertBehaviorAsync(entity, null);
                        if (callback != null) callback.onSuccess(entity);
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                // A lookup error is not forwarded; it becomes onSuccess(null).
                if (callback != null) callback.onSuccess(null);
            }
        });
    }

    /**
     * Marks a found record uploaded and writes it back; null results are ignored and errors are
     * only printed.
     */
    static class MarkUploadedCallback implements DatabaseManager.DatabaseCallback<BehaviorEntity> {
        @Override
        public void onSuccess(BehaviorEntity result) {
            if (result != null) {
                result.setIsUploadSuccess(true);
                DatabaseManager.getInstance().insertBehaviorAsync(result,null);
            }
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same daily check and reset as recordBehavior, but keeps the stored content; a missing record
     * is reported as null rather than created, and errors are forwarded.
     */
    static class RefreshExistingCallback implements DatabaseManager.DatabaseCallback<BehaviorEntity> {
        /**
         * Raw-typed downstream callback; while it is null, every result and error is dropped.
         */
        DatabaseManager.DatabaseCallback callback;

        @Override
        public void onSuccess(BehaviorEntity existing) {
            if (existing != null && existing.getEntryDate() != null && existing.getEntryDate().equals(TimeUtil.formatTime(System.currentTimeMillis(), "MM-dd"))) {
                if (callback != null) callback.onSuccess(existing);
            } else {
                if (existing != null) {
                    existing.setEntryDate(TimeUtil.formatTime(System.currentTimeMillis(), "MM-dd"));
                    existing.setUploadTimes(0);
                    existing.setIsUploadSuccess(false);
                    DatabaseManager.getInstance().insertBehaviorAsync(existing, null);
                    if (callback != null) callback.onSuccess(existing);
                }else {
                    if (callback != null) callback.onSuccess(null);
                }
            }
        }

        @Override
        public void onError(Exception e) {
            if (callback != null) callback.onError(e);
        }
    }
}
