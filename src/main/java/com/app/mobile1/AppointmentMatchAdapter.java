package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;

import java.util.List;

/**
 * Booked matches as match rows: league, teams, start time and the booking button, whose taps go
 * to the item child click listener.
 */
public class AppointmentMatchAdapter extends BaseQuickAdapter2<MatchInfo, BaseViewHolder2> {

    public AppointmentMatchAdapter(List<MatchInfo> data) {
        super(LayoutIds.item_hot_match, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchInfo item, int position) {
        helper.setText(IdRes3.tv_league_name, item.getLeagueName())
                .setText(IdRes3.tv_host_name, TextEllipsis.ellipsize(item.getHostTeamName(), 7))
                .setText(IdRes3.tv_guest_name, TextEllipsis.ellipsize(item.getGuestTeamName(), 7))
                .setText(IdRes3.tv_match_time, DateUtils2.format(NumberUtils.toLong(item.getMatchTime()), "MM-dd HH:mm"))
                .setText(IdRes3.tv_appointment, item.isUserIsAppointment() ? "已\n预\n约" : "预\n约");
        ImageLoader.loadCoverImage(mContext, item.getHostTeamLogo(), helper.getView(IdRes3.iv_host_logo));
        ImageLoader.loadCoverImage(mContext, item.getGuestTeamLogo(), helper.getView(IdRes3.iv_guest_logo));
        helper.addOnClickListener(IdRes3.tv_appointment);
    }
}
