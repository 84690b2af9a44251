/*
 * Binds rows that pair a stat name with two teams. Each team shows a logo, a name and description
 * text, taken from the item's first-team getters and second-team getters. Logos load with a fade
 * and a default team drawable. Rows alternate between white at even positions and 0xFFFBFBFB at
 * odd ones.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.DrawableIds6;

import java.util.List;

public class FootballTeamAnalysisAdapter extends BaseQuickAdapter2<MatchLibInfoSeasonTeamStatItem, BaseViewHolder2> {

    /**
     * The list goes straight to the base adapter along with the item layout.
     */
    public FootballTeamAnalysisAdapter(List<MatchLibInfoSeasonTeamStatItem> data) {
        super(LayoutIds6.item_football_team_analysis, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchLibInfoSeasonTeamStatItem item, int position) {
        TextView view_name1 = (TextView) helper.getView(ViewIds4.tv_name);
        ImageView view_img1 = (ImageView) helper.getView(ViewIds4.iv_first_team_logo);
        TextView view_team1 = (TextView) helper.getView(ViewIds4.tv_first_team_name);
        TextView view_score1 = (TextView) helper.getView(ViewIds4.tv_first_team_desc);

        ImageView view_img2 = (ImageView) helper.getView(ViewIds4.iv_second_team_logo);
        TextView view_team2 = (TextView) helper.getView(ViewIds4.tv_second_team_name);
        TextView view_score2 = (TextView) helper.getView(ViewIds4.tv_second_team_desc);

        view_name1.setText(item.getName());
        ImageLoader.loadImageWithFade(
                mContext,
                item.getTeamLogo(),
                view_img1,
                DrawableIds6.ic_team_logo_default
        );
        view_team1.setText(item.getTeamName());
        view_score1.setText(item.getTeamDesc());
        ImageLoader.loadImageWithFade(mContext, item.getSecondTeamLogo(), view_img2, DrawableIds6.ic_team_logo_default);
        view_team2.setText(item.getSecondTeamName());
        view_score2.setText(item.getSecondTeamDesc());

        // Set on every bind, so a recycled row takes the colour of its new position; position 0 is
        // white.
        helper.itemView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : 0xFFFBFBFB);

    }
}
