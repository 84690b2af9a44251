/*
 * Holds two kinds of data. One is a Lottie shape entry with a name, index, animated path and flag;
 * its create method builds a ShapePathContent bound to this object. The other is a set of chart
 * line settings together with two lists, dataSets and entries. The settings are public fields read
 * through getters. Each getter returns its field as stored, except getHighlightColor. The
 * no-argument and list constructors leave the Lottie part blank: null name, index 0, null path and
 * the flag false.
 */
package com.app.mobile1;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.LottieDrawable;
import android.graphics.PathEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable shape description. createDrawable builds a new ShapePathContent on each call, with
 * this object as its model.
 * Also holds chart line settings and data. Only dataSets are finished and scaled; entries are left
 * alone.
 */
public class ShapePath implements PlayerFactory2 {
  public final String name;
  public final int index;
  public final PathKeyframeAnimation edge;
  public final boolean included;

  public ShapePath(String name, int index, PathKeyframeAnimation edge, boolean included) {
    this.name = name;
    this.index = index;
    this.edge = edge;
    this.included = included;
  }

  /**
   * Builds a new content object on every call, so several drawables can share one ShapePath as
   * their model.
   */
  @Override public TreeNode create(
      LottieDrawable lottieDrawable, BaseLayer layer) {
    return new ShapePathContent(lottieDrawable, layer, this);
  }

  public String getName() {
    return name;
  }

  public PathKeyframeAnimation getEdge() {
    return edge;
  }

  public boolean isIncluded() {
    return included;
  }

  @Override public String toString() {
    return "ShapePath{" + "name=" + name + ", index=" + index + '}';
  }

  public int color = lecho.lib.hellocharts.util.ChartUtils.DEFAULT_COLOR;
  // 0 means the highlight falls back to color
  public int highlightColor = 0;
  public int lineColor = lecho.lib.hellocharts.util.ChartUtils.DEFAULT_DARKEN_COLOR;
  /**
   * Full opacity on the 0..255 scale.
   */
  public int alpha = 255;
  public int circleRadius = 2;
  public int lineWidth = 2;
  public boolean visible = false;
  public boolean drawValues = true;
  public boolean highlightEnabled = true;
  public boolean drawFilled = false;
  public boolean drawLabels = false;
  public boolean circleHole = false;
  public boolean drawEnabled = false;
  public boolean stepped = false;
  public MarkerShape shape = MarkerShape.CIRCLE;
  public LineValueFormatter formatter = new SimpleLineValueFormatter();
  public List<ResponseInfo> dataSets = new ArrayList<>();
  public List<ResponseInfo> entries = new ArrayList<>();

  public int textSize = 0;
  public boolean drawCircles = true;
  public PathEffect pathEffect;

  /**
   * Calls finish on every data set but leaves each one in the list, so the list size does not
   * change.
   */
  public void clearData() {
    for (ResponseInfo dataSet : dataSets)
      dataSet.finish();
  }

  public int getAlpha() {
    return alpha;
  }

  public int getColor() {
    return color;
  }

  public int getLineColor() {
    return lineColor;
  }

  public int getTextSize() {
    return textSize;
  }

  public LineValueFormatter getFormatter() {
    return formatter;
  }

  public boolean isVisible() {
    return visible;
  }

  public List<ResponseInfo> getEntries() {
    return entries;
  }

  public PathEffect getPathEffect() {
    return pathEffect;
  }

  /**
   * Example: with highlightColor 0 and color 0xFF3366CC the result is 0xFF3366CC. Because 0 marks
   * the fallback, fully transparent black cannot be set as a highlight.
   */
  public int getHighlightColor() {
    return highlightColor == 0 ? color : highlightColor;
  }

  public int getLineWidth() {
    return lineWidth;
  }

  public MarkerShape getShape() {
    return shape;
  }

  public int getCircleRadius() {
    return circleRadius;
  }

  public List<ResponseInfo> getDataSets() {
    return dataSets;
  }

  public boolean isDrawFilled() {
    return drawFilled;
  }

  public boolean isDrawLabels() {
    return drawLabels;
  }

  public boolean isHighlightEnabled() {
    return highlightEnabled;
  }

  public boolean isDrawValues() {
    return drawValues;
  }

  public boolean isCircleHole() {
    return circleHole;
  }

  public boolean isStepped() {
    return stepped;
  }

  public boolean isDrawCircles() {
    return drawCircles;
  }

  public boolean isDrawEnabled() {
    return drawEnabled;
  }

  public void setDataSets(List<ResponseInfo> dataSets) {
    // Null becomes an empty list so clearData and scaleData can always iterate. A non-null list
    // is kept as given, not copied.
    this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
  }

  public ShapePath() {
    this(null, 0, null, false);
  }

  /**
   * The Lottie fields come from the no-argument constructor, then the list is stored through
   * setDataSets.
   */
  public ShapePath(List<ResponseInfo> dataSets) {
    this();
    this.setDataSets(dataSets);
  }

  /**
   * Leaves each data set to apply the factor through its own scale method; an empty list does
   * nothing.
   */
  public void scaleData(float scale) {
    for (ResponseInfo entry : dataSets) {
      entry.scale(scale);
    }
  }
}
