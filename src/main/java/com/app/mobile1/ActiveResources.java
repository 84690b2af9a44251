/*
 * Tracks in-use resources by Key through weak references that all register on one reference queue.
 * A strong copy of the underlying resource is kept only for memory-cacheable entries, and only
 * when isCacheEnabled is true. A task started in the constructor blocks on that queue. When the
 * collector clears an in-use EngineResource, the task removes its entry and, if a strong copy was
 * kept, rewraps it and hands it to resourceListener.onResourceReleased. The map is read and
 * written only while holding this object's lock.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ActiveResources {
    public final boolean isCacheEnabled;

    @VisibleForTesting
    public final Map<Key, ResourceWeakReference> activeResources = new HashMap<>();
    public final Executor executor;
    public EngineResource.ResourceListener resourceListener;
    @Nullable
    public volatile ResourceCleanupListener cleanupListener;
    /**
     * The collector puts a ResourceWeakReference here after it clears that reference's
     * EngineResource.
     */
    public final ReferenceQueue<EngineResource<?>> resourceQueue = new ReferenceQueue<>();
    public volatile boolean shutdown;

    public ActiveResources(boolean isCacheEnabled) {
        this(
                isCacheEnabled,
                Executors.newSingleThreadExecutor(new ActiveThreadFactory()));
    }

    @VisibleForTesting
    public ActiveResources(boolean isCacheEnabled, Executor executor) {
        this.isCacheEnabled = isCacheEnabled;
        this.executor = executor;
        // The submitted task is clearReferences, which runs until shutdown is set, so one executor
        // thread stays busy with it for that whole time.
        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        ActiveResources.this.clearReferences();
                    }
                });
    }

    /**
     * Locks the listener first and then this object. The listener must be set before any cacheable
     * reference is cleaned up, because cleanupActiveReference calls it without a null check.
     */
    public void setResourceListener(EngineResource.ResourceListener listener) {
        synchronized (listener) {
            synchronized (this) {
                this.resourceListener = listener;
            }
        }
    }

    public synchronized void activate(Key key, EngineResource<?> resource) {
        ResourceWeakReference toPut =
                new ResourceWeakReference(key, resource, this.resourceQueue, this.isCacheEnabled);

        ResourceWeakReference removed = this.activeResources.put(key, toPut);

        if (removed != null) {
            // Resetting drops the old entry's strong copy, so if that reference is later taken
            // from the queue, cleanupActiveReference finds resource null and skips the listener
            // call.
            removed.reset();
        }
    }

    public synchronized void deactivate(Key key) {
        ResourceWeakReference removed = this.activeResources.remove(key);
        if (removed != null) {
            removed.reset();
        }
    }

    @Nullable
    public synchronized EngineResource<?> get(Key key) {
        ResourceWeakReference activeRef = this.activeResources.get(key);
        if (activeRef == null) {
            return null;
        }
        // The weak referent is already null once the collector has cleared the EngineResource,
        // even if the queue thread has not processed the reference yet.
        EngineResource<?> active = activeRef.get();
        if (active == null) {
            // Cleans up inline on the calling thread, which may call onResourceReleased from here;
            // null is still returned, so the caller sees a miss.
            cleanupActiveReference(activeRef);
        }
        return active;
    }

    /**
     * Removes the key's entry and copies out the strong resource under the lock, then builds the
     * new EngineResource and calls the listener outside it. Returns without notifying when the
     * entry was not memory-cacheable or its strong copy is null, as after reset or when
     * isCacheEnabled was false.
     */
    public void cleanupActiveReference(@NonNull ResourceWeakReference ref) {
        Resource<?> resource;
        synchronized (this) {
            this.activeResources.remove(ref.key);
            if (!ref.cacheable || ref.resource == null) {
                return;
            }
            resource = ref.resource;
        }
        // 被回收但可缓存的资源重新包装后交给监听方
        EngineResource<?> newResource =
                new EngineResource(resource, true, false, ref.key, this.resourceListener);

        this.resourceListener.onResourceReleased(ref.key, newResource);
    }

    public void clearReferences() {
        while (!this.shutdown) {
            try {
                // Blocks until a cleared reference is queued; only ResourceWeakReference objects
                // are registered on this queue, so the cast holds.
                Reference<?> maybeEvictedRef = this.resourceQueue.remove();
                cleanupActiveReference((ResourceWeakReference) maybeEvictedRef);
                ResourceCleanupListener current = this.cleanupListener;
                if (current != null) {
                    current.onCleanupFinished();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag; an interrupt alone does not end the loop, only
                // shutdown does.
                Thread.currentThread().interrupt();
            }
        }
    }

    @VisibleForTesting
    public interface ResourceCleanupListener {
        void onCleanupFinished();
    }

    public static class ActiveThreadFactory
            implements ThreadFactory {
        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(new PriorityRunnable(runnable), "glide-active-resources");
        }

        public static class PriorityRunnable
                implements Runnable {
            public final Runnable task;

            public PriorityRunnable(Runnable task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Android thread priorities are nice values, so a positive 10 runs below the
                // default of 0.
                android.os.Process.setThreadPriority(10);
                this.task.run();
            }
        }
    }

    @VisibleForTesting
    public static final class ResourceWeakReference
            extends WeakReference<EngineResource<?>> {
        public final Key key;
        public final boolean cacheable;
        @Nullable
        public Resource<?> resource;

        public ResourceWeakReference(
                @NonNull Key key,
                @NonNull EngineResource<?> referent,
                @NonNull ReferenceQueue<? super EngineResource<?>> queue,
                boolean isCacheable) {
            super(referent, queue);
            this.key = Preconditions.checkNotNull(key);
            // A strong reference is kept only when referent.isMemoryCacheable() and isCacheable are
            // both true.
            // cacheable ignores isCacheable, so it can be true while resource is null.
            this.resource =
                    (referent.isMemoryCacheable() && isCacheable ? Preconditions.checkNotNull(referent.getResource()) : null);
            this.cacheable = referent.isMemoryCacheable();
        }

        public void reset() {
            this.resource = null;
            clear();
        }
    }
}
