/*
 * Binds history rows for a list adapter. For each IndexHistoryItem, convert fills in the date,
 * league, both team names, the score, a value and a result. The sourceSide given at construction
 * decides which team sits on the left and whether the score is colored. The helper methods build
 * the score text and pick colors from the result text and from the parsed scores, and row
 * backgrounds alternate with the position.
 */
package com.app.mobile1;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.fennevo.mobile.kqd.data.IndexHistoryItem;

import java.util.ArrayList;

public class HistoryAdapter extends BaseQuickAdapter2<IndexHistoryItem, BaseViewHolder2> {
    /**
     * Side code. A value of 2 puts the guest team on the left, and 1 enables score colors based on
     * comparing the two scores. Any other value keeps the host on the left with the default score
     * color.
     */
    public int sourceSide;

    public HistoryAdapter(int side) {
        super(LayoutIds6.indexHistoryItem, new ArrayList<>());
        sourceSide = side;
    }

    @Override
    public void convert(BaseViewHolder2 helper, IndexHistoryItem item, int pos) {
        long kickOffTs = ParseUtils.toLong(item.getMatchTime());
        helper.setText(ViewIds4.matchTimeText,
                DateFormats.format(kickOffTs, "yy/MM/dd"));
        helper.setText(ViewIds4.leagueNameText,
                item.getLeagueName());

        // Both names flip together, so for side 2 the guest is on the left and the host on the
        // right. The score text still puts the host score first in every case.
        String leftTeam = sourceSide == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String rightTeam = sourceSide == 2 ? item.getHostTeamName() : item.getGuestTeamName();

        helper.setText(ViewIds4.leftTeamText,
                TextEllipsis.ellipsize(leftTeam, 4));
        helper.setText(ViewIds4.scoreText,
                formatScore(item));
        helper.setText(ViewIds4.rightTeamText,
                TextEllipsis.ellipsize(rightTeam, 4));
        helper.setTextColor(ViewIds4.scoreText,
                scoreColor(item));

        helper.setText(ViewIds4.ovalueText,
                IndexHelper.formatValue(item.getOvalue()));
        helper.setText(ViewIds4.resultText,
                formatResult(item.getResult()));

        View row = helper.itemView;
        // Even positions take the even-row color and odd positions the odd-row color; for example,
        // pos 0 and 2 look alike while pos 1 differs.
        row.setBackgroundColor(
                ColorUtils3.getColor(
                        ResourceUtils.getAppContext(),
                        pos % 2 == 0 ? ColorRes7.evenRowBackground : ColorRes7.oddRowBackground));
    }

    /**
     * Null or empty text falls back. For example, a missing host score with a guest score of "2"
     * makes formatScore produce "0-2".
     */
    public final String pickOrDefault(String value, String fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        return value;
    }

    /**
     * The checks run in the order 小, 大, then the draw keyword, so text containing more than one of
     * them takes the color of the first match. Null or empty text shows "-" in the default color.
     */
    public final SpannableString formatResult(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return SpanUtils2.colorText("-",
                    ColorUtils3.getColor(ResourceUtils.getAppContext(), ColorRes7.defaultTextColor));
        }
        if (raw.contains("小")) {
            return SpanUtils2.colorText(raw, -12483073);
        }
        if (raw.contains("大")) {
            return SpanUtils2.colorText(raw, -48317);
        }
        if (raw.contains(StringConstants.drawKeyword)) {
            return SpanUtils2.colorText(raw, -16738048);
        }
        return SpanUtils2.colorText(raw,
                ColorUtils3.getColor(ResourceUtils.getAppContext(), ColorRes7.defaultTextColor));
    }

    public final SpannableStringBuilder formatScore(IndexHistoryItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = pickOrDefault(item.getHostTeamScore(), "0")
                + "-" + pickOrDefault(item.getGuestTeamScore(), "0");
        builder.append(text);
        return builder;
    }

    /**
     * Only side 1 gets colored. Both scores are parsed with -1 passed as the default, and a
     * negative value for either keeps the default color. For example, "3" vs "1" gives -64251, and
     * "1" vs "2" gives -12483073, the same value formatResult uses for 小. A tie such as "1" vs "1"
     * gives -16738048, which is shared with the draw keyword.
     */
    public final int scoreColor(IndexHistoryItem item) {
        if (sourceSide != 1) {
            return ColorUtils3.getColor(ResourceUtils.getAppContext(), ColorRes7.defaultTextColor);
        }
        int home = ParseUtils.toInt(item.getHostTeamScore(), -1);
        int guest = ParseUtils.toInt(item.getGuestTeamScore(), -1);
        if (home < 0 || guest < 0) {
            return ColorUtils3.getColor(ResourceUtils.getAppContext(), ColorRes7.defaultTextColor);
        }
        if (home > guest) {
            return -64251;
        }
        if (home < guest) {
            return -12483073;
        }
        return -16738048;
    }
}
