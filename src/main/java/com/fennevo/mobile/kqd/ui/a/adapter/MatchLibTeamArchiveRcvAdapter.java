/*
 * Binds TeamArchive stat tabs, styling each by its isSelectEnable flag and reporting taps by
 * adapter position to an optional OnTeamItemClickListener. The adapter never changes the flags
 * itself. The caller has to update them and refresh for the highlight to move.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.TeamArchive;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ColorRes7;

import java.util.List;

/**
 * 球队档案适配器
 */
public class MatchLibTeamArchiveRcvAdapter extends BaseQuickAdapter2<TeamArchive, BaseViewHolder2> {

    public MatchLibTeamArchiveRcvAdapter(@Nullable List<TeamArchive> data) {
        super(LayoutIds6.item_team_archive, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, TeamArchive item, int position) {
        TextView tvStatName = helper.getView(ViewIds4.tv_stat_name);
        tvStatName.setText(item.getStatName());
        View turningPageLine = helper.getView(ViewIds4.view_selected_line);
        // Selected tabs get highlight text and line color on bg_primary. Unselected tabs leave the
        // line color alone because helper.setVisible below hides the line.
        if (item.isSelectEnable()){
            tvStatName.setTextColor(ColorUtils3.getColor(mContext, ColorRes7.text_highlight));
            tvStatName.setBackgroundColor(ColorUtils3.getColor(mContext,ColorRes7.bg_primary));
            turningPageLine.setBackgroundColor(ColorUtils3.getColor(mContext,ColorRes7.text_highlight));
        }else {
            tvStatName.setTextColor(ColorUtils3.getColor(mContext,ColorRes7.text_secondary));
            tvStatName.setBackgroundColor(ColorUtils3.getColor(mContext,ColorRes7.bg_unselected));
        }
        tvStatName.setSelected(item.isSelectEnable());
        helper.setVisible(ViewIds4.view_selected_line,item.isSelectEnable());
        // The position is captured at bind time. Taps are ignored until a listener is registered.
        helper.getView(ViewIds4.layout_stat_item).setOnClickListener(v -> {
            if (clickListener!=null){
                clickListener.onTeamItemClick(position);
            }
        });
    }

    /**
     * Null until setOnTeamItemClickListener is called.
     */
    private OnTeamItemClickListener clickListener;

    public void setOnTeamItemClickListener(OnTeamItemClickListener listener){
        this.clickListener = listener;
    }

    public interface OnTeamItemClickListener{
        void onTeamItemClick(int position);
    }
}
