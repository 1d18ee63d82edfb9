package com.garneto.app1.baselib.repository;

import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.BehaviorEntity;

/**
 * Marks a behavior as uploaded and writes it back. A null result is ignored.
 */
class BehaviorRepository$2 implements DatabaseManager.DatabaseCallback<BehaviorEntity> {
                        @Override
                        public void onSuccess(BehaviorEntity result) {
                            if (result != null) {
                                result.setIsUploadSuccess(true);
                                DatabaseManager.getInstance().insertBehaviorAsync(result,null);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // Errors are only printed, so the success flag stays as it was.
                            e.printStackTrace();
                        }
                    }
