package com.app.mobile1;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs the request on the subscribing thread and emits the one item its parser makes of the
 * response, then completes. Disposing cancels the call in flight.
 */
public final class ParsedObservable<T> extends ApiObservable<T> {
    public final FileStorage request;
    public final ResponseParser<T> parser;
    public volatile Call call;

    public ParsedObservable(FileStorage request, ResponseParser<T> parser) {
        this.request = request;
        this.parser = parser;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        DownloadObservable.SafeObserver<T> safeObserver = new DownloadObservable.SafeObserver<T>(observer) {
            @Override
            public void dispose() {
                Call current = call;
                if (current != null && !current.isCanceled()) {
                    current.cancel();
                }
                super.dispose();
            }
        };
        observer.onSubscribe(safeObserver);

        try {
            call = HttpClients.newCall2(request);
            Response response = call.execute();
            T value = parser.parseBody(response);
            safeObserver.onNext(value);
            safeObserver.onComplete();
        } catch (Throwable t) {
            Logger.errorWithThrowable("request", request.getUrl(), t);
            Exceptions.throwIfFatal(t);
            safeObserver.tryOnError(t);
        }
    }
}
