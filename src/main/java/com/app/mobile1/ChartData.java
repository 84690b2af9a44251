package com.app.mobile1;

import lecho.lib.hellocharts.computator.ChartComputator;

/**
 * A chart as its renderers see it: the computator that maps data to pixels, and its data.
 */
public interface ChartData {
    ChartComputator getChartComputator();

    ChartData2 getChartData();
}
