/*
 * Runs a primary and a secondary request under a caller-supplied lock: begin starts the secondary
 * whenever the primary has not succeeded, then the primary, and each child's outcome comes back
 * through notifyChildChanged or removeChild. The coordinator's own cleared, running and complete
 * answers follow the primary's status alone. setRequests must run before begin, clear, pause or
 * isRunning2, which call both requests without null checks. With a parent, the parentCan methods
 * consult it, and primary outcomes are forwarded to it.
 */
package com.app.mobile1;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

/**
 * Pairs a primary request with a secondary one that is started while the primary has not
 * succeeded.
 */
public class RequestPairCoordinator2 implements TaskNode, Request2 {
  public final Object requestLock;
  @Nullable public final TaskNode parentCoordinator;
  public volatile Request2 primaryRequest;
  public volatile Request2 secondaryRequest;
  @GuardedBy("requestLock")
  public TaskState primaryStatus;
  @GuardedBy("requestLock")
  public TaskState secondaryStatus;
  @GuardedBy("requestLock")
  public boolean isStartingRequest;

  public RequestPairCoordinator2(Object requestLock, @Nullable TaskNode parentCoordinator) {
    primaryStatus = TaskState.CLEARED;
    secondaryStatus = TaskState.CLEARED;

    this.requestLock = requestLock;
    this.parentCoordinator = parentCoordinator;
  }

  /**
   * Sets the primary and the secondary request.
   *
   * @param primary The primary request.
   * @param secondary The secondary request.
   */
  public void setRequests(Request2 primary, Request2 secondary) {
    primaryRequest = primary;
    secondaryRequest = secondary;
  }

  @Override
  public void begin() {
    synchronized (requestLock) {
      isStartingRequest = true;
      try {
        // The secondary starts first: from both CLEARED, the secondary turns RUNNING and begins,
        // then the primary; a primary already at SUCCESS skips the secondary.
        if (primaryStatus != TaskState.SUCCESS && secondaryStatus != TaskState.RUNNING) {
          secondaryStatus = TaskState.RUNNING;
          secondaryRequest.begin();
        }
        // clear sets the flag false, so if clear runs inside secondaryRequest.begin on this
        // thread, which the reentrant lock allows, the primary is not started.
        if (isStartingRequest && primaryStatus != TaskState.RUNNING) {
          primaryStatus = TaskState.RUNNING;
          primaryRequest.begin();
        }
      } finally {
        // Reset in finally so a throwing begin still leaves the flag false.
        isStartingRequest = false;
      }
    }
  }

  @Override
  public void clear() {
    synchronized (requestLock) {
      isStartingRequest = false;
      primaryStatus = TaskState.CLEARED;
      secondaryStatus = TaskState.CLEARED;
      secondaryRequest.clear();
      primaryRequest.clear();
    }
  }

  @Override
  public void pause() {
    synchronized (requestLock) {
      // Only requests whose status is not complete are paused; finished ones keep their status.
      if (!secondaryStatus.isComplete()) {
        secondaryStatus = TaskState.PAUSED;
        secondaryRequest.pause();
      }
      if (!primaryStatus.isComplete()) {
        primaryStatus = TaskState.PAUSED;
        primaryRequest.pause();
      }
    }
  }

  @Override
  public boolean isRunning2() {
    synchronized (requestLock) {
      // Asks the requests themselves, unlike isRunning, which reads only the primary's recorded
      // status.
      return secondaryRequest.isRunning2() || primaryRequest.isRunning2();
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (requestLock) {
      return primaryStatus == TaskState.CLEARED;
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (requestLock) {
      return primaryStatus == TaskState.SUCCESS;
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (requestLock) {
      return primaryStatus == TaskState.RUNNING;
    }
  }

  @Override
  public boolean isEquivalentTo(Request2 o) {
    if (o instanceof RequestPairCoordinator2) {
      RequestPairCoordinator2 other = (RequestPairCoordinator2) o;
      // Equal only when both pairs match in turn, a null request matching only null; the lock is
      // not taken here.
      return (primaryRequest == null
              ? other.primaryRequest == null : primaryRequest.isEquivalentTo(other.primaryRequest))
          && (secondaryRequest == null
              ? other.secondaryRequest == null : secondaryRequest.isEquivalentTo(other.secondaryRequest));
    }

    return false;
  }

  @Override
  public TaskNode getRoot() {
    synchronized (requestLock) {
      return parentCoordinator != null ? parentCoordinator.getRoot() : this;
    }
  }

  @Override
  public boolean addChild(Request2 request) {
    synchronized (requestLock) {
      // The secondary may report only until the primary has succeeded; the primary may always,
      // provided the parent agrees.
      return parentCanNotifyCompletion() && (request.equals(primaryRequest) || primaryStatus != TaskState.SUCCESS);
    }
  }

  @Override
  public boolean isChildRemovable(Request2 request) {
    synchronized (requestLock) {
      // Only the primary qualifies, and only while neither request is running.
      return parentCanNotifyStatus() && request.equals(primaryRequest) && !isRunning2();
    }
  }

  @Override
  public boolean hasChild(Request2 request) {
    synchronized (requestLock) {
      return parentCanSetImage() && request.equals(primaryRequest) && primaryStatus != TaskState.PAUSED;
    }
  }

  @Override
  public void removeChild(Request2 request) {
    synchronized (requestLock) {
      // Any request other than the primary is taken as the secondary failing, which is not passed
      // to the parent.
      if (!request.equals(primaryRequest)) {
        secondaryStatus = TaskState.FAILED;
        return;
      }

      primaryStatus = TaskState.FAILED;
      if (parentCoordinator != null) {
        parentCoordinator.removeChild(this);
      }
    }
  }

  @Override
  public void notifyChildChanged(Request2 request) {
    synchronized (requestLock) {
      // A secondary success is only recorded; anything else counts as primary success, which is
      // passed up and clears a secondary still unfinished.
      if (request.equals(secondaryRequest)) {
        secondaryStatus = TaskState.SUCCESS;
        return;
      }

      primaryStatus = TaskState.SUCCESS;
      if (parentCoordinator != null) {
        parentCoordinator.notifyChildChanged(this);
      }

      if (!secondaryStatus.isComplete()) {
        secondaryRequest.clear();
      }
    }
  }

  @GuardedBy("requestLock")
  public final boolean parentCanSetImage() {
    return parentCoordinator == null || parentCoordinator.hasChild(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyStatus() {
    return parentCoordinator == null || parentCoordinator.isChildRemovable(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyCompletion() {
    return parentCoordinator == null || parentCoordinator.addChild(this);
  }
}
