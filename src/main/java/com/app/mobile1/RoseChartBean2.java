package com.app.mobile1;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.List;

/**
 * Construction sets only num and name; bounds, region, angles, points, label and center stay null
 * or 0 until their setters run.
 */
public class RoseChartBean2 {
    public RectF   bounds;
    public Region  region;
    public float   num;
    public String  name;
    public float   startAngle;
    public float   sweepAngle;
    public List<PointF> points;
    public String  label;
    public PointF  center;

    public RoseChartBean2(float num, String name) {
        this.num  = num;
        this.name = name;
    }

    public RectF  getBounds()     { return bounds; }
    public String getName()       { return name; }
    public float  getNum()        { return num; }
    public float  getStartAngle() { return startAngle; }
    public float  getSweepAngle() { return sweepAngle; }

    public List<PointF> getPoints() { return points; }
    public String  getLabel() { return label; }
    public PointF  getCenter() { return center; }

    public void setBounds(RectF b)              { bounds = b; }
    /**
     * region has no getter, so read the public field directly.
     */
    public void setRegion(Region r)             { region = r; }
    public void setStartAngle(float a)          { startAngle = a; }
    public void setSweepAngle(float a)          { sweepAngle = a; }
    public void setPoints(List<PointF> p)       { points = p; }
    public void setLabel(String l)              { label = l; }
    public void setCenter(PointF c)             { center = c; }

    @Override
    public String toString() {
        // Prints only num and name, under the label RoseChartBean.
        return "RoseChartBean{" + "num=" + num + ", name='" + name + '\'' + '}';
    }
}
