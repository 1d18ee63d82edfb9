package com.garneto.app1.baselib.repository;

import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.BehaviorEntity;
import com.garneto.app1.common.utils.TimeUtil;

/**
 * Refreshes only an existing record. With no record it reports null and inserts nothing.
 */
class BehaviorRepository$3 implements DatabaseManager.DatabaseCallback<BehaviorEntity> {
        /**
         * Raw callback type. It may be null and is checked before each use.
         */
        DatabaseManager.DatabaseCallback callback;

        @Override
        public void onSuccess(BehaviorEntity existing) {
            // Same "MM-dd" check, so the year is ignored.
            if (existing != null && existing.getEntryDate() != null && existing.getEntryDate().equals(TimeUtil.formatTime(System.currentTimeMillis(), "MM-dd"))) {
                if (callback != null) callback.onSuccess(existing);
            } else {
                if (existing != null) {
                    existing.setEntryDate(TimeUtil.formatTime(System.currentTimeMillis(), "MM-dd"));
                    // Unlike recordBehavior, the stored upload content is kept.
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
            // Errors are forwarded, not turned into a null success.
            if (callback != null) callback.onError(e);
        }
    }
