package com.app.mobile1;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Signs a URL for a CDN that checks URL authentication, with the domain's token as the key.
 * signType picks the form: "A" adds auth_key={time}-{rand}-{uid}-{md5} to the query, "B" puts the
 * minute ({yyyyMMddHHmm}) and the md5 before the path, "C" puts the md5 and the hex time before
 * the path. An unknown type or a missing token gives "", and the caller then uses the unsigned URL.
 */
public final class UrlSigner {

    private UrlSigner() {
    }

    public static String sign(String url, Map<String, String> params, String extra, String cdn, String token, String signType) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String path = TextUtils.isEmpty(uri.getEncodedPath()) ? "/" : uri.getEncodedPath();
        String origin = uri.getScheme() + "://" + uri.getEncodedAuthority();
        String query = uri.getEncodedQuery();
        long seconds = System.currentTimeMillis() / 1000;
        if ("A".equalsIgnoreCase(signType)) {
            String hash = Md5Utils.md5Hex(path + "-" + seconds + "-0-0-" + token);
            String auth = "auth_key=" + seconds + "-0-0-" + hash;
            return origin + path + "?" + (TextUtils.isEmpty(query) ? auth : query + "&" + auth);
        }
        String tail = TextUtils.isEmpty(query) ? "" : "?" + query;
        if ("B".equalsIgnoreCase(signType)) {
            String minute = new java.text.SimpleDateFormat("yyyyMMddHHmm", java.util.Locale.US).format(new java.util.Date(seconds * 1000));
            return origin + "/" + minute + "/" + Md5Utils.md5Hex(token + minute + path) + path + tail;
        }
        if ("C".equalsIgnoreCase(signType)) {
            String hex = Long.toHexString(seconds);
            return origin + "/" + Md5Utils.md5Hex(token + path + hex) + "/" + hex + path + tail;
        }
        return "";
    }
}
