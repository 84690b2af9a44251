/*
 * Supplies the pieces of a history section for the index named by StringConstants.EUR_INDEX_NAME:
 * its title, three labelled win, draw and lose counts, a header view with fixed column text, and a
 * new list adapter on each request.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.kqd.data.IndexHistoryData;
import com.fennevo.mobile.kqd.data.IndexHistoryItem;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.IndexHistoryAdapter;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.StringConstants;

public class EURIndexHistoryStrategy implements IndexHistoryStrategy {
    @Override
    public String getTitle() {
        return "历史相同" + StringConstants.EUR_INDEX_NAME;
    }

    @Override
    public String getName() {
        return StringConstants.EUR_INDEX_NAME;
    }
    @Override
    public String[] getMultTV03(IndexHistoryData ep) {
        // The array always has three slots. With a null ep all three stay null; otherwise a win
        // count of 4 gives "4胜".
        String[] mutls = new String[3];
        if(ep!=null) {
            mutls[0] = ep.getWin() + "胜";
            mutls[1] = ep.getDraw() + "平";
            mutls[2] = ep.getLose() + "负";
        }
        return mutls;
    }
    @Override
    public View getTitleView(Context context, ViewGroup parent, int indexItemGvw_flag) {

        View view = LayoutInflater.from(context).inflate(LayoutIds6.jt5, parent,false);
        TextView viewById = view.findViewById(ViewIds4.h1);
        TextView tv = view.findViewById(ViewIds4.d7u);
        // Only the second text view is null-checked, so the first must exist in the inflated
        // layout.
        if(tv!=null)
        tv.setText(StringConstants.EUR_HISTORY_COLUMN_TITLE);
        viewById.setText("主队 比分 客队");
        return view;
    }
    @Override
    public BaseQuickAdapter2<IndexHistoryItem, BaseViewHolder2> getAdapter(int flag) {
        // A new adapter is built on each call, with flag passed straight through.
        return new IndexHistoryAdapter(flag);
    }
}
