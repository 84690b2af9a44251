/*
 * Binds an AnchorHotMatch to a match list row: team names cut by TextEllipsis to 7, logos, league
 * name, and either the scores or a kick-off time with a booking badge. Status 2 or 3 shows the
 * scores. Every other status hides them and shows the formatted match time plus a vertical label
 * for booked, bookable or not started. millisToDate formats the epoch-millisecond strings used for
 * both the match time and the current time.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatch;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.TextEllipsis;
import com.app.mobile1.LayoutIds6;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BasketBallMatchAdapter extends BaseQuickAdapter2<AnchorHotMatch, BaseViewHolder2> {
    private Context context;

    public BasketBallMatchAdapter(Context context) {
        super(LayoutIds6.matchItem);
        this.context = context;
    }

    /**
     * Parses millis as a long and formats it with the default time zone; any failure is logged and
     * yields an empty string.
     */
    private String millisToDate(String millis, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new Date(Long.valueOf(millis).longValue()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void convert(BaseViewHolder2 baseViewHolder, AnchorHotMatch anchorHotMatch, int i) {
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        TextView textView = (TextView) baseViewHolder.getView(ViewIds4.hostScore);
        TextView textView2 = (TextView) baseViewHolder.getView(ViewIds4.guestScore);
        baseViewHolder.setText(ViewIds4.hostName, TextEllipsis.ellipsize(anchorHotMatch.getHostTeamName(), 7));
        textView.setText(anchorHotMatch.getHostTeamScore());
        baseViewHolder.setText(ViewIds4.guestName, TextEllipsis.ellipsize(anchorHotMatch.getGuestTeamName(), 7));
        textView2.setText(anchorHotMatch.getGuestTeamScore());
        ImageLoader.loadCoverImage(this.mContext, anchorHotMatch.getHostTeamLogo(), (ImageView) baseViewHolder.getView(ViewIds4.hostLogo));
        ImageLoader.loadCoverImage(this.mContext, anchorHotMatch.getGuestTeamLogo(), (ImageView) baseViewHolder.getView(ViewIds4.guestLogo));
        TextView textView3 = (TextView) baseViewHolder.getView(ViewIds4.matchTimeText);
        SkinCompatTextView skinCompatTextView = (SkinCompatTextView) baseViewHolder.getView(ViewIds4.statusText);
        baseViewHolder.setText(ViewIds4.leagueName, anchorHotMatch.getLeagueName());
        // The status is turned into a string so it can be compared with string literals; only 2
        // and 3 reach the score layout at the bottom.
        String status = "" + anchorHotMatch.getStatus();
        if (!"3".equals(status) && !"2".equals(status)) {
            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.VISIBLE);
            skinCompatTextView.setVisibility(View.VISIBLE);
            String matchTime = "" + anchorHotMatch.getMatchTime();
            try {
                // Days are compared as yyyyMMdd integers, so two instants on the same calendar day
                // match whatever their hour.
                int matchDay = NumberUtils.toInt(millisToDate(matchTime, "yyyyMMdd"));
                int today = NumberUtils.toInt(millisToDate("" + System.currentTimeMillis(), "yyyyMMdd"));
                // Tomorrow is taken as now plus 86,400,000 ms (24 hours), reduced to its calendar
                // day.
                int tomorrow = NumberUtils.toInt(millisToDate("" + (System.currentTimeMillis() + 86400000L), "yyyyMMdd"));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                if (matchDay == today) {
                    spannableStringBuilder.append("今天").append(" ").append(millisToDate(matchTime, "HH:mm"));
                } else if (matchDay == tomorrow) {
                    spannableStringBuilder.append("明天").append(" ").append(millisToDate(matchTime, "HH:mm"));
                } else {
                    // All other days, past ones and those after tomorrow, fall back to month-day
                    // plus time.
                    spannableStringBuilder.append(millisToDate(matchTime, "MM-dd")).append(" ").append(millisToDate(matchTime, "HH:mm"));
                }
                textView3.setText(spannableStringBuilder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean userIsAppointment = anchorHotMatch.isUserIsAppointment();
            try {
                // An existing booking takes priority over the time check. Any gap over 5 minutes,
                // 5 min 1 s included, shows the booking label.
                if (userIsAppointment) {
                    skinCompatTextView.setText("已\n预\n约");
                } else if (NumberUtils.toLong(matchTime) - System.currentTimeMillis() > 5L * 60000L) {
                    // more than five minutes before kick-off the match can still be booked
                    skinCompatTextView.setText("预\n约");
                    skinCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    // Returning here skips the 10 sp size below, so the two-line bookable label
                    // keeps 12 sp.
                    return;
                } else {
                    // Within five minutes of kick-off, or after it, the not-started label is
                    // shown.
                    skinCompatTextView.setText("未\n开\n赛");
                }
                skinCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Score layout: it restores the views hidden by the other branch, since a recycled row may
        // arrive in either state.
        textView.setVisibility(View.VISIBLE);
        textView2.setVisibility(View.VISIBLE);
        textView3.setVisibility(View.GONE);
        skinCompatTextView.setVisibility(View.GONE);
    }
}
