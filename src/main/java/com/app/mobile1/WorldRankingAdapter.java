/*
 * Binds CompetitionTeamWorldRanking rows into the LayoutRes2.qn layout, with a striped background,
 * a rank image or number, team and country logos, the team name, the score and a rank-change
 * indicator.
 */
package com.app.mobile1;

import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.kqd3.model.CompetitionTeamWorldRanking;

public class WorldRankingAdapter extends BaseQuickAdapter<CompetitionTeamWorldRanking, BaseViewHolder> {
    public WorldRankingAdapter() {
        super(LayoutRes2.qn, null);
    }


    @Override
    public void convert(BaseViewHolder holder, CompetitionTeamWorldRanking bean) {

        // Even item positions use ColorRes3.qu and odd ones ColorRes3.qs, which alternates the row
        // backgrounds.
        if (getItemPosition(bean) % 2 == 0) {
            holder.getView(IdRes2.dw).setBackground(ColorUtils3.getDrawable(getContext(), ColorRes3.qu));
        } else {
            holder.getView(IdRes2.dw).setBackground(ColorUtils3.getDrawable(getContext(), ColorRes3.qs));
        }

        // The first three layout positions each show their own image in jl1 and clear the rank
        // text. From position 3 on, the image view is gone and the text is the position plus one,
        // so position 3 shows 4.
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(IdRes2.jl1, false).setImageResource(IdRes2.jl1, DrawableRes4.jc1).setText(IdRes2.jlq, "");
        } else if (holder.getLayoutPosition() == 1) {
            holder.setGone(IdRes2.jl1, false).setImageResource(IdRes2.jl1, DrawableRes4.jzt).setText(IdRes2.jlq, "");
        } else if (holder.getLayoutPosition() == 2) {
            holder.setGone(IdRes2.jl1, false).setImageResource(IdRes2.jl1, DrawableRes4.jnz).setText(IdRes2.jlq, "");
        } else {
            holder.setText(IdRes2.jlq, "" + (holder.getLayoutPosition() + 1)).setGone(IdRes2.jl1, true);

        }
        ImageLoader.loadSquareImage(getContext(), bean.teamLogo, holder.getView(IdRes2.gl));
        holder.setText(IdRes2.j51, bean.teamName);
        ImageLoader.loadImageWithFade(getContext(), bean.countryLogo, holder.getView(IdRes2.o7), DrawableRes4.jy6);
        holder.setText(IdRes2.jdf, bean.score);
        TextView tvStep = holder.getView(IdRes2.jl4);
        int stepResId = 0;
        int stepTextColor = 0;
        // changeType 1 and 2 each set their own icon and text color. Any other value passes 0 for
        // both, which removes the left drawable, so a recycled row does not keep an earlier icon.
        if (bean.changeType == 1) {
            stepResId = DrawableRes4.j0z;
            stepTextColor = 0xFFF94A4A;
        } else if (bean.changeType == 2) {
            stepResId = DrawableRes4.jyh;
            stepTextColor = 0xFF2AD24D;
        }
        tvStep.setCompoundDrawablesWithIntrinsicBounds(stepResId, 0, 0, 0);
        tvStep.setTextColor(stepTextColor);
        tvStep.setText(StringDefaults.orEmpty(bean.rankChange));
    }
}
