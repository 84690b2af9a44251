/*
 * Inflates a player statistics panel and fills it from a PlayerDetailInfoData for one game code.
 * Every constructor runs initViews, which binds each child view to a public field and prepares the
 * three pie charts, so setData can rely on non-null fields. setData shows either the CS panel or
 * the common panel and writes text, bar, ratio and pie values into it. Both branches reuse the
 * same seven stat rows, each with a label and a value view, for different statistics. drawPie
 * turns one percentage into ring segments separated by thin white gaps.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.kqd3.model.PieInfo;
import com.fennevo.mobile.kqd3.model.PlayerDetailInfoData;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.StringDefaults;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.TextSpanHelper;
import com.app.mobile1.DimenRes3;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.IdRes2;
import com.app.mobile1.RoseChartBean2;
import com.app.mobile1.StringConstants;
import com.fennevo.mobile7.chartlib.view.piechart.PieChart;

import java.util.ArrayList;
import java.util.List;

public class PlayerBasicsDataLayout extends FrameLayout {

    /**
     * Three-part bar fed with kpr, dpr and apr, used only outside CS.
     */
    public PercentThreeColorLayout kdaBarLayout;
    /**
     * Win/lose ratio bar used outside CS, where only its left side is shown.
     */
    public HistoryPercentLayout winRateLayout;

    public TextView kdaText;
    public TextView kprDprAprText;
    public TextView winLoseText;
    public TextView adWrText;
    public TextView warRateText;

    public PieChart warRatePie;
    public PieChart adWrPie;

    /**
     * Row labels. The CS branch writes all of them, but the other branch writes only impactLabel,
     * and only for LOL, so the rest keep their current text there.
     */
    public TextView mapTotalText;
    public TextView roundTotalText;
    public TextView killTotalText;
    public TextView deathTotalText;
    public TextView assistTotalText;
    public TextView kastLabel;
    public TextView impactLabel;

    /**
     * Row values. In CS they hold totals with per-round averages. Elsewhere the same views hold
     * kills, deaths, assists, gold, damage, damage taken and farm figures, each with a per-unit
     * average in brackets.
     */
    public TextView mapValueText;
    public TextView roundValueText;
    public TextView killValueText;
    public TextView deathValueText;
    public TextView assistValueText;
    public TextView kastValueText;
    public TextView impactValueText;

    /**
     * After setData exactly one of commonPanel and csPanel is visible. The other is GONE, so it
     * takes no space.
     */
    public ConstraintLayout commonPanel;

    public TextView kdText;
    public TextView kprDprText;
    public TextView ratingText;
    public TextView adrText;
    public TextView headShotText;
    public PieChart csPie;
    public ConstraintLayout csPanel;
    /**
     * Ratio bar comparing kpr with dpr, used only for CS.
     */
    public HistoryPercentLayout kdRatioLayout;


    public PlayerBasicsDataLayout(Context context) {
        super(context);
        initViews();
    }

    public PlayerBasicsDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayerBasicsDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Final because every constructor calls it. Inflating with this view as root attaches the
     * layout first, which the findViewById lookups below depend on.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_player_basics_data, this);
        kdaBarLayout = findViewById(IdRes2.kda_bar_layout);

        winRateLayout = findViewById(IdRes2.win_rate_layout);

        kdaText = findViewById(IdRes2.kda_text);
        kprDprAprText = findViewById(IdRes2.kpr_dpr_apr_text);
        winLoseText = findViewById(IdRes2.win_lose_text);
        adWrText = findViewById(IdRes2.ad_wr_text);
        warRateText = findViewById(IdRes2.war_rate_text);

        warRatePie = findViewById(IdRes2.war_rate_pie);

        commonPanel = findViewById(IdRes2.common_panel);
        adWrPie = findViewById(IdRes2.ad_wr_pie);

        mapTotalText = findViewById(IdRes2.map_total_text);
        roundTotalText = findViewById(IdRes2.round_total_text);
        killTotalText = findViewById(IdRes2.kill_total_text);
        deathTotalText = findViewById(IdRes2.death_total_text);
        assistTotalText = findViewById(IdRes2.assist_total_text);
        kastLabel = findViewById(IdRes2.kast_label);
        impactLabel = findViewById(IdRes2.impact_label);

        mapValueText = findViewById(IdRes2.map_value_text);
        roundValueText = findViewById(IdRes2.round_value_text);
        killValueText = findViewById(IdRes2.kill_value_text);
        deathValueText = findViewById(IdRes2.death_value_text);
        assistValueText = findViewById(IdRes2.assist_value_text);
        kastValueText = findViewById(IdRes2.kast_value_text);
        impactValueText = findViewById(IdRes2.impact_value_text);

        csPanel = findViewById(IdRes2.cs_panel);

        csPie = findViewById(IdRes2.cs_pie);

        kdRatioLayout = findViewById(IdRes2.kd_ratio_layout);
        kdText = findViewById(IdRes2.kd_text);
        kprDprText = findViewById(IdRes2.kpr_dpr_text);
        ratingText = findViewById(IdRes2.rating_text);
        adrText = findViewById(IdRes2.adr_text);
        headShotText = findViewById(IdRes2.head_shot_text);

        // Each chart gets the same background colour before its ring settings are applied.
        warRatePie.setBackColor(ColorUtils3.getColor(getContext(), ColorRes3.chart_back));
        adWrPie.setBackColor(ColorUtils3.getColor(getContext(), ColorRes3.chart_back));
        csPie.setBackColor(ColorUtils3.getColor(getContext(), ColorRes3.chart_back));

        setupPieChart(warRatePie);
        setupPieChart(adWrPie);
        setupPieChart(csPie);

        ((TextView) findViewById(IdRes2.rate_label)).setText(StringConstants.RATE_LABEL);
    }

    /**
     * Starting at -90 degrees puts the first segment at the top of the ring. setShowZeroPart keeps
     * zero-sized segments in the data, and the dp_6 dimension is truncated to whole pixels for the
     * ring width.
     */
    public final void setupPieChart(PieChart chart) {
        chart.setLoading(false);
        chart.setDebug(false);
        chart.setShowZeroPart(true);
        chart.setStartAngle(-90);
        chart.setRingWidth((int) ResourceUtils.getDimension(DimenRes3.dp_6));
    }

    /**
     * A null data is replaced with an empty instance, so every field read below falls back through
     * the StringDefaults helpers and never dereferences null. The CS code selects the CS panel.
     * Any other code selects the common panel, and LOL also changes the last row.
     */
    public void setData(PlayerDetailInfoData data, int gameCode) {
        if (data == null) {
            data = new PlayerDetailInfoData();
        }

        if (gameCode == MatchEnum.CS.code) {
            csPanel.setVisibility(VISIBLE);
            commonPanel.setVisibility(GONE);

            kdText.setText("KD " + StringDefaults.orZeroDecimal(data.kda));
            kprDprText.setText(StringDefaults.orZeroDecimal(data.kpr) + "/" + StringDefaults.orZeroDecimal(data.dpr));
            ratingText.setText(StringDefaults.orZeroTwoDecimals(data.rating));
            adrText.setText(StringDefaults.orZeroDecimal(data.adr));
            headShotText.setText(StringDefaults.orZeroDecimal(data.headShotRate) + "%");
            // drawPie gives this rate the accent colour and draws the rest of the ring in grey.
            drawPie(csPie, new PieInfo("", data.headShotRate, new int[]{56, 183, 173}));

            // setShowAll is used here, while the win-rate bar uses setOnlyShowLeft, so this bar
            // draws both sides.
            kdRatioLayout.setShowAll(true);
            kdRatioLayout.setLeftValue(StringDefaults.orZero(data.kpr));
            kdRatioLayout.setRightValue(StringDefaults.orZero(data.dpr));
            kdRatioLayout.setColors(0xFFF6B32D, 0xFFF6B32D, 0xFF477ED8, 0xFF477ED8);
            // Invalidate asks for a redraw after the value and colour setters.
            kdRatioLayout.invalidate();

            this.mapTotalText.setText("地图总数（地图" + StringConstants.RATE_LABEL + "）");
            // Count and bracketed rate form one span, and only the bracketed suffix takes the
            // value_suffix colour. For example, a count of 12 with a rate of 58.3 reads 12
            // followed by （58.3%）.
            mapValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZero(data.mapCount),
                    "（" + StringDefaults.orZeroDecimal(data.mapRate) + "%）",
                    ColorRes3.value_suffix
            ));

            roundTotalText.setText("回合总数（场均回合）");
            roundValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZero(data.roundCount),
                    "（" + StringDefaults.orZeroTwoDecimals(data.pround) + "）",
                    ColorRes3.value_suffix
            ));

            killTotalText.setText("总击杀数（回合平均）");
            killValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZero(data.killCount),
                    "（" + StringDefaults.orZeroTwoDecimals(data.killRound) + "）",
                    ColorRes3.value_suffix
            ));

            deathTotalText.setText("总死亡数（回合平均）");
            deathValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZero(data.deathCount),
                    "（" + StringDefaults.orZeroTwoDecimals(data.deathRound) + "）",
                    ColorRes3.value_suffix
            ));

            assistTotalText.setText("总助攻数（回合平均）");
            assistValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZero(data.assistsCount),
                    "（" + StringDefaults.orZeroTwoDecimals(data.assistsRound) + "）",
                    ColorRes3.value_suffix
            ));

            // KAST and IMPACT are written here because the common branch puts other content in the
            // same two rows.
            kastLabel.setText("KAST");
            kastValueText.setText(StringDefaults.orZeroDecimal(data.kast) + "%");
            impactLabel.setText("IMPACT");
            impactValueText.setText(StringDefaults.orZeroDecimal(data.impact));
        } else {
            commonPanel.setVisibility(VISIBLE);
            csPanel.setVisibility(GONE);
            kdaText.setText("KDA " + StringDefaults.orZeroDecimal(data.kda));
            kprDprAprText.setText(StringDefaults.orZeroDecimal(data.kpr) + "/"
                    + StringDefaults.orZeroDecimal(data.dpr) + "/"
                    + StringDefaults.orZeroDecimal(data.apr));
            // Both counts pass through orZero, so a missing win or lose shows the helper's
            // fallback instead of failing.
            winLoseText.setText(StringDefaults.orZero(data.win)
                    + "胜  "
                    + StringDefaults.orZero(data.lose)
                    + "负");
            adWrText.setText(StringDefaults.orZeroDecimal(data.adWR) + "%");
            warRateText.setText(StringDefaults.orZeroDecimal(data.warRate) + "%");

            drawPie(adWrPie, new PieInfo("", data.adWR, new int[]{71, 126, 216}));
            drawPie(warRatePie, new PieInfo("", data.warRate, new int[]{56, 183, 173}));

            // The raw kpr, dpr and apr fields go to the bar without the StringDefaults fallback
            // used for the texts.
            kdaBarLayout.setValues(data.kpr, data.dpr, data.apr);
            kdaBarLayout.invalidate();

            // Only the left side is shown. The right-side colours match the light grey used for
            // pie remainders.
            winRateLayout.setOnlyShowLeft(true);
            winRateLayout.setLeftValue(StringDefaults.orZeroDecimal(data.win));
            winRateLayout.setRightValue(StringDefaults.orZeroDecimal(data.lose));
            winRateLayout.setColors(0xFFF6B32D, 0xFFF6B32D, 0xFFF6F7F9, 0xFFF6F7F9);
            winRateLayout.invalidate();

            // The CS rows are reused here: map row gets kills with kpr, round row deaths with dpr,
            // kill row assists with apr.
            this.mapValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZero(data.kills),
                    "（" + StringDefaults.orZeroDecimal(data.kpr) + "）",
                    ColorRes3.value_suffix
            ));
            this.roundValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZero(data.death),
                    "（" + StringDefaults.orZeroDecimal(data.dpr) + "）",
                    ColorRes3.value_suffix
            ));
            this.killValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZero(data.assists),
                    "（" + StringDefaults.orZeroDecimal(data.apr) + "）",
                    ColorRes3.value_suffix
            ));

            // The next three rows carry gold, damage dealt and damage taken, each as an average
            // with a per-minute value in brackets.
            this.deathValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZeroDecimal(data.goldPerAvg),
                    "（" + StringDefaults.orZeroDecimal(data.goldPerMin) + "）",
                    ColorRes3.value_suffix
            ));

            this.assistValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZeroDecimal(data.damageAvg),
                    "（" + StringDefaults.orZeroDecimal(data.damageMin) + "）",
                    ColorRes3.value_suffix
            ));
            this.kastValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                    StringDefaults.orZeroDecimal(data.bearDamageAvg),
                    "（" + StringDefaults.orZeroDecimal(data.bearDamageMin) + "）",
                    ColorRes3.value_suffix
            ));

            // Only LOL relabels the last row and shows a single farm pair. Other games keep the
            // row's current label.
            if (gameCode == MatchEnum.LOL.code) {
                this.impactLabel.setText("场均补刀（分均）");
                this.impactValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                        StringDefaults.orZeroDecimal(data.soldierAvg),
                        "（" + StringDefaults.orZeroDecimal(data.soldierMin) + "）",
                        ColorRes3.value_suffix
                ));
            } else {
                // Two averages joined by a slash, with the per-minute pair in brackets. For
                // example, 7.2 and 3.1 give 7.2/3.1, then the bracketed per-minute values.
                this.impactValueText.setText(TextSpanHelper.joinWithColoredSuffix(
                        StringDefaults.orZeroDecimal(data.soldierAvg) + "/" + StringDefaults.orZeroDecimal(data.soldierSelfAvg),
                        "（" + StringDefaults.orZeroDecimal(data.soldierMin) + "/" + StringDefaults.orZeroDecimal(data.soldierSelfMin) + "）",
                        ColorRes3.value_suffix
                ));
            }
        }
    }

    /**
     * Returns without drawing if the chart or info is null. Segments go in the order right value,
     * gap, left value, gap, and the colour rows follow the same order. The right value takes the
     * PieInfo colour, the gaps are white and the left value is grey.
     */
    public final void drawPie(PieChart mPieChart, PieInfo pieInfo) {
        if (mPieChart == null || pieInfo == null) {
            return;
        }
        int[] outColor = new int[]{246, 247, 249};
        int[][] arrColorRgb = {pieInfo.getColor(), {255, 255, 255}, outColor, {255, 255, 255}, outColor, {255, 255, 255}};
        String leftStr = pieInfo.getLeftValue();
        String rightStr = pieInfo.getRightValue();
        // With both values at zero, the pair becomes left 1 and right 0, so the ring draws as
        // fully grey instead of having a total of zero.
        if (NumberUtils.toFloat(leftStr) == 0 && NumberUtils.toFloat(rightStr) == 0) {
            leftStr = "1";
            rightStr = "0";
        }
        // A lone right value is treated as a percentage, and left becomes its remainder. For
        // example, right 35 gives left 65 and a total of 100.
        if (NumberUtils.toFloat(leftStr) == 0 && NumberUtils.toFloat(rightStr) != 0) {
            leftStr = (100 - NumberUtils.toFloat(rightStr)) + "";
        }
        List<RoseChartBean2> pieData = new ArrayList<>();
        // With a total of 100, alpha is 200/360, about 0.56, so each gap is roughly two degrees of
        // the ring.
        float total = NumberUtils.toFloat(leftStr) + NumberUtils.toFloat(rightStr);
        // 两段之间的白色间隔，约占 2 度
        float alpha = 2f * total / 360;
        pieData.add(new RoseChartBean2(NumberUtils.toFloat(rightStr), ""));
        // Gaps are added only when a left segment exists. Right 100 gives left 0, so the data is
        // just 100 and 0 and the ring is solid colour.
        if (NumberUtils.toFloat(leftStr) > 0) {
            pieData.add(new RoseChartBean2(alpha, ""));
        }
        pieData.add(new RoseChartBean2(NumberUtils.toFloat(leftStr), ""));
        if (NumberUtils.toFloat(leftStr) > 0) {
            pieData.add(new RoseChartBean2(alpha, ""));
        }
        // Colours are set before the data so the new segments draw with the colour set built here.
        mPieChart.setArrColorRgb(arrColorRgb);
        mPieChart.setChartData(pieData, null);
    }
}
