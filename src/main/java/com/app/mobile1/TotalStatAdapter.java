package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.kqd3.model.cs.CsOutsPlayer;

import java.util.ArrayList;

/**
 * The statistics beside OutsPlayerAdapter's player column, row for row: GlobalFlags.mode rows are
 * headers, every other row shows a player's K/D/A, ADR, KAST and first-kill difference.
 */
public class TotalStatAdapter extends MultiItemAdapter<CsOutsPlayer, BaseViewHolder2> {
    public Context context;

    public TotalStatAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(GlobalFlags.mode, LayoutRes2.ll);
        addItemType(GlobalFlags.counter, R.layout.item_cs_total_stat);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 holder, CsOutsPlayer item, int position) {
        if (item == null || holder.getItemViewType() == GlobalFlags.mode) {
            return;
        }
        holder.setText(IdRes2.j21, item.getKills() + "/" + item.getDeaths() + "/" + item.getAssists());
        holder.setText(IdRes2.j73, item.getAdr());
        holder.setText(IdRes2.j75, item.getKast());
        holder.setText(IdRes2.j7m, item.getFkDiff());
    }
}
