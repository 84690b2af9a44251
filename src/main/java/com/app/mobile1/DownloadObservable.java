/*
 * Runs one blocking OkHttp download per subscription and reports it to a single observer as
 * progress values, then one parsed result and completion. subscribeActual wraps the observer in a
 * SafeObserver whose dispose also cancels the in-flight Call, executes the request on a client
 * built around a progress listener that feeds emitProgress, and passes the response to
 * FileResponseParser. The Call sits in a volatile field so a dispose on another thread can reach
 * it, and acceptRanges, set once execute returns, decides whether emitProgress throttles.
 */
package com.app.mobile1;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

public final class DownloadObservable extends ApiObservable<ApiError<String>> {
    public final FileStorage request;
    public final String url;
    public final long progressIntervalMs;
    /**
     * Last progress value emitted while throttling; emitProgress drops any recomputed value not
     * above it.
     */
    public int lastProgress;
    public volatile Call call;
    public boolean acceptRanges;

    public DownloadObservable(FileStorage request, String url, long progressIntervalMs) {
        this.request = request;
        this.url = url;
        this.progressIntervalMs = progressIntervalMs;
    }

    @Override
    public void subscribeActual(ValueObserver<? super ApiError<String>> observer) {
        // Because tryOnError and onComplete call dispose(), this override also cancels the Call
        // when the download finishes or fails; call may still be null if disposal comes before
        // executeRequest assigns it, which cancelCall tolerates.
        SafeObserver<ApiError<String>> safeObserver = new SafeObserver<ApiError<String>>(observer) {
            @Override
            public void dispose() {
                disposeCall(DownloadObservable.this, getCall(DownloadObservable.this));
                super.dispose();
            }
        };
        // onSubscribe runs before the blocking request so the subscriber can dispose, and thereby
        // cancel, while the download is running.
        observer.onSubscribe(safeObserver);

        try {
            Response response = executeRequest(request, (progress, bytesRead, contentLength) -> emitProgress(safeObserver, progress, bytesRead, contentLength));
            // Until this assignment acceptRanges is false, so any progress reported before execute
            // returns is forwarded unthrottled.
            acceptRanges = response.header("Content-Range") != null;
            String value = new FileResponseParser(url).parseBody(response);
            safeObserver.onNext(new ApiError<>(value));
            safeObserver.onComplete();
        } catch (Throwable t) {
            Logger.errorWithThrowable("request", request.getUrl(), t);
            Exceptions.throwIfFatal(t);
            safeObserver.tryOnError(t);
        }
    }

    /**
     * Filtering applies only when an interval is set and the response carried Content-Range: with
     * lastProgress 40, a recomputed 40 is dropped while 41 is emitted and stored. Otherwise every
     * callback is forwarded.
     */
    private void emitProgress(SafeObserver<ApiError<String>> observer, int progress, long bytesRead, long contentLength) {
        ApiError<String> apiError = new ApiError<>(progress, bytesRead, contentLength);
        if (progressIntervalMs > 0 && acceptRanges) {
            apiError.offsetCurrent(progressIntervalMs);
            apiError.offsetTotal(progressIntervalMs);
            apiError.updateProgress();
            int currentProgress = apiError.getProgress();
            if (currentProgress <= lastProgress) {
                return;
            }
            lastProgress = currentProgress;
        }
        observer.onNext(apiError);
    }

    public final void cancelCall(Call call) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public final Response executeRequest(FileStorage request, ProgressListener listener) throws Exception {
        // Stored before execute so a concurrent dispose can find and cancel this Call.
        call = HttpClients.buildCall(HttpClients.createClientWithInterceptor(listener), request);
        return call.execute();
    }

    public static Call getCall(DownloadObservable observable) {
        return observable.call;
    }

    public static void disposeCall(DownloadObservable observable, Call call) {
        observable.cancelCall(call);
    }

    public static class SafeObserver<T> extends AtomicReference<Disposable>
            implements CancellableObserver<T>, Disposable {

        private static final long serialVersionUID = -3434801548987643227L;

        public final ValueObserver<? super T> observer;

        public SafeObserver(ValueObserver<? super T> actual) {
            this.observer = actual;
        }

        /**
         * A null throwable becomes a NullPointerException; the error reaches the observer only
         * while not disposed, and dispose runs in finally even if onError throws. Returns false
         * when already disposed, so onError routes it to RxJavaPlugins instead.
         */
        public boolean tryOnError(Throwable t) {
            if (t == null) {
                t = new NullPointerException( "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            if (!isDisposed()) {
                try {
                    observer.onError(t);
                } finally {
                    dispose();
                }
                return true;
            }
            return false;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            if (!isDisposed()) {
                try {
                    observer.onComplete();
                } finally {
                    dispose();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (!tryOnError(t)) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onNext(T value) {
            // A null value is turned into an error instead of being forwarded, and values arriving
            // after disposal are dropped without notice.
            if (value == null) {
                onError(new NullPointerException( "onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }
            if (!isDisposed()) {
                observer.onNext(value);
            }
        }

        @Override
        public String toString() {
            return String.format( "%s{%s}",getClass().getSimpleName(), super.toString());
        }
    }
}
