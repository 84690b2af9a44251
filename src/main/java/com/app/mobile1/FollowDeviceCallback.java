/*
 * Returns a device-based followed-entity lookup to a thread waiting on the latch: success stores
 * the entity in slot 0 of the shared array, then counts down.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.FollowedEntity;

import java.util.concurrent.CountDownLatch;

// 按设备id查询关注结果的回调
public class FollowDeviceCallback implements AppDataRepository.Callback2<FollowedEntity> {
    public final MatchViewModel6 owner;
    public final FollowedEntity[] entitysHolder;
    public final CountDownLatch latch;

    public FollowDeviceCallback(MatchViewModel6 owner, FollowedEntity[] entitysHolder, CountDownLatch latch) {
        this.owner = owner;
        this.entitysHolder = entitysHolder;
        this.latch = latch;
    }

    @Override
    public void onSuccess(FollowedEntity data) {
        entitysHolder[0] = data;
        latch.countDown();
    }

    @Override
    public void onError(Exception exception) {
        // Counts down without writing, so the waiter finds slot 0 still null.
        latch.countDown();
    }
}
