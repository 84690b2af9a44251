/*
 * Base for strategies that build the cells of an index detail table. Subclasses supply the header
 * and the value cells for an index row, given a second row as well. This class supplies list
 * building, price-move colouring and time formatting. Callers set the public fields context,
 * matchTime, type and changeTime before use: getColor needs context and isMatchStart needs
 * matchTime. The static sizes are read once, when the class loads.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.DimenIds;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColoredText;
import com.app.mobile1.ColorRes7;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public abstract class IndexDetailStrategy {

    public static int dp_68 = (int) ResourceUtils.getDimension(DimenIds.dp_68);
    public static int dp_70 = (int) ResourceUtils.getDimension(DimenIds.dp_90);
    public static int rate_color = 0xff959db0;
    public static int alterTimeTxtSize = ScreenUtils.sp2px(13);
    public Context context;
    public boolean changeTime;
    public long matchTime;
    public String type;

    /**
     * Non-empty input becomes a fixed-size list backed by the same array, so adding to it throws.
     * Null or no arguments give a new empty ArrayList.
     */
    public List<ColoredText> add(ColoredText... s) {
        return s == null || s.length == 0 ? new ArrayList() : Arrays.asList(s);
    }

    /**
     * Parses both strings as floats. Either value equal to Float.MIN_VALUE, equal values, or a
     * parse failure give odds_unchanged. newValue "1.95" against originnal "1.90" gives odds_down,
     * and the reverse gives odds_up.
     */
    public int getColor(String newValue, String originnal) {
        try {
            float n = Float.valueOf(newValue);
            float o = Float.valueOf(originnal);
            if (n == Float.MIN_VALUE || o == Float.MIN_VALUE) {
                return ColorUtils3.getColor(context, ColorRes7.odds_unchanged);
            }
            if (n > o) {
                return context.getResources().getColor(ColorRes7.odds_down);
            } else if (n < o) {
                return context.getResources().getColor(ColorRes7.odds_up);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ColorUtils3.getColor(context, ColorRes7.odds_unchanged);
    }

    public abstract List<ColoredText> getHeadTitle();

    /**
     * Only status "2" gets 0xff3888ff; anything else, null included, gets the same value as
     * rate_color.
     */
    public int getMillisColor(String status) {
        if (!TextUtils.isEmpty(status) && "2".equals(status)) {
            return 0xff3888ff;
        }

        return 0xff959db0;
    }

    public abstract List<ColoredText> getValue(MatchIndex index, MatchIndex temp);

    /**
     * True when the odd time is after matchTime. A null or non-numeric odd time throws, since
     * nothing is caught here.
     */
    public boolean isMatchStart(MatchIndex index) {
        return new Date(Long.valueOf(index.getOddTime())).getTime() > matchTime;
    }

    /**
     * Formats oddTime as month-day hour:minute; a non-numeric oddTime yields "".
     */
    public String millisFormat(String oddTime, long matchTime) {
        try {
            Date date = new Date(Long.valueOf(oddTime));
            Date now = new Date(matchTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * When start is true the fixed label is returned and oddTime is not parsed.
     */
    public String millisFormatBasketBall(String oddTime, long matchTime, boolean start) {
        try {
            return start ? "比赛开始" :
                    new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.valueOf(oddTime)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public String millisTenisBase(String oddTime) {
        try {
            Date date = new Date(Long.valueOf(oddTime));
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public void setChangeTime(boolean changeTime) {
        this.changeTime = changeTime;
    }

}
