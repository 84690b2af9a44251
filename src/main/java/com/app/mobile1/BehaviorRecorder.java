/*
 * Keeps one stored behavior record per user and type that is reset daily. Queries and saves go
 * through AppDataRepository asynchronously and compare the record's entry date, as month-day text,
 * with today. When the date differs, they reset the upload count and success flag and write the
 * record back. markUploadSuccess later sets the success flag on the same record, looked up by
 * user, content and type. Callbacks are optional, and when one is null nothing is reported.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.BehaviorEntity;

/**
 * 上报记录类
 */

public class BehaviorRecorder {


    /**
     * 重置上报记录
     */
    public static void resetRecords() {
        // Passes null as the completion callback, so the caller is not told when deletion ends.
        AppDataRepository.getInstance().deleteAllBehaviors(null);
    }

    /**
     * 查询上报记录；记录不是当天的则重置上传状态后保存
     *
     * @param behavior 查询条件：上报用户id，保留字段1，上报行为类型
     * @param callback 查询结果回调，可为null
     */
    public static void queryDailyBehavior(BehaviorEntity behavior, AppDataRepository.Callback2<BehaviorEntity> callback) {
        // Looks up by user id, reserved field 1 and type, not by upload content.
        AppDataRepository.getInstance().findBehaviorByReservedField(behavior.getUserId(), behavior.getReservedField1(), behavior.getBehaviorType(), new AppDataRepository.Callback2<BehaviorEntity>() {
            @Override
            public void onSuccess(BehaviorEntity result) {
                // Entry date is compared as "MM-dd" text with no year, so a record from the same
                // month and day of another year counts as today's.
                if (result != null && result.getEntryDate() != null && result.getEntryDate().equals(DateFormatter.format(System.currentTimeMillis(), "MM-dd"))) {
                    if (callback == null) {
                        return;
                    }
                } else {
                    // No record: the callback gets null and nothing is created, unlike
                    // saveBehavior.
                    if (result == null) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                        return;
                    }
                    // Stale record: it is stamped with today, its upload count is zeroed and its
                    // success flag cleared, then it is saved with insertBehavior before the caller
                    // sees it; the save is not awaited.
                    result.setEntryDate(DateFormatter.format(System.currentTimeMillis(), "MM-dd"));
                    result.setUploadTimes(0);
                    result.setIsUploadSuccess(false);
                    AppDataRepository.getInstance().insertBehavior(result, null);
                    if (callback == null) {
                        return;
                    }
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * 保存上报记录
     */
    public static void saveBehavior(BehaviorEntity behavior, AppDataRepository.Callback2<BehaviorEntity> callback) {
        // Looks up by user, upload content and type; the match decides whether a record is reused,
        // reset or created.
        AppDataRepository.getInstance().findBehaviorByUserContentType(behavior.getUserId(), behavior.getUploadContent(), behavior.getBehaviorType(), new AppDataRepository.Callback2<BehaviorEntity>() {
            @Override
            public void onSuccess(BehaviorEntity result) {
                if (result != null && result.getEntryDate() != null && result.getEntryDate().equals(DateFormatter.format(System.currentTimeMillis(), "MM-dd"))) {
                    if (callback == null) {
                        return;
                    }
                } else if (result != null) {
                    result.setEntryDate(DateFormatter.format(System.currentTimeMillis(), "MM-dd"));
                    result.setUploadTimes(0);
                    result.setUploadContent(behavior.getUploadContent());
                    result.setIsUploadSuccess(false);
                    AppDataRepository.getInstance().insertBehavior(result, null);
                    if (callback == null) {
                        return;
                    }
                } else {
                    // No match: builds a fresh record from the argument with today's date, zero
                    // uploads and success false, copies the four reserved fields, and saves it.
                    result = new BehaviorEntity();
                    result.setUserId(behavior.getUserId());
                    result.setUploadTimes(0);
                    result.setEntryDate(DateFormatter.format(System.currentTimeMillis(), "MM-dd"));
                    result.setBehaviorType(behavior.getBehaviorType());
                    result.setUploadContent(behavior.getUploadContent());
                    result.setIsUploadSuccess(false);
                    result.setReservedField1(behavior.getReservedField1());
                    result.setReservedField2(behavior.getReservedField2());
                    result.setReservedField3(behavior.getReservedField3());
                    result.setReservedField4(behavior.getReservedField4());
                    AppDataRepository.getInstance().insertBehavior(result, null);
                    if (callback == null) {
                        return;
                    }
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception error) {
                if (callback != null) {
                    // A lookup error reaches the callback as onSuccess(null), not onError.
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Only an existing record is marked; with no match nothing is written, and errors are only
     * printed.
     */
    public static void markUploadSuccess(BehaviorEntity behavior) {
        AppDataRepository.getInstance().findBehaviorByUserContentType(behavior.getUserId(), behavior.getUploadContent(), behavior.getBehaviorType(), new AppDataRepository.Callback2<BehaviorEntity>() {
            @Override
            public void onSuccess(BehaviorEntity result) {
                if (result != null) {
                    result.setIsUploadSuccess(true);
                    AppDataRepository.getInstance().insertBehavior(result, null);
                }
            }

            @Override
            public void onError(Exception error) {
                error.printStackTrace();
            }
        });
    }
}
