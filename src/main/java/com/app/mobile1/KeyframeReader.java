package com.app.mobile1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.IOException;

/**
 * Reads one keyframe: a plain value when not animated, else an object with its start frame
 * ("t"), start and end values ("s", "e"), easing handles ("o", "i"), hold flag ("h") and the
 * path's tangents ("to", "ti").
 */
public class KeyframeReader {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final float MAX_CP_VALUE = 100;

    public static <T> Keyframe<T> read(JsonReader reader, LottieComposition composition, float scale,
                                       StreamValueReader<T> valueReader, boolean animated) throws IOException {
        if (!animated) {
            return new Keyframe<>(valueReader.read(reader, scale));
        }
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueReader.read(reader, scale);
                    break;
                case 2:
                    endValue = valueReader.read(reader, scale);
                    break;
                case 3:
                    cp1 = JsonValueParser.parsePoint(reader, 1f);
                    break;
                case 4:
                    cp2 = JsonValueParser.parsePoint(reader, 1f);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = JsonValueParser.parsePoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonValueParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator;
        if (hold) {
            // A hold keyframe keeps its start value until the next keyframe.
            endValue = startValue;
            interpolator = LINEAR_INTERPOLATOR;
        } else if (cp1 != null && cp2 != null) {
            // Handles' x must lie in 0..1 for a valid easing curve; y is kept within ±100.
            interpolator = PathInterpolatorCompat.create(
                    Math.max(0f, Math.min(1f, cp1.x)), Math.max(-MAX_CP_VALUE, Math.min(MAX_CP_VALUE, cp1.y)),
                    Math.max(0f, Math.min(1f, cp2.x)), Math.max(-MAX_CP_VALUE, Math.min(MAX_CP_VALUE, cp2.y)));
        } else {
            interpolator = LINEAR_INTERPOLATOR;
        }

        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }
}
