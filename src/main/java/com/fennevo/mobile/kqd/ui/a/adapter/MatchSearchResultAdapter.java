/*
 * Binds search results to a one-text layout that shows each MatchSearch's tint name, starting from
 * an empty list of its own.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import com.fennevo.mobile.baselib.api.data.MatchSearch;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ViewIds4;

import java.util.ArrayList;

public class MatchSearchResultAdapter extends BaseQuickAdapter2<MatchSearch,BaseViewHolder2> {


    public MatchSearchResultAdapter() {
        super(LayoutIds6.match_search_result_item,new ArrayList<MatchSearch>());
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchSearch item, int position) {
        helper.setText(ViewIds4.nameText,item.getTintName());
    }


}
