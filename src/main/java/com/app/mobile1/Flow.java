package com.app.mobile1;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A source of items that its subscribers request through a {@link RequestHandle}, with the
 * operators that move its work between schedulers.
 */
public abstract class Flow<T> implements Subscribable<T> {

    public abstract void subscribeActual(ResultObserver3<? super T> subscriber);

    @Override
    public final void subscribe(ResultObserver3<? super T> subscriber) {
        ObjectHelper.requireNonNull(subscriber, "subscriber is null");
        subscribeActual(subscriber);
    }

    /**
     * Subscribes to this source on a worker of the scheduler.
     */
    public final Flow<T> subscribeOn(Scheduler scheduler) {
        return new Flow<T>() {
            @Override
            public void subscribeActual(ResultObserver3<? super T> subscriber) {
                Scheduler.Worker worker = scheduler.createWorker();
                Relay<T> parent = new Relay<T>(subscriber) {
                    @Override
                    public void onError(Throwable e) {
                        downstream.onError(e);
                        worker.dispose();
                    }

                    @Override
                    public void onComplete() {
                        downstream.onComplete();
                        worker.dispose();
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                        worker.dispose();
                    }
                };
                subscriber.onSubscribe(parent);
                worker.schedule(() -> Flow.this.subscribe(parent));
            }
        };
    }

    /**
     * Cancels the upstream on the scheduler.
     */
    public final Flow<T> unsubscribeOn(Scheduler scheduler) {
        return new Flow<T>() {
            @Override
            public void subscribeActual(ResultObserver3<? super T> subscriber) {
                Relay<T> parent = new Relay<T>(subscriber) {
                    @Override
                    public void cancel() {
                        scheduler.scheduleDirect(() -> FlowSubscriptionState.cancel(this));
                    }
                };
                subscriber.onSubscribe(parent);
                Flow.this.subscribe(parent);
            }
        };
    }

    /**
     * Delivers every signal, in order, on a worker of the scheduler.
     */
    public final Flow<T> observeOn(Scheduler scheduler) {
        return new Flow<T>() {
            @Override
            public void subscribeActual(ResultObserver3<? super T> subscriber) {
                Scheduler.Worker worker = scheduler.createWorker();
                Relay<T> parent = new Relay<T>(subscriber) {
                    @Override
                    public void onNext(T t) {
                        worker.schedule(() -> downstream.onNext(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        worker.schedule(() -> {
                            downstream.onError(e);
                            worker.dispose();
                        });
                    }

                    @Override
                    public void onComplete() {
                        worker.schedule(() -> {
                            downstream.onComplete();
                            worker.dispose();
                        });
                    }

                    @Override
                    public void cancel() {
                        super.cancel();
                        worker.dispose();
                    }
                };
                subscriber.onSubscribe(parent);
                Flow.this.subscribe(parent);
            }
        };
    }

    /**
     * Passes signals from the upstream to the downstream. Requests made before the upstream's
     * handle arrives are kept and then passed on together.
     */
    public static class Relay<T> extends AtomicReference<RequestHandle>
            implements ResultObserver3<T>, RequestHandle {
        public final ResultObserver3<? super T> downstream;
        public final AtomicLong requested = new AtomicLong();

        public Relay(ResultObserver3<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(RequestHandle handle) {
            if (FlowSubscriptionState.setOnce(this, handle)) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    handle.request(r);
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            RequestHandle handle = get();
            if (handle != null) {
                handle.request(n);
                return;
            }
            requested.getAndAccumulate(n, (a, b) -> a + b < 0L ? Long.MAX_VALUE : a + b);
            handle = get();
            if (handle != null) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    handle.request(r);
                }
            }
        }

        @Override
        public void cancel() {
            FlowSubscriptionState.cancel(this);
        }
    }
}
