/*
 * Finishes one device-based follow lookup started by FollowViewModel.processScheduleList. A null
 * result means the local store has no record for the bean's match, so a new device record is
 * queued in the shared list. Success and error each count the shared latch down exactly once.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.entity.FollowedEntity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class DeviceFollowCallback implements AppDataRepository.Callback2<FollowedEntity> {
    public final FollowViewModel viewModel;
    public final MatchScheduleListItemBean bean;
    public final String deviceId;
    public final List list;
    public final CountDownLatch latch;

    public DeviceFollowCallback(FollowViewModel viewModel, MatchScheduleListItemBean bean, String deviceId, List list, CountDownLatch latch) {
        this.viewModel = viewModel;
        this.bean = bean;
        this.deviceId = deviceId;
        this.list = list;
        this.latch = latch;
    }

    @Override
    public void onSuccess(FollowedEntity entity) {
        if (entity == null) {
            FollowedEntity newEntity = viewModel.createDeviceEntity(bean.getMatchId(), bean.getSportType(), deviceId);
            // Lookups for several matches run at once and add to the same list, so each add holds
            // the list's lock.
            synchronized (list) {
                list.add(newEntity);
            }
        }
        latch.countDown();
    }

    @Override
    public void onError(Exception error) {
        // Counting down on error as well keeps the waiting thread from sitting until its timeout.
        latch.countDown();
    }
}
