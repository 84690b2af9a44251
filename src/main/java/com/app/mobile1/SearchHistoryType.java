/*
 * Gson TypeToken subclass capturing List<String> so stored search history can be parsed; it also
 * keeps the owning view model.
 */
package com.app.mobile1;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SearchHistoryType extends TypeToken<List<String>> {
    public final LiveSearchViewModel outer;

    public SearchHistoryType(LiveSearchViewModel o) {
        outer = o;
    }
}
