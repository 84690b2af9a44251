/*
 * Turns a JSON envelope with code, msg and a list under "data" into that list. parseBody reads the
 * body text, and ensureDataField turns an empty or "null" data value into an empty array when the
 * code is not 200. Gson then decodes the text as CollectResult of List. In guest mode the data is
 * returned whatever the code; otherwise code 200 returns the data, with null becoming an empty
 * list, and any other code throws ApiException.
 */
package com.app.mobile1;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 数组数据解析
 */
public class ListResponseParser<T> extends TypeToken2<List<T>> {

    @SuppressWarnings("unused")
    public ListResponseParser() {
        super();
    }

    public <T> ListResponseParser(Class<T> clazz) {
        super(clazz);
    }

    public String ensureDataField(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        // Text without the substring "data" is returned unchanged without JSON parsing.
        if (!s.contains("data")) {
            return s;
        }
        try {
            JSONObject json = new JSONObject(s);
            // A missing code counts as 200, which leaves the text unchanged.
            int errorCode = json.optInt("code", 200);
            if (errorCode != 200) {
                // getString throws when there is no data key; the catch below then returns the
                // text as it came.
                String dataStr = json.getString("data");
                if (TextUtils.isEmpty(dataStr) || "null".equals(dataStr)) {
                    json.putOpt("data", new JSONArray());
                    s = json.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @Override
    public List<T> parseBody(Response response) throws IOException {
        String jsonStr = parseResponse(response);
        jsonStr = ensureDataField(jsonStr);
        String url = response.request().url().url().toString();
        if (url.contains("continuous/statics/group")) {
            jsonStr.length();
        }
        // The nested type passed to Gson wraps the element type held in type inside List and
        // CollectResult.
        CollectResult result = (CollectResult) GsonUtil.fromJson(jsonStr, ParameterizedTypeImpl.of(CollectResult.class, List.class, type));
        if (result == null) {
            throw new ApiException("data parse fail", response);
        }
        // Guest mode skips the code check entirely.
        if (NetworkConfig.getLoginChecker() != null && NetworkConfig.getLoginChecker().isGuestMode()) {
            if (result.getData() == null) {
                result.setData(new ArrayList<>());
            }
            return (List<T>) result.getData();
        }
        if (result.getCode() == 200) {
            List<T> data = (List<T>) result.getData();
            if (data == null) {
                data = new ArrayList<>();
            }
            return data;
        }
        // The numeric code is passed as text along with the server message.
        throw new ApiException(String.valueOf(result.getCode()), result.getMsg(), response);
    }
}
