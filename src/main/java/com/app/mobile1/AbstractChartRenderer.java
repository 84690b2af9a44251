/*
 * Base renderer that holds the paints, geometry and selection state used to draw value labels on a
 * chart, plus the chart computator that handles every viewport get and set. cancelFling copies the
 * chart data's typeface, text color, text size and background settings into the two paints, so it
 * must run before drawLabel for labels to match the data. drawLabel paints inside contentRect,
 * which callers set first. resetViewport fetches the computator from the chart again, and the
 * viewport setters ignore null.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.Viewport;

public abstract class AbstractChartRenderer implements ChartView {
   private static final int DEFAULT_LABEL_MARGIN_DP = 4;
   public int labelMargin;
   public int labelPadding;
   public Paint labelPaint;
   public Paint backgroundPaint;
   public RectF contentRect;
   public Paint.FontMetricsInt fontMetrics;
   public boolean hasLabelBackground;
   public boolean labelBackgroundUsesColor;
   public int marginDp;
   public float density;
   public float scaledDensity;
   public ChartComputator computator;
   public ChartData chartView;
   public boolean visible;
   public SelectedValue selectionState;
   public char[] charBuffer;

   /**
    * Density and scaledDensity are read once here, so later dp and sp conversions use this
    * context's display metrics. The label paint starts as white, bold, left-aligned fill text.
    * cancelFling later overrides its color and size, and also its typeface when the data supplies
    * one.
    */
   public AbstractChartRenderer(Context context, ChartData chartView) {
      this.marginDp = DEFAULT_LABEL_MARGIN_DP;
      this.labelPaint = new Paint();
      this.backgroundPaint = new Paint();
      this.contentRect = new RectF();
      this.fontMetrics = new Paint.FontMetricsInt();
      this.visible = true;
      this.selectionState = new SelectedValue();
      this.charBuffer = new char[64];
      this.density = context.getResources().getDisplayMetrics().density;
      this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
      this.chartView = chartView;
      this.computator = chartView.getChartComputator();
      // Padding is 4 dp in pixels, for example 8 px at density 2.0, and the margin starts equal to
      // it.
      this.labelPadding = lecho.lib.hellocharts.util.ChartUtils.dp2px(this.density, this.marginDp);
      this.labelMargin = this.labelPadding;
      this.labelPaint.setAntiAlias(true);
      this.labelPaint.setStyle(Paint.Style.FILL);
      this.labelPaint.setTextAlign(Paint.Align.LEFT);
      this.labelPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      this.labelPaint.setColor(Color.WHITE);
      this.backgroundPaint.setAntiAlias(true);
      this.backgroundPaint.setStyle(Paint.Style.FILL);
   }

   @Override
   public void resetViewport() {
      this.computator = this.chartView.getChartComputator();
   }

   @Override
   public void setMaximumViewport(Viewport maxViewport) {
      if (null != maxViewport) {
         this.computator.setMaxViewport(maxViewport);
      }

   }

   @Override
   public void stopZoom() {
      this.selectionState.reset();
   }

   @Override
   public Viewport getMaximumViewport() {
      return this.computator.getMaximumViewport();
   }

   @Override
   public boolean isScrollEnabled() {
      return this.selectionState.isValid();
   }

   @Override
   public SelectedValue getChartData() {
      return this.selectionState;
   }

   @Override
   public void cancelFling() {
      // A null typeface keeps the paint's current one. isEnabled turns the label background on.
      // isVisible makes drawLabel recolor that background for each label instead of keeping
      // getDefaultColor. The method ends by clearing the selection.
      ChartData2 data = this.chartView.getChartData();
      Typeface typeface = this.chartView.getChartData().getTypeface();
      if (null != typeface) {
         this.labelPaint.setTypeface(typeface);
      }

      this.labelPaint.setColor(data.getTextColor());
      this.labelPaint.setTextSize(lecho.lib.hellocharts.util.ChartUtils.sp2px(this.scaledDensity, data.getTextSize()));
      // Metrics are read after the text size is set, so they describe the new size.
      this.labelPaint.getFontMetricsInt(this.fontMetrics);
      this.hasLabelBackground = data.isEnabled();
      this.labelBackgroundUsesColor = data.isVisible();
      this.backgroundPaint.setColor(data.getDefaultColor());
      this.selectionState.reset();
   }

   @Override
   public void setInteractive(boolean isInteractive) {
      this.visible = isInteractive;
   }

   @Override
   public Viewport getCurrentViewport() {
      return this.computator.getCurrentViewport();
   }

   /**
    * Draws numChars characters from startIndex, with the baseline on contentRect's bottom. With a
    * background, the rect is filled first and the text is inset by labelPadding. For left 10,
    * bottom 50 and padding 8, the text starts at (18, 42). Without a background, the text sits at
    * (left, bottom).
    */
   public void drawLabel(Canvas canvas, char[] labelBuffer, int startIndex, int numChars, int color) {
      float labelX;
      float labelY;
      if (this.hasLabelBackground) {
         if (this.labelBackgroundUsesColor) {
            this.backgroundPaint.setColor(color);
         }

         canvas.drawRect(this.contentRect, this.backgroundPaint);
         labelX = this.contentRect.left + (float)this.labelPadding;
         labelY = this.contentRect.bottom - (float)this.labelPadding;
      } else {
         labelX = this.contentRect.left;
         labelY = this.contentRect.bottom;
      }

      canvas.drawText(labelBuffer, startIndex, numChars, labelX, labelY, this.labelPaint);
   }

   @Override
   public void setCurrentViewport(Viewport viewport) {
      if (null != viewport) {
         this.computator.setCurrentViewport(viewport);
      }

   }
}
