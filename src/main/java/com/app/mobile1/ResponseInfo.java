package com.app.mobile1;

/**
 * A point of a chart line. It can move towards a target: scale places it at that fraction of the
 * way from where it started, and finish puts it at the end.
 */
public class ResponseInfo {
    public float x;
    public float y;
    public float originX;
    public float originY;
    public float diffX;
    public float diffY;

    public ResponseInfo(float x, float y) {
        this.x = x;
        this.y = y;
        this.originX = x;
        this.originY = y;
    }

    public void scale(float scale) {
        x = originX + diffX * scale;
        y = originY + diffY * scale;
    }

    public void finish() {
        x = originX + diffX;
        y = originY + diffY;
    }
}
