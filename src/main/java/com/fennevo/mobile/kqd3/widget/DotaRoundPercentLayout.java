/*
 * Binds four ring charts that each compare a left and a right value. Each ring has its own title
 * and shows the two raw values as text, and the layout also holds two header texts and two colour
 * bars. setBarColors records the match type and the two side flags, and fillPieChart reads them
 * every time a ring is filled to choose the colour for each side. So setBarColors must come before
 * the setPieChartN calls for the ring colours to follow the bars. Each ring is built from the
 * right share, a white gap, the left share and another white gap.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.kqd3.model.PieInfo;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.DimenRes3;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.MatchAchieveUtils;
import com.app.mobile1.ParseUtils;
import com.app.mobile1.RoseChartBean2;
import com.fennevo.mobile7.chartlib.view.piechart.PieChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆环百分比占比的布局
 */
public class DotaRoundPercentLayout extends ConstraintLayout {

    public TextView headerLeft;
    public TextView headerRight;
    public TextView title0;
    public TextView title1;
    public TextView title2;
    public TextView title3;
    public TextView pie0LeftText;
    public TextView pie1LeftText;
    public TextView pie2LeftText;
    public TextView pie3LeftText;
    public TextView pie0RightText;
    public TextView pie1RightText;
    public TextView pie2RightText;
    public TextView pie3RightText;
    public View leftBar;
    public View rightBar;
    public PieChart pieChart0;
    public PieChart pieChart1;
    public PieChart pieChart2;
    public PieChart pieChart3;
    /**
     * Kept from the last setBarColors call and read by fillPieChart. All three stay 0 until that
     * call.
     */
    public int matchType;
    public int sideFlag;
    public int barFlag;

