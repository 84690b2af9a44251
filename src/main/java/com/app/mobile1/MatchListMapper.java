/*
 * Turns a list of raw strings into a MatchListExtendsResponse and never returns null. Null or
 * empty input, or a null parse result, gives a response flagged empty. A successful parse passes
 * the values of its dataList map to MatchExtendsCache.syncMatchIds before returning.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd.ui.c.bean.MatchListExtendsResponse;

import java.util.ArrayList;
import java.util.List;

public class MatchListMapper implements ThrowingFunction<List<String>, MatchListExtendsResponse> {

    @Override
    public MatchListExtendsResponse apply(List<String> match) throws Exception {
        if (match == null || match.isEmpty()) {
            MatchListExtendsResponse response = new MatchListExtendsResponse();
            response.setEmpty(true);
            return response;
        }
        MatchListExtendsResponse response = new MatchExtendsParser(match).getMatchExtends();
        if(response != null){
            if(response.dataList != null){
                // The values are copied into a new ArrayList, so the cache gets its own list
                // rather than the map's values view.
                MatchExtendsCache.syncMatchIds(new ArrayList<>(response.dataList.values()));
            }
        }
        if(response == null){
            response = new MatchListExtendsResponse();
            response.setEmpty(true);
        }
        return response;
    }
}
