/*
 * Binds one standings row per ScoreDataBean: rank, team logo, name, games played, win/draw/loss,
 * goals, goal difference and score. When floatTabType is 1 and the row's promotion id has a colour
 * in the promotions list, the row also gets a colour flag, a tinted background and a label taken
 * from the team-id map. A tap opens the team detail page and a long press on the name shows it in
 * a popup. The last row hides its divider.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.DrawableRes2;
import com.bumptech.glide.RequestBuilder;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ArrayMapCompat;
import com.app.mobile1.Router;
import com.app.mobile1.TipPopup;
import com.app.mobile1.ViewIds4;
import com.fennevo.mobile.baselib.api.data.Promotion;
import com.fennevo.mobile.baselib.api.data.ScoreDataBean;

import java.util.List;

class IntegralScoreSubAdapter extends BaseQuickAdapter2<ScoreDataBean, BaseViewHolder2> {
    /**
     * Promotion id and colour pairs that getRankFlagColor scans to decide whether a row gets a
     * flag.
     */
    private List<Promotion> promotions;
    /**
     * Maps a team id, as a decimal string, to the label text shown under the row; a team with no
     * entry gets no label.
     */
    public ArrayMapCompat<String, String> map;
    /**
     * Only the value 1 turns on promotion highlighting; any other value draws every row plainly.
     */
    private int floatTabType;

    public IntegralScoreSubAdapter(@Nullable List<ScoreDataBean> list, ArrayMapCompat<String, String> map, List<Promotion> promotions, int floatTabType) {
        super(LayoutIds6.item_integral_score_sub, list);
        this.promotions = promotions;
        this.map = map;
        this.floatTabType = floatTabType;
    }

    /**
     * Anchors a TipPopup to the long-pressed view so a team name cut off in the row can be read in
     * full.
     */
    private void showTeamNameDialog(View view, String str) {
        TipPopup popup = new TipPopup(mContext);
        popup.setMessage(str);
        popup.showPopup(view);
    }

    @Override
    public void convert(BaseViewHolder2 holder, final ScoreDataBean item, int position) {
        View rankFlagView;
        if (item != null) {
            // Opens the team detail page with sportId 1 and this row's team id.
            holder.itemView.setOnClickListener(view2 -> Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                    .withSerializable("sportId", 1)
                    .withSerializable("teamId", item.teamId)
                    .navigation(mContext));
            rankFlagView = holder.itemView.findViewById(ViewIds4.view_rank_flag);
            View promotionLine = holder.itemView.findViewById(ViewIds4.view_promotion_line);
            View divider = holder.itemView.findViewById(ViewIds4.view_divider);
            TextView promotionLabel = holder.itemView.findViewById(ViewIds4.tv_promotion_label);
            // Returns an empty string when the promotion id is not in the list, which sends the
            // row to the plain branch.
            String rankFlagColor = getRankFlagColor(item.getPromotionId());
            // Plain styling when there is no colour or highlighting is off; each view is reset so
            // a recycled highlighted row does not keep its tint.
            if (TextUtils.isEmpty(rankFlagColor) || floatTabType != 1) {
                holder.setVisible(ViewIds4.view_rank_flag, false);
                holder.itemView.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.score_item_background));
                divider.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.score_divider));
                promotionLabel.setText("");
                promotionLabel.setBackground(null);
                promotionLine.setVisibility(View.GONE);
            } else {
                // Color.parseColor throws IllegalArgumentException on a malformed colour string,
                // and the catch then falls back to the plain styling.
                try {
                    holder.setVisible(ViewIds4.view_rank_flag, true);
                    rankFlagView.setBackgroundColor(Color.parseColor(rankFlagColor));
                    int promotionId = item.getPromotionId();
                    String teamId = String.valueOf(item.getTeamId());
                    // May be null when the team has no map entry; TextUtils.isEmpty treats null as
                    // empty, so the label background and the line are hidden.
                    String promotionName = map.get(teamId);
                    // Ids 2, 3, 22, 39, 45 and 46 take the light-blue style below; everything else
                    // falls through to the next test.
                    if (promotionId != 2 && promotionId != 3 && promotionId != 22 && promotionId != 39 && promotionId != 46 && promotionId != 45) {
                        // Ids 1 and 44 take the blue style; any other id goes on to the grey test.
                        if (promotionId != 1 && promotionId != 44) {
                            // Ids 7, 8 and 24 take the grey style; any other coloured id keeps the
                            // flag but otherwise looks plain.
                            if (promotionId != 7 && promotionId != 8 && promotionId != 24) {
                                holder.itemView.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.score_item_background));
                                divider.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.score_divider));
                                promotionLabel.setBackground(null);
                                promotionLabel.setText("");
                                promotionLine.setVisibility(View.GONE);
                            } else {
                                holder.itemView.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.score_item_background_highlight));
                                divider.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.score_divider_highlight));
                                // The label background is set only when there is text, so an empty
                                // label shows no grey pill.
                                promotionLabel.setBackground(TextUtils.isEmpty(promotionName) ? null : ColorUtils4.getDrawable(mContext, DrawableRes2.bg_promotion_label_grey));
                                promotionLabel.setText(promotionName);
                                promotionLine.setBackgroundColor(Color.parseColor("#B6BFCE"));
                                promotionLine.setVisibility(TextUtils.isEmpty(promotionName) ? View.GONE : View.VISIBLE);
                            }
                        } else {
                            holder.itemView.setBackgroundColor(Color.parseColor("#1E2F84FF"));
                            divider.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.score_divider_highlight));
                            promotionLabel.setBackground(TextUtils.isEmpty(promotionName) ? null : ColorUtils4.getDrawable(mContext, DrawableRes2.bg_promotion_label_blue));
                            promotionLabel.setText(promotionName);
                            promotionLine.setBackgroundColor(Color.parseColor("#77ABFF"));
                            promotionLine.setVisibility(TextUtils.isEmpty(promotionName) ? View.GONE : View.VISIBLE);
                        }
                    } else {
                        holder.itemView.setBackgroundColor(Color.parseColor("#0F2F84FF"));
                        divider.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.score_divider_highlight));
                        promotionLabel.setBackground(TextUtils.isEmpty(promotionName) ? null : ColorUtils4.getDrawable(mContext, DrawableRes2.bg_promotion_label_light_blue));
                        promotionLabel.setText(promotionName);
                        promotionLine.setBackgroundColor(Color.parseColor("#85C5FF"));
                        promotionLine.setVisibility(TextUtils.isEmpty(promotionName) ? View.GONE : View.VISIBLE);
                    }
                } catch (Exception unused) {
                    holder.setVisible(ViewIds4.view_rank_flag, false);
                    holder.itemView.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.score_item_background));
                    divider.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.score_divider));
                    promotionLabel.setText("");
                    promotionLabel.setBackground(null);
                    promotionLine.setVisibility(View.GONE);
                }
            }
            // Hides the divider when the row's layout position equals the data count minus one;
            // for example, in 20 rows only position 19 loses it.
            divider.setVisibility(holder.getLayoutPosition() == getDefItemCount() - 1 ? View.GONE : View.VISIBLE);
            holder.setText(ViewIds4.tv_score_rank, item.rank + "");
            ImageView imageView = holder.getView(ViewIds4.iv_team_logo);
            // A null or empty logo URL sets the default image at once; otherwise Glide shows that
            // image as a placeholder until the download finishes.
            if (item.teamLogo != null && !item.teamLogo.isEmpty()) {
                RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(item.teamLogo).placeholder(DrawableRes2.ic_team_logo_default);
                request.into(imageView);
            } else {
                imageView.setImageResource(DrawableRes2.ic_team_logo_default);
            }
            holder.setText(ViewIds4.tv_team_name, item.getTeamName());
            holder.getView(ViewIds4.tv_team_name).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showTeamNameDialog(v, item.getTeamName());
                    return true;
                }
            });
            holder.setText(ViewIds4.tv_total_num, item.getTotalNum() + "");
            // For example, 10 wins, 3 draws and 2 losses show as "10/3/2".
            holder.setText(ViewIds4.tv_win_draw_lose, item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum());
            // Joins getGoals and getLoseGoals with a colon, for example "25:12".
            holder.setText(ViewIds4.tv_goals, item.getGoals() + ":" + item.getLoseGoals());
            holder.setText(ViewIds4.tv_goal_differential, item.getGoalDifferential() + "");
            holder.setText(ViewIds4.tv_score, item.getScore() + "");
        }
    }

    /**
     * Linear scan in which the first entry with a matching id wins; no match, or an empty list,
     * returns "".
     */
    public String getRankFlagColor(int i) {
        for (int i2 = 0; i2 < promotions.size(); i2++) {
            if (promotions.get(i2).getPromotionId() == i) {
                return promotions.get(i2).getPromotionColour();
            }
        }
        return "";
    }
}
