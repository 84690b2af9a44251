package com.app.mobile1;

import com.fennevo.mobile.baselib.api.entity.CusDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Null-safe reads of text and lists that come from the server or from the user: a missing text
 * is read as "", a missing list as an empty list, so callers can show or send them as they are.
 */
public class MsgContentCodec {

    public static String decode(String text) {
        return text == null ? "" : text;
    }

    public static String encode(String text) {
        return decode(text);
    }

    public static String clean(String text) {
        return decode(text);
    }

    public static String normalize(String text) {
        return decode(text);
    }

    public static String convert(String text) {
        return decode(text);
    }

    public static String format(String text) {
        return decode(text);
    }

    public static String asString(String text) {
        return decode(text);
    }

    public static <T> List<T> safeList(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> List<T> transformList(List<T> list) {
        return safeList(list);
    }

    public static List<String> cleanList(List<String> list) {
        return safeList(list);
    }

    /** The companies pinned to the top come first; within each group, the earliest added first. */
    public static List<CusDataBean> sort(List<CusDataBean> list) {
        List<CusDataBean> sorted = new ArrayList<>(safeList(list));
        Collections.sort(sorted, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(a.getAddTime(), b.getAddTime()));
        return sorted;
    }
}
