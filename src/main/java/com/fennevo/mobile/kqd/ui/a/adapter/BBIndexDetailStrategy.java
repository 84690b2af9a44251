/*
 * Builds the header and the per-row cells of a basketball odds detail table, with the columns
 * chosen by the type code string given at construction. getHeadTitle returns five titled columns
 * for the known type groups. getValue returns four cells for a row: two side values, a middle
 * value or computed rate, and an odds time. Each side and middle cell is coloured by getColor,
 * which compares the row with a second MatchIndex passed alongside it. The changeTime flag from
 * the four-argument constructor switches the time cell from millisFormatBasketBall to
 * DurationFormatter relative to matchTime.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.DurationFormatter;
import com.app.mobile1.IndexHelper;
import com.app.mobile1.ColoredText;
import com.app.mobile1.StringConstants;
import com.app.mobile1.OddsFormatter;

import java.util.List;

public class BBIndexDetailStrategy extends IndexDetailStrategy {
    /**
     * This constructor does not assign changeTime or matchTime, so whatever IndexDetailStrategy
     * holds for them applies.
     */
    public BBIndexDetailStrategy(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * matchTime is the reference instant passed to DurationFormatter.formatDuration whenever
     * changeTime is true.
     */
    public BBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }

    @Override
    public List<ColoredText> getHeadTitle() {
        // Types 1 and 13 get home, line and away columns between the company and time columns,
        // which get fixed widths of dp_68 and dp_70.
        if ("1".equals(this.type) || "13".equals(this.type)) {
            return add(new ColoredText("公司").setWidth(IndexDetailStrategy.dp_68), new ColoredText("主"), new ColoredText("盘"), new ColoredText("客"), new ColoredText("时间").setWidth(IndexDetailStrategy.dp_70));
        }
        // Types 9 and 26 share the over/line/under header with 3 and 14, but getValue sends them
        // to its final branch, not the 3/14 branch.
        if ("3".equals(this.type) || "14".equals(this.type) || "9".equals(this.type) || "26".equals(this.type)) {
            return add(new ColoredText("公司").setWidth(IndexDetailStrategy.dp_68), new ColoredText("大"), new ColoredText("盘"), new ColoredText("小"), new ColoredText("时间").setWidth(IndexDetailStrategy.dp_70));
        }
        // Win/lose types get a rate column in place of a line column, and getValue computes its
        // value.
        if ("2".equals(this.type) || "12".equals(this.type)) {
            return add(new ColoredText("公司").setWidth(IndexDetailStrategy.dp_68), new ColoredText("胜"), new ColoredText("负"), new ColoredText(StringConstants.rateColumnTitle), new ColoredText("时间").setWidth(IndexDetailStrategy.dp_70));
        }
        // Any other type yields an empty header, from add() with no arguments.
        return add();
    }

    @Override
    public List<ColoredText> getValue(MatchIndex matchIndex, MatchIndex matchIndex2) {
        String str;
        if ("2".equals(this.type) || "12".equals(this.type)) {
            try {
                float parseFloat = Float.valueOf(matchIndex.getValueForType1()).floatValue();
                float parseFloat2 = Float.valueOf(matchIndex.getValueForType2()).floatValue();
                // The rate is 100·a·b/(a+b); for a=1.80 and b=2.00 this is 360/3.8, shown as
                // 94.74.
                float f = ((parseFloat * 100.0f) * parseFloat2) / (parseFloat + parseFloat2);
                // Zero and NaN, such as 0/0 when both inputs are 0, show as "-", as a parse
                // failure in the catch below does.
                str = (f == 0.0f || Float.isNaN(f)) ? "-" : String.format("%.2f", Float.valueOf(f));
            } catch (Exception e) {
                e.printStackTrace();
                str = "-";
            }
            // The two branches differ only in the time cell: elapsed time relative to matchTime
            // versus millisFormatBasketBall, which also takes the isFisertJS flag.
            if (this.changeTime) {
                ColoredText[] coloredTextArr = new ColoredText[4];
                coloredTextArr[0] = new ColoredText(matchIndex.getValueForType1(), getColor(matchIndex.getValueForType1(), matchIndex2.getValueForType1()));
                coloredTextArr[1] = new ColoredText(matchIndex.getValueForType2(), getColor(matchIndex.getValueForType2(), matchIndex2.getValueForType2()));
                // The rate cell always uses rate_color and is not compared with matchIndex2.
                coloredTextArr[2] = new ColoredText(str).setTextColor(IndexDetailStrategy.rate_color);
                coloredTextArr[3] = new ColoredText(DurationFormatter.formatDuration(this.matchTime, matchIndex.getOddTime())).setWidth(IndexDetailStrategy.dp_70).setTextColor(getMillisColor(matchIndex.getOddType()));
                return add(coloredTextArr);
            }
            ColoredText[] coloredTextArr2 = new ColoredText[4];
            coloredTextArr2[0] = new ColoredText(matchIndex.getValueForType1(), getColor(matchIndex.getValueForType1(), matchIndex2.getValueForType1()));
            coloredTextArr2[1] = new ColoredText(matchIndex.getValueForType2(), getColor(matchIndex.getValueForType2(), matchIndex2.getValueForType2()));
            coloredTextArr2[2] = new ColoredText(str).setTextColor(IndexDetailStrategy.rate_color);
            coloredTextArr2[3] = new ColoredText(millisFormatBasketBall(matchIndex.getOddTime(), this.matchTime, matchIndex.isFisertJS())).setWidth(IndexDetailStrategy.dp_70).setTextColor(getMillisColor(matchIndex.getOddType()));
            return add(coloredTextArr2);
        } else if ("3".equals(this.type) || "14".equals(this.type)) {
            // The middle cell's colour compares matchIndex to matchIndex2, as the side columns do.
            int color = getColor(matchIndex.getOvalueNum(), matchIndex2.getOvalueNum());
            // Types 3 and 14 show getOvalue unformatted, unlike the final branch.
            ColoredText ovalueText = new ColoredText(matchIndex.getOvalue());
            ovalueText.setTextColor(color);
            if (this.changeTime) {
                return add(new ColoredText(matchIndex.getValueForType1(), getColor(matchIndex.getValueForType1(), matchIndex2.getValueForType1())), ovalueText, new ColoredText(matchIndex.getValueForType2(), getColor(matchIndex.getValueForType2(), matchIndex2.getValueForType2())), new ColoredText(DurationFormatter.formatDuration(this.matchTime, matchIndex.getOddTime())).setWidth(IndexDetailStrategy.dp_70).setTextColor(getMillisColor(matchIndex.getOddType())));
            }
            return add(new ColoredText(matchIndex.getValueForType1(), getColor(matchIndex.getValueForType1(), matchIndex2.getValueForType1())), ovalueText, new ColoredText(matchIndex.getValueForType2(), getColor(matchIndex.getValueForType2(), matchIndex2.getValueForType2())), new ColoredText(millisFormatBasketBall(matchIndex.getOddTime(), this.matchTime, matchIndex.isFisertJS())).setWidth(IndexDetailStrategy.dp_70).setTextColor(getMillisColor(matchIndex.getOddType())));
        } else {
            // This branch is reached by every type other than 2, 12, 3 and 14, including 1, 13, 9,
            // 26 and unknown types.
            int color = getColor(matchIndex.getOvalueNum(), matchIndex2.getOvalueNum());
            ColoredText ovalueText = new ColoredText(matchIndex.getOvalue());
            // The middle value is reformatted with OddsFormatter only when
            // IndexHelper.matchesType(type, 1) holds or the type is "13". Otherwise it is shown raw.
            if (IndexHelper.matchesType(this.type, 1) || "13".equals(this.type)) {
                ovalueText = new ColoredText(OddsFormatter.format(matchIndex.getOvalue()));
            }
            ovalueText.setTextColor(color);
            if (this.changeTime) {
                return add(new ColoredText(matchIndex.getValueForType1(), getColor(matchIndex.getValueForType1(), matchIndex2.getValueForType1())), ovalueText, new ColoredText(matchIndex.getValueForType2(), getColor(matchIndex.getValueForType2(), matchIndex2.getValueForType2())), new ColoredText(DurationFormatter.formatDuration(this.matchTime, matchIndex.getOddTime())).setWidth(IndexDetailStrategy.dp_70).setTextColor(getMillisColor(matchIndex.getOddType())));
            }
            return add(new ColoredText(matchIndex.getValueForType1(), getColor(matchIndex.getValueForType1(), matchIndex2.getValueForType1())), ovalueText, new ColoredText(matchIndex.getValueForType2(), getColor(matchIndex.getValueForType2(), matchIndex2.getValueForType2())), new ColoredText(millisFormatBasketBall(matchIndex.getOddTime(), this.matchTime, matchIndex.isFisertJS())).setWidth(IndexDetailStrategy.dp_70).setTextColor(getMillisColor(matchIndex.getOddType())));
        }
    }
}
