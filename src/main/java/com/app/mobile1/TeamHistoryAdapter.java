/*
 * Binds one row per past match of the team whose id the constructor receives, in a list adapter
 * with a header row. Each row shows the time, the league, both teams, and the full and half
 * scores, colored from that team's side. Over/under and handicap odds follow with their results,
 * then corner counts. setHistory feeds the matches in, and getCount reports zero rows when there
 * are none.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.RecentHistory;

/**
 * 球队-历史战绩
 */
public class TeamHistoryAdapter extends BaseListAdapter<MatchTeamInfo> {

    /**
     * Compared with equals on every bind, so it must not be null.
     */
    public String teamId;

    public TeamHistoryAdapter(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public void bindView(int position, View view, ViewGroup parent, MatchTeamInfo bean) {
        if (bean == null) return;
        RelativeLayout rl = (RelativeLayout) view.findViewById(ViewIds4.rl_item);
        TextView tvTime = (TextView) view.findViewById(ViewIds4.tv_time);
        TextView tvLegaue = (TextView) view.findViewById(ViewIds4.tv_league);

        TextView tv0 = (TextView) view.findViewById(ViewIds4.tv_over_under);
        tv0.setText(StringConstants.defaultOdds);
        TextView tv1 = (TextView) view.findViewById(ViewIds4.tv_handicap);

        TextView tvGuest = (TextView) view.findViewById(ViewIds4.tv_host_name);
        TextView tvScore = (TextView) view.findViewById(ViewIds4.tv_score);
        TextView tvHalfScore = (TextView) view.findViewById(ViewIds4.tv_half_score);
        TextView tvHost = (TextView) view.findViewById(ViewIds4.tv_guest_name);
        LinearLayout linLayout = (LinearLayout) view.findViewById(ViewIds4.corners);

        // j is the given team's score and l its opponent's, swapped when the team played as guest.
        // With host 2, guest 1 and the team as guest, j is 1 and l is 2, so the score takes the
        // third color.
        int j = NumberUtils.toInt(bean.getHostTeamScore());
        int l = NumberUtils.toInt(bean.getGuestTeamScore());
        if (teamId.equals(bean.getGuestTeamId())) {
            j = NumberUtils.toInt(bean.getGuestTeamScore());
            l = NumberUtils.toInt(bean.getHostTeamScore());
        }

        tvTime.setText(formatDate(bean.getMatchTime()));
        tvLegaue.setText(bean.getLeagueName());
        // tvGuest shows the host team name and tvHost the guest name, and the score string keeps
        // the host first.
        tvGuest.setText(bean.getHostTeamNameLen4());
        tvScore.setText(bean.getHostTeamNormalScore() + "-" + bean.getGuestTeamNormalScore());
        tvScore.setTextColor(j > l ? Color.parseColor("#FF0505") : j == l ? Color.parseColor("#009900") : Color.parseColor("#4185FF"));
        tvHalfScore.setText(bean.getHostTeamHalfScore() + "-" + bean.getGuestTeamHalfScore());
        tvHost.setText(bean.getGuestTeamNameLen4());

        // The side matching teamId gets text_primary and the other side text_secondary.
        tvGuest.setTextColor(ColorUtils3.getColor(teamId.equals(bean.getHostTeamId()) ? ResourceUtils.getContext() : ResourceUtils.getContext(), teamId.equals(bean.getHostTeamId()) ? ColorRes7.text_primary : ColorRes7.text_secondary));
        tvHost.setTextColor(ColorUtils3.getColor(teamId.equals(bean.getGuestTeamId()) ? ResourceUtils.getContext() : ResourceUtils.getContext(), teamId.equals(bean.getGuestTeamId()) ? ColorRes7.text_primary : ColorRes7.text_secondary));
        int k;
        // With no rate details, both odds cells show a dash.
        if (bean.getRateDetail() == null) {
            tv0.setText("-");

            tv1.setText("-");
        } else {
            // get_$3 fills the over/under cell, and get_$1 below fills the handicap cell. Each
            // shows the line value with the result on a second line, and an empty value or the
            // text "null" shows a dash above the result.
            MatchTeamInfo.WfBean wfBean = bean.getRateDetail().get_$3();
            if (wfBean != null) {
                String str = wfBean.getOvalue0Num() + "\n" + bean.getDxResult();
                if (TextUtils.isEmpty(wfBean.getOvalue0Num()) || wfBean.getOvalue0Num().equals("null")) {
                    str = "-\n" + bean.getDxResult();
                }
                // A result equal to the dx_over string picks the first color, dx_under the second
                // and anything else the third. The handicap cell does the same with handicapWin
                // and handicapLose.
                k = bean.getDxResult().equals(ResourceUtils.getString(StringRes5.dx_over)) ? Color.parseColor("#FF0505") : bean.getDxResult().equals(ResourceUtils.getString(StringRes5.dx_under)) ? Color.parseColor("#4185FF") : Color.parseColor("#B6BFCE");
                CharSequence spanned = SpanUtils2.buildColoredText(str, k);
                tv0.setText(spanned);
            } else {
                tv0.setText("-");
            }
            wfBean = bean.getRateDetail().get_$1();
            if (wfBean != null) {
                String str = wfBean.getOvalue0Slash() + "\n" + bean.getAsiaResult();
                if (TextUtils.isEmpty(wfBean.getOvalue0Slash()) || wfBean.getOvalue0Slash().equals("null")) {
                    str = "-\n" + bean.getAsiaResult();
                }
                k = bean.getAsiaResult().equals(StringConstants.handicapWin) ? Color.parseColor("#FF0505") : bean.getAsiaResult().equals(StringConstants.handicapLose) ? Color.parseColor("#4185FF") : Color.parseColor("#B6BFCE");
                CharSequence spanned = SpanUtils2.buildColoredText(str, k);
                tv1.setText(spanned);
            } else {
                tv1.setText("-");
            }
        }
        // Even and odd positions alternate the league text color and the row background.
        if (position % 2 == 0) {
            tvLegaue.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.text_tertiary));
            rl.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.bg_row_even));
        } else {
            tvLegaue.setTextColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.text_primary));
            rl.setBackgroundColor(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes7.bg_row_odd));
        }

        ((TextView) linLayout.getChildAt(0)).setText(bean.getCorners());
        ((TextView) linLayout.getChildAt(1)).setText(bean.getHostCornerStr() + "-" + bean.getGuestCornerStr());

    }

    @Override
    public void bindHeader(View view, ViewGroup parent) {
        TextView tv = (TextView) view.findViewById(ViewIds4.corners);
        tv.setText(StringConstants.cornersLabel);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.item_team_history;
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds6.header_team_history;
    }

    /**
     * A null history is replaced by an empty one so setData still runs, and getCount treats null
     * items as no rows.
     */
    public void setHistory(RecentHistory bean) {
        if (bean == null) {
            bean = new RecentHistory();
        }
        setData(bean.getMatches());
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

}
