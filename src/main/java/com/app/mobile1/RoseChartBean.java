/*
 * Holds one slice of a rose chart: its share, name, start and sweep angles, and the geometry
 * stored for drawing it. Every field is public. Each has a plain getter and setter, except percent
 * and name, which have getters only, so other code must assign them directly. No value is derived
 * here.
 */
package com.app.mobile1;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.List;

public class RoseChartBean {
    /**
     * Unset floats stay at 0 and unset objects at null, so a slice with no angles set has zero
     * sweep.
     */
    public float sweepAngle;
    public float startAngle;
    public float percent;
    public String name;
    /**
     * setPoints keeps the caller's list reference, so later changes to that list show through
     * getPoints.
     */
    public List<PointF> points;
    public RectF pieRect;
    public PointF centerPoint;
    public Region clipRegion;
    public PointF edgePoint;
    public PointF anchorPoint;
    /**
     * Nothing here relates the edge, anchor, inner and outer points to each other; each stays null
     * until set.
     */
    public PointF innerPoint;
    public PointF outerPoint;


    public RectF labelRect;
    public RectF sliceRect;

    public RectF getLabelRect() {
        return labelRect;
    }

    public RectF getSliceRect() {
        return sliceRect;
    }

    public PointF getAnchorPoint() {
        return anchorPoint;
    }

    public PointF getEdgePoint() {
        return edgePoint;
    }

    public String getName() {
        return name;
    }

    public PointF getOuterPoint() {
        return outerPoint;
    }

    public float getPercent() {
        return percent;
    }

    public PointF getInnerPoint() {
        return innerPoint;
    }

    public RectF getPieRect() {
        return pieRect;
    }

    public Region getClipRegion() {
        return clipRegion;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public List<PointF> getPoints() {
        return points;
    }

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public void setLabelRect(RectF labelRect) {
        this.labelRect = labelRect;
    }

    public void setSliceRect(RectF sliceRect) {
        this.sliceRect = sliceRect;
    }

    public void setAnchorPoint(PointF anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    public void setEdgePoint(PointF edgePoint) {
        this.edgePoint = edgePoint;
    }

    public void setOuterPoint(PointF outerPoint) {
        this.outerPoint = outerPoint;
    }

    public void setInnerPoint(PointF innerPoint) {
        this.innerPoint = innerPoint;
    }

    @Override
    public String toString() {
        // Angles and geometry are left out, so log output identifies a slice only by its percent
        // and name.
        return "RoseChartBean{" +
                "per=" + percent +
                ", name='" + name + '\'' +
                '}';
    }

    public void setPieRect(RectF pieRect) {
        this.pieRect = pieRect;
    }

    public void setClipRegion(Region clipRegion) {
        this.clipRegion = clipRegion;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public void setPoints(List<PointF> points) {
        this.points = points;
    }

    public void setCenterPoint(PointF centerPoint) {
        this.centerPoint = centerPoint;
    }
}
