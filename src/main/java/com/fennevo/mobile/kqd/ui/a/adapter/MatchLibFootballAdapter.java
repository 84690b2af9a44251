/*
 * Adapter over MatchLibFootballBean with an empty initial list and an empty convert, so its rows
 * get no data, and the Context argument is not used.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;

import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.fennevo.mobile.baselib.api.data.MatchLibFootballBean;

import java.util.ArrayList;

public class MatchLibFootballAdapter extends BaseQuickAdapter2<MatchLibFootballBean, BaseViewHolder2> {
    @Override
    public void convert(BaseViewHolder2 holder, MatchLibFootballBean matchLibFootballBean, int position) {
    }

    public MatchLibFootballAdapter(Context context) {
        super(new ArrayList());
    }
}
