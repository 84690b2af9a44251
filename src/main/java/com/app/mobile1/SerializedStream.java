/*
 * Serializes signals into source: the first caller to claim emitting under the monitor delivers
 * directly, then drains what others queued meanwhile as EventSignal wrappers. Terminal calls set
 * done once; later signals are dropped or, for errors, reported, and a subscription arriving after
 * termination is disposed. Subscribers are attached through source.
 */
package com.app.mobile1;

/**
 * Wraps a stream so that its {@code onXXX} calls arrive in a serialized fashion, that is, there
 * are no overlapping calls.
 *
 * @param <T> the value type
 */
public final class SerializedStream<T> extends AbstractObservable<T> implements ChunkedList.ItemPredicate<Object> {

    public final AbstractObservable<T> source;

    /**
     * Guarded by this; true while one thread owns delivery to source.
     */
    public boolean emitting;

    /**
     * Created lazily by the first blocked caller and set back to null by each drain pass.
     */
    public ChunkedList<Object> queue;

    /**
     * Volatile so the early checks can skip the lock; each check is repeated inside it.
     */
    public volatile boolean done;

    public SerializedStream(AbstractObservable<T> source) {
        this.source = source;
    }

    @Override
    public void doSubscribe(ValueObserver<? super T> observer) {
        source.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable s) {
        if (!done) {
            boolean cancel;
            synchronized (this) {
                cancel = done;
                if (!cancel) {
                    if (emitting) {
                        ChunkedList<Object> q = queue;
                        if (q == null) {
                            q = new ChunkedList<>(4);
                            queue = q;
                        }
                        q.add(EventSignal.disposable(s));
                        return;
                    }
                    emitting = true;
                }
            }

            // A terminal signal can land between the unlocked check and the lock; the subscription
            // is then disposed rather than forwarded.
            if (cancel) {
                s.dispose();
                return;
            }

            source.onSubscribe(s);

            drainQueue();
        } else {
            s.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                ChunkedList<Object> q = queue;
                if (q == null) {
                    q = new ChunkedList<>(4);
                    queue = q;
                }
                q.add(EventSignal.next(t));
                return;
            }
            emitting = true;
        }

        source.onNext(t);

        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        // Errors arriving after termination go to RxJavaPlugins.reportError rather than being dropped.
        if (done) {
            RxJavaPlugins.reportError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    ChunkedList<Object> q = queue;
                    if (q == null) {
                        q = new ChunkedList<>(4);
                        queue = q;
                    }
                    // Put at the front so the error overtakes next values still waiting in the
                    // queue.
                    q.setFirst(EventSignal.error(t));
                    return;
                }
                reportError = false;
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.reportError(t);
            return;
        }

        source.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                ChunkedList<Object> q = queue;
                if (q == null) {
                    q = new ChunkedList<>(4);
                    queue = q;
                }
                // Appended, so queued next values reach source before completion.
                q.add(EventSignal.complete());
                return;
            }
            emitting = true;
        }

        source.onComplete();
    }

    public void drainQueue() {
        // Takes the whole queue under the lock and replays it outside, so other threads can keep
        // queuing; emitting is cleared in the same locked step that finds the queue empty, so no
        // signal is left behind.
        for (; ; ) {
            ChunkedList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            q.forEachUntil(this);
        }
    }

    @Override
    public boolean test(Object o) {
        // Forwards one queued wrapper to source through EventSignal.acceptFull and returns its
        // result to forEachUntil.
        return EventSignal.acceptFull(o, source);
    }
}
