/*
 * Binds each ScheduleMatch to one list row: team names, start date and time, odds and result
 * cells, a corner row, and then either the score block (match state 2 or higher) or the team ranks
 * (earlier states). convert is the only entry point. It reads two pieces of adapter state set from
 * outside, sportType and scoreWeight, which setSportType changes together but without refreshing
 * rows, so a change applies on the next bind. getRateColor, getScoreColor and isEmptyText turn
 * missing values into a placeholder text or color. A tap on a row is forwarded as its position to
 * the listener set with setOnMatchItemClickListener.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.ScheduleMatch;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.OddsFormatter;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ViewIds4;

import java.util.List;

public class ScheduleMatchRcvAdapter extends BaseQuickAdapter2<ScheduleMatch, BaseViewHolder2> {

    /**
     * Read when a tap happens, so it may be set or replaced after rows are bound; while it is
     * null, taps are ignored.
     */
    private OnMatchItemClickListener clickListener;
    /**
     * 1 selects the normal score and a visible corner row in convert; any other value uses the
     * total score and hides the corner row.
     */
    private int sportType = 1;

    /**
     * Layout weight written into the score column's params on every bind.
     */
    private float scoreWeight = 1.4f;

    public ScheduleMatchRcvAdapter(@Nullable List<ScheduleMatch> data) {
        super(LayoutIds6.itemScheduleMatch, data);
    }

    /**
     * Picks a text color for an odds or result cell. A missing value, the dash placeholder or a
     * missing result gives the muted color. Only a match in state 3 is colored by its result (win
     * or half win, lose or half lose, draw, anything else muted); every other state gets one
     * neutral color. For result cells convert passes the result as both arguments, so an empty
     * result is muted in any state.
     */
    private int getRateColor(String mRate, String mResult, int mMatchState) {
        if (TextUtils.isEmpty(mRate) || TextUtils.equals("-", mRate) || TextUtils.isEmpty(mResult)) {
            return 0xffcbcbcb;
        } else if (mMatchState == 3) {
            if (mResult.equals(StringConstants.RESULT_WIN) || mResult.equals(StringConstants.RESULT_WIN_HALF)) {
                return 0xffff0505;
            } else if (mResult.equals(StringConstants.RESULT_LOSE) || mResult.equals(StringConstants.RESULT_LOSE_HALF)) {
                return 0xff4185ff;
            } else if (mResult.equals(StringConstants.RESULT_DRAW)) {
                return 0xff009900;
            } else {
                return 0xffcbcbcb;
            }
        } else {
            return 0xff666666;
        }
    }

    /**
     * Host ahead returns the same color getRateColor uses for a win, guest ahead the lose color,
     * and a tie or any exception thrown by the score getters falls through to the draw color.
     */
    private int getScoreColor(ScheduleMatch scheduleMatch, TextView tvScore1) {
        int mHostTeamScore;
        int mGuestTeamScore;
        int color = 0xff009900;
        try {
            mHostTeamScore = scheduleMatch.getHostTeamNormalScore();
            mGuestTeamScore = scheduleMatch.getGuestTeamNormalScore();
            if (mHostTeamScore > mGuestTeamScore) {
                return 0xffff0505;
            } else if (mHostTeamScore < mGuestTeamScore) {
                return 0xff4185ff;
            }
        } catch (Exception e) {
        }
        return color;
    }

    /**
     * Null, empty or the literal text "null" becomes the dash placeholder; any other string passes
     * through unchanged.
     */
    private String isEmptyText(String text) {
        if (!TextUtils.isEmpty(text) && !"null".equals(text)) {
            return text;
        } else {
            return "-";
        }
    }

    // Highlights the winning side's score in "guest-host" text
    private void setBasketballScoreColor(ScheduleMatch item, TextView tvScore) {
        // Example: guest 3, host 5 gives "3-5"; guest is behind, so start is indexOf("5") = 2 and
        // end is 3, coloring the "5". Guest 7, host 2 colors 0..1, the "7". A tie sets an empty
        // 0..0 span, so nothing is highlighted. For non-negative scores the larger host text can't
        // occur inside the guest text, so indexOf finds the host part.
        int guestTeamScore = item.getGuestTeamScore();
        int hostTeamScore = item.getHostTeamScore();
        String score = guestTeamScore + "-" + hostTeamScore;
        String guestText = String.valueOf(guestTeamScore);
        String hostText = String.valueOf(hostTeamScore);
        int start = 0;
        int end;
        if (guestTeamScore > hostTeamScore) {
            end = guestText.length();
        } else if (guestTeamScore < hostTeamScore) {
            start = score.indexOf(hostText);
            end = score.length();
        } else {
            end = 0;
        }
        SpannableString spannable = new SpannableString(score);
        spannable.setSpan(new ForegroundColorSpan(0xffff0505), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvScore.setText(spannable);
    }

    /**
     * Sets text and visibility for every view in both branches, so nothing shown depends on what
     * the holder displayed before.
     */
    @Override
    public void convert(BaseViewHolder2 holder, ScheduleMatch item, int position) {
        holder.setText(ViewIds4.tvHostTeamName, item.getHostTeamName());
        holder.setText(ViewIds4.tvGuestTeamName, item.getGuestTeamName());
        holder.setText(ViewIds4.tvStartDate, item.getStartDate());
        holder.setText(ViewIds4.tvStartTime, item.getStartTime());

        FrameLayout flItem = holder.getView(ViewIds4.flItem);
        TextView tvRank1 = holder.getView(ViewIds4.tvHostRank);
        TextView tvRank2 = holder.getView(ViewIds4.tvGuestRank);
        TextView tvState = holder.getView(ViewIds4.tvState);
        TextView tvScore1 = holder.getView(ViewIds4.tvScore);
        TextView tvScore2 = holder.getView(ViewIds4.tvHalfScore);
        TextView tvRedCard1 = holder.getView(ViewIds4.tvHostRedCard);
        TextView tvRedCard2 = holder.getView(ViewIds4.tvGuestRedCard);

        LinearLayout linearLayout = holder.getView(ViewIds4.llScore);
        // The weight is changed on the existing LayoutParams object; the cast requires the score
        // block to sit in a LinearLayout parent.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        params.weight = scoreWeight;

        TextView tvAsiaRate = holder.getView(ViewIds4.tvAsiaRate);
        // The Asian rate cell is colored from the second-line rate together with getAsiaResult, so
        // it gets a result color only when both are present.
        tvAsiaRate.setTextColor(getRateColor(item.getAsiaRate2ndStr(), item.getAsiaResult(), item.getMatchState()));
        TextView tvAsiaResult = holder.getView(ViewIds4.tvAsiaResult);
        tvAsiaResult.setTextColor(getRateColor(item.getAsiaResult(), item.getAsiaResult(), item.getMatchState()));
        TextView tvDaXiaoRate = holder.getView(ViewIds4.tvDxRate);
        tvDaXiaoRate.setTextColor(getRateColor(item.getDxRateStr(), item.getDxResult(), item.getMatchState()));
        TextView tvDaXiaoResult = holder.getView(ViewIds4.tvDxResult);
        LinearLayout llRate = holder.getView(ViewIds4.llRate);
        LinearLayout llDaXiao = holder.getView(ViewIds4.llDaXiao);
        tvDaXiaoResult.setText(isEmptyText(item.getDxResult()));
        tvDaXiaoResult.setTextColor(getRateColor(item.getDxResult(), item.getDxResult(), item.getMatchState()));
        // riskFlag defaults to true when it is absent, so odds and results show "--" with their
        // rows gone unless the flag is stored as false.
        if (!KvStorage.getBooleanOr("riskFlag", true)) {
            tvAsiaRate.setText(isEmptyText(OddsFormatter.format(item.getAsiaRate2ndStr())));
            tvDaXiaoRate.setText(isEmptyText(item.getDxRateStr()));
            tvAsiaResult.setText(isEmptyText(item.getAsiaResult()));
            tvDaXiaoResult.setText(isEmptyText(item.getDxResult()));
            llDaXiao.setVisibility(View.VISIBLE);
            llRate.setVisibility(View.VISIBLE);
        } else {
            tvAsiaRate.setText("--");
            tvDaXiaoRate.setText("--");
            tvAsiaResult.setText("--");
            tvDaXiaoResult.setText("--");
            llDaXiao.setVisibility(View.GONE);
            llRate.setVisibility(View.GONE);
        }
        TextView tvCorner = holder.getView(ViewIds4.tvCorner);
        TextView tvCorner2 = holder.getView(ViewIds4.tvCornerScore);
        // Only the corner row's visibility depends on the sport; its texts are still filled in
        // below for every sport.
        if (sportType == 1) {
            ((LinearLayout) tvCorner.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) tvCorner.getParent()).setVisibility(View.GONE);
        }
        // Backgrounds alternate by adapter position: 0, 2, 4 get the even color.
        if (position % 2 == 0) {
            flItem.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.itemBgEven));
        } else {
            flItem.setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.itemBgOdd));
        }

        // States 2 and above show scores, red cards and corners; lower states show the ranks and
        // the state label instead.
        if (item.getMatchState() >= 2) {
            tvRank1.setVisibility(View.GONE);
            tvRank2.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.VISIBLE);

            String score;
            if (sportType == 1) {
                // Example for sport 1 with normal scores 2 and 1: the text is "2-1". Other sports
                // show the total score, but getScoreColor compares the normal scores for every
                // sport. The half score is built host-first for all sports.
                score = item.getHostTeamNormalScore() + "-" + item.getGuestTeamNormalScore();
            } else {
                score = item.getHostTeamScore() + "-" + item.getGuestTeamScore();
            }

            String halfScore = item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore();
            tvScore1.setText(score);
            tvScore2.setText(halfScore);
            tvScore1.setTextColor(getScoreColor(item, tvScore1));

            int hostRedCard = item.getHostRedCard();
            // A count of zero or less hides the red-card badge.
            if (hostRedCard > 0) {
                tvRedCard1.setVisibility(View.VISIBLE);
                tvRedCard1.setText(String.valueOf(hostRedCard));
            } else {
                tvRedCard1.setVisibility(View.GONE);
            }

            int guestRedCard = item.getGuestRedCard();
            if (guestRedCard > 0) {
                tvRedCard2.setVisibility(View.VISIBLE);
                tvRedCard2.setText(String.valueOf(guestRedCard));
            } else {
                tvRedCard2.setVisibility(View.GONE);
            }

            // When the corners string is present it fills the first cell and the host-guest corner
            // pair fills the second; otherwise both show the dash in the muted color.
            if (!TextUtils.isEmpty(item.getCorners())) {
                tvCorner.setText(item.getCorners());
                tvCorner2.setText(item.getHostCorner() + "-" + item.getGuestCorner());
                tvCorner.setTextColor(0xff666666);
            } else {
                tvCorner.setText("-");
                tvCorner2.setText("-");
                tvCorner.setTextColor(0xffcbcbcb);
            }
        } else {
            tvState.setVisibility(View.VISIBLE);
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
            tvRedCard1.setVisibility(View.GONE);
            tvRedCard2.setVisibility(View.GONE);

            int mHostTeamRank = item.getHostTeamRank();
            int mGuestTeamRank = item.getGuestTeamRank();
            // A rank of zero or below is treated as unknown and hidden; rank 5 shows as "[5]".
            if (mHostTeamRank > 0) {
                tvRank1.setText("[" + mHostTeamRank + "]");
                tvRank1.setVisibility(View.VISIBLE);
            } else {
                tvRank1.setVisibility(View.GONE);
            }

            if (mGuestTeamRank > 0) {
                tvRank2.setText("[" + mGuestTeamRank + "]");
                tvRank2.setVisibility(View.VISIBLE);
            } else {
                tvRank2.setVisibility(View.GONE);
            }

            // Resets the corner cells to the dash before the match reaches state 2.
            tvCorner.setText("-");
            tvCorner2.setText("-");
            tvCorner.setTextColor(0xffcbcbcb);
        }

        // The lambda captures the position passed to this bind, and that is the value the listener
        // receives on tap.
        flItem.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.itemClick(position);
            }
        });
    }

    public void setOnMatchItemClickListener(OnMatchItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Sport 1 sets weight 1 and sport 2 sets 1.4; any other value keeps the previous weight. Until
     * this runs, convert uses the initial 1.4 with sportType 1.
     */
    public void setSportType(int sportType) {
        this.sportType = sportType;
        if (sportType == 1) {
            scoreWeight = 1f;
        } else if (sportType == 2) {
            scoreWeight = 1.4f;
        }
    }

    /**
     * Receives the position of the tapped row as it was at bind time.
     */
    public interface OnMatchItemClickListener {
        void itemClick(int position);
    }
}
