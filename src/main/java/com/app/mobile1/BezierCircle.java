/*
 * Builds a closed android Path of four cubic Bézier segments around (0,0): top to right, right to
 * bottom, bottom to left, then left back to top. toPath first calls computePoints. That call
 * replaces every point field with a new PointF, worked out from the radius and the four factors
 * fixed at construction. toPath then chains the segments from those fields, so each call
 * overwrites any outside edit to the public points. No offset is applied, so all coordinates are
 * relative to the origin.
 */
package com.app.mobile1;

import android.graphics.Path;
import android.graphics.PointF;

public class BezierCircle {
    // 缩放比例
    public final float scaleX;
    /**
     * Multiplies the x of pointRight and pointLeft, moving both side anchors while their control
     * points keep their own x.
     */
    public final float scaleY;

    // 各顶点及控制点坐标
    public PointF ctrlLeftUpper, pointLeft, ctrlLeftBottom;
    public PointF pointLeftTop;
    public PointF pointTop;
    public PointF ctrlTopRight, ctrlRightTop, pointRight, ctrlRightUpper;
    public PointF ctrlBottomRight, pointBottom, ctrlBottomRightInner;

    /**
     * Multiplies the y of ctrlBottomRightInner and ctrlBottomRight, the controls entering and
     * leaving pointBottom; pointBottom itself stays at y = RADIUS.
     */
    public final float radiusX;
    /**
     * Multiplies only the y of pointTop. With RADIUS 100 and radiusY 1.2 the top anchor lands at
     * (0, -120), while ctrlTopRight and pointLeftTop stay at y -100, giving a peak.
     */
    public final float radiusY;

    // 构造函数，传入缩放比例
    public BezierCircle(float scaleX, float scaleY, float radiusX, float radiusY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    // 生成路径
    public Path toPath(int circleRadius) {

        // Must run before any point is read, because the fields stay null until computePoints
        // fills them.
        computePoints(circleRadius);

        Path path = new Path();

        // 从顶点开始
        path.moveTo(pointTop.x,pointTop.y);
        // 顶点 → 右侧点
        path.cubicTo(ctrlTopRight.x, ctrlTopRight.y, ctrlRightTop.x, ctrlRightTop.y, pointRight.x, pointRight.y);
        // 右侧点 → 底点
        path.cubicTo(ctrlRightUpper.x, ctrlRightUpper.y, ctrlBottomRightInner.x, ctrlBottomRightInner.y, pointBottom.x, pointBottom.y);
        // 底点 → 左侧点
        path.cubicTo(ctrlBottomRight.x, ctrlBottomRight.y, ctrlLeftUpper.x, ctrlLeftUpper.y, pointLeft.x, pointLeft.y);
        // 左侧点 → 顶点
        path.cubicTo(ctrlLeftBottom.x, ctrlLeftBottom.y, pointLeftTop.x, pointLeftTop.y, pointTop.x, pointTop.y);

        return path;
    }

    // 计算所有控制点坐标（根据当前缩放比例）
    public final void computePoints(int RADIUS) {
        // 基础路径点
        float scaleRate = 0.55191505f;
        // Offset of each control point from its anchor. For RADIUS 100 it is about 55.19, which
        // puts ctrlTopRight at (55.19, -100).
        float ctrl = RADIUS * scaleRate;

        pointLeftTop = new PointF(-ctrl, -RADIUS);
        pointTop = new PointF(0, -RADIUS * radiusY);
        ctrlTopRight = new PointF(ctrl, -RADIUS);
        ctrlRightTop = new PointF(RADIUS, -ctrl);
        pointRight = new PointF(RADIUS * scaleY, 0);
        ctrlRightUpper = new PointF(scaleX * RADIUS, ctrl);
        ctrlBottomRight = new PointF(-ctrl, radiusX * RADIUS);
        pointBottom = new PointF(0, RADIUS);
        ctrlBottomRightInner = new PointF(ctrl, RADIUS * radiusX);
        ctrlLeftBottom = new PointF(-RADIUS, -ctrl);
        pointLeft = new PointF(-RADIUS * scaleY, 0);
        ctrlLeftUpper = new PointF(-RADIUS * scaleX, ctrl);
    }
}
