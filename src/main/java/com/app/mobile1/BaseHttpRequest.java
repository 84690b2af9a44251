package com.app.mobile1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * The state of one request: its method, url, params, headers, JSON body, files, timeouts in
 * milliseconds and retry mode. Subclasses build the okhttp Request from it.
 */
public abstract class BaseHttpRequest implements FileStorage {

    private final String url;
    private String method = "GET";
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private final List<KeyedFile> files = new ArrayList<>();
    private boolean json;
    private String body;
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    /** Negative keeps the client's retry setting. */
    private int retryMode = -1;

    private long size;
    private long maxSize;
    private long minSize;
    private long offset;
    private boolean enabled = true;
    private final long timestamp = System.currentTimeMillis();

    public BaseHttpRequest(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public boolean isJson() {
        return json;
    }

    public void setJson(boolean json) {
        this.json = json;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public FileStorage addParams(Map<? extends String, ?> params) {
        this.params.putAll(params);
        return this;
    }

    @Override
    public FileStorage removeParam(String name) {
        params.remove(name);
        return this;
    }

    @Override
    public FileStorage addParam(String name, Object value) {
        params.put(name, value);
        return this;
    }

    @Override
    public Headers getHeaders() {
        return headers.build();
    }

    @Override
    public FileStorage addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    @Override
    public FileStorage setHeader(String name, String value) {
        headers.set(name, value);
        return this;
    }

    @Override
    public FileStorage execute(KeyedFile file) {
        files.add(file);
        return this;
    }

    public List<KeyedFile> getFiles() {
        return files;
    }

    @Override
    public long getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(long millis) {
        connectTimeout = millis;
    }

    @Override
    public long getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(long millis) {
        readTimeout = millis;
    }

    @Override
    public long getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(long millis) {
        writeTimeout = millis;
    }

    @Override
    public int getRetryMode() {
        return retryMode;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public FileStorage setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    @Override
    public long getMaxSize() {
        return maxSize;
    }

    @Override
    public FileStorage setMinSize(long minSize) {
        this.minSize = minSize;
        return this;
    }

    @Override
    public FileStorage setOffset(long offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
