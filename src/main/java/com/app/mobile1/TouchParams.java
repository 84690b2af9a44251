/*
 * Holds a touch gesture's orientation, velocity and x and y offsets as public fields, with getters
 * and setters for some of them.
 */
package com.app.mobile1;

public class TouchParams {
    public int orientation;
    public float velocity;
    public float offsetX;
    public float offsetY;

    public float getVelocity() {
        return velocity;
    }

    public int getOrientation() {
        return orientation;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
