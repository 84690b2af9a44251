/*
 * Reads a JSON array of UserAreaNo records from a raw resource, sorts them by a pinyin-based key
 * and derives a one-character initial from each zhName. readAreaJson supplies the text that
 * loadAreaList parses and sorts. groupByInitial and extractInitials compute the same initial for
 * each item and compare it only with the previous item's, so equal initials merge only when they
 * are adjacent, as they are in loadAreaList's sorted output. Every method reads charAt(0) of
 * zhName, so an empty name throws StringIndexOutOfBoundsException.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.fennevo.mobile.baselib.data.UserAreaNo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AreaUtils {
    /**
     * 按拼音分组并返回已包含头部信息的列表
     */
    public static List<IndexedArea> groupByInitial(@NonNull List<UserAreaNo> areas) {
        // Presized to the input, since each area yields exactly one IndexedArea, kept in input
        // order.
        List<IndexedArea> result = new ArrayList<>(areas.size());
        String lastInitial = null;

        for (int i = 0; i < areas.size(); i++) {
            UserAreaNo current = areas.get(i);
            String initial;

            if (PinyinUtil.isChineseChar(current.getZhName().charAt(0))) {
                // A leading Chinese character gives the first letter of its toPinyin result; any
                // other name gives its own first character, with its case unchanged.
                initial = String.valueOf(PinyinUtil.toPinyin(current.getZhName().charAt(0)).charAt(0));
            } else {
                initial = current.getZhName().substring(0, 1);
            }

            // The first item always gets a header because lastInitial starts as null. Initials A,
            // A, B give headers true, false, true.
            boolean showHeader = !TextUtils.equals(initial, lastInitial);

            result.add(new IndexedArea(current, initial, showHeader));
            lastInitial = initial;
        }

        return result;
    }

    /**
     * 加载area数据并进行拼音排序
     */
    public static List<UserAreaNo> loadAreaList(Context context) {
        List<UserAreaNo> areaList = new ArrayList<>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // The resource text must parse to a JSON array; otherwise getAsJsonArray throws
        // IllegalStateException.
        JsonArray jsonArray = parser.parse(readAreaJson(context)).getAsJsonArray();

        for (JsonElement element : jsonArray) {
            UserAreaNo bean = gson.fromJson(element, UserAreaNo.class);
            areaList.add(bean);
        }

        // 使用拼音排序
        Collections.sort(areaList, new Comparator<UserAreaNo>() {
            @Override
            public int compare(UserAreaNo o1, UserAreaNo o2) {
                String pinyin1, pinyin2;

                // Each name is keyed on its own. A name that starts with a Chinese character is keyed
                // on that first character's pinyin, and any other name is keyed on the whole name.
                // Names that tie keep their input order, because Collections.sort is stable.
                if (PinyinUtil.isChineseChar(o1.getZhName().charAt(0))) {
                    pinyin1 = PinyinUtil.toPinyin(o1.getZhName().charAt(0));
                } else {
                    pinyin1 = o1.getZhName();
                }
                if (PinyinUtil.isChineseChar(o2.getZhName().charAt(0))) {
                    pinyin2 = PinyinUtil.toPinyin(o2.getZhName().charAt(0));
                } else {
                    pinyin2 = o2.getZhName();
                }

                return pinyin1.compareTo(pinyin2);
            }
        });

        return areaList;
    }

    /**
     * 提取首字母列表，相邻重复的首字母只保留一个
     */
    public static List<String> extractInitials(@NonNull List<UserAreaNo> areas) {
        ArrayList<String> initials = new ArrayList<>();
        String lastInitial = null;

        for (int i = 0; i < areas.size(); i++) {
            UserAreaNo current = areas.get(i);
            String initial;

            if (PinyinUtil.isChineseChar(current.getZhName().charAt(0))) {
                initial = String.valueOf(PinyinUtil.toPinyin(current.getZhName().charAt(0)).charAt(0));
            } else {
                initial = current.getZhName().substring(0, 1);
            }

            // Only adjacent repeats are dropped: initials B, B, C, B give [B, C, B].
            if (!TextUtils.equals(initial, lastInitial)) {
                initials.add(initial);
            }
            lastInitial = initial;
        }

        return initials;
    }

    /**
     * 读取 area_no 原始资源的内容
     */
    public static String readAreaJson(Context context) {
        StringBuilder builder = new StringBuilder();

        // try-with-resources closes the reader and the raw stream on every exit; the reader
        // decodes with the platform default charset.
        try (InputStream inputStream = context.getResources().openRawResource(StringResources.area_no);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;

            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so the lines are concatenated without separators.
                builder.append(line);
            }
        } catch (IOException e) {
            // The error is only printed, and the method still returns whatever was appended before
            // the failure.
            e.printStackTrace();
        }

        return builder.toString();
    }
}
