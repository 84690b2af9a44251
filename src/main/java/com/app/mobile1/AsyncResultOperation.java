package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

/**
 * One round of parallel tasks: how many there are, how many have finished and succeeded, and
 * their results in the order they finished.
 */
public class AsyncResultOperation {
    public final int totalCount;
    public int finishedCount;
    public int succeededCount;
    public final List<Object> results = new ArrayList<>();

    public AsyncResultOperation(int totalCount) {
        this.totalCount = totalCount;
    }

    public synchronized void onTaskFinished(Object result, boolean succeeded) {
        finishedCount++;
        if (succeeded) succeededCount++;
        results.add(result);
    }

    public synchronized int getTotalCount() {
        return totalCount;
    }

    public synchronized int getFinishedCount() {
        return finishedCount;
    }

    public synchronized int getSucceededCount() {
        return succeededCount;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> getResults() {
        return new ArrayList<>((List<T>) results);
    }
}
