package com.app.mobile1;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The words table from the menu config: a JSON object of key to text, looked up by key.
 */
public final class WordsModel {
    public final Map<String, String> words;

    public WordsModel(Map<String, String> words) {
        this.words = words;
    }

    public static WordsModel empty() {
        return new WordsModel(new HashMap<>());
    }

    public static WordsModel fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, String> words = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            words.put(key, object.optString(key));
        }
        return new WordsModel(words);
    }

    public String lookup(String key) {
        return words.get(key);
    }

    public String toJson() {
        return new JSONObject(words).toString();
    }
}
