/*
 * Binds a ranked leaderboard in a two- or three-value layout, choosing the layout in the
 * constructor from column == 3. Type 1 rows open the team detail page with sportId 2, and type 2
 * rows show the player's team logo and name and open PermissionPrivacyDetailActivity. Any other
 * type gets only the text, with no image or tap action.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.Router;
import com.app.mobile1.ViewIds4;
import com.fennevo.mobile.baselib.api.data.MatchLibBest;
import com.fennevo.mobile.kqd.ui.a.basketball.PermissionPrivacyDetailActivity;

import java.util.List;

public class MatchLibBasketballTeamRcvAdapter extends BaseQuickAdapter2<MatchLibBest, BaseViewHolder2> {
    /**
     * Used for image loading; navigation uses the base adapter's mContext instead.
     */
    private Context context;
    /**
     * 1 binds team rows and 2 binds player rows.
     */
    private int type;
    /**
     * 3 selects the three-value binding; any other value uses the two-value binding.
     */
    private int column;

    public MatchLibBasketballTeamRcvAdapter(Context context, @Nullable List<MatchLibBest> data, int type, int column) {
        // The layout is fixed here, so column must match the layout chosen at construction time.
        super((column == 3) ? LayoutIds6.item_match_lib_best_three_columns : LayoutIds6.item_match_lib_best_two_columns, data);
        this.type = type;
        this.column = column;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, final MatchLibBest item, int position) {
        switch (column) {
            case 3:
                // Rank is the position plus one, so the first row shows 1.
                helper.setText(ViewIds4.tv_best_rank, String.valueOf(position + 1));
                helper.setText(ViewIds4.tv_best_name, item.getName());
                helper.setText(ViewIds4.tv_best_total, item.getTotal());
                helper.setText(ViewIds4.tv_best_extra_total, item.getExtraTotal());
                float total = 0;
                try {
                    // A null or non-numeric total leaves total at 0 after printing the stack
                    // trace.
                    total = Float.parseFloat(item.getTotal());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                float extraTotal = 0;
                try {
                    extraTotal = Float.parseFloat(item.getExtraTotal());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The third value is shown only when the total parses above zero; for example,
                // "12.5" shows it, while "0" or "abc" shows "-".
                if (total > 0) {
                    helper.setText(ViewIds4.tv_best_third_total, item.getThirdTotal());
                } else {
                    helper.setText(ViewIds4.tv_best_third_total, "-");
                }
                switch (type) {
                    case 1:
                        ImageLoader.loadImage(context, item.getLogo(), (ImageView) helper.getView(ViewIds4.iv_best_logo));
                        // Team rows pass false to setGone for the team block, while player rows
                        // pass true.
                        helper.setGone(ViewIds4.view_best_team, false);
                        helper.getView(ViewIds4.ll_best_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                                        .withSerializable("sportId", 2)
                                        .withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId()))
                                        .navigation(mContext);
                            }
                        });
                        break;
                    case 2:
                        ImageLoader.loadImage(context, item.getTeamLogo(), (ImageView) helper.getView(ViewIds4.iv_best_team_logo));
                        helper.setText(ViewIds4.tv_best_team_name, item.getTeamName());
                        helper.setGone(ViewIds4.view_best_team, true);
                        ImageLoader.loadImage(context, item.getLogo(), (ImageView) helper.getView(ViewIds4.iv_best_logo));
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the id string unparsed together with the flag true.
                                PermissionPrivacyDetailActivity.start(mContext, item.getTeamOrPlayerId(), true);
                            }
                        });
                        break;
                }
                break;
            default:
                // Two-value binding shows rank, name and total only.
                helper.setText(ViewIds4.tv_best_rank, String.valueOf(position + 1));
                helper.setText(ViewIds4.tv_best_name, item.getName());
                helper.setText(ViewIds4.tv_best_value, item.getTotal());
                switch (type) {
                    case 1:
                        ImageLoader.loadImage(context, item.getLogo(), (ImageView) helper.getView(ViewIds4.iv_best_logo));
                        helper.setGone(ViewIds4.view_best_team, false);
                        helper.getView(ViewIds4.ll_best_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                                        .withSerializable("sportId", 2)
                                        .withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId()))
                                        .navigation(mContext);
                            }
                        });
                        break;
                    case 2:
                        ImageLoader.loadImage(context, item.getTeamLogo(), (ImageView) helper.getView(ViewIds4.iv_best_team_logo));
                        helper.setText(ViewIds4.tv_best_team_name, item.getTeamName());
                        helper.setGone(ViewIds4.view_best_team, true);
                        ImageLoader.loadImage(context, item.getLogo(), (ImageView) helper.getView(ViewIds4.iv_best_logo));
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionPrivacyDetailActivity.start(mContext, item.getTeamOrPlayerId(), true);
                            }
                        });
                        break;
                }
                break;
        }


    }

    /**
     * Changes only which branch convert takes; the layout set in the constructor stays the same.
     */
    public void setColumn(int column) {
        this.column = column;
    }
}
