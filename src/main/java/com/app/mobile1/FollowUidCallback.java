/*
 * Hands a uid-based followed-entity lookup back to a thread blocked on the latch, putting a
 * successful result in the first slot of the shared array before releasing it.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.entity.FollowedEntity;

import java.util.concurrent.CountDownLatch;

// 按用户id查询关注结果的回调
public class FollowUidCallback implements AppDataRepository.Callback2<FollowedEntity> {
    public final MatchViewModel6 owner;
    public final FollowedEntity[] entitysHolder;
    public final CountDownLatch latch;

    public FollowUidCallback(MatchViewModel6 owner, FollowedEntity[] entitysHolder, CountDownLatch latch) {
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
        // The slot stays null on error, yet the latch still opens.
        latch.countDown();
    }
}
