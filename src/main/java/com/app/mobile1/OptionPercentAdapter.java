package com.app.mobile1;

import com.fennevo.mobile.kqd3.model.OptionPercent;
import com.fennevo.mobile.kqd3.widget.RecentPercentLayout;

import java.util.List;

/**
 * One compared value of two players a row: the name in the middle, each side's value beside the
 * bar that splits them.
 */
public class OptionPercentAdapter extends BaseQuickAdapter2<OptionPercent, BaseViewHolder2> {

    // The game and the two sides whose colours the bars take; 0 keeps the bar's own colours.
    public int matchType;
    public int leftSide;
    public int rightSide;

    public OptionPercentAdapter(List<OptionPercent> data) {
        super(LayoutRes2.a2, data);
    }

    /**
     * Colours the left bars as leftSide and the right bars as rightSide of the game matchType, as
     * MatchAchieveUtils gives them, from the next bind on.
     */
    public void updateRange(int matchType, int leftSide, int rightSide) {
        this.matchType = matchType;
        this.leftSide = leftSide;
        this.rightSide = rightSide;
    }

    @Override
    public void convert(BaseViewHolder2 helper, OptionPercent item, int position) {
        helper.setText(IdRes2.c98, item.getPercentA());
        helper.setText(IdRes2.c9z, item.getPercentB());
        helper.setText(IdRes2.c9s, item.getName());
        RecentPercentLayout percentLayout = (RecentPercentLayout) helper.getView(IdRes2.ckc);
        percentLayout.setLeftValue(item.getPercentA());
        percentLayout.setRightValue(item.getPercentB());
        percentLayout.setShowValue(true);
        if (matchType != 0) {
            percentLayout.setGradientColors(
                    MatchAchieveUtils.getTeamBackgroundColor(matchType, leftSide),
                    MatchAchieveUtils.getTeamHighlightColor(matchType, leftSide),
                    MatchAchieveUtils.getTeamHighlightColor(matchType, rightSide),
                    MatchAchieveUtils.getTeamBackgroundColor(matchType, rightSide));
        }
    }
}
