/*
 * Renders a list of game event log entries, picking one of six layouts by item type and filling it
 * through a bind method for each kind of event. The constructor registers types 1 to 11 against
 * those layouts, and convert sends each non-null entry to a bind method chosen by getItemType. The
 * bind methods look views up by id and set text, icons and side backgrounds. Side colouring
 * compares the player side with "ct", ignoring case, and any other value, null included, gets the
 * T background.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.kqd3.model.cs.CsLogData;

import java.util.ArrayList;

public class CsLogAdapter extends MultiItemAdapter<CsLogData, BaseViewHolder2> {
    public Context context;
    /**
     * The adapter starts with an empty backing list. Types that share a layout (1 and 2, 3 to 5, 7
     * and 8, 10 and 11) are told apart only inside their bind methods.
     */
    public CsLogAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(1, LayoutRes2.item_cs_log_join_quit);
        addItemType(2, LayoutRes2.item_cs_log_join_quit);
        addItemType(3, LayoutRes2.item_cs_log_round);
        addItemType(4, LayoutRes2.item_cs_log_round);
        addItemType(5, LayoutRes2.item_cs_log_round);
        addItemType(6, LayoutRes2.item_cs_log_winner);
        addItemType(7, LayoutRes2.item_cs_log_kill);
        addItemType(8, LayoutRes2.item_cs_log_kill);
        addItemType(9, LayoutRes2.item_cs_log_nick);
        addItemType(10, LayoutRes2.item_cs_log_bomb);
        addItemType(11, LayoutRes2.item_cs_log_bomb);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, CsLogData multiItem, int position) {
        // Null entries return at once, and the switch below has no default branch, so a type
        // outside 1 to 11 also leaves the holder's views as they were.
        if (multiItem == null) {
            return;
        }
        switch (multiItem.getItemType()) {
            case 1:
            case 2:
                bindJoinQuitEvent(helper, multiItem);
                break;
            case 3:
            case 4:
            case 5:
                bindRoundEvent(helper, multiItem);
                break;
            case 6:
                bindWinnerEvent(helper, multiItem);
                break;
            case 7:
            case 8:
                bindKillEvent(helper, multiItem);
                break;
            case 9:
                bindNickOnlyEvent(helper, multiItem);
                break;
            case 10:
            case 11:
                bindBombEvent(helper, multiItem);
                break;
        }
    }

    /**
     * Picks the icon, the nickname background and the event text by getTypeId rather than
     * getItemType. A type id other than 10 or 11 sets only the nickname. Id 10 uses the planted
     * icon with text meaning "planted the bomb", and id 11 uses the defused icon with "defused the
     * bomb".
     */
    public final void bindBombEvent(BaseViewHolder2 helper, CsLogData item) {
        ImageView ivIconBomb = helper.itemView.findViewById(IdRes3.iv_icon_bomb);
        TextView tvPlayerNick = helper.itemView.findViewById(IdRes3.tv_bomb_player_nick);
        tvPlayerNick.setText(item.getPlayerNick());
        TextView tvBombEvent = helper.itemView.findViewById(IdRes3.tv_bomb_event);
        switch (item.getTypeId()){
            case 10:
                ivIconBomb.setImageResource(DrawableRes4.ic_bomb_planted);
                tvPlayerNick.setBackgroundResource(DrawableRes4.bg_side_ct);
                tvBombEvent.setText("放置了炸弹");
                break;
            case 11:
                ivIconBomb.setImageResource(DrawableRes4.ic_bomb_defused);
                tvPlayerNick.setBackgroundResource(DrawableRes4.bg_side_t);
                tvBombEvent.setText("解除了炸弹");
                break;
        }

    }

    /**
     * Item type 1 is a join shown in dark text and type 2 a quit shown in light grey. Both get the
     * same icon, and any other type leaves the text unchanged.
     */
    public final void bindJoinQuitEvent(BaseViewHolder2 helper, CsLogData item) {
        TextView tvNameAndEvent = helper.itemView.findViewById(IdRes3.tv_name_and_event);
        if (item.getItemType() == 1) {
            tvNameAndEvent.setText(item.getPlayerNick() + " 加入游戏");
            tvNameAndEvent.setTextColor(Color.parseColor("#333333"));
        } else if (item.getItemType() == 2) {
            tvNameAndEvent.setText(item.getPlayerNick() + " 退出游戏");
            tvNameAndEvent.setTextColor(Color.parseColor("#afb8c6"));
        }
        helper.setImageResource(IdRes3.iv_join_quit_icon, DrawableRes4.ic_join_quit);
    }


    /**
     * Like bindBombEvent this switches on getTypeId. Id 3 is match start, 4 is match reset and 5
     * is round start; any other id leaves the text as it was.
     */
    public final void bindRoundEvent(BaseViewHolder2 helper, CsLogData item) {
        TextView tvRoundEvent = helper.itemView.findViewById(IdRes3.tv_round_event);
        switch (item.getTypeId()) {
            case 3:
                tvRoundEvent.setText("比赛开始");
                break;
            case 4:
                tvRoundEvent.setText("比赛重置");
                break;
            case 5:
                tvRoundEvent.setText("回合开始");
                break;
        }
    }

    /**
     * The winner label takes the player's side background, and the score line shows the CT score
     * and then the T score, each in its own side colour, blue for CT and red for T.
     */
    public final void bindWinnerEvent(BaseViewHolder2 helper, CsLogData item){
        TextView tvWinnerEvent = helper.itemView.findViewById(IdRes3.tv_winner_event);
        tvWinnerEvent.setText(item.getWinner());
        if ("ct".equalsIgnoreCase(item.getPlayerSide())) {
            tvWinnerEvent.setBackgroundResource(DrawableRes4.bg_side_ct);
        } else {
            tvWinnerEvent.setBackgroundResource(DrawableRes4.bg_side_t);
        }

        TextView tvCtOrTScore = helper.itemView.findViewById(IdRes3.tv_ct_or_t_score);
        String ctScore = item.getCtScore() + "";
        String tScore = item.getTscore() + "";
        String sourceString = "胜利（" + ctScore + " - " + tScore + ")";
        SpannableString spannableString = new SpannableString(sourceString);
        ForegroundColorSpan ctColorSpan = new ForegroundColorSpan(Color.parseColor("#4980f1"));
        ForegroundColorSpan tColorSpan = new ForegroundColorSpan(Color.parseColor("#f84442"));
        // The prefix before the CT score is three characters, so that score starts at index 3, and
        // the T score is found from the end, just before the closing ')'. For CT 12 and T 9 the
        // text "胜利（12 - 9)" has length 10, so the CT span is 3 to 5 and the T span is 8 to 9, end
        // exclusive.
        int startIndex1 = 3;
        int endIndex1 = startIndex1 + ctScore.length();
        int tScoreLength = tScore.length();
        int startIndex2 = sourceString.length() - 1 - tScoreLength;
        int endIndex2 = startIndex2 + tScoreLength;
        spannableString.setSpan(ctColorSpan, startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tColorSpan, startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCtOrTScore.setText(spannableString);
    }

    /**
     * The killer and the assister take the player's side background and the victim takes the
     * opposite one.
     */
    public final void bindKillEvent(BaseViewHolder2 helper, CsLogData item){
        TextView tvPlayerNick = helper.itemView.findViewById(IdRes3.tv_kill_player_nick);
        TextView tvVictimNick = helper.itemView.findViewById(IdRes3.tv_victim_nick);
        TextView tvAssistsNick = helper.itemView.findViewById(IdRes3.tv_assists_nick);
        tvPlayerNick.setText(item.getPlayerNick());
        tvVictimNick.setText(item.getVictimNick());
        if ("ct".equalsIgnoreCase(item.getPlayerSide())) {
            tvPlayerNick.setBackgroundResource(DrawableRes4.bg_side_ct);
            tvAssistsNick.setBackgroundResource(DrawableRes4.bg_side_ct);
            tvVictimNick.setBackgroundResource(DrawableRes4.bg_side_t);
        } else {
            tvPlayerNick.setBackgroundResource(DrawableRes4.bg_side_t);
            tvAssistsNick.setBackgroundResource(DrawableRes4.bg_side_t);
            tvVictimNick.setBackgroundResource(DrawableRes4.bg_side_ct);
        }
        // The assist indicator and name are hidden when the assist nick is null or empty and shown
        // again otherwise, so a reused holder never keeps an old assist.
        if (TextUtils.isEmpty(item.getAssistsNick())) {
            helper.itemView.findViewById(IdRes3.assists_indicator).setVisibility(View.GONE);
            tvAssistsNick.setVisibility(View.GONE);
        } else {
            helper.itemView.findViewById(IdRes3.assists_indicator).setVisibility(View.VISIBLE);
            tvAssistsNick.setVisibility(View.VISIBLE);
            tvAssistsNick.setText(item.getAssistsNick());
        }
    }


    /**
     * Shows only the player nick, on a side background.
     */
    public final void bindNickOnlyEvent(BaseViewHolder2 helper, CsLogData item){
        TextView tvNickOnly = helper.itemView.findViewById(IdRes3.tv_nick_only);
        tvNickOnly.setText(item.getPlayerNick());
        if ("ct".equalsIgnoreCase(item.getPlayerSide())) {
            tvNickOnly.setBackgroundResource(DrawableRes4.bg_side_ct);
        } else {
            tvNickOnly.setBackgroundResource(DrawableRes4.bg_side_t);
        }
    }

}
