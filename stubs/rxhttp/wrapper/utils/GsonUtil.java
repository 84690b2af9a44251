// Stand-in for RxHttp's GsonUtil (rxhttp.wrapper.utils), which no registry serves: hands on to Gson.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Parses json into the given type; null or empty json gives null.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
