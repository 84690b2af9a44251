/*
 * Same role as DeviceFollowCallback but keyed by user id. When the lookup for the bean's match and
 * sport finds no stored record, a user record from createUserEntity is added to the shared list.
 * Each success or error counts the latch down once.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.entity.FollowedEntity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class UserFollowCallback implements AppDataRepository.Callback2<FollowedEntity> {
    public final FollowViewModel viewModel;
    public final MatchScheduleListItemBean bean;
    public final String userId;
    public final List list;
    public final CountDownLatch latch;

    public UserFollowCallback(FollowViewModel viewModel, MatchScheduleListItemBean bean, String userId, List list, CountDownLatch latch) {
        this.viewModel = viewModel;
        this.bean = bean;
        this.userId = userId;
        this.list = list;
        this.latch = latch;
    }

    @Override
    public void onSuccess(FollowedEntity entity) {
        if (entity == null) {
            FollowedEntity newEntity = viewModel.createUserEntity(bean.getMatchId(), bean.getSportType(), userId);
            // Concurrent lookups share this list, so the add holds its lock.
            synchronized (list) {
                list.add(newEntity);
            }
        }
        latch.countDown();
    }

    @Override
    public void onError(Exception error) {
        // Counting down on error too keeps the wait in processScheduleList from running to its
        // timeout.
        latch.countDown();
    }
}
