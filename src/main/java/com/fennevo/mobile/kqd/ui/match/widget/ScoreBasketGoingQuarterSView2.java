/*
 * Fills a basketball quarter-score strip: for each of five periods it shows or hides a title/score
 * view pair and writes the two team values as "home/guest". updateQuarterScores first takes the
 * live totals from getTeamScore, then lets ensurePeriods add placeholder periods to the item's
 * period bean according to its status code, and then counts how many of Period1 to Period5 are
 * set. When that count points at quarter one to four, that quarter's text can be replaced by a
 * value derived from the live totals. For a finished game that is tied after normal time, an
 * inferred overtime score may be written back onto the shared period bean. Every constructor
 * inflates the layout once through initView before any update can run.
 */
package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ViewUtils2;

/**
 * Holds no state of its own; each update looks its child views up again by id, so the inflated
 * layout has to contain all ten ids or the setText calls on the missing views fail.
 */
public class ScoreBasketGoingQuarterSView2 extends SkinCompatFrameLayout {

    /**
     * Each constructor calls initView right after super, so the child views exist before the first
     * update call.
     */
    public ScoreBasketGoingQuarterSView2(Context context) {
        super(context);
        initView();
    }

    public ScoreBasketGoingQuarterSView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScoreBasketGoingQuarterSView2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The home and guest totals are read once here, before ensurePeriods changes the period bean,
     * and every derived quarter value below is measured against these two numbers.
     */
    public void updateQuarterScores(MatchScheduleListItemBean item, BaseViewHolder2 viewHolder, int type, int pageFlag) {
        int homeTeamScore = getTeamScore(true, item);
        int guestTeamScore = getTeamScore(false, item);
        // Views with ids ending in _title are held in the *Score variables and views ending in
        // _score in the *Text variables; only the *Text views receive score text, while each pair
        // is shown or hidden together.
        TextView quarter1Score = (TextView) findViewById(ViewIds4.tv_quarter1_title);
        TextView quarter1Text = (TextView) findViewById(ViewIds4.tv_quarter1_score);
        TextView quarter2Score = (TextView) findViewById(ViewIds4.tv_quarter2_title);
        TextView quarter2Text = (TextView) findViewById(ViewIds4.tv_quarter2_score);
        TextView quarter3Score = (TextView) findViewById(ViewIds4.tv_quarter3_title);
        TextView quarter3Text = (TextView) findViewById(ViewIds4.tv_quarter3_score);
        TextView quarter4Score = (TextView) findViewById(ViewIds4.tv_quarter4_title);
        TextView quarter4Text = (TextView) findViewById(ViewIds4.tv_quarter4_score);
        TextView overtimeScore = (TextView) findViewById(ViewIds4.tv_overtime_title);
        TextView overtimeText = (TextView) findViewById(ViewIds4.tv_overtime_score);

        // A waiting match on page flag 1 starts with "-/-" in the first slot. It survives only if
        // a period bean exists but Period1 has no team value; otherwise it is overwritten by a
        // score or cleared to empty text.
        if (item.isWaiting() && pageFlag == 1) {
            quarter1Text.setText("-/-");
        }

        // ensurePeriods runs before the period fields are read, so placeholder periods it attaches
        // to the existing bean are both counted and displayed.
        ensurePeriods(item);
        MatchScheduleTodayPeriodBean periodBean = item.period;
        if (periodBean != null) {
            MatchScheduleTodayPeriodItemBean period1 = periodBean.Period1;
            MatchScheduleTodayPeriodItemBean period2 = periodBean.Period2;
            MatchScheduleTodayPeriodItemBean period3 = periodBean.Period3;
            MatchScheduleTodayPeriodItemBean period4 = periodBean.Period4;
            MatchScheduleTodayPeriodItemBean overtimePeriod = periodBean.Period5;
            MatchScheduleTodayPeriodItemScoreBean normalTimeScore = periodBean.Normaltime;
            MatchScheduleTodayPeriodItemScoreBean overtimeScoreBean = periodBean.Overtime;

            // quarterCount counts the non-null entries among Period1 to Period5 only; Normaltime
            // and Overtime are not counted. It decides which quarter, if any, gets a live-derived
            // value. Example: Period1 and Period2 set and the rest null gives 2, so only the
            // second quarter is recomputed.
            int quarterCount = 0;
            if (period1 != null) {
                quarterCount++;
            }
            if (period2 != null) {
                quarterCount++;
            }
            if (period3 != null) {
                quarterCount++;
            }
            if (period4 != null) {
                quarterCount++;
            }
            if (overtimePeriod != null) {
                quarterCount++;
            }

            // A quarter pair is shown only when its period exists and at least one team value is
            // non-null; formatScore then turns a remaining null or -1 into "0".
            boolean quarter1Show = period1 != null && (period1.team1 != null || period1.team2 != null);
            if (period1 != null && quarter1Show) {
                quarter1Text.setText(formatScore(period1.team1) + "/" + formatScore(period1.team2));
            }
            // With one period, the shown home value is oldScore + diff, which equals the live home
            // total: Period1 home 20 and live 25 give diff 5 and "25". When the live total is not
            // above the stored value, "-" is shown instead of a number.
            if (quarterCount == 1 && quarter1Show) {
                StringBuilder homeScoreBuilder = new StringBuilder();
                if (period1.team1 != null && homeTeamScore > period1.team1) {
                    int oldScore = period1.team1;
                    int diff = homeTeamScore - oldScore;
                    homeScoreBuilder.append(formatScore(oldScore + diff));
                } else {
                    homeScoreBuilder.append("-");
                }
                StringBuilder guestScoreBuilder = new StringBuilder();
                if (guestTeamScore > period1.team2) {
                    int oldScore = period1.team2;
                    int diff = guestTeamScore - oldScore;
                    guestScoreBuilder.append(formatScore(oldScore + diff));
                } else {
                    guestScoreBuilder.append("-");
                }
                quarter1Text.setText(homeScoreBuilder + "/" + guestScoreBuilder);
            }

            ViewUtils2 viewUtils = ViewUtils2.INSTANCE;
            viewUtils.setVisible(quarter1Score, quarter1Show);
            viewUtils.setVisible(quarter1Text, quarter1Show);

            boolean quarter2Show = period2 != null && (period2.team1 != null || period2.team2 != null);
            if (period2 != null && quarter2Show) {
                quarter2Text.setText(formatScore(period2.team1) + "/" + formatScore(period2.team2));
            }
            // With two periods, the second quarter becomes the live total minus Period1: Period1
            // home 20, Period2 home 10 and live 35 give previousHomeScore 30, diff 5 and a shown
            // value of 15. "-" appears when the live total does not exceed the sum of the stored
            // quarters.
            if (quarterCount == 2 && quarter2Show && period1 != null) {
                int previousHomeScore = period1.team1 + period2.team1;
                StringBuilder homeScoreBuilder = new StringBuilder();
                if (homeTeamScore > previousHomeScore) {
                    int oldScore = period2.team1;
                    int diff = homeTeamScore - previousHomeScore;
                    homeScoreBuilder.append(formatScore(oldScore + diff));
                } else {
                    homeScoreBuilder.append("-");
                }
                int previousGuestScore = period1.team2 + period2.team2;
                StringBuilder guestScoreBuilder = new StringBuilder();
                if (guestTeamScore > previousGuestScore) {
                    int oldScore = period2.team2;
                    int diff = guestTeamScore - previousGuestScore;
                    guestScoreBuilder.append(formatScore(oldScore + diff));
                } else {
                    guestScoreBuilder.append("-");
                }
                quarter2Text.setText(homeScoreBuilder + "/" + guestScoreBuilder);
            }
            viewUtils.setVisible(quarter2Score, quarter2Show);
            viewUtils.setVisible(quarter2Text, quarter2Show);

            boolean quarter3Show = period3 != null && (period3.team1 != null || period3.team2 != null);
            if (period3 != null && quarter3Show) {
                quarter3Text.setText(formatScore(period3.team1) + "/" + formatScore(period3.team2));
            }
            // Same derivation over three periods: stored home 20 + 18 + 22 = 60 and live 70 give
            // diff 10, so the third quarter shows 22 + 10 = 32.
            if (quarterCount == 3 && quarter3Show && period1 != null && period2 != null) {
                int previousHomeScore = period1.team1 + period2.team1 + period3.team1;
                StringBuilder homeScoreBuilder = new StringBuilder();
                if (homeTeamScore > previousHomeScore) {
                    int oldScore = period3.team1;
                    int diff = homeTeamScore - previousHomeScore;
                    homeScoreBuilder.append(formatScore(oldScore + diff));
                } else {
                    homeScoreBuilder.append("-");
                }
                int previousGuestScore = period1.team2 + period2.team2 + period3.team2;
                StringBuilder guestScoreBuilder = new StringBuilder();
                if (guestTeamScore > previousGuestScore) {
                    int oldScore = period3.team2;
                    int diff = guestTeamScore - previousGuestScore;
                    guestScoreBuilder.append(formatScore(oldScore + diff));
                } else {
                    guestScoreBuilder.append("-");
                }
                quarter3Text.setText(homeScoreBuilder + "/" + guestScoreBuilder);
            }
            viewUtils.setVisible(quarter3Score, quarter3Show);
            viewUtils.setVisible(quarter3Text, quarter3Show);

            boolean quarter4Show = period4 != null && (period4.team1 != null || period4.team2 != null);
            if (period4 != null && quarter4Show) {
                quarter4Text.setText(formatScore(period4.team1) + "/" + formatScore(period4.team2));
            }
            // The fourth quarter is recomputed only while no Overtime score exists, so a game
            // already carrying an overtime total keeps its stored fourth-quarter values.
            if (quarterCount == 4 && quarter4Show && overtimeScoreBean == null) {
                int previousHomeScore = period1.team1 + period2.team1 + period3.team1 + period4.team1;
                StringBuilder homeScoreBuilder = new StringBuilder();
                if (homeTeamScore > previousHomeScore) {
                    int oldScore = period4.team1;
                    int diff = homeTeamScore - previousHomeScore;
                    homeScoreBuilder.append(formatScore(oldScore + diff));
                } else {
                    homeScoreBuilder.append("-");
                }
                int previousGuestScore = period1.team2 + period2.team2 + period3.team2 + period4.team2;
                StringBuilder guestScoreBuilder = new StringBuilder();
                if (guestTeamScore > previousGuestScore) {
                    int oldScore = period4.team2;
                    int diff = guestTeamScore - previousGuestScore;
                    guestScoreBuilder.append(formatScore(oldScore + diff));
                } else {
                    guestScoreBuilder.append("-");
                }
                quarter4Text.setText(homeScoreBuilder + "/" + guestScoreBuilder);
            }
            viewUtils.setVisible(quarter4Score, quarter4Show);
            viewUtils.setVisible(quarter4Text, quarter4Show);

            // Period5 is shown straight from its stored values; no live derivation is applied to
            // it.
            boolean overtimeShow = overtimePeriod != null && (overtimePeriod.team1 != null || overtimePeriod.team2 != null);
            if (overtimePeriod != null && overtimeShow) {
                overtimeText.setText(formatScore(overtimePeriod.team1) + "/" + formatScore(overtimePeriod.team2));
            }
            viewUtils.setVisible(overtimeScore, overtimeShow);
            viewUtils.setVisible(overtimeText, overtimeShow);

            // overtimeScoreShow is based on the Overtime value read at the top, before the
            // inference below may replace periodBean.Overtime.
            boolean overtimeScoreShow = overtimeScoreBean != null && (overtimeScoreBean.team1 != null || overtimeScoreBean.team2 != null);
            // An overtime score is inferred only for a finished game as isGameOver defines it,
            // that has a normal-time score, no Overtime yet, and exactly two or four counted
            // periods.
            if (normalTimeScore != null && overtimeScoreBean == null && isGameOver(item.status, item.statusCode) && (quarterCount == 2 || quarterCount == 4)) {
                int currentHomeScore = getTeamScore(true, item);
                int currentGuestScore = getTeamScore(false, item);
                boolean condition1 = currentHomeScore > normalTimeScore.team1 && currentGuestScore >= normalTimeScore.team1;
                boolean condition2 = currentGuestScore > normalTimeScore.team2 && currentHomeScore >= normalTimeScore.team1;
                // Normal time must be tied and positive, and a live total must be above it; the
                // difference is then stored. Example: normal time 90/90 and live 98/95 pass the
                // checks and give Overtime 8/5.
                if ((condition1 || condition2) && normalTimeScore.team1.equals(normalTimeScore.team2) && normalTimeScore.team1 > 0 && (normalTimeScore.team1 > 0 || normalTimeScore.team2 > 0)) {
                    // This writes to the shared bean, but the display steps below still use the
                    // local overtimeScoreBean read earlier, so the inferred value appears only on
                    // a later call.
                    periodBean.Overtime = new MatchScheduleTodayPeriodItemScoreBean(currentHomeScore - normalTimeScore.team1, currentGuestScore - normalTimeScore.team2);
                }
            }
            // An Overtime total fills the overtime slot only when Period5 is absent; when Period5
            // exists, its own values stay in place.
            if (overtimeScoreBean != null && overtimeScoreShow) {
                if (overtimePeriod == null) {
                    overtimeText.setText(formatScore(overtimeScoreBean.team1) + "/" + formatScore(overtimeScoreBean.team2));
                    viewUtils.setVisible(overtimeScore, overtimeScoreShow);
                    viewUtils.setVisible(overtimeText, overtimeScoreShow);
                }
            } else if (overtimePeriod == null) {
                viewUtils.setVisible(overtimeScore, false);
                viewUtils.setVisible(overtimeText, false);
            }
        } else {
            // Without a period bean every score text is cleared, but visibility set by an earlier
            // call is left unchanged.
            quarter1Text.setText("");
            quarter2Text.setText("");
            quarter3Text.setText("");
            quarter4Text.setText("");
            overtimeText.setText("");
        }
    }

