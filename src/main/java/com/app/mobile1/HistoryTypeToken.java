/*
 * Supplies the generic type List<String> to Gson, so stored search-history JSON deserializes as a
 * list of strings.
 */
package com.app.mobile1;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HistoryTypeToken extends TypeToken<List<String>> {
    public final LiveSearchViewModel2 viewModel;

    public HistoryTypeToken(LiveSearchViewModel2 viewModel) {
        this.viewModel = viewModel;
    }
}
