/*
 * Single-method interface through which a line chart gets its ShapePathAnimator.
 */
package com.app.mobile1;

public interface LineChartDataProvider {

    ShapePathAnimator getLineChartData();
}
