package com.app.mobile1;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animated position: its keyframes under "k", or, when it is split into its two
 * dimensions, the separate x and y values.
 */
public class AnimatablePointParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

    public static AnimatableValue<PointF, PointF> parse(JsonReader reader, LottieComposition composition)
            throws IOException {
        PointAnimation point = null;
        FloatAnimationFactory x = null;
        FloatAnimationFactory y = null;
        boolean hasExpressions = false;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    point = new PointAnimation(readKeyframes(reader, composition));
                    break;
                case 1:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        x = ImageFactory.parseFloat(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        y = ImageFactory.parseFloat(reader, composition);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        return point != null ? point : new SplitDimensionPathAnimatable(x, y);
    }

    /**
     * The "k" value itself: one point, or an array of keyframes, in display pixels.
     */
    public static List<Keyframe<PointF>> readKeyframes(JsonReader reader, LottieComposition composition)
            throws IOException {
        float scale = AnimationUtils2.getDisplayDensity();
        List<Keyframe<PointF>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            if (reader.peek() == JsonReader.Token.NUMBER) {
                keyframes.add(KeyframeReader.read(reader, composition, scale, PointFParser.INSTANCE, false));
            } else {
                while (reader.hasNext()) {
                    keyframes.add(KeyframeReader.read(reader, composition, scale, PointFParser.INSTANCE, true));
                }
            }
            reader.endArray();
        } else {
            keyframes.add(KeyframeReader.read(reader, composition, scale, PointFParser.INSTANCE, false));
        }
        KeyframeListReader.setEndFrames(keyframes);
        return keyframes;
    }
}
