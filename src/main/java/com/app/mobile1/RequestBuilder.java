package com.app.mobile1;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The app's request facade: a factory names the method and URL, the chain adds params, headers,
 * a JSON body or files, and an as* call picks the parser and returns the observable that sends
 * the request when subscribed. Relative URLs resolve against HttpRequests' base URL provider.
 */
public class RequestBuilder {
    public final UrlRequest request;

    public RequestBuilder(String method, String url) {
        request = UrlRequest.of(url);
        request.setMethod(method);
    }

    public static RequestBuilder get(String url) {
        return new RequestBuilder("GET", url);
    }

    public static RequestBuilder post(String url) {
        return new RequestBuilder("POST", url);
    }

    public static RequestBuilder postForm(String url) {
        return post(url);
    }

    public static RequestBuilder postJson(String url) {
        RequestBuilder builder = post(url);
        builder.request.setJson(true);
        return builder;
    }

    public static RequestBuilder put(String url) {
        return new RequestBuilder("PUT", url);
    }

    public static RequestBuilder putForm(String url) {
        return put(url);
    }

    public static RequestBuilder delete(String url) {
        return new RequestBuilder("DELETE", url);
    }

    public static RequestBuilder create(String url) {
        return get(url);
    }

    public static RequestBuilder newRequest(String url) {
        return get(url);
    }

    public static RequestBuilder fromUrl(String url) {
        return get(url);
    }

    public static RequestBuilder buildUrl(String url) {
        return get(url);
    }

    public static RequestBuilder fromPath(String url) {
        return get(url);
    }

    public static void setDebugMode(boolean debug) {
        HttpRequests.setDebug(debug);
    }

    public static void registerErrorListener(NetworkConfig.ErrorListener listener) {
        NetworkConfig.setErrorListener(listener);
    }

    public RequestBuilder add(String key, Object value) {
        request.addParam(key, value);
        return this;
    }

    public RequestBuilder param(String key, Object value) {
        return add(key, value);
    }

    public RequestBuilder addParam(String key, Object value) {
        return add(key, value);
    }

    /** Adds the param only when the condition holds. */
    public RequestBuilder paramIf(String key, Object value, boolean condition) {
        return condition ? add(key, value) : this;
    }

    public RequestBuilder addAll(Map<String, ?> params) {
        request.addParams(params);
        return this;
    }

    public RequestBuilder params(Map<String, ?> params) {
        return addAll(params);
    }

    public RequestBuilder setHeader(String name, String value) {
        request.setHeader(name, value);
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        request.addHeader(name, value);
        return this;
    }

    /**
     * The body is sent as given, in place of the params; a GET carries none, so a request given
     * one is sent as a POST.
     */
    public RequestBuilder setJsonBody(String json) {
        if ("GET".equals(request.getMethod())) {
            request.setMethod("POST");
        }
        request.setBody(json);
        return this;
    }

    public RequestBuilder setBody(String json) {
        return setJsonBody(json);
    }

    public RequestBuilder addFile(String key, File file) {
        request.uploadFile(key, file);
        return this;
    }

    public RequestBuilder file(String key, File file) {
        return addFile(key, file);
    }

    public RequestBuilder addParamIf(String key, Object value, boolean condition) {
        return paramIf(key, value, condition);
    }

    public RequestBuilder body(String json) {
        return setJsonBody(json);
    }

    /** Timeouts in milliseconds, for this request only. */
    public RequestBuilder connectTimeout(long millis) {
        request.setConnectTimeout(millis);
        return this;
    }

    public RequestBuilder readTimeout(long millis) {
        request.setReadTimeout(millis);
        return this;
    }

    public RequestBuilder writeTimeout(long millis) {
        request.setWriteTimeout(millis);
        return this;
    }

    /** The chain needs no step before the as* call; kept for the callers that name one. */
    public RequestBuilder prepare() {
        return this;
    }

    /** This app adds no common params to every request, so there is nothing to switch off. */
    public RequestBuilder setAssemblyEnabled(boolean enabled) {
        return this;
    }

    /** Hands the request to the parser; nothing is sent until the result is subscribed. */
    public <T> ApiObservable<T> parse(ResponseParser<T> parser) {
        return HttpClients.observable(request, parser);
    }

    public <T> ApiObservable<T> parseAs(ResponseParser<T> parser) {
        return parse(parser);
    }

    /**
     * The body's "data", checked against its code; asked for the envelope, CollectResult, the
     * whole body, whose code its callers check.
     */
    public <T> ApiObservable<T> asClass(Class<T> type) {
        return type == CollectResult.class ? asPlain(type) : parse(new GsonResponseConverter<T>(type));
    }

    public <T> ApiObservable<T> asData(Class<T> type) {
        return asClass(type);
    }

    public <T> ApiObservable<T> asObject(Class<T> type) {
        return asClass(type);
    }

    public <T> ApiObservable<T> asResponse(Class<T> type) {
        return asClass(type);
    }

    /** The body's "data" list. */
    public <T> ApiObservable<List<T>> asList(Class<T> type) {
        return parse(new ListResponseParser<T>(type));
    }

    public <T> ApiObservable<List<T>> asDataList(Class<T> type) {
        return asList(type);
    }

    public <T> ApiObservable<List<T>> asResponseList(Class<T> type) {
        return asList(type);
    }

    /** The body's "data" page. */
    public <T> ApiObservable<PagedResponse<T>> asPage(Class<T> type) {
        return parse(new ApiResponseConverter<T>(type));
    }

    /** The whole body, parsed as the type; a String is the body as sent. */
    public <T> ApiObservable<T> asPlain(Class<T> type) {
        return parse(GsonResponseParser.create(type));
    }

    /** Saves the body to the path, emitting progress, then one item whose result is the path. */
    public ApiObservable<ApiError<String>> asDownload(String destPath) {
        return HttpClients.stringObservable(request, destPath, 0, null);
    }

    public ApiObservable<String> asString() {
        return asPlain(String.class);
    }

    public <T> ApiObservable<T> toObservable(Class<T> type) {
        return asClass(type);
    }

    public <T> ApiObservable<T> asPayResult(Class<T> type) {
        return asClass(type);
    }

    public <T> ApiObservable<T> asRaw(Class<T> type) {
        return asPlain(type);
    }

    public <T> ApiObservable<T> toResultObservable(Class<T> type) {
        return asPlain(type);
    }

}
