package com.app.mobile1;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Both success and error count the latch down, so the waiting thread wakes either way.
 */
public class LatchCallback implements AppDataRepository.ResultCallback<List<ListItem>> {
    public final ScoreViewModel outer;
    public final List results;
    public final CountDownLatch latch;

    public LatchCallback(ScoreViewModel outer, List results, CountDownLatch latch) {
        this.outer = outer;
        this.results = results;
        this.latch = latch;
    }


    @Override
    public void onSuccess(List<ListItem> result) {
        // Null or empty results add nothing; the waiter then returns an empty list.
        if (result != null && !result.isEmpty()) {
            results.addAll(result);
        }
        latch.countDown();
    }

    @Override
    public void onError(Exception e) {
        latch.countDown();
    }
}
