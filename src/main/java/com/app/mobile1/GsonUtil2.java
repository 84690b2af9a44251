/*
 * JSON helpers around Gson. A shared instance built in the static initializer serves map, object
 * and string conversion, while list parsing builds its own instance. Each method handles failure
 * differently: list parsing logs and returns what it has, object parsing and serialization print
 * the trace and return null, and map parsing lets exceptions propagate.
 */
package com.app.mobile1;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil2 {
  public static Gson gson;

  static {
    gson = new Gson();

  }

  /**
   * json 转为 list
   */

  public static <T> List<T> jsonToList(String json, Class<T> pojoCalss) {
     Gson gson = new Gson();
    List<T> list = new ArrayList<T>();
    JsonElement e;
    try {
      // Parsing to a tree first lets non-array input yield an empty list instead of failing. If an
      // element fails to convert partway through, the elements already converted are returned.
      e=JsonParser.parseString(json);
      if (e==null){
        return list;
      }
      if (e.isJsonArray()){
        for (JsonElement json2:
             e.getAsJsonArray()) {
          list.add(gson.fromJson(json2,pojoCalss));
        }
      }
    }catch (Exception exception){
      Log.e("JsonUtil", "jsonToList: ", exception);
      return list;

    }

    return list;
  }

  //json转为map对象
  public static <T> Map<String, T> jsonToMap(String json) {
    Map<String, T> map = null;
    if (gson != null) {
      // T is erased at run time, so Gson sees an unresolved type variable and deserializes each
      // value as it would a plain Object.
      map = gson.fromJson(json, new TypeToken<Map<String, T>>() {
      }.getType());
    }
    return map;
  }

  //将json字符串 转换成对应的实体对象，例如：传递User.class
  public static <T> T jsonToObject(String json, Class<T> tClass) {
    T t = null;
    try {
    if (gson != null) {
      t = gson.fromJson(json, tClass);
    }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return t;
  }

  //将对象 转换成json字符串
  public static String toJson(Object src) {
    String json = null;
    try {
      if (gson != null) {
        json = gson.toJson(src);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return json;
  }
}
