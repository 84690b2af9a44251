/*
 * Turns a JSON object of string pairs into per-group maps held in the inherited definitions field,
 * then signals onLoaded. Each key is decoded and split on "_" into a definition name and a group.
 * The definition name is resolved via reflection to a static String field on LiveVideo.Definition,
 * and that field's value becomes the inner key. The decoded JSON value becomes the inner value. An
 * entry that fails in any step is logged and skipped, so one bad pair does not stop the rest.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.common.data.bean.LiveVideo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LiveDefinitionLoader extends DefinitionSource {

    @Override
    public void parse(String json) {
        // Empty input and a null parse result return before the clear, so previously loaded
        // definitions survive.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        Map<String, String> dbMap = gson.fromJson(json, new TypeToken<Map<String, String>>(){}.getType());
        if (dbMap == null) {
            return;
        }
        // Clearing happens only once the JSON has parsed, so the new content replaces the old
        // entirely.
        definitions.clear();

        Set<Map.Entry<String, String>> entries = dbMap.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            try {
                String key = StringUtils2.decode(entry.getKey());
                String value = StringUtils2.decode(entry.getValue());
                // A key without "_" makes strings[1] throw, which the catch turns into a skipped
                // entry; segments after the second are ignored.
                String[] strings = key.split("_");
                String definition = StringUtils2.decode(strings[0]);
                String group = StringUtils2.decode(strings[1]);

                if (!TextUtils.isEmpty(definition) && !TextUtils.isEmpty(group)
                        && !TextUtils.isEmpty(value)) {
                    Map<String, String> liveDefinitionMap = definitions.get(group);
                    if (liveDefinitionMap == null) {
                        liveDefinitionMap = new HashMap<>();
                    }
                    putDefinition(liveDefinitionMap, definition, value);
                    // Put back even when the map already existed, because a freshly created map is
                    // not yet stored.
                    definitions.put(group, liveDefinitionMap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // onLoaded fires only when at least one group was stored; an input whose entries all fail
        // leaves definitions empty and silent.
        if (!definitions.isEmpty()) {
            onLoaded();
        }
    }

    /**
     * Looks up a static field of LiveVideo.Definition by the given name. It throws
     * NoSuchFieldException when there is no such field, and a ClassCastException when the field is
     * not a String; parse catches both. Pairs whose field value or map value is empty are dropped.
     */
    public final void putDefinition(Map<String, String> liveDefinitionMap, String key, String value)
            throws NoSuchFieldException, IllegalAccessException {
        if (!TextUtils.isEmpty(key) && liveDefinitionMap != null) {
            Class<LiveVideo.Definition> definitionClass = LiveVideo.Definition.class;
            Field declaredField = definitionClass.getDeclaredField(key);
            declaredField.setAccessible(true);
            // For a static field the object argument to get is ignored, so passing the Class
            // works.
            String code = (String) declaredField.get(definitionClass);
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(value)) {
                liveDefinitionMap.put(code, value);
            }
        }
    }
}
