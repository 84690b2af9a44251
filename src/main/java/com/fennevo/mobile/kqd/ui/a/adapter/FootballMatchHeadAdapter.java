/*
 * Binds the match rows of a header list: team names cut to seven characters, logos, round type,
 * and either the score or the kick-off time with an appointment button. The row and the button
 * forward clicks to the AdapterCallback given at construction, the button after a vibration
 * request. Status 2 or 3 shows scores. Any other status shows the time as today, tomorrow or
 * month-day plus hour and minute, and a vertical button label chosen from the appointment flag and
 * the time left to kick-off.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;
import com.fennevo.mobile.baselib.api.data.MatchPlanBean;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.TextEllipsis;
import com.app.mobile1.AdapterCallback;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.LayoutIds6;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FootballMatchHeadAdapter extends BaseQuickAdapter2<MatchPlanBean, BaseViewHolder2> {

    private Context mContext;
    private AdapterCallback<MatchPlanBean> listener;

    public FootballMatchHeadAdapter(Context context, AdapterCallback<MatchPlanBean> listener) {
        super(LayoutIds6.item_football_match_head);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Puts a line break between characters, so "abc" becomes "a\nb\nc". No break follows the last
     * character, and null or empty input comes back unchanged.
     */
    public static String addNewlineAfterEachChar(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }

        StringBuilder modifiedStringBuilder = new StringBuilder();

        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);
            modifiedStringBuilder.append(currentChar);

            if (i < input.length() - 1) {
                modifiedStringBuilder.append('\n');
            }
        }

        return modifiedStringBuilder.toString();
    }

    /**
     * Reads millisStr as epoch milliseconds and formats it with the pattern in the default time
     * zone. A non-numeric string or a bad pattern yields "".
     */
    private String millisToDate(String millisStr, String pout) {
        try {
            Date date = new Date(Long.valueOf(millisStr));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pout);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public void convert(BaseViewHolder2 helper, MatchPlanBean item, int pos) {

        // Both listeners are replaced on every bind and report the item and position of this bind.
        helper.itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onItemClick(item, pos);
            }
        });
        helper.getView(ViewIds4.skt_subscription).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                listener.onItemChildClick(FootballMatchHeadAdapter.this, helper.getView(ViewIds4.skt_subscription), pos);
            }
        });

        TextView tv_hostScore = (TextView) helper.getView(ViewIds4.tv_host_score);
        TextView tv_guestScore = (TextView) helper.getView(ViewIds4.tv_guest_score);

        helper.setText(ViewIds4.tv_host_name, TextEllipsis.ellipsize(item.getHostTeamName(), 7));
        helper.setText(ViewIds4.tv_guest_name, TextEllipsis.ellipsize(item.getGuestTeamName(), 7));

        ImageLoader.loadCoverImage(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(ViewIds4.iv_host_logo));
        ImageLoader.loadCoverImage(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(ViewIds4.iv_guest_logo));
        TextView tv_time = (TextView) helper.getView(ViewIds4.tv_time);
        SkinCompatTextView skt_subscription = (SkinCompatTextView) helper.getView(ViewIds4.skt_subscription);
        helper.setText(ViewIds4.tv_round_type, item.getRoundType());
        // Status is compared as text; only "2" and "3" take the score branch.
        String status = item.getStatus() + "";

        if ("3".equals(status) || "2".equals(status)) {
            // Visibility is set both ways in each branch because rows are reused between matches
            // of different status.
            tv_hostScore.setVisibility(View.VISIBLE);
            tv_guestScore.setVisibility(View.VISIBLE);
            tv_hostScore.setText(String.valueOf(item.getHostTeamScore()));
            tv_guestScore.setText(String.valueOf(item.getGuestTeamScore()));
            tv_time.setVisibility(View.GONE);
            skt_subscription.setVisibility(View.GONE);
        } else {
            tv_hostScore.setVisibility(View.GONE);
            tv_guestScore.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
            skt_subscription.setVisibility(View.VISIBLE);
            String matchTime = item.getMatchTime() + "";
            try {
                // Days are compared as yyyyMMdd integers: the match day, today, and the day of now
                // plus 86,400,000 ms, so "tomorrow" is the calendar day 24 hours ahead.
                int day = NumberUtils.toInt(this.millisToDate(matchTime, "yyyyMMdd"));
                int year = NumberUtils.toInt(this.millisToDate(System.currentTimeMillis() + "", "yyyyMMdd"));
                int tomorrow = NumberUtils.toInt(this.millisToDate((System.currentTimeMillis() + 24 * 60 * 60 * 1000) + "", "yyyyMMdd"));

                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (day == year) {
                    builder
                            .append("今天")
                            .append(" ")
                            .append(this.millisToDate(matchTime, "HH:mm"))
                    ;
                } else if (day == tomorrow) {
                    builder
                            .append("明天")
                            .append(" ")
                            .append(this.millisToDate(matchTime, "HH:mm"))
                    ;
                } else {
                    // Any other day, earlier or later, shows month-day followed by the time.
                    builder
                            .append(this.millisToDate(matchTime, "MM-dd"))
                            .append(" ")
                            .append(this.millisToDate(matchTime, "HH:mm"))
                    ;
                }
                tv_time.setText(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean isOrder = item.isUserIsAppointment();
            try {
                if (isOrder) {
                    skt_subscription.setText("已\n预\n约");
                } else {
                    // Milliseconds until kick-off; any gap over 5 minutes passes the check below.
                    long diff = NumberUtils.toLong(matchTime) - System.currentTimeMillis();
                    // More than 5 minutes (300,000 ms) ahead shows the two-line label at 12sp. The
                    // return skips the 10sp size below, which is the last step of the bind.
                    if (diff > 5 * 60000) {
                        skt_subscription.setText("预\n约");
                        skt_subscription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        return;
                    } else {
                        // Within 5 minutes of kick-off, or past it, a three-line label is shown.
                        skt_subscription.setText("未\n开\n赛");
                    }
                }
                // Reached for the appointed label and the under-5-minutes label. Text size is set
                // in every path, so a reused button never keeps the wrong size.
                skt_subscription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
