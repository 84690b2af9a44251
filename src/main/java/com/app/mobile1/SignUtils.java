/*
 * Produces request signatures. Parameters from a URL or request body become a key-sorted query
 * string, and a fixed key and a timestamp are appended. The SignDigest result is returned with the
 * timestamp and a random nonce as sign, t and r. The instance methods form a separate scheme that
 * drops empty values and signs with MD5 and no timestamp.
 */
package com.app.mobile1;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import okio.Buffer;

public class SignUtils {
    /**
     * 构建query字符串，请求参数按key排序后以键值对形式串联组装。
     * key value必须都是String类型
     */
    public static String buildQueryString(Map<String, String> map, boolean urlEncode, boolean lowerCase) {
        // Example: {b=2, a=1} gives "a=1&b=2", with keys lowercased when lowerCase is set. Empty
        // keys are skipped, and without encoding a null value is written as "null". A null map, or
        // a null value when urlEncode is set, throws inside the try and yields "".
        try {
            List<Map.Entry<String, String>> indexList = new ArrayList<>(map.entrySet());
            Collections.sort(indexList, new Comparator<Map.Entry<String, String>>() {
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return o1.getKey().toString().compareTo(o2.getKey());
                }
            });

            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : indexList) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                String key = entry.getKey();
                String value = entry.getValue();
                if (urlEncode) {
                    value = URLEncoder.encode(value, "utf-8");
                }
                if (lowerCase) {
                    builder.append(key.toLowerCase() + "=" + value);
                } else {
                    builder.append(key + "=" + value);
                }
                builder.append("&");
            }

            String query = builder.toString();
            if (!query.isEmpty()) {
                // Drops the trailing & left by the loop.
                query = query.substring(0, query.length() - 1);
            }
            return query;
        } catch (Exception e) {
        }
        return "";
    }

    public static Map<String, String> signUrl(String url) {
        // A URL with no parsable parameters is still signed, over the key and timestamp alone.
        Map<String, String> params = UrlParamParser.parseParams(url);
        if (params == null) {
            params = new HashMap<>();
        }
        return buildSignParams(buildQueryString(params, false, false));
    }

    public static Map<String, String> signBody(RequestBody requestBody) {
        String data = "";
        if (requestBody != null) {
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                Map<String, String> params = new HashMap<>();
                if (formBody.size() > 0) {
                    for (int i = 0; i < formBody.size(); i++) {
                        // Names and values are taken in encoded form, so the signature covers them
                        // as sent.
                        params.put(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                }
                data = buildQueryString(params, false, false);
            } else {
                try {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    // Other bodies are signed over their raw UTF-8 text. If writing fails, data
                    // stays empty and only the key and timestamp are signed.
                    data = buffer.readUtf8();
                    buffer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return buildSignParams(data);
    }

    /**
     * 在参数串后拼接 key 与时间戳后签名，返回 sign、t、r 三个参数。
     */
    public static Map<String, String> buildSignParams(String params) {
        String data = params == null ? "" : params;
        // The timestamp is one second ahead of NetworkConfig time and is returned as t, so the
        // value sent matches the one signed.
        long locatime = NetworkConfig.getTimeMillis() + 1000;
        String s = "key=" + "SIGN_KEY_PLACEHOLDER" + "&t=" + locatime;
        if (!TextUtils.isEmpty(data)) {
            // Example: "a=1" becomes a=1, then &key= with the fixed key, then &t= with the time;
            // empty input signs only the key and time part.
            data += "&" + s;
        } else {
            data = s;
        }
        byte[] sha1 = SignDigest.digest(data);
        String sign = SignDigest.encode(sha1);
        // r is a random UUID without dashes, 32 hex characters, and is not part of the signed
        // text.
        String r = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> signParamsMap = new HashMap<>();
        signParamsMap.put("sign", sign);
        signParamsMap.put("t", String.valueOf(locatime));
        signParamsMap.put("r", r);
        return signParamsMap;
    }

    /**
     * Unlike the static version, entries with null or empty values are dropped and & is added only
     * between pairs, so no trimming is needed; values are never encoded.
     */
    public String buildQueryString(Map<String, String> params) {
        List<Map.Entry<String, String>> sortedList = new ArrayList<>(params.entrySet());
        Collections.sort(sortedList, (o1, o2) -> o1.getKey().compareTo(o2.getKey()));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedList) {
            if (entry.getKey() != null && !entry.getKey().isEmpty()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value != null && !value.isEmpty()) {
                    boolean isExitParams = sb.length() > 0;
                    if (isExitParams) {
                        sb.append("&");
                    }
                    sb.append(key + "=" + params.get(key));
                }
            }
        }
        return sb.toString();
    }

    // 拼接 key 后编码，再生成签名
    public String signParams(String paramsStr) {
        String sb = paramsStr + "&key=" + "SIGN_KEY_PLACEHOLDER";
        // MD5 over the params and key, with no timestamp, unlike buildSignParams.
        return Md5Utils.md5Hex(sb);
    }

    /**
     * Digest of the given text, as buildSignParams computes its sign.
     */
    public static String sign(String data) {
        return SignDigest.encode(SignDigest.digest(data));
    }

    /**
     * A non-static inner class, so each instance needs an enclosing SignUtils.
     */
    public class QueryParam {
        public String value;

        public String getValue() {
            return value;
        }
    }
}