    public DotaRoundPercentLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DotaRoundPercentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaRoundPercentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor. Each ring is styled right after lookup, and stylePieChart skips
     * any chart id that the layout lacks.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_dota_round_percent, this);

        headerLeft = findViewById(IdRes3.tv_header_left);
        headerRight = findViewById(IdRes3.tv_header_right);

        pie0LeftText = findViewById(IdRes3.tv_pie0_left);
        pie1LeftText = findViewById(IdRes3.tv_pie1_left);
        pie2LeftText = findViewById(IdRes3.tv_pie2_left);
        pie3LeftText = findViewById(IdRes3.tv_pie3_left);

        pie0RightText = findViewById(IdRes3.tv_pie0_right);
        pie1RightText = findViewById(IdRes3.tv_pie1_right);
        pie2RightText = findViewById(IdRes3.tv_pie2_right);
        pie3RightText = findViewById(IdRes3.tv_pie3_right);

        title0 = findViewById(IdRes3.tv_title0);
        title1 = findViewById(IdRes3.tv_title1);
        title2 = findViewById(IdRes3.tv_title2);
        title3 = findViewById(IdRes3.tv_title3);


        leftBar = findViewById(IdRes3.view_left_bar);
        rightBar = findViewById(IdRes3.view_right_bar);

        pieChart0 = findViewById(IdRes3.pie_chart0);
        pieChart1 = findViewById(IdRes3.pie_chart1);
        pieChart2 = findViewById(IdRes3.pie_chart2);
        pieChart3 = findViewById(IdRes3.pie_chart3);

        stylePieChart(pieChart0);
        stylePieChart(pieChart1);
        stylePieChart(pieChart2);
        stylePieChart(pieChart3);
    }

    /**
     * Gives every ring the same look: a fixed back colour, loading and debug off, zero parts shown
     * and a start angle of -90. The ring width comes from the dp_4 dimension and is truncated to
     * whole pixels.
     */
    public final void stylePieChart(PieChart chart) {
        if (chart == null) {
            return;
        }
        chart.setBackColor(ColorUtil.getColor(getContext(), ColorRes3.pie_chart_back));
        chart.setLoading(false);
        chart.setDebug(false);
        chart.setShowZeroPart(true);
        chart.setStartAngle(-90);
        chart.setRingWidth((int) AppContext2.getDimension(DimenRes3.dp_4));
    }

    /**
     * sideFlag colours the left bar and barFlag colours the right bar. Both go through the same
     * team-colour lookup for the given match type.
     */
    public void setBarColors(int matchType, int sideFlag, int barFlag) {
        this.matchType = matchType;
        this.sideFlag = sideFlag;
        this.barFlag = barFlag;
        if (leftBar != null) {
            leftBar.setBackgroundColor(MatchAchieveUtils.getTeamTextColor(matchType, sideFlag));
        }
        if (rightBar != null) {
            rightBar.setBackgroundColor(MatchAchieveUtils.getTeamTextColor(matchType, barFlag));
        }
    }

    public final void fillPieChart(PieChart chart, PieInfo value) {
        if (chart == null || value == null) {
            return;
        }
        // Colours are RGB triples. leftColors and rightColors are the defaults for non-DOTA
        // matches, and defRed and defGreen are used for DOTA.
        int[] leftColors = new int[]{73, 128, 241};
        int[] rightColors = new int[]{248, 68, 66};
        int[] defRed = new int[]{248, 68, 66};
        int[] defGreen = new int[]{54, 181, 94};

        int[] centerLeftColors = leftColors;
        int[] centerRightColors = rightColors;

        // For DOTA, sideFlag 1 gives the left side defRed and the right side defGreen, and any
        // other flag gives the reverse. For other match types, sideFlag 1 swaps the two defaults.
        if (matchType == MatchEnum.DOTA.code) {
            if (sideFlag == 1) {
                centerLeftColors = defRed;
                centerRightColors = defGreen;
            } else {
                centerLeftColors = defGreen;
                centerRightColors = defRed;
            }
        } else if (sideFlag == 1) {
            int[] temp = centerLeftColors;
            centerLeftColors = centerRightColors;
            centerRightColors = temp;
        }

        // Six RGB rows that alternate a side colour with white.
        int[][] colorList = new int[][]{
                centerLeftColors,
                {255, 255, 255},
                centerRightColors,
                {255, 255, 255},
                centerRightColors,
                {255, 255, 255}
        };

        String leftText = value.getLeftValue();
        String rightText = value.getRightValue();

        // When both values parse to 0, both become "1" so the ring splits into equal halves. The
        // setPieChartN text views still show the original strings.
        if (ParseUtils.toFloat(leftText) == 0.0f && ParseUtils.toFloat(rightText) == 0.0f) {
            leftText = "1";
            rightText = "1";
        }

        List<RoseChartBean2> data = new ArrayList<>();
        // Each gap is the sum of the two values times 2, divided by 360, so the gap grows with the
        // values. For example, left 3 and right 1 give (3 + 1) × 2 / 360 ≈ 0.022 for each gap,
        // beside slices of 3 and 1.
        float whiteValue = (ParseUtils.toFloat(leftText) + ParseUtils.toFloat(rightText)) * 2f;// 白色部分角度
        whiteValue = whiteValue / 360;
        data.add(new RoseChartBean2(ParseUtils.toFloat(rightText), ""));
        // The gaps are added only when the left value is positive. A zero left share gives just
        // two slices, the right value and a zero-sized left one, with no white gaps.
        if (ParseUtils.toFloat(leftText) > 0) {
            data.add(new RoseChartBean2(whiteValue, ""));// 白色占位
        }
        data.add(new RoseChartBean2(ParseUtils.toFloat(leftText), ""));
        if (ParseUtils.toFloat(leftText) > 0) {
            data.add(new RoseChartBean2(whiteValue, ""));// 白色占位
        }

        // 设置颜色
        chart.setArrColorRgb(colorList);
        chart.setChartData(data, null);
    }

    public void setHeaderTexts(String leftValue, String rightValue) {
        if (headerLeft != null) {
            headerLeft.setText(leftValue);
        }
        if (headerRight != null) {
            headerRight.setText(rightValue);
        }
    }

    /**
     * Fills the ring with the possibly adjusted values but labels it with the raw strings from
     * value. setPieChart1 to setPieChart3 do the same for their own ring and texts.
     */
    public void setPieChart0(PieInfo value) {
        fillPieChart(pieChart0, value);
        if (pie0LeftText != null) {
            pie0LeftText.setText(value.getLeftValue());
        }
        if (pie0RightText != null) {
            pie0RightText.setText(value.getRightValue());
        }
    }

    public void setPieChart1(PieInfo value) {
        fillPieChart(pieChart1, value);
        if (pie1LeftText != null) {
            pie1LeftText.setText(value.getLeftValue());
        }
        if (pie1RightText != null) {
            pie1RightText.setText(value.getRightValue());
        }
    }

    public void setPieChart2(PieInfo value) {
        fillPieChart(pieChart2, value);
        if (pie2LeftText != null) {
            pie2LeftText.setText(value.getLeftValue());
        }
        if (pie2RightText != null) {
            pie2RightText.setText(value.getRightValue());
        }
    }

    public void setPieChart3(PieInfo value) {
        fillPieChart(pieChart3, value);
        if (pie3LeftText != null) {
            pie3LeftText.setText(value.getLeftValue());
        }
        if (pie3RightText != null) {
            pie3RightText.setText(value.getRightValue());
        }
    }

    /**
     * Needs at least four titles, one for each ring in order. A null or shorter array changes
     * nothing, and entries after the fourth are ignored.
     */
    public void setTitle(String[] titles) {
        if (titles == null || titles.length < 4) {
            return;
        }
        if (title0 != null) {
            title0.setText(titles[0]);
        }
        if (title1 != null) {
            title1.setText(titles[1]);
        }
        if (title2 != null) {
            title2.setText(titles[2]);
        }
        if (title3 != null) {
            title3.setText(titles[3]);
        }
    }
}
