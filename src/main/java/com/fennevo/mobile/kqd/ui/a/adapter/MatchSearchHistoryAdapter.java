/*
 * Binds search history entries to a single-text layout that shows each HotSearch name, starting
 * from an empty list of its own.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import com.fennevo.mobile.baselib.api.data.HotSearch;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ViewIds4;

import java.util.ArrayList;

public class MatchSearchHistoryAdapter extends BaseQuickAdapter2<HotSearch,BaseViewHolder2> {
    public MatchSearchHistoryAdapter(){
        super(LayoutIds6.match_search_history_item,new ArrayList<HotSearch>());
    }
    @Override
    public void convert(BaseViewHolder2 helper, HotSearch item, int position) {
        helper.setText(ViewIds4.historyText,item.getName());
    }
}
