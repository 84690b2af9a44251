package com.app.mobile1;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The request facade's settings, set once at start, and the step that turns a request's method,
 * url, params, headers and files into an okhttp Request. Its factories are RequestBuilder's.
 */
public class HttpRequests extends RequestBuilder {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static String uploadPath;
    public static String logUploadPath;
    public static String uploadUrl;
    public static String logUploadUrl;

    public HttpRequests(String method, String url) {
        super(method, url);
    }

    public static void setDebug(boolean debug) {
        HttpClients.setLogEnabled(debug);
    }

    /** The provider answers the base URL that relative request URLs resolve against. */
    public static void setBaseUrlProvider(NetworkConfig.TokenProvider provider) {
        NetworkConfig.setTokenProvider(provider);
    }

    public static void setSupportPaths(String upload, String logUpload) {
        uploadPath = upload;
        logUploadPath = logUpload;
    }

    public static void setUploadUrls(String upload, String logUpload) {
        uploadUrl = upload;
        logUploadUrl = logUpload;
    }

    /**
     * A URL without a scheme is joined to the base URL; with no base URL it stays as given.
     */
    public static String resolveUrl(String url) {
        String base = NetworkConfig.getToken();
        if (url.startsWith("http://") || url.startsWith("https://") || base == null || base.isEmpty()) {
            return url;
        }
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    /**
     * GET and DELETE send the params in the query, an array as one parameter per item. Other
     * methods send the JSON body when one was set, else the params as JSON, as multipart when
     * files were added, or as a form.
     */
    public static Request build(BaseHttpRequest request) {
        String method = request.getMethod();
        Map<String, Object> params = request.getParams();
        HttpUrl url = HttpUrl.get(resolveUrl(request.getUrl()));
        RequestBody body = null;
        if ("GET".equals(method) || "DELETE".equals(method)) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                for (Object item : value instanceof Object[] ? (Object[]) value : new Object[]{value}) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(item));
                }
            }
            url = urlBuilder.build();
        } else if (request.getBody() != null) {
            body = RequestBody.create(request.getBody(), JSON);
        } else if (request.isJson()) {
            body = RequestBody.create(new JSONObject(params).toString(), JSON);
        } else if (!request.getFiles().isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            for (KeyedFile file : request.getFiles()) {
                multipart.addFormDataPart(file.getKey(), file.getDisplayName(),
                        RequestBody.create((File) file, MediaType.parse("application/octet-stream")));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        return new Request.Builder()
                .url(url)
                .headers(request.getHeaders())
                .method(method, body)
                .build();
    }
}
