/*
 * Shows one row of up to three year strings, one per TextView.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds6;

import java.util.List;

public class MatchLibTeamDetailInfoHisteryDialogSubAdapter extends BaseQuickAdapter2<String[], BaseViewHolder2> {

    public MatchLibTeamDetailInfoHisteryDialogSubAdapter(@Nullable List<String[]> data) {
        super(LayoutIds6.item_history_honor_years, data);
    }

    @Override
    public void convert(BaseViewHolder2 holder, String[] strings, int position) {
        TextView.class.cast(holder.getView(ViewIds4.tv_year1)).setText(strings[0]);
        // The length checks allow arrays shorter than three. Chunks from the parent adapter are
        // always three long, and their unused slots hold null, which setText shows as empty text.
        if (strings.length > 1){
            TextView.class.cast(holder.getView(ViewIds4.tv_year2)).setText(strings[1]);
        }
        if (strings.length > 2){
            TextView.class.cast(holder.getView(ViewIds4.tv_year3)).setText(strings[2]);
        }

    }
}
