package com.app.mobile1;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A source of values that ends with an error or with completion. Each operator wraps the source
 * in a new ApiObservable, and nothing runs until an observer subscribes.
 */
public abstract class ApiObservable<T> implements ApiObservableSource<T> {

    public abstract void subscribeActual(ValueObserver<? super T> observer);

    @Override
    public final void subscribe(ValueObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /**
     * The emitter given to source stops passing signals on once the subscriber disposes, or after
     * the first error or completion. A throw from source is delivered as the error.
     */
    public static <T> ApiObservable<T> create(EmitterSubscriber<T> source) {
        return new ApiObservable<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                Emitter<T> emitter = new Emitter<>(observer);
                observer.onSubscribe(emitter);
                try {
                    source.subscribe(emitter);
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    emitter.onError(t);
                }
            }
        };
    }

    public static <T> ApiObservable<T> just(T value) {
        return new JustSingle<>(value);
    }

    public static <T> ApiObservable<T> error(Throwable error) {
        return new ErrorSupplierObservable<>(() -> error);
    }

    @SuppressWarnings("unchecked")
    public static <T> ApiObservable<T> empty() {
        return (ApiObservable<T>) (ApiObservable<?>) EmptyPublisher.INSTANCE;
    }

    /**
     * Emits 0L once after the delay, on the app's pool.
     */
    public static ApiObservable<Long> timer(long delay, TimeUnit unit) {
        return new TimerObservable(delay, unit, ThreadPools.getExecutor());
    }

    /**
     * Emits 0, 1, 2... every period after the initial delay, on the app's pool, until disposed.
     */
    public static ApiObservable<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return new TimerObservable2(initialDelay, period, unit, ThreadPools.getExecutor());
    }

    @SafeVarargs
    public static <T> ApiObservable<T> merge(ApiObservableSource<? extends T>... sources) {
        return merge(Arrays.asList(sources));
    }

    /**
     * Subscribes to every source at once and passes their values on as they come. The first
     * error disposes the others; completion comes once all sources have completed.
     */
    public static <T> ApiObservable<T> merge(Iterable<? extends ApiObservableSource<? extends T>> sources) {
        return new ApiObservable<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                MergeObserver<T> parent = new MergeObserver<>(observer);
                observer.onSubscribe(parent);
                for (ApiObservableSource<? extends T> source : sources) {
                    parent.active.incrementAndGet();
                }
                for (ApiObservableSource<? extends T> source : sources) {
                    if (parent.isDisposed()) {
                        return;
                    }
                    source.subscribe(parent.newInner());
                }
                parent.innerComplete();
            }
        };
    }

    /**
     * Pairs the n-th value of first with the n-th value of second. Completes when either source
     * has completed and has no value left to pair.
     */
    public static <A, B, R> ApiObservable<R> zip(ApiObservableSource<? extends A> first,
                                                  ApiObservableSource<? extends B> second,
                                                  CombineFunction<? super A, ? super B, ? extends R> combiner) {
        return new ApiObservable<R>() {
            @Override
            public void subscribeActual(ValueObserver<? super R> observer) {
                ZipObserver<A, B, R> parent = new ZipObserver<>(observer, combiner);
                observer.onSubscribe(parent);
                first.subscribe(parent.firstObserver());
                second.subscribe(parent.secondObserver());
            }
        };
    }

    public final Disposable subscribe(Consumer2<? super T> onNext) {
        return subscribe(onNext, EmptyRunnable.EMPTY_ERROR_CONSUMER, EmptyRunnable.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError) {
        return subscribe(onNext, onError, EmptyRunnable.EMPTY_ACTION);
    }

    /**
     * An error handler written as a plain lambda gets the failure as an ApiError2.
     */
    public final Disposable subscribe(Consumer2<? super T> onNext, ApiErrorHandler onError) {
        return subscribe(onNext, (Consumer2<? super Throwable>) onError, EmptyRunnable.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError,
                                      ThrowingRunnable onComplete) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, EmptyRunnable.emptyConsumer());
        subscribe(observer);
        return observer;
    }

    /**
     * Subscribes at once; the future holds the first value, or the error. A source that completes
     * without a value fails it with NoSuchElementException.
     */
    public final Future<T> toFuture() {
        CompletableFuture<T> future = new CompletableFuture<>();
        subscribe(new ValueObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                future.complete(t);
            }

            @Override
            public void onError(Throwable e) {
                future.completeExceptionally(e);
            }

            @Override
            public void onComplete() {
                future.completeExceptionally(new NoSuchElementException());
            }
        });
        return future;
    }

    /**
     * Subscribes and waits for the first value; defaultItem when the source completes without
     * one. An error is thrown on the waiting thread.
     */
    public final T blockingFirst(T defaultItem) {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<Object> outcome = new AtomicReference<>(defaultItem);
        subscribe(new Relay<T, T>(null) {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(upstream, d);
            }

            @Override
            public void onNext(T t) {
                if (!done) {
                    done = true;
                    outcome.set(t);
                    dispose();
                    latch.countDown();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!done) {
                    done = true;
                    outcome.set(new Throwable[]{e});
                    latch.countDown();
                }
            }

            @Override
            public void onComplete() {
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        Object value = outcome.get();
        if (value instanceof Throwable[]) {
            throw ExceptionHelper.wrapOrThrow(((Throwable[]) value)[0]);
        }
        @SuppressWarnings("unchecked")
        T first = (T) value;
        return first;
    }

    /**
     * Subscribes to this source on the scheduler.
     */
    public final ApiObservable<T> subscribeOn(Scheduler scheduler) {
        return new ApiObservable<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                Relay<T, T> parent = new Relay<T, T>(observer) {
                    // The downstream has this relay already; the source's own is kept, not passed on.
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableHelper.setOnce(upstream, d);
                    }
                };
                observer.onSubscribe(parent);
                parent.setTask(scheduler.scheduleDirect(() -> ApiObservable.this.subscribe(parent)));
            }
        };
    }

    /**
     * Delivers every signal, in order, on the scheduler.
     */
    public final ApiObservable<T> observeOn(Scheduler scheduler) {
        return new ApiObservable<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                Scheduler.Worker worker = scheduler.createWorker();
                ApiObservable.this.subscribe(new Relay<T, T>(observer) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setTask(worker);
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(T t) {
                        worker.schedule(() -> {
                            if (!isDisposed()) {
                                downstream.onNext(t);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        worker.schedule(() -> {
                            try {
                                super.onError(e);
                            } finally {
                                worker.dispose();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        worker.schedule(() -> {
                            try {
                                super.onComplete();
                            } finally {
                                worker.dispose();
                            }
                        });
                    }
                });
            }
        };
    }

    public final <R> ApiObservable<R> map(ThrowingFunction<? super T, ? extends R> mapper) {
        return new ApiObservable<R>() {
            @Override
            public void subscribeActual(ValueObserver<? super R> observer) {
                ApiObservable.this.subscribe(new Relay<T, R>(observer) {
                    @Override
                    public void onNext(T t) {
                        R value;
                        try {
                            value = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
                        } catch (Throwable e) {
                            fail(e);
                            return;
                        }
                        downstream.onNext(value);
                    }
                });
            }
        };
    }

    public final ApiObservable<T> filter(Predicate<? super T> predicate) {
        return new ApiObservable<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                ApiObservable.this.subscribe(new Relay<T, T>(observer) {
                    @Override
                    public void onNext(T t) {
                        if (predicate.test(t)) {
                            downstream.onNext(t);
                        }
                    }
                });
            }
        };
    }

    public final ApiObservable<T> doOnNext(Consumer2<? super T> action) {
        return map(t -> {
            action.accept(t);
            return t;
        });
    }

    /**
     * Maps each value to a source and merges what those sources emit.
     */
    public final <R> ApiObservable<R> flatMap(ThrowingFunction<? super T, ? extends ApiObservableSource<? extends R>> mapper) {
        return new ApiObservable<R>() {
            @Override
            public void subscribeActual(ValueObserver<? super R> observer) {
                MergeObserver<R> parent = new MergeObserver<>(observer);
                ApiObservable.this.subscribe(new ValueObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        parent.add(d);
                        observer.onSubscribe(parent);
                    }

                    @Override
                    public void onNext(T t) {
                        ApiObservableSource<? extends R> source;
                        try {
                            source = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null ObservableSource");
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            parent.fail(e);
                            return;
                        }
                        parent.active.incrementAndGet();
                        source.subscribe(parent.newInner());
                    }

                    @Override
                    public void onError(Throwable e) {
                        parent.fail(e);
                    }

                    @Override
                    public void onComplete() {
                        parent.innerComplete();
                    }
                });
            }
        };
    }

    /**
     * On an error, handler gets a source of that error. A value from the source it returns
     * subscribes to this source again; its error or completion ends the stream the same way.
     */
    public final ApiObservable<T> retryWhen(ThrowingFunction<? super ApiObservable<Throwable>, ? extends ApiObservableSource<?>> handler) {
        return new ApiObservable<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                Relay<T, T> parent = new Relay<T, T>(observer) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableHelper.set(upstream, d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiObservableSource<?> retry;
                        try {
                            retry = handler.apply(just(e));
                        } catch (Throwable t) {
                            Exceptions.throwIfFatal(t);
                            finish(t);
                            return;
                        }
                        Relay<T, T> self = this;
                        retry.subscribe(new ValueObserver<Object>() {
                            boolean resubscribed;

                            @Override
                            public void onSubscribe(Disposable d) {
                                setTask(d);
                            }

                            @Override
                            public void onNext(Object o) {
                                if (!resubscribed && !self.isDisposed()) {
                                    resubscribed = true;
                                    ApiObservable.this.subscribe(self);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                self.finish(t);
                            }

                            @Override
                            public void onComplete() {
                                if (!resubscribed) {
                                    self.onComplete();
                                }
                            }
                        });
                    }
                };
                observer.onSubscribe(parent);
                ApiObservable.this.subscribe(parent);
            }
        };
    }

    /**
     * On an error, goes on with other instead.
     */
    public final ApiObservable<T> fallbackTo(ApiObservableSource<? extends T> other) {
        return new ApiObservable<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                Relay<T, T> parent = new Relay<T, T>(observer) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableHelper.set(upstream, d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Relay<T, T> outer = this;
                        other.subscribe(new Relay<T, T>(downstream) {
                            @Override
                            public void onSubscribe(Disposable d) {
                                DisposableHelper.set(upstream, d);
                                outer.setTask(this);
                            }
                        });
                    }
                };
                observer.onSubscribe(parent);
                ApiObservable.this.subscribe(parent);
            }
        };
    }

    /**
     * On an error, emits item and completes instead.
     */
    public final ApiObservable<T> onErrorReturnItem(T item) {
        return fallbackTo(just(item));
    }

    public final ApiObservable<T> hide() {
        return new ApiObservable<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                ApiObservable.this.subscribe(new Relay<T, T>(observer));
            }
        };
    }

    /**
     * Hands this whole source to converter and returns what it makes of it.
     */
    public final <R> R to(ThrowingFunction<? super ApiObservable<T>, ? extends R> converter) {
        try {
            return converter.apply(this);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    public final <R> R as(ThrowingFunction<? super ApiObservable<T>, ? extends R> converter) {
        return to(converter);
    }

    public final <R> R compose(ThrowingFunction<? super ApiObservable<T>, ? extends R> converter) {
        return to(converter);
    }

    /** Binds to the scope, which disposes the request when its owner ends; delivers on the main thread. */
    public final ObservableStream<T> bindTo(ResultCallback2 scope) {
        return new ObservableStream<>(this, scope, true);
    }

    public final <R> R bind(ThrowingFunction<? super ApiObservable<T>, ? extends R> converter) {
        return to(converter);
    }

    /** Another name that request chains use for subscribe. */
    public final Disposable K(Consumer2<? super T> onNext, Consumer2<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** throttleFirst: passes a value on, then drops those that come within the window after it. */
    public final ApiObservable<T> throttleFirst(long window, TimeUnit unit) {
        long windowNanos = unit.toNanos(window);
        return new ApiObservable<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                long[] last = {System.nanoTime() - windowNanos};
                ApiObservable.this.subscribe(new Relay<T, T>(observer) {
                    @Override
                    public void onNext(T t) {
                        long now = System.nanoTime();
                        if (now - last[0] >= windowNanos) {
                            last[0] = now;
                            downstream.onNext(t);
                        }
                    }
                });
            }
        };
    }

    /**
     * Passes every signal from upstream on to downstream. Disposing it disposes upstream and the
     * task set with setTask. After an error or completion nothing more is passed on.
     */
    public static class Relay<T, R> implements ValueObserver<T>, Disposable {
        public final ValueObserver<? super R> downstream;
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();
        public final AtomicReference<Disposable> task = new AtomicReference<>();
        public boolean done;

        public Relay(ValueObserver<? super R> downstream) {
            this.downstream = downstream;
        }

        public void setTask(Disposable d) {
            DisposableHelper.set(task, d);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(upstream, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(T t) {
            if (!done) {
                downstream.onNext((R) t);
            }
        }

        /**
         * Ends the stream with e from inside onNext.
         */
        public void fail(Throwable e) {
            Exceptions.throwIfFatal(e);
            DisposableHelper.dispose(upstream);
            finish(e);
        }

        @Override
        public void onError(Throwable e) {
            finish(e);
        }

        public void finish(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(task);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(upstream.get());
        }
    }

    public static final class Emitter<T> extends AtomicReference<Disposable> implements CancellableObserver<T>, Disposable {
        public final ValueObserver<? super T> downstream;

        public Emitter(ValueObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onNext(T value) {
            if (value == null) {
                onError(new NullPointerException("onNext called with null."));
            } else if (!isDisposed()) {
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (isDisposed()) {
                RxJavaPlugins.onError(t);
                return;
            }
            try {
                downstream.onError(t);
            } finally {
                dispose();
            }
        }

        @Override
        public void onComplete() {
            if (!isDisposed()) {
                try {
                    downstream.onComplete();
                } finally {
                    dispose();
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

    /**
     * Gathers the signals of several sources. active counts the sources that have not completed.
     */
    public static final class MergeObserver<T> implements Disposable {
        public final ValueObserver<? super T> downstream;
        public final List<Disposable> resources = new ArrayList<>();
        public final AtomicInteger active = new AtomicInteger(1);
        public boolean done;
        public boolean disposed;

        public MergeObserver(ValueObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        public synchronized void add(Disposable d) {
            if (disposed) {
                d.dispose();
            } else {
                resources.add(d);
            }
        }

        public ValueObserver<T> newInner() {
            return new ValueObserver<T>() {
                @Override
                public void onSubscribe(Disposable d) {
                    add(d);
                }

                @Override
                public void onNext(T t) {
                    synchronized (MergeObserver.this) {
                        if (!done && !disposed) {
                            downstream.onNext(t);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    fail(e);
                }

                @Override
                public void onComplete() {
                    innerComplete();
                }
            };
        }

        public void innerComplete() {
            if (active.decrementAndGet() == 0) {
                synchronized (this) {
                    if (done || disposed) {
                        return;
                    }
                    done = true;
                }
                downstream.onComplete();
            }
        }

        public void fail(Throwable e) {
            synchronized (this) {
                if (done || disposed) {
                    RxJavaPlugins.onError(e);
                    return;
                }
                done = true;
            }
            dispose();
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            List<Disposable> list;
            synchronized (this) {
                disposed = true;
                list = new ArrayList<>(resources);
                resources.clear();
            }
            for (Disposable d : list) {
                d.dispose();
            }
        }

        @Override
        public synchronized boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Queues the values of both sources and combines them pair by pair.
     */
    public static final class ZipObserver<A, B, R> implements Disposable {
        public final ValueObserver<? super R> downstream;
        public final CombineFunction<? super A, ? super B, ? extends R> combiner;
        public final Queue<A> firstValues = new ArrayDeque<>();
        public final Queue<B> secondValues = new ArrayDeque<>();
        public final MergeObserver<R> resources;
        public boolean firstDone;
        public boolean secondDone;

        public ZipObserver(ValueObserver<? super R> downstream, CombineFunction<? super A, ? super B, ? extends R> combiner) {
            this.downstream = downstream;
            this.combiner = combiner;
            this.resources = new MergeObserver<>(downstream);
        }

        public ValueObserver<A> firstObserver() {
            return new Side<A>(firstValues, true);
        }

        public ValueObserver<B> secondObserver() {
            return new Side<B>(secondValues, false);
        }

        public void drain() {
            R value;
            synchronized (this) {
                if (resources.done || resources.disposed) {
                    return;
                }
                if (!firstValues.isEmpty() && !secondValues.isEmpty()) {
                    try {
                        value = combiner.apply(firstValues.poll(), secondValues.poll());
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        resources.fail(e);
                        return;
                    }
                } else {
                    if ((firstDone && firstValues.isEmpty()) || (secondDone && secondValues.isEmpty())) {
                        resources.active.set(1);
                        resources.innerComplete();
                        resources.dispose();
                    }
                    return;
                }
            }
            downstream.onNext(value);
            drain();
        }

        @Override
        public void dispose() {
            resources.dispose();
        }

        @Override
        public boolean isDisposed() {
            return resources.isDisposed();
        }

        public final class Side<V> implements ValueObserver<V> {
            public final Queue<V> values;
            public final boolean first;

            public Side(Queue<V> values, boolean first) {
                this.values = values;
                this.first = first;
            }

            @Override
            public void onSubscribe(Disposable d) {
                resources.add(d);
            }

            @Override
            public void onNext(V v) {
                synchronized (ZipObserver.this) {
                    values.offer(v);
                }
                drain();
            }

            @Override
            public void onError(Throwable e) {
                resources.fail(e);
            }

            @Override
            public void onComplete() {
                synchronized (ZipObserver.this) {
                    if (first) {
                        firstDone = true;
                    } else {
                        secondDone = true;
                    }
                }
                drain();
            }
        }
    }
}
