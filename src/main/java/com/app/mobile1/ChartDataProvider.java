/*
 * Declares one callback that supplies column chart data as a LoadingIndicator.
 */
package com.app.mobile1;

public interface ChartDataProvider {

    /**
     * 获取柱状图表所需的数据
     */
    LoadingIndicator getColumnChartData();
}
