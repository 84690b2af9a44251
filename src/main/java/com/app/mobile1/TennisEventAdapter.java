/*
 * Binds one tennis match event per row: both scores, a serve marker for the serving side, and up
 * to 11 point columns per player. In each column the higher point is styled as the winner. Rows
 * are recycled, so the visibility of every marker and column is reset on each bind.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.TennisMatchEventBean;
import com.fennevo.mobile.baselib.api.data.TennisMatchPointBean;

import java.util.ArrayList;

public class TennisEventAdapter extends BaseQuickAdapter2<TennisMatchEventBean, BaseViewHolder2> {
    public TennisEventAdapter() {
        super(LayoutIds6.jtv, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder2 holder, TennisMatchEventBean item, int position) {
        ((TextView) holder.getView(ViewIds4.d7x)).setText(item.getScore().getHomeScore()+"");
        ((TextView) holder.getView(ViewIds4.d7n)).setText(item.getScore().getAwayScore()+"");
        // Both markers are hidden first, so a recycled row drops the previous marker. Serving 1
        // shows d7w, 2 shows d7c, and any other value shows neither.
        holder.getView(ViewIds4.d7w).setVisibility(View.INVISIBLE);
        holder.getView(ViewIds4.d7c).setVisibility(View.INVISIBLE);
        if (item.getScore().getServing()==1) {
            holder.getView(ViewIds4.d7w).setVisibility(View.VISIBLE);
        }else if (item.getScore().getServing()==2) {
            holder.getView(ViewIds4.d7c).setVisibility(View.VISIBLE);
        }
        LinearLayout leftView=(LinearLayout) holder.getView(ViewIds4.c7q);
        LinearLayout rightView=(LinearLayout) holder.getView(ViewIds4.d7g);
        // Point cells start at child index 2 of each side's layout, so column i uses child i+2 and
        // each layout needs at least 13 children.
        for (int i=0;i<11;i++) {
            if (item.getPoints().size()>i) {
               String home=item.getPoints().get(i).getHomePoint();
                String away=item.getPoints().get(i).getAwayPoint();
                ((TextView)leftView.getChildAt(i+2)).setText(home);
                ((TextView)rightView.getChildAt(i+2)).setText(away);
                int success=0;
                // A is checked before parsing: exactly one A wins for that side, and two A's tie.
                // All other values must parse as integers; for example, home 40 and away 30 give
                // success 1.
                if(home.equals("A")||away.equals("A")){
                    if (home.equals("A")&&!away.equals("A")) {
                        success=1;
                    }else if(!home.equals("A")&&away.equals("A")){
                        success=2;
                    }
                }else if(Integer.parseInt(home)>Integer.parseInt(away)){
                    success=1;
                }else if(Integer.parseInt(home)<Integer.parseInt(away)){
                    success=2;
                }
                TextView homeText=((TextView)leftView.getChildAt(i+2));
                TextView awayText=((TextView)rightView.getChildAt(i+2));
                    // The winner gets skin_text_333333_e6ffffff with fx and the loser gets
                    // skin_text_9BA7BD_66ffffff with i1. A tie uses the second style on both
                    // sides.
                    if (success==1) {
                        ColorUtils3.applyTextStyle(homeText, AnimationRes.skin_text_333333_e6ffffff, TextStyleRes.fx);
                        ColorUtils3.applyTextStyle(awayText, AnimationRes.skin_text_9BA7BD_66ffffff, TextStyleRes.i1);
                    } else if (success==2) {
                        ColorUtils3.applyTextStyle(awayText, AnimationRes.skin_text_333333_e6ffffff, TextStyleRes.fx);
                        ColorUtils3.applyTextStyle(homeText, AnimationRes.skin_text_9BA7BD_66ffffff, TextStyleRes.i1);
                    } else {
                        ColorUtils3.applyTextStyle(awayText, AnimationRes.skin_text_9BA7BD_66ffffff, TextStyleRes.i1);
                        ColorUtils3.applyTextStyle(homeText, AnimationRes.skin_text_9BA7BD_66ffffff, TextStyleRes.i1);
                    }
                    rightView.getChildAt(i+2).setVisibility(View.VISIBLE);
                    leftView.getChildAt(i+2).setVisibility(View.VISIBLE);

            }else{
                // Columns past the end of the points list become INVISIBLE, which keeps their
                // space, so the cells after them keep their positions.
                rightView.getChildAt(i+2).setVisibility(View.INVISIBLE);
                leftView.getChildAt(i+2).setVisibility(View.INVISIBLE);
            }
        }
    }
}
