/*
 * Runs two requests as a primary and a fallback under one caller-supplied lock. begin starts only
 * the first request, and a failure reported through removeChild starts the second. Each request's
 * status is recorded separately, and the pair counts as complete when either one succeeds. A
 * parent coordinator, when present, must approve child actions and is told of success and of final
 * failure, so coordinators can nest up to a root. setRequests has to run before the other calls,
 * because most of them call methods on both requests.
 */
package com.app.mobile1;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

/**
 * Runs the first request and starts the second one only after the first has failed.
 */
public final class RequestPairCoordinator implements TaskNode, Request2 {
    /**
     * All reads and writes of the two status fields synchronize on this caller-supplied object.
     */
    public final Object requestLock;
    @Nullable
    public final TaskNode parentCoordinator;
    /**
     * Assigned in setRequests without the lock and read without it in isEquivalentTo, hence
     * volatile.
     */
    public volatile Request2 firstRequest;
    public volatile Request2 secondRequest;

    @GuardedBy("requestLock")
    public TaskState firstStatus = TaskState.CLEARED;

    @GuardedBy("requestLock")
    public TaskState secondStatus;

    public RequestPairCoordinator(Object requestLock, @Nullable TaskNode parentCoordinator) {
        this.secondStatus = TaskState.CLEARED;
        this.requestLock = requestLock;
        this.parentCoordinator = parentCoordinator;
    }

    @Override
    public boolean isRunning2() {
        boolean running;
        synchronized (requestLock) {
            // Asks the requests themselves, unlike isRunning, which reads only the recorded
            // statuses.
            running = firstRequest.isRunning2() || secondRequest.isRunning2();
        }
        return running;
    }

    @Override
    public boolean addChild(Request2 request) {
        boolean z;
        synchronized (requestLock) {
            // Allowed only if the parent allows this coordinator and the request is the first one,
            // or the second once the first has failed.
            z = parentCanSetImage() && isValidRequest(request);
        }
        return z;
    }

    @Override
    public void removeChild(Request2 request) {
        synchronized (requestLock) {
            // Any request other than the second counts as the first failing: the first is marked
            // FAILED and the fallback is started once, and a repeat report does not restart it
            // while it is RUNNING.
            if (!request.equals(secondRequest)) {
                firstStatus = TaskState.FAILED;
                if (secondStatus != TaskState.RUNNING) {
                    secondStatus = TaskState.RUNNING;
                    secondRequest.begin();
                }
            } else {
                // The fallback failing means both have failed, so the failure is passed to the
                // parent with this coordinator as the child.
                secondStatus = TaskState.FAILED;
                if (parentCoordinator != null) {
                    parentCoordinator.removeChild(this);
                }
            }
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            firstStatus = TaskState.CLEARED;
            firstRequest.clear();
            // A fallback that was never started is still CLEARED and is left alone.
            if (secondStatus != TaskState.CLEARED) {
                secondStatus = TaskState.CLEARED;
                secondRequest.clear();
            }
        }
    }

    @Override
    public void notifyChildChanged(Request2 request) {
        synchronized (requestLock) {
            // A request matching neither child changes no status but still triggers the parent
            // notification.
            if (request.equals(firstRequest)) {
                firstStatus = TaskState.SUCCESS;
            } else if (request.equals(secondRequest)) {
                secondStatus = TaskState.SUCCESS;
            }
            if (parentCoordinator != null) {
                parentCoordinator.notifyChildChanged(this);
            }
        }
    }

    @Override
    public boolean isCleared() {
        boolean z;
        synchronized (requestLock) {
            z = firstStatus == TaskState.CLEARED && secondStatus == TaskState.CLEARED;
        }
        return z;
    }

    @Override
    public boolean hasChild(Request2 request) {
        boolean z;
        synchronized (requestLock) {
            z = parentCanNotifyCleared() && isValidRequest(request);
        }
        return z;
    }

    @Override
    public boolean isEquivalentTo(Request2 other) {
        boolean z = false;
        // Compares structure only, without taking the lock: another coordinator whose first and
        // second requests are each equivalent to these.
        if (!(other instanceof RequestPairCoordinator)) {
            return false;
        }
        RequestPairCoordinator t = (RequestPairCoordinator) other;
        if (firstRequest.isEquivalentTo(t.firstRequest) && secondRequest.isEquivalentTo(t.secondRequest)) {
            z = true;
        }
        return z;
    }

    @Override
    public TaskNode getRoot() {
        TaskNode root;
        synchronized (requestLock) {
            // Follows parent links to the topmost coordinator; with no parent, this coordinator is
            // the root.
            root = parentCoordinator != null ? parentCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public boolean isChildRemovable(Request2 request) {
        boolean z;
        synchronized (requestLock) {
            z = parentCanNotifyStatusChanged() && isValidRequest(request);
        }
        return z;
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            // Calling begin while the first is RUNNING does nothing; the second request is started
            // only from removeChild.
            if (firstStatus != TaskState.RUNNING) {
                firstStatus = TaskState.RUNNING;
                firstRequest.begin();
            }
        }
    }

    @Override
    public boolean isComplete() {
        boolean z;
        synchronized (requestLock) {
            z = firstStatus == TaskState.SUCCESS || secondStatus == TaskState.SUCCESS;
        }
        return z;
    }

    @Override
    public boolean isRunning() {
        boolean z;
        synchronized (requestLock) {
            z = firstStatus == TaskState.RUNNING || secondStatus == TaskState.RUNNING;
        }
        return z;
    }

    @GuardedBy("requestLock")
    public final boolean isValidRequest(Request2 request) {
        // Before the first fails the second never qualifies, so hasChild(second) is false even
        // when the parent agrees.
        return request.equals(firstRequest) || (firstStatus == TaskState.FAILED && request.equals(secondRequest));
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyCleared() {
        return parentCoordinator == null || parentCoordinator.hasChild(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanSetImage() {
        return parentCoordinator == null || parentCoordinator.addChild(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyStatusChanged() {
        return parentCoordinator == null || parentCoordinator.isChildRemovable(this);
    }

    /**
     * Assigns both children without the lock, so call this before begin or any status query.
     */
    public void setRequests(Request2 first, Request2 second) {
        firstRequest = first;
        secondRequest = second;
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Only RUNNING requests are paused; requests in SUCCESS, FAILED or CLEARED keep their
            // status.
            if (firstStatus == TaskState.RUNNING) {
                firstStatus = TaskState.PAUSED;
                firstRequest.pause();
            }
            if (secondStatus == TaskState.RUNNING) {
                secondStatus = TaskState.PAUSED;
                secondRequest.pause();
            }
        }
    }
}
