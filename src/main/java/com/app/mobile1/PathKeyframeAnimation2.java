/*
 * Lottie keyframe animation whose value is a point moving along each keyframe's Path. The keyframe
 * progress is turned into a distance along the path, and PathMeasure finds the position at that
 * distance. A keyframe without a path yields its start value. A non-null result from a registered
 * value callback is returned in place of the path position. point and pointCoords are reused, so
 * each returned PointF is overwritten by the next call.
 */
package com.app.mobile1;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation2 extends com.airbnb.lottie.animation.keyframe.KeyframeAnimation<PointF> {

    /**
     * Shared result object, returned on every path-based call instead of a new PointF.
     */
    public final PointF point = new PointF();
    public final float[] pointCoords = new float[2];

    public PathMeasure pathMeasure = new PathMeasure();

    // Keyframe whose path is currently loaded into pathMeasure
    public PathKeyframe currentKeyframe;

    public PathKeyframeAnimation2(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        // The cast requires every keyframe given to this animation to be a PathKeyframe.
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;

        Path path = pathKeyframe.getPath();
        if (path == null) {
            return keyframe.startValue;
        }
        LottieValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            PointF value = (PointF) valueCallback.getValueInternal(
                    pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getLinearProgress(), keyframeProgress, getProgress());
            if (value != null) {
                return value;
            }
        }

        // setPath measures the path again, so it runs only when the keyframe changes, not on every
        // frame.
        if (currentKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            currentKeyframe = pathKeyframe;
        }

        float pathLength = pathMeasure.getLength();
        // The progress fraction is scaled to a length along the path. Example: progress 0.25 on a
        // 200-unit path gives distance 50.
        float distance = keyframeProgress * pathLength;
        pathMeasure.getPosTan(distance, pointCoords, /* tangent= */ null);

        point.set(pointCoords[0], pointCoords[1]);

        return point;
    }
}
