/*
 * Lists past matches for one team, up to the first two from an `AnalysisHistory`. `setHistory`
 * feeds the history's matches into the base adapter. `getCount` caps the row count, and `bindView`
 * fills each row. The team given to the constructor is highlighted by colour, and rows alternate
 * background colours.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.AnalysisHistory;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;

public class MatchHistoryAdapter2 extends BaseListAdapter<MatchTeamInfo> {

    /**
     * The id compared against each match's host and guest ids to decide which name gets the
     * highlight colour.
     */
    public String teamId;
    public AnalysisHistory analysisHistory;

    public MatchHistoryAdapter2(String teamId) {
        super();
        this.teamId = teamId;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.item_match_history;
    }

    @Override
    public int getCount() {
        // At most two matches are shown
        if(items == null || items.isEmpty()){
            return 0;
        }
        // For example, 5 matches give 2 rows, 1 match gives 1, and null or empty gives 0.
        return Math.min(items.size(),2);
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds6.header_match_history;
    }

    @Override
    public void bindHeader(View headerView, ViewGroup parent) {

    }

    @Override
    public void bindView(int position, View itemView, ViewGroup container, MatchTeamInfo data) {
        // A null entry leaves the recycled row as it was, so it keeps whatever text and colours it
        // last showed.
        if(data == null){
            return;
        }
        TextView tvMatchTime = itemView.findViewById(ViewIds4.tv_match_time);
        TextView tvLeagueName = itemView.findViewById(ViewIds4.tv_league_name);
        TextView tvTimeInterval = itemView.findViewById(ViewIds4.tv_time_interval);
        TextView tvHostTeamName = itemView.findViewById(ViewIds4.tv_host_team_name);
        TextView tvGuestTeamName = itemView.findViewById(ViewIds4.tv_guest_team_name);
        View vBackground = itemView.findViewById(ViewIds4.v_background);

        tvMatchTime.setText(formatDate(data.getMatchTime()));
        tvLeagueName.setText(data.getLeagueName());
        // The interval number is joined with a localized unit string, e.g. 3 followed by that
        // unit's text.
        tvTimeInterval.setText(data.getTimeInterval() + ResourceUtils.getString(StringRes5.time_interval_unit));
        tvHostTeamName.setText(data.getHostTeamNameLen4());
        tvGuestTeamName.setText(data.getGuestTeamNameLen4());
        // Highlight the team this history belongs to
        if(data.getHostTeamId().equals(teamId)){
            // Both branches set a colour, so a recycled row never keeps a highlight from a
            // previous binding.
            tvHostTeamName.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.team_highlight));
        }else {
            tvHostTeamName.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.text_normal));
        }
        if(data.getGuestTeamId().equals(teamId)){
            tvGuestTeamName.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.team_highlight));
        }else {
            tvGuestTeamName.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.text_normal));
        }
        // Rows 0, 2, … get the even colour and rows 1, 3, … the odd colour. With at most two rows,
        // only position 0 is even.
        if(position%2 == 0) {
            vBackground.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.row_even));
        }else {
            vBackground.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.row_odd));
        }
    }

    public void setHistory(AnalysisHistory history) {
        if(history == null){
            // Null is swapped for an empty history, so `analysisHistory` is never null after this
            // call.
            history = new AnalysisHistory();
        }
        this.analysisHistory = history;
        setData(history.getMatches());
    }
}
