/*
 * Binds the stat columns shown beside MatchLibTeamDetailDataLeftAdapter's player rows. Type 2 rows
 * fill fourteen stat TextViews, and type 1 rebuilds a header of fourteen TextOrderView columns
 * from a fixed title list. Sort state travels with the header item: the column at orderIndex shows
 * orderStatue, the others show 1, and every column reports status changes to funClick.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.TeamDataPlayer;
import com.fennevo.mobile.kqd.ui.detail.widget.TextOrderView;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.LayoutIds6;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * 联赛库-球队详情-阵容数据-右
 */
public class MatchLibTeamDetailDataRightAdapter extends MultiItemAdapter<TeamDataPlayer, BaseViewHolder2> {

    public MatchLibTeamDetailDataRightAdapter(@Nullable List<TeamDataPlayer> data, Function2<Integer, Integer, Integer> funClick) {
        super(data);
        addItemType(1, LayoutIds6.item_player_data_header);//表头
        addItemType(2, LayoutIds6.item_player_data_row);//展示列
        this.funClick = funClick;
    }
    /**
     * Assigned once in the constructor and shared by every header column built in convert.
     */
    public Function2<Integer, Integer, Integer> funClick;

    @Override
    public void convert(BaseViewHolder2 helper, TeamDataPlayer item, int position) {

        // Each number is joined with "" so TextView.setText(CharSequence) is used. setText(int)
        // would treat the number as a string resource id. The double-doubles cast drops any
        // fractional part, so 3.0 prints as 3.
        if (item.getItemType() == 2) {//展示列
            ((TextView) helper.getView(ViewIds4.tv_matches)).setText(item.getMatches() + "");
            ((TextView) helper.getView(ViewIds4.tv_minutes_played)).setText(item.getMinutesPlayed() + "");
            ((TextView) helper.getView(ViewIds4.tv_points)).setText(item.getPoints() + "");
            ((TextView) helper.getView(ViewIds4.tv_rebounds)).setText(item.getRebounds() + "");
            ((TextView) helper.getView(ViewIds4.tv_assists)).setText(item.getAssists() + "");
            ((TextView) helper.getView(ViewIds4.tv_blocks)).setText(item.getBlocks() + "");
            ((TextView) helper.getView(ViewIds4.tv_steals)).setText(item.getSteals() + "");
            ((TextView) helper.getView(ViewIds4.tv_turnovers)).setText(item.getTurnovers() + "");
            ((TextView) helper.getView(ViewIds4.tv_personal_fouls)).setText(item.getPersonalFouls() + "");
            ((TextView) helper.getView(ViewIds4.tv_field_goals_made)).setText(item.getFieldGoalsMade() + "");
            ((TextView) helper.getView(ViewIds4.tv_three_pointers_made)).setText(item.getThreePointersMade() + "");
            ((TextView) helper.getView(ViewIds4.tv_free_throws_made)).setText(item.getFreeThrowsMade() + "");
            ((TextView) helper.getView(ViewIds4.tv_double_doubles)).setText((int) item.getDoubleDoubles() + "");
            ((TextView) helper.getView(ViewIds4.tv_triple_doubles)).setText(item.getTripleDoubles() + "");

        }


        if (item.getItemType() == 1) {//表头
            // Title order gives each column its index, 0 for "出场" through 13 for "三双". This index
            // is what the status callback reports and what orderIndex is compared with.
            String[] titles = new String[]{"出场", "分钟", "得分", "篮板", "助攻", "盖帽", "抢断", "失误", "个犯", "投篮%", "三分%", "罚球%", "两双", "三双"};

            LinearLayout layout_root = (LinearLayout) helper.getView(ViewIds4.layout_data_header);
            // Clearing stops a rebound header from adding a second set of columns.
            layout_root.removeAllViews();

            int index = 0;
            // Fixed at 50 dp per column, so the fourteen columns span 700 dp whatever the screen
            // width.
            int width = ScreenUtils.dp2px(50.0F);

            if (item.getItemType() == 1) {
                for (String str : titles) {
                    TextOrderView textOrderView = new TextOrderView(mContext);
                    textOrderView.setItemWidth(width);
                    textOrderView.setIndex(index);

                    // If orderIndex falls outside 0–13, every column gets status 1.
                    if (index == item.getOrderIndex()) {
                        textOrderView.setStatue(item.getOrderStatue());
                    } else {
                        textOrderView.setStatue(1);
                    }

                    textOrderView.setText(str);
                    textOrderView.setOnStatusChangeListener(funClick);
                    textOrderView.bindViews();
                    layout_root.addView(textOrderView);
                    index++;
                }
            }
        }
    }
}
