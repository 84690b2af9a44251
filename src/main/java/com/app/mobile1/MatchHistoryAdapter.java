package com.app.mobile1;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.fennevo.mobile.kqd.data.IndexHistoryItem;

import java.util.ArrayList;

/**
 * Binds one past match per row; mode 2 swaps the team columns and mode 1 colors the score by
 * outcome.
 */
public class MatchHistoryAdapter extends BaseQuickAdapter2<IndexHistoryItem, BaseViewHolder2> {

    public int mode;

    public MatchHistoryAdapter(int mode) {
        super(LayoutIds6.item_index_history, new ArrayList<>());
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder2 helper, IndexHistoryItem item, int position) {
        helper.setText(ViewIds4.tv_match_time, DateFormats.format(
                NumberUtils.toLong(item.getMatchTime()), "yy/MM/dd"));
        helper.setText(ViewIds4.tv_league_name, item.getLeagueName());
        // In mode 2 the guest team goes in the left column and the host in the right, but the
        // score text stays host-guest in every mode.
        String home = mode == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String away = mode == 2 ? item.getHostTeamName() : item.getGuestTeamName();
        helper.setText(ViewIds4.tv_left_team, TextEllipsis.ellipsize(home, 4));
        helper.setText(ViewIds4.tv_score, buildScoreText(item));
        helper.setText(ViewIds4.tv_right_team, TextEllipsis.ellipsize(away, 4));
        helper.setTextColor(ViewIds4.tv_score, scoreColor(item));
        helper.setText(ViewIds4.tv_ovalue, orDefault(item.getOvalue(), "-"));
        helper.setText(ViewIds4.tv_result, styleResult(item.getResult()));
        View itemView = helper.itemView;
        // Rows alternate background by position parity, so rows 0, 2, 4 use the even color.
        itemView.setBackgroundColor(ColorUtils3.getColor(
                ResourceUtils.getApp(),
                position % 2 == 0 ? ColorRes7.row_bg_even : ColorRes7.row_bg_odd));
    }

    public final String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public final SpannableString styleResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return SpanUtils2.colored("-", ColorUtils3.getColor(ResourceUtils.getApp(), ColorRes7.text_default));
        }
        // Checks run in this order, so a result containing several markers takes the color of the
        // first one matched.
        if (result.contains(StringConstants.RESULT_BLUE)) {
            return SpanUtils2.colored(result, 0xFF4185FF);
        }
        if (result.contains(StringConstants.RESULT_RED)) {
            return SpanUtils2.colored(result, 0xFFFF4343);
        }
        if (result.contains(StringConstants.RESULT_GREEN)) {
            return SpanUtils2.colored(result, 0xFF009900);
        }
        return SpanUtils2.colored(result, ColorUtils3.getColor(ResourceUtils.getApp(), ColorRes7.text_default));
    }

    public final SpannableStringBuilder buildScoreText(IndexHistoryItem item) {
        SpannableStringBuilder score = new SpannableStringBuilder();
        score.append(orDefault(item.getHostTeamScore(), "0") + "-" + orDefault(item.getGuestTeamScore(), "0"));
        return score;
    }

    /**
     * Only mode 1 colors by outcome, from the host side: host ahead red, behind blue, level green.
     */
    public final int scoreColor(IndexHistoryItem item) {
        if (mode == 1) {
            int home = NumberUtils.toInt(item.getHostTeamScore(), -1);
            int away = NumberUtils.toInt(item.getGuestTeamScore(), -1);
            // A missing or non-numeric score parses to -1 and falls through to the default color.
            if (home >= 0 && away >= 0) {
                if (home > away) {
                    return 0xFFFF0505;
                }
                if (home < away) {
                    return 0xFF4185FF;
                }
                return 0xFF009900;
            }
        }
        return ColorUtils3.getColor(ResourceUtils.getApp(), ColorRes7.text_default);
    }
}
