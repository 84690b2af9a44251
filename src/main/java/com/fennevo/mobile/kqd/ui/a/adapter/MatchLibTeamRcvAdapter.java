/*
 * Binds a ranked list in which each row shows a rank, a logo, a name and up to three statistic
 * columns, then wires a tap action that depends on the type fixed at construction. Type 1 rows
 * open a team detail screen through the router. Type 2 rows also show the team's logo and name,
 * and open PermissionPrivacyDetailActivity with the row's id. The number of visible statistic
 * columns comes from the column field, which setColumn changes for rows bound afterwards.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.MatchLibBest;
import com.fennevo.mobile.kqd.ui.a.basketball.PermissionPrivacyDetailActivity;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.Router;
import com.app.mobile1.ViewIds4;

import java.util.List;

public class MatchLibTeamRcvAdapter extends BaseQuickAdapter2<MatchLibBest, BaseViewHolder2> {

    private Context context;
    private int type;
    /**
     * How many of the three statistic views are shown; defaults to one.
     */
    private int column = 1;

    public MatchLibTeamRcvAdapter(Context context, @Nullable List<MatchLibBest> data, int type) {
        super(LayoutIds6.match_lib_team_rcv_item, data);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchLibBest item, int position) {
        helper.setText(ViewIds4.rankText, item.getRank());
        ImageLoader.loadImage(context, item.getLogo(), (ImageView) helper.getView(ViewIds4.logoImage));
        helper.setText(ViewIds4.bestNameText, item.getName());

        LinearLayout statsContainer = helper.getView(ViewIds4.statsContainer);
        // The stats container must hold at least three children, read in order as total, extra
        // total and third total. With column 2, for example, the first two are visible and the
        // third is gone; with 0, all three are gone.
        if (column >= 1) {
            statsContainer.getChildAt(0).setVisibility(View.VISIBLE);
            ((TextView) (statsContainer.getChildAt(0))).setText(item.getTotal());
        } else {
            statsContainer.getChildAt(0).setVisibility(View.GONE);
        }
        if (column >= 2) {
            statsContainer.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView) (statsContainer.getChildAt(1))).setText(item.getExtraTotal());
        } else {
            statsContainer.getChildAt(1).setVisibility(View.GONE);
        }
        if (column >= 3) {
            statsContainer.getChildAt(2).setVisibility(View.VISIBLE);
            ((TextView) (statsContainer.getChildAt(2))).setText(item.getThirdTotal());
        } else {
            statsContainer.getChildAt(2).setVisibility(View.GONE);
        }

        if (type == 1) {
            ImageLoader.loadImage(context, item.getLogo(), (ImageView) helper.getView(ViewIds4.playerLogoImage));
            helper.setGone(ViewIds4.infoDivider, false);

            // Listeners are set on every bind, so a recycled row always acts on its current item.
            View clickTarget = helper.getView(ViewIds4.clickTarget);
            clickTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // teamId goes through Integer.parseInt, so a non-numeric id throws
                    // NumberFormatException when the row is tapped; sportId is always 1 here.
                    Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", 1)
                            .withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId()))
                            .navigation(mContext);
                }
            });
        } else if (type == 2) {
            ImageLoader.loadImage(context, item.getTeamLogo(), (ImageView) helper.getView(ViewIds4.teamLogoImage));
            helper.setText(ViewIds4.teamNameText, item.getTeamName());
            helper.setGone(ViewIds4.infoDivider, true);

            ImageLoader.loadImage(context, item.getLogo(), (ImageView) helper.getView(ViewIds4.playerLogoImage));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is passed as a string, together with false.
                    PermissionPrivacyDetailActivity.start(mContext, String.valueOf(item.getTeamOrPlayerId()), false);
                }
            });
        }
    }

    /**
     * Takes effect only for rows bound after the call, because convert reads column at bind time;
     * visible rows change only once the list is refreshed.
     */
    public void setColumn(int column) {
        this.column = column;
    }
}
