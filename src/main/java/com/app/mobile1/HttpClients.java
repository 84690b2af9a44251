/*
 * Builds and caches the OkHttp clients and turns a FileStorage request into a Call. getClient and
 * getHttp1Client create the shared defaultClient and http1Client lazily, and the HTTP/1.1 client
 * is derived from the default one. newCall2 picks one of the two clients, and buildCall prepares
 * the storage, builds the request, and derives a per-call client that carries that request's
 * timeouts and retry setting.
 */
package com.app.mobile1;

import java.io.IOException;
import java.net.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

public final class HttpClients {

    public static OkHttpClient defaultClient;
    public static OkHttpClient http1Client;

    /**
     * subscribeOn is applied only when a scheduler is given; with null the observable is returned
     * as built.
     */
    public static ApiObservable<ApiError<String>> stringObservable(FileStorage storage, String key,
                                                                   long timeCall, Scheduler scheduler) {
        ApiObservable<ApiError<String>> observable = new DownloadObservable(storage, key, timeCall);
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }
        return observable;
    }

    public static <T> ApiObservable<T> observable(FileStorage storage, ResponseParser<T> parser) {
        return new ParsedObservable<>(storage, parser);
    }

    /**
     * The defaults are a 30 s connect timeout and 40 s read and write timeouts. Hostname checks go
     * to the platform default verifier through verifyHost. The NetworkConfig interceptor is added
     * before RequestInterceptor, so it runs first among the application interceptors. Outside
     * debug mode no proxy is used.
     */
    public static OkHttpClient createDefaultClient() {
        AppTrustManager trustManager = new AppTrustManager();
        SSLSocketFactory sslSocketFactory = SslUtils.createSocketFactory();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier((hostname, session) -> verifyHost(hostname, session));
        if (NetworkConfig.getDns() != null) {
            builder.dns(NetworkConfig.getDns());
        }
        if (NetworkConfig.getInterceptor() != null) {
            builder.addInterceptor(NetworkConfig.getInterceptor());
        }
        if (!NetworkConfig.isDebugMode()) {
            builder.proxy(Proxy.NO_PROXY);
        }
        builder.addInterceptor(new RequestInterceptor());
        return builder.build();
    }

    /**
     * A null input falls back to defaultClient, which must already exist; getHttp1Client makes
     * sure it does. Because the result comes from newBuilder, it keeps the base configuration and
     * shares its connection pool. It is restricted to HTTP/1.1, with a 40 s connect, 70 s read and
     * 80 s write timeout.
     */
    public static OkHttpClient createHttp1Client(OkHttpClient inputClient) {
        OkHttpClient client;
        if (inputClient != null) {
            client = inputClient;
        } else {
            client = defaultClient;
        }
        return client.newBuilder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(70, TimeUnit.SECONDS)
                .writeTimeout(80, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Adds the progress interceptor to a derived copy of the default client, which leaves the
     * cached clients unchanged.
     */
    public static OkHttpClient createClientWithInterceptor(ProgressListener listener) {
        return getClient().newBuilder()
                .addNetworkInterceptor(new ProgressInterceptor(listener))
                .build();
    }

    /**
     * Calling this also creates the HTTP/1.1 client if it does not exist yet.
     */
    public static OkHttpClient getClient() {
        if (defaultClient == null) {
            defaultClient = createDefaultClient();
        }
        http1Client = getHttp1Client();
        return defaultClient;
    }

    public static OkHttpClient getHttp1Client() {
        if (http1Client == null) {
            if (defaultClient == null) {
                defaultClient = createDefaultClient();
            }
            http1Client = createHttp1Client(defaultClient);
        }
        return http1Client;
    }

    public static void setLogEnabled(boolean enabled) {
        Logger2.setEnabled(enabled);
    }

    public static boolean verifyHost(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * The HTTP/1.1 client is used only for a storage that is a ProtocolAwareRequest reporting
     * isHttp1Only; every other storage uses the default client.
     */
    public static Call newCall2(FileStorage storage) throws IOException {
        OkHttpClient client;
        if (storage != null && storage instanceof ProtocolAwareRequest && ((ProtocolAwareRequest) storage).isHttp1Only()) {
            client = getHttp1Client();
        } else {
            client = getClient();
        }
        return buildCall(client, storage);
    }

    /**
     * The result of ResponseDecryptor.process, not the argument, supplies the request, the log
     * entry and the settings. An IoTask result is executed before its request is built.
     */
    public static Call buildCall(OkHttpClient client, FileStorage storage) throws IOException {
        FileStorage unwrapped = ResponseDecryptor.process(storage);
        if (unwrapped instanceof IoTask) {
            ((IoTask) unwrapped).execute();
        }

        Request request = unwrapped.buildRequest();
        Logger2.logRequest(unwrapped);

        long callTimeout = unwrapped.getConnectTimeout();
        long readTimeout = unwrapped.getReadTimeout();
        long writeTimeout = unwrapped.getWriteTimeout();
        int retryOnConnectionFailed = unwrapped.getRetryMode();

        // Timeouts are in milliseconds, and only positive values override the base client's
        // values.
        boolean needSpecialTimeout = callTimeout > 0 || readTimeout > 0 || writeTimeout > 0;

        OkHttpClient.Builder clientBuilder = client.newBuilder();
        if (needSpecialTimeout) {
            if (callTimeout > 0) {
                clientBuilder.connectTimeout(callTimeout, TimeUnit.MILLISECONDS);
            }
            if (readTimeout > 0) {
                clientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            }
            if (writeTimeout > 0) {
                clientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            }
        }
        // A retry mode of 1 enables retry on connection failure and any other non-negative value
        // disables it; a negative value keeps the base client's setting.
        if (retryOnConnectionFailed >= 0) {
            clientBuilder.retryOnConnectionFailure(retryOnConnectionFailed == 1).build();
        }
        OkHttpClient closureClient = clientBuilder.build();

        return closureClient.newCall(request);
    }

}
