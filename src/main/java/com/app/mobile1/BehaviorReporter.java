package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.BaseBehavior;
import com.fennevo.mobile.baselib.entity.BehaviorEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * Uploads user behaviours to their type's report url, at most once a day for each record:
 * BehaviorRecorder keeps the record and its upload state. Reports are sent only between start()
 * and stop(); startBehavior and endBehavior track which behaviour pages are showing.
 */
public class BehaviorReporter {
    public static BehaviorReporter instance;
    public IndexRepository repository = new IndexRepository();
    public boolean started;
    public final Set<BaseBehavior.BehaviorType> activeBehaviors = new HashSet<>();

    public static synchronized BehaviorReporter getInstance() {
        if (instance == null) {
            instance = new BehaviorReporter();
        }
        return instance;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void startBehavior(BaseBehavior.BehaviorType type) {
        activeBehaviors.add(type);
    }

    public void endBehavior(BaseBehavior.BehaviorType type) {
        activeBehaviors.remove(type);
    }

    /**
     * Saves the behaviour and uploads it unless today's record of it is already uploaded.
     */
    public void report(final BehaviorEntity behavior) {
        if (!started) {
            return;
        }
        BehaviorRecorder.saveBehavior(behavior, new AppDataRepository.Callback2<BehaviorEntity>() {
            @Override
            public void onSuccess(BehaviorEntity record) {
                if (record == null || record.getIsUploadSuccess()) {
                    return;
                }
                repository.uploadBehavior(behavior, new ResultCallback11<String>() {
                    @Override
                    public void onSuccess(String response) {
                        BehaviorRecorder.markUploadSuccess(behavior);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }
}
