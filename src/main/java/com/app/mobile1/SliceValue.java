/*
 * Holds one chart value with its colors and label chars, and animates it toward a new value.
 * setValue fixes value and target with a zero diff, interpolate moves value to target plus a
 * fraction of diff, and finish snaps it to the end point.
 */
package com.app.mobile1;

import java.util.Arrays;

public class SliceValue {
	public float value;
	/** Target value and difference used by interpolate(). */
	public float target;
	/**
	 * Distance from target to the animation's end value; zero after setValue.
	 */
	public float diff;
	@Deprecated
	public int borderWidth = 2;
	public int color = lecho.lib.hellocharts.util.ChartUtils.DEFAULT_COLOR;
	public char[] labelChars;
	public int labelColor = lecho.lib.hellocharts.util.ChartUtils.DEFAULT_DARKEN_COLOR;

	public SliceValue() {
		setValue(0);
	}

	public SliceValue(float value) {
		setValue(value);
	}

	/**
	 * Commits the end point and, through setValue, makes it the new target with diff zero.
	 */
	public void finish() {
		setValue(target + diff);
	}

	public int getColor() {
		return color;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public char[] getLabelChars() {
		return labelChars;
	}

	public float getValue() {
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass())
			return false;
		SliceValue other = (SliceValue) obj;
		if (color != other.color)
			return false;
		if (labelColor != other.labelColor)
			return false;
		// Compares float bits, so NaN equals NaN but 0.0f and -0.0f differ.
		if (Float.floatToIntBits(diff) != Float.floatToIntBits(other.diff))
			return false;
		if (Float.floatToIntBits(target) != Float.floatToIntBits(other.target))
			return false;
		if (borderWidth != other.borderWidth)
			return false;
		if (Float.floatToIntBits(value) != Float.floatToIntBits(other.value))
			return false;
		if (!Arrays.equals(labelChars, other.labelChars))
			return false;
		return true;
	}

	public SliceValue setValue(float value) {
		this.value = value;
		this.target = value;
		this.diff = 0;
		return this;
	}

	public void interpolate(float h) {
		// For example target 10, diff 5 and h 0.4 give 10 + 2 = 12; h 1 reaches the same end value
		// as finish.
		this.value = target + diff * h;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 0;
		// The zero test gives -0.0f the same hash as 0.0f, which stays consistent with equals.
		result = prime * result + (value != 0.0f ? Float.floatToIntBits(value) : 0);
		result = prime * result + (target != 0.0f ? Float.floatToIntBits(target) : 0);
		result = prime * result + (diff != 0.0f ? Float.floatToIntBits(diff) : 0);
		result = prime * result + color;
		result = prime * result + labelColor;
		result = prime * result + borderWidth;
		result = prime * result + ((labelChars == null) ? 0 : Arrays.hashCode(labelChars));
		return result;
	}

	@Override
	public String toString() {
		return "SliceValue [value=" + value + "]";
	}

}
