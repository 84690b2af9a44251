/*
 * Binds IndexHistoryItem rows: a yy/MM/dd match date, the league, two team names passed with a
 * limit of 4, a host-guest score with an outcome color, three formatted odds values and a
 * background that alternates by row. The type given at construction drives two rules: type 2 swaps
 * which team fills the home side, and only type 1 colors the score.
 */
package com.app.mobile1;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.fennevo.mobile.kqd.data.IndexHistoryItem;

import java.util.ArrayList;

/**
 * 指数历史数据 用到的Adapter
 */

public class IndexHistoryAdapter extends BaseQuickAdapter2<IndexHistoryItem, BaseViewHolder2> {

    public int type;

    public IndexHistoryAdapter(int type) {
        super(LayoutIds6.item_index_history, new ArrayList<IndexHistoryItem>());
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder2 helper, IndexHistoryItem item, int position) {
        String time = DateFormats.format(NumberUtils.toLong(item.getMatchTime()), "yy/MM/dd");
        helper.setText(ViewIds4.tv_match_time, time);
        String league = item.getLeagueName();
        helper.setText(ViewIds4.tv_league_name, league);
        // For type 2 the guest team fills the home slot and the host the guest slot; the score
        // text is not swapped and stays host-guest.
        String home = (type == 2) ? item.getGuestTeamName() : item.getHostTeamName();
        String guest = (type == 2) ? item.getHostTeamName() : item.getGuestTeamName();
        helper.setText(ViewIds4.tv_home_team,
                TextEllipsis.ellipsize(home, 4));
        int scoreViewId = ViewIds4.tv_score;
        helper.setText(scoreViewId, buildScoreText(item));
        helper.setText(ViewIds4.tv_guest_team,
                TextEllipsis.ellipsize(guest, 4));
        helper.setTextColor(scoreViewId, getScoreColor(item));
        helper.setText(ViewIds4.tv_odds_type1,
                IndexHelper.formatValue(item.getOvalueForType1()));
        helper.setText(ViewIds4.tv_odds_type2,
                IndexHelper.formatValue(item.getOvalueForType2()));
        helper.setText(ViewIds4.tv_odds_type_x,
                IndexHelper.formatValue(item.getOvalueForTypeX()));
        // Even positions, starting at 0, use item_bg_even, and odd positions use item_bg_odd.
        helper.itemView.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getContext(),
                (position % 2) == 0 ? ColorRes7.item_bg_even : ColorRes7.item_bg_odd));
    }

    /**
     * Null or empty input returns defaultValue; text that parses as a float comes back in
     * Float.toString form, e.g. "2" becomes "2.0", so the score reads "2.0-1.0"; text that does
     * not parse is returned unchanged.
     */
    public final String formatScore(String score, String defaultValue) {
        String safe = score;
        if (TextUtils.isEmpty(safe)) return defaultValue;
        try {
            float value = Float.parseFloat(score);
            safe = String.valueOf(value);
        } catch (Exception ignored) {}
        return safe;
    }

    public final SpannableStringBuilder buildScoreText(IndexHistoryItem item) {
        String hostScore = formatScore(item.getHostTeamScore(), "0");
        String guestScore = formatScore(item.getGuestTeamScore(), "0");

        SpannableStringBuilder sb = new SpannableStringBuilder();
        String score = hostScore + "-" + guestScore;
        sb.append(score);
        return sb;
    }

    /**
     * Only type 1 colors by outcome, with one color each for a host win, a host loss and a draw; a
     * negative score, including the -1 fallback passed to toInt, keeps the default.
     */
    public final int getScoreColor(IndexHistoryItem item) {
        int defaultColor = 0xff333333;
        if (type == 1) {
            int home = NumberUtils.toInt(item.getHostTeamScore(), -1);
            int guest = NumberUtils.toInt(item.getGuestTeamScore(), -1);
            if (home >= 0 && guest >= 0) {
                if (home > guest) return 0xFFFF0505;
                if (home < guest) return 0xFF4185FF;
                return 0xFF009900;
            }
        }
        return defaultColor;
    }
}
