/*
 * List adapter for standings made of MatchIntegral items, with three view types: type 0 shows a
 * stage name, type 1 a column header, and type 2 a team row. The showDiff flag switches the score
 * column between round difference and score, for both the header and the team rows. The adapter
 * starts with an empty list, and items must report one of these three types to be bound.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.kqd3.model.MatchIntegral;

import java.util.ArrayList;

public class IntegralAdapter extends com.chad.library.adapternew.base.BaseMultiItemQuickAdapter<MatchIntegral,BaseViewHolder> {
    public boolean showDiff;
    public IntegralAdapter(Context context,boolean showDiff) {
        super(new ArrayList<>());
        this.showDiff = showDiff;
        addItemType(0, LayoutRes2.item_integral_stage);
        addItemType(1, LayoutRes2.item_integral_title);
        addItemType(2, LayoutRes2.item_integral_team);
    }

    @Override
    public void convert(BaseViewHolder helper, MatchIntegral item) {
        if(item.getItemType() == 0){
            helper.setText(IdRes2.tv_stage_name,item.getShowStageName());
        }
        else if(item.getItemType() == 1){
            // The header label is the Chinese term for round difference when showDiff is set, and
            // the term for minor score otherwise.
            helper.setText(IdRes2.tv_score_title,showDiff ? "回合差" : "小分");
        }
        else if(item.getItemType() == 2){
            // Team rows fill the children of layout_info by position: 0 is rank, 1 is a nested
            // layout with logo and name, and 2 to 6 are wins, average, losses, score or
            // difference, and total. Reordering the layout's children breaks this binding.
            ViewGroup layoutInfo = (LinearLayout) helper.findView(IdRes2.layout_info);
            // A row view without this layout is left unbound rather than failing.
            if(layoutInfo == null)
                return;
            ((TextView) layoutInfo.getChildAt(0)).setText(StringDefaults.orZero("" + item.getRank()));
            ((TextView) layoutInfo.getChildAt(2)).setText("" + item.getWinCount());
            ((TextView) layoutInfo.getChildAt(3)).setText("" + item.getAvgCount());
            ((TextView) layoutInfo.getChildAt(4)).setText("" + item.getLoseCount());
            ((TextView) layoutInfo.getChildAt(5)).setText(showDiff ? String.valueOf(item.getRoundDif()) : StringDefaults.orZero(item.getScore()));
            ((TextView) layoutInfo.getChildAt(6)).setText("" + item.getTotalScore());

            // Inside child 1, the logo image sits at index 0 and the team name at index 1.
            ImageView logo = (ImageView) ((LinearLayout)layoutInfo.getChildAt(1)).getChildAt(0);
            TextView tvName = (TextView) ((LinearLayout)layoutInfo.getChildAt(1)).getChildAt(1);
            ImageLoader.loadAvatarImage(getContext(), item.getTeamLogo(), logo);
            tvName.setText(item.getTeamName());
        }
    }
}
