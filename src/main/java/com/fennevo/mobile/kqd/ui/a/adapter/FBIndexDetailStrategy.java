/*
 * Builds the colored column texts and header titles for an odds detail list, choosing the layout
 * by a type code string. Types "2" and "12" show three odds plus a return rate; other types show
 * three values with a middle value taken from the Ovalue getters. Each value is colored by
 * comparing it with the matching value of lastMatch. The time column is formatted against the
 * match start time. The context, type, in-play flag and start time are fields of
 * IndexDetailStrategy.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.IndexHelper;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColoredText;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ColorRes7;

import java.util.List;

public class FBIndexDetailStrategy extends IndexDetailStrategy {

    /**
     * Leaves changeTime and matchTime at their inherited defaults.
     */
    public FBIndexDetailStrategy(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * isInPlay goes into changeTime and startTime into matchTime, which the time column passes to
     * millisFormat.
     */
    public FBIndexDetailStrategy(Context context, String type, boolean isInPlay, long startTime) {
        this.context = context;
        this.type = type;
        this.changeTime = isInPlay;
        this.matchTime = startTime;
    }

    @Override
    public List<ColoredText> getValue(MatchIndex match, MatchIndex lastMatch) {
        if("2".equals(type) || "12".equals(type)) {
            String kl = "-";
            // Values that fail to parse, such as "-", leave the rate at "-".
            try {
                float a = Float.valueOf(match.getValueForType1());
                float b = Float.valueOf(match.getValueForTypeX());
                float c = Float.valueOf(match.getValueForType2());
                // return rate derived from the win/draw/lose odds
                float kl1 = 100.0f * a * b * c / (a * c + c * b + a * b);
                // Example: values 2.00, 3.00 and 4.00 give 100 × 24 / (8 + 12 + 6) = 92.31. A
                // result of exactly 0 keeps "-".
                if(kl1 != 0) kl = String.format("%.2f", kl1);
            } catch(Exception e) {
                e.printStackTrace();
            }

            String valueForTypeX = match.getValueForTypeX();
            // A middle value of "0.00" or empty is shown as "-", while its color still comes from
            // the raw values.
            boolean isFirst = (valueForTypeX.equals("0.00") || TextUtils.isEmpty(valueForTypeX));
            String value = isFirst ? "-" : valueForTypeX;

            // lastMatch must be non-null, since every colored column reads its value for the
            // comparison. The column order matches the header titles after "公司" for these types.
            return add(
                    new ColoredText(match.getValueForType1(), getColor(match.getValueForType1(), lastMatch.getValueForType1())),
                    new ColoredText(value, getColor(match.getValueForTypeX(), lastMatch.getValueForTypeX())),
                    new ColoredText(match.getValueForType2(), getColor(match.getValueForType2(), lastMatch.getValueForType2())),
                    new ColoredText(kl).withColor(rate_color),
                    new ColoredText(millisFormat(match.getOddTime(), matchTime)).withWidth(dp_70).withColor(getMillisColor(match.getOddType())),
                    new ColoredText(match.getVsScore(), ColorUtils3.getColor(context, ColorRes7.tb))
            );
        } else {
            // Within this branch only type "3" takes getOvalue; every other type uses
            // getOvalueSlash.
            String text = "2".equals(type) || "3".equals(type) ? match.getOvalue() : match.getOvalueSlash();
            ColoredText forTypeX = new ColoredText(text);
            if(IndexHelper.matchesType(type, 1))
            {
                forTypeX = new ColoredText(text);
            }
            // The middle column is colored from the numeric values rather than the displayed text.
            forTypeX.withColor(getColor(match.getOvalueNum(), lastMatch.getOvalueNum()));
            // Five columns, without the rate column: first value, middle value, last value, time
            // and score.
            return add(
                    new ColoredText(match.getValueForType1(), getColor(match.getValueForType1(), lastMatch.getValueForType1())),
                    forTypeX,
                    new ColoredText(match.getValueForType2(), getColor(match.getValueForType2(), lastMatch.getValueForType2())),
                    new ColoredText(millisFormat(match.getOddTime(), matchTime)).withWidth(dp_70).withColor(getMillisColor(match.getOddType())),
                    new ColoredText(match.getVsScore(), ColorUtils3.getColor(context, ColorRes7.tb))
            );
        }
    }

    @Override
    public List<ColoredText> getHeadTitle() {
        // Types "1" and "13" get the titles "主", "盘" and "客". Types "3", "14", "9" and "26" get
        // "大", "盘" and "小". Any other type, such as "5", gets an empty list.
        if ("1".equals(type) || "13".equals(type))
            return add(new ColoredText("公司").withWidth(dp_68), new ColoredText("主"), new ColoredText("盘"), new ColoredText("客"), new ColoredText("时间").withWidth(dp_70), new ColoredText("比分"));

        if ("2".equals(type) || "12".equals(type)) {
            return add(new ColoredText("公司").withWidth(dp_68), new ColoredText("胜"), new ColoredText("平"), new ColoredText("负"), new ColoredText(StringConstants.RATE_COLUMN_TITLE), new ColoredText("时间").withWidth(dp_70), new ColoredText("比分"));
        }

        if ("3".equals(type) || "14".equals(type))
            return add(new ColoredText("公司").withWidth(dp_68), new ColoredText("大"), new ColoredText("盘"), new ColoredText("小"), new ColoredText("时间").withWidth(dp_70), new ColoredText("比分"));
        if ("9".equals(type) || "26".equals(type))
            return add(new ColoredText("公司").withWidth(dp_68), new ColoredText("大"), new ColoredText("盘"), new ColoredText("小"), new ColoredText("时间").withWidth(dp_70), new ColoredText("比分"));
        return add();
    }
}
