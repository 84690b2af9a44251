/*
 * Supplies the basketball columns of an odds list: a header with the company plus two
 * home-win/away-win pairs, the opening values (value0), the current values, and a return rate for
 * each pair. Current values are coloured by comparing them with their opening counterparts, while
 * getJiPanDefaultValue shows the same values in the default colour.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColoredText;
import com.app.mobile1.ColorRes7;

import java.util.List;

public class BBIndexStrategy extends IndexStrategy {
    public BBIndexStrategy(Context context) {
        this.context = context;
    }

    @Override
    public String calculateRate(MatchIndex matchIndex) {
        String str;
        try {
            float parseFloat = Float.valueOf(matchIndex.getValueForType1()).floatValue();
            float parseFloat2 = Float.valueOf(matchIndex.getValueForType2()).floatValue();
            // This uses the same 100·a·b/(a+b) rate as the detail table; for example, 1.5 and 2.5
            // give 375/4.0 = 93.75.
            float f = ((parseFloat * 100.0f) * parseFloat2) / (parseFloat + parseFloat2);
            str = f == 0.0f ? "-" : String.format("%.2f", Float.valueOf(f));
        } catch (Exception e) {
            str = "-";
            e.printStackTrace();
        }
        // A 0/0 division gives NaN, which String.format renders as "NaN"; the case-insensitive
        // compare turns it into "-".
        return "NAN".equalsIgnoreCase(str) ? "-" : str;
    }

    @Override
    public String calculateRate0(MatchIndex matchIndex) {
        String str;
        try {
            // The same computation runs on the opening values getValue0ForType1 and
            // getValue0ForType2.
            float parseFloat = Float.valueOf(matchIndex.getValue0ForType1()).floatValue();
            float parseFloat2 = Float.valueOf(matchIndex.getValue0ForType2()).floatValue();
            float f = ((parseFloat * 100.0f) * parseFloat2) / (parseFloat + parseFloat2);
            str = f == 0.0f ? "-" : String.format("%.2f", Float.valueOf(f));
        } catch (Exception e) {
            str = "-";
            e.printStackTrace();
        }
        return "NAN".equalsIgnoreCase(str) ? "-" : str;
    }

    @Override
    public List<ColoredText> getChPValue(MatchIndex matchIndex) {
        return add(new ColoredText(matchIndex.getValue0ForType1()), new ColoredText(matchIndex.getValue0ForType2()));
    }

    @Override
    public List<ColoredText> getHeadTitle() {
        return add(new ColoredText("公司").setWidth(IndexStrategy.dp_90).setTextColor(ColorUtils3.getColor(ResourceUtils.getAppContext(), ColorRes7.primaryColor)).setTextSize(IndexStrategy.dp_11), new ColoredText("主胜"), new ColoredText("客胜"), new ColoredText("主胜"), new ColoredText("客胜"));
    }

    @Override
    public List<ColoredText> getJiPanDefaultValue(MatchIndex matchIndex) {
        return add(new ColoredText(matchIndex.getValueForType1(), getDefaultColor()), new ColoredText(matchIndex.getValueForType2(), getDefaultColor()));
    }

    @Override
    public List<ColoredText> getJiPanValue(MatchIndex matchIndex) {
        // getColor receives the opening value first and the current value second, so the colour
        // reflects movement since the opening.
        return add(new ColoredText(matchIndex.getValueForType1(), getColor(matchIndex.getValue0ForType1(), matchIndex.getValueForType1())), new ColoredText(matchIndex.getValueForType2(), getColor(matchIndex.getValue0ForType2(), matchIndex.getValueForType2())));
    }
}
