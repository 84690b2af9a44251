/*
 * Turns one index row into display pieces: a return rate for the current prices and one for the
 * opening prices, plus lists of ColoredText cells for the header, the opening values and the
 * current values. Both rate methods parse three price strings and fall back to "-" on a parse
 * failure, a zero result or NaN. Current-value cells are coloured by passing each opening value
 * with its current value to getColor, while the default variant uses one fixed colour. All cells
 * are built through the inherited add helper.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColoredText;
import com.app.mobile1.ColorRes7;

import java.util.List;

public class FBIndexStrategy extends IndexStrategy {

    /**
     * Only stores the context in the inherited field; nothing else is set up here.
     */
    public FBIndexStrategy(Context context) {
        this.context = context;
    }

    @Override
    public String calculateRate(MatchIndex matchIndex) {
        String rate = "-";
        try {
            float s1 = Float.valueOf(matchIndex.getValueForType1());
            float s2 = Float.valueOf(matchIndex.getValueForTypeX());
            float s3 = Float.valueOf(matchIndex.getValueForType2());
            // Equals 100 / (1/s1 + 1/s2 + 1/s3). For prices 2, 3 and 4: 100*24 = 2400 over 8+12+6
            // = 26 gives 92.307..., formatted as "92.31".
            float r = 100 * s1 * s2 * s3 / (s1 * s3 + s3 * s2 + s1 * s2);
            // One zero price makes the numerator 0 while the denominator stays non-zero, so the
            // rate shows "-". Two or three zero prices give 0/0 = NaN, which is not equal to 0 and
            // formats as "NaN".
            if (r != 0) {
                rate = String.format("%.2f", r);
            } else {
                rate = "-";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Catches the "NaN" text produced by the format call above.
        if ("NAN".equalsIgnoreCase(rate)) {
            return "-";
        }
        return rate;
    }


    @Override
    public String calculateRate0(MatchIndex matchIndex) {
        String rate = "-";
        try {
            float s1 = Float.valueOf(matchIndex.getValue0ForType1());
            float s2 = Float.valueOf(matchIndex.getValue0ForTypeX());
            float s3 = Float.valueOf(matchIndex.getValue0ForType2());
            float r = 100 * s1 * s2 * s3 / (s1 * s3 + s3 * s2 + s1 * s2);
            if (r != 0) {
                rate = String.format("%.2f", r);
            } else {
                rate = "-";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("NAN".equalsIgnoreCase(rate)) {
            return "-";
        }
        return rate;
    }

    @Override
    public List<ColoredText> getChPValue(MatchIndex matchIndex) {
        String cHPValueTypeX = matchIndex.getValue0ForTypeX();
        // Opening values. A draw value that is empty or exactly "0.00" is shown as "-"; the two
        // side values are passed through unchecked.
        return add(new ColoredText(matchIndex.getValue0ForType1())
                , new ColoredText(TextUtils.isEmpty(cHPValueTypeX) || cHPValueTypeX.equals("0.00") ? "-" : cHPValueTypeX)
                , new ColoredText(matchIndex.getValue0ForType2())
        );
    }



    @Override
    public List<ColoredText> getHeadTitle() {
        // Seven header cells: a wider, separately coloured and sized company column, then two
        // win/draw/lose triples.
        return add(
                new ColoredText("公司").setWidth(dp_90).setTextColor(ColorUtils3.getColor(ResourceUtils.getAppContext(), ColorRes7.index_head_title)).setTextSize(dp_11)
                , new ColoredText("胜")
                , new ColoredText("平")
                , new ColoredText("负")
                , new ColoredText("胜")
                , new ColoredText("平")
                , new ColoredText("负")
        );
    }

    @Override
    public List<ColoredText> getJiPanDefaultValue(MatchIndex matchIndex) {
        String jiPanValueTypeX = matchIndex.getValueForTypeX();
        return add(new ColoredText(matchIndex.getValueForType1(), getDefaultColor())
                , new ColoredText(TextUtils.isEmpty(jiPanValueTypeX) || jiPanValueTypeX.equals("0.00") ? "-" : jiPanValueTypeX, getDefaultColor())
                , new ColoredText(matchIndex.getValueForType2(), getDefaultColor())
        );
    }

    @Override
    public List<ColoredText> getJiPanValue(MatchIndex matchIndex) {
        String jiPanValueTypeX = matchIndex.getValueForTypeX();
        // Each cell is coloured by getColor with the opening value first and the current value
        // second, so the colour follows how that price moved since opening.
        return add(new ColoredText(matchIndex.getValueForType1(), getColor(matchIndex.getValue0ForType1(), matchIndex.getValueForType1()))
                , new ColoredText(TextUtils.isEmpty(jiPanValueTypeX) || jiPanValueTypeX.equals("0.00") ? "-" : jiPanValueTypeX, getColor(matchIndex.getValue0ForTypeX(), matchIndex.getValueForTypeX()))
                , new ColoredText(matchIndex.getValueForType2(), getColor(matchIndex.getValue0ForType2(), matchIndex.getValueForType2()))
        );
    }
}
