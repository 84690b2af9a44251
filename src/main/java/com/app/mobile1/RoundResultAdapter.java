/*
 * Shows one row per round of a match, with an icon for who won each round and how. The caller
 * fixes the row count, independent of how many rounds the list holds. When that count is 15, rows
 * are plain numbered rounds with every fifth row tinted. Otherwise row 3 is a header row, later
 * rows shift their round index by one to make room for it, and row itemCount - 2 carries the score
 * label, scoreText and summaryText. onBindViewHolder first resets the row's look, then picks the
 * round for the position and asks getResultIcon which drawable goes in the host or away slot.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd3.model.cs.CsOutsRound;

import java.util.List;

/**
 * 每回合结果列表。
 */
public class RoundResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public final Context context;
    /**
     * Returned by getItemCount(). Rows with no matching round keep their label but show no icon.
     * The value 15 selects the plain numbered layout.
     */
    public final int itemCount;
    public final List<CsOutsRound> rounds;
    /**
     * Compared with each round's winner id to decide whether the icon goes in the host slot or the
     * away slot.
     */
    public final String teamId;
    public final String scoreText;
    public final String summaryText;

    public RoundResultAdapter(Context context, List<CsOutsRound> rounds, int roundCount, String teamId, String scoreText, String summaryText) {
        this.context = context;
        this.itemCount = roundCount;
        this.rounds = rounds;
        this.teamId = teamId;
        this.scoreText = scoreText;
        this.summaryText = summaryText;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the item layout's root layout params are not resolved against the
        // RecyclerView parent.
        return new RoundViewHolder(View.inflate(context, LayoutRes2.item_round_result, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RoundViewHolder)){
            return;
        }
        RoundViewHolder viewHolder = (RoundViewHolder) holder;
        // Holders are recycled, so both icons are hidden first. A row with no round, or with an
        // unknown icon combination, must not keep the icon of an earlier row.
        RoundViewHolder.getHostIcon(viewHolder).setVisibility(View.INVISIBLE);
        RoundViewHolder.getAwayIcon(viewHolder).setVisibility(View.INVISIBLE);
        // The labelled block lets the 15-row layout break past the header and score handling. The
        // round lookup after the block still runs for every layout.
        itemCount_if_1:
        {
            if (this.itemCount == 15){
                RoundViewHolder.getIndexView(viewHolder).setText(String.valueOf(position + 1));
                // Positions 4, 9 and 14 (labels 5, 10 and 15) get the highlight colour, and all
                // other rows get the normal colour.
                RoundViewHolder.getRowLayout(viewHolder).setBackgroundColor(((position + 1) % 5) == 0 ? ContextResources.getColor(holder.itemView.getContext(), ColorRes3.round_row_highlight) : ContextResources.getColor(holder.itemView.getContext(), ColorRes3.round_row_normal));
                break itemCount_if_1;
            }
            // Only in the non-15 layout are title and value cleared, so that only the score row
            // shows text there after recycling.
            RoundViewHolder.getTitleView(viewHolder).setText("");
            RoundViewHolder.getValueView(viewHolder).setText("");
            // Rows 0-2 show labels 1-3 and row 3 sets no label. Rows after 3 show their own
            // position, so numbering continues 4, 5 and on past the header.
            if (position < 3){
                RoundViewHolder.getIndexView(viewHolder).setText(String.valueOf(position + 1));
            } else if (position == itemCount - 2){
                RoundViewHolder.getIndexView(viewHolder).setText("比分");
                RoundViewHolder.getTitleView(viewHolder).setText(this.scoreText);
                RoundViewHolder.getValueView(viewHolder).setText(this.summaryText);
            } else if (position > 3){
                RoundViewHolder.getIndexView(viewHolder).setText(String.valueOf(position));
            }
            // Row 3 gets a tinted background, a fixed header icon in the host slot and hidden
            // dividers. No round is picked for position 3 below, so the early return keeps this
            // icon. Every other row restores the white background and visible dividers.
            if (position == 3){
                RoundViewHolder.getRowLayout(viewHolder).setBackgroundColor(0xFFF8FAFD);
                RoundViewHolder.getHostIcon(viewHolder).setVisibility(View.VISIBLE);
                RoundViewHolder.getAwayIcon(viewHolder).setVisibility(View.INVISIBLE);
                RoundViewHolder.getHostIcon(viewHolder).setImageResource(DrawableRes4.round_header_icon);
                RoundViewHolder.getDividerTop(viewHolder).setVisibility(View.INVISIBLE);
                RoundViewHolder.getDividerBottom(viewHolder).setVisibility(View.INVISIBLE);
            } else {
                RoundViewHolder.getRowLayout(viewHolder).setBackgroundColor(0xFFFFFFFF);
                RoundViewHolder.getDividerTop(viewHolder).setVisibility(View.VISIBLE);
                RoundViewHolder.getDividerBottom(viewHolder).setVisibility(View.VISIBLE);
            }
        }
        // In the 15-row layout, row i maps to rounds[i], and in the other layout rows 0-2 map the
        // same way. Rows after 3 use position - 1, so row 4 reads rounds.get(3). Each index is
        // bounds-checked, so a list shorter than the row count leaves trailing rows without a
        // round.
        CsOutsRound round = null;
        if (this.itemCount == 15){
            if (position < this.rounds.size()){
                round = this.rounds.get(position);
            }
        } else if (position < 3){
            if (position < this.rounds.size()){
                round = this.rounds.get(position);
            }
        } else if (position > 3){
            int roundIndex = position - 1;
            if (roundIndex < this.rounds.size()){
                round = this.rounds.get(roundIndex);
            }
        }
        // Leaves the icons as reset above, or as set for the header row.
        if (round == null){
            return;
        }
        int resultIcon;
        // TextUtils.equals is null-safe, and two null ids count as equal, which puts the icon in
        // the host slot.
        if (TextUtils.equals(this.teamId, round.getWinTeamId())){
            RoundViewHolder.getHostIcon(viewHolder).setVisibility(View.VISIBLE);
            RoundViewHolder.getAwayIcon(viewHolder).setVisibility(View.INVISIBLE);
            // The host camp is used when the shown team won the round, and the away camp
            // otherwise.
            resultIcon = getResultIcon(round.getHostCamp(), round.getWinReason());
            // Drawable ids are positive, so 0 means no icon matches the combination, and the slot
            // is hidden again.
            if (resultIcon > 0){
                RoundViewHolder.getHostIcon(viewHolder).setImageResource(resultIcon);
            } else {
                RoundViewHolder.getHostIcon(viewHolder).setVisibility(View.INVISIBLE);
                return;
            }
        } else {
            RoundViewHolder.getHostIcon(viewHolder).setVisibility(View.INVISIBLE);
            RoundViewHolder.getAwayIcon(viewHolder).setVisibility(View.VISIBLE);
            resultIcon = getResultIcon(round.getAwayCamp(), round.getWinReason());
            if (resultIcon > 0){
                RoundViewHolder.getAwayIcon(viewHolder).setImageResource(resultIcon);
            } else {
                RoundViewHolder.getAwayIcon(viewHolder).setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    /**
     * 按阵营与获胜方式取回合图标，未知组合返回 0。
     */
    public final int getResultIcon(int camp, int winReason) {
        // Only winReason 1-4 combined with camp 1 or 2 map to an icon. For example, camp 2 with
        // reason 3 gives round_icon_camp2_reason3, while camp 3 or reason 5 reaches the final
        // return of 0.
        switch (winReason) {
            case 1:
                if (camp == 1){
                    return DrawableRes4.round_icon_camp1_reason1;
                } else if (camp == 2){
                    return DrawableRes4.round_icon_camp2_reason1;
                }
                break;
            case 2:
                if (camp == 1){
                    return DrawableRes4.round_icon_camp1_reason2;
                } else if (camp == 2){
                    return DrawableRes4.round_icon_camp2_reason2;
                }
                break;
            case 3:
                if (camp == 1){
                    return DrawableRes4.round_icon_camp1_reason3;
                } else if (camp == 2){
                    return DrawableRes4.round_icon_camp2_reason3;
                }
                break;
            case 4:
                if (camp == 1){
                    return DrawableRes4.round_icon_camp1_reason4;
                } else if (camp == 2){
                    return DrawableRes4.round_icon_camp2_reason4;
                }
                break;
        }
        return 0;
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById. The
     * static getters just read these fields.
     */
    public static class RoundViewHolder extends RecyclerView.ViewHolder{
        public final TextView indexView;
        public final ImageView hostIcon;
        public final ImageView awayIcon;
        public final LinearLayout rowLayout;
        public final TextView titleView;
        public final TextView valueView;
        public final View dividerTop;
        public final View dividerBottom;

        public RoundViewHolder(@NonNull View itemView) {
            super(itemView);
            this.indexView = (TextView) itemView.findViewById(IdRes3.round_index);
            this.hostIcon = (ImageView) itemView.findViewById(IdRes3.round_host_icon);
            this.awayIcon = (ImageView) itemView.findViewById(IdRes3.round_away_icon);
            this.rowLayout = (LinearLayout) itemView.findViewById(IdRes3.round_row);
            this.titleView = (TextView) itemView.findViewById(IdRes3.round_title);
            this.valueView = (TextView) itemView.findViewById(IdRes3.round_value);
            // The dividers are kept as plain View because only their visibility is changed.
            this.dividerTop = itemView.findViewById(IdRes3.round_divider_top);
            this.dividerBottom = itemView.findViewById(IdRes3.round_divider_bottom);
        }

        public static TextView getIndexView(RoundViewHolder holder) {
            return holder.indexView;
        }

        public static LinearLayout getRowLayout(RoundViewHolder holder) {
            return holder.rowLayout;
        }

        public static TextView getTitleView(RoundViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getValueView(RoundViewHolder holder) {
            return holder.valueView;
        }

        public static ImageView getHostIcon(RoundViewHolder holder) {
            return holder.hostIcon;
        }

        public static ImageView getAwayIcon(RoundViewHolder holder) {
            return holder.awayIcon;
        }

        public static View getDividerTop(RoundViewHolder holder) {
            return holder.dividerTop;
        }

        public static View getDividerBottom(RoundViewHolder holder) {
            return holder.dividerBottom;
        }
    }
}
