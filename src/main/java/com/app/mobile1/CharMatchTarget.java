package com.app.mobile1;

/**
 * A value with an optional fixed label. Progress moves the value from where it started towards
 * its target; refresh settles it on the target.
 */
public class CharMatchTarget {
    public float value;
    public float originValue;
    public float diff;
    public char[] label;

    public CharMatchTarget(float value) {
        this.value = value;
        this.originValue = value;
    }

    public float getStart() {
        return value;
    }

    public char[] getEnd() {
        return label;
    }

    public void setProgress(float progress) {
        value = originValue + diff * progress;
    }

    public void refresh() {
        value = originValue + diff;
        originValue = value;
        diff = 0;
    }
}
