/*
 * Binds league-cup list rows of four item types to their layouts, filling team-group rows and
 * ranking rows from LeagueCupStat. convert fills only type 0 (team name and logo) and type 2 (a
 * ranking line), so types 1 and 3 show their layouts with no data bound here. The two highlight
 * names given at construction pick which ranking rows get red text.
 */
package com.app.mobile1;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.LeagueCupStat;

import java.util.List;

public class LeagueCupStatAdapter extends MultiItemAdapter<LeagueCupStat, BaseViewHolder2> {

    public String highlightTeamA = "";
    public String highlightTeamB = "";

    /**
     * The arguments replace the empty defaults; a null argument matches no row, because
     * equals(null) is false.
     */
    public LeagueCupStatAdapter(List<LeagueCupStat> data, String hightlightTeamA, String hightlightTeamB) {
        super(data);

        addItemType(0, LayoutIds6.item_league_cup_group);
        addItemType(1, LayoutIds6.item_league_cup_header);
        addItemType(2, LayoutIds6.item_league_cup_rank);
        addItemType(3, LayoutIds6.item_league_cup_bound);

        this.highlightTeamA = hightlightTeamA;
        this.highlightTeamB = hightlightTeamB;
    }

    @Override
    public void convert(BaseViewHolder2 helper, LeagueCupStat item, int positon) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(ViewIds4.tv_team_name, item.getTeamName());
                ImageLoader.loadImage(mContext, item.getTeamLogo(), (ImageView) helper.getView(ViewIds4.iv_team_logo));
                break;
            case 2:
                // odd and even rows use alternating background colors
                int bgColor = ColorUtils3.getColor(ResourceUtils.getContext(),
                        item.getRank() % 2 != 0 ? ColorRes7.rank_row_odd_bg : ColorRes7.rank_row_even_bg);
                int textColor;
                // A row whose team name equals either highlight name uses the fixed ARGB red
                // 0xFFF26161 in every cell; other rows use rank_text_normal.
                if (item.getTeamName().equals(highlightTeamA)
                        || item.getTeamName().equals(highlightTeamB)) {
                    textColor = 0xFFF26161;
                } else {
                    textColor = ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.rank_text_normal);
                }
                LinearLayout layout = (LinearLayout) helper.getView(ViewIds4.ll_rank_row);
                layout.setBackgroundColor(bgColor);
                // Every child of the row is cast to TextView, so the row layout must hold only
                // TextViews. Children 0 to 5 get rank, name, matches played, win/draw/loss, goals
                // for/against and score, and any child past index 5 gets only the color.
                for (int i = 0; i < layout.getChildCount(); i++) {
                    TextView view = (TextView) layout.getChildAt(i);
                    view.setTextColor(textColor);
                    switch (i) {
                        case 0:
                            view.setText(item.getRank() + "");
                            break;
                        case 1:
                            view.setText(item.getTeamName() + "");
                            break;
                        case 2:
                            view.setText(item.getTotalNum() + "");
                            break;
                        case 3:
                            // For example, a team with 5 wins, 2 draws and 1 loss shows "5/2/1".
                            view.setText(item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum());
                            break;
                        case 4:
                            // Goals scored come first, then goals conceded, so 12 for and 7
                            // against reads "12/7".
                            view.setText(item.getGoals() + "/" + item.getLoseGoals());
                            break;
                        case 5:
                            view.setText(item.getScore() + "");
                            break;
                    }
                }
                break;
        }
    }

}
