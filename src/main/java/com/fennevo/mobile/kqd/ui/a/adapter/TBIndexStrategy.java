/*
 * Supplies the two-value odds columns for a list of odds records. Two rates use one formula, one
 * from the current values and one from the initial values. The initial pair is shown uncolored,
 * while the current pair comes either in the default color or colored against the initial pair.
 * The header is a company column followed by two host/guest pairs.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColoredText;
import com.app.mobile1.ResourceUtils;

import java.util.List;

/**
 * 主客胜型赔率
 */
public class TBIndexStrategy extends IndexStrategy {

    public TBIndexStrategy(Context context) {
        this.context = context;
    }

    /**
     * Rate = 100·a·b/(a+b) over the current values; 2.00 and 1.80 give 100 × 3.6 / 3.8 ≈ 94.74. An
     * unparseable value or a zero result leaves the dash.
     */
    @Override
    public String calculateRate(MatchIndex item) {
        String rate = "-";
        try {
            float a = Float.valueOf(item.getValueForType1());
            float b = Float.valueOf(item.getValueForType2());
            float c = 100 * a * b / (a + b);
            if (c != 0) {
                rate = String.format("%.2f", c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both values zero make 0/0, which formats as "NaN"; this check turns it back into the
        // dash.
        if ("NAN".equalsIgnoreCase(rate)) {
            rate = "-";
        }
        return rate;
    }

    /**
     * Same formula and fallbacks as calculateRate, but over the initial values from
     * getValue0ForType1 and getValue0ForType2.
     */
    @Override
    public String calculateRate0(MatchIndex item) {
        String rate = "-";
        try {
            float a = Float.valueOf(item.getValue0ForType1());
            float b = Float.valueOf(item.getValue0ForType2());
            float c = 100 * a * b / (a + b);
            if (c != 0) {
                rate = String.format("%.2f", c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("NAN".equalsIgnoreCase(rate)) {
            rate = "-";
        }
        return rate;
    }

    @Override
    public List<ColoredText> getJiPanDefaultValue(MatchIndex item) {
        return add(
                new ColoredText(item.getValueForType1(),getDefaultColor())
                , new ColoredText(item.getValueForType2(),getDefaultColor())
        );
    }

    /**
     * For each side getColor receives the initial value first and the current value second.
     */
    @Override
    public List<ColoredText> getJiPanValue(MatchIndex item) {
        return add(
                new ColoredText(item.getValueForType1(),getColor(item.getValue0ForType1(),item.getValueForType1()))
                , new ColoredText(item.getValueForType2(),getColor(item.getValue0ForType2(),item.getValueForType2()))
        );
    }

    @Override
    public List<ColoredText> getChPValue(MatchIndex item) {
        return add(
                new ColoredText(item.getValue0ForType1())
                , new ColoredText(item.getValue0ForType2())
        );
    }

    @Override
    public List<ColoredText> getHeadTitle() {
        // Only the company title gets an explicit width, color and padding; the four value titles
        // keep the defaults.
        return add(new ColoredText("公司").withWidth(IndexStrategy.dp_90).withColor(ColorUtils3.getColor(ResourceUtils.getAppContext(),ColorRes7.headTitleText)).withPadding(IndexStrategy.dp_11)
                , new ColoredText("主胜")
                , new ColoredText("客胜")
                , new ColoredText("主胜")
                , new ColoredText("客胜")
        );
    }
}
