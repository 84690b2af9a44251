package com.app.mobile1;

import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A team's round achievements as a row of icons, drawn in the colours of the team's side (1 or
 * 2, set with setTeam). The item layout is the icon itself.
 */
public class AchieveAdapter extends BaseQuickAdapter2<Integer, BaseViewHolder2> {
    public int team = 1;

    public AchieveAdapter() {
        super(LayoutRes2.item_achieve_icon, new ArrayList<>());
    }

    public void setTeam(int team) {
        this.team = team;
    }

    @Override
    public void convert(BaseViewHolder2 helper, Integer achieve, int position) {
        ((ImageView) helper.itemView).setImageResource(MatchAchieveUtils.getAchieveIconRes(achieve, team));
    }
}
