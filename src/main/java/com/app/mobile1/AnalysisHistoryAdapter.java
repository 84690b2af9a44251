/*
 * Binds one row per past match of an AnalysisHistory, coloured from the point of view of the
 * history's current team. setHistory stores the history and hands its match list to setData.
 * bindView then reads analysisHistory on every row, so setHistory must run before any row is
 * bound. Each row shows the time, league, team names, full and half scores, the over/under and
 * Asian lines with their results, and an overtime icon, with league and name-band colours
 * alternating by position. The header layout only receives a fixed title.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.AnalysisHistory;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;

public class AnalysisHistoryAdapter extends BaseListAdapter<MatchTeamInfo> {
    /**
     * Set only by setHistory and read on each bind for the current team id; it stays null until a
     * non-null history with a non-null match list arrives.
     */
    public AnalysisHistory analysisHistory;

    @Override // com.app.mobile1.BaseListAdapter
    public int getLayoutId() {
        return LayoutIds6.analysisHistoryItem;
    }

    @Override // com.app.mobile1.BaseListAdapter
    public int getHeaderLayoutId() {
        return LayoutIds6.analysisHistoryEmpty;
    }

    @Override // com.app.mobile1.BaseListAdapter
    public void bindHeader(View root, ViewGroup parent) {
        TextView tvTitle = (TextView) root.findViewById(ViewIds4.dxResult);
        tvTitle.setText(StringConstants.dxTitle);
    }

    @Override // com.app.mobile1.BaseListAdapter
    public void bindView(int position, View root, ViewGroup parent, MatchTeamInfo matchTeamInfo) {
        // A null row is skipped, so its recycled view keeps whatever it showed before.
        if (matchTeamInfo == null) {
            return;
        }
        RelativeLayout rlName = (RelativeLayout) root.findViewById(ViewIds4.nameLayout);
        TextView tvMatchTime = (TextView) root.findViewById(ViewIds4.matchTime);
        TextView leagueName = (TextView) root.findViewById(ViewIds4.leagueName);
        TextView tvDX = (TextView) root.findViewById(ViewIds4.dxResult);
        TextView tvPankou = (TextView) root.findViewById(ViewIds4.asiaResult);
        TextView hostName = (TextView) root.findViewById(ViewIds4.hostName);
        TextView guestName = (TextView) root.findViewById(ViewIds4.guestName);
        TextView tvScore = (TextView) root.findViewById(ViewIds4.score);
        TextView halfTv = (TextView) root.findViewById(ViewIds4.halfScore);
        ImageView ivOvertime = (ImageView) root.findViewById(ViewIds4.overtimeIcon);
        int hostScore = NumberUtils.toInt(matchTeamInfo.getHostTeamScore());
        int guestScore = NumberUtils.toInt(matchTeamInfo.getGuestTeamScore());
        tvMatchTime.setText(formatDate(matchTeamInfo.getMatchTime()));
        leagueName.setText(matchTeamInfo.getLeagueName());
        guestName.setText(matchTeamInfo.getGuestTeamNameLen4());
        hostName.setText(matchTeamInfo.getHostTeamNameLen4());
        // A positive diff means the current team won. For example, host 3 and guest 1 gives 2, but
        // if the current team is the guest the sign flips to -2. Draws and losses (0 or below)
        // take the second colour.
        int diff = hostScore - guestScore;
        if (!this.analysisHistory.getCurrTeamId().equals(matchTeamInfo.getHostTeamId())) {
            diff *= -1;
        }
        int scoreColor = diff > 0 ? -64251 : -12483073;
        tvScore.setText(SpanUtils2.colorText("" + hostScore + "-" + guestScore, scoreColor));
        halfTv.setText(matchTeamInfo.getHostTeamHalfScore() + "-" + matchTeamInfo.getGuestTeamHalfScore());
        // The host name gets the opponent colour only when the current team is the guest, and the
        // guest name mirrors this on the next line. So when the current team plays in the match,
        // its own name is in the current-team colour.
        hostName.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), this.analysisHistory.getCurrTeamId().equals(matchTeamInfo.getGuestTeamId()) ? ColorRes7.opponentTeamText : ColorRes7.currentTeamText));
        guestName.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), this.analysisHistory.getCurrTeamId().equals(matchTeamInfo.getHostTeamId()) ? ColorRes7.opponentTeamText : ColorRes7.currentTeamText));
        // Without rate details, both line cells show a single dash.
        if (matchTeamInfo.getRateDetail() == null) {
            tvDX.setText("-");
            tvPankou.setText("-");
        } else {
            // The over/under cell puts the line value from get_$3 on the first row and dxResult on
            // the second, e.g. "2.5" above the result. An empty line value or the literal text
            // "null" becomes "-". The text takes the first colour only when dxResult equals the
            // dxHighlightResult string.
            MatchTeamInfo.WfBean dxHistory = matchTeamInfo.getRateDetail().get_$3();
            if (dxHistory != null) {
                String str1 = dxHistory.getOvalue0Num() + "\n" + matchTeamInfo.getDxResult();
                String str2 = (TextUtils.isEmpty(dxHistory.getOvalue0Num()) || dxHistory.getOvalue0Num().equals("null")) ? "-\n" + matchTeamInfo.getDxResult() : str1;
                int color = matchTeamInfo.getDxResult().equals(ResourceUtils.getString(StringRes5.dxHighlightResult)) ? -64251 : -12483073;
                tvDX.setText(SpanUtils2.colorText(str2, color));
            } else {
                tvDX.setText("-");
            }
            // The Asian cell follows the same layout, using the slash form of the get_$1 line and
            // asiaResult, and is highlighted when asiaResult equals asiaHighlightResult.
            MatchTeamInfo.WfBean asiaRate = matchTeamInfo.getRateDetail().get_$1();
            if (asiaRate != null) {
                String str12 = asiaRate.getOvalue0Slash() + "\n" + matchTeamInfo.getAsiaResult();
                tvPankou.setText(SpanUtils2.colorText((TextUtils.isEmpty(asiaRate.getOvalue0Slash()) || asiaRate.getOvalue0Slash().equals("null")) ? "-\n" + matchTeamInfo.getAsiaResult() : str12, matchTeamInfo.getAsiaResult().equals(StringConstants.asiaHighlightResult) ? -64251 : -12483073));
            } else {
                tvPankou.setText("-");
            }
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the icon takes no space for matches without
        // overtime.
        ivOvertime.setVisibility(matchTeamInfo.isOverTime() ? 0 : 8);
        // Even positions (0, 2, 4…) get the even league-text and band colours and odd positions
        // get the odd set, so neighbouring rows alternate.
        if (position % 2 == 0) {
            leagueName.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.leagueTextEven));
            rlName.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.rowBackgroundEven));
        } else {
            leagueName.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.leagueTextOdd));
            rlName.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.rowBackgroundOdd));
        }
    }

    @Override // com.app.mobile1.BaseListAdapter
    public int getCount() {
        // A null or empty item list reports zero rows.
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        }
        return this.items.size();
    }

    public void setHistory(AnalysisHistory history) {
        // A null history or null match list is ignored, which leaves the previous history and rows
        // in place.
        if (history == null || history.getMatches() == null) {
            return;
        }
        this.analysisHistory = history;
        setData(history.getMatches());
    }
}
