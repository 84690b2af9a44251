package com.app.mobile1;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe forms of strings and lists for getters, views and log lines: a null string becomes
 * "", a null list an empty one. Values that are not null are returned as they are.
 */
public class StringUtils2 {

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String nullToEmpty(String text) {
        return orEmpty(text);
    }

    public static String normalize(String text) {
        return orEmpty(text);
    }

    public static String safe(String text) {
        return orEmpty(text);
    }

    public static String safeString(String text) {
        return orEmpty(text);
    }

    public static String safeText(String text) {
        return orEmpty(text);
    }

    public static String toSafeString(String text) {
        return orEmpty(text);
    }

    public static String toDisplayText(String text) {
        return orEmpty(text);
    }

    public static String formatDisplayTime(String text) {
        return orEmpty(text);
    }

    public static String formatText(String text) {
        return orEmpty(text);
    }

    public static String formatAmount(String text) {
        return orEmpty(text);
    }

    public static String formatId(String text) {
        return orEmpty(text);
    }

    public static String toKey(String text) {
        return orEmpty(text);
    }

    public static String clean(String text) {
        return orEmpty(text);
    }

    public static String format(String text) {
        return orEmpty(text);
    }

    public static String mask(String text) {
        return orEmpty(text);
    }

    public static String decode(String text) {
        return orEmpty(text);
    }

    public static String encode(String text) {
        return orEmpty(text);
    }

    /**
     * The flags are not read: like decode(String), this only makes null "".
     */
    public static String decode(String text, int flags) {
        return orEmpty(text);
    }

    /**
     * The key is stored as its MD5 hex digest.
     */
    public static String encodeKey(String key) {
        return Md5Utils.md5Hex(orEmpty(key));
    }

    public static String defaultIfNull(String text, String defaultText) {
        return text == null ? defaultText : text;
    }

    public static String orDefault(String text, String defaultText) {
        return defaultIfNull(text, defaultText);
    }

    /**
     * Keeps the first maxLength characters.
     */
    public static String truncate(String text, int maxLength) {
        String value = orEmpty(text);
        return value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public static <T> List<T> safeList(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> List<T> orEmptyList(List<T> list) {
        return safeList(list);
    }

    public static <T> List<T> listOrEmpty(List<T> list) {
        return orEmptyList(list);
    }

    public static <T> List<T> toList(List<T> list) {
        return orEmptyList(list);
    }

    /**
     * A new list with the same items, so later changes to either list leave the other as it is.
     */
    public static <T> List<T> copyList(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
