/*
 * Renders one match card: a header of round, league and formatted kickoff time, the two teams'
 * logos and names, either a "vs" image or a host-guest score, a status label, and a row of three
 * odds cells. bindMatch fills the header, teams and status, stores the match in a field and then
 * calls bindOdds, which reads that stored match. bindOdds first clears every cell's selection and
 * background and restores the draw cell's saved default look. It then marks the author's picks as
 * selected, and the real result with a hit or miss background, depending on the buy and free
 * flags. A click on one label opens the match screen using the stored match's ids.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd2.model.entity.MaterialDetailAuthorOdd;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetailMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetailOdd;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.ParseUtils;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ResIds;
import com.app.mobile1.StringResIds;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.DrawableIds;

public class MaterialDetailMatchView extends LinearLayout {

    /**
     * Set only by bindMatch and read at click time and by bindOdds; it stays null until the first
     * non-null bind, so until then clicks do nothing and bindOdds hides the odds row.
     */
    public MaterialDetailMatch match;
    public TextView infoText;

    public ImageView hostLogo;
    public TextView hostName;
    public ImageView guestLogo;
    public TextView guestName;
    public ImageView vsView;
    public TextView scoreText;
    public TextView statusText;

    public LinearLayout oddsLayout;
    public RelativeLayout sportLayout;
    public TextView handicapText;
    public TextView winText;
    public ImageView winBg;
    public TextView drawText;
    public ImageView drawBg;
    public TextView loseText;
    public ImageView loseBg;

    /**
     * Captured once right after inflation so each bindOdds can put the draw cell back after an
     * earlier bind grayed it out; without the restore, a reused view would keep a gray draw cell
     * for three-way play types.
     */
    private Drawable drawDefaultBg;
    private ColorStateList drawDefaultColors;

    public MaterialDetailMatchView(Context context) {
        this(context, null);
    }

    public MaterialDetailMatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialDetailMatchView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


    /**
     * Inflates with attachToRoot true, so the layout's children become children of this
     * LinearLayout, then caches the views by id; the two shorter constructors chain to the
     * three-argument one, so every construction path runs this exactly once.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.item_material_detail_score, this, true);

        infoText = findViewById(ResIds.textView2);

        hostLogo = findViewById(ResIds.imageView11);
        hostName = findViewById(ResIds.textView4);
        // Fake bold on the paint makes the team names bold without needing a bold typeface.
        hostName.getPaint().setFakeBoldText(true);
        guestLogo = findViewById(ResIds.imageView8);
        guestName = findViewById(ResIds.textView5);
        guestName.getPaint().setFakeBoldText(true);
        vsView = findViewById(ResIds.imageView10);
        scoreText = findViewById(ResIds.textView7);
        statusText = findViewById(ResIds.textView6);

        oddsLayout = findViewById(ResIds.linearLayout);
        sportLayout = findViewById(ResIds.relativeLayout6);
        handicapText = findViewById(ResIds.textView13);
        winText = findViewById(ResIds.textView9);
        winBg = findViewById(ResIds.imageView2);
        drawText = findViewById(ResIds.textView16);
        // Must run before any bindOdds call touches the draw cell, or the saved "default" would
        // already be the disabled look.
        drawDefaultBg = drawText.getBackground();
        drawDefaultColors = drawText.getTextColors();
        drawBg = findViewById(ResIds.imageView9);
        loseText = findViewById(ResIds.textView18);
        loseBg = findViewById(ResIds.imageView4);

        // Registered once; because it reads the match field when clicked, it always uses the most
        // recently bound match.
        findViewById(ResIds.textView11).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (match != null) {
                    // Both ids arrive as strings and are converted to ints; note the call takes
                    // the match id before the sport id, and the last argument is a fixed tab name
                    // passed as is.
                    int bm = ParseUtils.toInt(match.getSportId());
                    int mm = ParseUtils.toInt(match.getMatchId());
                    MatchRouter.openMatchTabNamed(
                            getContext(),
                            mm,
                            bm,
                            "有料"
                    );
                }
            }
        });

    }

    /**
     * A null match is ignored, so the view keeps its previous content and its previous match
     * field.
     */
    public void bindMatch(
            MaterialDetailMatch match, String buyStatus, boolean isFree) {

        if (match == null)
            return;

        this.match = match;

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String round = match.getJcRound();

        // A " | " separator is added only when the builder already holds text, so missing parts
        // leave no stray separators; with an empty round, the header starts directly with the
        // league name.
        if (!TextUtils.isEmpty(round)) {
            ssb.append(round);
        }
        String league = match.getLeagueName();

        if (!TextUtils.isEmpty(league)) {
            if (!TextUtils.isEmpty(ssb)) {
                ssb.append(" | ");
            }
            ssb.append(league);
        }

        String ms = match.getMatchTime();
        // The pattern drops the year and seconds, showing month-day and hour:minute; the separator
        // check below skips this part when the result is empty.
        String fms = DateFormatter.format(ParseUtils.parseTime(ms), "MM-dd HH:mm");
        if (!TextUtils.isEmpty(fms)) {
            if (!TextUtils.isEmpty(ssb)) {
                ssb.append(" | ");
            }
            ssb.append(fms);
        }
        infoText.setText(ssb);

        String hostLogoUrl = match.getHostTeamLogo();
        ImageLoader.loadImage(getContext(), hostLogoUrl, hostLogo);
        String guestLogoUrl = match.getGuestTeamLogo();
        ImageLoader.loadImage(getContext(), guestLogoUrl, guestLogo);
        hostName.setText(match.getHostTeamName());
        guestName.setText(match.getGuestTeamName());

        String status = match.getMatchStatus();
        // Only statuses "2" and "3" can show a score, and only when at least one side's score is
        // non-empty; for example, host "2" and guest "1" give "2-1", host first.
        if ("2".equals(status) || "3".equals(status)) {
            String guestScore = match.getGuestTeamScore();
            String hostScore = match.getHostTeamScore();
            if (!TextUtils.isEmpty(guestScore)
                    || !TextUtils.isEmpty(hostScore)) {
                // INVISIBLE rather than GONE keeps both views' space reserved, so the row does not
                // shift when switching between the "vs" image and the score.
                vsView.setVisibility(INVISIBLE);
                scoreText.setVisibility(VISIBLE);

                String vs = ParseUtils.toInt(hostScore) +
                        "-" + ParseUtils.toInt(guestScore);
                scoreText.setText(vs);
            } else {
                vsView.setVisibility(VISIBLE);
                scoreText.setVisibility(INVISIBLE);
            }
        } else {
            vsView.setVisibility(VISIBLE);
            scoreText.setVisibility(INVISIBLE);
        }

        // Reset to gray on every bind because only the status "2" paths set the blue color;
        // without the reset, a reused view would keep blue.
        statusText.setTextColor(0xFFCCCCCC);
        String matchStatusDesp = match.getMatchStatusDesc();

        // When the server gives no description, codes "1" to "5" map to string resources; any
        // other code leaves the previous status text in place.
        if (TextUtils.isEmpty(matchStatusDesp)) {
            if ("1".equals(status)) {
                statusText.setText(AppContext2.getString(StringResIds.match_status_1));
            } else if ("2".equals(status)) {
                statusText.setText(AppContext2.getString(StringResIds.match_status_2));
                statusText.setTextColor(0xFF67B6FF);
            } else if ("3".equals(status)) {
                statusText.setText(AppContext2.getString(StringResIds.match_status_3));
            } else if ("4".equals(status)) {
                statusText.setText(AppContext2.getString(StringResIds.match_status_4));
            } else if ("5".equals(status)) {
                statusText.setText(AppContext2.getString(StringResIds.match_status_5));
            }
        } else {
            statusText.setText(matchStatusDesp);
            // A server description equal to the status "2" string is colored blue too, matching
            // the code-based path.
            if (AppContext2.getString(StringResIds.match_status_2).equals(matchStatusDesp)) {
                statusText.setTextColor(0xFF67B6FF);
            }
        }

        // bindOdds reads this.match, so it must run after the field is assigned above.
        bindOdds(buyStatus, isFree, match.getMatchOds());
    }

    /**
     * Public and final, so it can be called on its own, but it depends on the match field set by
     * bindMatch; with no match or no odds, the row is hidden and none of the cells are reset.
     */
    public final void bindOdds(
            String buyStatus, boolean isFree, MaterialDetailOdd matchOdd) {

        if (match == null || matchOdd == null) {
            oddsLayout.setVisibility(INVISIBLE);
            return;
        }
        oddsLayout.setVisibility(VISIBLE);

        String pt = matchOdd.getPlayType();
        String win = matchOdd.getWin();
        String draw = matchOdd.getDraw();
        String lose = matchOdd.getLose();

        // Play type "5" sets isHandicap, "2" sets isSizeBall and "1" sets isBDW; any other value
        // falls through to the default labels below.
        boolean isHandicap = "5".equals(pt);
        boolean isSizeBall = "2".equals(pt);
        boolean isBDW = "1".equals(pt);

        handicapText.setVisibility(isHandicap ? VISIBLE : GONE);
        // The handicap text is read from the stored match's odds rather than the matchOdd
        // parameter; when called from bindMatch these are the same object.
        if (isHandicap
                && match.getMatchOds() != null
                && !TextUtils.isEmpty(match.getMatchOds().getHp())) {
            handicapText.setText(match.getMatchOds().getHp());
        } else {
            handicapText.setText("");
        }
        String winInfo;
        String drawInfo;
        String loseInfo;
        // Size-ball and handicap types give all three cells a prefix, while the other types show
        // the draw value with no prefix, because their draw cell is grayed below.
        if (isSizeBall || isHandicap) {
            winInfo = AppContext2.getString(StringResIds.odds_win_prefix) + win;
            drawInfo = AppContext2.getString(StringResIds.odds_draw_prefix) + draw;
            loseInfo = AppContext2.getString(StringResIds.odds_lose_prefix) + lose;
        } else if (isBDW) {
            winInfo = AppContext2.getString(StringResIds.bdw_win_prefix) + win;
            drawInfo = "" + draw;
            loseInfo = AppContext2.getString(StringResIds.bdw_lose_prefix) + lose;
        } else {
            winInfo = AppContext2.getString(StringResIds.default_win_prefix) + win;
            drawInfo = "" + draw;
            loseInfo = AppContext2.getString(StringResIds.default_lose_prefix) + lose;
        }

        winText.setText(winInfo);
        drawText.setText(drawInfo);
        loseText.setText(loseInfo);

        // Picks and results only ever set selection or backgrounds on, so everything is cleared
        // first; otherwise a reused view would keep the previous match's highlights.
        winText.setSelected(false);
        drawText.setSelected(false);
        loseText.setSelected(false);

        winBg.setBackgroundColor(getResources().getColor(ColorRes2.transparent));
        drawBg.setBackgroundColor(getResources().getColor(ColorRes2.transparent));
        loseBg.setBackgroundColor(getResources().getColor(ColorRes2.transparent));
        drawText.setBackground(drawDefaultBg);
        drawText.setTextColor(drawDefaultColors);

        // For the two-way play types, the draw cell gets the disabled background and gray text.
        if (!isSizeBall && !isHandicap) {
            drawText.setBackgroundResource(DrawableIds.odds_disabled_bg);
            drawText.setTextColor(0xFF999999);
        }

        // Visibility of sportLayout changes only for sport id "2": it is shown there except for
        // size-ball and handicap types, and for other sports it keeps its current state.
        if (match.getSportId().equals("2")) {
            if (isSizeBall || isHandicap) {
                sportLayout.setVisibility(GONE);
            } else {
                sportLayout.setVisibility(VISIBLE);
            }
        }

        MaterialDetailAuthorOdd matchOdds = match.getAuthorOds();
        // With no author odds, the method stops after the reset, so no picks or results are shown.
        if (matchOdds == null) {
            return;
        }

        String result = matchOdds.getResult();
        String prophecyResult = matchOdds.getProphecyResult();
        // Any buy status above zero counts as bought.
        boolean isBuy = ParseUtils.toInt(buyStatus) > 0;

        // There are three cases: free and bought shows picks plus hit or miss backgrounds; free
        // but not bought shows picks only; not free shows nothing beyond the reset.
        if (isFree && isBuy) {

            String resultOptions = matchOdds.getPtResult();
            if (isSizeBall || isHandicap) {
                String resultOptions2 = matchOdds.getBothPtResult();
                String ods = matchOdds.getOds();
                String odds2 = matchOdds.getBothOds();
                // A pick is applied only when its odds string is non-empty, checked separately for
                // the first and second pick.
                boolean anyMatch = !TextUtils.isEmpty(ods);
                boolean anyMatch2 = !TextUtils.isEmpty(odds2);

                // Picks are compared with the same prefix strings used as cell labels, so two
                // different picks can select two cells.
                if (anyMatch) {
                    if (AppContext2.getString(StringResIds.odds_win_prefix).equals(resultOptions)) {
                        winText.setSelected(true);
                    } else if (AppContext2.getString(StringResIds.odds_draw_prefix).equals(resultOptions)) {
                        drawText.setSelected(true);
                    } else if (AppContext2.getString(StringResIds.odds_lose_prefix).equals(resultOptions)) {
                        loseText.setSelected(true);
                    }
                }

                if (anyMatch2) {
                    if (AppContext2.getString(StringResIds.odds_win_prefix).equals(resultOptions2)) {
                        winText.setSelected(true);
                    } else if (AppContext2.getString(StringResIds.odds_draw_prefix).equals(resultOptions2)) {
                        drawText.setSelected(true);
                    } else if (AppContext2.getString(StringResIds.odds_lose_prefix).equals(resultOptions2)) {
                        loseText.setSelected(true);
                    }
                }

                // the actual result gets the hit background when one of the picks matches it
                boolean hit = result != null && (result.equals(resultOptions) || result.equals(resultOptions2));
                // For example, with picks win and draw and a result of draw, hit is true and ball
                // is false, so the draw background gets the hit drawable.
                boolean ball = AppContext2.getString(StringResIds.odds_win_prefix).equals(result);

                if (hit) {
                    if (ball) {
                        winBg.setBackgroundResource(DrawableIds.odds_hit_bg);
                    } else if (AppContext2.getString(StringResIds.odds_draw_prefix).equals(result)) {
                        drawBg.setBackgroundResource(DrawableIds.odds_hit_bg);
                    } else if (AppContext2.getString(StringResIds.odds_lose_prefix).equals(result)) {
                        loseBg.setBackgroundResource(DrawableIds.odds_hit_bg);
                    } else {
                        return;
                    }
                } else {
                    if (ball) {
                        winBg.setBackgroundResource(DrawableIds.odds_miss_bg);
                    } else if (AppContext2.getString(StringResIds.odds_draw_prefix).equals(result)) {
                        drawBg.setBackgroundResource(DrawableIds.odds_miss_bg);
                    } else if (AppContext2.getString(StringResIds.odds_lose_prefix).equals(result)) {
                        loseBg.setBackgroundResource(DrawableIds.odds_miss_bg);
                    } else {
                        return;
                    }
                }
            } else {
                // For two-way types only win and lose can be picked; the hit or miss marking comes
                // from the prophecy result code rather than from comparing picks.
                if (AppContext2.getString(StringResIds.odds_win_prefix).equals(resultOptions)) {
                    winText.setSelected(true);
                } else if (AppContext2.getString(StringResIds.odds_lose_prefix).equals(resultOptions)) {
                    loseText.setSelected(true);
                }

                // Codes "1" and "2" mark the result cell as a hit and "3" and "4" as a miss; any
                // other code leaves the backgrounds transparent.
                if ("1".equals(prophecyResult) || "2".equals(prophecyResult)) {
                    if (AppContext2.getString(StringResIds.odds_win_prefix).equals(result)) {
                        winBg.setBackgroundResource(DrawableIds.odds_hit_bg);
                    } else if (AppContext2.getString(StringResIds.odds_lose_prefix).equals(result)) {
                        loseBg.setBackgroundResource(DrawableIds.odds_hit_bg);
                    }
                } else if ("3".equals(prophecyResult) || "4".equals(prophecyResult)) {
                    if (AppContext2.getString(StringResIds.odds_win_prefix).equals(result)) {
                        winBg.setBackgroundResource(DrawableIds.odds_miss_bg);
                    } else if (AppContext2.getString(StringResIds.odds_lose_prefix).equals(result)) {
                        loseBg.setBackgroundResource(DrawableIds.odds_miss_bg);
                    }
                }

                drawText.setBackgroundResource(DrawableIds.odds_disabled_bg);
                drawText.setTextColor(0xFF999999);
            }
        } else {
            // Not free: the cells keep only their reset state.
            if (!isFree) {
                return;
            }

            String resultOptions = matchOdds.getPtResult();
            String resultOptions2 = matchOdds.getBothPtResult();

            // Free but not bought: picks are selected with no hit or miss backgrounds, and the
            // early return keeps the draw cell in the state it was given above.
            if (isSizeBall || isHandicap) {
                if (!TextUtils.isEmpty(resultOptions)) {
                    if (AppContext2.getString(StringResIds.odds_win_prefix).equals(resultOptions)) {
                        winText.setSelected(true);
                    } else if (AppContext2.getString(StringResIds.odds_draw_prefix).equals(resultOptions)) {
                        drawText.setSelected(true);
                    } else if (AppContext2.getString(StringResIds.odds_lose_prefix).equals(resultOptions)) {
                        loseText.setSelected(true);
                    }
                }

                if (!TextUtils.isEmpty(resultOptions2)) {
                    if (AppContext2.getString(StringResIds.odds_win_prefix).equals(resultOptions2)) {
                        winText.setSelected(true);
                    } else if (AppContext2.getString(StringResIds.odds_draw_prefix).equals(resultOptions2)) {
                        drawText.setSelected(true);
                    } else if (AppContext2.getString(StringResIds.odds_lose_prefix).equals(resultOptions2)) {
                        loseText.setSelected(true);
                    }
                }
                return;
            } else {
                // For two-way types in this branch only the second pick is consulted; when it is
                // empty nothing is selected.
                if (TextUtils.isEmpty(resultOptions2)) {
                    return;
                }

                if (AppContext2.getString(StringResIds.odds_win_prefix).equals(resultOptions2)) {
                    winText.setSelected(true);
                } else if (AppContext2.getString(StringResIds.odds_lose_prefix).equals(resultOptions2)) {
                    loseText.setSelected(true);
                }
            }


            // Reached only for two-way types with a non-empty second pick.
            drawText.setBackgroundResource(DrawableIds.odds_disabled_bg);
            drawText.setTextColor(0xFF999999);
        }
    }

}
