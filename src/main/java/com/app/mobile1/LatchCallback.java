package com.app.mobile1;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Bridges the async load into a blocking wait: the result goes into lists[0], or is added to
 * results, and the latch is released. Both success and error count the latch down, so the
 * waiting thread wakes either way.
 */
public class LatchCallback implements AppDataRepository.Callback2<List<ItemTyped>> {
    private final MatchScheduleListFragment fragment;
    private final List[] lists;
    private final CountDownLatch latch;
    public ScoreViewModel outer;
    public List results;

    public LatchCallback(MatchScheduleListFragment fragment, List[] lists, CountDownLatch latch) {
        this.fragment = fragment;
        this.lists = lists;
        this.latch = latch;
    }

    public LatchCallback(ScoreViewModel outer, List results, CountDownLatch latch) {
        this((MatchScheduleListFragment) null, null, latch);
        this.outer = outer;
        this.results = results;
    }

    @Override
    public void onSuccess(List<ItemTyped> data) {
        if (data != null && lists != null) {
            lists[0] = data;
        }
        // Null or empty results add nothing; the waiter then returns an empty list.
        if (data != null && !data.isEmpty() && results != null) {
            results.addAll(data);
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
