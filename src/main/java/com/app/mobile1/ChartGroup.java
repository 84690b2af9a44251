/*
 * Holds an id, an int array of values and two points at the same y, one at xStart and one at xEnd.
 * Equality and hashing use only id, so two groups with the same id count as equal even when their
 * values differ.
 */
package com.app.mobile1;

public final class ChartGroup {
  public final Point2D[] panels;
  public final int[] values;
  public final int id;

  public ChartGroup(int id, int[] values, int xStart, int xEnd, int y) {
    this.id = id;
    this.values = values;
    // Index 0 is the start point and index 1 is the end point.
    this.panels = new Point2D[]{new Point2D(xStart, y), new Point2D(xEnd, y)};
  }

  public Point2D[] getPanels() {
    return panels;
  }

  public int[] getValues() {
    return values;
  }

  public int getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ChartGroup))
      return false;
    ChartGroup g = (ChartGroup) o;
    return id == g.id;
  }

  @Override
  public int hashCode() {
    return id;
  }
}
