/*
 * Holds two integer keyframe animations and two float animation factories; each may be null, and
 * all four are final and set only by the constructor.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

public class SlotHolder {

	@Nullable
	public final IntegerKeyframeAnimation firstEntry;
	@Nullable
	public final IntegerKeyframeAnimation secondEntry;
	@Nullable
	public final FloatAnimationFactory firstImage;
	@Nullable
	public final FloatAnimationFactory secondImage;

	public SlotHolder(@Nullable IntegerKeyframeAnimation firstEntry, @Nullable IntegerKeyframeAnimation secondEntry, @Nullable FloatAnimationFactory firstImage, @Nullable FloatAnimationFactory secondImage) {
		this.firstEntry = firstEntry;
		this.secondEntry = secondEntry;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
	}
}
