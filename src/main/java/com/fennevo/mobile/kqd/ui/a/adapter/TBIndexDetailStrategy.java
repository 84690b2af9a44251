/*
 * Builds the header and one data row for a detail view of odds records, with columns chosen by the
 * type code given at construction. Codes 2 and 12 show two values, a rate computed from them, and
 * a time; the other codes show a left, a middle and a right value and then a time. Each value is
 * colored by getColor against the matching value of the previous record. Depending on changeTime,
 * the time is formatted either against the match time or on its own. context, type, changeTime and
 * matchTime belong to IndexDetailStrategy and are set by the constructors.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.ColoredText;
import com.app.mobile1.DurationFormatter;
import com.app.mobile1.OddsFormatter;
import com.app.mobile1.StringConstants;

import java.util.List;

public class TBIndexDetailStrategy extends IndexDetailStrategy {

    /**
     * Does not set changeTime or matchTime, so getValue uses whatever values IndexDetailStrategy
     * holds for them.
     */
    public TBIndexDetailStrategy(Context context,String type) {
        this.context=context;
        this.type=type;
    }

    /**
     * With changeTime true, getValue formats each record's time through DurationFormatter against
     * matchTime.
     */
    public TBIndexDetailStrategy(Context context,String type,boolean changeTime,long matchTime) {
        this.context=context;
        this.type=type;
        this.changeTime=changeTime;
        this.matchTime=matchTime;
    }

    @Override
    public List<ColoredText> getHeadTitle() {
        // Codes come in pairs that share one header: 1/13, 2/12, 3/14 and 9/26. Only the company
        // and time titles get fixed widths. Any other code calls add with no columns.
        if ("1".equals(type) || "13".equals(type)) {
            return add(new ColoredText("公司").withWidth(IndexDetailStrategy.dp_68)
                    , new ColoredText("主")
                    , new ColoredText("盘")
                    , new ColoredText("客")
                    , new ColoredText("时间").withWidth(IndexDetailStrategy.dp_70)
            );
        }else if ("2".equals(type) || "12".equals(type)) {
            return add(new ColoredText("公司").withWidth(IndexDetailStrategy.dp_68)
                    , new ColoredText("胜")
                    , new ColoredText("负")
                    , new ColoredText(StringConstants.RATE_TITLE)
                    , new ColoredText("时间").withWidth(IndexDetailStrategy.dp_70)
            );
        }else if ("3".equals(type) || "14".equals(type)) {
            return add(new ColoredText("公司").withWidth(IndexDetailStrategy.dp_68)
                    , new ColoredText("大")
                    , new ColoredText("盘")
                    , new ColoredText("小")
                    , new ColoredText("时间").withWidth(IndexDetailStrategy.dp_70)
            );
        } else if ("9".equals(type) || "26".equals(type)) {
            return add(new ColoredText("公司").withWidth(IndexDetailStrategy.dp_68)
                    , new ColoredText("大")
                    , new ColoredText(StringConstants.LINE_TITLE)
                    , new ColoredText("小")
                    , new ColoredText("时间").withWidth(IndexDetailStrategy.dp_70)
            );
        } else {
            return add();
        }
    }

    @Override
    public List<ColoredText> getValue(MatchIndex curMatchOddsFootball, MatchIndex prevMatchOddsFootball) {
        // Only types "2" and "12" get the computed rate column. Every other type shows its middle
        // value from getOvalue instead.
        if ("2".equals(type) || "12".equals(type)) {
            // Rate example: 1.90 and 1.90 give 100 × 3.61 / 3.80 = 95.00. A value that fails to
            // parse, including null, keeps the dash after printing the stack trace, and so does a
            // zero result.
            String rate="-";
            try {
                float a = Float.valueOf(curMatchOddsFootball.getValueForType1());
                float b = Float.valueOf(curMatchOddsFootball.getValueForType2());
                float c = 100 * a * b / (a + b);
                if (c != 0) {
                    rate=String.format("%.2f", c);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the time text differs between these branches: DurationFormatter with matchTime
            // and the odds time, or millisTenisBase on the odds time alone. In both, the time
            // color comes from getMillisColor on the odds type and the text uses the alternate
            // time size.
            if (changeTime) {
                // prevMatchOddsFootball is dereferenced for every colored value, so it must not be
                // null.
                return add(new ColoredText(curMatchOddsFootball.getValueForType1()
                                , getColor(curMatchOddsFootball.getValueForType1(), prevMatchOddsFootball.getValueForType1()))
                        , new ColoredText(curMatchOddsFootball.getValueForType2(), getColor(curMatchOddsFootball.getValueForType2(), prevMatchOddsFootball.getValueForType2()))
                        , new ColoredText(rate).withColor(IndexDetailStrategy.rate_color)
                        , new ColoredText(DurationFormatter.formatDuration(matchTime, curMatchOddsFootball.getOddTime()))
                            .withWidth(IndexDetailStrategy.dp_70)
                            .withColor(getMillisColor(curMatchOddsFootball.getOddType()))
                            .withTextSize(IndexDetailStrategy.alterTimeTxtSize)
                );
            }else {
                return add(new ColoredText(curMatchOddsFootball.getValueForType1()
                                , getColor(curMatchOddsFootball.getValueForType1(), prevMatchOddsFootball.getValueForType1()))
                        , new ColoredText(curMatchOddsFootball.getValueForType2(), getColor(curMatchOddsFootball.getValueForType2(), prevMatchOddsFootball.getValueForType2()))
                        , new ColoredText(rate).withColor(IndexDetailStrategy.rate_color)
                        , new ColoredText(millisTenisBase(curMatchOddsFootball.getOddTime()))
                            .withWidth(IndexDetailStrategy.dp_70)
                            .withColor(getMillisColor(curMatchOddsFootball.getOddType()))
                            .withTextSize(IndexDetailStrategy.alterTimeTxtSize)
                );
            }
        } else {
            // The middle column passes the current value first, as the side columns do.
            int color=getColor(curMatchOddsFootball.getOvalue(),prevMatchOddsFootball.getOvalue());
            ColoredText middleTxt=new ColoredText(curMatchOddsFootball.getOvalue());
            // Only types "1", "13" and "121" get the handicap formatting; other types show
            // getOvalue as it is.
            if(type.equals("1")||type.equals("13")||type.equals("121")){
                // OddsFormatter changes only the displayed text; the color computed above still
                // compares the raw getOvalue strings.
                middleTxt = new ColoredText(OddsFormatter.format(curMatchOddsFootball.getOvalue()));
            }
            middleTxt.withColor(color);

            // Same column layout as the rate branch, but middleTxt takes the second column and the
            // right value moves to the third.
            if (changeTime) {
                return add(new ColoredText(curMatchOddsFootball.getValueForType1()
                                , getColor(curMatchOddsFootball.getValueForType1(), prevMatchOddsFootball.getValueForType1()))
                        , middleTxt
                        , new ColoredText(curMatchOddsFootball.getValueForType2()
                                , getColor(curMatchOddsFootball.getValueForType2(), prevMatchOddsFootball.getValueForType2()))
                        , new ColoredText(DurationFormatter.formatDuration(matchTime, curMatchOddsFootball.getOddTime()))
                            .withWidth(IndexDetailStrategy.dp_70)
                            .withColor(getMillisColor(curMatchOddsFootball.getOddType()))
                            .withTextSize(IndexDetailStrategy.alterTimeTxtSize)
                );
            }else {
                return add(new ColoredText(curMatchOddsFootball.getValueForType1()
                                , getColor(curMatchOddsFootball.getValueForType1(), prevMatchOddsFootball.getValueForType1()))
                        , middleTxt
                        , new ColoredText(curMatchOddsFootball.getValueForType2()
                                , getColor(curMatchOddsFootball.getValueForType2(), prevMatchOddsFootball.getValueForType2()))
                        , new ColoredText(millisTenisBase(curMatchOddsFootball.getOddTime()))
                            .withWidth(IndexDetailStrategy.dp_70)
                            .withColor(getMillisColor(curMatchOddsFootball.getOddType()))
                            .withTextSize(IndexDetailStrategy.alterTimeTxtSize)
                );
            }

        }
    }


}
