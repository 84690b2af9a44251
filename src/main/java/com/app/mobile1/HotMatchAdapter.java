/*
 * Binds hot-match rows in a RecyclerView list helper. Each row shows the league, the team names
 * cut to 7 characters and the logos, then either the two scores or a kick-off time plus a booking
 * label. Before drawing, convertItem marks the item as booked when its match id appears in the
 * shared BookMatchCache id array. A row click goes to dataSource.onItemClick, and a click on the
 * booking view goes through the adapter's child-click listener to dataSource.onItemChildClick. A
 * footer click posts true on the "MAIN_SELECT_MATCH_TAB" LiveEventBus channel.
 */
package com.app.mobile1;

import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatch;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HotMatchAdapter extends RecyclerListHelper<AnchorHotMatch> {

    public HotMatchAdapter(RecyclerView recyclerView, List<AnchorHotMatch> list, ItemSource<AnchorHotMatch> dataSource) {
        super(recyclerView, list, dataSource);
    }

    /**
     * Forwards child-view clicks registered in convertItem to the item source unchanged, so the
     * source decides what a click on the booking view does.
     */
    private void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        dataSource.onItemChildClick(adapter, view, position);
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public void bindFooter(View view) {
        // The whole footer view is the click target, and the handler ignores the row data.
        view.setOnClickListener(v -> selectMatchTab(v));
    }

    /**
     * Static so other code can trigger the same broadcast; every observer of the
     * "MAIN_SELECT_MATCH_TAB" key receives true.
     */
    public static void selectMatchTab(View v) {
        LiveEventBus.get("MAIN_SELECT_MATCH_TAB", Boolean.class).post(true);
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public void bindHeader(View view) {
    }

    /**
     * Parses longTime as epoch milliseconds and formats it with the device's default time zone and
     * locale. A null or non-numeric string, or an invalid pattern, is caught and yields an empty
     * string instead of throwing.
     */
    public final String formatTime(String longTime, String pattern) {
        try {
            Date date = new Date(Long.valueOf(longTime));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void convertItem(BaseViewHolder2 holder, final AnchorHotMatch item, final int position) {
        // Match ids are compared as strings, so id 42 matches matchId "42" but not "042". The flag
        // is only ever set to true in this loop, so an item already marked booked stays booked.
        if (BookMatchCache.userResources != null && BookMatchCache.userResources.getBookMatchIds() != null) {
            int[] bookMatchIds = BookMatchCache.userResources.getBookMatchIds();
            for (int id : bookMatchIds) {
                if (("" + id).equals(item.getMatchId())) {
                    item.setUserIsAppointment(true);
                }
            }
        }

        // Listeners are set again on every bind because holders are reused; the captured position
        // is the one at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataSource.onItemClick(item, position);
            }
        });

        // Registers the booking view for child clicks; the adapter-wide listener set next routes
        // them to onItemChildClick.
        holder.addOnClickListener(IdRes3.tv_appointment);
        adapter.setOnItemChildClickListener((quickAdapter, childView, childPosition) -> onItemChildClick(quickAdapter, childView, childPosition));

        TextView tvLeftScore = holder.getView(IdRes3.tv_host_score);
        TextView tvRightScore = holder.getView(IdRes3.tv_guest_score);
        holder.setText(IdRes3.tv_host_name, TextEllipsis.ellipsize(item.getHostTeamName(),7));
        tvLeftScore.setText(item.getHostTeamScore());
        holder.setText(IdRes3.tv_guest_name, TextEllipsis.ellipsize(item.getGuestTeamName(),7));
        tvRightScore.setText(item.getGuestTeamScore());
        ImageLoader.loadCoverImage(context, item.getHostTeamLogo(), holder.getView(IdRes3.iv_host_logo));
        ImageLoader.loadCoverImage(context, item.getGuestTeamLogo(), holder.getView(IdRes3.iv_guest_logo));
        TextView tvMatchTime = holder.getView(IdRes3.tv_match_time);
        SkinCompatTextView tvAppointment = holder.getView(IdRes3.tv_appointment);

        holder.setText(IdRes3.tv_league_name, item.getLeagueName());

        /** 比分  **/
        String status = item.getStatus();
        // Status "2" or "3" shows the two scores. Any other value, including null, hides the
        // scores and shows the time and booking label instead.
        if ("3".equals(status) || "2".equals(status)) {
            tvLeftScore.setVisibility(View.VISIBLE);
            tvRightScore.setVisibility(View.VISIBLE);
            tvMatchTime.setVisibility(View.GONE);
            tvAppointment.setVisibility(View.GONE);
        } else {
            tvLeftScore.setVisibility(View.GONE);
            tvRightScore.setVisibility(View.GONE);
            tvMatchTime.setVisibility(View.VISIBLE);
            tvAppointment.setVisibility(View.VISIBLE);

            String matchTime = item.getMatchTime();

            try {
                // Days are compared as yyyyMMdd integers, so any time on the same calendar day
                // counts as today. Tomorrow is now plus 86,400,000 ms (24 h), formatted the same
                // way.
                int matchDay = NumberUtils.toInt(formatTime(matchTime, "yyyyMMdd"));
                int todayDay = NumberUtils.toInt(formatTime("" + System.currentTimeMillis(), "yyyyMMdd"));
                int tomorrowDay = NumberUtils.toInt(formatTime("" + (System.currentTimeMillis() + 24 * 60 * 60 * 1000), "yyyyMMdd"));
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // If the match day equals today, the label is the today word plus HH:mm. If it
                // equals tomorrow, it is the tomorrow word plus HH:mm. Otherwise it is month-day
                // (MM-dd) followed by HH:mm.
                if (matchDay == todayDay) {
                    sb.append("今天").append(" ").append(formatTime(matchTime, "HH:mm"));
                } else if (matchDay == tomorrowDay) {
                    sb.append("明天").append(" ").append(formatTime(matchTime, "HH:mm"));
                } else {
                    sb.append(formatTime(matchTime, "MM-dd")).append(" ").append(formatTime(matchTime, "HH:mm"));
                }

                tvMatchTime.setText(sb);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The label is chosen in order: the booked state wins first, and only then do the
            // minutes left before kick-off decide.
            boolean userIsAppointment = item.isUserIsAppointment();
            try {
                if (userIsAppointment) {
                    tvAppointment.setText("已\n预\n约");
                } else {
                    long nowTime = System.currentTimeMillis();
                    long longMatchTime = NumberUtils.toLong(matchTime);

                    long diff = longMatchTime - nowTime;
                    // Integer division truncates toward zero. Ten minutes ahead gives 600000 ms →
                    // 10, which shows the bookable label at 12sp. 5 min 59 s ahead gives 5, which
                    // is not > 5, so the not-started label at 10sp. A past start time gives zero
                    // or less and also lands on the not-started label.
                    long minutes = diff / (1000 * 60);

                    if (minutes > 5) {
                        tvAppointment.setText("预\n约");
                        tvAppointment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        // Returns early so the 10sp size set below doesn't override the 12sp size
                        // of the bookable label.
                        return;
                    } else {
                        tvAppointment.setText("未\n开\n赛");
                    }

                }
                // Reached by the booked and not-started labels, both of which stack three
                // characters vertically and use the smaller size.
                tvAppointment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.item_hot_match;
    }
}
