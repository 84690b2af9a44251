/*
 * Point with a weight and a count of how many estimates it combines. matches tests whether a new
 * estimate lies close enough in position and size, and merge folds that estimate in as a running
 * average, returning a new point each time rather than changing this one.
 */
package com.app.mobile1;

public final class WeightedPoint extends Point2D {
    public final int count;
    public final float weight;

    public WeightedPoint(float x, float y, float weight) {
        // A freshly found point counts as one estimate.
        this(x, y, weight, 1);
    }

    public WeightedPoint(float x, float y, float weight, int count) {
        super(x, y);
        this.weight = weight;
        this.count = count;
    }

    public boolean matches(float size, float y, float x) {
        // Both coordinates must lie within size of the point, and size must be within 1 of the
        // weight or within the weight itself; with weight 4, any size from 0 to 8 passes.
        return Math.abs(y - getY()) <= size && Math.abs(x - getX()) <= size && (Math.abs(size - this.weight) <= 1.0f || Math.abs(size - this.weight) <= this.weight);
    }

    // Averages position and weight with one more estimate.
    public WeightedPoint merge(float otherY, float otherX, float otherWeight) {
        int newCount = this.count + 1;
        float x = (this.count * getX() + otherX) / newCount;
        float y = (this.count * getY() + otherY) / newCount;
        return new WeightedPoint(x, y, ((this.count * this.weight) + otherWeight) / newCount, newCount);
    }

    public int getCount() {
        return this.count;
    }

    public float getWeight() {
        return this.weight;
    }
}
