/*
 * Binds HistoryHonor entries for a dialog list. Each item shows the tournament logo and the name
 * with its count of years. It also holds a nested vertical RecyclerView that lists the years three
 * per row through MatchLibTeamDetailInfoHisteryDialogSubAdapter, which gets a new instance and
 * layout manager on every bind.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.HistoryHonor;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds6;

import java.util.LinkedList;
import java.util.List;

public class MatchLibTeamDetailInfoHisteryDialogAdapter extends BaseQuickAdapter2<HistoryHonor, BaseViewHolder2> {

    public MatchLibTeamDetailInfoHisteryDialogAdapter(@Nullable List<HistoryHonor> data) {
        super(LayoutIds6.item_history_honor, data);
    }

    @Override
    public void convert(BaseViewHolder2 holder, HistoryHonor teams, int position) {
        // Years are split on commas, and the array length is the count in the title. "2001, 2005"
        // gives two entries and the suffix "-2". An empty string gives one empty entry, so the
        // count shows 1.
        String[] yeatss = teams.getYears().split("\\,");
        ImageLoader.loadImageNoFade(mContext,teams.getTournamentLogo(),ImageView.class.cast(holder.getView(ViewIds4.iv_logo)));
        TextView.class.cast(holder.getView(ViewIds4.tv_tournament_name)).setText(teams.getTournamentName()+"-"+yeatss.length);
        BaseQuickAdapter2 baseQuickAdapter2 = new MatchLibTeamDetailInfoHisteryDialogSubAdapter(null);
        RecyclerView.class.cast(holder.getView(ViewIds4.rv_years)).setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        RecyclerView.class.cast(holder.getView(ViewIds4.rv_years)).setAdapter(baseQuickAdapter2);

        // 每行三个年份
        List<String[]> mData = new LinkedList<>();
        // Each year, with spaces removed, goes into slot i % 3. A chunk is emitted when slot 2
        // fills or at the last year, so five years give [y0,y1,y2] and [y3,y4,null].
        String[] datas = new String[3];
        for (int i = 0; i < yeatss.length; i++) {
            datas[i%3] = yeatss[i].replace(" ","");
            if ((i % 3 == 2) || (i == yeatss.length -1)){
                mData.add(datas);
                datas = new String[3];
            }
        }
        // Passes the chunks to the nested adapter, which shows one row per chunk.
        baseQuickAdapter2.setNewData(mData);
    }
}
