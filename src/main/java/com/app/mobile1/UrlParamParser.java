/*
 * Parses the query of a url string by splitting on '?', '&' and '=', without any decoding. parse
 * builds a SecretUrl from the base url plus the secret and extend parameters. isSecretUrl only
 * checks that both parameter names appear somewhere in the text, and parseParams returns every
 * parameter as a map. Only the text between the first and second '?' is read.
 */
package com.app.mobile1;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamParser {
    public static SecretUrl parse(String url){
        if(TextUtils.isEmpty(url))
            return null;
        // The brackets make '?' and '&' literal characters in the regex split.
        String PARTTEN = "[?]";
        String Partten2 = "[&]";
        String[] strs = url.split(PARTTEN);
        // A url without '?', or with nothing after it such as "a?", yields null, because split
        // drops trailing empty strings.
        if(strs.length <= 1)
            return null;
        String url2 = strs[0];
        Logger3.d("UrlHelper","url:" + url2 + "\nparam:" + strs[1]);
        int secret = 0;
        String extend = "";
        String[] paramList = strs[1].split(Partten2);
        for (String s : paramList) {
            Logger3.d("UrlHelper","strSplit:" + s);
            // This splits on every '=', so "extend=a=b" keeps only "a" as extend.
            String[] paramIndex = s.split("[=]");
            if(paramIndex[0].equals("secret")){
                if(paramIndex.length > 1){
                    try {
                        // A missing or non-numeric secret leaves 0, or the last valid value if the
                        // name repeats.
                        secret = Integer.parseInt(paramIndex[1]);
                    } catch (NumberFormatException e) {
                        // keep the current value
                    }
                }
            }
            else if(paramIndex[0].equals("extend")){
                extend = paramIndex.length > 1 ? paramIndex[1] : "";
            }
        }
        Logger3.d("UrlHelper","secret:" + secret + "  extend:" + extend);
        // Later duplicates of secret or extend overwrite earlier ones.
        return new SecretUrl(url2, secret, extend);
    }
    public static boolean isSecretUrl(String url){
        String secretParam = "secret=";
        String extendParam = "extend=";
        return !TextUtils.isEmpty(url) && url.contains(secretParam) && url.contains(extendParam);
    }

    /**
     * Name and value pairs of the url's query, as written, not decoded. Returns null for an empty
     * url or one without '?'.
     */
    public static Map<String, String> parseParams(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        String[] strs = url.split("[?]");
        if (strs.length <= 1)
            return null;
        Map<String, String> params = new HashMap<>();
        for (String s : strs[1].split("[&]")) {
            // The limit of 2 keeps any '=' inside the value, so "a=b=c" maps a to "b=c". When a
            // name repeats, its last value wins.
            String[] paramIndex = s.split("[=]", 2);
            params.put(paramIndex[0], paramIndex.length > 1 ? paramIndex[1] : "");
        }
        return params;
    }
}