    /**
     * Acts only on status 2; for any other status the bean is left untouched. The status code
     * decides how many leading periods must exist: 11 covers Period1, 12 up to Period2, 13 up to
     * Period3, 14 up to Period4, and 20 up to Period4 plus Overtime; other codes change nothing. A
     * missing entry gets a new placeholder item, and an existing one has corrector() called on it
     * instead.
     */
    public final void ensurePeriods(MatchScheduleListItemBean item) {
        if (item.status != 2) {
            return;
        }
        MatchScheduleTodayPeriodBean periodBean = item.period;
        if (periodBean == null) {
            periodBean = new MatchScheduleTodayPeriodBean();
        }
        switch (item.statusCode) {
            case 11:
                if (periodBean.Period1 == null) {
                    periodBean.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period1.corrector();
                }
                return;
            case 12:
                if (periodBean.Period1 == null) {
                    periodBean.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period1.corrector();
                }
                if (periodBean.Period2 == null) {
                    periodBean.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period2.corrector();
                }
                return;
            case 13:
                if (periodBean.Period1 == null) {
                    periodBean.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period1.corrector();
                }
                if (periodBean.Period2 == null) {
                    periodBean.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period2.corrector();
                }
                if (periodBean.Period3 == null) {
                    periodBean.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period3.corrector();
                }
                return;
            case 14:
                if (periodBean.Period1 == null) {
                    periodBean.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period1.corrector();
                }
                if (periodBean.Period2 == null) {
                    periodBean.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period2.corrector();
                }
                if (periodBean.Period3 == null) {
                    periodBean.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period3.corrector();
                }
                if (periodBean.Period4 == null) {
                    periodBean.Period4 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period4.corrector();
                }
                return;
            // Code 20 also ensures an Overtime score on the bean, so for that bean
            // updateQuarterScores skips both the fourth-quarter derivation and the overtime
            // inference.
            case 20:
                if (periodBean.Period1 == null) {
                    periodBean.Period1 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period1.corrector();
                }
                if (periodBean.Period2 == null) {
                    periodBean.Period2 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period2.corrector();
                }
                if (periodBean.Period3 == null) {
                    periodBean.Period3 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period3.corrector();
                }
                if (periodBean.Period4 == null) {
                    periodBean.Period4 = new MatchScheduleTodayPeriodItemBean(0, 0, "", -1, -1);
                } else {
                    periodBean.Period4.corrector();
                }
                if (periodBean.Overtime == null) {
                    periodBean.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                } else {
                    periodBean.Overtime.corrector();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns the larger of the current period's team score and the item's host or guest total, so
     * the lower of the two sources never lowers the shown score: current 50 and hostTeamScore 52
     * give 52. A null item gives 0.
     */
    public final int getTeamScore(boolean home, MatchScheduleListItemBean item) {
        int score = 0;
        if (item != null) {
            MatchScheduleTodayPeriodBean periodBean = item.getPeriod();
            if (periodBean != null && periodBean.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean current = periodBean.getCurrent();
                score = home ? current.getTeam1() : current.getTeam2();
            }
            int teamScore = home ? item.hostTeamScore : item.guestTeamScore;
            if (score < teamScore) {
                score = teamScore;
            }
        }
        return score;
    }

    /**
     * Inflates the quarter layout and attaches it to this view; it is called once from each
     * constructor.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds6.layout_basket_quarter_score, this);
    }

    /**
     * Null and -1 both render as "0"; any other value, 0 included, renders as its decimal text.
     */
    public final String formatScore(Integer score) {
        if (score == null || score == -1) {
            return "0";
        }
        return String.valueOf(score);
    }

    /**
     * A match counts as over when status is 3, or when status is 2 together with statusCode 20; &&
     * binds tighter than ||, so no parentheses are needed.
     */
    public boolean isGameOver(int status, int statusCode) {
        return status == 3 || status == 2 && statusCode == 20;
    }
}
