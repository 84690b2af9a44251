package com.app.mobile1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "k" value of an animated property: a single value, or an array of keyframe objects
 * whose end frames and end values are then taken from the keyframe after each.
 */
public class KeyframeListReader {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("k");

    public static <T> List<Keyframe<T>> read(JsonReader reader, LottieComposition composition, float scale,
                                             StreamValueReader<T> valueReader) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        // Expressions are given as strings and are not played.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) != 0) {
                reader.skipValue();
                continue;
            }
            if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                // An array of numbers is one static value; an array of objects holds keyframes.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    keyframes.add(KeyframeReader.read(reader, composition, scale, valueReader, false));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(KeyframeReader.read(reader, composition, scale, valueReader, true));
                    }
                }
                reader.endArray();
            } else {
                keyframes.add(KeyframeReader.read(reader, composition, scale, valueReader, false));
            }
        }
        reader.endObject();
        setEndFrames(keyframes);
        return keyframes;
    }

    /**
     * Each keyframe ends where the next starts. A last keyframe without values only marks the end
     * of the one before it and is dropped.
     */
    public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).buildPath();
                }
            }
        }
        if (size > 1) {
            Keyframe<T> last = keyframes.get(size - 1);
            if (last.startValue == null || last.endValue == null) {
                keyframes.remove(size - 1);
            }
        }
    }
}
