/*
 * Tracks image load requests and starts, pauses, restarts or clears them as a group. requests
 * holds every tracked request weakly, while pendingRequests holds strong references to paused or
 * delayed ones so they survive until resumed or cleared. isPaused decides whether runRequest
 * begins a request at once or parks it. Each loop iterates over a snapshot, so requests can be
 * removed during it.
 */
package com.app.mobile1;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    /**
     * Weak keys let requests no longer referenced elsewhere drop out of tracking.
     */
    public final Set<Request2> requests = Collections.newSetFromMap(new WeakHashMap<Request2, Boolean>());

    public final Set<Request2> pendingRequests = new HashSet<>();

    public boolean isPaused;

    /**
     * Null counts as success. Both removals always run, pending first, and the request is cleared
     * only if it was in either set.
     */
    public boolean clearAndRemove(@Nullable Request2 request) {
        if (request == null) {
            return true;
        }

        boolean isOwnedByUs = requests.remove(request);
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    public void clearRequests() {
        for (Request2 request : com.bumptech.glide.util.Util.getSnapshot(requests)) {
            clearAndRemove(request);
        }
        pendingRequests.clear();
    }

    /**
     * Only running requests are paused; complete ones keep their results, unlike pauseAllRequests,
     * which also clears complete ones.
     */
    public void pauseRequests() {
        isPaused = true;
        for (Request2 request : com.bumptech.glide.util.Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    public void pauseAllRequests() {
        isPaused = true;
        for (Request2 request : com.bumptech.glide.util.Util.getSnapshot(requests)) {
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    public void restartRequests() {
        for (Request2 request : com.bumptech.glide.util.Util.getSnapshot(requests)) {
            // Only requests neither complete nor cleared restart; each is cleared first, then
            // begun now or parked while paused.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!isPaused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    /**
     * Begins everything not complete and not running, then drops the strong references kept while
     * paused.
     */
    public void resumeRequests() {
        isPaused = false;
        for (Request2 request : com.bumptech.glide.util.Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        pendingRequests.clear();
    }

    public void runRequest(@NonNull Request2 request) {
        requests.add(request);
        if (!isPaused) {
            request.begin();
        } else {
            // While paused the request is cleared and held in pendingRequests until resumeRequests
            // begins it.
            request.clear();
            if (Log.isLoggable("RequestTracker", Log.VERBOSE)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
