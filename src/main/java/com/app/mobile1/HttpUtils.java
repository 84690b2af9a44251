/*
 * Blocking HTTP helpers built on HttpURLConnection that run entirely on the calling thread. A
 * request URL is first assembled by buildUrl, then rewritten by
 * DomainConfigManager.buildSignedUrl, and the connection comes from openConnection2. A status 200
 * body is read in UTF-8 and joined line by line. Any other status or any exception becomes a
 * NetworkErrorException or the caught exception, either returned in ErrorInfo or passed to
 * ResultCallback. downloadFile streams a body to disk instead.
 */
package com.app.mobile1;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpUtils {

    /**
     * Reports through the returned ErrorInfo rather than by throwing: the body goes into the
     * message on 200, and the error is set otherwise.
     */
    public static ErrorInfo httpGet(final String urlString, final Map<String, String> headerMap, final Map<String, String> paramMap) {
        ErrorInfo info = new ErrorInfo();
        String newUrlString = buildUrl(urlString, paramMap);
        HttpURLConnection conn = null;
        try {
            // Signing runs after the query parameters are appended, so the signed URL covers them;
            // headerMap may be null here.
            newUrlString = DomainConfigManager.getInstance().buildSignedUrl(newUrlString, headerMap, "get");
            URL url = new URL(newUrlString);
            conn = openConnection2("GET", url);
            if (null != headerMap) {
                for (String key : headerMap.keySet()) {
                    conn.setRequestProperty(key, headerMap.get(key));
                }
            }
            conn.connect();
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuffer message = new StringBuffer();
                String inputLine;
                // readLine strips line terminators, so a body of "a\nb" is stored as "ab".
                while ((inputLine = reader.readLine()) != null) {
                    message.append(inputLine);
                }
                reader.close();
                inputStream.close();
                info.setMessage(message.toString());
            } else { //请求异常
                AppLogger.d("urlString:" + newUrlString);
                info.setError(new NetworkErrorException("response err code:" + conn.getResponseCode()));
            }
        } catch (Exception e) {
            AppLogger.d("urlString:" + newUrlString);
            info.setError(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return info;
    }

    /**
     * Same GET flow as httpGet, with two additions: headers are merged, and an API-auth header is
     * added. Results go to the callback instead of a return value.
     */
    public static void getWithApiAuth(FollowRequestConfig config, Context context, final String urlString, String caller, Map<String, String> headerMap, final Map<String, String> paramMap, final ResultCallback callback) {
        String newUrlString = buildUrl(urlString, paramMap);
        HttpURLConnection conn = null;
        try {
            Map<String, String> mergedHeaders = null;
            if (config != null && config.getStorageProvider() != null) {
                // The storage provider derives base headers from the unsigned URL. If there is no
                // provider, or it returns null, an empty map is used.
                mergedHeaders = config.getStorageProvider().parse(newUrlString);
            }
            if (mergedHeaders == null) {
                mergedHeaders = new HashMap<>();
            }
            // putAll runs last, so a caller header with the same key replaces the provider's
            // value.
            if (headerMap != null && !headerMap.isEmpty()) {
                mergedHeaders.putAll(headerMap);
            }
            // The auth value is computed from the unsigned URL, before buildSignedUrl rewrites it.
            String apiAuth = ApiAuthHelper.getApiAuth(context, caller, newUrlString);
            newUrlString = DomainConfigManager.getInstance().buildSignedUrl(newUrlString, mergedHeaders, "get");
            URL url = new URL(newUrlString);
            conn = openConnection2("GET", url);
            for (String key : mergedHeaders.keySet()) {
                conn.setRequestProperty(key, mergedHeaders.get(key));
            }
            if (!TextUtils.isEmpty(apiAuth)) {
                conn.setRequestProperty("X-JSL-API-AUTH", apiAuth);
            }
            conn.connect();
            // The auth value itself is never logged; only "***" marks that one was sent.
            AppLogger.d("apiAuth:" + (TextUtils.isEmpty(apiAuth) ? "" : "***") + ", urlString:" + newUrlString + ", ResponseCode:" +conn.getResponseCode());
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuffer message = new StringBuffer();
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    message.append(inputLine);
                }
                reader.close();
                inputStream.close();
                callback.onSuccess(message.toString());
            } else { //请求异常
                AppLogger.d("urlString:" + newUrlString);
                callback.onError(new NetworkErrorException("response err code:" + conn.getResponseCode()));
            }
        } catch (Exception e) {
            AppLogger.d("urlString:" + newUrlString);
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Returns true only when four things hold: there is an x-hit-server header whose joined value
     * equals "origin" ignoring case, the status is 200, the body is JSON, and its integer "code"
     * is 200. Every other outcome, including any exception, returns false.
     */
    public static boolean checkServerOrigin(Context context, final String urlString, String caller, Map<String, String> headerMap, final Map<String, String> paramMap) {
        String newUrlString = buildUrl(urlString, paramMap);
        HttpURLConnection conn = null;
        try {
            String apiAuth = ApiAuthHelper.getApiAuth(context, caller, newUrlString);
            newUrlString = DomainConfigManager.getInstance().buildSignedUrl(newUrlString, headerMap, "get");
            URL url = new URL(newUrlString);
            conn = openConnection2("GET", url);
            // Set after openConnection2, so these 5000 ms limits replace its 8000/10000 ms values.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (null != headerMap) {
                for (String key : headerMap.keySet()) {
                    conn.setRequestProperty(key, headerMap.get(key));
                }
            }
            if (!TextUtils.isEmpty(apiAuth)) {
                conn.setRequestProperty("X-JSL-API-AUTH", apiAuth);
            }
            conn.connect();
            AppLogger.d("apiAuth:" + (TextUtils.isEmpty(apiAuth) ? "" : "***") + ", urlString:" + newUrlString + ", ResponseCode:" +conn.getResponseCode());
            Map<String, List<String>> headerMaps = conn.getHeaderFields();
            if(headerMaps!=null){
                for (Map.Entry<String, List<String>> header : headerMaps.entrySet()) {
                    String key = header.getKey();
                    // The header map can hold a null key for the status line;
                    // equalsIgnoreCase(null) is false, so that entry is skipped.
                    if ("x-hit-server".equalsIgnoreCase(key)) {
                        // Values are concatenated and trimmed, so [" origin "] matches "origin".
                        String value = joinHeaderValues(header.getValue());
                        AppLogger.d("key:" + key + ",value=" + value);
                        if ("origin".equalsIgnoreCase(value)) {
                            if (conn.getResponseCode() == 200) {
                                InputStream inputStream = conn.getInputStream();
                                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                                StringBuffer message = new StringBuffer();
                                String inputLine;
                                while ((inputLine = reader.readLine()) != null) {
                                    message.append(inputLine);
                                }
                                reader.close();
                                inputStream.close();
                                // Only an origin answer whose body carries code 200 counts as success
                                String responseMessage=message.toString();
                                AppLogger.d("getResponseMessage:" + responseMessage);
                                JSONObject obj=new JSONObject(responseMessage);
                                // A non-numeric code makes getInt throw; the catch then turns that
                                // into false.
                                if(obj.has("code")&&obj.getInt("code")==200){
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.d("urlString:" + newUrlString);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }

    /**
     * Sends paramMap as a form body of key=value pairs joined by "&", in map iteration order and
     * without URL-encoding. Unlike the GET helpers, the parameters never go into the URL.
     */
    public static void httpPost(final String urlString, Map<String, String> headerMap, final Map<String, String> paramMap, final ResultCallback callback) {
        StringBuffer messageBody = new StringBuffer();
        if (paramMap != null) {
            for (String key : paramMap.keySet()) {
                // "&" is written only before the second and later pairs. A null value is appended
                // as the text "null".
                if (messageBody.length() != 0)
                    messageBody.append("&");
                messageBody.append(key);
                messageBody.append("=");
                messageBody.append(paramMap.get(key));
            }
        }
        HttpURLConnection conn = null;
        try {
            String newUrlString = DomainConfigManager.getInstance().buildSignedUrl(urlString, headerMap, "post");
            URL url = new URL(newUrlString);
            conn = openConnection2("POST", url);
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            // This is the UTF-8 byte count of the body string; for example, "a=1&b=2" gives 7.
            conn.setRequestProperty("Content-Length", String.valueOf(messageBody.toString().getBytes("UTF-8").length));
            // Caller headers are set after the defaults, so they can replace accept, connection or
            // Content-Length.
            if (null != headerMap) {
                for (String key : headerMap.keySet()) {
                    conn.setRequestProperty(key, headerMap.get(key));
                }
            }
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.connect();
            PrintWriter writer = new PrintWriter(conn.getOutputStream());
            writer.write(messageBody.toString());
            writer.flush();
            writer.close();
            // The status is read only after the body is written and the writer closed.
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuffer message = new StringBuffer();
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    message.append(inputLine);
                }
                reader.close();
                inputStream.close();
                callback.onSuccess(message.toString());
            } else { //请求异常
                // Logs the unsigned urlString, not the signed one.
                AppLogger.d("urlString:" + urlString);
                callback.onError(new NetworkErrorException("response err code:" + conn.getResponseCode()));
            }
        } catch (Exception e) {
            AppLogger.d("urlString:" + urlString);
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Treats the file argument as a directory and creates it if missing. Follows at most one 302
     * redirect, then writes the body to a file named by resolveFileName. Returns that file, or
     * null on any IOException.
     */
    public static File downloadFile(String stringUrl, File file){
        try {
            URL url = new URL(stringUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_4) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/66.0.3359.139 Safari/537.36");

            // Only HTTP_MOVED_TEMP is checked, and only once; reading the response code is what
            // sends the first request.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                stringUrl = conn.getHeaderField("Location");
                conn.disconnect();
                url = new URL(stringUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_4) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/66.0.3359.139 Safari/537.36");
            }

            /**
             * 获取文件的标识信息
             */
            conn.getContentLength();
            // The headers are needed so resolveFileName can fall back to Content-Disposition.
            Map<String, List<String>> headers = conn.getHeaderFields();

            File fileParent = file;
            if (!fileParent.exists()) {
                fileParent.mkdirs();
            }
            /**
             * 文件全名sz.txt,文件扩展名txt,文件名sz
             */
            String fileName = fileParent + File.separator + resolveFileName(stringUrl, headers);
            File fileResult = new File(fileName);
            // Canonical paths reject names that resolve outside the directory, such as a decoded
            // "../x".
            if (!isInsideDirectory(fileParent, fileResult)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            FileOutputStream fileOutputStream = new FileOutputStream(fileResult);
            InputStream input = null;
            try {
                input = conn.getInputStream();

                byte[] bytes = new byte[1024];
                int length;

                while ((length = input.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, length);
                    fileOutputStream.flush();
                }
            } finally {
                // The nested finally runs disconnect and the file close even when input.close
                // throws.
                try {
                    if (input != null) {
                        input.close();
                    }
                } finally {
                    conn.disconnect();
                    fileOutputStream.close();
                }
            }
            return fileResult;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A separator is appended to the base path so that "/d/dl" does not accept "/d/dl2/x". A
     * target equal to the directory itself also fails, because its canonical path has no trailing
     * separator.
     */
    private static boolean isInsideDirectory(File directory, File target) throws IOException {
        String basePath = directory.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Starts with the text after the last "/". A name with a dot keeps itself unless its extension
     * is longer than 4 characters or contains "?". In that case the name comes from
     * Content-Disposition or becomes a random UUID. For example, "a.apk" stays, while "a.apk?x=1"
     * is replaced. Names without a dot are kept as-is.
     */
    public static String resolveFileName(String stringUrl, Map<String, List<String>> headers) throws UnsupportedEncodingException {

        String fileName = stringUrl.substring(stringUrl.lastIndexOf("/") + 1);

        /*有的没有带后缀名*/
        if (fileName.contains(".")) {
            String extensionName = fileName.substring(fileName.lastIndexOf(".") + 1);
            if (extensionName.length()>4 || extensionName.contains("?")) {
                List<String> dispositions = headers.get("Content-Disposition");
                String headerValue = dispositions != null && !dispositions.isEmpty() ? dispositions.get(0) : null;
                if (headerValue != null && headerValue.contains("filename")) {
                    int parseInt = headerValue.lastIndexOf("filename");
                    // Skips "filename" and one more character; for example, "attachment;
                    // filename=a.zip" gives "a.zip".
                    fileName = headerValue.substring(parseInt + "filename".length()+1);
                } else {
                    fileName = UUID.randomUUID().toString();
                }
            }
        }
         // Decoding runs last, so "my%20file.txt" becomes "my file.txt", and a "+" also becomes a
         // space.
         fileName = URLDecoder.decode(fileName, "UTF-8");
        return fileName;
    }

    /**
     * Opens the connection, sets the method, a connect timeout of 8000 ms and a read timeout of
     * 10000 ms.
     */
    public static HttpURLConnection openConnection2(String method, URL url) throws IOException {
        HttpURLConnection urlConnection;
        urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestMethod(method);
        urlConnection.setConnectTimeout(8000);
        urlConnection.setReadTimeout(10000);
        if ("https".equals(url.getProtocol())) {
            try {
                SslHelper.initSsl();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // setDefaultHostnameVerifier is process-wide, so it also applies to every
            // HttpsURLConnection created later. An initSsl failure is only printed and does not
            // stop this step.
            HttpsURLConnection.setDefaultHostnameVerifier(SslHelper.getHostnameVerifier());
        }
        return urlConnection;
    }

    public static String buildUrl(final String urlString, final Map<String, String> paramMap) {
        StringBuilder builder = new StringBuilder(urlString);
        if (paramMap != null && paramMap.size() > 0) {
            boolean first = true;
            for (String key : paramMap.keySet()) {
                if (key != null && paramMap.get(key) != null) {
                    String pre;
                    if (first) {
                        first = false;
                        pre = "?";
                    } else {
                        pre = "&";
                    }
                    builder.append(pre);
                    builder.append(key);
                    builder.append("=");
                    builder.append(paramMap.get(key));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Null or empty input gives "". A string not starting with "http" gets SchemeConfig's scheme
     * and "://" in front, and a trailing "/" is ensured. For example, "api.x.com" becomes scheme +
     * "://api.x.com/".
     */
    public static String normalizeUrl(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return "";
        }
        if (!urlString.startsWith("http")) {
            urlString = SchemeConfig.getScheme() + "://" + urlString;
        }
        if (!urlString.endsWith("/")) {
            return urlString + "/";
        }
        return urlString;
    }
    /**
     * Concatenates the values with no separator, then trims; a null list gives "".
     */
    public static String joinHeaderValues(List<String> headerValues) {
        if (headerValues != null) {
            StringBuffer headerValue = new StringBuffer();
            for (String newHeaderValue : headerValues) {
                headerValue.append(newHeaderValue);
            }
            return headerValue.toString().trim();
        }
        return "";
    }
}
