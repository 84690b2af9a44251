package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.data.entity.AnchorAppointment;

import java.util.List;

/**
 * An anchor's bookable matches: the start time and a status button reading "已预约" when booked,
 * "预约" until five minutes before the start and "未开赛" after that. Taps on the button go to the
 * item child click listener.
 */
public class AnchorAppointmentAdapter extends BaseQuickAdapter2<AnchorAppointment, BaseViewHolder2> {

    public AnchorAppointmentAdapter(List<AnchorAppointment> data) {
        super(R.layout.item_anchor_appointment, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, AnchorAppointment item, int position) {
        long matchTime = ParseUtils.toLong(item.getMatchTime());
        String status;
        if (item.isUserIsAppointment()) {
            status = "已预约";
        } else if (matchTime - System.currentTimeMillis() > 5L * 60 * 1000) {
            status = "预约";
        } else {
            status = "未开赛";
        }
        helper.setText(IdRes3.tv_match_time, DateFormatter.format(matchTime, "HH:mm"))
                .setText(IdRes3.nt, status);
        helper.addOnClickListener(IdRes3.nt);
    }
}
