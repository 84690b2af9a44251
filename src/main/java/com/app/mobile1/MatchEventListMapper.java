/*
 * Turns a list of raw strings into a match event response and stores every parsed event through
 * the MatchEventManager singleton as a side effect. Null or empty input, and a null result from
 * MatchEventParser, both yield a response flagged empty. Every normal return is therefore
 * non-null, and only an exception from parsing escapes.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.match.MatchEventBean;
import com.fennevo.mobile.kqd.ui.c.bean.MatchEventListResponse;

import java.util.List;
import java.util.Map;

public class MatchEventListMapper implements ThrowingFunction<List<String>, MatchEventListResponse> {
    /**
     * Apply this function to the given argument.
     *
     * @param stringList the function argument
     * @return the function result
     * @throws Exception on error
     */
    @Override
    public MatchEventListResponse apply(@NonNull List<String> stringList) throws Exception {
        // Null is checked despite @NonNull because the annotation is not enforced at runtime.
        if (stringList == null || stringList.isEmpty()) {
            MatchEventListResponse response = new MatchEventListResponse();
            response.setEmpty(true);
            return response;
        }
        MatchEventParser parser = new MatchEventParser(stringList);
        MatchEventListResponse response = parser.parse();
        // Only the map's values are saved, one at a time in the map's iteration order; the integer
        // keys are not passed on.
        if(response != null && response.dataList != null){
            for (Map.Entry<Integer, MatchEventBean> entry: response.dataList.entrySet()){
                MatchEventManager.getInstance().save(entry.getValue());
            }
        }
        // The empty fallback is built after the save loop, so the loop runs only on a real parsed
        // response.
        if(response == null){
            response = new MatchEventListResponse();
            response.setEmpty(true);
        }
        return response;
    }
}
