/*
 * Combines a chart renderer and a footer renderer over the same chart data. Both are added to the
 * inherited renderer list, chart first and footer second. The four-argument constructor builds
 * both from the given providers; the other takes ready-made delegates.
 */
package com.app.mobile1;

import android.content.Context;

/**
 * Renderer组合，将多个Renderer进行组合。<br>
 */
public class ComposedRenderer extends BaseRenderer2 {

    public ChartRenderer  leftDelegate;
    public FooterRenderer rightDelegate;

    public ComposedRenderer(Context context, ChartData data, ChartDataProvider provider, LineChartDataProvider LineChartDataProvider) {
        this(context, data, new ChartRenderer(context, data, provider), new FooterRenderer(context, data, LineChartDataProvider));
    }

    public ComposedRenderer(Context context, ChartData data, ChartRenderer leftDelegate, FooterRenderer rightDelegate) {
        super(context, data);
        this.leftDelegate = leftDelegate;
        this.rightDelegate = rightDelegate;
        // List order is chart then footer, which is the order the base class finds them in.
        renderers.add(leftDelegate);
        renderers.add(this.rightDelegate);
    }

}
