/*
 * Builds a sorted list of area entries from a JSON array stored as a raw resource. readAreaJson
 * reads the whole resource into one string. loadAreas parses that string with Gson into one
 * MultiItemModel per array element, then sorts the list by the key from sortKey, so areas with
 * Chinese names order by the pinyin of their first character.
 */
package com.app.mobile1;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AreaLoader {
    public static List<MultiItemModel> loadAreas(Context context) {
        JsonParser parser = new JsonParser();
        List<MultiItemModel> list = new ArrayList<>();
        Gson gson = new Gson();
        // This throws unless the text is a JSON array; an empty string from a failed read is not
        // one.
        JsonArray asJsonArray = parser.parse(readAreaJson(context)).getAsJsonArray();
        for (JsonElement jsonElement : asJsonArray) {
            MultiItemModel countryModel = gson.fromJson(jsonElement, MultiItemModel.class);
            list.add(countryModel);
        }
        Collections.sort(list, new Comparator<MultiItemModel>() {
            @Override
            public int compare(MultiItemModel first, MultiItemModel second) {
                // Each name's first char picks its key: if it is Chinese, the key is that char's
                // pinyin; otherwise the whole name. Keys compare by String order. Empty
                // names throw.
                return sortKey(first.getName()).compareTo(sortKey(second.getName()));
            }
        });
        return list;
    }

    private static String sortKey(String name) {
        char c = name.charAt(0);
        // Only the first character is converted, so two Chinese names with the same first pinyin
        // compare equal and keep their parsed order, because Collections.sort is stable.
        return PinyinUtil.isChineseChar(c) ? String.valueOf(PinyinUtil.toPinyin(c)) : name;
    }

    public static String readAreaJson(Context context) {
        InputStream inputStream = null;
        BufferedReader bf = null;
        StringBuilder result = new StringBuilder();
        try {
            inputStream = context.getResources().openRawResource(StringResources.area_no);
            bf = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without their breaks; JSON treats those breaks as whitespace,
                // so the parse result is unchanged.
                result.append(line);
            }
        } catch (IOException e) {
            // On a read error the text read so far is still returned, and it may be empty.
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the stream it wraps, so the stream is closed
                // directly only when the reader was never created.
                if (bf != null) {
                    bf.close();
                } else if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

}
