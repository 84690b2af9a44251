// Stand-in for RxHttp's GsonUtil (rxhttp.wrapper.utils), which no registry serves: hands on to Gson.
package rxhttp.wrapper.utils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

public class GsonUtil {

    // A fastjson object asked for (JSONObject, JSONArray) is built by fastjson, so that its rows read back as JSON.
    private static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(JSON.class,
            (JsonDeserializer<JSON>) (json, type, context) -> JSON.parseObject(json.toString(), type)).create();

    /**
     * Parses json into the given type; null or empty json gives null.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
