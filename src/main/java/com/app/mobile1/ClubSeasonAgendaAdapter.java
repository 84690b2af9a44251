/*
 * Binds season agenda beans to two row kinds chosen by each bean's item type. Type 1 rows are
 * month headers showing the year and month. Type 2 rows show a match with its time, its league
 * line, a score or "VS" marker, and the logos and names of both teams. The constructor registers
 * the two layouts under the same codes that convert switches on.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.kqd1.ui.profile.data.ClubSeasonAgendaBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class ClubSeasonAgendaAdapter extends BaseQuickAdapter2<ClubSeasonAgendaBean, BaseViewHolder2> {

    public ClubSeasonAgendaAdapter(List<ClubSeasonAgendaBean> data) {
        super(data);
        // Codes 1 and 2 must match the case labels in convert; a bean with any other item type
        // gets a row whose views are left unbound.
        addItemType(1,
                LayoutIds.item_agenda_month);
        addItemType(2, LayoutIds.item_agenda_info);
    }

    @Override
    public void convert(BaseViewHolder2 helper, ClubSeasonAgendaBean item, int position) {
        switch (item.getItemType()) {
            case 1:
                TextView tv_dragonBoatDate = helper.getView(ResIds.tv_month);
                // The pattern gives a four-digit year and a two-digit month, each followed by its
                // Chinese unit character; the long match time is formatted as epoch milliseconds.
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月");

                // Cleared first so a recycled header does not keep the previous item's month when
                // this item's time is zero or negative.
                tv_dragonBoatDate.setText("");
                if (item.getMatchTime() <= 0) return;
                tv_dragonBoatDate.setText(formatter2.format(item.getMatchTime()));
                break;
            case 2:
                TextView tv_matchTime = helper.getView(ResIds.tv_match_time);
                TextView tv_leagueMsg = helper.getView(ResIds.tv_league_msg);
                TextView tv_scoreMsg = helper.getView(ResIds.tv_score_msg);
                ImageView iv_hostTeamLogo = helper.getView(ResIds.iv_host_logo);
                ImageView iv_guestTeamLogo = helper.getView(ResIds.iv_guest_logo);
                TextView tv_hostTeamName = helper.getView(ResIds.tv_host_name);
                TextView tv_guestTeamName = helper.getView(ResIds.tv_guest_name);
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");

                // Zero or negative times show "-" instead of a formatted month-day and
                // hour-minute.
                if (item.getMatchTime() > 0) {
                    tv_matchTime.setText(formatter.format(item.getMatchTime()));
                } else {
                    tv_matchTime.setText("-");
                }

                // Day name, league name and round are joined with single spaces; a null part
                // appears as the text "null".
                String leagueMsg = item.getZhDayName() + " " + item.getLeagueName()
                        + " " + item.getRound();
                tv_leagueMsg.setText(leagueMsg);

                String msg = "VS";
                String textColor = "#999999";

                // Status 1 shows grey "VS"; any other status shows the score in orange, e.g. host
                // 2 and guest 1 give "2-1".
                if (item.getStatus() == 1) {
                    msg = "VS";
                    textColor = "#999999";
                } else {
                    msg = (item.getHostTeamScore() + "-" + item.getGuestTeamScore());
                    textColor = "#ff7801";
                }

                tv_scoreMsg.setText(msg);
                tv_scoreMsg.setTextColor(Color.parseColor(textColor));


                ImageLoader.loadCoverImage(mContext, item.getHostTeamLogo(), iv_hostTeamLogo);
                ImageLoader.loadCoverImage(mContext, item.getGuestTeamLogo(), iv_guestTeamLogo);
                tv_hostTeamName.setText(item.getHostTeamName());
                tv_guestTeamName.setText(item.getGuestTeamName());

                break;
        }

    }
}
