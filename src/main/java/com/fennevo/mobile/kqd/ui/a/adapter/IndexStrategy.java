/*
 * An abstract base for strategies that turn a MatchIndex into display strings and lists of
 * ColoredText for header and value columns. Subclasses implement the six abstract methods and
 * share three helpers. add wraps column entries in a list, getDefaultColor gives the fallback
 * colour, and getColor compares two numeric strings to choose a rise or fall colour. getColor
 * reads the public context field, so it must be set before getColor can return anything but the
 * default.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;

import com.fennevo.mobile.kqd.data.MatchIndex;
import com.app.mobile1.ColoredText;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DimenIds;
import com.app.mobile1.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class IndexStrategy {

    /**
     * These are resolved once, when the class is first loaded, through the app-level
     * ResourceUtils. IndexHistoryTotalAdapter also uses them for its header.
     */
    public static int dp_90 = (int) ResourceUtils.getDimension(DimenIds.dp_90);
    public static int dp_11 = (int) ResourceUtils.getDimension(DimenIds.dp_11);
    public static int dark_color = 0xff333333;

    /**
     * Used only by getColor; if it is null there, the exception is caught and the default colour
     * is returned.
     */
    public Context context;

    //计算数值显示
    public abstract String calculateRate(MatchIndex index);

    public abstract String calculateRate0(MatchIndex index);

    public abstract List<ColoredText> getJiPanDefaultValue(MatchIndex index);

    public abstract List<ColoredText> getChPValue(MatchIndex index);

    public abstract List<ColoredText> getJiPanValue(MatchIndex index);

    public abstract List<ColoredText> getHeadTitle();

    //添加指定文字不同样式
    public List<ColoredText> add(ColoredText... qws) {
        // A non-empty call returns a fixed-size Arrays.asList view, on which add and remove throw;
        // only a null or empty call returns a growable ArrayList.
        if (qws != null && qws.length != 0) {
            return Arrays.asList(qws);
        }
        return new ArrayList<>();
    }

    public int getDefaultColor() {
        return ColorUtils3.getColor(ResourceUtils.getAppContext(),ColorRes7.defaultColor);
    }

    public int getColor(String bval, String b) {
        try {
            // "" and "-" are both turned into "", so Float.valueOf throws and the catch returns
            // the default colour; a null string ends up the same way. For example, with bval
            // "1.85" and b "1.90", b is higher and winColor results, while equal values fall
            // through to the default.
            if ("".equals(bval) || "-".equals(bval)) bval = "";
            if ("".equals(b) || "-".equals(b)) b = "";
            float temp0 = Float.valueOf(bval);
            float temp1 = Float.valueOf(b);
            if (temp1 > temp0) {
                return context.getResources().getColor(ColorRes7.winColor);
            } else if (temp1 < temp0) {
                return context.getResources().getColor(ColorRes7.loseColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getDefaultColor();
    }
}
