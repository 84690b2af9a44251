package com.app.mobile1;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Bridges the async load into a blocking wait: the result goes into lists[0] and the latch is
 * released.
 */
public class LatchCallback implements AppDataRepository.Callback2<List<ListItem>> {
    private final MatchScheduleListFragment fragment;
    private final List[] lists;
    private final CountDownLatch latch;

    public LatchCallback(MatchScheduleListFragment fragment, List[] lists, CountDownLatch latch) {
        this.fragment = fragment;
        this.lists = lists;
        this.latch = latch;
    }

    @Override
    public void onSuccess(List<ListItem> data) {
        if (data != null) {
            lists[0] = data;
        }
        // Counted down even for null data so the waiter returns at once.
        latch.countDown();
    }

    @Override
    public void onError(Exception e) {
        // An error leaves the slot unchanged and releases the waiter.
        latch.countDown();
    }
}
