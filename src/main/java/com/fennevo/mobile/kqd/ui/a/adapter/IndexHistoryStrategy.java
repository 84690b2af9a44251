/*
 * Contract for an index history view: a strategy gives a name and a title, builds the title view
 * for a type, returns the list adapter for that type, and produces a string array from the history
 * data.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fennevo.mobile.kqd.data.IndexHistoryData;
import com.fennevo.mobile.kqd.data.IndexHistoryItem;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.BaseQuickAdapter2;

public interface IndexHistoryStrategy {

    String  getName();

    String getTitle();

    View getTitleView(final Context context, final ViewGroup parent,int type);

    BaseQuickAdapter2<IndexHistoryItem, BaseViewHolder2> getAdapter(int type);

    String[] getMultTV03(IndexHistoryData data);

}
