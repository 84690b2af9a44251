package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.ui.a.adapter.EuropeanIndexAdpater;
import com.fennevo.mobile.kqd.ui.a.adapter.IndexSubAdapter;
import com.fennevo.mobile.kqd.ui.a.adapter.YPanAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one index page (1 handicap, 2 win/lose, 3 goals, 9 corners): the books that have
 * a line, the major books first, shown by the page type's adapter.
 */
public class IndexTypeProvider implements MatchIndexProvider {

    public final int indexType;

    public IndexTypeProvider(int indexType) {
        this.indexType = indexType;
    }

    @Override
    public void loadMatches(List<MatchIndex> matches, ResultCallback4<List<MatchIndex>> callback) {
        List<MatchIndex> filtered = filterMatches(matches);
        List<MatchIndex> sorted = new ArrayList<>();
        for (MatchIndex index : filtered) {
            if (index.isMajorFlag()) {
                sorted.add(index);
            }
        }
        for (MatchIndex index : filtered) {
            if (!index.isMajorFlag()) {
                sorted.add(index);
            }
        }
        callback.onResult(sorted);
    }

    @Override
    public List<MatchIndex> filterMatches(List<MatchIndex> allMatches) {
        List<MatchIndex> result = new ArrayList<>();
        if (allMatches != null) {
            for (MatchIndex index : allMatches) {
                if (index != null && !TextUtils.isEmpty(index.getBookId())) {
                    result.add(index);
                }
            }
        }
        return result;
    }

    @Override
    public String getTitle() {
        switch (indexType) {
            case 2:
                return StringConstants.FOOTBALL_SECOND_TAB;
            case 3:
                return StringConstants.FOOTBALL_THIRD_TAB;
            case 9:
                return "角球";
            default:
                return StringConstants.FOOTBALL_FIRST_TAB;
        }
    }

    @Override
    public IndexSubAdapter createSubAdapter(Context context, int matchType) {
        if (indexType == 2) {
            return new EuropeanIndexAdpater(context, matchType);
        }
        return new YPanAdapter(context, matchType, indexType);
    }
}
